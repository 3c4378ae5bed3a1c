/*
 * Exercises the visit-person, card and real-name screens the way a user reaches them, from the
 * "my" tab of the home screen. openFromMyTab builds MainActivity, switches the pager to the "my"
 * page, clicks the row bearing the given label and returns the intent that click starts. Each test
 * builds the target activity from that intent and moves through the fragments in contentFrame
 * using top(), click() and goBack(). Server answers arrive on other threads, so checks wait with
 * TestServer.await. crashOnMain catches answers that land after a screen has closed.
 * HealthCardTest reuses login and awaitToast.
 */
package com.belvalin.android.mobilerenji.person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.TestServer;
import com.belvalin.android.mobilerenji.data.AppRepositoryImpl;
import com.belvalin.android.mobilerenji.ui.main.HomeFragment;
import com.belvalin.android.mobilerenji.ui.main.MainActivity;
import com.belvalin.android.mobilerenji.ui.main.PersonalCenterFragment;
import com.belvalin.android.mobilerenji.ui.person.visitpersonmanager.VisitPersonManageActivity;

import android.graphics.drawable.BitmapDrawable;
import android.widget.EditText;
import android.widget.ImageView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.belvalin.android.mobilerenji.ui.base.BaseActivity;
import com.belvalin.android.mobilerenji.ui.person.verified.VerifiedActivity;
import com.belvalin.android.mobilerenji.ui.person.verified.VerifiedWayFragment;
import com.belvalin.android.mobilerenji.ui.person.visitpersonmanager.AddVisitPersonFragment;
import com.belvalin.android.mobilerenji.ui.person.visitpersonmanager.VisitPersonInfoDetailFragment;
import com.belvalin.android.mobilerenji.ui.person.visitpersonmanager.visitpersoncard.ApplicationEleCardFragment;
import com.belvalin.android.mobilerenji.ui.person.visitpersonmanager.visitpersoncard.BindVisitPersonCardFragment;
import com.belvalin.android.mobilerenji.ui.person.visitpersonmanager.visitpersoncard.CardDetailQrFragment;
import com.belvalin.android.mobilerenji.ui.person.visitpersonmanager.visitpersoncard.VisitPersonCardListFragment;
import com.belvalin.android.mobilerenji.widget.MessageDialogFragment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class VisitPersonTest {

    /** Signs in through the app's repository, as LoginFragment does. */
    static void login(String phone) {
        TestServer.logIn(phone);
    }

    /** The "my" tab of the app's home, and a click on one of its entries; returns the screen it opens. */
    static Intent openFromMyTab(String entry) {
        // HomeFragment is shown explicitly, and the looper is idled so that its pager and page
        // fragments exist before the tab switch.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.showFragment(HomeFragment.newInstance());
        ShadowLooper.idleMainLooper();
        ((ViewPager) main.findViewById(R.id.viewpager)).setCurrentItem(3, false);
        ShadowLooper.idleMainLooper();
        Fragment my = null;
        // The pages live in the home fragment's child fragment manager, not the activity's. If
        // several PersonalCenterFragments were present, the last one found would be used.
        for (Fragment f : main.getSupportFragmentManager().findFragmentById(R.id.contentFrame).getChildFragmentManager().getFragments()) {
            if (f instanceof PersonalCenterFragment) my = f;
        }
        assertNotNull(my);
        // The label's parent is the clickable row. If no TextView carries the label, find returns
        // null and getParent throws.
        View row = (View) find(my.getView(), entry).getParent();
        try {
            Thread.sleep(600); // the rows' click filter drops a click within 500 ms of the last
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        row.performClick();
        // peek leaves the started intent queued, so the getNextStartedActivity call below both
        // returns it and consumes it.
        TestServer.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Performs a depth-first, pre-order search and returns the first TextView whose text matches,
     * or null. contentEquals compares characters, so a spanned text with the same characters
     * matches too.
     */
    static TextView find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = find(((ViewGroup) v).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** The visit-person screen the "my" tab opens, its list loaded. */
    static VisitPersonManageActivity visitPersons() {
        // The row label selects the screen; the assertion below fails early if the row opens a
        // different one.
        Intent intent = openFromMyTab("就诊人管理");
        assertEquals(VisitPersonManageActivity.class.getName(), intent.getComponent().getClassName());
        VisitPersonManageActivity activity = Robolectric.buildActivity(VisitPersonManageActivity.class, intent).setup().get();
        return activity;
    }

    /**
     * The view must have an rl_list RecyclerView. An adapter being set is the sign that the list
     * data has arrived. The later layout pass at 720×1280 creates the row children that tests
     * reach by index.
     */
    static RecyclerView list(Fragment f) {
        RecyclerView list = f.getView().findViewById(R.id.rl_list);
        TestServer.await(() -> list.getAdapter() != null);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        return list;
    }

    static Fragment top(BaseActivity activity) {
        // Idling first lets pending fragment transactions commit, so the fragment returned is the
        // one now shown.
        ShadowLooper.idleMainLooper();
        return activity.getSupportFragmentManager().findFragmentById(R.id.contentFrame);
    }

    static void type(Fragment f, int id, String text) {
        ((EditText) f.getView().findViewById(id)).setText(text);
    }

    /**
     * Idling after the click runs what the click posted, such as a fragment change or a toast,
     * before the next step reads it.
     */
    static void click(Fragment f, int id) {
        f.getView().findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    static void awaitToast(String text) {
        TestServer.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * The dialog is added to the fragment's child manager, tagged with the class's simple name.
     * The result is the dialog's texts joined by texts().
     */
    static String messageOf(Fragment f) {
        TestServer.await(() -> f.getChildFragmentManager().findFragmentByTag(MessageDialogFragment.class.getSimpleName()) != null);
        return texts(f.getChildFragmentManager().findFragmentByTag(MessageDialogFragment.class.getSimpleName()).getView());
    }

    /**
     * Works in pre-order: each TextView's text, buttons included, is followed by '|'. Callers can
     * therefore use contains to test for a message anywhere in the dialog.
     */
    static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        if (v instanceof TextView) sb.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return sb.toString();
    }

    /** What the answers still on their way throw on the main thread, if anything. */
    static Throwable crashOnMain() throws InterruptedException {
        // A one-element array lets the lambda store the error; only the last error delivered is
        // kept.
        Throwable[] crash = new Throwable[1];
        // Errors that RxJava cannot deliver to a subscriber go to this handler instead of being
        // thrown on the thread where they occur.
        io.reactivex.plugins.RxJavaPlugins.setErrorHandler(e -> crash[0] = e);
        // The real-time sleep lets answers still in flight on background threads arrive; idling
        // then runs what they posted to the main thread.
        Thread.sleep(500);
        ShadowLooper.idleMainLooper();
        // Resetting the handler to null restores RxJava's default handling for later tests.
        io.reactivex.plugins.RxJavaPlugins.setErrorHandler(null);
        return crash[0];
    }

    static void confirm() {
        // The most recent dialog must be a MaterialDialog, or the cast fails.
        MaterialDialog d = (MaterialDialog) ShadowDialog.getLatestDialog();
        d.getActionButton(DialogAction.POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void myTabOpensTheVisitPersonList() {
        login("13800000001");
        VisitPersonManageActivity activity = visitPersons();
        RecyclerView list = list(top(activity));
        // This account holds at least two visit persons on the server.
        assertTrue(list.getAdapter().getItemCount() >= 2);
        assertEquals("张建国", ((TextView) list.getChildAt(0).findViewById(R.id.tvName)).getText().toString());
        // 2 of the server's MaxNum 5: more can be added
        assertEquals(View.VISIBLE, top(activity).getView().findViewById(R.id.cl_add_person).getVisibility());
    }

    @Test
    public void visitPersonAddedCheckedAndDeleted() {
        login("13800000002");
        VisitPersonManageActivity activity = visitPersons();
        // The count before adding gives both the new row's index and the expected count
        // afterwards.
        int before = list(top(activity)).getAdapter().getItemCount();
        click(top(activity), R.id.cl_add_person);
        Fragment add = top(activity);
        assertTrue(add instanceof AddVisitPersonFragment);
        // a name the hospital's record of this id card does not bear
        type(add, R.id.etName, "赵海");
        type(add, R.id.etIdCard, "110101198001011232");
        click(add, R.id.btn_submit);
        awaitToast("添加就诊人成功");

        // The screen is opened again from the "my" tab so that its list is fetched anew and
        // includes the added person.
        activity = visitPersons();
        Fragment listScreen = top(activity);
        RecyclerView list = list(listScreen);
        // With before = 2, the new person is the third row at index 2, which is why
        // getChildAt(before) is used.
        assertEquals(before + 1, list.getAdapter().getItemCount());
        // The current adapter is kept so that the reload after going back can be recognised by a
        // new adapter instance.
        RecyclerView.Adapter<?> shown = list.getAdapter();
        list.getChildAt(before).findViewById(R.id.cl_info).performClick();
        Fragment detail = top(activity);
        assertTrue(detail instanceof VisitPersonInfoDetailFragment);
        assertEquals("赵海", ((TextView) detail.getView().findViewById(R.id.tvName)).getText().toString());
        // not real-name checked: asked to, and the hospital's record refuses it
        TestServer.await(() -> detail.getChildFragmentManager().findFragmentByTag(MessageDialogFragment.class.getSimpleName()) != null);
        // Confirms the verification prompt; the server then refuses because the name does not
        // match its record of this id card.
        click(detail.getChildFragmentManager().findFragmentByTag(MessageDialogFragment.class.getSimpleName()), R.id.btn_ok);
        awaitToast("姓名与身份证不符");
        activity.goBack();
        RecyclerView rows = list;
        // Going back shows the list fragment again, which reloads. The await waits for an adapter
        // other than the saved one before rows are read.
        TestServer.await(() -> rows.getAdapter() != shown);
        // Lays out the reloaded rows before the delete button is reached by index.
        list = list(listScreen);
        list.getChildAt(before).findViewById(R.id.iv_delete).performClick();
        // Confirms the delete dialog; the success message then appears in a message dialog on the
        // list fragment.
        confirm();
        assertTrue(messageOf(listScreen).contains("就诊人删除成功"));
        assertEquals(before, list.getAdapter().getItemCount());
    }

    @Test
    public void idCardCheckAndGuardianOfAChild() {
        login("13800000001");
        VisitPersonManageActivity activity = visitPersons();
        list(top(activity));
        click(top(activity), R.id.cl_add_person);
        Fragment add = top(activity);
        type(add, R.id.etName, "张小宝");
        // a wrong check digit: the code's own check refuses it
        type(add, R.id.etIdCard, "110101199003071234");
        click(add, R.id.btn_submit);
        // No wait is needed: the refusal toast comes on the main thread within the click.
        assertEquals("身份证输入有误", ShadowToast.getTextOfLatestToast());
        // a child of 14 or under, 提交 within the 2 s before the guardian fields come: the guardian is asked for
        type(add, R.id.etIdCard, "310115201506010024");
        click(add, R.id.btn_submit);
        assertEquals("请选择监护关系", ShadowToast.getTextOfLatestToast());
        // the guardian fields, filled with the account holder's name and id card
        ShadowLooper.idleMainLooper(2100, TimeUnit.MILLISECONDS);
        assertEquals(View.VISIBLE, add.getView().findViewById(R.id.ll_guarder).getVisibility());
        assertEquals("张建国", ((TextView) add.getView().findViewById(R.id.tv_guarder_name)).getText().toString());
        // The guardian's id card equals the account holder's, as shown on the real-name screen in
        // another test.
        assertEquals("110101198001011232", ((TextView) add.getView().findViewById(R.id.tv_guardian_card_num)).getText().toString());
    }

    @Test
    public void cardsOfAVisitPersonQrAndBind() throws Exception {
        login("13800000001");
        VisitPersonManageActivity activity = visitPersons();
        list(top(activity)).getChildAt(0).findViewById(R.id.cl_visit_card).performClick();
        Fragment cards = top(activity);
        assertTrue(cards instanceof VisitPersonCardListFragment);
        RecyclerView cardList = list(cards);
        assertTrue(cardList.getAdapter().getItemCount() >= 1);
        // left before the QR code's answer comes: the answer touches no view of the closed screen
        cardList.getChildAt(0).findViewById(R.id.cl_info).performClick();
        // Executing pending transactions shows the QR fragment without idling the looper, so its
        // request has not been answered when the fragment is closed.
        activity.getSupportFragmentManager().executePendingTransactions();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.contentFrame) instanceof CardDetailQrFragment);
        activity.goBack();
        // No error may reach RxJava's handler while the late answer is delivered to the closed
        // fragment.
        assertNull(crashOnMain());
        cardList = list(top(activity));
        cardList.getChildAt(0).findViewById(R.id.cl_info).performClick();
        Fragment qr = top(activity);
        assertTrue(qr instanceof CardDetailQrFragment);
        ImageView image = qr.getView().findViewById(R.id.iv_qr);
        // The QR bitmap arrives with the server's answer, so the test waits for it before reading
        // the card number.
        TestServer.await(() -> image.getDrawable() instanceof BitmapDrawable);
        assertEquals("A0010001", ((TextView) qr.getView().findViewById(R.id.tv_card_num)).getText().toString());

        activity.goBack();
        // The first click opens the add-card choices, and btnBindCard on that screen opens the
        // bind form.
        click(top(activity), R.id.cl_add_person_card);
        click(top(activity), R.id.btnBindCard);
        Fragment bind = top(activity);
        assertTrue(bind instanceof BindVisitPersonCardFragment);
        type(bind, R.id.etPhoneNum, "13800000001");
        click(bind, R.id.tvGetCode);
        // The await waits for both the server's recorded code and the countdown label, so the code
        // request has completed before the code is typed.
        TestServer.await(() -> TestServer.get().lastSmsCode("13800000001") != null
                && ((TextView) bind.getView().findViewById(R.id.tvGetCode)).getText().toString().endsWith("s后可重发"));
        type(bind, R.id.etVerCode, TestServer.get().lastSmsCode("13800000001"));
        type(bind, R.id.etCardNum, "A0010077");
        click(bind, R.id.btnSure);
        awaitToast("绑定就诊卡成功");
    }

    @Test
    public void electronicCardAppliedForFromTheAddCardChoices() {
        login("13800000001");
        VisitPersonManageActivity activity = visitPersons();
        list(top(activity)).getChildAt(0).findViewById(R.id.cl_visit_card).performClick();
        click(top(activity), R.id.cl_add_person_card);
        click(top(activity), R.id.btnApplyCard);
        Fragment ele = top(activity);
        assertTrue(ele instanceof ApplicationEleCardFragment);
        type(ele, R.id.et_phone_number, "13800000001");
        click(ele, R.id.tv_get_verification_code);
        // The countdown label appears once the code request has completed, so the server's code
        // can be read right after.
        TestServer.await(() -> ((TextView) ele.getView().findViewById(R.id.tv_get_verification_code)).getText().toString().endsWith("s后可重发"));
        type(ele, R.id.et_verification_code, TestServer.get().lastSmsCode("13800000001"));
        click(ele, R.id.btn_sure);
        awaitToast("申请电子就怎卡成功");
    }

    @Test
    public void myTabShowsTheAccountsRealName() {
        login("13800000001");
        Intent intent = openFromMyTab("实名认证");
        assertEquals(VerifiedActivity.class.getName(), intent.getComponent().getClassName());
        VerifiedActivity activity = Robolectric.buildActivity(VerifiedActivity.class, intent).setup().get();
        Fragment info = top(activity);
        // The account's real-name details appear as they are held for it on the server.
        assertEquals("110101198001011232", ((TextView) info.getView().findViewById(R.id.tv_id_card)).getText().toString());
        assertEquals("张建国", ((TextView) info.getView().findViewById(R.id.tvName)).getText().toString());
        assertEquals("男", ((TextView) info.getView().findViewById(R.id.tv_sex)).getText().toString());
    }

    @Test
    public void unverifiedAccountIsLedToRealNameVerification() throws Exception {
        TestServer.get();
        AppRepositoryImpl repo = AppRepositoryImpl.getInstance();
        String phone = "13900000077";
        // These calls register a fresh account that has not been verified, using the same steps as
        // HealthCardTest.
        repo.sendSmsCode("RegisterAppUserSafe", phone).blockingFirst();
        repo.fetchRecord("Test1234", phone, TestServer.get().lastSmsCode(phone), "").blockingFirst();
        login(phone);
        // its visit persons: no list, the verify dialog
        Fragment persons = top(visitPersons());
        assertTrue(ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        assertNull(((RecyclerView) persons.getView().findViewById(R.id.rl_list)).getAdapter());

        VerifiedActivity activity = Robolectric.buildActivity(VerifiedActivity.class, openFromMyTab("实名认证")).setup().get();
        // An unverified account shows the "unverified" text where the id card number would be.
        assertEquals("未实名", ((TextView) top(activity).getView().findViewById(R.id.tv_id_card)).getText().toString());
        // Confirming the latest dialog moves the screen on to the choice of verification way.
        confirm();
        Fragment way = top(activity);
        assertTrue(way instanceof VerifiedWayFragment);
        type(way, R.id.etName, "钱多多");
        type(way, R.id.etIdCard, "110101199003071233");
        // by phone: the number is asked for
        click(way, R.id.ll_phone_num);
        click(way, R.id.bt_Summit);
        assertEquals("手机号码不能为空", ShadowToast.getTextOfLatestToast());
        // by id card
        click(way, R.id.ll_id_card);
        click(way, R.id.bt_Summit);
        // Choosing the id card way succeeds with the name and id card typed above.
        assertTrue(messageOf(way).contains("实名认证成功"));
        // submitted again and left before the answer comes: nothing is shown on the closed screen
        way.getView().findViewById(R.id.bt_Summit).performClick();
        activity.goBack();
        // The fragment is detached by going back before the second submit's answer arrives.
        // crashOnMain then checks that delivering that answer raises nothing.
        assertFalse(way.isAdded());
        assertNull(crashOnMain());
    }
}
