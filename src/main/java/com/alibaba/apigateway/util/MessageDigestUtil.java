/*
 * Computes the Base64 text of an MD5 digest on a single line. MD5 must be available on every Java
 * platform, so the checked exception is rethrown unchecked.
 */
package com.alibaba.apigateway.util;

import android.util.Base64;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 消息摘要工具
 */
public class MessageDigestUtil {
    /**
     * 先MD5再Base64，用于 Content-MD5 头
     */
    public static String base64AndMD5(byte[] bytes) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            return Base64.encodeToString(md.digest(bytes), Base64.NO_WRAP);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
