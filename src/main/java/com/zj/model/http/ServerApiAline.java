/*
 * Builds the requests for this server's endpoints, one static method per call, with no shared
 * state and no required call order. Each method makes a Gson TypeToken for the full generic
 * response type, wrapped in BaseAlineBean. It then fills an OkGo HttpParams with the arguments
 * under the server's key names. It passes the endpoint constant, the Type and the params to
 * RxRequestAline.request and returns the resulting Observable unchanged. Some methods add optional
 * keys only when a value is non-empty or positive, and one attaches a local file.
 */
package com.zj.model.http;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.HttpParams;
import com.zj.base.BaseAlineBean;
import com.zj.common.ApiAlineConstants;
import com.zj.model.bean.AgainShopDataBean;
import com.zj.model.bean.AllAlineAddressBean;
import com.zj.model.bean.DataALineOther;
import com.zj.model.bean.IncomeListBean;
import com.zj.model.bean.ListBean;
import com.zj.model.bean.ShopCoverBean;
import com.zj.model.bean.WithdrawABean;
import com.zj.model.bean.YouAgainDataBean;
import com.zj.model.bean.YouInfoBean;
import com.zj.model.bean.YouListBean;
import com.zj.model.bean.YouResonBean;
import com.zj.model.bean.YouShopTypeBean;

import io.reactivex.Observable;

import java.io.File;
import java.lang.reflect.Type;
import java.util.List;

/**
 * 接口
 */
public class ServerApiAline {

    /**
     * 我要添加 搜索A线
     */
    public static Observable<BaseAlineBean<ListBean<YouInfoBean>>> infoAdd(int page, String searchKey) {
        // The anonymous TypeToken subclass keeps the nested type arguments (ListBean of
        // YouInfoBean) at runtime, which a plain class literal would lose to erasure. The Type
        // goes to RxRequestAline.request together with the params.
        Type type = new TypeToken<BaseAlineBean<ListBean<YouInfoBean>>>() {
        }.getType();
        HttpParams params = new HttpParams();
        params.put("page", page);
        // The page size is fixed at 10, so callers control paging only through page.
        params.put("pageSize", 10);
        // searchKey is put even when it is null or empty, unlike getYouList, which leaves out an
        // empty key.
        params.put("searchKey", searchKey);
        return RxRequestAline.request(ApiAlineConstants.INFO_ADD, type, params);
    }

    /**
     * 营业执照
     */
    public static Observable<BaseAlineBean<DataALineOther>> getEnteroriseSubmit(String businesslicense, String frontcard, String handcard, String reversecard, String mobile) {
        Type type = new TypeToken<BaseAlineBean<DataALineOther>>() {
        }.getType();
        HttpParams params = new HttpParams();
        params.put("businessLicense", businesslicense);
        params.put("frontCard", frontcard);
        params.put("handCard", handcard);
        params.put("reverseCard", reversecard);
        // The mobile argument travels under the key "userName". The server keys, not the Java
        // parameter names, decide what the server receives.
        params.put("userName", mobile);
        return RxRequestAline.request(ApiAlineConstants.SHOP_OF_COMPANY, type, params);
    }


    /**
     * 身份证
     */
    public static Observable<BaseAlineBean<DataALineOther>> getPersonalSubmit(String frontcard, String handcard,
                                                                              String reversecard, String mobile) {
        Type type = new TypeToken<BaseAlineBean<DataALineOther>>() {
        }.getType();
        HttpParams params = new HttpParams();
        params.put("frontCard", frontcard);
        params.put("handCard", handcard);
        params.put("reverseCard", reversecard);
        params.put("userName", mobile);

        // This matches getEnteroriseSubmit except that it sends no businessLicense and targets
        // SHOP_OF_PERSON instead of SHOP_OF_COMPANY.
        return RxRequestAline.request(ApiAlineConstants.SHOP_OF_PERSON, type, params);
    }


    /**
     * 输入信息提交
     */
    public static Observable<BaseAlineBean<DataALineOther>> youInputMessage(String address, String areacode, String gpsx
            , String gpsy, String headurl, String fileurls, String linkman, String mapaddress, String serverphone
            , String shopintro, String shopname, String tradeids, String username, String safetyurl) {
        Type type = new TypeToken<BaseAlineBean<DataALineOther>>() {
        }.getType();


        HttpParams params = new HttpParams();
        params.put("address", address);

        params.put("areaCode", areacode);
        params.put("gpsX", gpsx);
        params.put("gpsY", gpsy);
        params.put("headUrl", headurl);
        // fileurls is sent as a single string exactly as given, so any joining of several URLs
        // must happen before this call.
        params.put("fileUrls", fileurls);

        params.put("linkMan", linkman);
        params.put("mapAddress", mapaddress);
        // operation is a fixed literal and does not come from any argument, so every shop-creation
        // request sends the same value.
        params.put("operation", "Android-2.3.5-30");
        params.put("serverPhone", serverphone);
        params.put("shopIntro", shopintro);
        params.put("shopName", shopname);
        // tradeIds is likewise one string, passed through without any splitting or checking here.
        params.put("tradeIds", tradeids);
        params.put("userName", username);

        params.put("safetyUrl", safetyurl);

        return RxRequestAline.request(ApiAlineConstants.CREATE_SHOP, type, params);
    }


