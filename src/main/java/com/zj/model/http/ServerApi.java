/*
 * Builds the app's HTTP requests, one static method per server call, and returns each one as an
 * RxJava Observable. Each method puts its arguments into an OkGo HttpParams under the field names
 * the server expects, often skipping empty or non-positive filters. It usually builds a Gson
 * TypeToken for the expected BaseBean payload and passes the endpoint from ApiConstants, that type
 * and the params to RxRequest.request. The class has no fields, so no state is shared and the
 * methods can be called in any order. requestBankBin is the exception to the RxRequest path: it
 * calls OkGo directly and parses the raw string itself.
 */
package com.zj.model.http;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.convert.StringConvert;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okrx2.adapter.ObservableBody;
import com.zj.base.BaseBean;
import com.zj.common.ApiConstants;
import com.zj.model.bean.AccountBean;
import com.zj.model.bean.AccountInfoBean;
import com.zj.model.bean.ActivityBean;
import com.zj.model.bean.ActivityDetailBean;
import com.zj.model.bean.AdverItemBean;
import com.zj.model.bean.AgainMessageBean;
import com.zj.model.bean.AreaAllBean;
import com.zj.model.bean.BankAddrBean;
import com.zj.model.bean.BankBean;
import com.zj.model.bean.BankBinBean;
import com.zj.model.bean.BankChannelBean;
import com.zj.model.bean.BankChildBean;
import com.zj.model.bean.BusinessDetailBean;
import com.zj.model.bean.BusinessListBean;
import com.zj.model.bean.ChartBean;
import com.zj.model.bean.Classify1Bean;
import com.zj.model.bean.DataOther;
import com.zj.model.bean.FailAttestationBean;
import com.zj.model.bean.GoodsMoneyBean;
import com.zj.model.bean.IncomeBBean;
import com.zj.model.bean.IndustryBean;
import com.zj.model.bean.IndustryZiBean;
import com.zj.model.bean.InputMessageBean;
import com.zj.model.bean.ListBean;
import com.zj.model.bean.LoginBean;
import com.zj.model.bean.LoginSplashAdvertBean;
import com.zj.model.bean.MainViewBean;
import com.zj.model.bean.MessageAddendaBean;
import com.zj.model.bean.MessageParentBean;
import com.zj.model.bean.MyGoodsBean;
import com.zj.model.bean.NoticeBean;
import com.zj.model.bean.PerformBusiBean;
import com.zj.model.bean.SKApproveBean;
import com.zj.model.bean.SKDetailBean;
import com.zj.model.bean.SKInfoItemBean;
import com.zj.model.bean.SKListItemBean;
import com.zj.model.bean.SaleDataBean;
import com.zj.model.bean.ScanRecordBean;
import com.zj.model.bean.SftAttestationBean;
import com.zj.model.bean.SftBankBean;
import com.zj.model.bean.SftBaseInfoBean;
import com.zj.model.bean.SftBaseInfoResult;
import com.zj.model.bean.SftRateBean;
import com.zj.model.bean.SftStatusBean;
import com.zj.model.bean.VersionBean;
import com.zj.model.bean.VersionConfigBean;
import com.zj.model.bean.VoucherPhotoBean;
import com.zj.model.bean.WalletBean;
import com.zj.model.bean.WithdrawBBean;
import com.zj.model.bean.authBean;

import io.reactivex.Observable;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Stateless holder of static request builders. Changing a parameter key or a TypeToken here
 * changes the wire format or the parsed type for every caller of that method, because nothing else
 * maps fields to names.
 */
public class ServerApi {
    //入驻审核信息
    public static Observable<BaseBean<SKApproveBean>> getSKAttestation(String id) {
        // The empty anonymous subclass of TypeToken keeps the full generic type
        // BaseBean<SKApproveBean> at runtime, despite erasure, so the JSON can be parsed into the
        // nested bean. The same pattern recurs in the methods below.
        Type type = new TypeToken<BaseBean<SKApproveBean>>() {
        }.getType();
        HttpParams params = new HttpParams();
        params.put("id", id);
        // The id is sent as a String exactly as given; no empty check is made, so a null or empty
        // id still goes out under the key "id".
        return RxRequest.request(ApiConstants.FAIL_SKATTESTATION, type, params);
    }

    //登陆
    public static Observable<BaseBean<LoginBean>> getLogin(String deviceId, String loginname, String password) {
        Type type = new TypeToken<BaseBean<LoginBean>>() {
        }.getType();
        // All three credentials are put without checks, and the platform name is added as a fixed
        // value so the server can tell which client logged in.
        HttpParams params = new HttpParams();
        params.put("deviceId", deviceId);
        params.put("loginname", loginname);
        params.put("password", password);
        //osName:IOS或Android
        params.put("osName", "Android");
        // The payload is parsed as BaseBean<LoginBean> through the type built above.
        return RxRequest.request(ApiConstants.LOGIN, type, params);
    }

    //退出登录
    public static Observable<BaseBean<DataOther>> getLogout() {
        // Only the platform name is sent; the session is identified by whatever RxRequest
        // attaches, not by any argument here.
        HttpParams params = new HttpParams();
        params.put("osName", "Android");
        // Passes null as the type, so this method supplies no payload type and leaves the reading
        // of the reply to RxRequest.
        return RxRequest.request(ApiConstants.LOGOUT, null, params);
    }

    //注册--
    public static Observable<BaseBean<DataOther>> getReguster(String mobile) {
        new TypeToken<BaseBean<DataOther>>() {
        }.getType();
        HttpParams params = new HttpParams();
        params.put("mobile", mobile);
        // Like the other calls that pass a null type, the declared DataOther result type comes
        // only from the method signature, not from a TypeToken.
        return RxRequest.request(ApiConstants.REGISTER, null, params);
    }

    //主页
    public static Observable<BaseBean<MainViewBean>> mainView(final String deviceId) {
        Type type = new TypeToken<BaseBean<MainViewBean>>() {
        }.getType();
        HttpParams params = new HttpParams();
        // Sends the device id with the platform name, the same pair the login call sends.
        params.put("deviceId", deviceId);
        params.put("osName", "Android");
        return RxRequest.request(ApiConstants.MAIN_VIEW, type, params);
    }

    //钱包的提现记录
    public static Observable<BaseBean<ListBean<WithdrawBBean>>> getWithdraw(int page) {
        // The list payload is nested two levels deep, ListBean inside BaseBean, so the TypeToken
        // must spell out both generic layers.
        Type type = new TypeToken<BaseBean<ListBean<WithdrawBBean>>>() {
        }.getType();
        HttpParams params = new HttpParams();
        params.put("page", page);
        // Page size is fixed at 10 here, unlike getMessageAddenda, which takes it from the caller;
        // only the page number varies per call.
        params.put("pageSize", 10);
        return RxRequest.request(ApiConstants.WITHDRAW_LIST, type, params);
    }

    //服务消息
    public static Observable<BaseBean<MessageParentBean>> getMessageList(int groupFlag, int page) {
        Type type = new TypeToken<BaseBean<MessageParentBean>>() {
        }.getType();
        HttpParams params = new HttpParams();
        // The int is mapped to a string: 0 sends "service" and every other value sends "system",
        // so both 1 and -1 ask for the system group.
        params.put("groupFlag", groupFlag == 0 ? "service" : "system");
        params.put("page", page);
        params.put("pageSize", 10);
        return RxRequest.request(ApiConstants.MESSAGE_LIST, type, params);
    }

