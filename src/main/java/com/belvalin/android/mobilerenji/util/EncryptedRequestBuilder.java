/*
 * Turns a request parameter map into the encrypted body form. The map is serialized to JSON with
 * Gson and encrypted through CacheCrypto, the key from the application's getAesKey is
 * RSA-encrypted with the default public key, and both results are returned as Data and SecretKey
 * in a one-element list. A single shared instance is reached through getInstance.
 */
package com.belvalin.android.mobilerenji.util;

import com.google.gson.Gson;
import com.belvalin.android.mobilerenji.AppApplication;
import com.belvalin.android.mobilerenji.data.security.crypto.aes.CacheCrypto;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 自动生成加密请求参数工具
 */
public class EncryptedRequestBuilder {

    /**
     * The instance is created when this holder class is first loaded, which happens on the first
     * getInstance call.
     */
    private static class InstanceHolder {
        public static EncryptedRequestBuilder instance = new EncryptedRequestBuilder();
    }

    public static EncryptedRequestBuilder getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * 加密请求参数
     * @param params Request Body-JSON 字段列表
     * @return 加密后的网络请求参数，类型为"Data" + "SecretKey"
     */
    public ArrayList<HashMap> buildEncryptedRequest(HashMap<String, Object> params) {
        ArrayList<HashMap> encryptedRequestList = new ArrayList<>();
        Gson gson = new Gson();

        // 生成请求密钥
        String AES_key = AppApplication.getInstance().getAesKey();
        Logger.debug("生成加密key");

        // JSON格式化参数
        String gsonParamsString = gson.toJson(params);

        // RSA加密key
        String RSA_key = RsaUtil.encryptWithDefaultKey(AES_key);
        // If RSA encryption fails, RSA_key is null and is stored under SecretKey as is.
        Logger.debug("RSA_key >>>> " + RSA_key);
        // AES加密data
        String AES_data = CacheCrypto.getInstance(AppApplication.getInstance()).encrypt(gsonParamsString);
        Logger.debug("AES_data >>>> " + AES_data);
        // 加密后需要作为请求的Request Body-JSON 字段, 特殊的键名('Data', 'SecretKey')
        HashMap<String, Object> encryptedRequest_data = new HashMap<>();
        encryptedRequest_data.put("Data", AES_data);
        encryptedRequest_data.put("SecretKey", RSA_key);

        // The list always holds exactly one map, and callers receive the body in this wrapped
        // form.
        encryptedRequestList.add(encryptedRequest_data);
        return encryptedRequestList;
    }

    /**
     * 生成随机十六进制一串数
     * @return 一串随机数
     */
    public String randomHexKey() {
        // Builds 16 characters, each drawn by SecureRandom from the 16 hex digits, so there are
        // 16^16 = 2^64 possible keys.
        String key = "";
        String hexDigits = "abcdef0123456789";
        SecureRandom random = new SecureRandom();

        for (int i = 0; i < 16; i++) {
            key = key + hexDigits.charAt(random.nextInt(hexDigits.length()));
        }
        return key;
    }
}