    /**
     * 行业信息列表
     */
    public static Observable<BaseAlineBean<List<YouShopTypeBean>>> getShopType(String areacode, String username) {
        Type type = new TypeToken<BaseAlineBean<List<YouShopTypeBean>>>() {
        }.getType();
        HttpParams params = new HttpParams();
        params.put("areaCode", areacode);
        params.put("userName", username);
        return RxRequestAline.request(ApiAlineConstants.TRADE_SERVPROJ, type, params);
    }


    /**
     * 提交店铺信息
     */
    public static Observable<BaseAlineBean<DataALineOther>> youRegister(String regCode, String username) {
        Type type = new TypeToken<BaseAlineBean<DataALineOther>>() {
        }.getType();
        HttpParams params = new HttpParams();
        params.put("regCode", regCode);
        // The key here is lowercase "username", while other calls use "userName". Server keys must
        // match exactly, so these should not be made uniform without checking the endpoint.
        params.put("username", username);
        return RxRequestAline.request(ApiAlineConstants.DOREG_FOR_SHOP, type, params);
    }


    /**
     * 店铺封面
     */
    public static Observable<BaseAlineBean<ShopCoverBean>> getShopCover(String filepath, String isaddwatermark, String iscompress,
                                                                        String savefolder, String securitylevel) {
        Type type = new TypeToken<BaseAlineBean<ShopCoverBean>>() {
        }.getType();
        HttpParams params = new HttpParams();
        // The File is built straight from filepath without any existence check. A null filepath
        // makes the File constructor throw NullPointerException before any request is made.
        params.put("file", new File(filepath));
        // Each optional flag is added only when non-empty. TextUtils.isEmpty treats null and ""
        // the same, so in either case the key is left out of the request entirely.
        if (!TextUtils.isEmpty(isaddwatermark)){
            params.put("isAddWatermark", isaddwatermark);
        }
        if (!TextUtils.isEmpty(iscompress)){
            params.put("isCompress", iscompress);
        }
        if (!TextUtils.isEmpty(savefolder)){
            params.put("saveFolder", savefolder);
        }
        if (!TextUtils.isEmpty(securitylevel)){
            params.put("securityLevel", securitylevel);
        }

        return RxRequestAline.request(ApiAlineConstants.SHOP_COVER, type, params);
    }


    /**
     * 发送验证码
     */
    public static Observable<BaseAlineBean<DataALineOther>> sendCode(String mobile) {
        Type type = new TypeToken<BaseAlineBean<DataALineOther>>() {
        }.getType();
        HttpParams params = new HttpParams();
        params.put("userName", mobile);
        // Only the phone number is sent, under "userName", to the SEND__CODE endpoint.
        return RxRequestAline.request(ApiAlineConstants.SEND__CODE, type, params);
    }


    /**
     * 店铺的审核结果
     */
    public static Observable<BaseAlineBean<YouResonBean>> getShopResult(int attestationId) {
        // The Type variable is named t here; it plays the same role as type in the other methods.
        Type t = new TypeToken<BaseAlineBean<YouResonBean>>() {
        }.getType();
        HttpParams params = new HttpParams();
        params.put("attestationId", attestationId);
        return RxRequestAline.request(ApiAlineConstants.SHOP_ATTESTATION_RESULT, t, params);
    }