    //服务消息2 补件消息
    public static Observable<BaseBean<MessageAddendaBean>> getMessageAddenda(String searchKey, int page, int pageSize) {
        Type type = new TypeToken<BaseBean<MessageAddendaBean>>() {
        }.getType();
        HttpParams params = new HttpParams();
        params.put("page", page);
        params.put("pageSize", pageSize);
        // TextUtils.isEmpty is true for both null and "", so a blank search box leaves the key out
        // entirely instead of sending an empty filter.
        if (!TextUtils.isEmpty(searchKey)) {
            params.put("searchKey", searchKey);
        }
        return RxRequest.request(ApiConstants.MESSAGE_ADDEBDA, type, params);
    }

    //消息读取
    public static Observable<BaseBean<DataOther>> setMsgRead(int msgId) {
        HttpParams params = new HttpParams();
        params.put("msgId", msgId);
        // The message id goes out as an int, and the reply is not given a type here.
        return RxRequest.request(ApiConstants.SET_MSG_READ, null, params);
    }

    //提交商户信息
    public static Observable<BaseBean<DataOther>> getAuth(HttpParams params) {
        // This overload takes a params object the caller has already filled. It is told apart from
        // getAuth(String) only by argument type, and the two hit different endpoints with
        // different payload types.
        Type type = new TypeToken<BaseBean<DataOther>>() {
        }.getType();
        return RxRequest.request(ApiConstants.SUBMIT_SHOP_V3, type, params);
    }

    //重新提交商户认证信息
    public static Observable<BaseBean<DataOther>> reAuth(HttpParams params) {
        Type type = new TypeToken<BaseBean<DataOther>>() {
        }.getType();
        // It uses the same caller-built params pattern and DataOther type as getAuth(HttpParams),
        // but posts to the re-authentication endpoint.
        return RxRequest.request(ApiConstants.BANK_REAUTH, type, params);
    }

    //我的钱包 请求
    public static Observable<BaseBean<WalletBean>> getWallet() {
        Type type = new TypeToken<BaseBean<WalletBean>>() {
        }.getType();
        // Passes null params rather than an empty HttpParams, so no fields are sent from this
        // side.
        return RxRequest.request(ApiConstants.WALLET_FEE, type, null);
    }

    //提现页 可提现金额
    public static Observable<BaseBean<WalletBean>> getMention() {
        Type type = new TypeToken<BaseBean<WalletBean>>() {
        }.getType();
        // It reuses WalletBean as the payload type, like getWallet, but reads it from the
        // withdrawal-amount endpoint.
        return RxRequest.request(ApiConstants.MENTION_FEE, type, null);
    }

    //提交银行卡信息
    public static Observable<BaseBean<DataOther>> addAccount(String bankBranchName, String bankName, String code, int ftype, String realName, String withdrawalsNo) {
        HttpParams params = new HttpParams();
        params.put("bankBranchName", bankBranchName);
        params.put("bankName", bankName);
        params.put("code", code);
        // ftype is turned into a String by concatenation, so 2 is sent as "2", while the other
        // fields go out as given.
        params.put("ftype", ftype + "");
        params.put("realName", realName);
        params.put("withdrawalsNo", withdrawalsNo);
        return RxRequest.request(ApiConstants.ADD_MENTION_ACCOUNT, null, params);
    }

    //删除银行卡
    public static Observable<BaseBean<DataOther>> deleteAccount(int id) {
        HttpParams params = new HttpParams();
        // The card to remove is named only by its int id.
        params.put("id", id);
        return RxRequest.request(ApiConstants.ACCOUNT_DELETE, null, params);
    }

    //国家地区信息
    public static Observable<BaseBean<List<AreaAllBean.DataBean>>> getAllAddress() {
        // Uses the four-argument overload of RxRequest.request with false as the first argument.
        // The params object is empty but not null, unlike getBankAllAddress, which passes null.
        Type type = new TypeToken<BaseBean<List<AreaAllBean.DataBean>>>() {
        }.getType();
        HttpParams params = new HttpParams();
        return RxRequest.request(false, ApiConstants.API_AREA_ALL_ALI, type, params);
    }

    //银行所在地区信息
    public static Observable<BaseBean<List<BankAddrBean>>> getBankAllAddress() {
        Type type = new TypeToken<BaseBean<List<BankAddrBean>>>() {
        }.getType();
        // It uses the same false flag as getAllAddress, with no request fields at all.
        return RxRequest.request(false, ApiConstants.BANK_CITY, type, null);
    }

    //消息通知列表
    public static Observable<BaseBean<List<NoticeBean>>> getNotice() {
        Type type = new TypeToken<BaseBean<List<NoticeBean>>>() {
        }.getType();
        // Passes no params; the reply is a plain list of NoticeBean inside BaseBean.
        return RxRequest.request(ApiConstants.NOTICE_LIST, type, null);
    }

    //行业分类（全部）
    public static Observable<BaseBean<List<Classify1Bean>>> getClassifyAll() {
        // Same endpoint as getShopType1, but the reply is parsed into Classify1Bean items, and
        // null params are passed instead of an empty object.
        Type type = new TypeToken<BaseBean<List<Classify1Bean>>>() {
        }.getType();
        return RxRequest.request(ApiConstants.API_INDUSTRY_GET, type, null);
    }

    //行业分类
    public static Observable<BaseBean<List<IndustryBean.DataBean>>> getShopType1() {
        Type type = new TypeToken<BaseBean<List<IndustryBean.DataBean>>>() {
        }.getType();
        HttpParams params = new HttpParams();
        // Sends an empty HttpParams to the top-level industry endpoint and parses
        // IndustryBean.DataBean items.
        return RxRequest.request(ApiConstants.API_INDUSTRY_GET, type, params);
    }


    //行业分类2
    public static Observable<BaseBean<List<IndustryZiBean.DataBean>>> getShopType2(String categoryId) {
        Type type = new TypeToken<BaseBean<List<IndustryZiBean.DataBean>>>() {
        }.getType();
        HttpParams params = new HttpParams();
        // The parent category id picks which child list comes back.
        params.put("categoryId", categoryId);
        return RxRequest.request(ApiConstants.API_INDUSTRY_GET2, type, params);
    }

    //行业分类3
    public static Observable<BaseBean<List<IndustryZiBean.DataBean>>> getShopType3(String categoryId) {
        Type type = new TypeToken<BaseBean<List<IndustryZiBean.DataBean>>>() {
        }.getType();
        HttpParams params = new HttpParams();
        // Posts to the same endpoint with the same key and payload type as getShopType2. The two
        // differ only in which category id the caller passes.
        params.put("categoryId", categoryId);
        return RxRequest.request(ApiConstants.API_INDUSTRY_GET2, type, params);
    }

