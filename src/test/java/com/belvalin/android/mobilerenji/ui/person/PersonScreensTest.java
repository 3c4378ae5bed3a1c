/*
 * Checks four personal screens, each built directly with Robolectric and, except for the reminders
 * screen, signed in first through PersonCentreTest.logIn. Data loads asynchronously from
 * TestServer, so each test waits for a visible sign of loading before acting. The private find
 * helper locates views by class where no ID is used, and PersonCentreTest.layOut makes lists
 * create their rows. setUp follows PersonCentreTest, resetting the click guard and ARouter context
 * and signing out.
 */
package com.belvalin.android.mobilerenji.ui.person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belvalin.android.mobilerenji.AppApplication;
import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.TestServer;
import com.belvalin.android.mobilerenji.data.entity.LoginTokenEntity;
import com.belvalin.android.mobilerenji.data.entity.UserInfo;
import com.belvalin.android.mobilerenji.ui.medicalservice.appointment.block.SelectMedicalCardBlock;
import com.belvalin.android.mobilerenji.ui.person.advicefeedback.AdviceFeedbackActivity;
import com.belvalin.android.mobilerenji.ui.person.mymedicalrecords.MedicalRecordDetailFragment;
import com.belvalin.android.mobilerenji.ui.person.mymedicalrecords.MyMedicalRecordsActivity;
import com.belvalin.android.mobilerenji.ui.person.oubreakliability.OutLiabilityActivity;
import com.belvalin.android.mobilerenji.ui.person.portal.AddressActivity;
import com.belvalin.android.mobilerenji.widget.CardItemForSelect;
import com.belvalin.android.mobilerenji.widget.MessageDialogFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * P-6 medical records, P-7 address record, P-8 advice and feedback, P-9 visit reminders: each screen
 * started directly (nothing but the "my" tab opens them).
 */
@RunWith(RobolectricTestRunner.class)
public class PersonScreensTest {

    @Before
    public void setUp() {
        TestServer.get();
        PersonCentreTest.clearClickGuardAndRouteFromThisApp();
        AppApplication.getInstance().setLoginToken((LoginTokenEntity) null);
        AppApplication.getInstance().setUserInfo((UserInfo) null);
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return (T) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void medicalRecordOfTheSelectedCardIsShown() throws Exception {
        PersonCentreTest.logIn("13800000001");
        MyMedicalRecordsActivity activity = Robolectric.buildActivity(MyMedicalRecordsActivity.class).setup().get();
        View list = activity.getSupportFragmentManager().findFragmentById(R.id.contentFrame).getView();
        SelectMedicalCardBlock cards = find(list, SelectMedicalCardBlock.class);
        // Waits until the card block has loaded a card with an ID card before the categories are
        // used.
        TestServer.await(cards::hasIdCard);
        // The first RecyclerView under the list fragment is the category list.
        RecyclerView categories = find(list, RecyclerView.class);
        PersonCentreTest.layOut(categories);
        // the header (card block) is row 0; the first category follows
        categories.getChildAt(1).findViewById(R.id.rl_item).performClick();
        // Idling commits the fragment replacement, so contentFrame now holds the detail fragment.
        ShadowLooper.idleMainLooper();
        Fragment detail = activity.getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        assertTrue(detail instanceof MedicalRecordDetailFragment);
        WebView page = find(detail.getView(), WebView.class);
        // The shadow records the last loadDataWithBaseURL call, which stays null until the record
        // has been fetched and rendered.
        TestServer.await(() -> shadowOf(page).getLastLoadDataWithBaseURL() != null);
        // the card's record of the first category (入院记录), as HTML
        String html = shadowOf(page).getLastLoadDataWithBaseURL().data;
        // Passing html as the message prints the whole page when the check fails.
        assertTrue(html, html.contains("<h3>入院记录</h3>") && html.contains("<b>主诉：</b>反复胸闷一月"));
    }

    @Test
    public void addressNeedsTheCurrentPlaceThenSavesThePickedDistricts() throws Exception {
        PersonCentreTest.logIn("13800000001");
        AddressActivity activity = Robolectric.buildActivity(AddressActivity.class).setup().get();
        EditText detail = activity.findViewById(R.id.etCurrentDetail);
        View save = activity.findViewById(R.id.btnSave);
        SelectMedicalCardBlock cards = activity.findViewById(R.id.selectCard);
        // The card must be known before the address request for it can return.
        TestServer.await(cards::hasIdCard);
        // the district table is fetched and stored, then the card's address comes back
        TestServer.await(() -> activity.findViewById(R.id.content).getVisibility() == View.VISIBLE);
        // the answer only closes the progress dialog; the screen stays
        assertFalse(activity.isFinishing());
        // Only the street detail is filled and no district is picked, so saving opens a message
        // dialog and does not send anything.
        detail.setText("幸福路1号");
        save.performClick();
        ShadowLooper.idleMainLooper();
        // The dialog is looked up by the tag equal to its class's simple name.
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag(MessageDialogFragment.class.getSimpleName()) != null);

        // pick province, city and county in the district picker
        activity.findViewById(R.id.btnCurrentPlace).performClick();
        // The district picker is the most recent popup window opened in the application.
        PopupWindow picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView rows = picker.getContentView().findViewById(R.id.recyclerView);
        // Province, city and county are picked one level at a time. Each level's rows load
        // asynchronously, so each pass waits, lays out, taps the first row and idles.
        for (int level = 0; level < 3; level++) {
            TestServer.await(() -> rows.getAdapter().getItemCount() > 0);
            PersonCentreTest.layOut(rows);
            rows.getChildAt(0).performClick();
            ShadowLooper.idleMainLooper();
        }
        // flatCode joins the three picked codes, each followed by a bar: province 110000, city
        // 110100 and county 110101 give 110000|110100|110101|.
        assertEquals("110000|110100|110101|", ((CardItemForSelect) activity.findViewById(R.id.btnCurrentPlace)).getPlace().flatCode());
        save.performClick();
        // With both district and detail set, saving reaches the server, and its success toast is
        // awaited.
        TestServer.await(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));

