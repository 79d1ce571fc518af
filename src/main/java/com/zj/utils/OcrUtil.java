/*
 * Reads an image file, Base64-encodes it and posts it as a JSON body through the API gateway SDK's
 * asynchronous RPC service, then parses the reply and reports the recognised fields through
 * Callback. startImageToText uses a general text endpoint and reports the first integer-like word.
 * startDistinguish picks an endpoint by type and stores that type in mType, which the response
 * handler reads to choose the bean to parse. The callback is looked up only when a response
 * arrives. If it is null, or if the call or the parsing fails, the result is only logged and no
 * callback method runs.
 */
package com.zj.utils;

import android.util.Base64;

import com.alibaba.apigateway.ApiInvokeException;
import com.alibaba.apigateway.ApiRequest;
import com.alibaba.apigateway.ApiResponse;
import com.alibaba.apigateway.ApiResponseCallback;
import com.alibaba.apigateway.client.ApiGatewayClient;
import com.alibaba.apigateway.enums.HttpMethod;
import com.alibaba.apigateway.service.RpcService;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.zj.model.bean.ImageToTextBean;
import com.zj.model.bean.OCR_card;
import com.zj.model.bean.OCR_idcard_back;
import com.zj.model.bean.OCR_idcard_face;
import com.zj.model.bean.OCR_lisence;
import com.zj.model.bean.OCRoutput;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * ocr图片识别
 */
public class OcrUtil {
    /**
     * 图片类型警告注解
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface OCR_TYPE {
    }

    /**
     * 识别的类型：身份证正面
     */
    public static final int TYPE_IDCARD_FACE = 0;
    /**
     * 识别的类型：身份证反面
     */
    public static final int TYPE_IDCARD_BACK = 1;
    /**
     * 识别的类型：营业执照
     */
    public static final int TYPE_LISENCE = 2;
    /**
     * 识别的类型：银行卡
     */
    public static final int TYPE_CARD = 3;


    /**
     * Written by startDistinguish and read inside requestTest's onSuccess when the reply arrives.
     * A second startDistinguish started before the first reply therefore changes how that reply is
     * parsed.
     */
    private int mType;
    private Callback mCallback;

    //图片转文字测试
    public void startImageToText(String path) {
        String encodeImage = "";
        try {
            File file = new File(path);
            // The buffer is sized to the whole file, and the file is read with a single read call.
            byte[] buffer = new byte[(int) file.length()];
            FileInputStream inputFile = new FileInputStream(file);
            inputFile.read(buffer);
            inputFile.close();
            // NO_WRAP leaves out line breaks, so the encoded text can be placed straight inside
            // the JSON string literal below.
            encodeImage = Base64.encodeToString(buffer, Base64.NO_WRAP);

        } catch (IOException e) {
            e.printStackTrace();
            // If reading fails, no request is sent and the callback is never called.
            return;
        }


        RpcService rpcService = ApiGatewayClient.getRpcService();

        ApiRequest apiRequest = new ApiRequest();
        apiRequest.setAddress("https://tysbgpu.market.alicloudapi.com");
        //设置请求路径
        apiRequest.setPath("/api/predict/ocr_general");
        apiRequest.setMethod(HttpMethod.POST);
        //设置请求Body为String
        apiRequest.setStringBody("{\"inputs\":[{\"image\":{\"dataType\":50,\"dataValue\":\"" + encodeImage + "\"}}]}");
        apiRequest.setTrustServerCertificate(false);
        //设置超时时间,单位毫秒
        apiRequest.setTimeout(10000);

        // SDK支持异步调用,异步调用不会阻塞等待服务端的响应
        rpcService.call(apiRequest, new ApiResponseCallback() {
            //调用失败回调用
            @Override
            public void onException(ApiInvokeException e) {
                // A failed call is logged only; the callback is not told.
                Logger.d(e.getCause() + "\n" + e.getErrorMessage());
            }

            //调用成功回调用
            @Override
            public void onSuccess(ApiResponse response) {
                if (mCallback == null) {
                    return;
                }

                try {
                    String json = response.getStringBody();
                    OCRoutput ret = new Gson().fromJson(json, OCRoutput.class);
                    // The reply carries a second JSON document as a string in
                    // outputs[0].outputValue.dataValue, which is parsed again below. A missing
                    // level throws and is caught at the end.
                    String data = ret.outputs.get(0).outputValue.dataValue;
                    Logger.d(data);
                    Logger.d(json);
                    ImageToTextBean obj = new Gson().fromJson(data, ImageToTextBean.class);
                    if (obj != null) {
                        List<ImageToTextBean.RetBean> textBeans = obj.ret;
                        // Only the first word that passes isInteger is reported, then the loop
                        // stops. If no word passes, getNum is not called.
                        for (int i = 0; i < textBeans.size(); i++) {
                            String word = textBeans.get(i).word;
                            if (isInteger(word)) {
                                mCallback.getNum(word);
                                break;
                            }
                        }
                    }
                } catch (Exception e) {
                    Logger.i(e.getCause() + "\n" + e.getMessage());
                }
            }
        });

    }

