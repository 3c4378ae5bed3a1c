/*
 * Robolectric tests that drive the account screens end to end against the HospitalServer stub:
 * logging in from the "my" tab, the login interceptor on a flagged route, a wrong password, the
 * privacy link, registration, password reset, token refresh at start-up, and deleting the account.
 * The static helpers build activities, find views by exact text, type into fields and click, and
 * wait through TestServer.await for results that arrive off the main thread. Every click first
 * goes through HostState.resetClicks so the app's debouncers do not swallow it. setUp clears the
 * stored token and user, because the repository would otherwise carry a login from one test into
 * the next.
 */
package com.belvalin.android.mobilerenji.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.belvalin.android.mobilerenji.AppApplication;
import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.TestServer;
import com.belvalin.android.mobilerenji.data.AppRepositoryImpl;
import com.belvalin.android.mobilerenji.data.entity.LoginTokenEntity;
import com.belvalin.android.mobilerenji.data.entity.UserInfo;
import com.belvalin.android.mobilerenji.data.local.repository.AnalyticsTracker;
import com.belvalin.android.mobilerenji.ui.account.AccountActivity;
import com.belvalin.android.mobilerenji.ui.account.login.LoginFragment;
import com.belvalin.android.mobilerenji.ui.account.modifypassword.ModifyPasswordFragment_1;
import com.belvalin.android.mobilerenji.ui.account.modifypassword.ModifyPasswordFragment_2;
import com.belvalin.android.mobilerenji.ui.account.register.RegisterFragment_1;
import com.belvalin.android.mobilerenji.ui.account.register.RegisterFragment_2;
import com.belvalin.android.mobilerenji.ui.main.HomeFragment;
import com.belvalin.android.mobilerenji.ui.main.MainActivity;
import com.belvalin.android.mobilerenji.ui.main.PersonalCenterFragment;
import com.belvalin.android.mobilerenji.ui.person.setting.LogoutAccountFragment;
import com.belvalin.android.mobilerenji.widget.MessageDialogFragment;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.belvalin.android.mobilerenji.interceptor.LoginInterceptor;
import com.belvalin.android.mobilerenji.ui.medicalservice.queryreport.QueryReportFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;

import cn.jpush.android.api.JPushInterface;
import stubs.server.HospitalServer;

