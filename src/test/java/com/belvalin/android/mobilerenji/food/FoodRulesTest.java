/*
 * Checks the rules of the meal flow using FoodOrderTest's helpers. They cover ScannerActivity's
 * check of the code's form, that of the three day tabs only tomorrow takes orders, and that the
 * agreement is skipped after 不再提示 only for the patient bound at that time. Each test that opens
 * FoodActivity binds first and waits for the unbind button as the sign of a bound patient.
 */
package com.belvalin.android.mobilerenji.food;

import static com.belvalin.android.mobilerenji.food.FoodOrderTest.bindByScan;
import static com.belvalin.android.mobilerenji.food.FoodOrderTest.click;
import static com.belvalin.android.mobilerenji.food.FoodOrderTest.find;
import static com.belvalin.android.mobilerenji.food.FoodOrderTest.layout;
import static com.belvalin.android.mobilerenji.food.FoodOrderTest.openFood;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.TestServer;
import com.belvalin.android.mobilerenji.ui.food.FoodActivity;
import com.belvalin.android.mobilerenji.ui.food.FoodMainFragment;
import com.belvalin.android.mobilerenji.ui.food.MealDayFragment;
import com.belvalin.android.mobilerenji.ui.food.MealMenuFragment;
import com.belvalin.android.mobilerenji.ui.food.MealTimeFragment;
import com.belvalin.android.mobilerenji.ui.food.ScannerActivity;
import com.belvalin.android.mobilerenji.ui.food.SubmitToBindFragment;
import com.belvalin.android.mobilerenji.widget.MessageDialogFragment;

import io.reactivex.plugins.RxJavaPlugins;

import org.joda.time.DateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** F-1's rules: the wristband code's form, only tomorrow can be ordered, the order agreement is kept per patient. */
@RunWith(RobolectricTestRunner.class)
public class FoodRulesTest {

