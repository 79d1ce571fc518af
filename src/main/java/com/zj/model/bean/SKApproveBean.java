/*
 * auditStatus holds the raw code, and auditStatusStr holds its display text.
 */
package com.zj.model.bean;

/**
 * 商户认证审核状态
 */
public class SKApproveBean {
    public String auditStatus;
    public String auditStatusStr;
    public String remarks;
    public String servicePhone;
}
