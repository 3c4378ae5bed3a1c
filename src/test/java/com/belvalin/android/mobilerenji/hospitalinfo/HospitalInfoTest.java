/*
 * Drives the hospital-info tab of the home screen under Robolectric. openTab shows HomeFragment,
 * moves its ViewPager to page 1 and returns the HospitalInfoFragment child; IntroductionTest
 * reuses it. Each test calls TestServer.get(), builds MainActivity, clicks an entry on the tab and
 * reads the intent recorded by the activity's shadow. It then builds the started activity from
 * that intent itself. Content loaded over the network is waited for through TestServer.await, with
 * a condition on the views.
 */
package com.belvalin.android.mobilerenji.hospitalinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.TestServer;
import com.belvalin.android.mobilerenji.data.local.repository.ArticleRepository;
import com.belvalin.android.mobilerenji.util.DbSessionProvider;
import android.widget.TextView;
import com.belvalin.android.mobilerenji.ui.browser.BrowserActivity;
import com.belvalin.android.mobilerenji.ui.hospitalinfo.HospitalInfoFragment;
import com.belvalin.android.mobilerenji.ui.hospitalinfo.latestnews.LatestNewsActivity;
import com.belvalin.android.mobilerenji.ui.main.HomeFragment;
import com.belvalin.android.mobilerenji.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class HospitalInfoTest {

    /**
     * Idling the looper after showHomeFragment runs the pending fragment transaction so home has a
     * view. setCurrentItem(1, false) switches pages without animation, and the second idle lets
     * the pager attach the page fragment. The child fragments are then scanned by type rather than
     * by index; AssertionError is thrown if none of them is a HospitalInfoFragment.
     */
    static HospitalInfoFragment openTab(MainActivity main) {
        main.showFragment(HomeFragment.newInstance());
        ShadowLooper.idleMainLooper();
        Fragment home = main.getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        ((android.support.v4.view.ViewPager) home.getView().findViewById(R.id.viewpager)).setCurrentItem(1, false);
        ShadowLooper.idleMainLooper();
        for (Fragment f : home.getChildFragmentManager().getFragments()) {
            if (f instanceof HospitalInfoFragment) return (HospitalInfoFragment) f;
        }
        throw new AssertionError("no hospital-info tab");
    }

    @Test
    public void tabNewsLeadToArticleListAndArticle() {
        TestServer.get();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HospitalInfoFragment tab = openTab(main);
        RecyclerView rvNews = tab.getView().findViewById(R.id.rvNews);
        // The news list fills asynchronously, so the test waits for at least one row before
        // leaving the tab.
        TestServer.await(() -> rvNews.getAdapter().getItemCount() > 0);

        tab.getView().findViewById(R.id.btnMoreNews).performClick();
        // Robolectric only records the started intent on the shadow; it is checked here and then
        // used below to build LatestNewsActivity by hand.
        Intent more = shadowOf(main).getNextStartedActivity();
        assertEquals(LatestNewsActivity.class.getName(), more.getComponent().getClassName());
        // The "more news" button asks for list type 0; the llNews entry in the next test asks for
        // type 1.
        assertEquals(0, more.getIntExtra("type", -1));

        LatestNewsActivity news = Robolectric.buildActivity(LatestNewsActivity.class, more).setup().get();
        RecyclerView list = news.findViewById(R.id.recyclerview);
        // the article rows come before the footer row
        TestServer.await(() -> {
            // Rows exist as views only after a measure and layout pass, so each poll lays the list
            // out at 720x1280 before asking for position 0. While loading, that position can hold
            // the footer, which has no rl_item_content.
            list.measure(0, 0);
            list.layout(0, 0, 720, 1280);
            View row = list.getLayoutManager().findViewByPosition(0);
            return row != null && row.findViewById(R.id.rl_item_content) != null;
        });
        // An article row opens BrowserActivity and passes the fixed title "资讯详情" and the article
        // as a Parcelable extra.
        list.getLayoutManager().findViewByPosition(0).findViewById(R.id.rl_item_content).performClick();
        Intent open = shadowOf(news).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("资讯详情", open.getStringExtra("title"));
        assertNotNull(open.getParcelableExtra("article"));
        // Building BrowserActivity from the captured intent checks that it starts with these
        // extras without throwing.
        assertTrue(Robolectric.buildActivity(BrowserActivity.class, open).setup().get() != null);
    }

    @Test
    public void aShortFirstPageEndsPagingAndReplacesTheCachedArticles() {
        TestServer.get();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HospitalInfoTest.openTab(main).getView().findViewById(R.id.llNews).performClick();
        Intent latest = shadowOf(main).getNextStartedActivity();
        assertEquals(1, latest.getIntExtra("type", -1));
        LatestNewsActivity news = Robolectric.buildActivity(LatestNewsActivity.class, latest).setup().get();
        View root = news.getWindow().getDecorView();
        // the stand-in server holds 3 articles for the column, fewer than a page of 15
        TestServer.await(() -> {
            // The decor view is laid out 4000 px tall so that all three rows and the footer are
            // bound. The footer text turning to "已全部加载" marks that paging stopped after the short
            // first page.
            root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 720, 4000);
            TextView footer = root.findViewById(R.id.tv_load);
            return footer != null && footer.getText().toString().equals("已全部加载");
        });
        // After the load, type 1's local articles are exactly the three fetched, and type 0 has
        // none.
        assertEquals(3, ArticleRepository.getArticles(DbSessionProvider.get(news), 1).size());
        assertEquals(0, ArticleRepository.getArticles(DbSessionProvider.get(news), 0).size());
    }
}