    //判断是否是整数
    public boolean isInteger(String str) {
        // Accepts an optional leading + or - followed by digits, so "-42" matches while "4.2" and
        // "42a" do not.
        Pattern pattern = Pattern.compile("^[-\\+]?[\\d]*$");
        return pattern.matcher(str).matches();
    }


    /**
     * 异步调用OCR服务，识别内容并返回结果
     *
     * @param imagePath 图片资源路径
     * @param type      图片值
     */
    public void startDistinguish(String imagePath, @OCR_TYPE int type) {
        // Must be set before the request goes out so the asynchronous handler knows which result
        // type to decode.
        mType = type;
        try {
            distinguishImage(imagePath, type);
        } catch (Exception e) {
            // Catches the JSONException declared by distinguishImage along with any runtime
            // failure, and only logs it.
            Logger.i(e.getMessage());
        }
    }

    private void distinguishImage(String imagePath, int side) throws JSONException {
        String encodeImage = "";
        try {
            File file = new File(imagePath);

            byte[] buffer = new byte[(int) file.length()];

            FileInputStream inputFile = new FileInputStream(file);
            inputFile.read(buffer);
            inputFile.close();

            // Same read-and-encode step as startImageToText. On IOException it returns before any
            // request is made.
            encodeImage = Base64.encodeToString(buffer, Base64.NO_WRAP);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        requestTest(encodeImage, side);
    }

    /**
     * Builds {"dataType": type, "dataValue": dataValue}. If a put fails, the error is printed and
     * the partly filled object is returned.
     */
    private static JSONObject getParam(int type, String dataValue) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("dataType", type);
            obj.put("dataValue", dataValue);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj;
    }