    //提交商户基本信息
    public static Observable<BaseBean<InputMessageBean>> getSubmitInputMessage(String bankCardNumber, String bankUserName, String businessName, String shopAddress, String shopAreaCode, String shopAreaName, String shopGpsX, String shopGpsY, int shopId, String shopName, String shopPhone, String tradeId, String tradeName, String userCardNumber, String userName) {
        // Every argument is put without a null or empty check, so a missing value is still sent
        // under its key as whatever HttpParams makes of null.
        Type type = new TypeToken<BaseBean<InputMessageBean>>() {
        }.getType();
        HttpParams params = new HttpParams();
        params.put("bankCardNumber", bankCardNumber);
        params.put("bankUserName", bankUserName);
        //联系人姓名
        params.put("businessName", businessName);
        //商户地址
        params.put("shopAddress", shopAddress);
        //商户区/县 代码
        params.put("shopAreaCode", shopAreaCode);
        // The area name travels alongside the area code above, so the server receives both the
        // code and its display text.
        params.put("shopAreaName", shopAreaName);
        //地理位置
        params.put("shopGpsX", shopGpsX);
        // The coordinates are passed as the Strings the caller formatted, with no parsing or range
        // check here.
        params.put("shopGpsY", shopGpsY);

        // shopId goes out as an int here, whereas the image-upload calls below turn it into a
        // String first.
        params.put("shopId", shopId);
        params.put("shopName", shopName);
        params.put("shopPhone", shopPhone);
        //行业分类id
        params.put("tradeId", tradeId);
        //行业分类名
        params.put("tradeName", tradeName);
        //身份证号码
        params.put("userCardNumber", userCardNumber);
        //商户姓名
        params.put("userName", userName);
        // The reply is parsed as InputMessageBean, the same payload type that auth and setNext
        // use.
        return RxRequest.request(ApiConstants.SUBMIT_SHOP, type, params);
    }

    //上传身份证正反面
    public static Observable<BaseBean<DataOther>> getsubmitAttestation(String handCard, String reverseCard, int shopId, String frontCard) {
        HttpParams params = new HttpParams();
        params.put("handCard", handCard);
        params.put("reverseCard", reverseCard);
        // The int shop id is concatenated into a String, so 105 becomes "105", before it is put.
        params.put("shopId", shopId + "");
        params.put("frontCard", frontCard);
        // All four image fields are sent unconditionally, even when one of them is empty.
        return RxRequest.request(ApiConstants.SUBMIT_SHOP_IMAGE_TWO_V3, null, params);
    }

    //上传打户单 营业执照  门头照
    // 打户单为空时不传
    public static Observable<BaseBean<DataOther>> getsubmitShopProve(String businessCard, String openAccountCard, String shopDoorUrl, int shopId) {
        HttpParams params = new HttpParams();
        params.put("businessCard", businessCard);
        params.put("shopDoorUrl", shopDoorUrl);
        params.put("shopId", shopId + "");
        // TextUtils.isEmpty covers both null and "", so either one omits the key. The two other
        // images are always sent.
        if (!TextUtils.isEmpty(openAccountCard)) {
            params.put("openAccountCard", openAccountCard);
        }
        return RxRequest.request(ApiConstants.SUBMIT_SHOP_IMAGE, null, params);
    }

    //商户的审核状态
    public static Observable<BaseBean<AgainMessageBean>> getAgainMessage(int shopId) {
        Type type = new TypeToken<BaseBean<AgainMessageBean>>() {
        }.getType();
        HttpParams params = new HttpParams();
        // Same endpoint as getAuth(String shopId), but this sends shopId as an int and parses
        // AgainMessageBean instead of authBean.
        params.put("shopId", shopId);
        return RxRequest.request(ApiConstants.AGAIN_MESSAGE, type, params);
    }

    //补件的信息--
    public static Observable<BaseBean<FailAttestationBean>> getAttestation(int shopId) {
        Type type = new TypeToken<BaseBean<FailAttestationBean>>() {
        }.getType();
        HttpParams params = new HttpParams();
        params.put("shopId", shopId);
        // Fetches the resubmission details for one shop by its int id.
        return RxRequest.request(ApiConstants.FAIL_ATTESTATION, type, params);
    }

    //获取图表数据
    public static Observable<BaseBean<List<ChartBean.ItemsBean>>> getChartDetail(int month, int year, int shopId) {
        Type type = new TypeToken<BaseBean<List<ChartBean.ItemsBean>>>() {
        }.getType();
        HttpParams params = new HttpParams();
        // Month, year and shop id are always sent, even when zero. No filter is skipped here,
        // unlike getPerformList.
        params.put("month", month);
        params.put("year", year);
        params.put("shopId", shopId);
        return RxRequest.request(ApiConstants.MONEY_CHART, type, params);
    }

    //商品信息  我的商品
    public static Observable<BaseBean<MyGoodsBean>> goodsMoney() {
        Type type = new TypeToken<BaseBean<MyGoodsBean>>() {
        }.getType();
        HttpParams params = new HttpParams();
        // An empty HttpParams is passed, so the call carries no fields of its own.
        return RxRequest.request(ApiConstants.MY_GOODS_MONEY, type, params);
    }


    //aExtractFee、bExtractFee 提现金额（元）
    //accId 银行卡序号
    //提现
    public static Observable<BaseBean<DataOther>> mention(String aExtractFee, int accId, String bExtractFee) {
        HttpParams params = new HttpParams();
        params.put("aExtractFee", aExtractFee);
        // The account index is an int, while both amounts stay as the Strings the caller built, so
        // no rounding happens here.
        params.put("accId", accId);
        params.put("bExtractFee", bExtractFee);
        return RxRequest.request(ApiConstants.MENTION, null, params);
    }

    //商户列表
    public static Observable<BaseBean<BusinessListBean>> getBusinessList(String endTime, int posStatus, String searchKey, int shopStatus, String startTime, int versionId, int timeOutDay, int page, int pageSize) {
        Type type = new TypeToken<BaseBean<BusinessListBean>>() {
        }.getType();
        // Each optional filter below is added only when it holds a real value. That way the server
        // receives only the filters the user actually set.
        HttpParams params = new HttpParams();
        if (!TextUtils.isEmpty(endTime)) {
            params.put("endTime", endTime);
        }
        if (!TextUtils.isEmpty(startTime)) {
            params.put("startTime", startTime);
        }
        // posStatus, shopStatus and versionId use 0 or less to mean no filter. For example,
        // shopStatus 0 leaves the key out, while 3 sends it.
        if (posStatus > 0) {
            params.put("posStatus", posStatus);
        }
        if (!TextUtils.isEmpty(searchKey)) {
            params.put("searchKey", searchKey);
        }
        if (shopStatus > 0) {
            params.put("shopStatus", shopStatus);
        }
        if (versionId > 0) {
            params.put("versionId", versionId);
        }
        // timeOutDay uses a different bound: 0 is sent and only negative values are skipped. So -1
        // means no filter, but 0 is a real filter value.
        if (timeOutDay >= 0) {
            params.put("timeOutDay", timeOutDay);
        }
        params.put("page", page);
        // Unlike most list calls, both page and pageSize come from the caller here.
        params.put("pageSize", pageSize);
        return RxRequest.request(ApiConstants.SHOP_LIST, type, params);
    }

    //扫码记录
    public static Observable<BaseBean<ListBean<ScanRecordBean>>> getScanRecorList(int page, int shopId) {
        Type type = new TypeToken<BaseBean<ListBean<ScanRecordBean>>>() {
        }.getType();
        HttpParams params = new HttpParams();
        // The shop id and page are always sent, and the page size is fixed at 10.
        params.put("shopId", shopId);
        params.put("page", page);
        params.put("pageSize", 10);
        return RxRequest.request(ApiConstants.SCAN_RECORD_LIST, type, params);
    }

    //入账
    public static Observable<BaseBean<ListBean<IncomeBBean>>> getIncome(int page) {
        Type type = new TypeToken<BaseBean<ListBean<IncomeBBean>>>() {
        }.getType();
        HttpParams params = new HttpParams();
        params.put("page", page);
        // It uses the same fixed page size of 10 as the withdrawal list, and the items come back
        // as IncomeBBean inside ListBean.
        params.put("pageSize", 10);
        return RxRequest.request(ApiConstants.INCOME_LIST, type, params);
    }

