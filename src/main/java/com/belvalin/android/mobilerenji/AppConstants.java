/*
 * Holds app-wide client credentials, platform ids and article column ids as static strings, and
 * turns hospital codes into Chinese display names. The work is done by four lookups:
 * doctorTitleFromCode for numeric doctor levels, titleFromCode for registration-type codes,
 * hospitalFromCode for campus codes, and weekdayName. The other public methods forward to one of
 * these. Some fields are initialized from other fields when the class loads, so they take that
 * field's value at that moment, and reassigning the source later does not change them.
 */
package com.belvalin.android.mobilerenji;

import com.belvalin.android.mobilerenji.util.Base64Codec;

/**
 * define constant strings that used project wide
 */
public class AppConstants {

    public static String clientId = "YOUR_CLIENT_ID";

    public static String grantTypePassword = "password";
    public static String tokenKey = "access_token";

    public static String clientSecretId = "YOUR_CLIENT_SECRET_ID";
    public static String clientSecret = "YOUR_CLIENT_SECRET";

    /**
     * Final and computed once when the class loads, from the value clientId has at that moment, in
     * the "id:secret" form the HTTP Basic scheme expects. A later change to clientId does not
     * reach this value or basicAuth.
     */
    public static final String basicAuthHash = Base64Codec.encodeUtf8(clientId + ":YOUR_AUTH_CLIENT_SECRET");
    public static final String basicAuth = "Basic " + basicAuthHash;

    /**
     * Joins the literal name held in tokenKey, so the value is "Bearer access_token" and not any
     * user's token.
     */
    public static String bearerAuth = "Bearer " + tokenKey;

    /**
     * Parses the code as an int: 0 to 4 map to a level name, and any other integer gives
     * "undefined". For example, "3" gives 主治 and "07" parses to 7 and gives "undefined".
     * Non-numeric input such as "A" or " 3" throws NumberFormatException, which is caught and its
     * trace printed, so the input comes back unchanged. Integer.parseInt(null) also throws
     * NumberFormatException, so null returns null.
     */
    public static String doctorTitleFromCode(String docTitleCode) {
        String doctorTitle = docTitleCode;
        try {
            switch (Integer.parseInt(docTitleCode)) {
                case 0:
                    doctorTitle = "专家";
                    break;
                case 1:
                    doctorTitle = "主任";
                    break;
                case 2:
                    doctorTitle = "副主任";
                    break;
                case 3:
                    doctorTitle = "主治";
                    break;
                case 4:
                    doctorTitle = "医师";
                    break;
                default:
                    doctorTitle = "undefined";
                    break;
            }
        } catch (NumberFormatException numberFormatException) {
            com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(numberFormatException);
        }
        return doctorTitle;
    }

    public static String getDoctorTitle(String code) {
        return titleFromCode(code);
    }

    public static String getHospitalName(String code) {
        return hospitalFromCode(code);
    }

    /**
     * The match is exact and case-sensitive, so "c" or an unlisted code gives the empty string. A
     * null code throws NullPointerException, because a String switch calls hashCode on it.
     */
    private static String titleFromCode(String code) {
        String title = "";

        switch (code) {
            case "C":
                title = "周末副主任医师";
                break;
            case "D":
                title = "儿科高级咨询";
                break;
            case "E":
                title = "北院特需1";
                break;
            case "F":
                title = "北院特需2";
                break;
            case "G":
                title = "北院特需3";
                break;
            case "H":
                title = "北院特需4";
                break;
            case "I":
                title = "院士";
                break;
            case "J":
                title = "国医大师";
                break;
            case "K":
                title = "主任特需3";
                break;

            case "A":
                title = "主任特需2";
                break;
            case "B":
                title = "高级著名专家";
                break;

            case "1":
                title = "急诊";
                break;
            case "2":
                title = "普通门诊";
                break;
            case "3":
                title = "普通专病";
                break;
            case "4":
                title = "周末主任医师";
                break;
            case "5":
                title = "副主任医师";
                break;
            case "6":
                title = "主任医师";
                break;
            case "7":
                title = "点名高级专家";
                break;
            case "8":
                title = "副主任特需2";
                break;
            case "9":
                title = "著名专家";
                break;
        }

        return title;
    }

