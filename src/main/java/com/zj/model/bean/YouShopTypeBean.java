/*
 * Describes a shop type: one trade with an id, a name and an image flag, plus the list of its
 * service items by name.
 */
package com.zj.model.bean;

import java.util.List;

/**
 * 店铺类型：行业trade及其服务项目servproj
 */
public class YouShopTypeBean {

    public TradeBean trade;
    public List<ServprojBean> servproj;

    public static class TradeBean {
        public int id;
        public String tradeName;
        public boolean showImage;
    }

    public static class ServprojBean {
        public String servproj_name;
    }
}
