/*
 * Masks names and card numbers for display by passing them to PasswordUtils.
 */
package com.belvalin.android.mobilerenji.util;

/**
 * 显示用的字符串处理
 */
public class StringUtil {

    public static String formatName(String name) {
        return PasswordUtils.maskName(name);
    }

    public static String formatCardNum(String cardNum) {
        return PasswordUtils.maskCardNo(cardNum);
    }
}