    //商品收入明细
    public static Observable<BaseBean<GoodsMoneyBean>> getGoodsMoney(int page) {
        Type type = new TypeToken<BaseBean<GoodsMoneyBean>>() {
        }.getType();
        HttpParams params = new HttpParams();
        params.put("page", page);
        // The reply here is GoodsMoneyBean directly, not a ListBean, even though page fields are
        // sent.
        params.put("pageSize", 10);
        return RxRequest.request(ApiConstants.GOODS_MONEY, type, params);
    }

    //启动页广告
    public static Observable<BaseBean<LoginSplashAdvertBean>> getSplashAdvert(String roleType) {
        Type type = new TypeToken<BaseBean<LoginSplashAdvertBean>>() {
        }.getType();
        HttpParams params = new HttpParams();
        // The role type is forwarded as given so the server can pick which splash advert to
        // return.
        params.put("roleType", roleType);
        return RxRequest.request(ApiConstants.LOGIN_ADVERT, type, params);
    }

    //银行列表
    public static Observable<BaseBean<List<BankBean>>> getBankList(String sear) {
        Type type = new TypeToken<BaseBean<List<BankBean>>>() {
        }.getType();
        HttpParams params = new HttpParams();
        // The search text is sent under the key "sear" only when it is non-empty; otherwise the
        // full bank list is requested.
        if (!TextUtils.isEmpty(sear)) {
            params.put("sear", sear);
        }
        return RxRequest.request(ApiConstants.BANKLIST, type, params);
    }

    //获取支行
    public static Observable<BaseBean<List<BankChildBean>>> getBankChildList(String bankCode, String cityCode) {
        Type type = new TypeToken<BaseBean<List<BankChildBean>>>() {
        }.getType();
        HttpParams params = new HttpParams();
        params.put("bankCode", bankCode);
        // bankCode is always sent, but the city code is optional and skipped when null or empty.
        if (!TextUtils.isEmpty(cityCode)) {
            params.put("cityCode", cityCode);
        }
        return RxRequest.request(ApiConstants.BANKS_CHILD, type, params);
    }

    //获取支行2
    public static Observable<BaseBean<List<BankChildBean>>> getBankChildList(String bankCode, String cityCode, String sear, String bankName) {
        Type type = new TypeToken<BaseBean<List<BankChildBean>>>() {
        }.getType();
        HttpParams params = new HttpParams();
        // This overload always sends bankName, even when it is null, and otherwise follows the
        // two-argument version.
        params.put("bankCode", bankCode);
        params.put("bankName", bankName);
        if (!TextUtils.isEmpty(cityCode)) {
            params.put("cityCode", cityCode);
        }
        // TextUtils.isEmpty already returns true for null, so the extra null test does not change
        // which values are sent.
        if (sear != null && !TextUtils.isEmpty(sear)) {
            params.put("sear", sear);
        }
        return RxRequest.request(ApiConstants.BANKS_CHILD, type, params);
    }

    //获取单个的商家详情数据
    public static Observable<BaseBean<BusinessDetailBean>> getBusinessDetail(int shopId) {
        Type type = new TypeToken<BaseBean<BusinessDetailBean>>() {
        }.getType();
        HttpParams params = new HttpParams();
        // Loads one shop's detail into BusinessDetailBean, the same type getSKBussinessDetail uses
        // with a different endpoint.
        params.put("shopId", shopId);
        return RxRequest.request(ApiConstants.SHOP_DETAIL, type, params);
    }

    //开单版--获取可续费版本
    public static Observable<BaseBean<List<VersionConfigBean>>> getVersionConfig(int versionId) {
        Type type = new TypeToken<BaseBean<List<VersionConfigBean>>>() {
        }.getType();
        HttpParams params = new HttpParams();
        // The current version id is sent so the server can return the renewal options for it.
        params.put("versionId", versionId);
        return RxRequest.request(ApiConstants.VERSION_CONFIG, type, params);
    }

    //开单版--进行续费或开通
    public static Observable<BaseBean<DataOther>> buyVersion(String shopId, String versionId, String versionConfigId) {
        Type type = new TypeToken<BaseBean<DataOther>>() {
        }.getType();
        HttpParams params = new HttpParams();
        // All three ids are Strings here, unlike getVersionConfig, which sends versionId as an
        // int.
        params.put("shopId", shopId);
        params.put("versionId", versionId);
        params.put("versionConfigId", versionConfigId);
        return RxRequest.request(ApiConstants.BUY_VERSION, type, params);
    }

    /**
     * Requests the activity list with a fixed ftype of "0"; the caller passes no arguments.
     */
    public static Observable<BaseBean<ActivityBean>> getActivityList() {
        Type type = new TypeToken<BaseBean<ActivityBean>>() {
        }.getType();
        HttpParams params = new HttpParams();
        params.put("ftype", "0");
        return RxRequest.request(ApiConstants.ACTIVITY_LIST, type, params);
    }

    /**
     * Loads a single activity by its String id into ActivityDetailBean.
     */
    public static Observable<BaseBean<ActivityDetailBean>> getActivityDetail(String activityId) {
        Type type = new TypeToken<BaseBean<ActivityDetailBean>>() {
        }.getType();
        HttpParams params = new HttpParams();
        params.put("activityId", activityId);
        return RxRequest.request(ApiConstants.ACTIVITY_DETAIL, type, params);
    }

    //绑卡
    public static Observable<BaseBean<DataOther>> bindCard(String qrNumber, int type, int shopId) {
        // binding is always 1 and cannot be set by the caller. The int named type is a request
        // field sent to the server, not a reflection Type like the ones built elsewhere.
        HttpParams params = new HttpParams();
        params.put("qrNumber", qrNumber);
        params.put("shopId", shopId);
        params.put("type", type);
        params.put("binding", 1);
        return RxRequest.request(ApiConstants.BIND_CARD, null, params);
    }

    //广告列表
    public static Observable<BaseBean<List<AdverItemBean>>> getAdvert() {
        Type type = new TypeToken<BaseBean<List<AdverItemBean>>>() {
        }.getType();
        // Passes null params and parses a list of AdverItemBean.
        return RxRequest.request(ApiConstants.ADVERT_LIST, type, null);
    }


    //版本升级
    public static Observable<BaseBean<VersionBean>> checkVersion() {
        Type type = new TypeToken<BaseBean<VersionBean>>() {
        }.getType();
        HttpParams params = new HttpParams();
        // All three fields are string literals, so the version sent is fixed in this code and not
        // read from the installed package.
        params.put("fromApp", "YOUSALE");
        params.put("verName", "ANDROID");
        //检测当前版本
        params.put("verNo", "2.3.5");
        // The reply is parsed as VersionBean, which the caller uses to decide on an upgrade.
        return RxRequest.request(ApiConstants.APPVER, type, params);
    }

    //销售员业绩
    public static Observable<BaseBean<PerformBusiBean>> getPerformList(int year, int month, int day) {
        Type type = new TypeToken<BaseBean<PerformBusiBean>>() {
        }.getType();
        // Year is always sent. Month and day are added only when positive, so (2023, 0, 0) sends
        // only the year and (2023, 5, 0) sends year and month.
        HttpParams params = new HttpParams();
        params.put("year", year);
        if (month > 0) {
            params.put("month", month);
        }
        if (day > 0) {
            params.put("day", day);
        }
        return RxRequest.request(ApiConstants.PERFORM_DATA, type, params);
    }

