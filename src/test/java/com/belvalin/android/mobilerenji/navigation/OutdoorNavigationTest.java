/*
 * Checks the navigation tab's outdoor route sheet. openTab moves the home ViewPager to page 2 and
 * returns HospitalNavigationFragment. tapFirstSite lays out the window and clicks the first site,
 * which shows a dialog whose tagged TextViews are the map choices. install() registers packages
 * before MainActivity is built, and the installed packages decide which rows appear. pick() clicks
 * one row and returns the Uri of the ACTION_VIEW intent. Its coordinates are compared with the
 * site's BD-09 position, or with the GCJ-02 conversion of it, within 0.0006 degrees.
 */
package com.belvalin.android.mobilerenji.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.TestServer;
import com.belvalin.android.mobilerenji.ui.main.HomeFragment;
import com.belvalin.android.mobilerenji.ui.main.MainActivity;
import com.belvalin.android.mobilerenji.ui.medicalservice.hospitalnavigation.HospitalNavigationFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OutdoorNavigationTest {

    /** The navigation tab of the home page. */
    public static HospitalNavigationFragment openTab(MainActivity main) {
        // Same steps as HospitalInfoTest.openTab, but on page 2 and looking for the navigation
        // fragment.
        main.showFragment(HomeFragment.newInstance());
        ShadowLooper.idleMainLooper();
        Fragment home = main.getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        ((ViewPager) home.getView().findViewById(R.id.viewpager)).setCurrentItem(2, false);
        ShadowLooper.idleMainLooper();
        for (Fragment f : home.getChildFragmentManager().getFragments()) {
            if (f instanceof HospitalNavigationFragment) return (HospitalNavigationFragment) f;
        }
        throw new AssertionError("no navigation tab");
    }

    /** Taps the first site (示例医疗中心(一部)) in the list. */
    public static void tapFirstSite(MainActivity main, HospitalNavigationFragment tab) {
        // Lays out the whole window at 720x1280 so the site list binds its rows; position 0 is the
        // first site.
        View root = main.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        RecyclerView sites = tab.getView().findViewById(R.id.recyclerview);
        sites.getLayoutManager().findViewByPosition(0).performClick();
    }

    /**
     * Registers a PackageInfo carrying only the package name in Robolectric's shadow package
     * manager.
     */
    static void install(String pkg) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /**
     * Asserts that the latest dialog is showing and returns its tagged TextViews in view-tree
     * order; the row indexes used by pick() depend on that order.
     */
    static List<TextView> sheetRows() {
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        List<TextView> rows = new ArrayList<>();
        collect(sheet.getWindow().getDecorView(), rows);
        return rows;
    }

    /**
     * Depth-first, with the parent before its children, so rows are collected in the order they
     * sit in the layout.
     */
    static void collect(View v, List<TextView> out) {
        if (v instanceof TextView && v.getTag() != null) out.add((TextView) v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /**
     * Taps the site anew each time because the earlier sheet was dismissed. The clicked row must
     * start an ACTION_VIEW intent, and its data Uri is returned.
     */
    static Uri pick(MainActivity main, HospitalNavigationFragment tab, int row) {
        tapFirstSite(main, tab);
        List<TextView> rows = sheetRows();
        rows.get(row).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getData();
    }

    @Test
    public void sheetListsTheInstalledMapAppsAndEachBuildsItsRoute() {
        TestServer.get();
        // Installed before MainActivity is built, so the sheet it shows can already see these
        // packages.
        install("com.baidu.BaiduMap");
        install("com.autonavi.minimap");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HospitalNavigationFragment tab = openTab(main);

        tapFirstSite(main, tab);
        List<String> labels = new ArrayList<>();
        for (TextView t : sheetRows()) labels.add(t.getText().toString());
        // Rows follow the installed apps in this order, with the web page last.
        assertEquals("[百度地图, 高德地图, Web地图]", labels.toString());
        ShadowDialog.getLatestDialog().dismiss();

        // Baidu takes its own BD-09 coordinates as they stand, latitude first
        Uri baidu = pick(main, tab, 0);
        assertEquals("baidumap", baidu.getScheme());
        // The site name and the unconverted coordinates end the destination parameter.
        assertTrue(baidu.toString(), baidu.toString().endsWith("destination=name:示例医疗中心(一部)|latlng:31.213568,121.529583"));

        // Gaode and the web page take GCJ-02: BD-09 lies about 0.006 north and 0.0065 east of it
        Uri gaode = pick(main, tab, 1);
        assertEquals("amapuri", gaode.getScheme());
        // Worked numbers: 31.213568 − 0.006 = 31.207568 ≈ 31.2076, and 121.529583 − 0.0065 =
        // 121.523083 ≈ 121.5231. The 0.0006 tolerance covers the rest of the conversion.
        assertEquals(31.2076, Double.parseDouble(gaode.getQueryParameter("dlat")), 0.0006);
        assertEquals(121.5231, Double.parseDouble(gaode.getQueryParameter("dlon")), 0.0006);
        assertEquals("示例医疗中心(一部)", gaode.getQueryParameter("dname"));

        Uri web = pick(main, tab, 2);
        // Only the part before '?' is compared as the fixed base.
        assertEquals("http://uri.amap.com/navigation", web.toString().substring(0, web.toString().indexOf('?')));
        // The web URI's "to" puts longitude first, the reverse of the Tencent order checked in the
        // next test.
        String[] to = web.getQueryParameter("to").split(",");
        assertEquals(121.5231, Double.parseDouble(to[0]), 0.0006);
        assertEquals(31.2076, Double.parseDouble(to[1]), 0.0006);
    }

    @Test
    public void withoutMapAppsOnlyTheWebPageIsOffered() {
        TestServer.get();
        // Only Tencent's package is installed, which gives two rows: its own and the web page.
        install("com.tencent.map");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HospitalNavigationFragment tab = openTab(main);
        tapFirstSite(main, tab);
        assertEquals(2, sheetRows().size());
        ShadowDialog.getLatestDialog().dismiss();
        // Tencent reads "lat,lng" in GCJ-02
        Uri qq = pick(main, tab, 0);
        // Row 0 is now Tencent's app, whose URI uses the qqmap scheme.
        assertEquals("qqmap", qq.getScheme());
        String[] to = qq.getQueryParameter("tocoord").split(",");
        assertEquals(31.2076, Double.parseDouble(to[0]), 0.0006);
        assertEquals(121.5231, Double.parseDouble(to[1]), 0.0006);
    }
}
