/*
 * Gathers what this app's network code refers to: the base address API, a local storage folder,
 * ticket names, integer status codes for several review flows, and endpoint paths. Most paths are
 * relative with no leading slash while API ends with '/', so joining the two gives a single
 * separator; a few entries are complete URLs instead. Status codes are grouped by prefix, and the
 * same numbers recur across groups, so a value only has meaning within the group of the field it
 * came from.
 */
package com.zj.common;

import android.os.Environment;

/**
 * Fields declared static final with literal values are compile-time constants that get copied into
 * each class using them, so changing one means recompiling those classes; the plain static fields,
 * such as API and the paths, are read at run time and can be reassigned.
 */
public class ApiConstants {
    //母版后台
    public static String API = "https://service-a.example/";
    //存放地址
    public static String APP_PATH = Environment.getExternalStorageDirectory().getPath() + "/xms/";

    /**
     * APP_PATH, just above, is evaluated once when this class is first initialized, from the
     * external storage directory, and ends with '/' so a file name can be appended directly; LOGIN
     * starts with salesman/ rather than the acy/ prefix most paths below use.
     */
    public static String LOGIN = "salesman/login";
    //拦截器TICKET（设备唯一标识号）
    public static final String TICKET_A = "ticket_a";
    /**
     * TICKET_A and TICKET_B hold different strings from TICKET_NAME_A and TICKET_NAME_B further
     * down, so the two pairs are not interchangeable.
     */
    public static final String TICKET_B = "ticket_b";

    /**
     * Its value equals its own name.
     */
    public static final String ACCOUNT_TYPE = "ACCOUNT_TYPE";

    //审核状态
    public static final int NO_OPEN = 0;
    /**
     * Together with NO_OPEN above, this group runs consecutively from 0 to 4, so AUDIT, SUBMIT,
     * NO_ADOPT and ADOPT are 1 to 4.
     */
    public static final int AUDIT = 1;
    public static final int SUBMIT = 2;
    public static final int NO_ADOPT = 3;
    public static final int ADOPT = 4;

    /**
     * The EXAMINE_ group uses 10, 11, 20, 30 and 40; these values are not consecutive, so a switch
     * over them has to name each constant rather than rely on a range.
     */
    public static final int EXAMINE_CONDUCT = 10;
    public static final int EXAMINE_BANK = 11;
    public static final int EXAMINE_FAIL = 20;
    public static final int EXAMINE_SUCCESS = 30;
    public static final int EXAMINE_CLOSE = 40;

    /**
     * The POS group reuses 1 to 4: 2 is EXAMINE_POS_COMMIT here but SUBMIT in the first group.
     */
    public static final int EXAMINE_POS_CONDUCT = 1;
    public static final int EXAMINE_POS_COMMIT = 2;
    public static final int EXAMINE_POS_FAIL = 3;
    public static final int EXAMINE_POS_SUCCESS = 4;

    /**
     * Numeric order here is COMMIT 10, SUCCESS 20, CONDUCT 30, FAIL 40, and 10 also equals
     * EXAMINE_CONDUCT in the EXAMINE_ group.
     */
    public static final int EXAMINE_YOU_COMMIT = 10;
    public static final int EXAMINE_YOU_SUCCESS = 20;
    public static final int EXAMINE_YOU_CONDUCT = 30;
    public static final int EXAMINE_YOU_FAIL = 40;

    /**
     * This group starts at 0 and puts COMMIT last at 30; here 10 means success, whereas 10 is
     * EXAMINE_YOU_COMMIT in the group above.
     */
    public static final int EXAMINE_YOU_SHOP_CONDUCT = 0;
    public static final int EXAMINE_YOU_SHOP_SUCCESS = 10;
    public static final int EXAMINE_YOU_SHOP_FAIL = 20;
    public static final int EXAMINE_YOU_SHOP_COMMIT = 30;

    public static final String TICKET_NAME_A = "ticket";
    public static final String TICKET_NAME_B = "C-User-ticket";
    //开机广告页
    public static String LOGIN_ADVERT = "article/advert/open/getDetail";
    //版本更新
    public static String APPVER = "system/appver/ver";
    //退出
    public static String LOGOUT = "acy/salesman/loginout";
    //添加提现账户信息
    public static String ADD_MENTION_ACCOUNT = "acy/withdrawals/account/add";
    //获取个人信息
    public static String ACCOUNT_INFO = "acy/salesman/my";
    //获取提现账户列表
    public static String ACCOUNT_LIST = "acy/withdrawals/account/list";
    //获取钱包信息
    public static String WALLET_FEE = "acy/salesmanfund/wallet";
    //提现接口
    public static String MENTION_FEE = "acy/salesmanfund/withdrawals";
    //获取收益明细(收支记录)
    public static String INCOME_LIST = "acy/salesmanfund/list";
    //获扫码记录列表
    public static String SCAN_RECORD_LIST = "acy/shop/qrcode/selectQrCodeByShopId";
    //获取业绩数据
    public static String PERFORM_DATA = "acy/salesman/achievement";
    //获取业绩数据(升级收益对应版本信息 业绩数据的下属详情处使用)
    public static String PERFORM_VERSION_DATA = "acy/salesman/fundrecord/queryVersionSalesList";

