/*
 * Robolectric tests that drive the cost and hospital-stay screens from login to the data they
 * show. Each test logs in through QueueTest's helpers. It then opens a screen, either from the
 * home grid or by building the activity directly, and waits for server text in the fragment that
 * is shown. Several tests first reset the repository singleton's saved last position to 0, so each
 * one starts from the same position whatever an earlier test stored. Screens that start empty for
 * today get their range widened by lastMonth and load again.
 */
package com.belvalin.android.mobilerenji.cost;

import static com.belvalin.android.mobilerenji.queue.QueueTest.allText;
import static com.belvalin.android.mobilerenji.queue.QueueTest.awaitText;
import static com.belvalin.android.mobilerenji.queue.QueueTest.click;
import static com.belvalin.android.mobilerenji.queue.QueueTest.home;
import static com.belvalin.android.mobilerenji.queue.QueueTest.login;
import static com.belvalin.android.mobilerenji.queue.QueueTest.open;
import static com.belvalin.android.mobilerenji.queue.QueueTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.data.entity.VoImageText;
import com.belvalin.android.mobilerenji.TestServer;
import com.belvalin.android.mobilerenji.data.AppRepositoryImpl;
import com.belvalin.android.mobilerenji.ui.medicalservice.dayoperation.DayOperationActivity;
import com.belvalin.android.mobilerenji.ui.medicalservice.queryreport.WebPageFragment;
import com.belvalin.android.mobilerenji.ui.medicalservice.querymedicinal.QueryMedicinalActivity;
import com.belvalin.android.mobilerenji.ui.person.hospitalization.DailyListActivity;
import com.belvalin.android.mobilerenji.ui.food.block.SearchTimeRangeBlock;
import com.belvalin.android.mobilerenji.ui.person.querycost.QueryCostActivity;
import com.belvalin.android.mobilerenji.ui.person.settlement.SettlementActivity;
import com.belvalin.android.mobilerenji.ui.person.querycost.QueryListDetailFragment;
import com.belvalin.android.mobilerenji.ui.medicalservice.dayoperation.ReminderMsgFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class CostTest {

    /**
     * A depth-first search that returns the first RecyclerView found. The view itself counts, and
     * children are visited in index order, so a list nested deep in an earlier child wins over a
     * shallower one in a later child. A null view, or a tree without a list, gives null.
     */
    static RecyclerView firstList(View v) {
        if (v instanceof RecyclerView) return (RecyclerView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView r = firstList(((ViewGroup) v).getChildAt(i));
                if (r != null) return r;
            }
        }
        return null;
    }

    @Test
    public void daySurgeryMessagesFromHome() {
        login();
        // Tapping the home entry must start DayOperationActivity, which open() then takes up.
        home().onAppendableClick(VoImageText.日间手术);
        DayOperationActivity day = open(DayOperationActivity.class);
        Fragment groups = shown(day);
        // The group list is not looked up by id, so the first RecyclerView in the fragment's tree
        // is used.
        RecyclerView list = firstList(groups.getView());
        awaitText(list, "温馨提醒");
        // Clicking the message item of row 0 replaces the shown fragment; the assertion's message
        // prints the fragment that was actually found.
        click(list, 0, R.id.rl_msg_item);
        Fragment messages = shown(day);
        assertTrue(String.valueOf(messages), messages instanceof ReminderMsgFragment);
        awaitText(messages.getView(), "7:30前到达日间病房");
    }

    @Test
    public void costItemsOfAnInvoiceThenItsElectronicInvoiceFromHome() {
        login();
        AppRepositoryImpl.getInstance().saveLastPosition(0);
        home().onAppendableClick(VoImageText.费用查询);
        QueryCostActivity costs = open(QueryCostActivity.class);
        Fragment page = shown(costs);
        RecyclerView list = page.getView().findViewById(R.id.query_cost_elv);
        // The first bill's amount appearing shows that the list has loaded before row 0 is
        // clicked.
        awaitText(list, "18.6元");
        click(list, 0, R.id.rl_bill_content);
        Fragment detail = shown(costs);
        assertTrue(String.valueOf(detail), detail instanceof QueryListDetailFragment);
        awaitText(detail.getView(), "奥美拉唑肠溶胶囊");
        // Back pops the detail so that the list found above is on screen again; idling the main
        // looper runs that pending transaction before the invoice link of the same row is clicked.
        costs.onBackPressed();
        ShadowLooper.idleMainLooper();
        click(list, 0, R.id.tv_invoice);
        // The invoice link opens a WebPageFragment in the same activity, not a new activity.
        TestServer.await(() -> shown(costs) instanceof WebPageFragment);
    }

    // C-4 and C-5 are opened only from MedicalServiceFragment, which nothing shows: their screens start directly.

    @Test
    public void depositBalanceAndPaymentsOfTheStay() {
        login();
        AppRepositoryImpl.getInstance().saveLastPosition(0);
        // Built directly with the LOAD extra set to 2, rather than reached from a menu.
        FragmentActivity daily = Robolectric.buildActivity(DailyListActivity.class, new Intent().putExtra("LOAD", 2)).setup().get();
        String text = awaitText(shown(daily).getView(), "5000.00元");
        // awaitText returns the text it matched, and the same text must also hold the other two
        // values of the stay.
        assertTrue(text, text.contains("Z500001") && text.contains("3924.20"));
        assertEquals("微信", ((TextView) shown(daily).getView().findViewById(R.id.tvType)).getText().toString());
        assertTrue(shown(daily).getView().findViewById(R.id.recyclerView).isShown());
    }

    @Test
    public void priceListsArePagedOnce() {
        login();
        FragmentActivity prices = Robolectric.buildActivity(QueryMedicinalActivity.class).setup().get();
        String text = awaitText(shown(prices).getView(), "奥美拉唑肠溶胶囊");
        // When the name occurs once, its first and last index are equal. A page loaded twice would
        // repeat it and make lastIndexOf larger. If the name were missing, both would be -1 and
        // the check would still pass, so awaitText above guards that case.
        assertEquals(text, text.indexOf("心电图"), text.lastIndexOf("心电图"));
    }

    /** Widens a screen's time range to the last month, as picking the dates does. */
    static void lastMonth(Fragment page) {
        // the block lets through one range per 300 ms: the default range was the last
        try {
            Thread.sleep(350);
        } catch (InterruptedException e) {
            // An interrupted sleep fails the test instead of letting the range through too early,
            // where the block would drop it.
            throw new AssertionError(e);
        }
        // The range runs from 30 days back to today, both in yyyyMMdd.
        org.joda.time.DateTime now = new org.joda.time.DateTime();
        ((SearchTimeRangeBlock) page.getView().findViewById(R.id.searchTimeRange))
                .setTimeRange(now.minusDays(30).toString("yyyyMMdd"), now.toString("yyyyMMdd"));
    }

    @Test
    public void inpatientDailyListOverTheLastMonth() {
        login();
        AppRepositoryImpl.getInstance().saveLastPosition(0);
        FragmentActivity daily = Robolectric.buildActivity(DailyListActivity.class).setup().get();
        Fragment page = shown(daily);
        // nothing today: the empty state, before the range is widened (a second load could overtake the first)
        awaitText(page.getView(), "暂无数据或加载失败");
        lastMonth(page);
        RecyclerView rows = page.getView().findViewById(R.id.recyclerView);
        awaitText(rows, "5000.00");
        assertTrue(rows.isShown());
        TabLayout tabs = page.getView().findViewById(R.id.tabLayout);
        // Tabs 1 and 2 reuse the same RecyclerView, so each wait is for text that only the newly
        // selected tab's rows contain.
        tabs.getTabAt(1).select();
        awaitText(rows, "西药费");
        assertTrue(rows.isShown());
        tabs.getTabAt(2).select();
        awaitText(rows, "阿司匹林肠溶片");
        assertTrue(rows.isShown());
    }

    @Test
    public void settlementsOverTheLastMonth() {
        login();
        AppRepositoryImpl.getInstance().saveLastPosition(0);
        FragmentActivity settled = Robolectric.buildActivity(SettlementActivity.class).setup().get();
        Fragment page = shown(settled);
        // nothing today: the empty state, before the range is widened (a second load could overtake the first)
        awaitText(page.getView(), "暂无数据或加载失败");
        lastMonth(page);
        // The department name appears only once the widened range has loaded.
        awaitText(page.getView(), "消化内科");
        assertTrue(page.getView().findViewById(R.id.recyclerView).isShown());
    }
}
