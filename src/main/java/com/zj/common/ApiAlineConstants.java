/*
 * Holds the base address and endpoint paths of a second backend. API is a complete base URL ending
 * in '/', and every other field is a relative path without a leading slash. INCOME_LIST and
 * WITHDRAW_LIST share their names with fields in ApiConstants but hold different paths, so the
 * class a caller names decides which path it gets. None of the fields are final, so any code can
 * reassign them at run time.
 */
package com.zj.common;

/**
 * 微商圈
 *
 */
public class ApiAlineConstants {


    //微商圈接口
    public static String API = "http://service-b.example/";

    //验证码测试

    public static String SEND__CODE = "appgp/shopForA/sendCode";





    //商家列表
    public static String YOU_LIST = "appgp/shopForA/listQuery";
    //获取收益明细(收支记录)
    public static String INCOME_LIST = "appgp/wallet/1.0/myAccountExpenditure";
   //获取提现明细
    public static String WITHDRAW_LIST = "appgp/wallet/1.0/listAccountExtractMoney";
    //获取认证中心信息
    public static String AGAIN_DATA_SHOW = "appgp/shopForA/attestationCenterForShop";
    //生成店铺
    public static String CREATE_SHOP = "appgp/shopForA/createShop";
    //获取指定行业信息
    public static String TRADE_SERVPROJ = "appgp/shopForA/treeTradeServproj";
    //获取省份信息
    public static String ALL_ADDRESS_ALINE = "appgp/shopForA/listAllAreaStand";
    //注册商家
    public static String DOREG_FOR_SHOP = "appgp/shopForA/doregForShop";
    //补充资料
    public static String INFO_ADD = "appgp/shopForA/listQueryNoMessage";
    //商家详情
    public static String SERVER_DETAIL = "appgp/shopForA/getShopById";
    //获取商家认证结果信息(对公打款)
    public static String SHOP_ATTESTATION_RESULT = "appgp/shopForA/getShopAttestationResultInfo";
    //获取商铺信息(微商圈)
    public static String AGAIN_DATA_SHOP_SHOW = "appgp/shopForA/getShopById";
    //备注商家信息
    public static String SAVE_SHOP_REMARK = "appgp/shopForA/saveShopRemark";
    //提交商铺认证信息，对公/对私认证
    public static String SHOP_OF_COMPANY = "appgp/shopForA/saveAttestationShopOfCompany";
    /**
     * Shares the shopForA prefix with SHOP_OF_COMPANY but ends in OfPerson instead of OfCompany.
     */
    public static String SHOP_OF_PERSON = "appgp/shopForA/saveAttestationShopOfPerson";
    //上传图片
    public static String SHOP_COVER = "file/uploadResourceFile";
}
