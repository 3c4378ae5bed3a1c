package com.belvalin.android.mobilerenji.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.TestServer;
import com.belvalin.android.mobilerenji.ui.main.MainActivity;
import com.belvalin.android.mobilerenji.ui.medicalservice.hospitalnavigation.HospitalNavigationFragment;
import com.fenrovia.engine.RoutingConstants;
import com.quarovia.ipsmap.AppResources;
import com.quarovia.ipsmap.IpsMapSdk;
import com.quarovia.ipsmap.data.model.ParkingRecord;
import com.quarovia.ipsmap.ui.activity.IpsMapActivity;
import com.quarovia.ipsmap.ui.activity.IpsSearchActivity;
import com.quarovia.ipsmap.ui.widget.FindCarDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class IndoorMapTest {

    /**
     * The building's map files, as the map server would have left them in filesDir. The map backend is the
     * parse-server that stubs/indoor-map/start.sh runs on this machine, where the Parse client looks by default.
     */
    static void mapBackend() throws IOException {
        File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "SAILSMap/demo-building");
        for (String f : new String[]{"floorlist.xml", "1F/index.xml", "1F/map.xml", "1F/render.xml", "1F/path.xml", "1F/region.xml",
                "2F/index.xml", "2F/map.xml", "2F/render.xml", "2F/path.xml", "2F/region.xml"}) {
            File out = new File(dir, f);
            out.getParentFile().mkdirs();
            Files.copy(new File("stubs/indoor-map/SAILSMap/demo-building/" + f).toPath(), out.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
    }

    static <T extends View> T find(View v, Class<T> type, String text) {
        if (type.isInstance(v) && (text == null || text.equals(((TextView) v).getText().toString()))) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), type, text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** From the navigation tab's indoor list to the map of the first site, with its floors loaded. */
    static IpsMapActivity openMap() throws IOException {
        return mapController().get();
    }

    static ActivityController<IpsMapActivity> mapController() throws IOException {
        TestServer.get();
        mapBackend();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // behind the signing check MainActivity asks for the privacy agreement; accepted, it starts the map SDK so
        IpsMapSdk.init(new IpsMapSdk.SdkConfig.Builder(RuntimeEnvironment.getApplication())
                .setAppKey("YOUR_IPSMAP_APP_KEY").setEnabled(false).build());
        HospitalNavigationFragment tab = OutdoorNavigationTest.openTab(main);
        TabLayout tabs = tab.getView().findViewById(R.id.tabLayout);
        tabs.getTabAt(1).select();
        OutdoorNavigationTest.tapFirstSite(main, tab);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(IpsMapActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("IPS_MAP_ID_1", intent.getStringExtra("map_id"));
        ActivityController<IpsMapActivity> map = Robolectric.buildActivity(IpsMapActivity.class, intent).setup();
        View root = map.get().getWindow().getDecorView();
        // the floor list of the building, by the floors' titles
        TestServer.await(() -> find(root, TextView.class, "医技楼层") != null);
        return map;
    }

    /** Searches in the search screen the map opens for one end of the route; the intent it answers with. */
    static Intent search(IpsMapActivity map, boolean start, String keyword) {
        if (start) map.onStartClick();
        else map.onTargetClick();
        Intent request = shadowOf(map).getNextStartedActivity();
        assertEquals(IpsSearchActivity.class.getName(), request.getComponent().getClassName());
        IpsSearchActivity search = Robolectric.buildActivity(IpsSearchActivity.class, request).setup().get();
        EditText edit = search.findViewById(AppResources.IdRes.et_search);
        edit.setText(keyword);
        ShadowToast.reset();
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestServer.await(() -> search.isFinishing() || toastWith(keyword));
        if (!search.isFinishing()) return null;
        Intent answer = shadowOf(search).getResultIntent();
        shadowOf(map).receiveResult(request, Activity.RESULT_OK, answer);
        ShadowLooper.idleMainLooper();
        return answer;
    }

    @Test
    public void mapOpensSearchFindsAPlaceAndARouteJoinsTwoFloors() throws Exception {
        IpsMapActivity map = openMap();
        assertNotNull(find(map.getWindow().getDecorView(), TextView.class, "门诊大厅"));

        // a synonym of the place's name finds it
        Intent target = search(map, false, "化验");
        assertNotNull(target);
        List<?> found = (List<?>) target.getSerializableExtra("result_search_result");
        assertTrue(found.size() > 0);
        Intent start = search(map, true, "挂号");
        assertNotNull(start);

        java.lang.reflect.Field f = IpsMapActivity.class.getDeclaredField("routingManager");
        f.setAccessible(true);
        RoutingConstants routing = (RoutingConstants) f.get(map);
        java.util.Set<String> floors = new java.util.TreeSet<>();
        for (com.fenrovia.engine.MapController.RoutePoint p : routing.getPath()) floors.add(p.floorName);
        // from 挂号处 along the corridor of 1F to the lift, up, and along 2F to 检验科
        assertEquals("[1F, 2F]", floors.toString());
        assertTrue(routing.getRemainingDistance() > 0);
        // and drawn: the map view holds a line of the route's points on the floor shown
        f = IpsMapActivity.class.getDeclaredField("mapView");
        f.setAccessible(true);
        boolean drawn = false;
        for (com.fenrovia.engine.overlay.ListOverlay layer : ((com.fenrovia.engine.SailsMapView) f.get(map)).getOverlays()) {
            for (Object item : layer.getOverlayItems()) {
                drawn |= item instanceof com.fenrovia.engine.overlay.Polyline
                        && ((com.fenrovia.engine.overlay.Polyline) item).getPolygonalChain().getPoints().size() >= 2;
            }
        }
        assertTrue(drawn);
    }

    @Test
    public void aSearchThatFindsNothingStaysOnTheSearchScreen() throws Exception {
        IpsMapActivity map = openMap();
        // search() comes back without an answer only once the screen has toasted that nothing is named so
        assertEquals(null, search(map, false, "不存在的地方"));
    }

    @Test
    public void aCarParkedThirtyDaysAgoShowsThirtyDaysParked() throws Exception {
        // the dialog shows only over the map in focus
        IpsMapActivity map = mapController().windowFocusChanged(true).get();
        Date parked = new Date(System.currentTimeMillis() - 30L * 24 * 3600 * 1000);
        new FindCarDialog(map, new ParkingRecord("", "1F", 31.2, 121.4, parked), v -> { }, v -> { }).show();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("已停车30天0小时", ((TextView) dialog.findViewById(AppResources.IdRes.tv_title)).getText().toString());
    }

    static boolean toastWith(String text) {
        String latest = ShadowToast.getTextOfLatestToast();
        return latest != null && latest.contains(text);
    }
}
