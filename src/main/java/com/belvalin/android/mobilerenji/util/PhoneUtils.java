/*
 * Validates mobile numbers and e-mail addresses with fixed regular expressions and hands ID
 * numbers to IdCardUtils; the several phone and ID methods are aliases of one check each.
 */
package com.belvalin.android.mobilerenji.util;

import com.belvalin.android.mobilerenji.util.idcard.IdCardUtils;

import java.util.regex.Pattern;

/**
 * 手机号、邮箱、身份证号格式校验
 */
public class PhoneUtils {
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

    /**
     * Eleven digits starting with 1 and a second digit from 3 to 9.
     */
    public static boolean isPhoneNumber(String phone) {
        return phone != null && MOBILE.matcher(phone).matches();
    }

    public static boolean isValidPhone(String phone) {
        return isPhoneNumber(phone);
    }

    public static boolean validatePhone(String phone) {
        return isPhoneNumber(phone);
    }

    public static boolean isEmail(String email) {
        return email != null && EMAIL.matcher(email).matches();
    }

    public static boolean isIdCard(String idCard) {
        // IdCardUtils.validate returns "" only for a valid number and a reason otherwise, so
        // comparing with "" gives the boolean; null input yields a reason, hence false.
        return "".equals(IdCardUtils.validate(idCard));
    }

    public static boolean isIdCardNumber(String idCard) {
        return isIdCard(idCard);
    }
}
