package com.belvalin.android.mobilerenji.data.security.crypto.impl;

import android.content.Context;

import com.belvalin.android.mobilerenji.data.security.crypto.aes.CacheCrypto;

/**
 * Opens the encrypted answers of the patient and card calls. The server encrypts them with the
 * AES session key the request carried as SecretKey, so they are decrypted with that key.
 */
public class CryptoHelper {

    private static CryptoHelper instance;

    private final CacheCrypto cacheCrypto;

    private CryptoHelper(Context context) {
        cacheCrypto = CacheCrypto.getInstance(context);
    }

    public static synchronized CryptoHelper getInstance(Context context) {
        if (instance == null) {
            instance = new CryptoHelper(context);
        }
        return instance;
    }

    /**
     * The plain JSON text, or null when the text cannot be decrypted.
     */
    public String decrypt(String cipherText) {
        return cacheCrypto.decrypt(cipherText);
    }
}