    /**
     * Builds the same year, month and day filters as getPerformList, but posts to the version-data
     * endpoint and parses a list of SaleDataBean.
     */
    public static Observable<BaseBean<List<SaleDataBean>>> getPerformVerData(int year, int month, int day) {
        Type type = new TypeToken<BaseBean<List<SaleDataBean>>>() {
        }.getType();
        HttpParams params = new HttpParams();
        params.put("year", year);
        if (month > 0) {
            params.put("month", month);
        }
        if (day > 0) {
            params.put("day", day);
        }
        return RxRequest.request(ApiConstants.PERFORM_VERSION_DATA, type, params);
    }

    //添加备注
    public static Observable<BaseBean<DataOther>> getAddNote(String note, int shopId) {
        new TypeToken<BaseBean<DataOther>>() {
        }.getType();
        HttpParams params = new HttpParams();
        params.put("note", note);
        params.put("shopId", shopId);
        // Sends the note text and the int shop id as given, with no empty check on the note.
        return RxRequest.request(ApiConstants.ADD_NOTE, null, params);
    }

    //发送验证码
    public static Observable<BaseBean<DataOther>> getMyBankCode(String mobile) {
        new TypeToken<BaseBean<DataOther>>() {
        }.getType();
        HttpParams params = new HttpParams();
        params.put("mobile", mobile);
        // Posts only the mobile number; the reply type is left to RxRequest.
        return RxRequest.request(ApiConstants.SEND_CODE, null, params);
    }

    //商户认证信息
    public static Observable<BaseBean<authBean>> getAuth(String shopId) {
        // This overload is chosen when a String is passed. It reuses the endpoint of
        // getAgainMessage but reads the payload as authBean, so the same reply is seen through a
        // different bean.
        Type type = new TypeToken<BaseBean<authBean>>() {
        }.getType();
        HttpParams params = new HttpParams();
        params.put("shopId", shopId);
        return RxRequest.request(ApiConstants.AGAIN_MESSAGE, type, params);
    }

    //账户信息
    public static Observable<BaseBean<AccountInfoBean>> getAccountInfo() {
        Type type = new TypeToken<BaseBean<AccountInfoBean>>() {
        }.getType();
        // Passes no params; the account is the one RxRequest's session identifies.
        return RxRequest.request(ApiConstants.ACCOUNT_INFO, type, null);
    }

    //账户列表
    public static Observable<BaseBean<AccountBean>> getAccountList() {
        Type type = new TypeToken<BaseBean<AccountBean>>() {
        }.getType();
        // Also param-free, returning AccountBean, which is separate from the AccountInfoBean
        // above.
        return RxRequest.request(ApiConstants.ACCOUNT_LIST, type, null);
    }

    //入驻版
    public static Observable<BaseBean<BusinessDetailBean>> getSKBussinessDetail(int shopId) {
        Type type = new TypeToken<BaseBean<BusinessDetailBean>>() {
        }.getType();
        HttpParams params = new HttpParams();
        params.put("shopId", shopId);
        // It uses the same payload type as getBusinessDetail, but posts to the keeper detail
        // endpoint.
        return RxRequest.request(ApiConstants.KEEPER_BUSINESS_DETAIL, type, params);
    }

    //入驻
    public static Observable<BaseBean<SKDetailBean>> getSKDetail(String id) {
        Type type = new TypeToken<BaseBean<SKDetailBean>>() {
        }.getType();
        HttpParams params = new HttpParams();
        // The id is a String here, unlike the int shop ids used by the shop detail calls.
        params.put("id", id);
        return RxRequest.request(ApiConstants.KEEPER_DETAIL, type, params);
    }

    //注册--入驻商户（参数次序同SKRegisterFragment传入的值：邮箱、手机号、协议号、商户类型、名称、验证码）
    public static Observable<BaseBean<DataOther>> registerKeeper(String email, String mobile, String protocolNo, String protocolType, String shopName, String smscode) {
        HttpParams params = new HttpParams();
        params.put("email", email);
        params.put("mobile", mobile);
        params.put("protocolNo", protocolNo);
        params.put("protocolType", protocolType);
        params.put("shopName", shopName);
        params.put("smscode", smscode);
        // Every field is sent even when empty, in the same order as the parameters.
        return RxRequest.request(ApiConstants.KEEPER_REGISTER, null, params);
    }

    //注册--2---检验验证码
    public static Observable<BaseBean<DataOther>> getSkRegister(String mobile, String smscode) {
        Type type = new TypeToken<BaseBean<DataOther>>() {
        }.getType();
        HttpParams params = new HttpParams();
        params.put("mobile", mobile);
        params.put("smscode", smscode);
        // Only mobile and code are sent, to check the code before the full keeper registration.
        return RxRequest.request(ApiConstants.SK_REGISTER2, type, params);
    }

    /**
     * Sends the settlement bank details for a keeper, with the account type as an int. Only
     * tusnItems is optional; all other fields are sent as given.
     */
    public static Observable<BaseBean<DataOther>> addSettleKeeper(int accountType,
                                                                  String bankAreaCode,
                                                                  String bankBranchName,
                                                                  String bankCardNo,
                                                                  String bankCardUser,
                                                                  String bankName,
                                                                  String subId,
                                                                  String tusnItems) {
        HttpParams params = new HttpParams();
        params.put("accountType", accountType);
        params.put("bankAreaCode", bankAreaCode);
        params.put("bankBranchName", bankBranchName);
        params.put("bankCardNo", bankCardNo);
        params.put("bankCardUser", bankCardUser);
        params.put("bankName", bankName);
        params.put("subId", subId);
        // An empty or null tusnItems omits the key, so a settlement without that list sends only
        // the bank fields and subId.
        if (!TextUtils.isEmpty(tusnItems)) {
            params.put("tusnItems", tusnItems);
        }
        return RxRequest.request(ApiConstants.KEEPER_SETTLE, null, params);
    }

    //信息完善列表 信息提交列表
    public static Observable<BaseBean<ListBean<SKInfoItemBean>>> getSKInfoList(int page, String searchKey) {
        // The page size is fixed at 10, and the search key is added only when non-empty.
        Type type = new TypeToken<BaseBean<ListBean<SKInfoItemBean>>>() {
        }.getType();
        HttpParams params = new HttpParams();
        params.put("page", page);
        params.put("pageSize", 10);
        if (!TextUtils.isEmpty(searchKey)) {
            params.put("searchKey", searchKey);
        }
        return RxRequest.request(ApiConstants.KEEPER_INFOADD, type, params);
    }

    /**
     * Sends the twelve licence and legal-person fields unconditionally, all as Strings, so date
     * formats are whatever the caller produced.
     */
    public static Observable<BaseBean<DataOther>> certificateKeeper(String businessEndTime,
                                                                    String businessNo,
                                                                    String businessStartTime,
                                                                    String contacts,
                                                                    String contactsPhone,
                                                                    String fax,
                                                                    String legalPerson,
                                                                    String legalPersonIdCard,
                                                                    String legalPersonIdCardEndTime,
                                                                    String legalPersonIdCardStartTime,
                                                                    String legalPersonPhone,
                                                                    String subId) {
        HttpParams params = new HttpParams();
        params.put("businessEndTime", businessEndTime);
        params.put("businessNo", businessNo);
        params.put("businessStartTime", businessStartTime);
        params.put("contacts", contacts);
        params.put("contactsPhone", contactsPhone);
        params.put("fax", fax);
        params.put("legalPerson", legalPerson);
        params.put("legalPersonIdCard", legalPersonIdCard);
        params.put("legalPersonIdCardEndTime", legalPersonIdCardEndTime);
        params.put("legalPersonIdCardStartTime", legalPersonIdCardStartTime);
        params.put("legalPersonPhone", legalPersonPhone);
        params.put("subId", subId);
        return RxRequest.request(ApiConstants.KEEPER_CERTIFICATE, null, params);
    }

