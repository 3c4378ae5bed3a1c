package com.belvalin.android.mobilerenji.data.security.crypto.aes;

import android.content.Context;

import com.belvalin.android.mobilerenji.AppApplication;
import com.belvalin.android.mobilerenji.util.Base64Codec;

import java.nio.charset.Charset;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES with the session key of the application (AppApplication.getAesKey(), 16 characters whose
 * UTF-8 bytes are the 128-bit key): AES/ECB/PKCS5Padding, ciphertext as Base64. The same key goes
 * to the server RSA-encrypted as SecretKey, so the server can read the data and answer with it.
 */
public class CacheCrypto {

    private static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private static CacheCrypto instance;

    private CacheCrypto() {
    }

    public static synchronized CacheCrypto getInstance(Context context) {
        if (instance == null) {
            instance = new CacheCrypto();
        }
        return instance;
    }

    private SecretKeySpec key() {
        return new SecretKeySpec(AppApplication.getInstance().getAesKey().getBytes(UTF_8), "AES");
    }

    /**
     * Base64 of the encrypted UTF-8 text, or null when encryption fails.
     */
    public String encrypt(String plainText) {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, key());
            return Base64Codec.encode(cipher.doFinal(plainText.getBytes(UTF_8)));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The text encrypted by encrypt (or by the server with the same key), or null when it cannot
     * be decrypted.
     */
    public String decrypt(String cipherText) {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, key());
            return new String(cipher.doFinal(Base64Codec.decode(cipherText)), UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
