/*
 * Supplies the OSS SDK with temporary credentials by posting synchronously to an STS endpoint on
 * the app server and parsing the JSON reply. The request carries the stored user ticket and
 * signature headers. Any network, status or parse failure leads to a null token.
 */
package com.zj.model.mlib;

import android.util.Log;

import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.zj.XmsApp;
import com.zj.common.ApiConstants;
import com.zj.utils.EncryptUtil;
import com.zj.utils.PreUtil;

import java.io.IOException;

import okhttp3.Response;

import org.json.JSONObject;

public class MSTSGetter extends OSSFederationCredentialProvider {
    private TokenSuccessListener MtokenSuccessListener;
    private OSSFederationToken mOssFederationToken;
    private String stsServer = "http://api.test.example/materialoss/sts";

    public MSTSGetter(String stsServer) {
        this.stsServer = stsServer;
    }

    public MSTSGetter() {
        // Builds the endpoint from the API base and the same path that is signed below.
        this.stsServer = ApiConstants.API + "materialoss/sts";
    }

    @Override
    public OSSFederationToken getFederationToken() {
        // 发请求给应用服务器获得token。
        String url = stsServer;

        String response = "";
        PostRequest request = OkGo.post(url).tag(this);

        request.headers("C-User-ticket", PreUtil.getString(XmsApp.getInstance(), "ticket_b"));

        // 签名
        request.headers(EncryptUtil.encryption("POST", null, "/materialoss/sts"));

        try {
            // execute blocks the calling thread. A non-2xx status becomes an IOException, caught
            // just below, which leaves response empty.
            Response resp = request.execute();
            if (resp.isSuccessful()) {
                response = resp.body().string();
            } else {
                throw new IOException("Unexpected code " + resp);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }


        try {
            // An empty or malformed response makes JSONObject throw here, so the method returns
            // null. Success needs a data object with AccessKeyId, AccessKeySecret, SecurityToken
            // and Expiration.
            JSONObject jsonObjs = new JSONObject(response);
            JSONObject data = jsonObjs.getJSONObject("data");
            String ak = data.getString("AccessKeyId");
            String sk = data.getString("AccessKeySecret");
            String token = data.getString("SecurityToken");
            String expiration = data.getString("Expiration");
            return new OSSFederationToken(ak, sk, token, expiration);
        } catch (Exception e) {
            Log.e("GetSTSTokenFail", e.toString());
            e.printStackTrace();
        }

        return null;
    }


}
