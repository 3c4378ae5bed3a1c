/*
 * Encrypts strings with RSA/ECB/PKCS1Padding under one of two built-in public keys, and decrypts
 * with a private key block by block, with Base64 text on both ends. Each key string is first
 * passed to a ServerConfig getter, and the value it returns is decoded and loaded, as X.509 for
 * public keys and PKCS#8 for the private key. The encrypt and decrypt methods catch their own
 * exceptions and return null on failure, while the two loaders throw to their caller.
 */
package com.belvalin.android.mobilerenji.util;

import com.belvalin.android.mobilerenji.data.remote.ServerConfig;

import java.io.ByteArrayOutputStream;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSAUtil工具类
 *
 */

public class RsaUtil {

    private static int keySize = 2048;         // 秘钥长度
    /**
     * Base64 public key text for encryptWithDefaultKey; encrypt2 uses publicKeyAlt. Either one
     * reaches the cipher only through the matching ServerConfig getter.
     */
    private static String publicKey = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCJjmcybjyGstQDAUCukI6opPvkaG4JKeMAU6FQkqeDEZp8cb8vH+z7KjO+9FxfLrE5iZMrBYJKLBrv6Ye4JiOYL7VF7Q4frzsLJT1RXhrTQMM/x0AdAKAEl/QSKC7R8qbpYATs3Ft1ecJ1bT8Gk+X+rwg+ypQ8S9TksqkF9g8/lwIDAQAB";
    private static String publicKeyAlt = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQD0sPreDMlnZX5jswqtjhX5lAMdM9ZLvvKbGBgUV7lfWI2KttLuuycr9LWOZ9Y1IKmOH0sNaFY1mJhyTm21eaPMODR3xxf4ggDh4R3w7az1HgzWrldrqmSWys0MKjlkHCYMvAasRTXYKATyrQQY00AEFX9ZGgeGYxBb3HSOIJKxpwIDAQAB";
    /**
     * Handed to ServerConfig.getAppRsaPrivateKey in decrypt before loading.
     */
    private static String privateKey = "YOUR_RSA_PRIVATE_KEY";


    /**
     * <p>
     * 公钥加密（使用 publicKeyAlt）
     * </p>
     */
    public static String encrypt2(String data) {

        // If any step below throws, the error is logged and null is returned.
        byte[] result = new byte[1024];
        try {
            // encrypt2 differs from encryptWithDefaultKey only in the key string and the
            // ServerConfig getter.
            PublicKey key = loadPublicKey(ServerConfig.getRsaPublicKeyAlt(publicKeyAlt));
            // 得到Cipher对象来实现对源数据的RSA加密
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key);

            // A single doFinal call means the input must fit one block: with PKCS#1 padding that
            // is the modulus size minus 11 bytes, 117 for a 128-byte modulus. Longer input throws
            // and ends in null. getBytes uses the platform default charset, which is UTF-8 on
            // Android.
            result = cipher.doFinal(data.getBytes());
        } catch (Exception e) {
            Logger.error("RSAUtil", "encrypt(RSAUtil.java:90)加密异常");
            com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
            return null;
        }
        // Reached only after a successful doFinal, so the initial 1024-byte array is never
        // encoded.
        return new String(Base64Codec.encode(result));
    }

    /**
     * <p>
     * 公钥加密（使用 publicKey）
     * </p>
     */
    public static String encryptWithDefaultKey(String data) {

        // As in encrypt2: on failure null is returned.
        byte[] result = new byte[1024];
        try {
            PublicKey key = loadPublicKey(ServerConfig.getRsaPublicKey(publicKey));
            // 得到Cipher对象来实现对源数据的RSA加密
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key);

            // Same single-block input limit as encrypt2.
            result = cipher.doFinal(data.getBytes());
        } catch (Exception e) {
            // Logger is empty, so only the printed stack trace records the failure.
            Logger.error("RSAUtil", "encrypt(RSAUtil.java:90)加密异常");
            com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
            return null;
        }
        return new String(Base64Codec.encode(result));
    }

    /**
     * <p>
     * 私钥解密
     * </p>
     *
     * @return 解密后的字符串，失败时为空
     */
    public static String decrypt(String data) {
        String result = null;
        try {
            // Base64 decoding happens inside the try, so malformed input also ends in a null
            // result.
            byte[] datas = Base64Codec.decode(data);

            PrivateKey key = loadPrivateKey(ServerConfig.getAppRsaPrivateKey(privateKey));
            // 得到Cipher对象对已用公钥加密的数据进行RSA解密
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, key);

            int inputLen = datas.length;
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            int offSet = 0;
            byte[] cache;
            int i = 0;
            // 对数据分段解密，每段128字节
            while (inputLen - offSet > 0) {
                // Each doFinal call takes one 128-byte ciphertext block and returns its plaintext,
                // and the last call takes whatever remains. A 256-byte input is read at offsets 0
                // and 128, and the plaintexts are joined in order.
                if (inputLen - offSet > 128) {
                    cache = cipher.doFinal(datas, offSet, 128);
                } else {
                    cache = cipher.doFinal(datas, offSet, inputLen - offSet);
                }
                out.write(cache, 0, cache.length);
                i++;
                // offSet is recomputed from the block counter, so block i always starts at i *
                // 128.
                offSet = i * 128;
            }
            byte[] decryptedData = out.toByteArray();
            // toByteArray has already copied the bytes, and closing a ByteArrayOutputStream has no
            // effect on them.
            out.close();

            // The joined plaintext is decoded as UTF-8; on any exception result stays null.
            result = new String(decryptedData, "UTF-8");
        } catch (Exception e) {
            com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
        }
        return result;
    }


    /**
     * <p>
     * 加载公钥
     * </p>
     *
     * @param publicKeyStr 公钥数据字符串
     * @throws Exception 加载公钥时产生的异常
     */
    public static PublicKey loadPublicKey(String publicKeyStr) throws Exception {
        // Bad Base64 or a key not in X.509 SubjectPublicKeyInfo form throws to the caller; the
        // encrypt methods catch it.
        byte[] buffer = Base64Codec.decode(publicKeyStr);
        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(buffer);
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        return keyFactory.generatePublic(keySpec);
    }

    /**
     * <p>
     * 加载私钥
     * </p>
     *
     * @param privateKeyStr 私钥数据字符串
     * @throws Exception 加载私钥时产生的异常
     */
    public static PrivateKey loadPrivateKey(String privateKeyStr) throws Exception {
        // Expects Base64 PKCS#8 key bytes; failures propagate to the caller.
        byte[] decodedKey = Base64Codec.decode(privateKeyStr);
        PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(decodedKey);
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        return keyFactory.generatePrivate(keySpec);
    }
}
