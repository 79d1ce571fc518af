/*
 * Shared constants: string keys, separators for building strings, storage folders computed once at
 * class initialization, a span in milliseconds, the page size, and integer codes that tell
 * activity results and image requests apart.
 */
package com.zj.common;

import android.os.Environment;

/**
 * 通用常量
 */
public class Constants {
    /**
     * As with most keys here, the value equals the constant's own name.
     */
    public static final String PASSWORD = "PASSWORD";
    public static final String PHONE = "PHONE";
    public static final String PREFS_NAME = "PREFS_NAME";

    public static final String APP_TEST_URL = "APP_TEST_URL";
    public static final String SPLASH_LINK = "SPLASH_LINK";

    public static final String ACT_SHOPKEEPER = "ACT_SHOPKEEPER";
    public static final String ACT_YOUXUAN = "ACT_YOUXUAN";

    public static final String ACT_YOU_BUSINESS = "ACT_YOU_BUSINESS";


    public static final String LOGIN_IS_ADVERT = "LOGIN_IS_ADVERT";
    public static final String LOGIN_ADVERT_TIME = "LOGIN_ADVERT_TIME";
    public static final String LOGIN_ADVERT_FTYPE = "LOGIN_ADVERT_FTYPE";
    public static final String LOGIN_ADVERT_URL = "LOGIN_ADVERT_URL";

    public static final String LOGIN_ADVERT_LINK_URL = "LOGIN_ADVERT_LINK_URL";
    public static final String LOGIN_ADVERT_FILE_LENGTH = "LOGIN_ADVERT_FILE_LENGTH";
    public static final String URL_TYPE = "URL_TYPE";

    /**
     * These keys differ from their names, using camelCase values, and REGSTER_PHONE_ALINE and
     * CATEGORYID_Id below likewise do not repeat their names.
     */
    public static final String CITY_CODE = "cityCode";
    public static final String CITY_CODE_ALINE = "cityCodeAline";

    public static final String DEVICE_ID = "DEVICE_ID";

    public static final String REGSTER_PHONE_ALINE = "aline_phone";
    public static final String CATEGORYID_Id = "categoryId";
    /**
     * HmacSHA256 is the standard algorithm name accepted by javax.crypto.Mac.getInstance, and
     * UTF-8 is a charset every Java platform must support.
     */
    public static final String HMAC_SHA256 = "HmacSHA256";
    public static final String ENCODING = "UTF-8";
    /**
     * LF and SPE1 to SPE5 hold newline, comma, colon, ampersand, equals and question mark; the
     * last three are the separators of a URL query string.
     */
    public static final String LF = "\n";
    public static final String SPE1 = ",";
    public static final String SPE2 = ":";
    public static final String SPE3 = "&";
    public static final String SPE4 = "=";
    public static final String SPE5 = "?";

    //注册入口
    public static final String URL_REGISTER = "https://partner.example/wap/cooperative/marketPartner";

    /**
     * Unlike the keys above, this and USER_TYPE are not final and can be reassigned; POSTER_PATH
     * below must stay after YOUX_PATH, because Java rejects a static initializer that reads a
     * later-declared field by simple name.
     */
    public static String _ALIYUN_NOTIFICATION_ID_ = "_ALIYUN_NOTIFICATION_ID_";

    public static String USER_TYPE = "USER_TYPE";

    /**
     * 存放图片存放的文件夹地址
     */
    public static String YOUX_PATH = Environment.getExternalStorageDirectory().getPath() + "/youx/";

    /**
     * 存放海报图片存放的文件夹地址
     */
    public static String POSTER_PATH = YOUX_PATH + "poster/";

    /**
     * 20000 ms is 20 seconds.
     */
    public static final int DEFAULT_MILLISECONDS = 20000;


    //一页显示条数
    public static final int PAGE_SIZE = 10;

    //请求码-收银台添加账户
    public static final int REQUEST_CODE_ADDACCOUNT = 1000;
    /**
     * Request and result codes come in pairs where the result is the request plus one, e.g. 1000
     * and 1001; all stay below 65536, which the support library's FragmentActivity requires of
     * request codes.
     */
    public static final int RESULT_CODE_ADDACCOUNT = 1001;
    //创建店铺address请求码
    public static final int REQUEST_CODE_SHOPADDRESS = 1002;
    //创建店铺address响应码
    public static final int RESULT_CODE_SHOPADDRESS = 1003;
    //创建店铺address响应码
    public static final int SHOP_ADDRESS = 11;
    //创建店铺type响应码
    public static final int SHOP_TYPE = 10;
    //创建店铺筛选请求码
    public static final int REQUEST_CODE_FILTER = 1004;
    //创建店铺筛选响应码
    public static final int RESULT_CODE_FILTER = 1005;
    //跳转到神会计
    public static final int REQUEST_CODE_SKINTO = 1006;
    public static final int RESULT_CODE_SKINTO = 1007;
    //点击审核
    public static final int REQUEST_CODE_APPROVE = 1008;
    public static final int RESULT_CODE_APPROVE = 1009;
    ///神会计商家详情
    public static final int REQUEST_CODE_SK_DETAIL = 1010;
    public static final int RESULT_CODE_SK_DETAIL = 1011;
    //创建店铺mentionbank响应码
    public static final int REQUEST_CODE_MENTIONBANK = 1012;
    public static final int RESULT_CODE_MENTIONBANK = 1013;
    //支行
    public static final int REQUEST_CODE_BANK_BRANCH = 1014;
    //银行
    public static final int REQUEST_CODE_BANK_TRUNK = 1015;
    //所属行业
    public static final int REQUEST_CODE_SFT_CLASSIFY = 1016;
    /**
     * 1014 and 1015 have no result partner, while 1017 here pairs with REQUEST_CODE_SFT_CLASSIFY,
     * which is 1016.
     */
    public static final int RESULT_CODE_CLASSIFY = 1017;
    //扫一扫
    public static final int REQUEST_CODE_SCAN = 1018;
    public static final int RESULT_CODE_SCAN = 1019;


    //收银台签购单
    public static final int COLLECTION_SEND_IMAGE_CODE = 201;
    //接待收卡
    public static final int RECEPTION_CARD_SEND_IMAGE_CODE = 202;
    //会员储值卡
    public static final int MEMBER_CARD_SEND_IMAGE_CODE = 203;
    //积分领取卡
    public static final int COUPON_CARD_SEND_IMAGE_CODE = 204;
    //灵活支付
    public static final int FLEXIBLE_SEND_IMAGE_CODE = 205;

    /**
     * 4002 lies outside the 1000 to 1019 range used above.
     */
    public static final int ERROR_CODE_SCAN = 4002;


}
