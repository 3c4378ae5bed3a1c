/*
 * An end-to-end meal-ordering flow under Robolectric. startFood logs in through the repository,
 * stores the token and user info in AppApplication, grants the camera and storage permissions, and
 * builds FoodActivity from the intent that FoodActivity.launch starts. bindByScan drives the bind
 * popup and ScannerActivity, then hands the scanner's result back to FoodActivity. The tests move
 * through the nested fragments with find, calling layout so that RecyclerView rows get view
 * holders. FoodRulesTest reuses these static helpers.
 */
package com.belvalin.android.mobilerenji.food;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvalin.android.mobilerenji.AppApplication;
import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.TestServer;
import com.belvalin.android.mobilerenji.data.AppRepository;
import com.belvalin.android.mobilerenji.data.AppRepositoryImpl;
import com.belvalin.android.mobilerenji.data.entity.LoginTokenEntity;
import com.belvalin.android.mobilerenji.data.entity.VoMealOrder;
import com.belvalin.android.mobilerenji.ui.food.FeeQueryFragment;
import com.belvalin.android.mobilerenji.ui.food.FoodActivity;
import com.belvalin.android.mobilerenji.ui.food.FoodMainFragment;
import com.belvalin.android.mobilerenji.ui.food.MealFragment;
import com.belvalin.android.mobilerenji.ui.food.MealMenuFragment;
import com.belvalin.android.mobilerenji.ui.food.MyOrderFragment;
import com.belvalin.android.mobilerenji.ui.food.ScannerActivity;
import com.belvalin.android.mobilerenji.ui.food.block.SearchTimeRangeBlock;
import com.belvalin.android.mobilerenji.util.RsaUtil;
import com.belvalin.android.mobilerenji.widget.MessageBoxFragment;

import org.joda.time.DateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** F-1: bind an inpatient by scanning the wristband, order a meal for tomorrow, find it in my orders and its fees. */
@RunWith(RobolectricTestRunner.class)
public class FoodOrderTest {

    /**
     * The default wristband code: the scanner hands back the part between the # marks, as WD#12#34
     * gives 12 in FoodRulesTest.
     */
    static final String WRISTBAND = "WD#110101198001011232#3";

