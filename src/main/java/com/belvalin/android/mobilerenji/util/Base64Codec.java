package com.belvalin.android.mobilerenji.util;

import android.util.Base64;

import java.nio.charset.Charset;

/**
 * Base64 for keys, ciphertexts and signatures. Encoding writes one line with no line breaks;
 * decoding also accepts text with line breaks.
 */
public class Base64Codec {

    private static final Charset UTF_8 = Charset.forName("UTF-8");

    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    public static byte[] decode(String text) {
        return Base64.decode(text, Base64.DEFAULT);
    }

    /**
     * Base64 of the UTF-8 bytes of text.
     */
    public static String encodeUtf8(String text) {
        return encode(text.getBytes(UTF_8));
    }
}
