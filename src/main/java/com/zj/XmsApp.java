/*
 * Application class that publishes itself as a static instance in onCreate, sets up logging, OkGo
 * and the API gateway client, and stores a device id on first start. It also keeps a list of live
 * activities, filled by addActivity and removeActivity, so cleanAllActivity and exitApp can finish
 * the tracked activities.
 */
package com.zj;

import android.app.Activity;
import android.app.Application;
import android.provider.Settings;
import android.text.TextUtils;

import com.alibaba.apigateway.client.ApiGatewayClient;
import com.lzy.okgo.OkGo;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.zj.common.Constants;
import com.zj.utils.PreUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * 应用入口：初始化网络、网关和日志，记录打开的Activity以便统一关闭。
 */
public class XmsApp extends Application {

    private static XmsApp sInstance;

    private final List<Activity> mActivityList = new ArrayList<>();

    public static XmsApp getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // getInstance returns null until this runs; BaseActivity checks for that.
        sInstance = this;
        Logger.addLogAdapter(new AndroidLogAdapter());
        OkGo.getInstance().init(this);
        ApiGatewayClient.init(this);
        initDeviceId();
    }

    /**
     * 登录和首页读取的设备号，首次启动时生成一次
     */
    private void initDeviceId() {
        // A stored non-empty id is kept, so the device id stays the same across launches.
        if (!TextUtils.isEmpty(PreUtil.getString(this, Constants.DEVICE_ID))) {
            return;
        }
        String deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        // When ANDROID_ID is empty, a random UUID with its dashes removed (32 hex characters) is
        // used instead.
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = UUID.randomUUID().toString().replace("-", "");
        }
        PreUtil.putString(this, Constants.DEVICE_ID, deviceId);
    }

    public void addActivity(Activity activity) {
        if (!mActivityList.contains(activity)) {
            mActivityList.add(activity);
        }
    }

    public void removeActivity(Activity activity) {
        mActivityList.remove(activity);
    }

    /**
     * 关闭所有Activity
     */
    public void cleanAllActivity() {
        // Loops over a copy, so removeActivity calls cannot change the list during the loop.
        for (Activity activity : new ArrayList<>(mActivityList)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        mActivityList.clear();
    }

    /**
     * 退出应用
     */
    public void exitApp() {
        cleanAllActivity();
        // The process is killed right after finish is requested, so pending onDestroy calls may
        // not run.
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
