/*
 * Drives an indoor map view on top of BaseMapView. It switches floors between vector and bitmap
 * rendering, draws a locator icon with an accuracy circle, and turns taps into region, pin-marker
 * or nothing-clicked callbacks. A RefreshHandler loop polls the attached MapController on every
 * tick and moves the locator. In center-lock mode it pans the camera and, for simulated
 * positioning in rotate mode, rotates it; it also changes floor when auto-floor is on. The mode
 * field is a bit set of the MODE_ flags, and user drags clear the lock and rotate bits unless
 * MODE_KEEP is set. setSAILSEngine must be called before floors load or the loop does any map
 * work.
 */
package com.fenrovia.engine;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.util.AttributeSet;

import com.fenrovia.engine.core.model.LatLng;
import com.fenrovia.engine.core.model.MapPosition;
import com.fenrovia.engine.overlay.BitmapMarker;
import com.fenrovia.engine.overlay.Circle;
import com.fenrovia.engine.overlay.DisplayConfig;
import com.fenrovia.engine.overlay.ImageOverlay;
import com.fenrovia.engine.overlay.ListOverlay;
import com.fenrovia.engine.overlay.OverlayMarker;
import com.fenrovia.engine.overlay.PolygonalChain;
import com.fenrovia.engine.overlay.Polyline;

import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

public class SailsMapView extends BaseMapView implements Serializable {
    /**
     * These are bit flags combined with OR into mode, each a distinct power of two, so any mix can
     * be tested with a mask. For example, 1|2|4 = 7 means center-locked, rotating and auto-floor.
     */
    public static int MODE_NONE = 0;
    public static int MODE_CENTER_LOCK = 1;
    public static int MODE_ROTATE = 2;
    public static int MODE_AUTO_FLOOR = 4;
    public static int MODE_KEEP = 8;
    final Context context;
    MapController sailsEngine = null;
    private RoutingConstants routingManager = null;
    private MarkerManager markerManager = new MarkerManager(this);
    private PinMarkerManager pinMarkerManager = new PinMarkerManager(this);
    /**
     * Starts at 0,0 with no bitmap; the refresh loop sets its position, image and rotation on each
     * tick that has a fix on the viewed floor.
     */
    private BitmapMarker locatorIcon = new BitmapMarker(new LatLng(0.0, 0.0), null);
    /**
     * The normal and simulated-positioning locator images; both stay null until setLocatorIcons
     * loads them.
     */
    private Bitmap locatorImage = null;
    private Bitmap locatorImageAlt = null;
    /**
     * The accuracy circle stays null until setLocatorMarkerVisible(true) creates it, which is why
     * the refresh loop null-checks it.
     */
    private Circle locatorMarker;
    private Paint locatorPaint;
    private ListOverlay locatorOverlays = new ListOverlay();
    private ListOverlay goalOverlays = new ListOverlay();
    private ListOverlay pathOverlays = new ListOverlay();
    /**
     * This bitmap overlay is reused for every JPG floor; setFloor recycles and replaces its bitmap
     * rather than creating a new overlay.
     */
    ImageOverlay jpgOverlay = new ImageOverlay(null);
    private List<MapController.RoutePoint> routePoints = new ArrayList<MapController.RoutePoint>();
    private Paint pathPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean useSensorRotation = false;
    private OverlayMarker goalOverlay;
    private int mode;
    private String baseMapFloorName = "1";
    private double navigationYOffsetRatio = 0.28; //実画面の高さのX割分下にオフセット

    MoveListener moveListener = null;

    ModeChangedListener modeChangedListener = null;

    ZoomChangedListener zoomChangedListener = null;

    RegionClickListener regionClickListener = null;

    RegionLongClickListener regionLongClickListener = null;

    NothingClickListener nothingClickListener = null;

    FloorChangedListener floorChangedListener = null;

    MapClickListener mapClickListener = null;
    /**
     * Holds the name of the floor being viewed; it stays empty until the first setFloor call gets
     * past the VOID check.
     */
    private String currentFloor = "";
    private int maxLabelCount = 2147483647;
    private boolean forceJpg = false;
    FeedPathCallback feedPathListener = null;
    private Polyline feedPathOverlay;
    /**
     * Built in a field initializer, so its Handler binds to the Looper of the thread that
     * constructs the view.
     */
    private RefreshHandler refreshHandler = new RefreshHandler(this);
    private boolean pendingRefresh = false;
    private boolean ready = false;

    public SailsMapView(Context context) {
        this(context, null);
    }

