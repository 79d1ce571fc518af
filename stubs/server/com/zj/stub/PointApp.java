/*
 * Part of the backend stand-in (see StubServer): the settings that point the app at this
 * machine's stand-in server, as the start and the tests do before the app sends anything.
 */
package com.zj.stub;

import com.zj.common.ApiAlineConstants;
import com.zj.common.ApiConstants;
import com.zj.model.mlib.MImageService;
import com.zj.model.mlib.StaticContent;

public class PointApp {

    public static void at(StubServer s) {
        ApiConstants.API = s.baseA();
        ApiAlineConstants.API = s.baseB();
        ApiConstants.API_AREA_ALL_ALI = s.url() + "static/system/city.json";
        ApiConstants.BANK_CITY = s.url() + "static/system/bankcity.json";
        ApiConstants.BANK_BIN = s.url() + "static/system/bankBin.json";
        // 图片上传到本机的对象存储，回显地址也指向它。用主机名而非 IP：IP 作 endpoint 时
        // OSS SDK 要求设置 ClientConfiguration 的 ipWithHeader（应用没有设置），请求发不出去
        MImageService.OSS_ENDPOINT = "http://localhost:" + java.net.URI.create(s.url()).getPort();
        StaticContent.BUCKET_CONFIG[StaticContent.BUCKET_CONFIT_TAG_PUBLIC][1] = s.url() + "oss/" + StaticContent.PUBLIC_BUCKET_NAME + "/";
        StaticContent.BUCKET_CONFIG[StaticContent.BUCKET_CONFIT_TAG_SECURITY][1] = s.url() + "oss/" + StaticContent.SECURITY_BUCKET_NAME + "/";
        // OCR 网关的地址由 HttpRpcService 读这个设置换成本机
        System.setProperty("apigateway.host", s.url().substring(0, s.url().length() - 1));
    }
}
