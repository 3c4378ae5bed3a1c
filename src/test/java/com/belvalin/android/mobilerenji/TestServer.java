package com.belvalin.android.mobilerenji;

import com.belvalin.android.mobilerenji.data.remote.ServerConfig;

import stubs.server.HospitalServer;

/**
 * Starts the stand-in hospital server once for the test JVM and points the app's settings at it.
 */
public final class TestServer {

    private static HospitalServer server;

    private TestServer() {
    }

    public static synchronized HospitalServer get() {
        if (server == null) {
            server = HospitalServer.start();
            System.setProperty(ServerConfig.PROPERTY_BASE_URL, server.baseUrl());
            System.setProperty(ServerConfig.PROPERTY_RSA_PUBLIC_KEY, server.envelopePublicKey());
            System.setProperty(ServerConfig.PROPERTY_RSA_PUBLIC_KEY_ALT, server.fieldPublicKey());
            System.setProperty(ServerConfig.PROPERTY_APP_RSA_PRIVATE_KEY, server.appPrivateKey());
        }
        return server;
    }
}