    /**
     * Sends every field of registerKeeper except smscode, followed by all of certificateKeeper's
     * fields, in one request to a separate endpoint.
     */
    public static Observable<BaseBean<DataOther>> certificateKeeper2(String email,
                                                                     String mobile,
                                                                     String protocolNo,
                                                                     String protocolType,
                                                                     String shopName,
                                                                     String businessEndTime,
                                                                     String businessNo,
                                                                     String businessStartTime,
                                                                     String contacts,
                                                                     String contactsPhone,
                                                                     String fax,
                                                                     String legalPerson,
                                                                     String legalPersonIdCard,
                                                                     String legalPersonIdCardEndTime,
                                                                     String legalPersonIdCardStartTime,
                                                                     String legalPersonPhone,
                                                                     String subId) {
        HttpParams params = new HttpParams();
        params.put("email", email);
        params.put("mobile", mobile);
        params.put("protocolNo", protocolNo);
        params.put("protocolType", protocolType);
        params.put("shopName", shopName);
        params.put("businessEndTime", businessEndTime);
        params.put("businessNo", businessNo);
        params.put("businessStartTime", businessStartTime);
        params.put("contacts", contacts);
        params.put("contactsPhone", contactsPhone);
        params.put("fax", fax);
        params.put("legalPerson", legalPerson);
        params.put("legalPersonIdCard", legalPersonIdCard);
        params.put("legalPersonIdCardEndTime", legalPersonIdCardEndTime);
        params.put("legalPersonIdCardStartTime", legalPersonIdCardStartTime);
        params.put("legalPersonPhone", legalPersonPhone);
        params.put("subId", subId);
        return RxRequest.request(ApiConstants.KEEPER_CERTIFICATE2, null, params);
    }

    /**
     * Each VoucherPhotoBean supplies its own key as the parameter name, so the field names sent
     * depend on the list contents, not on this method.
     */
    public static Observable<BaseBean<DataOther>> addPhotoKeeper(String subId, List<VoucherPhotoBean> list) {
        HttpParams params = new HttpParams();
        params.put("subId", subId);
        // A null or empty list sends subId alone; the loop is skipped.
        if (list != null && list.size() > 0) {
            for (VoucherPhotoBean bean : list) {
                // Photos with a null or empty value are skipped. For example, with two beans where
                // one value is "" only the other key is sent.
                if (!TextUtils.isEmpty(bean.value)) {
                    params.put(bean.key, bean.value);
                }
            }
        }
        return RxRequest.request(ApiConstants.KEEPER_PHOTO, null, params);
    }

    /**
     * The caller builds the whole params object. This method only picks the endpoint, and the
     * reply is left untyped.
     */
    public static Observable<BaseBean<DataOther>> addShopInfoKeeper(HttpParams params) {
        return RxRequest.request(ApiConstants.KEEPER_SHOPINFO, null, params);
    }

    /**
     * ftype is sent as an int here, unlike addAccount, which turns its ftype into a String.
     */
    public static Observable<BaseBean<DataOther>> sendEmail(String email, int ftype, String posterUrl) {
        HttpParams params = new HttpParams();
        params.put("email", email);
        params.put("ftype", ftype);
        params.put("posterUrl", posterUrl);
        return RxRequest.request(ApiConstants.SEND_EMAIL, null, params);
    }

    //发送验证码
    public static Observable<BaseBean<DataOther>> sendSms(String mobile) {
        // Unlike getMyBankCode, this posts the mobile number to the SENDSMS endpoint.
        HttpParams params = new HttpParams();
        params.put("mobile", mobile);
        return RxRequest.request(ApiConstants.SENDSMS, null, params);
    }

    //发送邮件
    public static Observable<BaseBean<DataOther>> sendEmailForQr(String email, int userId) {
        HttpParams params = new HttpParams();
        params.put("email", email);
        // userId is added only when positive, so 0 or a negative value sends the email alone.
        if (userId > 0) {
            params.put("userId", userId);
        }
        return RxRequest.request(ApiConstants.SEND_EMAIL_FORQR, null, params);
    }

    /**
     * Follows the same filter rules as getBusinessList: auditStatus and shopVersion need to be
     * above 0, and the text filters need to be non-empty. The page size is fixed at 10.
     */
    public static Observable<BaseBean<ListBean<SKListItemBean>>> getSKList(int page, int auditStatus, String endTime, String searchKey, int shopVersion, String startTime) {
        Type type = new TypeToken<BaseBean<ListBean<SKListItemBean>>>() {
        }.getType();
        HttpParams params = new HttpParams();
        params.put("page", page);
        params.put("pageSize", 10);
        if (auditStatus > 0) {
            params.put("auditStatus", auditStatus);
        }
        if (!TextUtils.isEmpty(endTime)) {
            params.put("endTime", endTime);
        }
        if (!TextUtils.isEmpty(searchKey)) {
            params.put("searchKey", searchKey);
        }
        if (shopVersion > 0) {
            params.put("shopVersion", shopVersion);
        }
        if (!TextUtils.isEmpty(startTime)) {
            params.put("startTime", startTime);
        }
        return RxRequest.request(ApiConstants.KEEPER_LIST, type, params);
    }

    /**
     * Returns the raw BankBinBean, not wrapped in BaseBean, because this call goes straight
     * through OkGo instead of RxRequest.
     */
    public static Observable<BankBinBean> requestBankBin() {
        // A GET with no params. StringConvert keeps the body as text, ObservableBody emits only
        // the body, the RxUtil.defaultScheduler() transformer is applied, and map parses the text
        // with a new Gson. A JSON parse exception thrown inside map reaches the subscriber as
        // onError.
        return OkGo.<String>get(ApiConstants.BANK_BIN)
                .converter(new StringConvert())
                .adapt(new ObservableBody<String>())
                .compose(RxUtil.defaultScheduler()).map(body -> new Gson().fromJson(body, BankBinBean.class));
    }

    //重置密码
    public static Observable<BaseBean<DataOther>> resetPwd(String code, String mobile, String password) {
        HttpParams params = new HttpParams();
        params.put("code", code);
        params.put("mobile", mobile);
        params.put("password", password);
        params.put("osName", "Android");
        return RxRequest.request(ApiConstants.FIND_PWD, null, params);
    }

    /*
     * 开户
     *
     * */
    public static Observable<BaseBean<InputMessageBean>> auth(HttpParams params) {
        // The caller supplies all params. The response carries an InputMessageBean.
        Type type = new TypeToken<BaseBean<InputMessageBean>>() {
        }.getType();
        // Posts to the newer submit endpoint with the same InputMessageBean type as
        // getSubmitInputMessage.
        return RxRequest.request(ApiConstants.SUBMIT_SHOP_NEW, type, params);
    }

