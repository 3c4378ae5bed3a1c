/*
 * Exercises the repository against TestServer with no UI in the way. blockingFirst turns each call
 * into a synchronous result, so an error is thrown on the test thread. One test checks that a
 * refused JSON-RPC call surfaces as an ApiException carrying the envelope's code. The other logs
 * in, keeps the token in AppApplication, and makes an encrypted GetPatient call with it.
 */
package com.belvalin.android.mobilerenji.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.belvalin.android.mobilerenji.AppApplication;
import com.belvalin.android.mobilerenji.AppConstants;
import com.belvalin.android.mobilerenji.TestServer;
import com.belvalin.android.mobilerenji.data.api.exception.ApiException;
import com.belvalin.android.mobilerenji.data.entity.LoginTokenEntity;
import com.belvalin.android.mobilerenji.data.entity.VisitPersonsInfoBean;
import com.belvalin.android.mobilerenji.data.local.repository.AnalyticsTracker;
import com.belvalin.android.mobilerenji.util.EncryptedRequestBuilder;
import com.belvalin.android.mobilerenji.util.RsaUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {

    private final AppRepository repository = AppRepositoryImpl.getInstance();

    @Test
    public void jsonRpcRefusalCarriesTheEnvelopeCode() {
        TestServer.get();
        String phone = "13900002222";
        repository.sendSmsCode("RegisterAppUserSafe", phone).blockingFirst();
        try {
            // "000000" is not the code just sent, so registration must be refused; fail() runs
            // only if it goes through.
            repository.fetchRecord("Secret123", phone, "000000", "nick").blockingFirst();
            fail("a wrong SMS code registers");
        } catch (ApiException e) {
            // The code comes from the refusal envelope, not from an HTTP status.
            assertEquals(2, e.getCode());
        }
    }

    @Test
    public void encryptedCallAnswersForTheStoredToken() {
        TestServer.get();
        AppApplication app = AppApplication.getInstance();
        // The first seven arguments are RSA-encrypted, as the login screen sends them; the last
        // three go in plain text.
        LoginTokenEntity token = repository.login(RsaUtil.encrypt2("13800000001"), RsaUtil.encrypt2("0"),
                RsaUtil.encrypt2("0"), RsaUtil.encrypt2("2"), RsaUtil.encrypt2("device"), RsaUtil.encrypt2("info"),
                RsaUtil.encrypt2("Test1234"), "password", "r1", "r2").blockingFirst();
        app.setLoginToken(token);
        // The stored token must be readable back through AnalyticsTracker, which is where the
        // encrypted call looks for it.
        assertEquals(token.getAccess_token(), AnalyticsTracker.getLoginToken(app).getAccess_token());
        // User info has to be stored before its AppUId is read for the request below.
        app.setUserInfo(repository.getUserInfo2().blockingFirst());

        HashMap<String, Object> params = new HashMap<>();
        params.put("AppId", AppConstants.APP_ID);
        params.put("AppUId", app.getUserInfo().getAppUId());
        Map<String, Object> body = new HashMap<>();
        body.put("method", "GetPatient");
        // Only the params are encrypted; the method name stays plain in the outer body.
        body.put("params", EncryptedRequestBuilder.getInstance().buildEncryptedRequest(params));
        VisitPersonsInfoBean persons = repository.getVisitPersons(body).blockingFirst();
        assertEquals("张建国", persons.getList().get(0).getName());
    }
}
