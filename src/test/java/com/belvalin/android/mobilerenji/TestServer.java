package com.belvalin.android.mobilerenji;

import com.belvalin.android.mobilerenji.data.AppRepository;
import com.belvalin.android.mobilerenji.data.AppRepositoryImpl;
import com.belvalin.android.mobilerenji.data.entity.LoginTokenEntity;
import com.belvalin.android.mobilerenji.data.remote.ServerConfig;
import com.belvalin.android.mobilerenji.util.RsaUtil;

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

    /** Signs in with the stand-in's test password through the app's repository, as LoginFragment does. */
    public static void logIn(String phone) {
        AppRepository repository = AppRepositoryImpl.getInstance();
        LoginTokenEntity token = repository.login(RsaUtil.encrypt2(phone), RsaUtil.encrypt2("0"), RsaUtil.encrypt2("0"),
                RsaUtil.encrypt2("2"), RsaUtil.encrypt2("device"), RsaUtil.encrypt2("test"), RsaUtil.encrypt2("Test1234"),
                "password", "abcdefghijabcdefghijabcdefghij12", "abcdefghijabcdefghijabcdefghij34").blockingFirst();
        AppApplication.getInstance().setLoginToken(token);
        AppApplication.getInstance().setUserInfo(repository.getUserInfo2().blockingFirst());
    }
}
