/*
 * Splits activities into three lists by stage: begun, not yet begun and ended.
 */
package com.zj.model.bean;

import java.util.List;

public class ActivityBean {

    public List<ActivityItemBean> beginList;
    public List<ActivityItemBean> unBeginList;
    public List<ActivityItemBean> endList;

}
