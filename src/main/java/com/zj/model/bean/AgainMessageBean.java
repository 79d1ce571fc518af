package com.zj.model.bean;

/**
 * The comment lines below give the meaning of each server field. shopGpsX and shopGpsY are not
 * listed there.
 */
public class AgainMessageBean {

//    "shopName":  商户名称
//            "shopAddress", 商户详细地址
//            "shopAreaCode", - 门店所在的地址编码
//            "shopAreaName", - 门店所在的地址编码对应的名称
//            "shopDoorUrl", - 门头照url
//            "businessCard", - 营业执照url
//            "handCard", - 手持营业执照url
//            "userName", 银行账户名称
//            "userCardNumber", 银行账户卡号
//            "bankUserName", 开户银行名称
//            "bankCardNumber" 开户银行号码
//            "businessName": 经营名称
//            "shopPhone": 门店电话
//            "tradeName":行业名称
//            "tradeId":行业id

    public String shopName;
    public String shopAddress;
    public String shopAreaCode;
    public String shopAreaName;
    public String shopDoorUrl;
    public String businessCard;
    public String handCard;
    public String userName;
    public String userCardNumber;
    public String bankUserName;
    public String bankCardNumber;
    public String businessName;
    public String shopPhone;
    public String tradeName;
    public String tradeId;

    /**
     * The coordinates are kept as Strings, not as numbers.
     */
    public String shopGpsX;
    public String shopGpsY;
}
