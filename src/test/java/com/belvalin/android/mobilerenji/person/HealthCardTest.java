/*
 * Drives the older health-card screens by building each activity directly with Robolectric. The
 * first test binds a card using an SMS code that TestServer records. It then finds that card in
 * the list, opens its QR and edit screens from the intents they start, edits the card and unbinds
 * it. The second test registers a fresh account with no cards and expects the bind hint. Each
 * screen reads state that TestServer keeps, so the bind must finish before the list is built.
 * pause() spaces clicks apart because the rows drop rapid repeats.
 */
package com.belvalin.android.mobilerenji.person;

import static com.belvalin.android.mobilerenji.person.VisitPersonTest.awaitToast;
import static com.belvalin.android.mobilerenji.person.VisitPersonTest.login;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.TestServer;
import com.belvalin.android.mobilerenji.data.AppRepositoryImpl;
import com.belvalin.android.mobilerenji.ui.person.healthcard.AddHealthCardActivity;
import com.belvalin.android.mobilerenji.ui.person.healthcard.CardListFragment;
import com.belvalin.android.mobilerenji.ui.person.healthcard.EditHealthCardActivity;
import com.belvalin.android.mobilerenji.ui.person.healthcard.HealthCardListActivity;
import com.belvalin.android.mobilerenji.ui.person.healthcard.NoBindingCardFragment;
import com.belvalin.android.mobilerenji.ui.person.healthcard.ShowQRCodeActivity;
import com.belvalin.android.mobilerenji.widget.CardItemForSelect;
import com.belvalin.android.mobilerenji.widget.CardItemView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The older health-card screens, started directly (P-5). */
@RunWith(RobolectricTestRunner.class)
public class HealthCardTest {

    /**
     * The helper waits until CardListFragment occupies contentFrame, because that fragment is only
     * added once the card data has arrived.
     */
    static RecyclerView cards(HealthCardListActivity activity) {
        TestServer.await(() -> activity.getSupportFragmentManager().findFragmentById(R.id.contentFrame) instanceof CardListFragment);
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        // Without this explicit measure and layout pass at 720×1280, the RecyclerView has no
        // laid-out rows for getChildAt to return.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        return list;
    }

    /**
     * The helper sleeps in real time, and an interruption becomes an AssertionError so the test
     * fails instead of clicking too early.
     */
    static void pause() {
        try {
            Thread.sleep(600); // the rows' click filter drops a click within 500 ms of the last
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The id must belong to a CardItemView or the cast fails; the text goes into that item's inner
     * content field.
     */
    static void type(android.app.Activity a, int id, String text) {
        ((CardItemView) a.findViewById(id)).getItemContent().setText(text);
    }

    @Test
    public void healthCardBoundShownEditedAndUnbound() {
        login("13800000002");
        AddHealthCardActivity add = Robolectric.buildActivity(AddHealthCardActivity.class).setup().get();
        type(add, R.id.carditem_name, "李秀英");
        type(add, R.id.carditem_idcard, "310104197506154521");
        type(add, R.id.carditem_phone, "13800000002");
        // Requesting the code makes TestServer record it. The await blocks until the code exists,
        // and the same code is then typed into the code field.
        add.findViewById(R.id.tv_get_verification_code).performClick();
        TestServer.await(() -> TestServer.get().lastSmsCode("13800000002") != null);
        ((android.widget.EditText) add.findViewById(R.id.carditem_content_code)).setText(TestServer.get().lastSmsCode("13800000002"));
        type(add, R.id.carditem_cardnum, "A0010088");
        // This pause spaces the bind click from the earlier code-request click.
        pause();
        add.findViewById(R.id.btn_edit).performClick();
        awaitToast("绑定成功");

        HealthCardListActivity listScreen = Robolectric.buildActivity(HealthCardListActivity.class).setup().get();
        RecyclerView list = cards(listScreen);
        // With one add-footer row at the end, the last card sits at count minus 2; for example, 3
        // items (2 cards plus the footer) gives index 1. This only works while every row fits in
        // the 1280-pixel layout, because getChildAt indexes laid-out children only.
        View added = list.getChildAt(list.getAdapter().getItemCount() - 2); // the last card, above the add footer
        assertEquals("卡号:A0010088", ((android.widget.TextView) added.findViewById(R.id.visiting_card)).getText().toString());
        pause();
        added.findViewById(R.id.card_item_QR_code).performClick();
        // Robolectric only records the intent of the activity the click starts, so the QR screen
        // is built from that intent by hand.
        Intent qrIntent = shadowOf(listScreen).getNextStartedActivity();
        ShowQRCodeActivity qr = Robolectric.buildActivity(ShowQRCodeActivity.class, qrIntent).setup().get();
        assertTrue(((ImageView) qr.findViewById(R.id.pic_QR_code)).getDrawable() instanceof BitmapDrawable);

        pause();
        added.findViewById(R.id.listitem_content).performClick();
        Intent editIntent = shadowOf(listScreen).getNextStartedActivity();
        EditHealthCardActivity edit = Robolectric.buildActivity(EditHealthCardActivity.class, editIntent).setup().get();
        // The edit screen loads the card asynchronously. Waiting for the card number ensures its
        // fields are filled before the birthday is read.
        TestServer.await(() -> "A0010088".equals(((CardItemView) edit.findViewById(R.id.carditem_cardnum)).getItemContent().getText().toString()));
        // The expected birthday equals the birth date that the id card number typed earlier
        // carries in its digits 7–14.
        assertEquals("1975-06-15", ((CardItemForSelect) edit.findViewById(R.id.tv_birthday)).getValue());
        type(edit, R.id.carditem_email, "li@example.com");
        edit.findViewById(R.id.btn_edit).performClick();
        awaitToast("修改成功");
        edit.findViewById(R.id.btn_unbind).performClick();
        // Idling commits the confirmation fragment tagged "messagebox", so the lookup below finds
        // it and its OK button can be clicked.
        ShadowLooper.idleMainLooper();
        Fragment box = edit.getSupportFragmentManager().findFragmentByTag("messagebox");
        box.getView().findViewById(R.id.btn_ok).performClick();
        awaitToast("解绑成功");
    }

    @Test
    public void accountWithoutCardsSeesTheBindHint() {
        // The server is obtained before the repository calls, because the code read below is
        // looked up on it.
        TestServer.get();
        AppRepositoryImpl repo = AppRepositoryImpl.getInstance();
        String phone = "13900000088";
        // These two calls register a fresh account: the SMS code sent for RegisterAppUserSafe is
        // read back and passed to fetchRecord. blockingFirst waits for each answer before the
        // login.
        repo.sendSmsCode("RegisterAppUserSafe", phone).blockingFirst();
        repo.fetchRecord("Test1234", phone, TestServer.get().lastSmsCode(phone), "").blockingFirst();
        login(phone);
        HealthCardListActivity listScreen = Robolectric.buildActivity(HealthCardListActivity.class).setup().get();
        // A new account has no cards, so the list screen is expected to show NoBindingCardFragment
        // instead of the card list.
        TestServer.await(() -> listScreen.getSupportFragmentManager().findFragmentById(R.id.contentFrame) instanceof NoBindingCardFragment);
    }
}
