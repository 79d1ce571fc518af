/*
 * Masks the middle of a phone number for display; null becomes "".
 */
package com.zj.utils;

/**
 * 字符串工具
 */
public class StringUtil {

    /**
     * 手机号中间四位打码：13812345678 -> 138****5678，不足7位的原样返回
     */
    public static String getPhoneInCode(String phone) {
        if (phone == null || phone.length() < 7) {
            return phone == null ? "" : phone;
        }
        // Indexes 3 to 6 are replaced and everything from index 7 is kept, so longer input keeps
        // its whole tail.
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }
}
