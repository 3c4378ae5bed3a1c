/*
 * Runs the indoor map of one building, from loading it to guiding the user along a route. onCreate
 * builds the views and the engine, wires the engine and map listeners, and calls loadProject,
 * which fetches the MappingProject in the background and passes MapInfo's building id to
 * positionEngine.downloadMap. setupMapViews then fills the floor list and RegionCache, starts
 * positioning and schedules the Bluetooth checks. Search results, map taps, launch extras and the
 * car dialog set startPoint and targetPoint through setStart and setTargets, and openRoutePlanning
 * moves to uiState 3. Each change of uiState is followed by applyCurrentState, which shows the
 * panels for that state and starts or stops routing and simulation.
 */
package com.quarovia.ipsmap.ui.activity;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fenrovia.engine.Feature;
import com.fenrovia.engine.MapController;
import com.fenrovia.engine.MarkerManager;
import com.fenrovia.engine.RoutingConstants;
import com.fenrovia.engine.SailsMapView;
import com.fenrovia.engine.ScreenArea;
import com.fenrovia.engine.core.model.LatLng;
import com.parse.ParseQuery;
import com.quarovia.ipsmap.AppResources;
import com.quarovia.ipsmap.AppResources.StringRes;
import com.quarovia.ipsmap.data.model.ParkingRecord;
import com.quarovia.ipsmap.model.MarkerItem;
import com.quarovia.ipsmap.navigation.NavigationGuide;
import com.quarovia.ipsmap.navigation.VoicePlayer;
import com.quarovia.ipsmap.ui.widget.BottomSheetPanel;
import com.quarovia.ipsmap.ui.widget.CompassVerifyPopup;
import com.quarovia.ipsmap.ui.widget.ConfirmCenterDialog;
import com.quarovia.ipsmap.ui.widget.FindCarDialog;
import com.quarovia.ipsmap.ui.widget.LoadingDialog;
import com.quarovia.ipsmap.ui.widget.NavBottomPopup;
import com.quarovia.ipsmap.ui.widget.NavFinishDialog;
import com.quarovia.ipsmap.ui.widget.NavPreBottomDialog;
import com.quarovia.ipsmap.ui.widget.NavTopPopup;
import com.quarovia.ipsmap.ui.widget.ShareDialog;
import com.quarovia.model.parse.MappingProject;
import com.quarovia.sdk.core.model.LocationRegionData;
import com.quarovia.sdk.core.model.RegionCache;
import com.quarovia.sdk.core.util.AppUtils;
import com.quarovia.sdk.core.util.DisplayUtil;
import com.quarovia.sdk.core.util.Logger;
import com.quarovia.sdk.core.util.ToastUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The indoor map of one building (intent extra "map_id", the MappingProject id). It loads the
 * project from the map backend and the building's map files through the engine, shows a floor,
 * lets the user pick a start and a target (search, or a tap on the map), plans the route on the
 * path graph and draws it, and guides along it, for real or simulated.
 * <p>
 * uiState: 0 browsing, 1 a place picked, 2 sharing, 3 route planned, 4 navigating, 5 navigation
 * paused, 6 arrived. The listeners of the engine and the map are the classes beside it
 * (PositionUpdateListener, MapTapListener, NavigationRoutingListener, ...).
 */
