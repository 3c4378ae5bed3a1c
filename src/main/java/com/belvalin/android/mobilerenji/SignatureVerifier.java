/*
 * Decides whether the installed package carries one expected signing certificate. It hashes the
 * first signature the package manager reports with SHA-1, SHA-256 and MD5, then compares all three
 * uppercase hex strings with fixed values. getSignatureHashes gathers the digests through
 * digestHex and toHexString, hasValidSignature compares them, and isOfficial forwards to it. A
 * missing package, an empty signature list or an unavailable algorithm all end in false, not in an
 * exception.
 */
package com.belvalin.android.mobilerenji;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.belvalin.android.mobilerenji.util.Logger;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;

/**
 * 对签名进行验证的工具类
 */
public class SignatureVerifier {

    /**
     * 检查App的签名，只有正式签名才能检验通过
     * @param context 上下文对象
     * @return App签名正确返回true
     */
    public static boolean hasValidSignature(Context context) {
        String[] hashes = null;
        try {
            hashes = getSignatureHashes(context);
        } catch (PackageManager.NameNotFoundException e) {
            com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
        }

        boolean result = false;

        // getSignatureHashes returns null when it finds no signatures, so the length check also
        // covers that case.
        if (hashes != null && hashes.length == 3) {
            String sha1 = hashes[0];
            String sha256 = hashes[1];
            String md5 = hashes[2];

            // All three digests must match. The comparison is case-sensitive, and toHexString
            // emits uppercase digits. A digest that failed is null, and equals(null) is false.
            if ("8A32EAC831C8CBBBBD8E7C486C2570CEA1F89606".equals(sha1)
                    && "300D448DBD44283FBEAE27BAD411CAA05BDE82CB519DD539B052C9B321D75951".equals(sha256)
                    && "F1313754B76BC1C23751218388983B95".equals(md5)) {
                result = true;
            }
        }

        return result;
    }

    /**
     * Same check as hasValidSignature.
     */
    public static boolean isOfficial(Context context) {
        return hasValidSignature(context);
    }

    private static String[] getSignatureHashes(Context context)
            throws PackageManager.NameNotFoundException {

        // Only signatures[0] is used below, so with several signers only the first one counts.
        PackageInfo packageInfo =
                context.getPackageManager()
                        .getPackageInfo(context.getPackageName(),
                                PackageManager.GET_SIGNATURES);

        String[] hexHashes = null;

        if (packageInfo.signatures != null && packageInfo.signatures.length > 0) {
            String hashSHA1 = sha1Hex(packageInfo.signatures[0].toByteArray());
            String hashSHA256 = sha256Hex(packageInfo.signatures[0].toByteArray());
            String hashMD5 = md5Hex(packageInfo.signatures[0].toByteArray());

            hexHashes = new String[3];
            hexHashes[0] = hashSHA1;
            hexHashes[1] = hashSHA256;
            hexHashes[2] = hashMD5;
        }

        return hexHashes;
    }


    private static String sha1Hex(byte[] input) {
        return digestHex(input, "SHA1", null);
    }

    private static String sha256Hex(byte[] input) {
        return digestHex(input, "SHA-256", null);
    }

    private static String md5Hex(byte[] input) {
        return digestHex(input, "MD5", null);
    }

    /**
     * A null provider uses the default provider for the algorithm, and every caller here passes
     * null. On a missing algorithm or provider, the trace is printed and null is returned.
     */
    private static String digestHex(byte[] input, String algorithm, String provider) {
        String digest = null;
        try {
            MessageDigest md;
            if (provider == null) {
                md = MessageDigest.getInstance(algorithm);
            } else {
                md = MessageDigest.getInstance(algorithm, provider);
            }
            md.update(input);
            byte[] digestBytes = md.digest();
            digest = toHexString(digestBytes);
            Logger.debug("SignatureUtils", "SHA" + algorithm + ": " + digest);
        } catch (NoSuchAlgorithmException | NoSuchProviderException e) {
            com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
        }

        return digest;
    }

    /**
     * Each byte becomes two uppercase hex digits, high nibble first, so the output is twice the
     * input length. Masking with 0xFF undoes sign extension. For example, byte -1 becomes 255,
     * which gives hex[15] twice, "FF". Without the mask, v >>> 4 would be far outside the table.
     */
    private static String toHexString(byte[] bytes) {
        char[] hex = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B',
                'C', 'D', 'E', 'F'};

        char[] result = new char[bytes.length * 2];

        int i = 0;
        for (byte b : bytes) {
            int v = 0 | b;
            v = v & 0xFF;
            result[i * 2] = hex[v >>> 4];
            result[i * 2 + 1] = hex[v & 0x0F];
            i++;
        }

        return new String(result);
    }

}
