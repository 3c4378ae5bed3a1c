// Stand-in for the hospital API server's key material (not to be had): its own RSA key pairs, made at start, and the AES scheme of the app's request/response bodies.
package stubs.server;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Three 1024-bit RSA key pairs, as the app's RsaUtil expects (117-byte blocks in, 128-byte blocks out):
 * <ul>
 * <li>{@code envelope}: its public half stands in for RsaUtil.publicKey; the app encrypts the AES key
 * ("SecretKey") with it.</li>
 * <li>{@code field}: its public half stands in for RsaUtil.publicKeyAlt; the app encrypts single fields
 * (phone, password, ids) with it (RsaUtil.encrypt2).</li>
 * <li>{@code app}: the server encrypts identity fields it sends (ID card, birthday, name) to its public half;
 * its private half (PKCS#8, Base64) stands in for RsaUtil.privateKey so the app's RsaUtil.decrypt reads them.</li>
 * </ul>
 * AES: the key is the UTF-8 bytes of the 16-character key string the app sends RSA-encrypted as SecretKey
 * (AES-128), cipher AES/ECB/PKCS5Padding, text in and out as UTF-8, ciphertext as standard Base64 without line
 * breaks. AES/CBC/PKCS5Padding with the key bytes as IV is also read; a reply is encrypted the way its request was.
 */
public final class Crypto {

    static final String AES_ECB = "AES/ECB/PKCS5Padding";
    static final String AES_CBC = "AES/CBC/PKCS5Padding";

    private final KeyPair envelope = newPair();
    private final KeyPair field = newPair();
    private final KeyPair app = newPair();

    private static KeyPair newPair() {
        try {
            KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
            g.initialize(1024);
            return g.generateKeyPair();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Base64 X.509 public key for RsaUtil.publicKey (SecretKey of encrypted bodies). */
    public String envelopePublicKey() { return b64(envelope.getPublic().getEncoded()); }

    /** Base64 X.509 public key for RsaUtil.publicKeyAlt (single encrypted fields). */
    public String fieldPublicKey() { return b64(field.getPublic().getEncoded()); }

    /** Base64 PKCS#8 private key for RsaUtil.privateKey (fields the server encrypts for the app). */
    public String appPrivateKey() { return b64(app.getPrivate().getEncoded()); }

    /** Base64 X.509 public key of the app's key pair (what the server encrypts to). */
    public String appPublicKey() { return b64(app.getPublic().getEncoded()); }

    static String b64(byte[] b) { return Base64.getEncoder().encodeToString(b); }

    static byte[] unb64(String s) { return Base64.getMimeDecoder().decode(s); }

    /** RSA/ECB/PKCS1Padding with a public key, Base64 out (as RsaUtil.encrypt2 does for the app's side). */
    public static String rsaEncrypt(String text, PublicKey key) {
        try {
            Cipher c = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            c.init(Cipher.ENCRYPT_MODE, key);
            return b64(c.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Encrypts a field to the app's key pair (the app reads it with RsaUtil.decrypt). */
    public String forApp(String text) {
        return text == null ? null : rsaEncrypt(text, app.getPublic());
    }

    /** Encrypts a field the way the app's RsaUtil.encrypt2 does (for tests that speak to the server directly). */
    public String asAppField(String text) { return rsaEncrypt(text, field.getPublic()); }

    /** Encrypts an AES key the way RsaUtil.encryptWithDefaultKey does. */
    public String asAppSecretKey(String aesKey) { return rsaEncrypt(aesKey, envelope.getPublic()); }

    public static PublicKey publicKey(String b64) {
        try {
            return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(unb64(b64)));
        } catch (Exception e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** Decrypts Base64 RSA text with one private key, 128-byte blocks; null when it isn't that key's text. */
    static String rsaDecrypt(String data, PrivateKey key) {
        try {
            byte[] in = unb64(data.trim());
            if (in.length == 0 || in.length % 128 != 0) return null;
            Cipher c = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            c.init(Cipher.DECRYPT_MODE, key);
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            for (int off = 0; off < in.length; off += 128) {
                out.write(c.doFinal(in, off, 128));
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    /** The plain text of a field the app may have RSA-encrypted (encrypt2, the default key, or sent back as it got it). */
    public String reveal(String value) {
        if (value == null || value.length() < 170) return value;
        String s = rsaDecrypt(value, field.getPrivate());
        if (s == null) s = rsaDecrypt(value, envelope.getPrivate());
        if (s == null) s = rsaDecrypt(value, app.getPrivate());
        return s == null ? value : s;
    }

    /** The AES key string carried RSA-encrypted in SecretKey. */
    public String openSecretKey(String secretKey) {
        String k = rsaDecrypt(secretKey, envelope.getPrivate());
        if (k == null) k = rsaDecrypt(secretKey, field.getPrivate());
        return k;
    }

    private static Cipher aes(String mode, int op, String key) throws Exception {
        byte[] k = key.getBytes(StandardCharsets.UTF_8);
        Cipher c = Cipher.getInstance(mode);
        if (mode.equals(AES_CBC)) {
            c.init(op, new SecretKeySpec(k, "AES"), new IvParameterSpec(k, 0, 16));
        } else {
            c.init(op, new SecretKeySpec(k, "AES"));
        }
        return c;
    }

    public static String aesEncrypt(String text, String key, String mode) {
        try {
            return b64(aes(mode, Cipher.ENCRYPT_MODE, key).doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Returns {mode, plain text} for the first mode that yields JSON, or null. */
    public static String[] aesDecrypt(String data, String key) {
        for (String mode : new String[]{AES_ECB, AES_CBC}) {
            try {
                String s = new String(aes(mode, Cipher.DECRYPT_MODE, key).doFinal(unb64(data)), StandardCharsets.UTF_8).trim();
                if (s.startsWith("{") || s.startsWith("[")) return new String[]{mode, s};
            } catch (Exception ignored) {
                // not this mode
            }
        }
        return null;
    }
}