    /*
     *支付通道
     *
     * */
    public static Observable<BaseBean<BankChannelBean>> bankChannel(String shopAreaCode) {
        Type type = new TypeToken<BaseBean<BankChannelBean>>() {
        }.getType();
        HttpParams params = new HttpParams();
        // The shop's area code is the only input that decides which channel data comes back.
        params.put("shopAreaCode", shopAreaCode);
        return RxRequest.request(ApiConstants.BANK_CHANNEL, type, params);
    }

    /**
     * Every field is read straight from the bean and sent without empty checks. Compared with
     * registerSftBank it adds userLoginPwd and drops authNo, bankCardFront and the optional
     * shopId.
     */
    public static Observable<BaseBean<DataOther>> changeSftBank(SftBankBean sftBankBean) {
        HttpParams params = new HttpParams();
        //结算银行卡种：PREPAY(对私储蓄卡),CHECK(对私支票账户),PUBLIC_PREPAY(对私信用卡)
        params.put("accountType", sftBankBean.accountType);
        //行别
        params.put("bankBranchId", sftBankBean.bankBranchId);
        //开户地，省市，省是provinceCode的值，市是cityCode的值，镇是regionCode的值，用-分隔，如：140000-140100-140105，只需要到地级市，如没有镇传
        params.put("bankCardAreaCode", sftBankBean.bankCardAreaCode);
        //银行卡号
        params.put("bankCardNo", sftBankBean.bankCardNo);
        //银行卡户名
        params.put("bankCertName", sftBankBean.bankCertName);
        // This field has no note in this code; it is copied from the bean under the same name.
        params.put("bankSupperCode", sftBankBean.bankSupperCode);
        //手机号
        params.put("mobile", sftBankBean.mobile);
        //文字
        params.put("bankCardAreaCodeStr", sftBankBean.bankCardAreaCodeStr);
        //登录密码
        params.put("userLoginPwd", sftBankBean.userLoginPwd);
        // The reply type is left to RxRequest.
        return RxRequest.request(ApiConstants.SFT_REGISTER_BANKCHANGE, null, params);
    }


    //管家版--提交证件照片
    public static Observable<BaseBean<DataOther>> submitAttestation4(String shopId, String smsCode, String shopDoorUrl, String openAccountCard, String businessCard) {
        // The shop id is a String here, and smsCode is sent with the images.
        HttpParams params = new HttpParams();
        params.put("shopId", shopId);
        params.put("smsCode", smsCode);
        params.put("shopDoorUrl", shopDoorUrl);
        // As in getsubmitShopProve, the account-opening image is optional. The door photo and the
        // business licence are always sent.
        if (!TextUtils.isEmpty(openAccountCard)) {
            params.put("openAccountCard", openAccountCard);
        }
        params.put("businessCard", businessCard);
        return RxRequest.request(ApiConstants.SUBMIT_SHOP_IMAGE_V4, null, params);
    }

    //-------------------------------------------------------------------------------------
    //储值版--服务费率
    public static Observable<BaseBean<SftRateBean>> getSftRate() {
        // Param-free call returning SftRateBean.
        Type type = new TypeToken<BaseBean<SftRateBean>>() {
        }.getType();
        return RxRequest.request(ApiConstants.SFT_RATE, type, null);
    }

    //储值版--进件状态
    public static Observable<BaseBean<SftStatusBean>> getSftStatus() {
        // Also param-free; the status returned is for whatever account RxRequest's session
        // identifies.
        Type type = new TypeToken<BaseBean<SftStatusBean>>() {
        }.getType();
        return RxRequest.request(ApiConstants.SFT_STATUS, type, null);
    }

    //银行卡信息
    public static Observable<BaseBean<SftBankBean>> getSftBankInfo(String shopId) {
        Type type = new TypeToken<BaseBean<SftBankBean>>() {
        }.getType();
        HttpParams params = new HttpParams();
        // An empty shopId leaves the key out, so the request falls back to whatever the server
        // does with no shop given.
        if (!TextUtils.isEmpty(shopId)) {
            params.put("shopId", shopId);
        }
        return RxRequest.request(ApiConstants.SFT_GET_BANK, type, params);
    }

    /**
     * free only chooses between two endpoints. The params are built the same way either way, so
     * both paths get identical fields.
     */
    public static Observable<BaseBean<DataOther>> registerSftBank(boolean free, SftBankBean sftBankBean) {
        HttpParams params = new HttpParams();
        //结算银行卡种：PREPAY(对私储蓄卡),CHECK(对私支票账户),PUBLIC_PREPAY(对私信用卡)
        params.put("accountType", sftBankBean.accountType);
        //授权证号
        params.put("authNo", sftBankBean.authNo);
        //行别
        params.put("bankBranchId", sftBankBean.bankBranchId);
        //开户地，省市，省是provinceCode的值，市是cityCode的值，镇是regionCode的值，用-分隔，如：140000-140100-140105，只需要到地级市，如没有镇传
        params.put("bankCardAreaCode", sftBankBean.bankCardAreaCode);
        //银行卡号
        params.put("bankCardNo", sftBankBean.bankCardNo);
        //银行卡户名
        params.put("bankCertName", sftBankBean.bankCertName);
        params.put("bankSupperCode", sftBankBean.bankSupperCode);
        //手机号
        params.put("mobile", sftBankBean.mobile);
        //文字
        params.put("bankCardAreaCodeStr", sftBankBean.bankCardAreaCodeStr);
        //银行卡照片
        params.put("bankCardFront", sftBankBean.bankCardFront);
        // The bean's storeId is sent under the key "shopId". The field name and the wire name
        // differ, and the key is left out when storeId is empty.
        if (!TextUtils.isEmpty(sftBankBean.storeId)) {
            //商户id
            params.put("shopId", sftBankBean.storeId);
        }
        // true sends to the FREE endpoint and false to the regular one; nothing else differs.
        if (free) {
            return RxRequest.request(ApiConstants.SFT_FREE_REGISTER_BANK, null, params);
        } else {
            return RxRequest.request(ApiConstants.SFT_REGISTER_BANK, null, params);
        }
    }

    //商户签约协议
    public static Observable<BaseBean<DataOther>> registerSftSign(boolean free, String authNo, String autograph, String shopId) {
        // The signature image or text is passed as given under "autograph".
        HttpParams params = new HttpParams();
        //授权证号
        params.put("authNo", authNo);
        //签名
        params.put("autograph", autograph);
        // shopId is optional here, and the key is omitted when it is null or empty.
        if (!TextUtils.isEmpty(shopId)) {
            //商户id
            params.put("shopId", shopId);
        }
        // The same free switch as in registerSftBank picks the sign endpoint.
        if (free) {
            return RxRequest.request(ApiConstants.SFT_FREE_REGISTER_SIGN, null, params);
        } else {
            return RxRequest.request(ApiConstants.SFT_REGISTER_SIGN, null, params);
        }
    }

    //认证资料信息
    public static Observable<BaseBean<SftAttestationBean>> getSftAttestationInfo(String shopId) {
        Type type = new TypeToken<BaseBean<SftAttestationBean>>() {
        }.getType();
        HttpParams params = new HttpParams();
        // The same optional shopId pattern as getSftBankInfo.
        if (!TextUtils.isEmpty(shopId)) {
            params.put("shopId", shopId);
        }
        return RxRequest.request(ApiConstants.SFT_GET_ATTESTATION, type, params);
    }