    private void requestTest(String encodeImage, int side) {
        // Becomes "back" only for TYPE_IDCARD_BACK, and "face" otherwise. It is used only in the
        // ID card request body.
        String sideStr = "face";
        if (side == 0) {
            sideStr = "face";
        } else if (side == 1) {
            sideStr = "back";
        }
        RpcService rpcService = ApiGatewayClient.getRpcService();
        ApiRequest apiRequest = new ApiRequest();
        // Each of the four types maps to its own host and path, and the ID card front and back
        // share one endpoint.
        if (side == TYPE_IDCARD_FACE || side == TYPE_IDCARD_BACK) {
            apiRequest.setAddress("https://dm-51.data.aliyun.com");
            apiRequest.setPath("/rest/160601/ocr/ocr_idcard.json");
        } else if (side == TYPE_LISENCE) {
            apiRequest.setAddress("https://dm-58.data.aliyun.com");
            apiRequest.setPath("/rest/160601/ocr/ocr_business_license.json");
        } else if (side == TYPE_CARD) {
            apiRequest.setAddress("https://yhk.market.alicloudapi.com");
            apiRequest.setPath("/rest/160601/ocr/ocr_bank_card.json");
        }
        apiRequest.setMethod(HttpMethod.POST);

        if (side == TYPE_IDCARD_FACE || side == TYPE_IDCARD_BACK) {
            // Adds a configure input whose dataValue is itself JSON held as a string. The triple
            // backslashes put \" into the body, so the server sees the string {"side":"face"} or
            // {"side":"back"}.
            apiRequest.setStringBody("{\"inputs\":[{\"image\":{\"dataType\":50,\"dataValue\":\"" + encodeImage
                    + "\"},\"configure\":{\"dataType\":50,\"dataValue\":\"{\\\"side\\\":\\\"" + sideStr + "\\\"}\"}}]}");
        } else if (side == TYPE_LISENCE) {
            // The licence and bank card requests send only the image input.
            apiRequest.setStringBody("{\"inputs\":[{\"image\":{\"dataType\":50,\"dataValue\":\"" + encodeImage + "\"}}]}");
        } else if (side == TYPE_CARD) {
            apiRequest.setStringBody("{\"inputs\":[{\"image\":{\"dataType\":50,\"dataValue\":\"" + encodeImage + "\"}}]}");
        }

        apiRequest.setTrustServerCertificate(false);

        //设置超时时间,单位毫秒
        apiRequest.setTimeout(10000);

        // SDK支持异步调用,异步调用不会阻塞等待服务端的响应
        rpcService.call(apiRequest, new ApiResponseCallback() {
            //调用失败回调用
            @Override
            public void onException(ApiInvokeException e) {
                Logger.d(e.getCause() + "\n" + e.getErrorMessage());
            }

            //调用成功回调用
            @Override
            public void onSuccess(ApiResponse response) {
                if (mCallback == null) {
                    return;
                }

                try {
                    String json = response.getStringBody();
                    Logger.i("------ocr: " + json);
                    OCRoutput ret = new Gson().fromJson(json, OCRoutput.class);
                    String data = ret.outputs.get(0).outputValue.dataValue;
                    Logger.d(data);
                    // Chooses the result class from mType as it is when the reply arrives, not
                    // from the side argument of this request.
                    if (mType == TYPE_IDCARD_FACE) {
                        OCR_idcard_face ocr_idcard_face = new Gson().fromJson(data, OCR_idcard_face.class);
                        if (ocr_idcard_face != null) {
                            // The front of an ID card reports only the name and number fields.
                            mCallback.getFace(ocr_idcard_face.name, ocr_idcard_face.num);
                        }
                    } else if (mType == TYPE_IDCARD_BACK) {
                        OCR_idcard_back ocr_idcard_back = new Gson().fromJson(data, OCR_idcard_back.class);
                        if (ocr_idcard_back != null) {
                            mCallback.getBack(ocr_idcard_back.start_date, ocr_idcard_back.end_date);
                        }
                    } else if (mType == TYPE_LISENCE) {
                        OCR_lisence ocr_lisence = new Gson().fromJson(data, OCR_lisence.class);
                        if (ocr_lisence != null) {
                            mCallback.getLisence(ocr_lisence.reg_num, ocr_lisence.name, ocr_lisence.establish_date,
                                    ocr_lisence.valid_period, ocr_lisence.address);
                        }
                    } else if (mType == TYPE_CARD) {
                        OCR_card ocr_card = new Gson().fromJson(data, OCR_card.class);
                        if (ocr_card != null) {
                            // Whatever the type, at most one callback method runs for each reply.
                            mCallback.getCard(ocr_card.card_num);
                        }
                    }
                } catch (Exception e) {
                    Logger.i(e.getCause() + "\n" + e.getMessage());
                }
            }
        });
    }

    /**
     * The callback can be set after starting a request, as long as this happens before the reply
     * arrives.
     */
    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    /**
     * getNum is called only from startImageToText. The other four methods are called from
     * startDistinguish, one for each type constant.
     */
    public interface Callback {
        //由文字图片转化数字
        void getNum(String num);

        //识别银行卡
        void getCard(String num);

        //识别身份证正面
        void getFace(String name, String num);

        //识别身份证反面
        void getBack(String expStart, String expEnd);

        //识别营业执照
        void getLisence(String regNum, String name, String establishDate, String validPeriod, String address);
    }
}