    /**
     * 我的店铺
     */
    public static Observable<BaseAlineBean<ListBean<YouListBean>>> getYouList(int page, int date, int shoptype,
                                                                              String end, String searchKey, String start, int status) {
        Type type = new TypeToken<BaseAlineBean<ListBean<YouListBean>>>() {
        }.getType();

        HttpParams params = new HttpParams();
        params.put("page", page);
        params.put("pageSize", 10);
        // A positive date picks a preset range and sends it as dateType. For example, date=2 sends
        // dateType=2, and start and end are ignored even if they are filled. With date=0, start
        // "a" and an empty end, only startStartTime="a" is sent. Note that end is sent as
        // endStartTime.
        if (date > 0) {
            params.put("dateType", date);
        } else {
            if (!TextUtils.isEmpty(end))
                params.put("endStartTime", end);
            if (!TextUtils.isEmpty(start))
                params.put("startStartTime", start);
        }
        // An empty or null searchKey is left out, so the list is not filtered by keyword.
        if (!TextUtils.isEmpty(searchKey)) {
            params.put("searchKey", searchKey);
        }
        // shoptype and status act as filters only when positive. Zero or a negative value leaves
        // the key out, so the server gets no filter for it.
        if (shoptype > 0) {
            params.put("shopType", shoptype);
        }
        if (status > 0) {
            params.put("status", status);
        }

        return RxRequestAline.request(ApiAlineConstants.YOU_LIST, type, params);
    }


    /**
     * 我的店铺的详情
     */
    public static Observable<BaseAlineBean<AgainShopDataBean>> getYouDetail(int id) {
        Type type = new TypeToken<BaseAlineBean<AgainShopDataBean>>() {
        }.getType();
        HttpParams params = new HttpParams();
        // The shop id goes under the plain key "id". The response type is the same
        // AgainShopDataBean that getAgainShopDataShow uses, but this call goes to SERVER_DETAIL.
        params.put("id", id);
        return RxRequestAline.request(ApiAlineConstants.SERVER_DETAIL, type, params);
    }


    /**
     * 覆核接口
     */
    public static Observable<BaseAlineBean<YouAgainDataBean>> getAgainDataShow(String username) {
        Type type = new TypeToken<BaseAlineBean<YouAgainDataBean>>() {
        }.getType();
        HttpParams params = new HttpParams();
        params.put("userName", username);
        // Only the user name is sent. The result is parsed as YouAgainDataBean, not the per-shop
        // AgainShopDataBean.
        return RxRequestAline.request(ApiAlineConstants.AGAIN_DATA_SHOW, type, params);
    }

    /**
     * 所有地址
     */
    public static Observable<BaseAlineBean<List<AllAlineAddressBean>>> getAllAddress() {
        Type type = new TypeToken<BaseAlineBean<List<AllAlineAddressBean>>>() {
        }.getType();
        // An empty HttpParams is still passed, so the request carries no parameters at all.
        HttpParams params = new HttpParams();
        return RxRequestAline.request(ApiAlineConstants.ALL_ADDRESS_ALINE, type, params);
    }

    /**
     * 收益
     */
    public static Observable<BaseAlineBean<IncomeListBean>> getIncome(int page) {
        Type type = new TypeToken<BaseAlineBean<IncomeListBean>>() {
        }.getType();
        HttpParams params = new HttpParams();
        params.put("page", page);
        // Paging works as in infoAdd: blocks of ten, with callers advancing only page.
        params.put("pageSize", 10);
        return RxRequestAline.request(ApiAlineConstants.INCOME_LIST, type, params);
    }

    /**
     * 覆核旧店铺
     */
    public static Observable<BaseAlineBean<AgainShopDataBean>> getAgainShopDataShow(int id) {
        Type type = new TypeToken<BaseAlineBean<AgainShopDataBean>>() {
        }.getType();
        HttpParams params = new HttpParams();
        params.put("id", id);
        // This takes the same id key and response type as getYouDetail but targets
        // AGAIN_DATA_SHOP_SHOW, so the two calls are told apart only by the endpoint.
        return RxRequestAline.request(ApiAlineConstants.AGAIN_DATA_SHOP_SHOW, type, params);
    }


    /**
     * Requests one page of ten WithdrawABean entries from WITHDRAW_LIST, using the same page and
     * pageSize keys as the other paged calls.
     */
    public static Observable<BaseAlineBean<ListBean<WithdrawABean>>> withdrawList(int page) {
        Type t = new TypeToken<BaseAlineBean<ListBean<WithdrawABean>>>() {
        }.getType();
        HttpParams params = new HttpParams();
        params.put("page", page);
        params.put("pageSize", 10);
        return RxRequestAline.request(ApiAlineConstants.WITHDRAW_LIST, t, params);
    }


    /**
     * 添加备注
     */
    public static Observable<BaseAlineBean<DataALineOther>> getAddNote(String note, int shopid) {
        Type t = new TypeToken<BaseAlineBean<DataALineOther>>() {
        }.getType();
        HttpParams params = new HttpParams();
        // The note text is sent as "remark" and the shop id as "shopId". The note is not checked
        // for null or empty before sending.
        params.put("remark", note);
        params.put("shopId", shopid);
        return RxRequestAline.request(ApiAlineConstants.SAVE_SHOP_REMARK, t, params);
    }


}