    //获取提现明细
    public static String WITHDRAW_LIST = "acy/withdrawals/records/list";
    //获取广告列表
    public static String ADVERT_LIST = "acy/article/advert/list";
    //获取公告列表
    public static String NOTICE_LIST = "acy/article/notice/getIndexNoticeListByApp";
    //删除提现账户信息
    public static String ACCOUNT_DELETE = "acy/withdrawals/account/del";
    //点击提现
    public static String MENTION = "acy/withdrawals/records/add";
    //查询银行列表
    public static String BANKLIST = "pos/bank/list";
    //获取活动列表
    public static String ACTIVITY_LIST = "article/activity/2.1/getActivityList";
    //活动详情
    public static String ACTIVITY_DETAIL = "article/activity/getActivityDetail";
    //发送二维码注册邮箱
    public static String SEND_EMAIL_FORQR = "acy/shopUser/sendEmailForQr";
    //发送资料资料
    public static String SEND_EMAIL = "acy/marketing/materiel/sendEmail";
    //找回密码发送验证码
    public static String SENDSMS = "salesman/sendsms";
    //找回密码
    public static String FIND_PWD = "salesman/findpwd";
    //(水谷)注册
    public static String KEEPER_REGISTER = "acy/devices/sub/add";
    //(水谷)持证拍照
    public static String KEEPER_CERTIFICATE = "acy/devices/subrealname/add";
    //(水谷)持证拍照(p4)
    public static String KEEPER_CERTIFICATE2 = "acy/devices/subrealname/p4/add";
    //(水谷)店主账户列表
    public static String KEEPER_LIST = "acy/devices/sub/audlist";
    //(水谷)资料录入列表
    public static String KEEPER_INFOADD = "acy/devices/sub/sublist";
    //(水谷)店铺地址
    public static String KEEPER_SHOPINFO = "acy/devices/subshop/add";
    //(水谷)结算信息
    public static String KEEPER_SETTLE = "acy/devices/subsettlement/add";

    /**
     * KEEPER_PHOTO sits with the other KEEPER_ paths under acy/devices/ and ends in
     * subvoucher/add.
     */
    public static String KEEPER_PHOTO = "acy/devices/subvoucher/add";
    //(水谷)店铺详情
    public static String KEEPER_BUSINESS_DETAIL = "acy/shop/shopSubDetail";
    //(水谷)店铺详情
    public static String KEEPER_DETAIL = "acy/devices/sub/detail";
    //获取消息
    public static String MESSAGE_LIST = "acy/msg/queryList";
    ///将消息置为已读
    public static String SET_MSG_READ = "acy/msg/msgRead";
    //首页主视图
    public static String MAIN_VIEW = "acy/salesman/mainView";
    //货款订单列表
    public static String GOODS_MONEY = "acy/salesman/fundrecord/queryGoodsMoneyList";
    //我的货款
    public static String MY_GOODS_MONEY = "acy/salesmanfund/myGoodsMoney";
    //购买、升级版本
    public static String BUY_VERSION = "acy/salesmanfund/uppdateShopVersion";
    ///(银联)注册session
    public static String REGISTER = "system/smscode/send";
    ///(水谷注册2)
    public static String SK_REGISTER2 = "acy/devices/sub/p4/add";
    /////(新)(小微商家入驻-银联)获取银联验证码
    public static String SEND_CODE = "asn/shop/banksmscode";
    /////(新)(小微商家入驻-银联)提交银联注册
    public static String CONFIRM_CODE = "acy/shop/registShop";
    //神付通平台登录
    public static String SFT_AUTH_MOBILE = "acy/shopweb/register/mobile";