@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * The account most tests log into; it is never registered in this class, while each test that
     * registers or deletes an account uses its own numbered phone so that no other test sees the
     * change.
     */
    static final String PHONE = "13800000001";
    static final String PASSWORD = "Test1234";

    /**
     * The stub server, read here for the SMS codes it has sent (lastSmsCode) so the tests can type
     * them back.
     */
    HospitalServer server;
    AppApplication app;

    @Before
    public void setUp() {
        server = TestServer.get();
        app = (AppApplication) RuntimeEnvironment.getApplication();
        // the repository keeps the user across tests of this JVM: each test begins signed out
        app.setLoginToken((LoginTokenEntity) null);
        app.setUserInfo((UserInfo) null);
    }

    // ---- helpers -------------------------------------------------------------------------------

    /** MainActivity with its home tabs, as it is once the signing check has passed. */
    static MainActivity startMain() {
        // setup() drives the activity through create, start and resume; the home fragment is then
        // shown by hand, and idling the looper commits that transaction before callers look in
        // contentFrame.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.showFragment(HomeFragment.newInstance());
        ShadowLooper.idleMainLooper();
        return main;
    }

    /** The "my" tab of a started MainActivity. */
    static PersonalCenterFragment myTab(MainActivity main) {
        Fragment home = main.getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        ((ViewPager) home.getView().findViewById(R.id.viewpager)).setCurrentItem(3);
        // Idling lets the pager create the page for item 3; the loop then picks the tab by type,
        // not by index, so a change in tab order ends in the "no my tab" AssertionError rather
        // than in a wrong cast.
        ShadowLooper.idleMainLooper();
        for (Fragment f : home.getChildFragmentManager().getFragments()) {
            if (f instanceof PersonalCenterFragment) return (PersonalCenterFragment) f;
        }
        throw new AssertionError("no my tab");
    }

    /**
     * Depth-first search in child order that returns the first TextView whose whole text equals
     * the argument, or null; callers dereference the result at once, so a missing label fails with
     * a NullPointerException.
     */
    static View findText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = findText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** The next screen the app starts; ARouter starts it after its interceptors ran on their own thread. */
    static Intent nextStarted() {
        // peek leaves the intent in place while waiting; get then removes it, so each call returns
        // the next start after the one returned before.
        TestServer.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static Fragment top(AccountActivity a) {
        // Pending fragment transactions are committed first, otherwise contentFrame can still hold
        // the previous screen.
        ShadowLooper.idleMainLooper();
        return a.getSupportFragmentManager().findFragmentById(R.id.contentFrame);
    }

    static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    static void click(View root, int id) {
        // Resetting before each click keeps a second quick click from being treated by the
        // debouncers as a repeat of the first.
        HostState.resetClicks();
        root.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The text of the message dialog a screen shows, once shown. */
    static String awaitMessage(Fragment f) {
        // Both conditions are needed: a dialog fragment can be found by its tag before its view
        // exists, and the text is read from that view.
        TestServer.await(() -> {
            Fragment d = f.getChildFragmentManager().findFragmentByTag(MessageDialogFragment.class.getSimpleName());
            return d != null && d.getView() != null;
        });
        // Looked up again because the waiting lambda returns only a boolean.
        Fragment d = f.getChildFragmentManager().findFragmentByTag(MessageDialogFragment.class.getSimpleName());
        return ((TextView) d.getView().findViewById(R.id.tv_content)).getText().toString();
    }

    static void confirmMessage(Fragment f) {
        Fragment d = f.getChildFragmentManager().findFragmentByTag(MessageDialogFragment.class.getSimpleName());
        click(d.getView(), R.id.btn_ok);
    }

    static AccountActivity startLogin() {
        // The explicit intent carries no extras.
        return Robolectric.buildActivity(AccountActivity.class, new Intent(RuntimeEnvironment.getApplication(), AccountActivity.class)).setup().get();
    }

    /** Logs in on the login screen and waits for the push-id binding that closes it. */
    AccountActivity logIn(String phone, String password) {
        AccountActivity account = startLogin();
        type(account.getWindow().getDecorView(), R.id.et_username, phone);
        type(account.getWindow().getDecorView(), R.id.et_password, password);
        click(account.getWindow().getDecorView(), R.id.btn_login);
        TestServer.await(account::isFinishing);
        return account;
    }

    /** The account as the server answers it now. */
    static UserInfo serverUser() {
        // blockingFirst blocks the test thread for the server's current answer, unlike
        // app.getUserInfo(), which holds what the app cached.
        return AppRepositoryImpl.getInstance().getUserInfo2().blockingFirst();
    }

    // ---- ACC-1, PUSH-2 ---------------------------------------------------------------------------

    @Test
    public void loginFromMyTabStoresUserAndBindsPushId() {
        // Initialised so that JPushInterface.getRegistrationID has an id to compare with the push
        // token the server stores at the end.
        JPushInterface.init(app);
        PersonalCenterFragment my = myTab(startMain());
        HostState.resetClicks();
        ((View) findText(my.getView(), "登录/注册").getParent()).performClick();
        // Robolectric only records the start; the activity is built from this recorded intent on
        // the next lines.
        Intent login = nextStarted();
        assertEquals(AccountActivity.class.getName(), login.getComponent().getClassName());

        AccountActivity account = Robolectric.buildActivity(AccountActivity.class, login).setup().get();
        View root = account.getWindow().getDecorView();
        View btn = account.findViewById(R.id.btn_login);
        // Ten digits, one short of PHONE's eleven: the button stays disabled with a valid password
        // and turns enabled once the full number is typed.
        type(root, R.id.et_username, "1380000000");
        type(root, R.id.et_password, PASSWORD);
        assertFalse(btn.isEnabled());
        type(root, R.id.et_username, PHONE);
        assertTrue(btn.isEnabled());
        HostState.resetClicks();
        btn.performClick();
        TestServer.await(account::isFinishing);
        assertEquals(PHONE, app.getUserInfo().getMobile());
        // The token the app holds must equal the one persisted through AnalyticsTracker.
        assertEquals(app.getLoginToken().getAccess_token(), AnalyticsTracker.getLoginToken(app).getAccess_token());
        // Shows the login also sent the device's registration id to the server.
        assertEquals(JPushInterface.getRegistrationID(app), serverUser().getPushToken());
    }

    @Test
    public void cardPickerWithNoUserOpensLogin() {
        // No one is logged in here, since setUp cleared the token and the user.
        MainActivity main = startMain();
        // what the home page's report button does
        main.switchFragmentByTag(HomeFragment.class.getSimpleName(), QueryReportFragment.newInstance());
        ShadowLooper.idleMainLooper();
        View page = main.getSupportFragmentManager().findFragmentById(R.id.contentFrame).getView();
        assertEquals("请先登录", ((TextView) page.findViewById(R.id.tv_info)).getText().toString());
        page.findViewById(R.id.rl_card).performClick();
        // With no user, tapping the card row starts the login screen instead of a card picker.
        assertEquals(AccountActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void routeFlaggedForLoginOpensLoginFirstAndStopsWhenLeftWithoutLogin() {
        // A one-element array lets the anonymous callback record its outcome; null means neither
        // onContinue nor onInterrupt has run.
        String[] outcome = {null};
        InterceptorCallback callback = new InterceptorCallback() {
            @Override
            public void onContinue(Postcard postcard) {
                outcome[0] = "continue";
            }

            @Override
            public void onInterrupt(Throwable exception) {
                outcome[0] = "interrupt";
            }
        };
        Postcard postcard = ARouter.getInstance().build("/message/message");
        postcard.setExtra(0x80000001);
        // With this extra set and no token, process starts the login screen and calls neither
        // callback yet.
        new LoginInterceptor().process(postcard, callback);
        Intent login = nextStarted();
        assertEquals(AccountActivity.class.getName(), login.getComponent().getClassName());
        assertNull(outcome[0]);
        // a rotation keeps the route waiting for the login
        org.robolectric.android.controller.ActivityController<AccountActivity> shown = Robolectric.buildActivity(AccountActivity.class, login).setup();
        // recreate destroys and rebuilds the activity as a rotation would; outcome staying null
        // shows the route is still waiting.
        shown.recreate();
        assertNull(outcome[0]);
        // Leaving the login screen without logging in is what finally interrupts the route.
        shown.pause().stop().destroy();
        assertEquals("interrupt", outcome[0]);

        // A token with access token "t" is set locally without the server; with a token present,
        // the same postcard continues at once.
        LoginTokenEntity token = new LoginTokenEntity();
        token.setAccess_token("t");
        app.setLoginToken(token);
        new LoginInterceptor().process(postcard, callback);
        assertEquals("continue", outcome[0]);
    }

    @Test
    public void wrongPasswordIsRefusedAndLeavesNoSession() {
        AccountActivity account = startLogin();
        View root = account.getWindow().getDecorView();
        type(root, R.id.et_username, PHONE);
        type(root, R.id.et_password, "Wrong999");
        click(root, R.id.btn_login);
        // The refusal is read from the message dialog on the login fragment that is on top.
        assertEquals("用户名或密码错误", awaitMessage(top(account)));
        assertNull(app.getLoginToken());
        assertNull(AnalyticsTracker.getLoginToken(app));
        // The login screen stays open after a refused login.
        assertFalse(account.isFinishing());
    }

    @Test
    public void privacyLinkOpensThePolicyPage() {
        AccountActivity account = startLogin();
        click(account.getWindow().getDecorView(), R.id.tv_policy);
        Fragment page = top(account);
        // Compared by simple name because the page class is not referenced in this test.
        assertEquals("WebPageFragment", page.getClass().getSimpleName());
        // The page title is passed in the fragment's arguments, so the bundle's string form must
        // contain it.
        assertTrue(page.getArguments().toString().contains("隐私政策"));
    }

    // ---- ACC-2 ---------------------------------------------------------------------------------

    /** Login screen → 注册 → agreement dialog → first step with the phone and its SMS code. */
    RegisterFragment_1 registerStepOne(AccountActivity account, String phone) {
        // Tapping register first shows an agreement dialog; step one appears only after its "同意"
        // button is pressed.
        click(account.getWindow().getDecorView(), R.id.tv_register);
        Dialog agreement = ShadowDialog.getLatestDialog();
        findText(agreement.getWindow().getDecorView(), "同意").performClick();
        RegisterFragment_1 one = (RegisterFragment_1) top(account);
        View v = one.getView();
        type(v, R.id.et_username, phone);
        click(v, R.id.tv_get_verification_code);
        // Waits for the server to have recorded a code and for the button to show its countdown;
        // during the countdown the button is not clickable.
        TestServer.await(() -> server.lastSmsCode(phone) != null
                && ((TextView) v.findViewById(R.id.tv_get_verification_code)).getText().toString().endsWith("s后可重发"));
        assertFalse(v.findViewById(R.id.tv_get_verification_code).isClickable());
        return one;
    }

    @Test
    public void registerWithSmsCodeThenBackToLoginAndLogIn() {
        String phone = "13911110001";
        AccountActivity account = startLogin();
        RegisterFragment_1 one = registerStepOne(account, phone);
        // The code is read back from the stub server, as a user would read it from the SMS.
        type(one.getView(), R.id.et_verification_code, server.lastSmsCode(phone));
        click(one.getView(), R.id.btn_next_step);

        RegisterFragment_2 two = (RegisterFragment_2) top(account);
        type(two.getView(), R.id.et_input_password, "Abcd1234");
        type(two.getView(), R.id.et_input_password_again, "Abcd1234");
        ((CheckBox) two.getView().findViewById(R.id.cb_registration_agreement)).setChecked(true);
        // The password is typed twice and the agreement box is checked, which the next test shows
        // register requires.
        click(two.getView(), R.id.btn_register);
        assertEquals("注册成功！", awaitMessage(two));
        confirmMessage(two);
        // Confirming the success message returns to the login screen.
        assertTrue(top(account) instanceof LoginFragment);

        logIn(phone, "Abcd1234");
        assertEquals(phone, app.getUserInfo().getMobile());
    }

    @Test
    public void registrationChecksPasswordRuleAgreementAndSmsCode() {
        String phone = "13911110002";
        AccountActivity account = startLogin();
        RegisterFragment_1 one = registerStepOne(account, phone);
        // Types whichever of two six-digit strings differs from the server's code; if the server
        // sent "000000", "111111" is typed. Step one still moves on, and the wrong code is only
        // reported when registering at the end.
        type(one.getView(), R.id.et_verification_code, "000000".equals(server.lastSmsCode(phone)) ? "111111" : "000000");
        click(one.getView(), R.id.btn_next_step);
        RegisterFragment_2 two = (RegisterFragment_2) top(account);
        View v = two.getView();
        // Each row is a password typed into both fields and the message expected for it: letters
        // only, seven characters, an underscore, then a valid password while the agreement box is
        // still unchecked.
        String[][] cases = {
                {"abcdefgh", "密码长度8-16位，至少包含数字/字母/字符两种组合"},
                {"Abc1234", "密码长度8-16位，至少包含数字/字母/字符两种组合"},
                {"Abcd_1234", "不能包含|和_及&"},
                {"Abcd1234", "您未同意服务协议"},
        };
        for (String[] c : cases) {
            type(v, R.id.et_input_password, c[0]);
            type(v, R.id.et_input_password_again, c[0]);
            click(v, R.id.btn_register);
            // The password is the assertion's message, so a failure names the case.
            assertEquals(c[0], c[1], awaitMessage(two));
        }
        ((CheckBox) v.findViewById(R.id.cb_registration_agreement)).setChecked(true);
        click(v, R.id.btn_register);
        // Waits for this exact text, not for any dialog, because the dialog left by the last case
        // can still be found under the same tag before the server answers.
        TestServer.await(() -> {
            Fragment d = two.getChildFragmentManager().findFragmentByTag(MessageDialogFragment.class.getSimpleName());
            return d != null && d.getView() != null
                    && "验证码错误".equals(((TextView) d.getView().findViewById(R.id.tv_content)).getText().toString());
        });
        // A refused code leaves the user on step two.
        assertTrue(top(account) instanceof RegisterFragment_2);
    }

    @Test
    public void serviceAgreementOpensFromTheSecondStep() {
        AccountActivity account = startLogin();
        // Step two is built straight from a phone and a code, skipping step one and the SMS.
        RegisterFragment_2 two = RegisterFragment_2.newInstance("13911110003", "123456");
        account.switchFragment(top(account), two);
        click(top(account).getView(), R.id.btn_service_agreement);
        assertEquals("ServiceAgreementFragment", top(account).getClass().getSimpleName());
        assertNotNull(top(account).getView());
    }

    // ---- ACC-3 ---------------------------------------------------------------------------------

    @Test
    public void resetForgottenPasswordWithSmsCode() {
        String phone = "13911110004";
        AppRepositoryImpl repo = AppRepositoryImpl.getInstance();
        // Registers the account through the repository with a fresh SMS code; blockingFirst waits
        // for each server answer, so the account exists before the screens are used.
        repo.sendSmsCode("RegisterAppUserSafe", phone).blockingFirst();
        repo.fetchRecord("Abcd1234", phone, server.lastSmsCode(phone), "").blockingFirst();

        AccountActivity account = startLogin();
        click(account.getWindow().getDecorView(), R.id.tv_forget_password);
        ModifyPasswordFragment_1 one = (ModifyPasswordFragment_1) top(account);
        type(one.getView(), R.id.et_username, phone);
        click(one.getView(), R.id.tv_get_verification_code);
        // Waits only for the code here, unlike registration, which also checks the countdown text.
        TestServer.await(() -> server.lastSmsCode(phone) != null);
        type(one.getView(), R.id.et_verification_code, server.lastSmsCode(phone));
        click(one.getView(), R.id.btn_next_step);
        ModifyPasswordFragment_2 two = (ModifyPasswordFragment_2) top(account);
        type(two.getView(), R.id.et_input_password, "Newpass99");
        type(two.getView(), R.id.et_input_password_again, "Newpass99");
        click(two.getView(), R.id.btn_done);
        assertEquals("找回密码成功！", awaitMessage(two));
        confirmMessage(two);
        // Confirming the success message returns to the login screen, where the new password is
        // then tried.
        assertTrue(top(account) instanceof LoginFragment);

        logIn(phone, "Newpass99");
        assertEquals(phone, app.getUserInfo().getMobile());
    }

    // ---- ACC-4 ---------------------------------------------------------------------------------

    /** What MainActivity.onCreate does behind the signing check: refresh the stored token. */
    static void refreshLoginToken(MainActivity main) throws Exception {
        // Reached by reflection because refreshLoginToken is not public; getDeclaredMethod throws
        // if it is renamed.
        Method m = MainActivity.class.getDeclaredMethod("refreshLoginToken");
        m.setAccessible(true);
        m.invoke(main);
    }

    @Test
    public void storedTokenIsRefreshedAtStartWithUserReloadedAndPushIdBound() throws Exception {
        JPushInterface.init(app);
        logIn(PHONE, PASSWORD);
        String stored = AnalyticsTracker.getLoginToken(app).getAccess_token();
        // The cached user is cleared so that the wait below can only pass once the refresh has
        // reloaded it.
        app.setUserInfo((UserInfo) null);

        MainActivity main = startMain();
        refreshLoginToken(main);
        TestServer.await(() -> app.getUserInfo() != null && PHONE.equals(app.getUserInfo().getMobile()));
        // The refresh replaced the access token and persisted the new one.
        assertNotEquals(stored, app.getLoginToken().getAccess_token());
        assertEquals(app.getLoginToken().getAccess_token(), AnalyticsTracker.getLoginToken(app).getAccess_token());
        String pushId = JPushInterface.getRegistrationID(app);
        // Waited for separately, because the push id can reach the server after the user has been
        // reloaded.
        TestServer.await(() -> pushId.equals(serverUser().getPushToken()));
    }

    @Test
    public void refusedRefreshToastsAndClearsTokenAndUser() throws Exception {
        logIn(PHONE, PASSWORD);
        LoginTokenEntity stale = AnalyticsTracker.getLoginToken(app);
        // The refresh token is replaced by one the server does not know, so the refresh at start
        // is refused.
        stale.setRefresh_token("no-longer-known");
        app.setLoginToken(stale);

        refreshLoginToken(startMain());
        TestServer.await(() -> "登录失效,请重新登录。".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(app.getLoginToken());
        assertNull(AnalyticsTracker.getLoginToken(app));
        // Either outcome counts as cleared: no user at all, or a user without an app uid.
        assertTrue(app.getUserInfo() == null || app.getUserInfo().getAppUId() == null);
    }

    // ---- ACC-5 ---------------------------------------------------------------------------------

    @Test
    public void deleteAccountFromMyTab() {
        // A phone of its own, so deleting the account does not touch PHONE, which other tests log
        // into.
        String phone = "13911110005";
        AppRepositoryImpl repo = AppRepositoryImpl.getInstance();
        repo.sendSmsCode("RegisterAppUserSafe", phone).blockingFirst();
        repo.fetchRecord("Abcd1234", phone, server.lastSmsCode(phone), "").blockingFirst();
        logIn(phone, "Abcd1234");

        MainActivity main = startMain();
        PersonalCenterFragment my = myTab(main);
        HostState.resetClicks();
        ((View) findText(my.getView(), "注销账号").getParent()).performClick();
        // The clicked row replaces the content frame with the account deletion page.
        ShadowLooper.idleMainLooper();
        Fragment page = main.getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        assertTrue(page instanceof LogoutAccountFragment);
        View v = page.getView();
        type(v, R.id.etPhoneNum, phone);
        click(v, R.id.tvGetCode);
        TestServer.await(() -> server.lastSmsCode(phone) != null);
        type(v, R.id.etCode, server.lastSmsCode(phone));
        click(v, R.id.btnSummit);
        // Waits for the deletion to clear the app's token; AnalyticsTracker must then report
        // logged out as well.
        TestServer.await(() -> app.getLoginToken() == null);
        assertFalse(AnalyticsTracker.isLoggedIn(app));
        AccountActivity again = startLogin();
        type(again.getWindow().getDecorView(), R.id.et_username, phone);
        type(again.getWindow().getDecorView(), R.id.et_password, "Abcd1234");
        click(again.getWindow().getDecorView(), R.id.btn_login);
        // The same phone and password are now refused, so the account is gone on the server.
        assertEquals("用户名或密码错误", awaitMessage(top(again)));
    }
}