    //认证资料
    //注册---提交认证资料
    public static Observable<BaseBean<DataOther>> registerSftAttestation(boolean free, SftAttestationBean sftAttestationBean) {
        // Most bean fields are copied under the same names without checks. Only storeId and
        // openAccountCard are optional.
        HttpParams params = new HttpParams();
        //授权证号
        params.put("authNo", sftAttestationBean.authNo);
        //商户的经营期限的结束时间
        params.put("bussAuthEndDate", sftAttestationBean.bussAuthEndDate);
        //商户的全体股东/发起人信息 （营业执照真是法人）
        params.put("bussAuthNum", sftAttestationBean.bussAuthNum);
        //商户的营业执照正反面
        params.put("bussAuthPhoto", sftAttestationBean.bussAuthPhoto);
        //商户的经营期限的开始时间
        params.put("bussAuthStartDate", sftAttestationBean.bussAuthStartDate);

        //法人姓名
        params.put("legalPerson", sftAttestationBean.legalPerson);
        //商户类型:(AUTH_IND(个体户（需要个体营业执照）)、AUTH_ENTERPRISE(企业(需要营业执照))
        params.put("merchantType", sftAttestationBean.merchantType);

        //身份证有效期结束时间
        params.put("principalIdCardEndDate", sftAttestationBean.principalIdCardEndDate);
        //负责人身份证手持照片
        params.put("principalIdCardHandPhoto", sftAttestationBean.principalIdCardHandPhoto);
        //负责人身份证照片（国徽）
        params.put("principalIdCardNationalEmblemPhoto", sftAttestationBean.principalIdCardNationalEmblemPhoto);
        //负责人身份证号码
        params.put("principalIdCardNo", sftAttestationBean.principalIdCardNo);
        //负责人身份证照片（人像）
        params.put("principalIdCardPortraitPhoto", sftAttestationBean.principalIdCardPortraitPhoto);
        //身份证有效期开始
        params.put("principalIdCardStartDate", sftAttestationBean.principalIdCardStartDate);
        //负责人
        params.put("principalPerson", sftAttestationBean.principalPerson);
        //统一社会信用代码 18位
        params.put("unifiedSocialCreditCode", sftAttestationBean.unifiedSocialCreditCode);
        //注册地址
        params.put("address", sftAttestationBean.address);
        // storeId is sent under the key "shopId", as in registerSftBank.
        if (!TextUtils.isEmpty(sftAttestationBean.storeId)) {
            //商户id
            params.put("shopId", sftAttestationBean.storeId);
        }
        // The account-opening image is added only when present. An empty string is treated the
        // same as null and left out.
        if (!TextUtils.isEmpty(sftAttestationBean.openAccountCard)) {
            //打户单图片
            params.put("openAccountCard", sftAttestationBean.openAccountCard);
        }
        // free selects the attestation endpoint; the params are the same on both paths.
        if (free) {
            return RxRequest.request(ApiConstants.SFT_FREE_REGISTER_ATTESTATION, null, params);
        } else {
            return RxRequest.request(ApiConstants.SFT_REGISTER_ATTESTATION, null, params);
        }
    }

    // === 基本信息
    public static Observable<BaseBean<SftBaseInfoBean>> getSftBaseInfo(String shopId) {
        Type type = new TypeToken<BaseBean<SftBaseInfoBean>>() {
        }.getType();
        HttpParams params = new HttpParams();
        // The same optional shopId rule as the other SFT getters.
        if (!TextUtils.isEmpty(shopId)) {
            params.put("shopId", shopId);
        }
        return RxRequest.request(ApiConstants.SFT_GET_BASEINFO, type, params);
    }

    /**
     * Unlike the other SFT register calls, this one passes a type, so both endpoints return a
     * parsed SftBaseInfoResult.
     */
    public static Observable<BaseBean<SftBaseInfoResult>> registerSftBaseInfo(boolean free, SftBaseInfoBean sftBaseInfoBean) {
        Type type = new TypeToken<BaseBean<SftBaseInfoResult>>() {
        }.getType();
        HttpParams params = new HttpParams();
        //商户详细地址,
        params.put("businessAddress", sftBaseInfoBean.businessAddress);
        //商户所在区域编码 areaCode,
        params.put("businessAreaCode", sftBaseInfoBean.businessAreaCode);
        //商户纬度
        params.put("businessLat", sftBaseInfoBean.businessLat);
        //商户经度
        params.put("businessLng", sftBaseInfoBean.businessLng);
        //商户名称,
        params.put("businessName", sftBaseInfoBean.businessName);
        //商户联系人名字,
        params.put("contactsName", sftBaseInfoBean.contactsName);
        //商户联系人手机号,
        params.put("contactsPhone", sftBaseInfoBean.contactsPhone);
        //商户联系人微信号码,
        params.put("contactsWeixinNo", sftBaseInfoBean.contactsWeixinNo);
        //商户对外环境照片,
        params.put("internalEnvironmentUrl", sftBaseInfoBean.internalEnvironmentUrl);
        //商户类型:(AUTH_IND(个体户（需要个体营业执照）)、AUTH_ENTERPRISE(企业(需要营业执照))
        params.put("merchantType", sftBaseInfoBean.merchantType);
        //商户门头照片,
        params.put("shopDoorUrl", sftBaseInfoBean.shopDoorUrl);
        //商户行业id,
        params.put("sysIndustryId", sftBaseInfoBean.sysIndustryId);
        //商户内部照片,
        params.put("interiorShotUrl", sftBaseInfoBean.interiorShotUrl);
        // storeId is again sent as "shopId" only when present.
        if (!TextUtils.isEmpty(sftBaseInfoBean.storeId)) {
            //商户id
            params.put("shopId", sftBaseInfoBean.storeId);
        }
        // shopRate is optional, so a blank rate omits the key.
        if (!TextUtils.isEmpty(sftBaseInfoBean.shopRate)) {
            //商户费率
            params.put("shopRate", sftBaseInfoBean.shopRate);
        }
        // Both branches use the same TypeToken, so callers get the same payload type whichever
        // endpoint is chosen.
        if (free) {
            return RxRequest.request(ApiConstants.SFT_FREE_REGISTER_BASEINFO, type, params);
        } else {
            return RxRequest.request(ApiConstants.SFT_REGISTER_BASEINFO, type, params);
        }
    }

    //商户短信验证码
    public static Observable<BaseBean<DataOther>> registerSftSms(boolean free, String authNo, String smsCode, String shopId) {
        HttpParams params = new HttpParams();
        //授权证号
        params.put("authNo", authNo);
        //通知短信验证码
        params.put("smsCode", smsCode);
        // Only the non-free path adds shopId, and it does so without an empty check. The free path
        // sends just authNo and smsCode.
        if (free) {
            return RxRequest.request(ApiConstants.SFT_FREE_REGISTER_SMSCODE, null, params);
        } else {
            //商户id
            params.put("shopId", shopId);
            // On this branch shopId is sent even when null, unlike the other SFT calls, which
            // check it first.
            return RxRequest.request(ApiConstants.SFT_REGISTER_SMSCODE, null, params);
        }
    }

    //商户短信验证码--进入下一步
    public static Observable<BaseBean<InputMessageBean>> setNext(String smsCode, String mobile) {
        Type type = new TypeToken<BaseBean<InputMessageBean>>() {
        }.getType();
        HttpParams params = new HttpParams();
        params.put("smsCode", smsCode);
        params.put("mobile", mobile);
        // Verifies the code for a mobile number, and the reply is parsed into InputMessageBean.
        return RxRequest.request(ApiConstants.SFT_AUTH_MOBILE, type, params);
    }
}
