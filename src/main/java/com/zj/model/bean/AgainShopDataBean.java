/*
 * Carries a shop's earlier attestation data: status, names, trade ids, intro, address, contact,
 * map position and remark, plus two lists of nested records. The nested classes implement
 * Serializable, but the outer class does not.
 */
package com.zj.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 重新认证页面赋值
 */

public class AgainShopDataBean {

    public int attestationId;
    public String shopStatusStr;
    public int shopStatus;
    public String createTime;
    public String userName;
    public String shopName;
    public String shopTypeStr;
    public String tradeIds;
    public String shopIntro;
    public String areaCode;
    public String address;
    public String linkMan;
    public String serverPhone;
    public String serverProj;
    public String headUrl;
    public String remark;
    /**
     * gpsX and gpsY are Strings, so anyone who needs numbers has to parse them.
     */
    public String gpsX;
    public String gpsY;
    public String mapAddress;

    /**
     * Each DataBean describes one stored file: its id, URL, current and old names, suffix,
     * creation time, size and owner id.
     */
    public List<DataBean> imageArray;
    public List<SafetyUrlBean> safetyUrlList;

    public static class DataBean implements Serializable {
        public String id;
        public String source_url;
        public String source_name;
        public String source_old_name;
        public String source_suffix;
        public String source_createtime;
        public String source_size;
        public String source_userid;

    }

    /**
     * Each SafetyUrlBean holds a single URL string.
     */
    public static class SafetyUrlBean implements Serializable {
        public String safetyUrl;
    }
}