    public SailsMapView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.context = context;
        // Path overlays go in the static list, while the locator and goal lists go in the dynamic
        // list. The refresh loop and setFloor detach and re-attach the locator list there.
        getOverlays().add(pathOverlays);
        getDynamicOverlays().add(locatorOverlays);
        getDynamicOverlays().add(goalOverlays);
        setJPGOverlay(jpgOverlay);
        jpgOverlay.mapView = this;
        locatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        locatorPaint.setStyle(Paint.Style.FILL);
        locatorPaint.setColor(Color.rgb(0x35, 0xb3, 0xe5));
        // Alpha 40 out of 255 keeps the accuracy fill faint.
        locatorPaint.setAlpha(40);
        locatorPaint.setStrokeWidth(5);
        locatorPaint.setStrokeJoin(Paint.Join.ROUND);
        if ("demoapp".equals("demoapp")) {
            this.useSensorRotation = true;
        }
        // BaseMapView's refresh requests are routed to forceRefresh, so the next tick in
        // center-lock mode recenters at once.
        this.refreshCallback = new RefreshCallback() {
            @Override
            public void onRefresh() {
                SailsMapView.this.requestRefresh();
            }
        };
    }

    /**
     * Doubles the sample size while both half-dimensions divided by it still exceed the request,
     * so the decoded image stays at least the requested size. Example: width 1536, height 2048,
     * request 384x512 gives halves 768 and 1024. At size 1 both exceed, so it becomes 2; at 2,
     * 1024/2 = 512 is not above 512, so it returns 2 and the image decodes at 768x1024. An image
     * already within the request returns 1.
     */
    static int calculateSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int height = options.outHeight;
        int width = options.outWidth;
        int sampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            int halfHeight = height / 2;
            int halfWidth = width / 2;
            while (halfHeight / sampleSize > reqHeight && halfWidth / sampleSize > reqWidth) {
                sampleSize *= 2;
            }
        }
        return sampleSize;
    }

    /**
     * Decodes a raw resource at full size. The stream is closed in finally even when decoding
     * throws, and a failure to close is ignored.
     */
    private Bitmap loadBitmapResource(Context context, int resId) {
        InputStream in = context.getResources().openRawResource(resId);
        try {
            return BitmapFactory.decodeStream(in, null, createOptions(1));
        } finally {
            try {
                in.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * Converts dp to pixels with round-half-up and scales to a square of that side, whatever the
     * source aspect ratio. For example, 48 dp at density 1.5 gives 72.5, truncated to 72 px.
     * Without resources, density falls back to 1.
     */
    private Bitmap scaleBitmap(Bitmap bitmap, int dimensionInDp) {
        float density;
        if (this.getResources() != null) {
            density = this.getResources().getDisplayMetrics().density;
        } else {
            density = 1.0F;
        }
        int scaledPx = (int) (dimensionInDp * density + 0.5F);
        return Bitmap.createScaledBitmap(bitmap, scaledPx, scaledPx, true);
    }

    /**
     * Decodes in two passes. The first, with inJustDecodeBounds, only fills outWidth and
     * outHeight; the second decodes with the sample size computed from them. If the file cannot be
     * decoded, the dimensions stay at -1, the sample size stays 1, and the second pass returns
     * null.
     */
    static Bitmap decodeSampledFile(File file, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        options.inSampleSize = calculateSampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(file.getPath(), options);
    }

    private BitmapFactory.Options createOptions(int sampleSize) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        return options;
    }

    static class RefreshHandler extends Handler {
        public boolean running = true;
        /**
         * 0x14 is 20 ms between ticks; the constructor raises it to 100 ms when exactly one CPU is
         * counted.
         */
        public int delayMillis = 0x14;
        /**
         * Counts ticks since the camera last recentered. A value over 150 forces a recenter, and
         * forceRefresh sets it to 1000 so the next center-lock tick moves.
         */
        int counter = 0;
        /**
         * When true, the next simulated rotate-mode tick rotates the camera even if the heading
         * barely changed.
         */
        boolean resetFlag = true;
        /**
         * Held weakly so a queued message does not keep a discarded view alive; map work is
         * skipped once the reference is cleared.
         */
        private WeakReference<SailsMapView> mapRef;

        RefreshHandler(SailsMapView map) {
            this.mapRef = new WeakReference<SailsMapView>(map);
            if (this.countCpus() == 1) {
                this.delayMillis = 100;
            }
        }

        /**
         * Counts entries named cpu followed by digits in the sysfs CPU directory. Any exception,
         * including a null listing, yields 1 and selects the 100 ms tick. No matches returns 0 and
         * keeps 20 ms.
         */
        private int countCpus() {
            try {
                class CpuCountFilter implements FileFilter {
                    @Override
                    public boolean accept(File pathname) {
                        if (Pattern.matches("cpu[0-9]+", pathname.getName())) {
                            return true;
                        }
                        return false;
                    }
                }
                File dir = new File("/sys/devices/system/cpu/");
                File[] files = dir.listFiles(new CpuCountFilter());
                return files.length;
            } catch (Exception e) {
                return 1;
            }
        }

        void forceRefresh() {
            resetFlag = true;
            counter = 1000;
        }

        /**
         * Removing pending message 0 first keeps only one tick queued, so repeated resumeRefresh
         * calls do not start parallel loops.
         */
        public void scheduleRefresh(long delayMillis) {
            this.removeMessages(0);
            this.sendMessageDelayed(this.obtainMessage(0), delayMillis);
        }

        /**
         * Only stops rescheduling; a tick already queued still runs once.
         */
        public void pauseRefresh() {
            this.running = false;
        }

        public void resumeRefresh() {
            this.running = true;
            this.scheduleRefresh(0);
        }

        /**
         * Holds the filtered accuracy-circle radius, carried from tick to tick.
         */
        private float smoothedHeading = 0;
        /**
         * Heading at the last camera rotation; drift is measured against it.
         */
        private float lastHeading = 0;
        /**
         * Counts consecutive ticks whose drift from lastHeading lies between the two cosine
         * thresholds.
         */
        private int stableCount = 0;

        @Override
        public void handleMessage(Message message) {
            SailsMapView map = mapRef.get();
            // All map work needs a loaded engine; otherwise the tick only reschedules itself while
            // running.
            if (map != null && map.sailsEngine != null && map.sailsEngine.isLoaded()) {
                double lat = map.sailsEngine.getLatitude();
                double lon = map.sailsEngine.getLongitude();
                double rLat = map.sailsEngine.getRoutingLatitude();
                double rLon = map.sailsEngine.getRoutingLongitude();
                double radius = map.sailsEngine.getAccuracyRadius();
                // Any of these counts as no fix: a NaN coordinate or radius, or navigating while
                // the fix lies outside the map. The icon bitmap is then cleared and the circle
                // shrunk to 0 instead of removing the overlays.
                if (Double.isNaN(lat) || Double.isNaN(lon) || Double.isNaN(radius) || map.sailsEngine.isNavigating() && !map.isInsideMap(new LatLng(Double.isNaN(lon) ? 0 : lon, Double.isNaN(lat) ? 0 : lat))) {
                    if (map.locatorIcon != null) {
                        map.locatorIcon.setBitmap((Bitmap) null);
                    }
                    if (map.locatorMarker != null) {
                        map.locatorMarker.setRadius(0);
                    }
                    // The counter restarts at 100 and keeps climbing. Once a fix returns, the
                    // camera is forced to recenter after about 50 ticks even if the locator stays
                    // within 10 dp of center.
                    counter = 100;
                } else {
                    // The locator is drawn only when the engine's nearest floor is the viewed
                    // floor; otherwise its list is detached in the else branch below.
                    if (map.sailsEngine.getNearestFloorName().equals(map.currentFloor)) {
                        if (!map.getDynamicOverlays().contains(map.locatorOverlays)) {
                            map.getDynamicOverlays().add(map.locatorOverlays);
                        }
                        // Position and circle use the routing coordinates, while validity was
                        // checked on the raw latitude and longitude above.
                        LatLng rLatlng = new LatLng(rLon, rLat);

                        map.locatorIcon.setPosition(rLatlng);

                        if (map.locatorMarker != null) {
                            map.locatorMarker.setCenter(rLatlng);
                            // Each tick keeps 98% of the old radius and adds 2% of radius times
                            // scale. For example, old 10, radius 5 and scale 4 give 9.8 + 0.4 =
                            // 10.2, so a jump settles over many ticks.
                            double r = map.sailsEngine.getAccuracyRadius();
                            // Low-pass filter on the accuracy circle
                            smoothedHeading = (float) ((double) smoothedHeading * 0.98 + r * 0.02 * map.sailsEngine.getScale());
                            map.locatorMarker.setRadius(smoothedHeading);
                        }

                        // The icon turns with the engine's raw heading; only the camera angle
                        // below switches to the smoothed heading when sensor rotation is on.
                        float heading = (float) map.sailsEngine.getHeading();
                        if (map.sailsEngine.isSimulated()) {
                            map.locatorIcon.setBitmap(map.locatorImageAlt);
                        } else {
                            map.locatorIcon.setBitmap(map.locatorImage);
                        }
                        map.locatorIcon.setRotation(heading);
                        if (map.useSensorRotation) {
                            heading = (float) map.sailsEngine.getSmoothedHeading();
                        }
                        if ((map.mode & MODE_CENTER_LOCK) == MODE_CENTER_LOCK) {
                            boolean move = false;
                            boolean rotate = false;
                            // Distance is measured to the offset point rotateCoordinate returns,
                            // which is where the camera should sit, not to the locator itself.
                            LatLng latlngAfterRotation = map.rotateCoordinate(rLatlng, heading);
                            Point mPoint = map.getProjection().toPixels(latlngAfterRotation, null);
                            Point cPoint = map.getProjection().toPixels(map.getMapViewPosition().getCenter(), null);
                            // Converts the pixel distance to dp. For example, dx 30 and dy 40 px
                            // at density 3 give 50 / 3 ≈ 16.7 dp, which is above 10, so the camera
                            // moves.
                            double r = Math.pow(Math.pow(mPoint.x - cPoint.x, 2) + Math.pow(mPoint.y - cPoint.y, 2), 0.5) / DisplayConfig.density;
                            if (r > 10 || counter > 150) {
                                move = true;
                                counter = 0;
                            }

                            if ((map.mode & MODE_ROTATE) == MODE_ROTATE) {
                                if (map.sailsEngine.isSimulated()) {
                                    // A cosine below 0.995 means the heading moved more than about
                                    // 5.7 degrees since the last rotation, so the camera rotates
                                    // and recenters at once. A set resetFlag does the same.
                                    if (Math.cos(Math.toRadians(this.lastHeading - heading)) < 0.995 || this.resetFlag) {
                                        this.counter = 0;
                                        rotate = true;
                                        move = true;
                                        lastHeading = heading;
                                        stableCount = 0;
                                    } else {
                                        // Drift between about 2.6 and 5.7 degrees counts as a slow
                                        // turn; anything under 2.6 degrees resets the count.
                                        if (Math.cos(Math.toRadians(this.lastHeading - heading)) < 0.999) {
                                            this.stableCount++;
                                        } else {
                                            this.stableCount = 0;
                                        }
                                    }

                                    // After more than 20 consecutive slow-turn ticks, the next
                                    // tick is forced to rotate, so gradual turns still catch up;
                                    // every other tick clears the force.
                                    if (stableCount > 20) {
                                        stableCount = 0;
                                        this.resetFlag = true;
                                    } else {
                                        this.resetFlag = false;
                                    }
                                }
                            }

                            // Animations start only when needed, so steady ticks leave the camera
                            // alone.
                            if (move) {
                                map.setAnimationMoveMapTo(map.rotateCoordinate(rLatlng, heading));
                            }
                            if (rotate) {
                                map.setAnimatingToRotationAngle(-heading);
                            }
                        } else {
                            // Outside center lock the flag is re-armed, so the first rotate-mode
                            // tick after locking rotates immediately.
                            resetFlag = true;
                        }
                    } else if (map.getDynamicOverlays().contains(map.locatorOverlays)) {
                        map.getDynamicOverlays().remove(map.locatorOverlays);
                    }
                }

                // Auto-floor switches only to a non-empty nearest floor and only with a valid fix;
                // ensureBaseFloor then loads it through setFloor.
                if (!map.sailsEngine.getNearestFloorName().equals(map.currentFloor) && (map.mode & MODE_AUTO_FLOOR) == MODE_AUTO_FLOOR && !map.sailsEngine.getNearestFloorName().equals("") && !Double.isNaN(lat) && !Double.isNaN(lon)) {
                    map.ensureBaseFloor();
                }
                // The counter advances and the view redraws on every tick of a loaded engine, with
                // or without a fix.
                counter++;
                map.invalidate();
            }
            // After pauseRefresh the loop ends here; resumeRefresh restarts it with an immediate
            // tick.
            if (running) {
                this.scheduleRefresh(this.delayMillis);
            }
        }
    }

    // In rotate mode the target is shifted along the heading so the locator sits below the screen center
    private LatLng rotateCoordinate(LatLng center, double angle) {
        // Works in screen pixels, pushing the center by height/density times the ratio along the
        // heading. Example: heading 0, view height 1920 px and density 3 give 640 × 0.28 = 179.2,
        // so y becomes (int)(y − 179.2) before being converted back to a coordinate.
        if ((mode & MODE_CENTER_LOCK) == MODE_CENTER_LOCK) {
            if ((mode & MODE_ROTATE) != MODE_ROTATE) {
                return center;
            }
            Point cPoint = getProjection().toPixels(center, null);
            cPoint.y += -(getHeight()) / DisplayConfig.density * navigationYOffsetRatio * Math.cos(Math.toRadians(-angle));
            cPoint.x += -(getHeight()) / DisplayConfig.density * navigationYOffsetRatio * Math.sin(Math.toRadians(-angle));
            return getProjection().fromPixels(cPoint.x, cPoint.y);
        }
        return center;
    }

    /**
     * Preloads the render theme once, using the vector file the engine returns for the fixed key
     * "-20" and the render.xml beside it. It returns quietly if already loaded or if either file
     * is missing, and it needs sailsEngine set.
     */
    private void loadRenderXml() {
        if (renderLoaded) {
            return;
        }
        File file = sailsEngine.getVectorFile("-20");
        if (file == null) {
            return;
        }
        File xmlFile = new File(file.getParentFile(), "render.xml");
        if (!xmlFile.exists()) {
            return;
        }
        preloadRenderTheme(file, xmlFile);
    }

    @Override
    public void onZoomChanged(float zoom) {
        super.onZoomChanged(zoom);
        if (this.zoomChangedListener != null) {
            this.zoomChangedListener.onZoomChanged(zoom);
        }
        if ((mode & MODE_CENTER_LOCK) == MODE_CENTER_LOCK) {
            if ((mode & MODE_ROTATE) != MODE_ROTATE) {
                return;
            }

            // The offset in rotateCoordinate is in pixels, so a new zoom moves its geographic
            // target. The camera is re-aimed and re-rotated from the current routing position and
            // smoothed heading, unless the location is not ready, has NaN coordinates or lies
            // outside the map.
            if (sailsEngine != null) {
                if (!sailsEngine.isLocationReady()) {
                    return;
                }
                double lat = sailsEngine.getRoutingLatitude();
                double lon = sailsEngine.getRoutingLongitude();
                if (Double.isNaN(lon) || Double.isNaN(lat)) {
                    return;
                }
                LatLng newLatlng = new LatLng(lon, lat);
                if (!isInsideMap(newLatlng)) {
                    return;
                }
                double heading = sailsEngine.getSmoothedHeading();
                setAnimationMoveMapTo(rotateCoordinate(new LatLng(lon, lat), heading));
                this.setAnimatingToRotationAngle((float) -heading);
            }
        }
    }

    @Override
    protected void onMapMoved(int x, int y) {
        super.onMapMoved(x, y);
        // A drag drops center lock and rotation unless MODE_KEEP pins the mode. The mode listener
        // hears the new value before the move listener is called.
        if ((mode & MODE_KEEP) != MODE_KEEP) {
            mode &= ~MODE_CENTER_LOCK;
            mode &= ~MODE_ROTATE;
            if (this.modeChangedListener != null) {
                this.modeChangedListener.onModeChanged(mode);
            }
        }
        if (moveListener != null) {
            moveListener.onMapMoved(x, y);
        }
    }

    /**
     * A resource id of 0 keeps the current image for that slot. The paint is only stored;
     * setLocatorMarkerVisible builds the circle with it only when the icon is not yet listed, so a
     * new paint shows once the locator has been hidden and shown again.
     */
    public void setLocatorIcons(int iconResId, int simulatedIconResId, Paint paint, int sizeInDp) {
        if (iconResId != 0) {
            this.locatorImage = this.loadBitmapResource(this.context, iconResId);
            this.locatorImage = this.scaleBitmap(this.locatorImage, sizeInDp);
        }

        if (simulatedIconResId != 0) {
            this.locatorImageAlt = this.loadBitmapResource(this.context, simulatedIconResId);
            this.locatorImageAlt = this.scaleBitmap(this.locatorImageAlt, sizeInDp);
        }

        if (paint != null) {
            this.locatorPaint = paint;
        }
        this.setLocatorMarkerVisible(true);
    }

    @Override
    public void setTrackPoints(List<LatLng> points, int color) {
        super.setTrackPoints(points, color);
    }

    /**
     * Returns false without an engine, for a VOID floor, or when the vector or image file is
     * missing. Clearing markers, onFloorLeave and updating currentFloor all happen before the
     * files are checked, so a later false still leaves currentFloor set to the new name.
     */
    public boolean setFloor(String floorName) {
        if (sailsEngine == null) {
            return false;
        }
        loadRenderXml();
        FloorFormat mapType;
        // forceJpg overrides the engine's reported format and is cleared inside the JPG branch, so
        // it lasts one load.
        if (this.forceJpg) {
            mapType = SailsMapView.FloorFormat.JPG;
        } else {
            mapType = this.sailsEngine.getMapType(floorName);
        }
        if (mapType == SailsMapView.FloorFormat.VOID) {
            return false;
        } else {
            // Floor content is cleared only on an actual change of name. Markers, pin markers and
            // layers below are reset on every call, even when reloading the same floor.
            if (!this.currentFloor.equals(floorName)) {
                clearFloorContent();
            }

            if (this.floorChangedListener != null) {
                // onFloorLeave is skipped for the first floor, while currentFloor is still empty.
                if (!this.currentFloor.equals("")) {
                    this.floorChangedListener.onFloorLeave(this.currentFloor);
                }
            }
            this.currentFloor = floorName;
            // notBaseFloor is true for every floor except the one set by setBaseMapFloorName,
            // which defaults to "1".
            if (this.currentFloor.equals(this.baseMapFloorName)) {
                notBaseFloor = false;
            } else {
                notBaseFloor = true;
            }
            markerManager.clearMarkers();
            pinMarkerManager.clearPinMarkers();
            // Viewing a floor other than the user's nearest one releases center lock, since the
            // locator is not drawn there.
            if (sailsEngine.getNearestFloorName().equals(this.currentFloor)) {
                if (!getDynamicOverlays().contains(locatorOverlays)) {
                    getDynamicOverlays().add(locatorOverlays);
                }
            } else {
                setCenterLock(false);
            }
            resetLayers();
            // The bitmap overlay is detached before either branch loads, so a vector floor never
            // shows the previous JPG.
            setJPGOverlay(null);
            this.refreshOverlays();

            if (mapType == FloorFormat.Vector) {
                File mapFile = this.sailsEngine.getVectorFile(floorName);
                if (mapFile == null) {
                    return false;
                } else {
                    File xmlFile = new File(mapFile.getParentFile(), "render.xml");
                    if (!xmlFile.exists()) {
                        return false;
                    } else {
                        // The map file and its render theme come from the same directory;
                        // onFloorEnter fires only after loading.
                        this.loadVectorMap(mapFile, xmlFile);
                        this.setJPGOverlay(null);
                        if (this.floorChangedListener != null) {
                            this.floorChangedListener.onFloorEnter(this.currentFloor);
                        }
                        return true;
                    }
                }
            } else if (mapType == FloorFormat.JPG) {
                forceJpg = false;
                File imageFile = this.sailsEngine.getImageFile(floorName);
                if (imageFile == null) {
                    return false;
                } else {
                    // The previous floor's bitmap is recycled before the next one is decoded.
                    if (jpgOverlay.hasBitmap()) {
                        jpgOverlay.recycle();
                    }
                    // The sample size keeps the bitmap at least 384 wide and 512 high where the
                    // source allows; see calculateSampleSize.
                    Bitmap map = SailsMapView.decodeSampledFile(imageFile, 384, 512);
                    jpgOverlay.setBitmap(map);
                    setJPGOverlay(jpgOverlay);
                    getRidOfMapBoundary();
                    // Bitmap floors get a fixed zoom range of 14 to 22, open at zoom 15 on the
                    // image center, and reset rotation to 0.
                    getMapZoomControls().setZoomLevelMin(14);
                    getMapZoomControls().setZoomLevelMax(22);
                    resetLayers();
                    resetViewport();
                    getMapViewPosition().setMapPosition(new MapPosition(jpgOverlay.getCenter(), 15));
                    setRotationAngle(0);
                    if (floorChangedListener != null) {
                        floorChangedListener.onFloorEnter(currentFloor);
                    }
                    return true;
                }
            } else {
                return false;
            }
        }
    }

    @Override
    protected boolean onMapClick(int x, int y) {
        // A map click listener takes precedence and its result is returned. Otherwise a pin marker
        // at the point is reported to the pin listener, and false is returned either way.
        if (this.mapClickListener != null) {
            return this.mapClickListener.onMapClick(x, y);
        }
        if (this.getPinMarkerManager().onPinMarkerClickListener != null) {
            MarkerManager.MarkerItem pinMarker = this.getPinMarkerManager().findMarker(x, y);
            if (pinMarker != null) {
                this.getPinMarkerManager().onPinMarkerClickListener.onPinMarkerClick(pinMarker);
            }
            return false;
        }
        return false;
    }

    @Override
    public void refreshOverlays() {
        super.refreshOverlays();
    }

    @Override
    protected void onRegionTap(int x, int y) {
        if (sailsEngine == null) {
            return;
        }
        // Pin markers get every tap first, even when no region or nothing listener is set.
        this.getPinMarkerManager().handleTap(x, y, sailsEngine);
        if (regionClickListener == null && nothingClickListener == null) {
            return;
        }

        // Regions come from the engine for the viewed floor; a null list ends handling without
        // calling either listener.
        List<? extends Region> points = sailsEngine.getFloorPoints(currentFloor);
        List<Region> result = new ArrayList<Region>();
        if (points == null) {
            return;
        }
        LatLng tappedPoint = getProjection().fromPixels(x, y);
        for (Region point : points) {
            if (point.contains(tappedPoint.longitude, tappedPoint.latitude)) {
                if (point.type != null) {
                    // Regions of these five types never count as tapped; a region with a null type
                    // is kept.
                    if (point.type.equals("boundary") || point.type.equals("freedom") || point.type.equals("plaza") ||
                            point.type.equals("lock") || point.type.equals("parking")) {
                        continue;
                    }
                }
                result.add(point);
            }
        }
        // Matches are sorted with RegionComparator before reporting. onNothingClick fires only
        // when nothing matched, and only if that listener is set.
        if (result.size() > 0) {
            Collections.sort(result, new Region.RegionComparator());
            if (regionClickListener != null) {
                regionClickListener.onRegionClick(result);
            }
        } else if (nothingClickListener != null) {
            nothingClickListener.onNothingClick();
        }
    }

    @Override
    protected void clearFollowFlag() {
        if ((mode & MODE_KEEP) != MODE_KEEP) {
            mode &= ~MODE_ROTATE;
            if (this.modeChangedListener != null) {
                this.modeChangedListener.onModeChanged(mode);
            }
        }
    }

    @Override
    protected void onRegionLongTap(int x, int y) {
        super.onRegionLongTap(x, y);
        if (sailsEngine != null) {
            if (regionLongClickListener == null) {
                return;
            }

            // Unlike a tap, a long tap keeps regions of every type and reports nothing when none
            // match.
            List<? extends Region> points = sailsEngine.getFloorPoints(currentFloor);
            List<Region> result = new ArrayList<Region>();
            if (points == null) {
                return;
            }
            LatLng tappedPoint = getProjection().fromPixels(x, y);
            for (Region point : points) {
                if (point.contains(tappedPoint.longitude, tappedPoint.latitude)) {
                    result.add(point);
                }
            }
            if (result.size() > 0) {
                Collections.sort(result, new Region.RegionComparator());
                regionLongClickListener.onRegionLongClick(result);
            }
        }
    }

    @Override
    public void onResumeRefresh() {
        // Forces a refresh 300 ms later. The new Handler binds to the calling thread's Looper, so
        // this must run on a thread that has one.
        super.onResumeRefresh();
        (new Handler()).postDelayed(new Runnable() {
            @Override
            public void run() {
                SailsMapView.this.refreshHandler.forceRefresh();
            }
        }, 300L);
    }

    @Override
    public void onPauseRefresh() {
        // The same delayed force as on resume. It only resets counter and resetFlag, so nothing
        // changes on screen until a tick runs.
        super.onPauseRefresh();
        (new Handler()).postDelayed(new Runnable() {
            @Override
            public void run() {
                SailsMapView.this.refreshHandler.forceRefresh();
            }
        }, 300L);
    }

    public String getCurrentBrowseFloorName() {
        // An empty name means no floor has been set yet and is reported as null.
        return !this.currentFloor.equals("") ? this.currentFloor : null;
    }

    @Override
    public MapViewPosition getMapViewPosition() {
        return super.getMapViewPosition();
    }

    public MarkerManager getMarkerManager() {
        return this.markerManager;
    }

    public int getMode() {
        return this.mode;
    }

    public PinMarkerManager getPinMarkerManager() {
        return this.pinMarkerManager;
    }

    @Override
    public float getRotationAngle() {
        return super.getRotationAngle();
    }

    public RoutingConstants getRoutingManager() {
        return this.routingManager;
    }

    @Override
    public void release() {
        super.release();
    }

    public boolean isCenterLocked() {
        // Tests only the center-lock bit; the rotate bit is not checked.
        return (this.mode & MODE_CENTER_LOCK) != 0;
    }

    public boolean isOnCurrentFloor() {
        if (sailsEngine == null) {
            return false;
        }

        if (this.sailsEngine.getNearestFloorName().equals(this.currentFloor)) {
            return true;
        }
        return false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    public boolean ensureBaseFloor() {
        // Needs an attached engine. Returns true without reloading when the viewed floor is
        // already the nearest one; otherwise returns the result of setFloor.
        if (this.currentFloor.equals(this.sailsEngine.getNearestFloorName())) {
            return true;
        }
        if (this.setFloor(this.sailsEngine.getNearestFloorName())) {
            return true;
        }
        return false;
    }

    void startRefresh() {
        this.refreshHandler.resumeRefresh();
    }

    void stopRefresh() {
        this.refreshHandler.pauseRefresh();
    }

    void requestRefresh() {
        this.refreshHandler.forceRefresh();
    }

    @Override
    public void setAnimatingToRotationAngle(float angle) {
        super.setAnimatingToRotationAngle(angle);
    }

    @Override
    public void setAnimationMoveMapTo(LatLng latlng) {
        super.setAnimationMoveMapTo(latlng);
    }

    @Override
    public void setAnimationToZoom(float zoom) {
        super.setAnimationToZoom(zoom);
    }

    void setAutoRefreshLocation(boolean enable) {
        // Enabling does nothing; disabling clears the engine's stop listener and needs the engine
        // set.
        if (enable) {
            return;
        } else {
            this.sailsEngine.setStopListener((MapController.StopListener) null);
        }
    }

    public void setBaseMapFloorName(@NonNull String floorName) {

        this.baseMapFloorName = floorName;
    }

    public void setCenterLock(boolean lock) {
        // Only the center-lock bit changes. The listener is told the whole mode, even when the bit
        // was already in that state.
        if (lock) {
            this.mode |= MODE_CENTER_LOCK;
            if (this.modeChangedListener == null) {
                return;
            }
        } else {
            this.mode &= ~MODE_CENTER_LOCK;
            if (this.modeChangedListener == null) {
                return;
            }
        }
        this.modeChangedListener.onModeChanged(mode);
    }

    void setFeedPathListCallBack(FeedPathCallback listener) {
        // Sets a red stroke at alpha 100, overwriting the color's own alpha. The path overlay list
        // is replaced with a single empty polyline, which setPathVisible later toggles.
        feedPathListener = listener;
        pathPaint.setStyle(Paint.Style.STROKE);
        pathPaint.setColor(0xFFFF0000);
        pathPaint.setAlpha(100);
        pathPaint.setStrokeWidth(5);
        pathPaint.setStrokeJoin(Paint.Join.ROUND);
        feedPathOverlay = new Polyline(new PolygonalChain(null), pathPaint);
        pathOverlays.getOverlayItems().clear();
        pathOverlays.getOverlayItems().add(feedPathOverlay);
    }

    void setGoalMarkerVisible(boolean visible) {
        // Adding is skipped when goalOverlay is null or already listed, so this method never lists
        // it twice.
        if (!visible) {
            if (this.goalOverlays.getOverlayItems().indexOf(this.goalOverlay) >= 0) {
                this.goalOverlays.getOverlayItems().remove(this.goalOverlay);
            }
        } else {
            if (this.goalOverlay != null) {
                if (this.goalOverlays.getOverlayItems().indexOf(this.goalOverlay) < 0) {
                    this.goalOverlays.getOverlayItems().add(this.goalOverlay);
                }
            }
        }
    }

    public void setLocatorMarkerVisible(boolean visible) {
        // Hiding pauses the loop and removes both locator items. Showing re-attaches the locator
        // list and, only when the icon is missing, builds a fresh zero-radius circle with the
        // current paint and adds it ahead of the icon. Showing always resumes the loop with an
        // immediate tick.
        if (!visible) {
            this.refreshHandler.pauseRefresh();
            if (this.locatorOverlays.getOverlayItems().indexOf(this.locatorIcon) >= 0) {
                this.locatorOverlays.getOverlayItems().remove(this.locatorIcon);
                this.locatorOverlays.getOverlayItems().remove(this.locatorMarker);
            }
        } else {
            if (this.locatorIcon != null) {
                if (!getDynamicOverlays().contains(locatorOverlays)) {
                    getDynamicOverlays().add(locatorOverlays);
                }
                if (this.locatorOverlays.getOverlayItems().indexOf(this.locatorIcon) < 0) {
                    this.locatorIcon.setBitmap((Bitmap) null);
                    this.locatorMarker = new Circle(new LatLng(0.0, 0.0), 0.0F, locatorPaint, null);
                    this.locatorMarker.setRadius(0);
                    this.locatorOverlays.getOverlayItems().add(this.locatorMarker);
                    this.locatorOverlays.getOverlayItems().add(this.locatorIcon);
                }
            }
            this.refreshHandler.resumeRefresh();
        }
    }

    public void setMode(int mode) {
        // A call with the same mode does nothing. Center lock without rotate animates to angle 0,
        // and forceRefresh makes the next tick recenter.
        if (this.mode != mode) {
            this.mode = mode;
            if ((MODE_CENTER_LOCK & mode) == MODE_CENTER_LOCK) {
                if ((MODE_ROTATE & mode) != MODE_ROTATE) {
                    this.setAnimatingToRotationAngle(0);
                }
            }

            this.refreshHandler.forceRefresh();
            if (this.modeChangedListener != null) {
                this.modeChangedListener.onModeChanged(mode);
            }
        }
    }

    public void setNavigationModeYOffsetHeightRatio(double ratio) {
        this.navigationYOffsetRatio = ratio;
    }

    public void setOnClickNothingListener(NothingClickListener listener) {
        this.nothingClickListener = listener;
    }

    public void setOnFloorChangedListener(FloorChangedListener listener) {
        this.floorChangedListener = listener;
    }

    public void setOnMapClickListener(MapClickListener listener) {
        this.mapClickListener = listener;
    }

    public void setOnModeChangedListener(ModeChangedListener listener) {
        this.modeChangedListener = listener;
    }

    public void setOnMoveListener(MoveListener listener) {
        this.moveListener = listener;
    }

    public void setOnRegionClickListener(RegionClickListener listener) {
        this.regionClickListener = listener;
    }

    public void setOnRegionLongClickListener(RegionLongClickListener listener) {
        this.regionLongClickListener = listener;
    }

    public void setOnZoomChangedListener(ZoomChangedListener listener) {
        this.zoomChangedListener = listener;
    }

    void setPathVisible(boolean visible) {
        // Toggles the polyline created by setFeedPathListCallBack without adding it twice.
        if (!visible) {
            if (this.pathOverlays.getOverlayItems().indexOf(feedPathOverlay) >= 0) {
                this.pathOverlays.getOverlayItems().remove(feedPathOverlay);
            }
        } else {
            if (this.pathOverlays.getOverlayItems().indexOf(feedPathOverlay) < 0) {
                this.pathOverlays.getOverlayItems().add(feedPathOverlay);
            }
        }
    }

    @Override
    public void setRotationAngle(float angle) {
        super.setRotationAngle(angle);
    }

    public void setSAILSEngine(MapController engine) {
        // Links view and engine: the engine's routingManager is set to this view only if it is
        // empty, and the routing helper is created once. Also copies display density into the
        // static DisplayConfig.density used by the refresh loop and rotateCoordinate.
        this.sailsEngine = engine;
        if (this.sailsEngine.routingManager == null) {
            this.sailsEngine.routingManager = this;
        }
        if (this.routingManager == null) {
            this.routingManager = new RoutingConstants(this);
        }
        DisplayConfig.density = this.getResources().getDisplayMetrics().density;
    }

    public void setZoomLevelMin(byte zoom) {
        this.getMapZoomControls().setZoomLevelMin(zoom);
    }

    /**
     * VOID makes setFloor return false before changing anything in the view.
     */
    public enum FloorFormat {
        Vector,
        JPG,
        VOID
    }

    public interface ZoomChangedListener {
        void onZoomChanged(float zoom);
    }

    public interface MoveListener {
        void onMapMoved(int x, int y);
    }

    public interface ModeChangedListener {
        void onModeChanged(int mode);
    }

    /**
     * setFloor calls onFloorLeave before any loading and onFloorEnter only after a vector or
     * bitmap floor loads.
     */
    public interface FloorChangedListener {
        void onFloorLeave(String floorName);

        void onFloorEnter(String floorName);
    }

    public interface RegionLongClickListener {
        public void onRegionLongClick(List<Region> polisList);
    }

    public interface RegionClickListener {
        public void onRegionClick(List<Region> polisList);
    }

    public interface NothingClickListener {
        public void onNothingClick();
    }

    /**
     * The return value is passed back from onMapClick; setting this listener bypasses pin-marker
     * click handling.
     */
    public interface MapClickListener {
        public boolean onMapClick(int xOffset, int yOffset);
    }

    interface FeedPathCallback {
    }
}