public class IpsMapActivity extends FragmentActivity
        implements NavPreBottomDialog.NavActionListener, NavPreBottomDialog.TransportClickListener,
        NavPreBottomDialog.StartTargetListener, NavBottomPopup.VolumeListener {

    /**
     * Request code used by openSearch; onActivityResult ignores results carrying any other code.
     */
    static final int REQUEST_SEARCH = 1;
    /**
     * Extras of a search request: which end of the route it picks.
     */
    static final String SEARCH_START = "start";
    /**
     * onActivityResult treats any type other than SEARCH_START as a target pick, so a null or
     * unknown type also lands here.
     */
    static final String SEARCH_TARGET = "target";
    /**
     * Seconds between the checks of the Bluetooth scanner.
     */
    static final long BLUETOOTH_CHECK_MS = 30000L;

    /**
     * Static and created only on the first onCreate, on the main looper. It carries replanLater's
     * posts and the Bluetooth checks, and onDestroy removes every callback on it.
     */
    static Handler mainHandler;

    /**
     * Set to this activity in onCreate.
     */
    Context context;
    /**
     * Downloads the building, lists floors and their points, reports the user's position and
     * nearest floor, and measures distances.
     */
    MapController positionEngine;
    /**
     * The floor it shows (getCurrentBrowseFloorName) decides which target pins, route markers and
     * car pin are placed.
     */
    SailsMapView mapView;
    /**
     * Taken from mapView. It holds the start and target regions, plans and draws the route, and
     * runs the simulated walk.
     */
    RoutingConstants routingManager;
    MarkerManager markerManager;
    /**
     * Null until loadProject's query succeeds; openSearch and setupMapViews check for that.
     */
    MapInfo mapInfo;
    /**
     * The raw project, kept next to the mapInfo wrapper.
     */
    MappingProject mapConfig;

    /**
     * Read by the listener classes as well, so set it before calling applyCurrentState, which acts
     * on the new value.
     */
    int uiState = 0;
    /**
     * 1 navigates with the user's position, 0 simulates the walk.
     */
    int navigationMode = 1;
    /**
     * Holds 0, 1 or 2, the mode that applyLocatorMode sets. toggleLocationMode advances it modulo
     * 3, and navigating with the user's position forces it to 2.
     */
    int locateStep = 0;
    int stepCounter = 0;
    int updateCount = 0;
    /**
     * Set together with resultAction when the locate button is pressed outside the building.
     */
    boolean locatePending;
    boolean groupMode;
    boolean inRegion;
    boolean hasFirstFix;
    boolean routeActive;
    boolean previewPromptReady = true;
    /**
     * Switched by onVolumeChanged; switching it off also stops any speech in progress.
     */
    boolean voiceEnabled = true;
    String extraLocationInfo;
    String resultAction;
    /**
     * Set by setupMapViews to the first floor shown and by FloorChangeListener on each floor
     * entered.
     */
    String currentFloorName;
    /**
     * The message shown when a locate request times out outside the building.
     */
    int locateTimeoutParam = AppResources.string.ipsmap_not_in_this_building;
    /**
     * The zoom read right after setupMapViews applies the project's zoom.
     */
    double lastZoomLevel;
    int waitingRemaining;
    String waitingDuration;
    int routingRemaining;

    /**
     * The route start, which may be RoutingConstants.MY_LOCATION. floorNameOf and distanceText
     * treat that value apart, and uiState 0 clears it.
     */
    Feature startPoint;
    Feature targetPoint;
    /**
     * setStart and setTargets give these the same values as startPoint and targetPoint.
     */
    Feature startRegion;
    Feature endRegion;
    /**
     * The Feature items from the last setTargets call that found any; the first of them is the
     * target.
     */
    final List<Feature> selectedItems = new ArrayList<>();
    /**
     * Every marker this screen adds to markerManager: target pins, route floor-change markers
     * (data is a model MarkerItem) and the car pin (data is a ParkingRecord). clearRouteMarkers
     * and updateCarOverlay use the data type to pick their own markers to remove.
     */
    final List<Object> overlayList = new ArrayList<>();
    /**
     * Route markers on the floor shown where the route arrives from another floor; endMarkers
     * holds those where the route leaves it. Index i of each list pairs with index i of
     * startHitAreas or endHitAreas.
     */
    final List<MarkerItem> startMarkers = new ArrayList<>();
    final List<MarkerItem> endMarkers = new ArrayList<>();
    /**
     * A 48 dp square around each route marker, in pixels relative to the map view's centre.
     */
    final List<ScreenArea> startHitAreas = new ArrayList<>();
    final List<ScreenArea> endHitAreas = new ArrayList<>();
    ScreenArea locateButtonArea;
    /**
     * Maps a floor name to its row in floorNames and in the floor list; setupMapViews rebuilds it.
     */
    final Map<String, Integer> floorIndexMap = new HashMap<>();
    /**
     * The engine's map names, in the engine's order; row i of FloorSpinner stands for
     * floorNames.get(i).
     */
    private final List<String> floorNames = new ArrayList<>();

    /**
     * Anchor for the popups and the compass overlay; buildViews assigns it last.
     */
    View rootView;
    /**
     * The column holding the car and locate buttons; browsing resets its translationY to 0.
     */
    View mapControlsLayout;
    ImageView carIconView;
    TextView carHintView;
    TextView locateTipView;
    View progressView;
    ProgressBar downloadProgressBar;
    private View backButton;
    private TextView searchBar;
    private TextView locateButton;
    private View myLocationSheet;

    FloorSpinner floorSpinner;
    RoutePlanPanel navigationPanel;
    NavigationBar navigationBar;
    /**
     * The same object as navigationBar.
     */
    NavigationBar sidePanel;
    /**
     * Shown while uiState 3 asks for a route; closed when no route is found, on navigation and on
     * browsing.
     */
    LoadingDialog guidePanel;
    /**
     * Shown from onCreate until the project loads; loadProject hides it on a failure.
     */
    LoadingDialog loadingHelper;
    /**
     * showMyLocationPanel and hideBottomPanels do nothing while it is null.
     */
    BottomSheetPanel myLocationPanel;
    ShareDialog shareDialog;
    CompassVerifyPopup locatorOverlay;
    NavFinishDialog finishDialog;
    private ConfirmCenterDialog confirmDialog;
    VoicePlayer voicePlayer;
    /**
     * The spoken guide; released and set to null on the return to browsing, and released in
     * onDestroy.
     */
    NavigationGuide floorDataLoader;
    CarState carState;
    BluetoothHelper bluetoothHelper;
    private PositionUpdateListener positionListener;
    /**
     * The type of the last openSearch, used when a search result carries no type.
     */
    private String searchType;

    // ---- accessors used by the listener classes ----

    /**
     * The row of the floor in the floor list, 0 when it is not listed.
     */
    static int floorRow(IpsMapActivity activity, String floorName) {
        // A null name and a name not in the list both give row 0, so the first floor is selected.
        Integer index = floorName == null ? null : activity.floorIndexMap.get(floorName);
        return index == null ? 0 : index;
    }

    /**
     * The distance text from the user to the place, "" when the user is outside or it is the
     * user's own position.
     */
    static String distanceText(IpsMapActivity activity, Feature feature) {
        return activity.distanceText(feature);
    }

    static void setStart(IpsMapActivity activity, Feature start) {
        activity.setStart(start);
    }

    /**
     * The floor name of the place; the user's floor for the user's own position.
     */
    static String floorNameOf(IpsMapActivity activity, Feature feature) {
        return activity.floorNameOf(feature);
    }

    /**
     * The floor title of the place, as the floor list shows it.
     */
    static String floorTitleOf(IpsMapActivity activity, Feature feature) {
        return AppUtils.lookupValue(activity.positionEngine, activity.floorNameOf(feature));
    }

    static void showMyLocationPanel(IpsMapActivity activity, boolean show) {
        activity.showMyLocationPanel(show);
    }

    static void showToast(IpsMapActivity activity, int messageId) {
        ToastUtil.showShort(messageId);
    }

    static void setTargets(IpsMapActivity activity, List items, boolean moveTo) {
        activity.setTargets(items, moveTo);
    }

    static void setNavigationHint(IpsMapActivity activity, com.quarovia.ipsmap.navigation.MarkerItem item) {
        // A null description shows as an empty hint rather than the text "null".
        activity.navigationBar.setHintText(item.getDescription() == null ? "" : item.getDescription());
    }

    static void onViewClick(IpsMapActivity activity, View view) {
        activity.onViewClick(view);
    }

    static void checkBluetooth(IpsMapActivity activity) {
        activity.checkBluetooth();
    }

    // ---- life cycle ----

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        // The routing and marker managers are taken from mapView only after setSAILSEngine
        // attaches the engine.
        positionEngine = new MapController(this);
        mapView = new SailsMapView(this);
        mapView.setSAILSEngine(positionEngine);
        routingManager = mapView.getRoutingManager();
        markerManager = mapView.getMarkerManager();
        // Creates floorSpinner, mapControlsLayout and rootView, which the listeners and panels
        // below use.
        buildViews();

        // Made before the stop listener is set, because onPositionUpdate calls it on every update.
        positionListener = new PositionUpdateListener(this);
        positionEngine.setStopListener(this::onPositionUpdate);
        positionEngine.setMapRenderListener(new CompassRenderListener(this));
        routingManager.setRoutingListener(new NavigationRoutingListener(this));
        mapView.setOnMapClickListener(new MapTapListener(this));
        mapView.setOnFloorChangedListener(new FloorChangeListener(this));
        mapView.setOnRegionClickListener(this::onRegionClick);
        // Moving or zooming shifts markers on screen, so the route markers and their hit areas are
        // rebuilt on each move and zoom.
        mapView.setOnMoveListener((x, y) -> refreshStartMarkers());
        mapView.setOnZoomChangedListener(zoom -> refreshStartMarkers());

        loadingHelper = new LoadingDialog(this);
        guidePanel = new LoadingDialog(this);
        // This activity serves as all four listeners of the route dialog.
        navigationPanel = new RoutePlanPanel(new NavPreBottomDialog(this, this, this, this));
        navigationBar = new NavigationBar(this, new NavTopPopup(this),
                new NavBottomPopup(this, this, IpsMapClickListener.create(this), IpsMapClickListener.create(this)));
        sidePanel = navigationBar;
        locatorOverlay = new CompassVerifyPopup(this);
        voicePlayer = new VoicePlayer(this);
        carState = new CarState(this);
        bluetoothHelper = new BluetoothHelper(this);

        // The dialog stays up while loadProject runs; the project id comes from the "map_id"
        // extra.
        loadingHelper.show();
        loadProject(getIntent().getStringExtra("map_id"));
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResumeRefresh();
    }

    @Override
    protected void onPause() {
        mapView.onPauseRefresh();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Simulation and positioning stop before the handler is cleared and the views and dialogs
        // close.
        routingManager.stopSimulation();
        positionEngine.stop();
        // Passing null removes every pending task, which ends the self-reposting Bluetooth check.
        mainHandler.removeCallbacksAndMessages(null);
        voicePlayer.release();
        loadingHelper.dismiss();
        guidePanel.dismiss();
        navigationPanel.dismiss();
        navigationBar.dismiss();
        dismissDialogs();
        if (finishDialog != null) {
            finishDialog.reset();
        }
        if (floorDataLoader != null) {
            floorDataLoader.release();
        }
        mapView.release();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Any state other than browsing returns to uiState 0, which clears the start, target and
        // route. Only a press while browsing leaves the screen.
        if (uiState != 0) {
            uiState = 0;
            applyCurrentState();
            return;
        }
        super.onBackPressed();
    }

    /**
     * Builds the screen: the map, the search bar and back button, the floor list, the locate and
     * car buttons, the hints and the my-location sheet.
     */
    private void buildViews() {
        // Sizes are given in dp and scaled by density; e.g. pad is 12 dp, which is 36 px at
        // density 3.
        float density = getResources().getDisplayMetrics().density;
        int pad = (int) (12 * density);
        CoordinatorLayout root = new CoordinatorLayout(this);
        FrameLayout frame = new FrameLayout(this);
        root.addView(frame, new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        frame.addView(mapView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        LinearLayout topBar = new LinearLayout(this);
        topBar.setOrientation(LinearLayout.HORIZONTAL);
        topBar.setGravity(Gravity.CENTER_VERTICAL);
        topBar.setBackgroundColor(Color.WHITE);
        topBar.setPadding(pad, pad, pad, pad);
        TextView back = new TextView(this);
        back.setText("\u2039");
        back.setTextSize(24);
        back.setPadding(0, 0, pad, 0);
        backButton = back;
        topBar.addView(back);
        searchBar = new TextView(this);
        searchBar.setHint(StringRes.ipsmap_destination);
        searchBar.setPadding(pad, pad / 2, pad, pad / 2);
        searchBar.setBackgroundColor(Color.rgb(0xf2, 0xf2, 0xf2));
        // Weight 1 with zero width lets the search bar take all the width left beside the back
        // button.
        topBar.addView(searchBar, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        frame.addView(topBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));

        floorSpinner = new FloorSpinner(this);
        FrameLayout.LayoutParams floorParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL);
        floorParams.setMargins(0, 0, pad, 0);
        frame.addView(floorSpinner.view, floorParams);

        LinearLayout controls = new LinearLayout(this);
        controls.setOrientation(LinearLayout.VERTICAL);
        carIconView = new ImageView(this);
        carIconView.setVisibility(View.GONE);
        controls.addView(carIconView, new LinearLayout.LayoutParams((int) (40 * density), (int) (40 * density)));
        carHintView = new TextView(this);
        carHintView.setText(StringRes.ipsmap_car_location_2);
        carHintView.setVisibility(View.GONE);
        controls.addView(carHintView);
        locateButton = new TextView(this);
        locateButton.setText("\u25ce");
        locateButton.setTextSize(24);
        locateButton.setGravity(Gravity.CENTER);
        locateButton.setBackgroundColor(Color.WHITE);
        controls.addView(locateButton, new LinearLayout.LayoutParams((int) (40 * density), (int) (40 * density)));
        FrameLayout.LayoutParams controlParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.START | Gravity.BOTTOM);
        controlParams.setMargins(pad, 0, 0, pad * 3);
        frame.addView(controls, controlParams);
        mapControlsLayout = controls;

        locateTipView = new TextView(this);
        locateTipView.setText(AppResources.string.ipsmap_not_in_this_building);
        locateTipView.setBackgroundColor(Color.argb(0xcc, 0, 0, 0));
        locateTipView.setTextColor(Color.WHITE);
        locateTipView.setPadding(pad, pad / 2, pad, pad / 2);
        locateTipView.setVisibility(View.GONE);
        frame.addView(locateTipView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        progressView = new ProgressBar(this);
        progressView.setVisibility(View.GONE);
        frame.addView(progressView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // A horizontal bar measured in percent, from 0 to 100.
        downloadProgressBar = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
        downloadProgressBar.setMax(100);
        downloadProgressBar.setVisibility(View.GONE);
        frame.addView(downloadProgressBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        // the my-location sheet; BottomSheetPanel finds its parts by these ids
        LinearLayout sheet = new LinearLayout(this);
        sheet.setId(AppResources.id.ll_my_loc);
        sheet.setOrientation(LinearLayout.VERTICAL);
        sheet.setBackgroundColor(Color.WHITE);
        sheet.setPadding(pad, 0, pad, pad);
        LinearLayout line = new LinearLayout(this);
        line.setId(AppResources.IdRes.ll_line);
        line.setMinimumHeight((int) (16 * density));
        sheet.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (16 * density)));
        TextView loc = new TextView(this);
        loc.setId(AppResources.IdRes.tv_loc);
        sheet.addView(loc);
        LinearLayout actions = new LinearLayout(this);
        TextView send = new TextView(this);
        send.setId(AppResources.IdRes.tv_send_my_loc);
        send.setText(AppResources.string.ipsmap_firend_lcoation);
        send.setPadding(0, pad, pad * 2, 0);
        actions.addView(send);
        TextView go = new TextView(this);
        go.setId(AppResources.IdRes.tv_loc_share);
        go.setText(StringRes.ipsmap_start_go);
        go.setPadding(0, pad, 0, 0);
        actions.addView(go);
        sheet.addView(actions);
        CoordinatorLayout.LayoutParams sheetParams = new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // The sheet starts hidden both through its behavior and through GONE. showMyLocationPanel
        // makes it VISIBLE before expanding it.
        BottomSheetBehavior<View> behavior = new BottomSheetBehavior<>();
        behavior.setHideable(true);
        behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        sheetParams.setBehavior(behavior);
        sheet.setVisibility(View.GONE);
        root.addView(sheet, sheetParams);
        myLocationSheet = sheet;

        // A single click listener serves all four views; onViewClick compares the clicked view
        // against these fields.
        View.OnClickListener click = IpsMapClickListener.create(this);
        backButton.setOnClickListener(click);
        searchBar.setOnClickListener(click);
        locateButton.setOnClickListener(click);
        carIconView.setOnClickListener(click);
        setContentView(root);
        rootView = root;
    }

    /**
     * Loads the MappingProject of the map from the map backend, then the building's map files.
     */
    private void loadProject(String mapId) {
        // Without a map id nothing is queried: the loading dialog is hidden and an error toast is
        // shown.
        if (TextUtils.isEmpty(mapId)) {
            loadingHelper.hide();
            ToastUtil.showShort(StringRes.ipsmap_location_error);
            return;
        }
        ParseQuery.getQuery(MappingProject.class).getInBackground(mapId, (project, e) -> {
            // A failure hides the loading dialog. With no exception but no project, the toast text
            // is empty.
            if (e != null || project == null) {
                loadingHelper.hide();
                ToastUtil.showShort(e == null ? "" : e.getMessage());
                return;
            }
            mapConfig = project;
            // mapInfo must be set before the download, because setupMapViews reads its floor, zoom
            // and rotation.
            mapInfo = new MapInfo(project, positionEngine);
            // the engine's map server setting supplies the address
            positionEngine.downloadMap(null, mapInfo.getBuildingId(), new MapDownloadListener(this));
        });
    }

    /**
     * Once the map files are loaded: the floor list, the first floor, the places for searching
     * and positioning.
     */
    void setupMapViews() {
        // Both structures are rebuilt from scratch, so a second call does not duplicate floors.
        floorNames.clear();
        floorIndexMap.clear();
        List<String> names = positionEngine.getMapNames();
        // Titles are matched to names by index; FloorSpinner shows the name wherever a title is
        // missing or empty.
        List<String> titles = positionEngine.getMapVersions();
        if (names != null) {
            floorNames.addAll(names);
            for (int i = 0; i < names.size(); i++) {
                floorIndexMap.put(names.get(i), i);
            }
        }
        floorSpinner.setFloors(floorNames, titles);
        // Every place on every floor (see isPlace) goes to RegionCache as a search entry with its
        // floor name and position.
        List<LocationRegionData> regions = new ArrayList<>();
        for (String name : floorNames) {
            List<Feature> features = positionEngine.getFloorPoints(name);
            if (features == null) {
                continue;
            }
            for (Feature feature : features) {
                if (isPlace(feature)) {
                    regions.add(new LocationRegionData(feature.getName(), name, feature.getLongitude(), feature.getLatitude()));
                }
            }
        }
        RegionCache.getInstance().setRegions(regions);
        // The project's floor is used only if the engine lists it. Otherwise the first floor is
        // used, and with no floors none is set.
        String floor = mapInfo == null ? null : mapInfo.getMapKey();
        if (floor == null || !floorIndexMap.containsKey(floor)) {
            floor = floorNames.isEmpty() ? null : floorNames.get(0);
        }
        if (floor != null) {
            mapView.setFloor(floor);
            currentFloorName = floor;
            floorSpinner.setSelectedItemPosition(floorRow(this, floor));
        }
        if (mapInfo != null) {
            // getZoomValue turns a zero or negative zoom into 19.
            mapView.getMapViewPosition().setZoomLevel((float) mapInfo.getZoomValue());
            mapView.setRotationAngle((float) mapInfo.getMapRotation());
        }
        lastZoomLevel = getZoomLevel();
        // Positioning starts only after the floors are set up. The first Bluetooth check is posted
        // 30000 ms (30 s) later, and checkBluetooth posts the same task again each time it runs.
        positionEngine.start();
        mainHandler.postDelayed(IpsMapDelayTask.create(this), BLUETOOTH_CHECK_MS);
        // The car pin appears now if the car was saved on the floor just shown.
        updateCarOverlay();
    }

    /**
     * A place is a feature with a non-empty name whose type is null or none of boundary, freedom,
     * plaza, lock and parking. E.g. a "parking" feature never enters search or taps, which is why
     * onCarClick falls back to findParkingAt. The name check also lets toFeatures call
     * getName().equals without a null check.
     */
    private static boolean isPlace(Feature feature) {
        if (TextUtils.isEmpty(feature.getName())) {
            return false;
        }
        String type = feature.type;
        return type == null || !(type.equals("boundary") || type.equals("freedom") || type.equals("plaza")
                || type.equals("lock") || type.equals("parking"));
    }

    /**
     * A place asked for by the intent: a shared location (loc_floor, lat, lng, loc_name) or a
     * place id (request_target_id) becomes the target.
     */
    void applyLaunchRequest() {
        // request_target_id takes precedence over loc_floor. When both are absent or nothing is
        // found, the screen stays as it is.
        Intent intent = getIntent();
        List<Feature> found = new ArrayList<>();
        String requestId = intent.getStringExtra("request_target_id");
        String locFloor = intent.getStringExtra("loc_floor");
        if (!TextUtils.isEmpty(requestId)) {
            for (String name : floorNames) {
                List<Feature> features = positionEngine.getFloorPoints(name);
                if (features == null) {
                    continue;
                }
                for (Feature feature : features) {
                    // An id matches either a uuid or a name, so several features across floors can
                    // match. All of them get pins, and the first found in floor order becomes the
                    // target.
                    if (requestId.equals(feature.uuid) || requestId.equals(feature.getName())) {
                        found.add(feature);
                    }
                }
            }
        } else if (!TextUtils.isEmpty(locFloor)) {
            // A missing or malformed lat or lng makes parseDouble throw NullPointerException or
            // NumberFormatException. Both are RuntimeExceptions, so the link is only logged.
            try {
                double lat = Double.parseDouble(intent.getStringExtra("lat"));
                double lon = Double.parseDouble(intent.getStringExtra("lng"));
                Feature feature = featureAt(locFloor, lat, lon);
                if (feature != null) {
                    found.add(feature);
                }
            } catch (RuntimeException e) {
                Logger.logInfo("ipsmap", "bad location link: " + e);
            }
        }
        if (!found.isEmpty()) {
            // moveTo true switches to the target's floor and pans to it before route planning
            // opens.
            setTargets(found, true);
            openRoutePlanning();
        }
    }

    /**
     * When several places contain the point, the last one in the floor's list wins. The result is
     * null for an unknown floor or when no place contains the point.
     */
    private Feature featureAt(String floorName, double lat, double lon) {
        List<Feature> features = positionEngine.getFloorPoints(floorName);
        Feature best = null;
        if (features == null) {
            return null;
        }
        for (Feature feature : features) {
            if (isPlace(feature) && feature.contains(lat, lon)) {
                best = feature;
            }
        }
        return best;
    }

    // ---- position ----

    /**
     * Every position update: the PositionUpdateListener listener, then the route while navigating.
     */
    private void onPositionUpdate() {
        // The engine's callback thread is not assumed to be the UI thread, so all of the work is
        // posted to it.
        runOnUiThread(() -> {
            positionListener.onStop();
            // While simulating, the route is moved by the simulator. Real positions update it only
            // in uiState 4 or 5, and only when no simulation is running.
            if ((uiState == 4 || uiState == 5) && !routingManager.isSimulating()) {
                routingManager.update();
            }
        });
    }

    boolean isInBuilding() {
        // Needs both a position fix and a non-empty nearest floor name.
        return positionEngine.isLocationReady() && !TextUtils.isEmpty(positionEngine.getNearestFloorName());
    }

    boolean isFollowingUser() {
        return mapView.isCenterLocked();
    }

    double getZoomLevel() {
        return mapView.getMapViewPosition().getZoomLevel();
    }

    /**
     * The floor of the user's position, when it differs from the floor shown, is shown.
     */
    void showFloorTransition() {
        String floor = positionEngine.getNearestFloorName();
        // Nothing is shown when the position has no floor or its floor is already shown; otherwise
        // a toast names the user's floor title.
        if (TextUtils.isEmpty(floor) || floor.equals(mapView.getCurrentBrowseFloorName())) {
            return;
        }
        ToastUtil.showShort(getString(AppResources.string.ipsmap_you_location) + AppUtils.lookupValue(positionEngine, floor));
    }

    void updateLocationView() {
        String floor = mapView.getCurrentBrowseFloorName();
        // The floor list follows the map's floor. The bar's floor text changes only while
        // navigating or paused with a fix inside the building.
        floorSpinner.setSelectedItemPosition(floorRow(this, floor));
        if (isInBuilding() && (uiState == 4 || uiState == 5)) {
            navigationBar.setLocationText(AppUtils.lookupValue(positionEngine, positionEngine.getNearestFloorName()));
        }
    }

    /**
     * The locate button: outside the building a locate request waits for the first position;
     * inside it steps through following (1), following with the heading (2) and browsing (0).
     */
    void toggleLocationMode() {
        if (!isInBuilding()) {
            // Outside the building no map mode is set. The request is recorded in locatePending
            // and resultAction, and the position listener is run at once to handle it.
            locatePending = true;
            resultAction = "result_select_my_location";
            locateStep = 1;
            positionListener.onStop();
            return;
        }
        // Inside the building each press goes 0→1→2→0; e.g. from step 2 the next press gives
        // (2+1)%3 = 0, browsing.
        locateStep = (locateStep + 1) % 3;
        applyLocatorMode();
    }

    void applyLocatorMode() {
        if (locateStep == 0) {
            mapView.setMode(SailsMapView.MODE_NONE);
        } else if (locateStep == 1) {
            // Step 1 keeps the map centred on the user and changes floor with them; step 2 also
            // rotates the map with the user's heading.
            mapView.setMode(SailsMapView.MODE_CENTER_LOCK | SailsMapView.MODE_AUTO_FLOOR);
        } else {
            mapView.setMode(SailsMapView.MODE_CENTER_LOCK | SailsMapView.MODE_ROTATE | SailsMapView.MODE_AUTO_FLOOR);
        }
    }

    private void showMyLocationPanel(boolean show) {
        if (myLocationPanel == null) {
            return;
        }
        if (show) {
            // The sheet is GONE from buildViews, so it is made visible before expanding. Hiding
            // only collapses it.
            myLocationSheet.setVisibility(View.VISIBLE);
            myLocationPanel.setLocation(getString(AppResources.string.ipsmap_you_location)
                    + AppUtils.lookupValue(positionEngine, positionEngine.getNearestFloorName()));
            myLocationPanel.expand();
        } else {
            myLocationPanel.collapse();
        }
    }

    // ---- places, start and target ----

    private void onRegionClick(List<? extends com.fenrovia.engine.Region> regions) {
        // Taps are ignored while navigating or paused, when nothing is hit, or when the first
        // region is not a place. Only the first region counts.
        if (regions.isEmpty() || uiState == 4 || uiState == 5) {
            return;
        }
        Feature feature = (Feature) regions.get(0);
        if (!isPlace(feature)) {
            return;
        }
        List<Feature> list = new ArrayList<>();
        list.add(feature);
        // moveTo false leaves the map where the user tapped.
        setTargets(list, false);
        openRoutePlanning();
    }

    void setStart(Feature start) {
        startPoint = start;
        startRegion = start;
        // The routing manager gets the start at once; replanning is deferred.
        routingManager.setStartRegion(start);
        replanLater();
    }

    /**
     * A start or target changed while a route is shown: the route is planned again once the
     * caller is done.
     */
    private void replanLater() {
        // Runs only in uiState 3, and the state is checked again when the posted task runs, so a
        // state left in between is not replanned. Posting lets the caller finish first, e.g.
        // setTargets places its pins before the route is planned.
        if (uiState == 3) {
            mainHandler.post(() -> {
                if (uiState == 3) {
                    applyCurrentState();
                }
            });
        }
    }

    /**
     * The first item becomes the target; each item gets a marker.
     */
    void setTargets(List items, boolean moveTo) {
        // Non-Feature items are skipped. If none remain, the method returns with the previous
        // target, start and route kept, after the markers were cleared.
        selectedItems.clear();
        markerManager.clearMarkers();
        for (Object item : items) {
            if (item instanceof Feature) {
                selectedItems.add((Feature) item);
            }
        }
        if (selectedItems.isEmpty()) {
            return;
        }
        targetPoint = selectedItems.get(0);
        endRegion = targetPoint;
        routingManager.setTargetRegion(targetPoint);
        replanLater();
        // Pins are added only for items on the floor shown.
        for (Feature feature : selectedItems) {
            if (floorNameOf(feature) != null && floorNameOf(feature).equals(mapView.getCurrentBrowseFloorName())) {
                overlayList.add(markerManager.addMarker(new LatLng(feature.getLongitude(), feature.getLatitude()), pin(Color.rgb(0xe5, 0x39, 0x35)), feature));
            }
        }
        if (moveTo) {
            String floor = floorNameOf(targetPoint);
            // Selecting the row makes FloorSpinner switch the map's floor before the pan.
            if (floor != null && !floor.equals(mapView.getCurrentBrowseFloorName())) {
                floorSpinner.setSelectedItemPosition(floorRow(this, floor));
            }
            mapView.setAnimationMoveMapTo(new LatLng(targetPoint.getLongitude(), targetPoint.getLatitude()));
        }
    }

    String floorNameOf(Feature feature) {
        if (feature == null) {
            return null;
        }
        // MY_LOCATION is compared by identity and answered with the user's nearest floor.
        if (feature == RoutingConstants.MY_LOCATION) {
            return positionEngine.getNearestFloorName();
        }
        return feature.getFloorName();
    }

    private String distanceText(Feature feature) {
        // Empty for no feature, for the user's own position, or with no fix in the building.
        if (feature == null || feature == RoutingConstants.MY_LOCATION || !isInBuilding()) {
            return "";
        }
        double meters = positionEngine.calcDistance(positionEngine.getLatitude(), positionEngine.getLongitude(),
                feature.getLatitude(), feature.getLongitude());
        // Truncated to whole meters, e.g. 12.8 gives "12m".
        return (int) meters + "m";
    }

    /**
     * The places of the map that a search result names: the same name on the same floor, else
     * the place around the result's position.
     */
    private List<Feature> toFeatures(List<LocationRegionData> records) {
        List<Feature> result = new ArrayList<>();
        if (records == null) {
            return result;
        }
        for (LocationRegionData record : records) {
            Feature match = null;
            List<String> floors = new ArrayList<>();
            // A known floor narrows the search to that floor; a null or unknown floor means every
            // floor is searched in list order.
            if (record.getFloorName() != null && floorIndexMap.containsKey(record.getFloorName())) {
                floors.add(record.getFloorName());
            } else {
                floors.addAll(floorNames);
            }
            for (String floor : floors) {
                List<Feature> features = positionEngine.getFloorPoints(floor);
                if (features == null) {
                    continue;
                }
                for (Feature feature : features) {
                    // The first place with exactly the record's name wins. Only when no name
                    // matches is the record's position tried, and a position of exactly 0,0 counts
                    // as no position.
                    if (isPlace(feature) && feature.getName().equals(record.getName())) {
                        match = feature;
                        break;
                    }
                }
                if (match == null && (record.getLatitude() != 0 || record.getLongitude() != 0)) {
                    match = featureAt(floor, record.getLatitude(), record.getLongitude());
                }
                // The first floor that yields a match ends the search for this record.
                if (match != null) {
                    break;
                }
            }
            // Duplicates are dropped, so two records naming the same place give one feature. The
            // order follows the records.
            if (match != null && !result.contains(match)) {
                result.add(match);
            }
        }
        return result;
    }

    private void openSearch(String type) {
        // Needs the project loaded, because the search screen is opened with the project's object
        // id.
        if (mapInfo == null) {
            return;
        }
        searchType = type;
        startActivityForResult(IpsSearchActivity.createIntent(this, mapInfo.getObjectId(), type), REQUEST_SEARCH);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_SEARCH || resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        // The result's own type takes precedence; searchType covers results that carry none.
        String type = data.getStringExtra("type");
        if (type == null) {
            type = searchType;
        }
        // A null list makes toFeatures return an empty list, which leads to the no-result toast
        // below.
        List<LocationRegionData> records = (List<LocationRegionData>) data.getSerializableExtra("result_search_result");
        List<Feature> features = toFeatures(records);
        if (features.isEmpty()) {
            ToastUtil.showShort(getString(StringRes.ipsmap_no_search_result, data.getStringExtra("result_search_content")));
            return;
        }
        if (SEARCH_START.equals(type)) {
            // An existing start is replaced during a shown route only through the dialog. Its
            // start-region listener gets SearchStartConfirmListener with the found features, and
            // its target-region listener only closes it. Either way this method returns without
            // planning.
            if (startPoint != null && uiState == 3) {
                confirmDialog = new ConfirmCenterDialog(this, getString(AppResources.string.ipsmap_yes),
                        getString(AppResources.string.ipsmap_no), getString(AppResources.string.ipsmap_dialog_content_start));
                final ConfirmCenterDialog dialog = confirmDialog;
                dialog.setStartRegionClickListener(new SearchStartConfirmListener(this, features, dialog));
                dialog.setTargetRegionClickListener(v -> dialog.dismiss());
                dialog.show();
                return;
            } else {
                // Otherwise the first found feature becomes the start at once.
                setStart(features.get(0));
                refreshStartMarkers();
            }
        } else {
            if (targetPoint != null && uiState == 3) {
                confirmDialog = new ConfirmCenterDialog(this, getString(AppResources.string.ipsmap_yes),
                        getString(AppResources.string.ipsmap_no), null);
                final ConfirmCenterDialog dialog = confirmDialog;
                dialog.setStartRegionClickListener(new SearchTargetConfirmListener(this, features, dialog));
                dialog.setTargetRegionClickListener(v -> dialog.dismiss());
                dialog.show();
                return;
            } else {
                // moveTo true switches to the new target's floor and pans there.
                setTargets(features, true);
            }
        }
        // Reached by both branches that did not open a dialog.
        openRoutePlanning();
    }

    // ---- route planning and navigation ----

    /**
     * Plans the route from the start (the user's position when inside the building) to the
     * target.
     */
    void openRoutePlanning() {
        // With no start yet and a fix in the building, the user's position becomes the start.
        // Outside the building the start stays null, and uiState 3 shows the panel without
        // routing.
        if (startPoint == null && isInBuilding()) {
            setStart(RoutingConstants.MY_LOCATION);
        }
        uiState = 3;
        applyCurrentState();
    }

    /**
     * Shows what the current uiState needs and hides the rest.
     */
    void applyCurrentState() {
        // uiState 1 and 2 fall through to default and change nothing here.
        switch (uiState) {
            case 0:
                // Browsing undoes everything a route used: routing, the panels, all markers, start
                // and target, and the spoken guide.
                routingManager.stopRouting();
                navigationPanel.hide();
                navigationBar.dismiss();
                guidePanel.dismiss();
                markerManager.clearMarkers();
                clearRouteMarkers();
                startPoint = null;
                targetPoint = null;
                startRegion = null;
                endRegion = null;
                routeActive = false;
                if (floorDataLoader != null) {
                    floorDataLoader.release();
                    floorDataLoader = null;
                }
                mapControlsLayout.setTranslationY(0);
                // Drops any car entry from overlayList and adds the pin again if the car is saved
                // on the floor shown.
                updateCarOverlay();
                break;
            case 3:
                navigationBar.dismiss();
                // A simulation left from an earlier navigation is stopped before planning again.
                routingManager.stopSimulation();
                updateNavigationViews();
                // Without both ends the panel is shown but nothing is routed.
                if (startPoint != null && targetPoint != null) {
                    guidePanel.show();
                    // startRouting reports whether a route was found. Without one the guide panel
                    // closes, a toast is shown and the navigate buttons are disabled.
                    boolean found = routingManager.startRouting();
                    if (!found) {
                        guidePanel.dismiss();
                        ToastUtil.showShort(StringRes.ipsmap_no_route);
                    }
                    navigationPanel.setNavigationEnabled(found);
                    refreshStartMarkers();
                }
                break;
            case 4:
                navigationPanel.dismiss();
                guidePanel.dismiss();
                navigationBar.show(rootView, startPoint, targetPoint);
                // Mode 0 starts the simulator unless it is already running. Mode 1 follows the
                // user with heading (locator step 2).
                if (navigationMode == 0) {
                    if (!routingManager.isSimulating()) {
                        routingManager.startSimulation();
                    }
                } else {
                    locateStep = 2;
                    applyLocatorMode();
                }
                break;
            case 5:
                // Pausing stops a simulation. Resuming from 5 to 4 runs case 4 again, which
                // restarts the simulator in mode 0.
                routingManager.stopSimulation();
                navigationBar.showPause();
                break;
            case 6:
                routingManager.stopSimulation();
                navigationBar.dismiss();
                voicePlayer.stop();
                // The finish dialog is created once and reused; both of its buttons reset it and
                // return to browsing.
                if (finishDialog == null) {
                    finishDialog = new NavFinishDialog(this, v -> {
                        finishDialog.reset();
                        uiState = 0;
                        applyCurrentState();
                    }, v -> {
                        finishDialog.reset();
                        uiState = 0;
                        applyCurrentState();
                    });
                }
                finishDialog.show();
                break;
            default:
                break;
        }
    }

    /**
     * Fills the route panel with the start and target and shows it.
     */
    void updateNavigationViews() {
        // MY_LOCATION shows the "my location" label, and a null start shows an empty name.
        if (startPoint == RoutingConstants.MY_LOCATION) {
            navigationPanel.setMyLocation(true);
            navigationPanel.setName(getString(AppResources.string.ipsmap_my_location));
        } else if (startPoint != null) {
            navigationPanel.setMyLocation(false);
            navigationPanel.setName(startPoint.getName());
        } else {
            navigationPanel.setMyLocation(false);
            navigationPanel.setName("");
        }
        navigationPanel.setFloor(startPoint == null ? "" : floorTitleOf(this, startPoint));
        navigationPanel.setDistance(distanceText(this, startPoint));
        if (targetPoint != null) {
            navigationPanel.setTarget(targetPoint);
            navigationPanel.setTargetDistance(distanceText(this, targetPoint));
        }
        String startFloor = floorNameOf(startPoint);
        String targetFloor = floorNameOf(targetPoint);
        // The multi-floor row shows only when both floors are known and differ, e.g. start on F1
        // and target on B2.
        navigationPanel.setMultiFloor(startFloor != null && targetFloor != null && !startFloor.equals(targetFloor));
        // Enabled only once the routing manager holds a path.
        navigationPanel.setNavigationEnabled(routingManager.getPath() != null);
        navigationPanel.show(rootView);
    }

    void hideGuidePanel() {
        guidePanel.dismiss();
    }

    void hideBottomPanels() {
        if (myLocationPanel != null) {
            myLocationPanel.collapse();
        }
        navigationPanel.dismiss();
        if (shareDialog != null) {
            shareDialog.dismiss();
        }
    }

    void restoreBrowseMode() {
        // Resets the controls' offset and then reapplies whatever uiState is current, not
        // necessarily 0.
        mapControlsLayout.setTranslationY(0);
        applyCurrentState();
    }

    void dismissDialogs() {
        if (confirmDialog != null) {
            confirmDialog.dismiss();
        }
        if (shareDialog != null) {
            shareDialog.dismiss();
        }
        locatorOverlay.dismiss();
    }

    void redrawRoute() {
        // The route markers are rebuilt right after the redraw, because which ones exist depends
        // on the floor shown.
        routingManager.drawRoute();
        refreshStartMarkers();
    }

    void refreshFloorOverlays() {
        redrawRoute();
        updateCarOverlay();
    }

    private void clearRouteMarkers() {
        // Iterates over a copy because entries are removed from overlayList along the way. Only
        // entries whose data is a model MarkerItem are route markers; target and car pins stay.
        for (Object o : new ArrayList<>(overlayList)) {
            if (o instanceof MarkerManager.MarkerItem && ((MarkerManager.MarkerItem) o).getData() instanceof MarkerItem) {
                markerManager.removeMarker((MarkerManager.MarkerItem) o);
                overlayList.remove(o);
            }
        }
        // The marker lists and the hit areas are cleared together so their indexes stay paired.
        startMarkers.clear();
        endMarkers.clear();
        startHitAreas.clear();
        endHitAreas.clear();
    }

    /**
     * The floor-change markers of the route on the floor shown: where the route leaves the floor
     * (tap: the next floor) and where it arrives from another floor (tap: the previous floor),
     * with the screen areas taps are tested against.
     */
    void refreshStartMarkers() {
        // Each call starts from scratch, so old route markers are removed first.
        clearRouteMarkers();
        List<MapController.RoutePoint> path = routingManager.getPath();
        String shown = mapView.getCurrentBrowseFloorName();
        if (path == null || shown == null) {
            return;
        }
        // half is 24 dp, so each hit area is a 48 dp square.
        int half = DisplayUtil.dpToPx(this, 24);
        // Each pair of consecutive points on different floor levels is a floor change. E.g. a path
        // with levels 0,0,1,1 has one change, between points 1 and 2.
        for (int i = 0; i + 1 < path.size(); i++) {
            MapController.RoutePoint a = path.get(i);
            MapController.RoutePoint b = path.get(i + 1);
            if (a.floorLevel == b.floorLevel) {
                continue;
            }
            String from = floorByOrder(a.floorLevel);
            String to = floorByOrder(b.floorLevel);
            MarkerItem item = new MarkerItem(from, to);
            // On the arrival floor the marker sits at b, the first point there (green); on the
            // leaving floor it sits at a, the last point before the change (orange). A change that
            // does not touch the floor shown adds nothing.
            if (shown.equals(to)) {
                addRouteMarker(item, b, half, startMarkers, startHitAreas, Color.rgb(0x43, 0xa0, 0x47));
            } else if (shown.equals(from)) {
                addRouteMarker(item, a, half, endMarkers, endHitAreas, Color.rgb(0xfb, 0x8c, 0x00));
            }
        }
    }

    private void addRouteMarker(MarkerItem item, MapController.RoutePoint point, int half, List<MarkerItem> markers,
                                List<ScreenArea> areas, int color) {
        // LatLng takes longitude first, as in setTargets and updateCarOverlay.
        LatLng position = new LatLng(point.lon, point.lat);
        overlayList.add(markerManager.addMarker(position, pin(color), item));
        // The pixel position is made relative to the view's centre. E.g. a marker at (600, 900) in
        // a 1080×1920 view gives (60, -60), and the area spans ±half around that.
        Point p = mapView.getProjection().toPixels(position, null);
        int x = p.x - mapView.getWidth() / 2;
        int y = p.y - mapView.getHeight() / 2;
        // The marker and its area are added at the same index of their lists.
        markers.add(item);
        areas.add(new ScreenArea(x - half, y - half, x + half, y + half));
    }

    /**
     * The floor name (as the floor list has it) of a route point's floor order.
     */
    private String floorByOrder(int order) {
        // A floor's order is read from the floor index of its first feature; floors without
        // features are skipped.
        for (String name : floorNames) {
            List<Feature> features = positionEngine.getFloorPoints(name);
            if (features != null && !features.isEmpty()) {
                Feature any = features.get(0);
                if (any.getFloorIndex() == order) {
                    return name;
                }
            }
        }
        // With no match, order is used as a row in floorNames, e.g. order 2 with three floors
        // gives floorNames.get(2). Anything outside 0..size-1 gives null.
        return order < floorNames.size() && order >= 0 ? floorNames.get(order) : null;
    }

    private Bitmap pin(int color) {
        // A white 20 dp disc with a coloured disc of 3 px smaller radius on top, which leaves a
        // white ring.
        int size = DisplayUtil.dpToPx(this, 20);
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
        paint.setColor(color);
        canvas.drawCircle(size / 2f, size / 2f, size / 2f - 3, paint);
        return bitmap;
    }

    // ---- the parked car ----

    /**
     * The car marker on the floor where it is parked, while the car is saved.
     */
    void updateCarOverlay() {
        ParkingRecord record = carState.getRecord();
        // Car pins are found by their ParkingRecord data and removed first, so each call leaves at
        // most one car pin in overlayList.
        for (Object o : new ArrayList<>(overlayList)) {
            if (o instanceof MarkerManager.MarkerItem && ((MarkerManager.MarkerItem) o).getData() instanceof ParkingRecord) {
                markerManager.removeMarker((MarkerManager.MarkerItem) o);
                overlayList.remove(o);
            }
        }
        // A pin is drawn only while the car is saved and not stopped, and only when its floor is
        // the floor shown.
        if (record != null && carState.isSaved() && !carState.isStopped()
                && record.getFloor() != null && record.getFloor().equals(mapView.getCurrentBrowseFloorName())) {
            overlayList.add(markerManager.addMarker(new LatLng(record.getLongitude(), record.getLatitude()),
                    pin(Color.rgb(0x1e, 0x88, 0xe5)), record));
        }
    }

    private void onCarClick() {
        // With a saved car the find-car dialog opens. Otherwise the current position is saved as
        // the car's when inside the building, and nothing happens outside.
        ParkingRecord record = carState.getRecord();
        if (carState.isSaved() && record != null) {
            // A one-element array lets the button lambdas reach the dialog they belong to.
            final FindCarDialog[] holder = new FindCarDialog[1];
            holder[0] = new FindCarDialog(this, record, v -> {
                holder[0].dismiss();
                // The target is the place containing the car, else the engine's parking feature at
                // that spot. With neither, nothing is planned.
                Feature place = featureAt(record.getFloor(), record.getLatitude(), record.getLongitude());
                if (place == null) {
                    place = positionEngine.findParkingAt(record.getLatitude(), record.getLongitude(), record.getFloor());
                }
                if (place != null) {
                    List<Feature> list = new ArrayList<>();
                    list.add(place);
                    setTargets(list, true);
                    openRoutePlanning();
                }
            }, v -> {
                holder[0].dismiss();
                // Ending the service clears saved and sets stopped, then hides the car views and
                // the pin.
                carState.stop();
                carIconView.setVisibility(View.GONE);
                carHintView.setVisibility(View.GONE);
                updateCarOverlay();
            });
            holder[0].show();
        } else if (isInBuilding()) {
            Feature place = positionEngine.findParkingAt(positionEngine.getLatitude(), positionEngine.getLongitude(),
                    positionEngine.getNearestFloorName());
            // The region name is empty when no parking feature is found at the position.
            String region = place == null ? "" : place.getName();
            carState.save(new ParkingRecord(region, positionEngine.getNearestFloorName(), positionEngine.getLatitude(),
                    positionEngine.getLongitude(), new Date()));
            updateCarOverlay();
        }
    }

    // ---- clicks ----

    void onViewClick(View view) {
        // This screen's own views are matched by identity; the navigation bar's rows are matched
        // by view id.
        if (view == backButton) {
            onBackPressed();
        } else if (view == searchBar) {
            openSearch(SEARCH_TARGET);
        } else if (view == locateButton) {
            toggleLocationMode();
        } else if (view == carIconView) {
            onCarClick();
        } else if (navigationBar.isCloseButton(view)) {
            uiState = 0;
            applyCurrentState();
        } else if (navigationBar.isStartButton(view)) {
            // The start row toggles: paused (5) resumes to 4, and any other state becomes 5.
            uiState = uiState == 5 ? 4 : 5;
            applyCurrentState();
        }
    }

    void checkBluetooth() {
        // The check runs on a new thread, so the adapter and engine calls happen off the UI
        // thread. The next check is posted 30 s later, and this chain continues until onDestroy
        // clears the handler.
        new Thread(new BluetoothRestartTask(this)).start();
        mainHandler.postDelayed(IpsMapDelayTask.create(this), BLUETOOTH_CHECK_MS);
    }

    @Override
    public void onSimulate() {
        // Needs a planned path; simulating does not require the user to be in the building.
        if (routingManager.getPath() == null) {
            return;
        }
        navigationMode = 0;
        uiState = 4;
        applyCurrentState();
    }

    @Override
    public void onNavigate() {
        if (routingManager.getPath() == null) {
            return;
        }
        // Real navigation also needs a position fix inside the building.
        if (!isInBuilding()) {
            ToastUtil.showShort(AppResources.string.ipsmap_not_in_this_building);
            return;
        }
        navigationMode = 1;
        uiState = 4;
        applyCurrentState();
    }

    @Override
    public void onElevatorClick() {
        routingManager.setMode(RoutingConstants.NORMAL_MODE);
    }

    @Override
    public void onEscalatorClick() {
        routingManager.setMode(RoutingConstants.NORMAL_MODE);
    }

    @Override
    public void onStairClick() {
        routingManager.setMode(RoutingConstants.NORMAL_MODE);
    }

    @Override
    public void onStartClick() {
        openSearch(SEARCH_START);
    }

    @Override
    public void onTargetClick() {
        openSearch(SEARCH_TARGET);
    }

    @Override
    public void onVolumeChanged(boolean isChecked) {
        voiceEnabled = isChecked;
        // Switching the voice off also silences any speech in progress.
        if (!isChecked) {
            voicePlayer.stop();
        }
    }

    // ---- parts of the screen ----

    /**
     * The project of the map as the screen uses it.
     */
    static class MapInfo {

        private final MappingProject project;
        private final MapController engine;

        MapInfo(MappingProject project, MapController engine) {
            this.project = project;
            this.engine = engine;
        }

        /**
         * The floor shown first.
         */
        String getMapKey() {
            return project.getFloorName();
        }

        /**
         * The building the engine downloads; the project id when the project names none.
         */
        String getBuildingId() {
            String id = project.getIpsmapCloudBuildingId();
            return TextUtils.isEmpty(id) ? project.getObjectId() : id;
        }

        double getZoomValue() {
            double zoom = project.getZoom();
            // Zero or negative zoom gives 19; e.g. 0 becomes 19, while 17.5 stays 17.5.
            return zoom <= 0 ? 19 : zoom;
        }

        double getMapRotation() {
            return project.getAngle();
        }

        String getName() {
            return project.getName();
        }

        String getObjectId() {
            return project.getObjectId();
        }

        boolean isDownloaded() {
            return engine.mapFileExists(getBuildingId());
        }
    }

    /**
     * The floors as a column of names; selecting one shows that floor.
     */
    class FloorSpinner {

        final LinearLayout view;
        private final List<TextView> rows = new ArrayList<>();
        private int selected = -1;

        FloorSpinner(Context context) {
            view = new LinearLayout(context);
            view.setOrientation(LinearLayout.VERTICAL);
            view.setBackgroundColor(Color.WHITE);
        }

        void setFloors(List<String> names, List<String> titles) {
            view.removeAllViews();
            rows.clear();
            int pad = DisplayUtil.dpToPx(view.getContext(), 8);
            // Row i stands for names.get(i). The title is used where one exists at that index, and
            // the name otherwise.
            for (int i = 0; i < names.size(); i++) {
                final int position = i;
                TextView row = new TextView(view.getContext());
                String title = titles != null && i < titles.size() ? titles.get(i) : null;
                row.setText(TextUtils.isEmpty(title) ? names.get(i) : title);
                row.setGravity(Gravity.CENTER);
                row.setPadding(pad, pad, pad, pad);
                // A tap selects the row, which also switches the map's floor.
                row.setOnClickListener(v -> setSelectedItemPosition(position));
                rows.add(row);
                view.addView(row);
            }
            // No row is selected after a rebuild until setSelectedItemPosition is called.
            selected = -1;
        }

        void setSelectedItemPosition(int position) {
            // Out-of-range positions are ignored, so with no floors every call is ignored.
            if (position < 0 || position >= rows.size()) {
                return;
            }
            selected = position;
            for (int i = 0; i < rows.size(); i++) {
                rows.get(i).setTextColor(i == position ? Color.rgb(0x1e, 0x88, 0xe5) : Color.DKGRAY);
            }
            String name = floorNames.get(position);
            // The map floor is set only when it differs. FloorChangeListener calls this with the
            // floor just entered, and that call does not set the floor again.
            if (!name.equals(mapView.getCurrentBrowseFloorName())) {
                mapView.setFloor(name);
            }
        }

        int getSelectedItemPosition() {
            return selected;
        }
    }

    /**
     * The route panel: the start (name, floor, distance), the target and the navigation buttons.
     */
    static class RoutePlanPanel {

        private final NavPreBottomDialog dialog;
        private boolean myLocation;

        RoutePlanPanel(NavPreBottomDialog dialog) {
            this.dialog = dialog;
        }

        void setMyLocation(boolean myLocation) {
            this.myLocation = myLocation;
        }

        boolean isMyLocation() {
            return myLocation;
        }

        void setName(String name) {
            dialog.setStartName(name);
        }

        String getName() {
            return dialog.getStartName();
        }

        void setFloor(String floor) {
            dialog.setStartFloor(floor);
        }

        void setDistance(String distance) {
            dialog.setStartBuilding(distance);
        }

        void setTarget(Feature target) {
            dialog.setTargetPoint(target);
        }

        void setTargetDistance(String distance) {
            dialog.setTargetBuilding(distance);
        }

        void setMultiFloor(boolean multiFloor) {
            dialog.setMultiFloorVisible(multiFloor);
        }

        void setNavigationEnabled(boolean enabled) {
            dialog.setNavigationEnabled(enabled);
        }

        void show(View anchor) {
            dialog.show(anchor);
        }

        boolean isShowing() {
            return dialog.isShowing();
        }

        void dismiss() {
            dialog.dismiss();
        }

        void hide() {
            dialog.hide();
        }
    }

    /**
     * The bars shown while navigating: start, target and remaining way at the top, the current
     * floor, the next instruction and the voice switch at the bottom.
     */
    static class NavigationBar {

        private final Context context;
        private final NavTopPopup top;
        private final NavBottomPopup bottom;
        /**
         * Tracked here from show and dismiss.
         */
        private boolean showing;

        NavigationBar(Context context, NavTopPopup top, NavBottomPopup bottom) {
            this.context = context;
            this.top = top;
            this.bottom = bottom;
        }

        void show(View anchor, Feature start, Feature target) {
            // A null start and MY_LOCATION both read "my location".
            top.setStartRegion(start == RoutingConstants.MY_LOCATION || start == null
                    ? context.getString(AppResources.string.ipsmap_my_location) : start.getName());
            top.setTargetRegion(target == null ? "" : target.getName());
            bottom.setTargetText(target == null ? "" : target.getName());
            top.show(anchor);
            bottom.show(anchor);
            showing = true;
        }

        void dismiss() {
            top.dismiss();
            bottom.dismiss();
            showing = false;
        }

        boolean isShowing() {
            return showing;
        }

        void setLocationText(String text) {
            bottom.setFloorText(text);
        }

        void setRemainingText(String text) {
            top.setDistanceTime(text);
        }

        void setHintText(String text) {
            bottom.setHintText(text);
        }

        void showPause() {
            bottom.showPause();
        }

        void showInstruction(com.quarovia.ipsmap.navigation.MarkerItem item, MapController engine) {
            bottom.setHintText(item.getDescription() == null ? "" : item.getDescription());
            bottom.setFloorText(AppUtils.lookupValue(engine, engine.getNearestFloorName()));
        }

        /**
         * NavBottomPopup's close row.
         */
        boolean isCloseButton(View view) {
            // Matched by view id, so any view carrying this id counts.
            return view.getId() == AppResources.IdRes.ll_close;
        }

        /**
         * NavBottomPopup's start/pause row.
         */
        boolean isStartButton(View view) {
            return view.getId() == AppResources.IdRes.ll_nav_info;
        }
    }

    /**
     * The parked car, kept across visits: saved when the user marks where the car stands,
     * stopped when the find-car service is ended.
     */
    static class CarState {

        private final SharedPreferences prefs;

        CarState(Context context) {
            // A private preferences file, so the car record outlives this screen.
            prefs = context.getSharedPreferences("ipsmap_car", Context.MODE_PRIVATE);
        }

        boolean isSaved() {
            return prefs.getBoolean("saved", false);
        }

        boolean isStopped() {
            return prefs.getBoolean("stopped", false);
        }

        void save(ParkingRecord record) {
            // Saving clears the stopped flag. Coordinates go through Double.toString, which
            // parseDouble in getRecord reads back exactly, and a null time is stored as 0.
            prefs.edit().putBoolean("saved", true).putBoolean("stopped", false)
                    .putString("region", record.getRegion()).putString("floor", record.getFloor())
                    .putString("lat", Double.toString(record.getLatitude()))
                    .putString("lon", Double.toString(record.getLongitude()))
                    .putLong("time", record.getParkTime() == null ? 0 : record.getParkTime().getTime()).apply();
        }

        void stop() {
            // Clearing saved makes getRecord return null from then on.
            prefs.edit().putBoolean("saved", false).putBoolean("stopped", true).apply();
        }

        ParkingRecord getRecord() {
            if (!isSaved()) {
                return null;
            }
            long time = prefs.getLong("time", 0);
            // A stored time of 0 gives a null park time; a missing latitude or longitude reads as
            // 0.
            return new ParkingRecord(prefs.getString("region", ""), prefs.getString("floor", null),
                    Double.parseDouble(prefs.getString("lat", "0")), Double.parseDouble(prefs.getString("lon", "0")),
                    time == 0 ? null : new Date(time));
        }
    }

    /**
     * Watches the Bluetooth scanner: a scanner that has been on for a minute without any
     * position is restarted.
     */
    class BluetoothHelper {

        /**
         * Measured from construction in onCreate.
         */
        private final long createdAt = System.currentTimeMillis();

        BluetoothHelper(Context context) {
        }

        boolean needsRestart() {
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            // True only with an adapter that is on, a loaded engine, more than 60000 ms (60 s)
            // since this helper was made, and still no position fix. E.g. 45 s after start it is
            // false whether or not there is a fix.
            return adapter != null && adapter.isEnabled() && positionEngine.isLoaded()
                    && System.currentTimeMillis() - createdAt > 60000L && !positionEngine.isLocationReady();
        }

        void restart() {
            // Only stops the engine; BluetoothRestartTask calls positionEngine.start() right
            // after.
            positionEngine.stop();
        }
    }
}