    @Test
    public void scannerTakesOnlyWristbandCodesAndHandsBackTheirSecondPart() {
        // Each code differs from the accepted WD#12#34: too few parts, a letter after the last
        // number, another prefix, letters in the middle, and the empty string.
        for (String bad : new String[]{"WD#12", "WD#12#34x", "XX#12#34", "WD#ab#34", ""}) {
            // A fresh scanner for each code, so the result of one code cannot affect the next.
            ScannerActivity scanner = Robolectric.buildActivity(ScannerActivity.class).setup().get();
            scanner.onScanQRCodeSuccess(bad);
            assertFalse(bad, scanner.isFinishing());
            assertEquals("非有效二维码，请重新扫描", ShadowToast.getTextOfLatestToast());
        }
        ScannerActivity scanner = Robolectric.buildActivity(ScannerActivity.class).setup().get();
        scanner.onScanQRCodeSuccess("WD#12#34");
        assertTrue(scanner.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).getResultCode());
        // "12" is the middle part of WD#12#34, passed back under the result extra.
        assertEquals("12", shadowOf(scanner).getResultIntent().getStringExtra("result"));
    }

    @Test
    public void onlyTomorrowCanBeOrdered() {
        FoodActivity food = openFood();
        FoodMainFragment main = (FoodMainFragment) food.getSupportFragmentManager().findFragmentByTag(FoodMainFragment.TAG);
        bindByScan(food, main);
        TestServer.await(() -> main.getView().findViewById(R.id.btnUnbind).getVisibility() == View.VISIBLE);
        main.getView().findViewById(R.id.btnToOrder).performClick();
        // 我知道了 passes the agreement without keeping it, so the tabs open.
        click(ShadowDialog.getLatestDialog(), "我知道了");
        ShadowLooper.idleMainLooper();

        List<MealDayFragment> days = find(food.getSupportFragmentManager(), MealDayFragment.class);
        assertEquals(3, days.size());
        DateTime today = new DateTime();
        // Tab i must be today plus i+1 days: tomorrow, the day after, and the third day.
        for (int i = 0; i < 3; i++) {
            assertEquals(today.plusDays(i + 1).toString("yyyy-MM-dd"), days.get(i).getDate());
        }
        List<MealMenuFragment> menus = find(food.getSupportFragmentManager(), MealMenuFragment.class);
        // Every menu must have a holder at row 1 before the visibility of its plus button can be
        // read.
        TestServer.await(() -> {
            layout(food);
            for (MealMenuFragment menu : menus) {
                RecyclerView meals = menu.getView().findViewById(R.id.rvRight);
                if (meals.findViewHolderForAdapterPosition(1) == null) return false;
            }
            return true;
        });
        for (int i = 0; i < 3; i++) {
            View plus = ((RecyclerView) menus.get(i).getView().findViewById(R.id.rvRight))
                    .findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.btnPlus);
            View bottom = days.get(i).getView().findViewById(R.id.llBottom);
            // Only tab 0 shows both the plus button and the bottom bar.
            boolean tomorrow = i == 0;
            assertEquals(tomorrow, plus.getVisibility() == View.VISIBLE);
            assertEquals(tomorrow, bottom.getVisibility() == View.VISIBLE);
        }
        // The tip is read from the second tab, where it must still be shown.
        assertEquals("显示三天菜单，仅限预定明日食品。", tip(days.get(1)).getText().toString());
        assertEquals(View.VISIBLE, tip(days.get(1)).getVisibility());
    }

    @Test
    public void orderAgreementIsKeptPerPatient() throws InterruptedException {
        FoodActivity food = openFood();
        FoodMainFragment main = (FoodMainFragment) food.getSupportFragmentManager().findFragmentByTag(FoodMainFragment.TAG);
        View toOrder = main.getView().findViewById(R.id.btnToOrder);
        bindByScan(food, main);
        TestServer.await(() -> main.getView().findViewById(R.id.btnUnbind).getVisibility() == View.VISIBLE);

        // 我知道了 keeps nothing: the agreement comes again; 不再提示 keeps it for this patient
        toOrder.performClick();
        Dialog first = ShadowDialog.getLatestDialog();
        click(first, "我知道了");
        backToMain(food);
        toOrder.performClick();
        Dialog second = ShadowDialog.getLatestDialog();
        // 我知道了 kept nothing, so the second tap shows a new dialog.
        assertNotSame(first, second);
        click(second, "不再提示");
        backToMain(food);
        toOrder.performClick();
        ShadowLooper.idleMainLooper();
        // After 不再提示 no new dialog is shown, so the latest is still the second one, and the tabs
        // open straight away.
        assertSame(second, ShadowDialog.getLatestDialog());
        assertEquals(1, find(food.getSupportFragmentManager(), MealTimeFragment.class).size());
        backToMain(food);

        // unbind, then bind another patient by the form with its SMS code: the agreement comes again
        main.getView().findViewById(R.id.btnUnbind).performClick();
        ShadowLooper.idleMainLooper();
        MessageDialogFragment confirm = find(food.getSupportFragmentManager(), MessageDialogFragment.class).get(0);
        confirm.getView().findViewById(R.id.btn_ok).performClick();
        TestServer.await(() -> main.getView().findViewById(R.id.btnBind).getVisibility() == View.VISIBLE);
        main.getView().findViewById(R.id.btnBind).performClick();
        ShadowLooper.idleMainLooper();
        // This time the form path is taken from the popup, not the scanner.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btnSubmit).performClick();
        ShadowLooper.idleMainLooper();
        View form = find(food.getSupportFragmentManager(), SubmitToBindFragment.class).get(0).getView();
        ((TextView) form.findViewById(R.id.etIdCard)).setText("310104197506154521");
        ((TextView) form.findViewById(R.id.etName)).setText("李秀英");
        ((TextView) form.findViewById(R.id.etPhoneNumber)).setText("13800000002");
        form.findViewById(R.id.btnSendCode).performClick();
        // The code the server last sent to this phone is read back and typed into the form.
        TestServer.await(() -> TestServer.get().lastSmsCode("13800000002") != null);
        ((TextView) form.findViewById(R.id.etSmsCode)).setText(TestServer.get().lastSmsCode("13800000002"));
        // bound within the 60 s, just after a second of the countdown: the next one comes once the form has closed
        TextView sendCode = form.findViewById(R.id.btnSendCode);
        // Saving while the countdown is still running, just after its first tick, tests that
        // closing the form with the countdown still live does not crash.
        TestServer.await(() -> sendCode.getText().toString().startsWith("59s"));
        Throwable[] crash = new Throwable[1];
        // Rx errors that reach no subscriber go to this handler; the one-slot array lets the
        // lambda store the error.
        RxJavaPlugins.setErrorHandler(e -> crash[0] = e);
        form.findViewById(R.id.btnSave).performClick();
        // 1.5 s lets at least one more countdown tick fall due after the save.
        Thread.sleep(1500);
        TestServer.await(() -> find(food.getSupportFragmentManager(), SubmitToBindFragment.class).isEmpty());
        // A null handler restores RxJava's default before the check, so later tests are not
        // affected.
        RxJavaPlugins.setErrorHandler(null);
        assertNull(crash[0]);
        assertEquals(View.VISIBLE, main.getView().findViewById(R.id.btnUnbind).getVisibility());
        toOrder.performClick();
        // A new patient has no kept agreement, so a new dialog comes up.
        assertNotSame(second, ShadowDialog.getLatestDialog());
    }

    /** The day's own tip (the menu rows have a tvTip of their own, inside the pager). */
    static TextView tip(MealDayFragment day) {
        android.view.ViewGroup root = (android.view.ViewGroup) day.getView();
        // The view just before llBottom in the day's root; this holds only while the layout keeps
        // the tip in that place.
        return (TextView) root.getChildAt(root.indexOfChild(root.findViewById(R.id.llBottom)) - 1);
    }

    /**
     * Idles before and after goBack, so pending transactions settle on both sides of the back
     * step.
     */
    static void backToMain(FoodActivity food) {
        ShadowLooper.idleMainLooper();
        food.goBack();
        ShadowLooper.idleMainLooper();
    }
}
