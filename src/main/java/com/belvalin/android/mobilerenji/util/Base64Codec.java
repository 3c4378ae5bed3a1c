package com.belvalin.android.mobilerenji.util;

import android.util.Base64;

import java.nio.charset.Charset;

/**
 * Base64 without line breaks.
 */
public class Base64Codec {

    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    public static byte[] decode(String data) {
        return Base64.decode(data, Base64.NO_WRAP);
    }

    /**
     * Base64 of the text's UTF-8 bytes.
     */
    public static String encodeUtf8(String text) {
        return encode(text.getBytes(Charset.forName("UTF-8")));
    }
}
