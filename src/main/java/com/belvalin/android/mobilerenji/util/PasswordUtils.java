package com.belvalin.android.mobilerenji.util;

/**
 * 密码规则校验与敏感信息打码
 */
public class PasswordUtils {

    /**
     * 8 to 16 characters with at least two kinds of digits, letters and other characters.
     */
    public static boolean isValidPassword(String password) {
        if (password == null || password.length() < 8 || password.length() > 16) {
            return false;
        }
        boolean digit = false;
        boolean letter = false;
        boolean other = false;
        for (char c : password.toCharArray()) {
            if (c >= '0' && c <= '9') {
                digit = true;
            } else if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')) {
                letter = true;
            } else {
                other = true;
            }
        }
        int kinds = (digit ? 1 : 0) + (letter ? 1 : 0) + (other ? 1 : 0);
        return kinds >= 2;
    }

    public static boolean isValidPhone(String phone) {
        return PhoneUtils.isPhoneNumber(phone);
    }

    public static boolean isValidMobile(String phone) {
        return PhoneUtils.isPhoneNumber(phone);
    }

    public static boolean isValidIdCard(String idCard) {
        return PhoneUtils.isIdCard(idCard);
    }

    /**
     * The first 3 and last 4 characters stay, the rest become '*'; up to 7 characters, all but the
     * last one are hidden.
     */
    public static String mask(String text) {
        if (text == null || text.isEmpty()) {
            return text;
        }
        int keepStart = text.length() > 7 ? 3 : 0;
        int keepEnd = text.length() > 7 ? 4 : 1;
        StringBuilder sb = new StringBuilder(text.substring(0, keepStart));
        for (int i = keepStart; i < text.length() - keepEnd; i++) {
            sb.append('*');
        }
        sb.append(text.substring(text.length() - keepEnd));
        return sb.toString();
    }

    public static String maskIdCard(String idCard) {
        return mask(idCard);
    }

    public static String maskCardNo(String cardNo) {
        return mask(cardNo);
    }

    /**
     * A two-character name keeps its first character ("张*"); a longer one keeps the first and
     * the last ("张*明").
     */
    public static String maskName(String name) {
        if (name == null || name.length() < 2) {
            return name;
        }
        StringBuilder sb = new StringBuilder().append(name.charAt(0));
        if (name.length() == 2) {
            return sb.append('*').toString();
        }
        for (int i = 1; i < name.length() - 1; i++) {
            sb.append('*');
        }
        return sb.append(name.charAt(name.length() - 1)).toString();
    }
}