        // the saved record comes back, its districts and its detail
        AddressActivity again = Robolectric.buildActivity(AddressActivity.class).setup().get();
        // A fresh activity loads the saved record, so its detail field must come back with the
        // saved street.
        EditText detailAgain = again.findViewById(R.id.etCurrentDetail);
        TestServer.await(() -> "幸福路1号".equals(detailAgain.getText().toString()));
    }

    @Test
    public void feedbackNeedsTenCharactersThenIsSubmitted() throws Exception {
        PersonCentreTest.logIn("13800000001");
        AdviceFeedbackActivity activity = Robolectric.buildActivity(AdviceFeedbackActivity.class).setup().get();
        EditText content = activity.findViewById(R.id.etContent);
        // This text is 6 characters, below the 10-character minimum, so no request is made and a
        // toast appears.
        content.setText("挂号页面太慢");
        activity.findViewById(R.id.btnSummit).performClick();
        assertEquals("留言内容不能小于十个字", ShadowToast.getTextOfLatestToast());
        // This text is 16 characters, enough to pass the length check.
        content.setText("挂号页面打开太慢了，希望改进一下");
        ((EditText) activity.findViewById(R.id.etContactWay)).setText("13800000001");
        activity.findViewById(R.id.btnSummit).performClick();
        TestServer.await(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        // The screen closes after a successful submission.
        assertTrue(activity.isFinishing());
        java.util.List<java.util.Map<String, Object>> sent = TestServer.get().suggestions();
        // The newest suggestion is the last in the list, and its Contact is the contact-way field.
        assertEquals("13800000001", sent.get(sent.size() - 1).get("Contact"));
    }

    @Test
    public void visitRemindersShowAnEmptyList() {
        // No sign-in is needed; the screen shows its title row and an empty list.
        OutLiabilityActivity activity = Robolectric.buildActivity(OutLiabilityActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_detail);
        assertTrue(PersonCentreTest.row(activity.findViewById(R.id.contentFrame), "预约就诊提醒") != null);
        assertEquals(0, list.getAdapter().getItemCount());
    }
}
