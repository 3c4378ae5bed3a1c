/*
 * Checks and reads Chinese resident ID numbers, in the 18-digit form and the older 15-digit form.
 * validate checks length, digits, a real past birth date and, for 18 digits, the weighted check
 * character. getSex and parse read the sex, birth date and age, and parse shares the private
 * birthday reader with validate.
 */
package com.belvalin.android.mobilerenji.util.idcard;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 身份证号校验与解析（18 位，或 15 位旧号）
 */
public class IdCardUtils {
    /**
     * One weight per digit of the first 17 digits in the check sum.
     */
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    /**
     * Indexed by the weighted sum modulo 11 to give the expected 18th character.
     */
    private static final String CHECK_CODES = "10X98765432";

    /**
     * @return "" when the number is valid, otherwise the reason it is not
     */
    public static String validate(String idCard) {
        if (idCard == null || idCard.isEmpty()) {
            return "身份证号码不能为空";
        }
        // Trimming and upper-casing let surrounding spaces and a lower-case 'x' check character
        // pass.
        String id = idCard.trim().toUpperCase(Locale.ROOT);
        if (id.length() == 15) {
            if (!id.matches("\\d{15}")) {
                return "身份证号码应为数字";
            }
            // A 15-digit number has no check character, so only its digits and birth date are
            // checked.
            return birthday(id) == null ? "身份证出生日期无效" : "";
        }
        if (id.length() != 18) {
            return "身份证号码长度应为15位或18位";
        }
        // Only the last position may be 'X'.
        if (!id.matches("\\d{17}[0-9X]")) {
            return "身份证号码除最后一位外都应为数字";
        }
        if (birthday(id) == null) {
            return "身份证出生日期无效";
        }
        int sum = 0;
        // Each of the first 17 digits times its weight; if the sum is 189, then 189 % 11 = 2 and
        // the last character must be 'X'.
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * WEIGHTS[i];
        }
        if (CHECK_CODES.charAt(sum % 11) != id.charAt(17)) {
            return "身份证校验码错误";
        }
        return "";
    }

    /**
     * "男" or "女", from the order code of the number; "" when it cannot be read.
     */
    public static String getSex(String idCard) {
        if (idCard == null) {
            return "";
        }
        String id = idCard.trim();
        char code;
        // The order code is the 17th character of an 18-digit number and the 15th of a 15-digit
        // one; odd gives 男, even gives 女.
        if (id.length() == 18) {
            code = id.charAt(16);
        } else if (id.length() == 15) {
            code = id.charAt(14);
        } else {
            return "";
        }
        // The number is not validated or upper-cased here, so a non-digit in that position gives
        // "".
        if (code < '0' || code > '9') {
            return "";
        }
        return (code - '0') % 2 == 1 ? "男" : "女";
    }

    /**
     * The "sex" ("男"/"女"), "birthday" (yyyy-MM-dd) and "age" (whole years today) of the number.
     * A number whose birthday cannot be read gives an empty birthday and age "0".
     */
    public static Map<String, String> parse(String idCard) {
        Map<String, String> result = new HashMap<>();
        result.put("sex", getSex(idCard));
        // The birth date is read without validating the rest of the number, so a number with a
        // wrong check character still yields a birthday.
        Date birth = idCard == null ? null : birthday(idCard.trim());
        if (birth == null) {
            result.put("birthday", "");
            result.put("age", "0");
            return result;
        }
        result.put("birthday", new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(birth));
        Calendar born = Calendar.getInstance();
        born.setTime(birth);
        Calendar now = Calendar.getInstance();
        // Age is the year difference, less one if this year's birthday has not come yet: born on
        // day 15 of a month, asked on day 14 of that month, gives one year less.
        int age = now.get(Calendar.YEAR) - born.get(Calendar.YEAR);
        if (now.get(Calendar.MONTH) < born.get(Calendar.MONTH)
                || (now.get(Calendar.MONTH) == born.get(Calendar.MONTH)
                && now.get(Calendar.DAY_OF_MONTH) < born.get(Calendar.DAY_OF_MONTH))) {
            age--;
        }
        // Clamped at 0, although birthday already rejects future dates.
        result.put("age", String.valueOf(Math.max(age, 0)));
        return result;
    }

    private static Date birthday(String id) {
        String text;
        if (id.length() == 18) {
            text = id.substring(6, 14);
        } else if (id.length() == 15) {
            // A 15-digit number holds a two-digit year, which is read as 19xx.
            text = "19" + id.substring(6, 12);
        } else {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.ROOT);
        // Non-lenient parsing rejects impossible dates such as month 13 or February 30 instead of
        // rolling them over.
        format.setLenient(false);
        try {
            Date date = format.parse(text);
            // A birth date later than now is treated as invalid.
            return date.after(new Date()) ? null : date;
        } catch (ParseException e) {
            return null;
        }
    }
}
