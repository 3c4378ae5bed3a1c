package com.belvalin.android.mobilerenji.data.remote;

/**
 * Where the hospital server is and which RSA public keys the app encrypts for. Each value can be
 * set as a system property; without one the value written in the app is used.
 * <ul>
 * <li>{@code mobilerenji.server.url}: base URL of the API, ending in "/"</li>
 * <li>{@code mobilerenji.server.rsaPublicKey}: key for the AES session key (SecretKey)</li>
 * <li>{@code mobilerenji.server.rsaPublicKeyAlt}: key for single encrypted fields</li>
 * <li>{@code mobilerenji.app.rsaPrivateKey}: the app's own key, for fields the server encrypts to it</li>
 * </ul>
 */
public final class ServerConfig {

    public static final String DEFAULT_BASE_URL = "https://api.example/api/";

    public static final String PROPERTY_BASE_URL = "mobilerenji.server.url";
    public static final String PROPERTY_RSA_PUBLIC_KEY = "mobilerenji.server.rsaPublicKey";
    public static final String PROPERTY_RSA_PUBLIC_KEY_ALT = "mobilerenji.server.rsaPublicKeyAlt";
    public static final String PROPERTY_APP_RSA_PRIVATE_KEY = "mobilerenji.app.rsaPrivateKey";

    private ServerConfig() {
    }

    public static String getBaseUrl() {
        return System.getProperty(PROPERTY_BASE_URL, DEFAULT_BASE_URL);
    }

    /**
     * The configured key for the AES session key, or defaultKey when none is set.
     */
    public static String getRsaPublicKey(String defaultKey) {
        return System.getProperty(PROPERTY_RSA_PUBLIC_KEY, defaultKey);
    }

    /**
     * The configured key for single fields, or defaultKey when none is set.
     */
    public static String getRsaPublicKeyAlt(String defaultKey) {
        return System.getProperty(PROPERTY_RSA_PUBLIC_KEY_ALT, defaultKey);
    }

    /**
     * The configured private key of the app, or defaultKey when none is set.
     */
    public static String getAppRsaPrivateKey(String defaultKey) {
        return System.getProperty(PROPERTY_APP_RSA_PRIVATE_KEY, defaultKey);
    }
}