    @Test
    public void scanBindThenOrderTomorrowShowsInMyOrders() throws Exception {
        FoodActivity food = openFood();
        FoodMainFragment main = (FoodMainFragment) food.getSupportFragmentManager().findFragmentByTag(FoodMainFragment.TAG);
        // A visible bind button shows that the unbound state has loaded, and that button is the
        // way into binding.
        TestServer.await(() -> main.getView().findViewById(R.id.btnBind).getVisibility() == View.VISIBLE);

        bindByScan(food, main);
        TextView name = main.getView().findViewById(R.id.tvName);
        TestServer.await(() -> "张建国".equals(name.getText().toString()));
        // his own diet order
        assertEquals("低脂饮食", ((TextView) main.getView().findViewById(R.id.tvOrdersName)).getText().toString());

        // 去点餐 -> agreement -> 不再提示 -> the day tabs
        main.getView().findViewById(R.id.btnToOrder).performClick();
        // The agreement dialog comes up over the day tabs; idling runs the transaction that the
        // click posts.
        click(ShadowDialog.getLatestDialog(), "不再提示");
        ShadowLooper.idleMainLooper();
        // Measuring and laying out at 720x1280 lets the RecyclerViews create view holders; without
        // it, findViewHolderForAdapterPosition returns null.
        layout(food);
        MealMenuFragment menu = find(food.getSupportFragmentManager(), MealMenuFragment.class).get(0);
        RecyclerView meals = menu.getView().findViewById(R.id.rvRight);
        // The layout is repeated inside the wait because the adapter may fill after the previous
        // pass, and new rows only get holders on the next layout.
        TestServer.await(() -> {
            layout(food);
            return meals.getAdapter().getItemCount() > 0 && meals.findViewHolderForAdapterPosition(1) != null;
        });
        meals.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.btnPlus).performClick();
        // and one from the 小锅菜 tab (the other list)
        RecyclerView others = find(food.getSupportFragmentManager(), MealFragment.class).get(0).getView().findViewById(R.id.rvRight);
        TestServer.await(() -> {
            layout(food);
            return others.findViewHolderForAdapterPosition(1) != null;
        });
        View plus = others.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.btnPlus);
        // a double tap, 10 ms apart, adds one portion
        plus.performClick();
        // The two taps 10 ms apart count as one, so the total below is 2: one meal from this list
        // plus one from the other.
        Thread.sleep(10);
        plus.performClick();
        View day = menu.getParentFragment().getView();
        // The count is shown by the day fragment that holds the menu, not by the menu itself.
        assertEquals("明日已点2份食品", ((TextView) day.findViewById(R.id.tvShopping)).getText().toString());
        day.findViewById(R.id.btnPay).performClick();

        // A successful order shows a message box tagged orderSuccess.
        TestServer.await(() -> food.getSupportFragmentManager().findFragmentByTag("orderSuccess") != null);
        MessageBoxFragment box = (MessageBoxFragment) food.getSupportFragmentManager().findFragmentByTag("orderSuccess");
        // Its OK button leads to my orders, which idling brings up.
        box.getView().findViewById(R.id.btn_ok).performClick();
        ShadowLooper.idleMainLooper();
        MyOrderFragment orders = find(food.getSupportFragmentManager(), MyOrderFragment.class).get(0);
        RecyclerView list = orders.getView().findViewById(R.id.recyclerView);
        TestServer.await(() -> list.getAdapter().getItemCount() > 0);
        assertTrue(list.isShown());
        @SuppressWarnings("unchecked")
        VoMealOrder order = ((com.belvalin.android.library.adapter.RecyclerAdapter<VoMealOrder>) list.getAdapter()).getData().get(0);
        assertEquals(new DateTime().plusDays(1).toString("yyyy-MM-dd"), order.getDate());
        assertEquals("白粥套餐", order.getGroups().get(0).getList().get(0).getName());
        // Each dish lands in its own group, in the order they were added.
        assertEquals("酸奶", order.getGroups().get(1).getList().get(0).getName());

        // 费用查询 from the main page, over today and tomorrow: the order's fees
        food.onBackPressed();
        // Two back presses lead from my orders, through the day tabs, to the main page.
        food.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertTrue(main.isVisible());
        main.getView().findViewById(R.id.btnQueryCost).performClick();
        ShadowLooper.idleMainLooper();
        View fees = find(food.getSupportFragmentManager(), FeeQueryFragment.class).get(0).getView();
        // This block takes dates as yyyy-MM-dd, while CostTest passes yyyyMMdd, and the range ends
        // on the order's own date.
        Thread.sleep(350); // the range block lets through one range per 300 ms
        ((SearchTimeRangeBlock) fees.findViewById(R.id.searchTimeRange)).setTimeRange(new DateTime().toString("yyyy-MM-dd"), order.getDate());
        TextView total = fees.findViewById(R.id.valueTotal);
        TestServer.await(() -> total.getText().length() > 0);
        assertEquals("￥11.00", total.getText().toString()); // 白粥套餐 6.00 + 酸奶 5.00
        assertTrue(fees.findViewById(R.id.recyclerView).isShown());
    }

    @Test
    public void afterTheActivityIsRecreatedAnAddedMealIsCountedAndOrdered() {
        // 李秀英, whose meals no other test orders
        ActivityController<FoodActivity> controller = startFood();
        // The controller is kept rather than just the activity, so the test can recreate it below.
        FoodActivity food = controller.get();
        FoodMainFragment main = (FoodMainFragment) food.getSupportFragmentManager().findFragmentByTag(FoodMainFragment.TAG);
        TestServer.await(() -> main.getView().findViewById(R.id.btnBind).getVisibility() == View.VISIBLE);
        bindByScan(food, main, "WD#310104197506154521#3");
        TestServer.await(() -> main.getView().findViewById(R.id.btnUnbind).getVisibility() == View.VISIBLE);
        main.getView().findViewById(R.id.btnToOrder).performClick();
        click(ShadowDialog.getLatestDialog(), "不再提示");
        ShadowLooper.idleMainLooper();

        // rotated on the day tabs
        controller.recreate();
        // recreate destroys and rebuilds the activity, so every fragment and view is looked up
        // again from the new instance, never from food.
        FoodActivity again = controller.get();
        layout(again);
        MealMenuFragment menu = find(again.getSupportFragmentManager(), MealMenuFragment.class).get(0);
        RecyclerView meals = menu.getView().findViewById(R.id.rvRight);
        TestServer.await(() -> {
            layout(again);
            return meals.getAdapter().getItemCount() > 0 && meals.findViewHolderForAdapterPosition(1) != null;
        });
        meals.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.btnPlus).performClick();
        View day = menu.getParentFragment().getView();
        // The one meal added after the rebuild is counted and can be paid for.
        assertEquals("明日已点1份食品", ((TextView) day.findViewById(R.id.tvShopping)).getText().toString());
        day.findViewById(R.id.btnPay).performClick();
        TestServer.await(() -> again.getSupportFragmentManager().findFragmentByTag("orderSuccess") != null);
    }

    /** Signs the test account in the way LoginFragment does, then opens the nutrition pages from FoodActivity.launch's intent. */
    static FoodActivity openFood() {
        return startFood().get();
    }

    /**
     * Logs in as the test account and opens FoodActivity. The ActivityController it returns lets a
     * test recreate the activity.
     */
    static ActivityController<FoodActivity> startFood() {
        TestServer.get();
        AppRepository repository = AppRepositoryImpl.getInstance();
        LoginTokenEntity token = repository.login(RsaUtil.encrypt2("13800000001"), RsaUtil.encrypt2("0"), RsaUtil.encrypt2("0"), RsaUtil.encrypt2("2"),
                RsaUtil.encrypt2("device"), RsaUtil.encrypt2("robolectric"), RsaUtil.encrypt2("Test1234"), "password", "a", "b").blockingFirst();
        AppApplication.getInstance().setLoginToken(token);
        AppApplication.getInstance().setUserInfo(repository.getUserInfo2().blockingFirst());
        // the stand-in server lives for the whole JVM: each test starts with no meal user bound
        repository.hasRecord(repository.getUserInfo().getAppUId()).blockingFirst();

        Application app = RuntimeEnvironment.getApplication();
        // Granted up front, so permission checks on the camera and storage pass under the shadow
        // application.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        FoodActivity.launch();
        // launch only starts an activity; the intent it started is taken from the shadow
        // application and built for real. setup runs it through create, start, resume and visible.
        Intent intent = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(FoodActivity.class, intent).setup();
    }

    /** 绑定 -> 扫码绑定 -> the scanner reads the wristband -> its result goes back to FoodMainFragment. */
    static void bindByScan(FoodActivity food, FoodMainFragment main) {
        bindByScan(food, main, WRISTBAND);
    }

    /**
     * Covers the whole scan round trip with any wristband code. The scanner must accept the code
     * and finish, or the assertion fails before a result is handed back.
     */
    static void bindByScan(FoodActivity food, FoodMainFragment main, String wristband) {
        main.getView().findViewById(R.id.btnBind).performClick();
        ShadowLooper.idleMainLooper();
        // The bind choice appears as a popup window, not a dialog, so it is taken from the shadow
        // application.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        popup.findViewById(R.id.btnScan).performClick();
        ShadowLooper.idleMainLooper();
        // The scan intent is asserted to target ScannerActivity and then reused to build it, so
        // the extras the scanner needs come from the app's own intent.
        Intent scan = shadowOf(food).getNextStartedActivity();
        assertEquals(ScannerActivity.class.getName(), scan.getComponent().getClassName());
        ScannerActivity scanner = Robolectric.buildActivity(ScannerActivity.class, scan).setup().get();
        scanner.onScanQRCodeSuccess(wristband);
        assertTrue(scanner.isFinishing());
        // The scanner's result code and intent are delivered to food as though the scanner had
        // returned.
        shadowOf(food).receiveResult(scan, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
    }

    /**
     * A fixed 720x1280 pass over the whole decor view, followed by idling, so posted updates from
     * the layout run too.
     */
    static void layout(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 720, 1280);
        ShadowLooper.idleMainLooper();
    }

    /**
     * Fails if there is no dialog or no view with exactly this text; otherwise it clicks the first
     * match.
     */
    static void click(Dialog dialog, String text) {
        assertNotNull(dialog);
        View button = findText(dialog.getWindow().getDecorView(), text);
        assertNotNull(text, button);
        button.performClick();
    }

    /**
     * A depth-first search for a TextView whose whole text equals the given text. Button is a
     * TextView, so buttons match; a partial match does not.
     */
    static View findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Searches the manager and, recursively, every fragment's child manager. Each parent comes
     * before its children, so get(0) is the first match in that order.
     */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> List<T> find(FragmentManager manager, Class<T> type) {
        List<T> found = new ArrayList<>();
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f)) found.add((T) f);
            found.addAll(find(f.getChildFragmentManager(), type));
        }
        return found;
    }
}
