/*
 * Supplies the SecureStoreService that reads the gateway app key and secret from the application's
 * manifest meta-data. getSecureStoreService returns a new MetaDataStoreService on each call. The
 * caller must run init on it before getString, because getString returns null until the meta-data
 * bundle has been loaded.
 */
package com.alibaba.apigateway.security;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.alibaba.apigateway.constant.Constants;

/**
 * API 网关 安全存储服务工厂
 */
public class SecureStoreServiceFactory {
    /**
     * 获取安全存储服务
     *
     * @param secure 是否用安全存储；本工程没有安全存储组件，两种都从 AndroidManifest 的 meta-data 读 APP KEY/SECRET
     */
    public static SecureStoreService getSecureStoreService(boolean secure) {
        return new MetaDataStoreService();
    }

    /**
     * 从 AndroidManifest 的 meta-data 读取 APP KEY 和 APP SECRET
     */
    private static class MetaDataStoreService implements SecureStoreService {
        /**
         * Null until init succeeds, and also null when the manifest declares no meta-data.
         */
        private Bundle mMetaData;

        @Override
        public void init(Context context) {
            try {
                ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                mMetaData = info.metaData;
            } catch (PackageManager.NameNotFoundException e) {
                // On failure the bundle stays null, so every later getString returns null.
                e.printStackTrace();
            }
        }

        @Override
        public String getString(String authCode, String key) {
            // A wrong auth code or an unknown key name gives null, the same result as a missing
            // value.
            if (mMetaData == null || !Constants.SECURE_STORE_AUTH_CODE.equals(authCode)) {
                return null;
            }
            Object value = null;
            if (Constants.SECURE_STORE_KEY_API_GATEWAY_APP_KEY.equals(key)) {
                value = mMetaData.get(Constants.META_DATA_APP_KEY);
            } else if (Constants.SECURE_STORE_KEY_API_GATEWAY_APP_SECRET.equals(key)) {
                value = mMetaData.get(Constants.META_DATA_APP_SECRET);
            }
            // 纯数字的 meta-data 会被读成数字，这里统一转成字符串
            return value == null ? null : String.valueOf(value);
        }
    }
}