    //获取基础行业列表
    public static String API_INDUSTRY_GET = "sys/industry/get";
    //获取不基础行业列表
    public static String API_INDUSTRY_GET2 = "sys/industry/getByParentCategoryId";
    //全国各市地址
    public static String API_AREA_ALL_ALI = "https://static.example/system/city.json";
    //添加商店
    public static String SUBMIT_SHOP = "acy/shop/submitShop";
    ///(水谷注册)小微认证（认证商家入驻提交）
    public static String SUBMIT_SHOP_IMAGE_V4 = "acy/shop/4/submitAttestation";
    ///(新)小微认证信息检查（检查认证信息第一步）
    public static String SUBMIT_SHOP_NEW = "acy/shop/3/checkAttestationStepOne";
    ///分：绑定银行卡，合：注册商家入驻、绑定银行卡
    public static String SUBMIT_SHOP_V3 = "acy/shop/attestation/3/submitBandBank";
    //分：注册商家入驻 合：小微认证
    public static String SUBMIT_SHOP_IMAGE = "acy/shop/3/submitAttestation";
    ///持证拍照
    public static String SUBMIT_SHOP_IMAGE_TWO_V3 = "acy/shop/3/submitIDCardTwo";
    //获取补充资料列表
    public static String MESSAGE_ADDEBDA = "acy/shop/queryShopListWait";
    //商家列表（注册/审核）
    public static String SHOP_LIST = "acy/shop/queryShopList";
    //商家详细（注册/审核）
    public static String SHOP_DETAIL = "acy/shop/shopDetail";
    //(业务员)账单
    public static String MONEY_CHART = "acy/pos/shopdaybill/month";
    //(业务员)备注
    public static String ADD_NOTE = "acy/shop/addSalesmanNote";
    //(业务员)获取商家失败信息
    public static String FAIL_ATTESTATION = "acy/shop/getFailAttestation";
    //失败原因
    public static String FAIL_SKATTESTATION = "acy/devices/sub/remarks";
    ///(银联)获取银联注册信息
    public static String AGAIN_MESSAGE = "acy/shop/queryByShopId";
    //获取城市码
    public static String BANK_CITY = "http://static.example/system/bankcity.json";
    //获取银行对应的子银行（联行）码
    public static String BANKS_CHILD = "pos/bank/branch";
    //重新认证提交资料
    public static String BANK_REAUTH = "acy/shop/attestation/perfectShopAttestation";
    //获取版本配置信息
    public static String VERSION_CONFIG = "acy/service/versionConfig/getConfigs";
    //二维码绑定商户
    public static String BIND_CARD = "acy/shop/qrcode/qrCodeBindingShop";
    /**
     * Like API_AREA_ALL_ALI and BANK_CITY, BANK_BIN is a complete URL on a static host, not a path
     * to append to API; of the three, only BANK_CITY uses http rather than https.
     */
    public static String BANK_BIN = "https://static.example/system/bankBin.json";
    //卡通道绑定
    public static String BANK_CHANNEL = "open/shop/isMybankChannel";
    //神付通主页行业判断
    public static String SFT_STATUS = "open/shop/switch/natural";
    //神付通基础信息接口
    public static String SFT_REGISTER_BASEINFO = "acy/shopweb/register/baseinfo";
    /**
     * The SFT_FREE_ entries mirror the SFT_REGISTER_ ones for base info, attestation, bank and
     * signing, but live under asy/shopweb/store/creator/ instead of acy/shopweb/register/.
     */
    public static String SFT_FREE_REGISTER_BASEINFO = "asy/shopweb/store/creator/baseinfo";
    /**
     * The SFT_GET_ entries address the same three sections, base info, attestation and bank, under
     * acy/shopweb/info/.
     */
    public static String SFT_GET_BASEINFO = "acy/shopweb/info/base";

    ///(新)(小微商家入驻-神付通)获取费率
    public static String SFT_RATE = "acy/shopweb/register/selectDefaultRate";
    //神付通认证信息接口
    public static String SFT_REGISTER_ATTESTATION = "acy/shopweb/register/attestation";
    public static String SFT_FREE_REGISTER_ATTESTATION = "asy/shopweb/store/creator/attestation";
    public static String SFT_GET_ATTESTATION = "acy/shopweb/info/attestation";
    //神付通银行卡信息接口
    public static String SFT_REGISTER_BANK = "acy/shopweb/register/bank";
    ///(修改绑定的银行卡)(商家入驻银行卡）
    public static String SFT_REGISTER_BANKCHANGE = "asy/shopweb/bank/change";
    public static String SFT_FREE_REGISTER_BANK = "asy/shopweb/store/creator/bank";
    public static String SFT_GET_BANK = "acy/shopweb/info/bank";
    //神付通注册提交接口
    public static String SFT_REGISTER_SIGN = "acy/shopweb/register/autographAndRegiest";
    public static String SFT_FREE_REGISTER_SIGN = "asy/shopweb/store/creator/autographAndRegiest";

    //神付通发送验证码接口
    public static String SFT_REGISTER_SMSCODE = "acy/shopweb/register/banksmscode";
    /**
     * Unlike the other SFT_FREE_ paths, this one begins with acy/ rather than asy/, though it
     * shares the store/creator/ segment.
     */
    public static String SFT_FREE_REGISTER_SMSCODE = "acy/shopweb/store/creator/banksmscode";
}
