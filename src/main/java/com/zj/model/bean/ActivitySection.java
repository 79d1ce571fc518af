/*
 * Wraps an ActivityItemBean for a sectioned list. One constructor builds a header row with a
 * title, and the other builds a content row that holds the item.
 */
package com.zj.model.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

public class ActivitySection extends SectionEntity<ActivityItemBean> {

    public ActivitySection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public ActivitySection(ActivityItemBean t) {
        super(t);
    }
}
