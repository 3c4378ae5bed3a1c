package com.belvalin.android.mobilerenji;

import com.belvalin.android.mobilerenji.data.remote.ServerConfig;

import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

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

    /**
     * Runs the main looper's due tasks until done holds (the app's calls answer on background threads
     * and come back to the main thread), for at most 10 s; the looper's clock does not move.
     */
    public static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
