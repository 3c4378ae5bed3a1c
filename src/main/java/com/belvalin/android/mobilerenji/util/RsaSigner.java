package com.belvalin.android.mobilerenji.util;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

/**
 * RSA 签名工具
 */
public class RsaSigner {

    /**
     * 生成RSA+SHA1/SHA256的 base64签名
     *
     * @param stringToSign 要签名的字符串
     * @param privateKey 私钥，base64格式
     * @param isSHA256 是否使用SHA256算法签名，为 ture 则使用 SHA256，为 false 则使用 SHA1
     * @return 签名字符串，base64格式
     */
    public static String sign(String stringToSign, String privateKey, boolean isSHA256) {

        // Any failure, such as a bad key or an unknown algorithm, is swallowed and the method
        // returns null.
        try {
            // 将私钥字符串进行base64解码成密钥
            byte[] keyBytes = Base64Codec.decode(privateKey);

            // 创建私钥对象：PKCS8EncodedKeySpec类来表示DER编码的私钥
            PKCS8EncodedKeySpec pkcs8KeySpec = new PKCS8EncodedKeySpec(keyBytes);

            // 创建KeyFactory对象,指定密钥算法
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");

            // 生成私钥对象
            PrivateKey key = keyFactory.generatePrivate(pkcs8KeySpec);

            // 创建 签名对象 Signature
            Signature signature = Signature.getInstance(getAlgorithmName(isSHA256));
            signature.initSign(key);
            // UTF-8 bytes are signed, so the verifier must encode the string the same way.
            signature.update(stringToSign.getBytes("UTF-8"));

            // base64 编码签名字符串
            return Base64Codec.encode(signature.sign());

        } catch (Exception e) {
            com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
            return null;
        }
    }

    private static String getAlgorithmName(boolean isSHA256) {
        // These are standard JCA signature algorithm names.
        return isSHA256 ? "SHA256WithRSA" : "SHA1WithRSA";
    }
}
