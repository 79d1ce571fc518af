/*
 * Wraps a FilterBean for a sectioned list, either as a titled header row or as a content row.
 */
package com.zj.model.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

public class FilterSection extends SectionEntity<FilterBean> {


    public FilterSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public FilterSection(FilterBean t) {
        super(t);
    }
}
