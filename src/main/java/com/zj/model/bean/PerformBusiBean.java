/*
 * All six counts are kept as strings, so callers must parse them before doing arithmetic.
 */
package com.zj.model.bean;

/**
 * 业绩统计：服务、商户、POS的数量和审核数量
 */
public class PerformBusiBean {
    public String serviceCount;
    public String serviceAudCount;
    public String shopCount;
    public String shopAudCount;
    public String posCount;
    public String posAudCount;
}