    /**
     * The first-letter checks run before the exact ids, so any code starting with X, B or D maps
     * to its campus even when it is not a known id. For example, "B123" gives 北院. Numeric ids
     * start with '1', so they never hit those branches. An empty code throws
     * StringIndexOutOfBoundsException from charAt(0), and null throws NullPointerException.
     */
    private static String hospitalFromCode(String code) {
        if (code.charAt(0) == 'X') {
            return "西院";
        } else if (code.charAt(0) == 'B') {
            return "北院";
        }  else if (code.charAt(0) == 'D') {
            return "东院";
        }

        if (code.equals("10001")) {
            return "西院";
        } else if (code.equals("10004")) {
            return "北院";
        } else if (code.equals("10002")) {
            return "东院";
        } else if (code.equals("10003")) {
            return "南院";
        } else {
            return "";
        }
    }

    /**
     * Both numberings of Sunday, 0 and 7, give 日, so callers counting from 0 and from 1 both work.
     * A value outside 0 to 7 gives the empty string.
     */
    public static String weekdayName(int weekday) {
        String name = "";
        switch (weekday) {
            case 1:
                name = "一";
                break;
            case 2:
                name = "二";
                break;
            case 3:
                name = "三";
                break;
            case 4:
                name = "四";
                break;
            case 5:
                name = "五";
                break;
            case 6:
                name = "六";
                break;
            case 7:
            case 0:
                name = "日";
                break;
        }

        return name;
    }

    // Ids the hospital platform issues to this app. The values stay placeholders here; the AppId
    // slot of every request is filled from appId / APP_ID (appCode and APP_CODE name the same id).
    public static String appId = "YOUR_APP_ID";
    /**
     * Each of these three takes appId's value once, when the class loads, so assigning a new appId
     * afterwards leaves them holding the old one.
     */
    public static String APP_ID = appId;
    public static String appCode = appId;
    public static String APP_CODE = appId;
    public static String appKey = "YOUR_APP_KEY";
    public static String HOSPITAL_ID = "YOUR_HOSPITAL_ID";
    public static String HOSPITAL_CODE = "YOUR_HOSPITAL_CODE";
    public static String CHANNEL = "YOUR_CHANNEL";

    // Article columns of the portal (news ticker, latest news, news lists).
    public static String NEWS_CHANNEL = "YOUR_NEWS_COLUMN_ID";
    /**
     * These take their values from the fields above when the class loads, so a later change to
     * NEWS_CHANNEL or PORTAL_LATEST_NEWS does not reach them.
     */
    public static String NEWS_COLUMN_ID = NEWS_CHANNEL;
    public static String PORTAL_SCROLL_NEWS = NEWS_CHANNEL;
    public static String PORTAL_LATEST_NEWS = "YOUR_LATEST_NEWS_COLUMN_ID";
    public static String COLUMN_ID_1 = PORTAL_LATEST_NEWS;
    public static String COLUMN_ID_2 = "YOUR_HEALTH_ARTICLE_COLUMN_ID";

    /**
     * Name of a registration type code ("1" to "9", "A" to "K"), as getDoctorTitle gives it.
     */
    public static String getRegTypeName(String regTypeCode) {
        return getDoctorTitle(regTypeCode);
    }

    /**
     * Same lookup as getRegTypeName: codes outside the table give the empty string.
     */
    public static String getRegTypeLabel(String regTypeCode) {
        return getDoctorTitle(regTypeCode);
    }

    /**
     * Name of a doctor level code ("0" to "4"), as doctorTitleFromCode gives it.
     */
    public static String getDoctorLevelName(String doctorLevel) {
        return doctorTitleFromCode(doctorLevel);
    }

    /**
     * Like getDoctorLevelName, a non-numeric level comes back unchanged, not as a name.
     */
    public static String levelName(String doctorLevel) {
        return doctorTitleFromCode(doctorLevel);
    }

    public static String toDisplayName(String doctorLevel) {
        return doctorTitleFromCode(doctorLevel);
    }

    /**
     * Chinese name of a weekday number (1 is Monday, 0 and 7 are Sunday), as weekdayName gives it.
     */
    public static String toDisplayName(int weekday) {
        return weekdayName(weekday);
    }

    /**
     * getWeekName, weekName and getDayOfWeekName all forward to weekdayName and give identical
     * results.
     */
    public static String getWeekName(int weekday) {
        return weekdayName(weekday);
    }

    public static String weekName(int weekday) {
        return weekdayName(weekday);
    }

    public static String getDayOfWeekName(int weekday) {
        return weekdayName(weekday);
    }
}
