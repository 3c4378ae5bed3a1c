/*
 * Ties together an indoor map's position sources, routing and map files around one shared GeoMath
 * state object. The location getters pick, in order, mock coordinates when flag 8192 is set, the
 * LocationTracker fix while navigating, and otherwise the fix kept in the state. downloadMap runs
 * on a worker thread guarded by the busy flag: it unpacks a zip into the app files directory, and
 * loadMap then parses the floors, merges their node and beacon lists and rebuilds the overlay area
 * lists. Route methods build paths through state.routeGraph, and updateRoute snaps the current
 * position onto an existing path. A Handler-based ticker smooths the position and refreshes the
 * beacon state at intervals, so start and stop drive the runtime loop.
 */
package com.fenrovia.engine;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.widget.Toast;

import com.fenrovia.engine.core.model.LatLng;
import com.fenrovia.engine.overlay.DisplayConfig;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.xmlpull.v1.XmlPullParserException;

/**
 * Serializable, but the context is kept in a static field, so the most recently constructed
 * controller supplies the context for every static helper such as extractMapZip.
 */
public class MapController implements Serializable {

	/**
	 * Written only by selectMap; setSelectedMap changes the selected floor without touching it.
	 */
	String selectedMap = "";
	/**
	 * Raw position fed by setMockPosition and read by the smoothing ticker; X is longitude and Y
	 * is latitude throughout this class.
	 */
	private double rawX = 0, rawY = 0;
	private double mockBearing = 0;
	private double scale = 1;
	private long lastUpdateTime = 0;
	/**
	 * Set by acquireBusy under the object lock but cleared by plain writes from download callbacks
	 * on other threads; volatile so the worker's polling loop sees the clear.
	 */
	private volatile boolean busy = false;
	/**
	 * The last state reported to the listener, kept so updateBeaconState calls back only on a
	 * change; starting at STRONG means no callback fires while the computed state is still STRONG.
	 */
	private BeaconState beaconState = BeaconState.STRONG_BEACON_SIGNAL;
	/**
	 * Created lazily in refreshSensors or start when flag 2048 is set and mirrored into
	 * state.locationTracker; applyFlags and stop drop both references together.
	 */
	private LocationTracker locationTracker = null;
	/**
	 * True once refreshSensors has switched to the tracker's fix; the getters then read the
	 * tracker unless beaconPriority or positionLocked is set in the state.
	 */
	private boolean navigating = false;
	/**
	 * When true, getMapNames and getMapVersions return the floors in reverse order.
	 */
	private boolean reversed = false;

	GeoMath state;
	public boolean useCustomAccuracy = false;
	private static Context appContext;
	private String cloudStorageName = "sails_cloud";
	/**
	 * Built once, when the class loads, from the external storage root.
	 */
	final static String mapDirectory = Environment.getExternalStorageDirectory().getAbsolutePath() + "/SAILSMap";
	private final MapDownloader downloader;

	/**
	 * May be null; every use in this class checks it first.
	 */
	SailsMapView routingManager = null;
	/**
	 * Together with lastRouteVersion, lets updateRoute notice a new destination or a bumped global
	 * route version and discard the path it was given.
	 */
	private Feature lastTarget = null;
	private int lastRouteVersion = 0;
	/**
	 * Set by getRoutingLatitude when it returns the first point of the routing path instead of the
	 * measured latitude.
	 */
	boolean usedFallbackPoint = false;
	final static String versionString = Float.toString(5.3f);
	public void setMockLatitude(double inMockLatitude) {
		mockLatitude = inMockLatitude;
	}
	private double mockLatitude;
	private double mockLongitude;
	/**
	 * True only when every bit of flag is set in state.modeFlags, so a combined mask such as 16|32
	 * needs both bits, not either one.
	 */
	public boolean hasFlag(int flag) {
		return (state.modeFlags & flag) == flag;
	}
	/**
	 * The static context is overwritten before GeoMath and MapDownloader are built, so anything
	 * they reach through this class sees the new context.
	 */
	public MapController(Context context) {
		appContext = context;
		SailsConfig.attach(this);
		state = new GeoMath(context);
		downloader = new MapDownloader(context);
		// Screen density goes into a static overlay setting shared by every controller.
		DisplayConfig.density = context.getResources().getDisplayMetrics().density;

	}
	private BluetoothRequestListener bluetoothListener = null;
	/**
	 * Clears the routing view's current route; nothing happens when no view is attached.
	 */
	private void stopRouting() {
		if (routingManager != null)
			routingManager.clear();
	}
	/**
	 * Rebuilds the five area lists from every floor's features; it must run after the floors are
	 * parsed. Types "lock" and "lock_gps" both land in lockAreas, and "lock_gps" features are also
	 * flagged gpsLocked. Features whose type is null or unmatched go nowhere.
	 */
	private void rebuildOverlayLists() {
		state.lockAreas.clear();
		state.plazaAreas.clear();
		state.freedomAreas.clear();
		state.boundaryAreas.clear();
		state.parkingAreas.clear();
		for (MapDataLoader map : state.routeGraph.floors)
			for (Feature feature : map.features) {
				ArrayList<Feature> target;
				if (feature.type == null || !feature.type.equals("lock")) {
					if (feature.type == null || !feature.type.equals("lock_gps")) {
						if (feature.type == null || !feature.type.equals("plaza"))
							if (feature.type != null && feature.type.equals("boundary"))
								target = state.boundaryAreas;
							else if (feature.type != null && feature.type.equals("freedom"))
								target = state.freedomAreas;
							else if (feature.type != null && feature.type.equals("parking"))
								target = state.parkingAreas;
							else {
								// Untyped or unknown features skip the add below.
								continue;
							}
						else {
							target = state.plazaAreas;
						}
					} else {
						feature.gpsLocked = true;
						target = state.lockAreas;
					}
				} else {
					target = state.lockAreas;
				}

				target.add(feature);
			}
	}
	// switches between beacon and GPS positioning depending on the GPS fix quality
	private void refreshSensors() {
		// Nothing happens unless flag 2048 is set.
		if (!hasFlag(2048))
			return;
		if (locationTracker == null) {
			locationTracker = new LocationTracker(appContext);
			state.locationTracker = locationTracker;
		}
		// getLatitude calls this on every read, so the work runs at most once per 500 ms; calls
		// inside that window return without refreshing.
		if (System.currentTimeMillis() - lastUpdateTime < 500)
			return;
		lastUpdateTime = System.currentTimeMillis();
		// The sensor switch also needs flag 16 or flag 32; with neither set it returns here.
		if (!hasFlag(32) && !hasFlag(16) || !hasFlag(2048))
			return;
		// In GPS mode, and not yet navigating, count consecutive tracker fixes whose accuracy is
		// within the tracker's threshold; any poor fix restarts the count at zero.
		if (SailsConfig.isGpsMode() && !navigating) {
			locationTracker.refresh();
			if (locationTracker.hasFix()
				&& locationTracker.getAccuracy() <= locationTracker.accuracyThreshold)
				stableCount++;
			else
				stableCount = 0;
			// The switch needs more than 5 good fixes in a row with beaconPriority, otherwise more
			// than 3, or happens at once when the current longitude is NaN. Example: without
			// priority and a valid longitude, the fourth consecutive good call makes stableCount 4
			// and sets navigating.
			if (state.beaconPriority && (stableCount > 5 || Double.isNaN(getLongitude())) || !state.beaconPriority
				&& (stableCount > 3 || Double.isNaN(getLongitude())))
				navigating = true;
			else
				return;
			state.gpsMode = true;
		} else if (SailsConfig.isGpsMode()) {
			return;
		} else {
			// Outside GPS mode the counter is reset and the tracker stopped; if navigation was on,
			// the orientation animation is reset and both navigation flags are cleared.
			stableCount = 0;
			locationTracker.stop();
			if (!navigating)
				return;
			resetAnimation();
			navigating = false;
			state.gpsMode = false;
		}
		// Reached only right after a switch in either direction.
		state.beaconScanner.refresh();
	}
	/**
	 * Counts a connection that is still being set up as available; returns false before any
	 * controller has set the context.
	 */
	private boolean isNetworkAvailable() {
		if (appContext == null)
			return false;
		ConnectivityManager connectivityManager = (ConnectivityManager) appContext
			.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
		return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
	}
	/**
	 * Run by the ticker about every 101 ticks. rssis must hold at least as many entries as the
	 * beacons read here. A state that is neither weak nor strong, such as after a GPS state,
	 * becomes weak once more than one beacon is seen. In GPS mode the state only says whether the
	 * position lies inside the map; a NaN position counts as inside.
	 */
	private void updateBeaconState() {
		List<Beacon> beacons;
		if (state.beaconScanner.beacons != null)
			beacons = state.beaconScanner.beacons;
		else
			beacons = new ArrayList<Beacon>();
		List<Double> rssis;
		if (state.beaconScanner.rssis != null)
			rssis = state.beaconScanner.rssis;
		else
			rssis = new ArrayList<Double>();
		double lat = getLatitude();
		double lon = getLongitude();
		if (!state.gpsMode) {
			if (beacons.size() > 0) {
				// Weak when the first reading is below -85, fewer than 3 beacons are seen, or the
				// second reading is below -90; strong needs 3 or more beacons and a first reading
				// above -80. Example: 4 beacons at -82 and -88 match neither, so the previous
				// state stays.
				if (rssis.get(0).doubleValue() < -85D || beacons.size() < 3 || beacons.size() > 1
					&& rssis.get(1).doubleValue() < -90D)
					state.beaconState = BeaconState.WEAK_BEACON_SIGNAL;
				else if (beacons.size() >= 3 && rssis.get(0).doubleValue() > -80D)
					state.beaconState = BeaconState.STRONG_BEACON_SIGNAL;
				if (beacons.size() > 1 && state.beaconState != BeaconState.WEAK_BEACON_SIGNAL
					&& state.beaconState != BeaconState.STRONG_BEACON_SIGNAL)
					state.beaconState = BeaconState.WEAK_BEACON_SIGNAL;
			} else {
				state.beaconState = BeaconState.STATUS_UNAVAILABLE;
			}
		} else if (!Double.isNaN(lat) && !Double.isNaN(lon)
				   && (routingManager == null || !routingManager.isInMap(new LatLng(
				lon, lat))))
			state.beaconState = BeaconState.NO_BEACON_GPS_OUT_MAP;
		else
			state.beaconState = BeaconState.NO_BEACON_GPS_IN_MAP;
		// The listener hears only real changes, compared against the field rather than the state
		// copy.
		if (state.beaconStateListener != null && beaconState != state.beaconState) {
			state.beaconStateListener.onBeaconStateChanged(state.beaconState);
			beaconState = state.beaconState;
		}
	}
	/**
	 * Every line, including the last, gets a trailing "\n", so a file holding "abc" reads back as
	 * "abc\n"; downloadMap's version comparison depends on this.
	 */
	private static String readStream(InputStream inStream) throws IOException {
		BufferedReader r = new BufferedReader(new InputStreamReader(inStream));
		StringBuilder total = new StringBuilder();
		String line;
		while ((line = r.readLine()) != null) {
			total.append(line).append("\n");
		}
		r.close();
		return total.toString();
	}
	/**
	 * Unpacks into the files directory under the map's name, wiping any earlier contents first.
	 * Errors are printed and swallowed, so a caller only notices a failure when loadMap finds
	 * nothing usable.
	 */
	static void extractMapZip(File zipFile, String mapName) {
		File targetDir = new File(appContext.getFilesDir(), "SAILSMap/" + mapName);
		ZipInputStream zipStream = null;
		try {
			zipStream = new ZipInputStream(new FileInputStream(zipFile));
			new ZipExtractor().extractZip(zipStream, targetDir, true);
		} catch (Exception ex) {
			com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(ex);
		} finally {
			if (zipStream != null) {
				try {
					zipStream.close();
				} catch (IOException e) {
					com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
				}
			}
		}
		return;
	}
	/**
	 * Returns degrees from north in the range -180 to 180, with the longitude difference scaled by
	 * the cosine of the second latitude. Example: same longitude and a larger lat2 gives atan2(0,
	 * positive) = 0; equal latitudes and a larger lon2 give 90.
	 */
	public static double calcBearing(double lon1, double lat1, double lon2, double lat2) {
		double brng = Math.atan2((lon2 - lon1) * Math.cos(Math.toRadians(lat2)), lat2 - lat1);
		brng = Math.toDegrees(brng);
		return brng;
	}
	/**
	 * Returns false when opening or writing fails and true otherwise; the text is written exactly,
	 * with no newline added.
	 */
	private static boolean writeText(String text, File outputFile) {
		FileWriter fw = null;
		try {
			fw = new FileWriter(outputFile);
			try {
				fw.write(text);
				fw.close();
			} catch (Exception e) {
				com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
				return false;
			}
		} catch (Exception e) {
			com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
			return false;
		} finally {
			if (fw != null) {
				try {
					fw.close();
				} catch (IOException e) {
					com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
				}
			}
		}
		return true;
	}
	/**
	 * Any failure, including a missing file, yields "", which never equals a timestamp followed by
	 * "\n".
	 */
	private static String readText(File file) {
		try {
			FileInputStream inStream = new FileInputStream(file);
			String text = readStream(inStream);
			inStream.close();
			return text;
		} catch (Exception ex) {
			com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(ex);
		}
		return "";
	}
	/**
	 * Keeps per-stream state in its fields, so each archive, including a nested one, is handled by
	 * its own instance.
	 */
	private static class ZipExtractor {
		private String lastEntryName;
		private File outputDir;
		private ZipInputStream zipStream;
		/**
		 * Depth-first, so a directory's children are removed before the directory itself.
		 */
		private void deleteRecursive(File f) {
			if (f.isDirectory()) {
				for (File file : f.listFiles())
					deleteRecursive(file);
			}
			f.delete();
		}
		/**
		 * Rejects any entry whose canonical path leaves outputDir by throwing, which stops the
		 * whole extraction. Example: outputDir /d/m and entry "../x" resolve to /d/x and fail.
		 * Appending the separator stops a sibling such as /d/m2 from passing as a prefix match of
		 * /d/m.
		 */
		private File resolveEntry(String entryName) throws IOException {
			File file = new File(outputDir, entryName);
			String basePath = outputDir.getCanonicalPath();
			String filePath = file.getCanonicalPath();
			if (!filePath.equals(basePath) && !filePath.startsWith(basePath + File.separator))
				throw new IOException("Zip entry outside of target directory: " + entryName);
			return file;
		}
		/**
		 * The result of mkdirs is not checked; a failure only shows up later when a file inside
		 * cannot be opened.
		 */
		private void ensureDirectory(String directoryName) {
			File directory = new File(outputDir, directoryName);
			if (!directory.isDirectory())
				directory.mkdirs();
		}
		/**
		 * Deletes outputDir before extracting, whatever overwrite says, then returns the name of
		 * the last entry read.
		 */
		public String extractZip(ZipInputStream inZipStream, File outputDirectory, boolean overwrite)
			throws IOException {
			outputDir = outputDirectory;
			zipStream = inZipStream;
			deleteRecursive(outputDir);
			ensureDirectory("");
			extractEntries(overwrite);
			return lastEntryName;
		}
		public void extractEntries(boolean overwrite) throws IOException {
			while (true) {
				ZipEntry entry = zipStream.getNextEntry();
				if (entry == null)
					break;
				lastEntryName = entry.getName();
				// Checked before anything for the entry is created on disk.
				resolveEntry(lastEntryName);
				// Creates the parent folders an entry needs even when the archive lists no
				// directory entries. Example: "a/b/c.txt" splits into three parts, and "/a/b" is
				// checked and created first.
				String[] splitPath = lastEntryName.split("/");
				if (splitPath.length > 1) {
					String target = "";
					for (int c = 0; c < splitPath.length - 1; c++)
						target = target + "/" + splitPath[c];
					resolveEntry(target);
					ensureDirectory(target);
				}
				// With overwrite, an existing directory's contents are removed before it is
				// recreated.
				if (entry.isDirectory()) {
					if (overwrite)
						deleteRecursive(new File(outputDir, lastEntryName));
					ensureDirectory(lastEntryName);
					continue;
				}
				// The wrapper is never closed, because closing it would close the zip stream;
				// reading stops at -1, which the zip stream returns at the end of the current
				// entry.
				BufferedInputStream inputStream = new BufferedInputStream(zipStream);
				File outFile = resolveEntry(lastEntryName);
				// Without overwrite an existing file is kept, and closeEntry skips the unread
				// data.
				if (overwrite || !outFile.exists()) {
					FileOutputStream outStream = new FileOutputStream(outFile);
					BufferedOutputStream bufferedOutStream = new BufferedOutputStream(outStream);
					try {
						byte buf[] = new byte[1024];
						while (true) {
							int bytesRead = inputStream.read(buf, 0, 1024);
							if (bytesRead < 0)
								break;
							bufferedOutStream.write(buf, 0, bytesRead);
						}
					} finally {
						bufferedOutStream.close();
						outStream.close();
					}
				}
				// Only archives with a non-empty file body qualify for the nested step below. A
				// failure inside one is printed, and the outer loop moves on to the next entry.
				zipStream.closeEntry();
				// nested map.zip / btle.zip archives are unpacked next to themselves
				if ((lastEntryName.substring(lastEntryName.lastIndexOf("/") + 1).equals("map.zip") || lastEntryName
					.substring(lastEntryName.lastIndexOf("/") + 1).equals("btle.zip"))
					&& outFile.length() != 0L)
					try (ZipInputStream stream = new ZipInputStream(new FileInputStream(outFile))) {
						new ZipExtractor().extractFlat(stream, outFile.getParentFile(),
							overwrite);
					} catch (Exception e) {
						com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
					}
			}
			zipStream.close();
		}
		/**
		 * Unlike extractZip this does not wipe outputDir, so the nested content merges into the
		 * folder beside the archive.
		 */
		public String extractFlat(ZipInputStream inZipStream, File outputDirectory, boolean overwrite)
			throws IOException {
			outputDir = outputDirectory;
			zipStream = inZipStream;
			ensureDirectory("");
			extractEntriesFlat(overwrite);
			return lastEntryName;
		}
		/**
		 * Only the first directory entry is recorded and, with overwrite, cleared. Files get no
		 * parent folders created here, so their directories must appear earlier in the archive or
		 * already exist.
		 */
		public void extractEntriesFlat(boolean overwrite) throws IOException {
			boolean foundMain = false;
			do {
				ZipEntry entry = zipStream.getNextEntry();
				if (entry != null) {
					resolveEntry(entry.getName());
					if (entry.isDirectory()) {
						if (!foundMain) {
							lastEntryName = entry.getName();
							foundMain = true;
							if (overwrite)
								deleteRecursive(new File(outputDir, lastEntryName));
						}
						ensureDirectory(entry.getName());
					} else {
						BufferedInputStream inStream = new BufferedInputStream(zipStream);
						File outputFile = resolveEntry(entry.getName());
						if (overwrite || !outputFile.exists()) {
							FileOutputStream fileOutStream = new FileOutputStream(outputFile);
							BufferedOutputStream bufferedOutStream = new BufferedOutputStream(
								fileOutStream);
							try {
								byte buffer[] = new byte[1024];
								int bytesRead;
								while ((bytesRead = inStream.read(buffer, 0, 1024)) >= 0)
									bufferedOutStream.write(buffer, 0, bytesRead);
							} finally {
								bufferedOutStream.close();
								fileOutStream.close();
							}
						}
						zipStream.closeEntry();
						continue;
					}
				} else {
					zipStream.close();
					break;
				}
			} while (true);
		}
	}
	/**
	 * Returns the first floor whose name matches exactly, or null before a map is loaded or when
	 * no floor matches.
	 */
	private MapDataLoader findMapByName(String name) {
		if (state == null || state.routeGraph == null)
			return null;
		for (MapDataLoader map : state.routeGraph.floors)
			if (map.name.equals(name))
				return map;
		return null;
	}
	/**
	 * Integer.MAX_VALUE (the same value as 0x7fffffff) means "no level known". Modes 1, 2, 4 and 8
	 * read the Wi-Fi fix and are tested before the beacon modes, so they win when both kinds are
	 * set; getNearestFloorName uses the same order.
	 */
	public int getAccuracyLevel() {
		if (hasFlag(8192))
			return SailsConfig.simulatedFloor == null ? 0x7fffffff : SailsConfig.simulatedFloor.level;
		if (state.hasMode(8) || state.hasMode(4) || state.hasMode(2) || state.hasMode(1)) {
			if (state.getWifiFix() == null || !state.getWifiFix().valid || state.getWifiFix().floor == null)
				return Integer.MAX_VALUE;
			else
				return state.getWifiFix().floor.level;
		}
		// With the tracker fix in use, the selected floor stands in, because a GPS fix carries no
		// floor of its own.
		if (state.hasMode(256) || state.hasMode(32) || state.hasMode(16) || state.hasMode(128)
			|| state.hasMode(64))
			if (navigating && locationTracker != null && locationTracker.hasFix()
				&& state.selectedFloor != null)
				return state.selectedFloor.level;
			else if (state.getBeaconFix() == null || !state.getBeaconFix().valid || state.getBeaconFix().floor == null)
				return Integer.MAX_VALUE;
			else
				return state.getBeaconFix().floor.level;
		else
			return Integer.MAX_VALUE;
	}
	/**
	 * Reports whether a usable position exists: a valid fix, or in GPS mode a numeric position
	 * inside the map as judged by the routing view, which must be attached.
	 */
	public boolean isOnRoute() {
		if (hasFlag(8192))
			return true;
		// A null Wi-Fi fix falls through to the final false.
		if (state.hasMode(8) || state.hasMode(4) || state.hasMode(2) || state.hasMode(1)) {
			if (state.getWifiFix() != null)
				return state.getWifiFix().valid;
		} else if (state.hasMode(256) || state.hasMode(32) || state.hasMode(16) || state.hasMode(128)
				   || state.hasMode(64)) {
			if (state.gpsMode) {
				double lat = getLatitude();
				double lon = getLongitude();
				return !Double.isNaN(lat) && !Double.isNaN(lon)
					&& routingManager != null
					&& routingManager.isInMap(new LatLng(
					lon, lat));
			}
			if (state.getBeaconFix() != null)
				return state.getBeaconFix().valid;
		}
		return false;
	}
	/**
	 * Needs a non-null floor name and numeric coordinates, plus either tracker navigation or a
	 * non-empty floor name. Reading the latitude here also drives refreshSensors.
	 */
	public boolean isLocationReady() {
		if (hasFlag(8192))
			return true;
		if (getNearestFloorName() == null)
			return false;
		if (Double.isNaN(getLatitude()) || Double.isNaN(getLongitude()))
			return false;
		return navigating || !getNearestFloorName().equals("");
	}
	/**
	 * The three tracking flags change only when the GPS manager starts. state.locationTracker is
	 * dereferenced, so it must already exist from refreshSensors or start with flag 2048.
	 */
	public boolean startGps() {
		if (gps.start()) {
			trackingEnabled = true;
			state.gpsEnabled = true;
			state.locationTracker.gpsActive = true;
			return true;
		} else {
			return false;
		}
	}
	public double calcDistance(double x1, double y1, double x2, double y2) {
		return state.distance(x1, y1, x2, y2);
	}
	public Context getContext() {
		return appContext;
	}
	/**
	 * Returns the first boundary that contains the point and has a non-empty label; arguments are
	 * latitude, then longitude.
	 */
	public Feature findBoundaryAt(double lat, double lon) {
		for (Iterator<Feature> iterator = state.boundaryAreas.iterator(); iterator
			.hasNext(); ) {
			Feature feature = iterator.next();
			if (feature.contains(lat, lon) && feature.label != null
				&& feature.label.length() != 0)
				return feature;
		}
		return null;
	}
	/**
	 * The area must also belong to the floor whose name equals searchString.
	 */
	public Feature findParkingAt(double lat, double lon, String searchString) {
		if (state.parkingAreas.size() == 0)
			return null;
		for (Iterator<Feature> iterator = state.parkingAreas.iterator(); iterator
			.hasNext(); ) {
			Feature feature = iterator.next();
			if (feature.contains(lat, lon) && feature.mapData.name.equals(searchString))
				return feature;
		}
		return null;
	}
	/**
	 * Besides undoing startGps, it resets the beacon scanner; state.locationTracker must still
	 * exist.
	 */
	public void stopGps() {
		gps.stop();
		trackingEnabled = false;
		state.gpsEnabled = false;
		state.locationTracker.gpsActive = false;
		state.beaconScanner.reset();
	}
	public void resetGps() {
		gps.reset();
	}
	public RouteResult findRoute(Feature accessible) {
		return findRoute(accessible, false);
	}
	public RouteResult findRoute(Feature start, Feature end) {
		return findRoute(start, end, false);
	}
	/**
	 * Routes from the start feature's own position and floor; the length is truncated to an int,
	 * and a null path gives a not-found result with distance 0.
	 */
	public RouteResult findRoute(Feature start, Feature end, boolean fastRoute) {
		if (start != null && end != null) {
			List<RoutePoint> target = state.routeGraph.buildRouteFromStart(start.getLatitude(), start.getLongitude(),
				start.mapData, end, fastRoute);
			if (target == null)
				return new RouteResult(false, 0);
			double length = state.routeGraph.pathLength(target);
			RouteResult result = new RouteResult(true, (int) length);
			result.points = target;
			return result;
		}
		return new RouteResult(false, 0);
	}
	/**
	 * The start floor is the mock floor under flag 8192, the selected floor while navigating
	 * (through buildRouteOptions), and otherwise the current floor. pointIndex holds
	 * pathLengthStrict truncated to an int.
	 */
	public RouteResult findRoute(Feature end, boolean fastRoute) {
		List<RoutePoint> target;
		if (hasFlag(8192))
			target = state.routeGraph.buildRouteFromStart(getLatitude(), getLongitude(), SailsConfig.simulatedFloor, end,
				fastRoute);
		else if (isNavigating())
			target = state.routeGraph.buildRouteOptions(getLatitude(), getLongitude(), state.selectedFloor, end,
				fastRoute, true);
		else
			target = state.routeGraph.buildRouteFromStart(getLatitude(), getLongitude(), state.currentFloor, end, fastRoute);
		if (target == null)
			return new RouteResult(false, 0);
		double length = state.routeGraph.pathLength(target);
		RouteResult result = new RouteResult(true, (int) length);
		result.points = target;
		result.pointIndex = (int) state.routeGraph.pathLengthStrict(target);
		return result;
	}
	/**
	 * Returns a full new route when the destination or the global route version changed, or when
	 * no path is given; otherwise it snaps the current position onto the path. points holds the
	 * snapped start plus the rest of the path, altPoints holds the part already passed plus the
	 * snapped start, and turnCount carries the snap distance truncated to an int.
	 */
	public RouteResult updateRoute(List<RoutePoint> path, Feature destination) {
		boolean resetState = lastTarget != destination
			|| RoutingConstants.routeVersion != lastRouteVersion;
		if (resetState) {
			lastRouteVersion = RoutingConstants.routeVersion;
			lastTarget = destination;
			path = null;
		}
		if (path == null || path.size() == 0)
			return findRoute(destination);
		List<RoutePoint> pathToUse = path;
		MapDataLoader targetMap;
		// targetMap is dereferenced below, so the chosen floor must be set.
		if (hasFlag(8192))
			targetMap = SailsConfig.simulatedFloor;
		else if (isNavigating())
			targetMap = state.selectedFloor;
		else
			targetMap = state.currentFloor;
		double snappedY = getLatitude();
		double snappedX = getLongitude();
		int bestSegment = 0;
		double snapDist = 0;
		// A one-point path skips snapping; bestSegment stays 0, and the route becomes the raw
		// position followed by the whole path.
		if (pathToUse != null && pathToUse.size() > 1) {
			// When no point lies on the current floor, only segments 0 and 1 are tried, so the
			// position still snaps near the start.
			boolean noneOnFloor = true;
			for (Iterator<RoutePoint> iterator = pathToUse.iterator(); iterator
				.hasNext(); ) {
				RoutePoint p = iterator.next();
				if (p.floorLevel != targetMap.level)
					continue;
				noneOnFloor = false;
				break;
			}
			double bestConstraintDist = Double.MAX_VALUE;
			double bestSnapY = snappedY;
			double bestSnapX = snappedX;
			int bestSeg = 0;
			// project the position onto each segment of the current floor and keep the closest point
			for (int i = 0; i < pathToUse.size() - 1; i++) {
				RoutePoint p1 = pathToUse.get(i);
				RoutePoint p2 = pathToUse.get(i + 1);
				if (noneOnFloor && i <= 1 || p1.floorLevel == targetMap.level) {
					double x1 = p1.lon;
					double x2 = p2.lon;
					double y1 = p1.lat;
					double y2 = p2.lat;
					double dx = x2 - x1;
					double dy = y2 - y1;
					double lenSq = dx * dx + dy * dy;
					// t is the projection's position along the segment; a zero-length segment uses
					// t = 0, that is its first point. Example: segment (0,0)-(10,0) and position
					// (4,3) give dx 10, lenSq 100, t = 0.4 and the foot point (4,0).
					double t = lenSq == 0 ? 0 : ((snappedX - x1) * dx + (snappedY - y1) * dy) / lenSq;
					double px1 = x1 + t * dx;
					double py1 = y1 + t * dy;
					// For a segment that changes floor, its far end is replaced by its start for
					// the endpoint choice and the range test below; the foot point above still
					// uses the real end.
					if (p1.floorLevel != p2.floorLevel) {
						y2 = y1;
						x2 = x1;
					}
					// The nearer endpoint is kept as the fallback candidate.
					double dist1 = GeoMath.distance(snappedY, snappedX, y1, x1);
					double dist2 = GeoMath.distance(snappedY, snappedX, y2, x2);
					double py2;
					double px2;
					if (dist1 > dist2) {
						dist1 = dist2;
						py2 = y2;
						px2 = x2;
					} else {
						py2 = y1;
						px2 = x1;
					}
					// A foot point outside the segment's bounding box falls back to the nearer
					// endpoint. Example: position (12,3) on (0,0)-(10,0) gives t = 1.2 and foot
					// (12,0), past both x values, so (10,0) is used instead.
					if (py1 > y1 && py1 > y2 || py1 < y1 && py1 < y2
						|| px1 < x1 && px1 < x2 || px1 > x1 && px1 > x2) {
						px1 = px2;
						py1 = py2;
					} else {
						dist1 = GeoMath.distance(snappedY, snappedX, py1, px1);
					}
					// Strict less-than keeps the earliest segment on ties; bestSeg = i + 1 makes
					// the remaining route start at that segment's end point.
					if (dist1 < bestConstraintDist) {
						bestConstraintDist = dist1;
						bestSnapY = py1;
						bestSnapX = px1;
						bestSeg = i + 1;
					}
				}
			}
			bestSegment = bestSeg;
			snapDist = bestConstraintDist;
			snappedY = bestSnapY;
			snappedX = bestSnapX;
		}
		// Example: for path P0..P4 with the best segment at i = 1, bestSegment is 2, so front is
		// [S, P2, P3, P4] and back is [P0, P1, S].
		List<RoutePoint> front = new ArrayList<RoutePoint>();
		List<RoutePoint> back = new ArrayList<RoutePoint>();
		RoutePoint startPoint = new RoutePoint(snappedY, snappedX);
		startPoint.floorLevel = targetMap.level;
		startPoint.floorName = targetMap.name;
		startPoint.floorTitle = targetMap.kind;
		front.add(startPoint);
		for (int i = bestSegment; i < pathToUse.size(); i++)
			front.add(pathToUse.get(i));
		for (int i = 0; i < bestSegment; i++)
			back.add(pathToUse.get(i));
		back.add(startPoint);
		// The distance covers only what is left, from the snapped point onward.
		double distance = state.routeGraph.pathLength(front);
		RouteResult result = new RouteResult(true, (int) distance);
		result.points = front;
		result.altPoints = back;
		result.turnCount = (int) snapDist;
		List<RoutePoint> copy = new ArrayList<RoutePoint>(front);
		result.pointIndex = (int) state.routeGraph.pathLengthStrict(copy);
		return result;
	}
	/**
	 * Snaps onto v2, then replaces altPoints with the prefix of v1 up to and including the first
	 * point whose lon, lat and floor level all equal altPoints[1] exactly; when nothing matches,
	 * all of v1 is used.
	 */
	public RouteResult updateRoute(List<RoutePoint> v1, List<RoutePoint> v2, Feature dest) {
		RouteResult result = updateRoute(v2, dest);
		if (v1 == null)
			return result;
		if (v1.size() == 0)
			return result;
		List<RoutePoint> newList = new ArrayList<RoutePoint>();
		// A recomputed route carries null altPoints, and too short an altPoints list has no second
		// point to match against.
		if (result.altPoints == null || result.altPoints.size() <= 1)
			return result;
		for (int i = 0; i < v1.size(); i++) {
			RoutePoint p = v1.get(i);
			newList.add(p);
			if (p.lon == result.altPoints.get(1).lon && p.lat == result.altPoints.get(1).lat
				&& p.floorLevel == result.altPoints.get(1).floorLevel)
				break;
		}
		result.altPoints = newList;
		return result;
	}
	/**
	 * A vector file is preferred over a JPG when a floor has both; an unknown floor or no loaded
	 * map gives VOID.
	 */
	public SailsMapView.FloorFormat getMapType(String mapName) {
		if (state == null || state.routeGraph == null)
			return SailsMapView.FloorFormat.VOID;
		MapDataLoader map = null;
		for (MapDataLoader m : state.routeGraph.floors)
			if (m.name.equals(mapName)) {
				map = m;
				break;
			}
		if (map == null)
			return SailsMapView.FloorFormat.VOID;
		if (map.vectorMapFile != null)
			return SailsMapView.FloorFormat.Vector;
		if (map.jpgMapFile != null)
			return SailsMapView.FloorFormat.JPG;
		return SailsMapView.FloorFormat.VOID;
	}
	/**
	 * Before a map is loaded, only this object and the state take the value; loadMap reapplies it
	 * to the floors under flag 2048.
	 */
	public void setScale(double value) {
		scale = value;
		if (state.routeGraph != null) {
			for (MapDataLoader map : state.routeGraph.floors)
				map.mapScale = scale;
		}
		state.scale = scale;
	}
	public void setSensorSensitivity(float sensitivity) {
		gps.setSensitivity(sensitivity);
	}
	/**
	 * With bit 0x800 (2048), the scale returns to 1 and the orientation filter allows 2000;
	 * without it, the limit is 200 and all tracker and navigation state is dropped. The mode flags
	 * are applied last.
	 */
	public void applyFlags(int flags) {
		if ((flags & 0x800) == 2048) {
			setScale(1.0D);
			state.orientation.filter.maxDistance = 2000D;
		} else {
			state.orientation.filter.maxDistance = 200D;
			locationTracker = null;
			state.locationTracker = null;
			navigating = false;
			state.gpsMode = false;
		}
		state.setMode(flags);
	}
	public void configure(int flags, int downloadTries, int minutesInit) {
		SailsConfig.configure(flags, downloadTries, minutesInit);
	}
	/**
	 * Needs state.locationTracker to exist.
	 */
	public void setGpsPosition(LatLng latLng) {
		state.locationTracker.setPosition(latLng);
	}
	public void setGpsListener(GpsListener gpsListener) {
		gps.setGpsListener(gpsListener);
	}
	public void setStatusListener(StatusListener listener) {
		state.statusListener = listener;
	}
	public void setMapRenderListener(MapRenderListener rendered) {
		state.renderListener = rendered;
	}
	public void setMapNameListener(MapNameListener mapNameListener) {
		state.mapNameListener = mapNameListener;
	}
	public void setStopListener(StopListener listener) {
		state.stopListener = listener;
	}
	public void setBeaconStateListener(BeaconStateListener listener) {
		state.beaconStateListener = listener;
	}
	/**
	 * Clears mapReady, parses floors and beacons, then rebuilds the merged lists, the initial
	 * floor, the index and the area lists before setting mapReady again. A parse exception
	 * propagates and leaves mapReady false.
	 */
	void loadMap(File dir) throws IOException, XmlPullParserException {
		mapReady = false;
		state.parseMap(dir);
		state.parseBeacons(dir);
		if (hasFlag(2048))
			setScale(scale);
		state.routeGraph.pendingSteps.clear();
		state.routeGraph.beaconList.clear();
		// merge all floors into sorted lists, keeping the entry with the higher version
		for (MapDataLoader map : state.routeGraph.floors) {
			for (RouteNode node : map.wifiAps) {
				// Keeps pendingSteps sorted by inserting at -index - 1; example: a search result
				// of -3 inserts at position 2. A duplicate key is replaced only by a strictly
				// higher version, so among equal versions the first floor's entry stays.
				int index = Collections.binarySearch(state.routeGraph.pendingSteps, node);
				if (index < 0)
					state.routeGraph.pendingSteps.add(-index - 1, node);
				if (index >= 0 && state.routeGraph.pendingSteps.get(index).version < node.version) {
					state.routeGraph.pendingSteps.remove(index);
					state.routeGraph.pendingSteps.add(index, node);
				}
			}
		}
		for (MapDataLoader map : state.routeGraph.floors) {
			for (Beacon beacon : map.btAps) {
				// Beacons are ordered and matched by IdComparator rather than their natural order.
				int index = Collections.binarySearch(state.routeGraph.beaconList, beacon, new Beacon.IdComparator());
				if (index < 0)
					state.routeGraph.beaconList.add(-index - 1, beacon);
				if (index >= 0 && state.routeGraph.beaconList.get(index).version < beacon.version) {
					state.routeGraph.beaconList.remove(index);
					state.routeGraph.beaconList.add(index, beacon);
				}
			}
		}
		// The first parsed floor becomes the initial floor; an empty floor list leaves the
		// previous one.
		if (!state.routeGraph.floors.isEmpty())
			state.routeGraph.initialFloor = state.routeGraph.floors.get(0);
		state.buildIndex();
		rebuildOverlayLists();
		mapReady = true;
	}
	/**
	 * A synchronized test-and-set, so only one download worker runs past the wait; each worker
	 * path clears busy itself when it finishes.
	 */
	private synchronized boolean acquireBusy() {
		if (busy)
			return false;
		busy = true;
		return true;
	}
	/**
	 * The listener may hear onComplete from the local map first and then onDownload or onError
	 * from the update check. When a local map was loaded, a newer archive is not applied now; it
	 * is recorded in preferences and unpacked at the start of the next call.
	 */
	public void downloadMap(final String serverUrl, final String mapName, @NonNull final DownloadListener listener) {
		Thread downloadLoader = new Thread(new Runnable() {
			public void run() {
				// Polls every 20 ms until the previous download clears busy; an interrupt is
				// printed and the wait goes on.
				while (!acquireBusy()) {
					try {
						Thread.sleep(20L);
					} catch (InterruptedException e) {
						com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
					}
				}
				registerController();
				stopRouting();
				// A cancel from an earlier download does not carry over to this one.
				downloader.cancelled = false;
				final SharedPreferences preferences = appContext.getSharedPreferences(
					cloudStorageName, Context.MODE_PRIVATE);
				boolean mapFound = true;
				boolean localAvailable = false;
				// a map downloaded in the background earlier is unpacked first
				if (preferences.getBoolean(mapName + " downloaded", false)) {
					// The stored zip path is unpacked and the pending marker cleared, so a stored
					// archive is applied only once.
					localAvailable = true;
					File extractetFile = new File(preferences.getString(mapName
						+ " mapzipfile", ""));
					extractMapZip(extractetFile, mapName);
					preferences.edit().putBoolean(mapName + " downloaded", false).apply();
				}
				try {
					File mapDir = new File(appContext.getFilesDir(),
						"SAILSMap/" + mapName);
					// After applying a stored archive, its saved timestamp goes into the version
					// file, and the map is marked so later checks use short timeouts.
					if (mapDir.exists()) {
						loadMap(mapDir);
						if (localAvailable) {
							writeText(preferences.getString(mapName + " mapTimestamp",
								downloader.buildingInfo.timestamp), new File(
								appContext.getFilesDir(), "SAILSMap/" + mapName
														  + ".ver"));
							preferences.edit().putBoolean(mapName, true).apply();
						}
					} else {
						mapFound = false;
					}
				} catch (Exception e) {
					com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
					mapFound = false;
				}
				// onComplete is sent as soon as a local map loads, and busy stays set until the update
				// check ends. The update
				// check below still runs afterwards, unless the network test fails with no local
				// map.
				if (mapFound) {
					listener.onComplete();
				}
				// A missing network is fatal only when nothing local could be shown.
				if (!isNetworkAvailable() && !mapFound) {
					listener.onError("no network!");
					busy = false;
					return;
				}
				downloader.setBaseUrl(serverUrl);
				// Maps marked as loaded before get 5000 and 5000 timeouts.
				if (preferences.getBoolean(mapName, false)) {
					downloader.setTimeouts(5000, 5000);
				}
				// with a local map already loaded, a new version is only stored for the next start
				final boolean skipUpdate = mapFound;
				downloader.requestInfo(mapName, new InfoListener() {
					public void onSuccess(String result) {
						// The version file is read with a trailing "\n" added, hence the appended
						// newline. Example: a file holding "abc" reads as "abc\n" and matches
						// timestamp "abc". Only a loaded local map can end the check here.
						String lastTimestamp = readText(new File(appContext.getFilesDir(), "SAILSMap/"
																						   + mapName + ".ver"));
						if (lastTimestamp.equals(downloader.buildingInfo.timestamp + "\n")
							&& skipUpdate) {
							busy = false;
							return;
						}
						downloader.download(new DownloadListener() {
							public void onDownload(boolean success, int progress) {
								if (success) {
									SharedPreferences.Editor editor;
									// With no local map, the fresh archive is unpacked and loaded
									// now; a load failure reports the error and ends the download.
									if (!skipUpdate) {
										extractMapZip(downloader.zipFile, mapName);
										try {
											loadMap(new File(appContext.getFilesDir(), "SAILSMap/" + mapName + "/"));
										} catch (XmlPullParserException
											| IOException ex) {
											com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(ex);
											listener.onError(ex.toString());
											MapController.this.busy = false;
											return;
										}
										writeText(downloader.buildingInfo.timestamp, new File(
											appContext.getFilesDir(), "SAILSMap/"
																	  + mapName + ".ver"));
										editor = preferences
											.edit().putBoolean(
												mapName, true);
									} else {
										preferences.edit().putBoolean(
											mapName
											+ " downloaded", true).apply();
										preferences
											.edit()
											.putString(
												mapName + " mapzipfile",
												downloader.zipFile.getPath()).apply();
										editor = preferences.edit().putString(
											mapName + " mapTimestamp",
											downloader.buildingInfo.timestamp);
									}
									editor.apply();
									listener.onDownload(true, 100);
								} else {
									// A failed download forwards the progress reached, and busy is
									// cleared either way.
									listener.onDownload(false, progress);
								}
								MapController.this.busy = false;
							}
							public void onComplete() {
								MapController.this.busy = false;
							}
							// Errors stay silent when a local map is already on screen.
							public void onError(String result) {
								if (!skipUpdate)
									listener.onError(result);
								MapController.this.busy = false;
							}
						});
					}
					// busy is cleared before the early return, so a later download can proceed
					// whether or not the error is reported.
					public void onFailure(String s) {
						busy = false;
						if (skipUpdate)
							return;
						listener.onError("failed to get building info on network");
					}
				});
			}
		});
		// The worker returns at once; every result arrives through the listener on the worker or
		// the downloader callbacks.
		downloadLoader.setPriority(Thread.MAX_PRIORITY);
		downloadLoader.start();
	}
	/**
	 * Each entry becomes a Beacon keyed by its timestampMs, wrapped in a Marker that carries the
	 * entry's value; the fix is computed from all of them together.
	 */
	public FixResult prepareBeacons(List<RouteRecord.RouteEntry> list) {
		List<Marker> markers = new ArrayList<Marker>();
		for (RouteRecord.RouteEntry entry : list) {
			Beacon beacon = new Beacon();
			beacon.key = entry.timestampMs;
			Marker marker = new Marker(beacon);
			marker.setValue(entry.value);
			marker.update();
			markers.add(marker);
		}
		FixResult result = state.computeFix(markers);
		return result;
	}
	/**
	 * Collections.synchronizedList returns a view backed by the given list, so the caller's list
	 * remains the storage.
	 */
	public void setPathPoints(List<RoutePoint> list) {
		if (list != null)
			state.pathPoints = Collections.synchronizedList(list);
		else
			state.pathPoints = null;
	}
	/**
	 * Acts only on true; passing false leaves whatever values were set before. Flag 512 selects
	 * gain 2 with the window and count settings, otherwise gain 10 with damping 1.5.
	 */
	public void setHighAccuracy(boolean isHighAccuracy) {
		if (isHighAccuracy) {
			MapStyle.minAccuracy = 3D;
			MapStyle.maxAccuracy = 40D;
			if (hasFlag(512)) {
				ZoomController.setGain(2D);
				MapStyle.minCount = 5;
				MapStyle.windowSize = 25;
				MapStyle.maxCount = 30;
				MapStyle.stepCount = 5;
				MapStyle.minAccuracy = 3D;
				MapStyle.maxAccuracy = 40D;
			} else {
				ZoomController.setGain(10D);
				ZoomController.setDamping(1.5D);
			}
		}
	}
	/**
	 * Returns false when there is no proximity manager; otherwise stops a loaded controller first
	 * and returns the result of release.
	 */
	public boolean shutdown(@NonNull ReadyListener listener) {
		if (state.proximityManager == null)
			return false;
		if (isLoaded())
			stop();
		return state.proximityManager.release(listener);
	}
	/**
	 * Null before a map is loaded or when no floor has that name.
	 */
	File getVectorFile(String mapName) {
		if (state == null || state.routeGraph == null)
			return null;
		for (MapDataLoader map : state.routeGraph.floors)
			if (map.name.equals(mapName))
				return map.vectorMapFile;
		return null;
	}
	File getImageFile(String mapName) {
		if (state == null || state.routeGraph == null)
			return null;
		for (MapDataLoader map : state.routeGraph.floors)
			if (map.name.equals(mapName))
				return map.jpgMapFile;
		return null;
	}
	/**
	 * Returns null when no position is ready. Each feature gets a route distance, or -1 when
	 * unreachable, and a count of floor changes; features are changed in place, and a sorted copy
	 * is returned while the input order stays as it was.
	 */
	public List<Feature> sortByDistance(List<Feature> list) {
		if (!isLocationReady())
			return null;
		// Clears the cached snap and start nodes so each route below starts from the current
		// position.
		clearRouteCache();
		for (Feature feature : list) {
			MapDataLoader floor;
			if (hasFlag(8192))
				floor = SailsConfig.simulatedFloor;
			else if (isNavigating())
				floor = state.selectedFloor;
			else
				floor = state.currentFloor;
			List<RoutePoint> path = state.routeGraph.buildRoute(getLatitude(), getLongitude(), floor, feature);
			if (path == null) {
				feature.distance = -1.0;
				feature.floorChanges = 0;
				continue;
			}
			feature.distance = state.routeGraph.pathLength(path);
			String lastFloor = null;
			int changes = 0;
			// Counts changes between non-null floor names; a null name neither counts nor resets
			// the last floor. Example: A, A, null, B, A gives 2.
			for (RoutePoint point : path) {
				if (lastFloor != null) {
					if (point.floorName == null || point.floorName.equals(lastFloor))
						continue;
					changes++;
				}
				lastFloor = point.floorName;
			}
			feature.floorChanges = changes;
		}
		ArrayList<Feature> sorted = new ArrayList<Feature>(list);
		// unreachable features go last, each floor change counts as 15 distance units
		Collections.sort(sorted, new Comparator<Feature>() {
			@Override
			public int compare(Feature first, Feature second) {
				// Example: distance 100 with 1 change scores 115, and distance 110 with none
				// scores 110, so the second feature sorts first.
				if (first.distance != -1.0 && second.distance != -1.0) {
					if (first.distance + first.floorChanges * 15 == second.distance + second.floorChanges * 15)
						return 0;
					if (first.distance + first.floorChanges * 15 > second.distance + second.floorChanges * 15)
						return 1;
					return -1;
				}
				if (first.distance == -1.0 && second.distance == -1.0)
					return 0;
				if (first.distance == -1.0)
					return 1;
				return -1;
			}
		});
		return sorted;
	}
	/**
	 * Drops the route graph's cached snap and start nodes so the next route search starts fresh.
	 */
	public void clearRouteCache() {
		state.routeGraph.snapNode = null;
		state.routeGraph.lastStartNode = null;
	}
	/**
	 * Floors named "-20" are left out; null before a map is loaded.
	 */
	public List<String> getMapNames() {
		if (state == null || state.routeGraph == null)
			return null;
		List<String> pathNames = new ArrayList<String>();
		for (MapDataLoader map : state.routeGraph.floors) {
			if (map.name.equals("-20"))
				continue;
			pathNames.add(map.name);
		}

		if (reversed)
			Collections.reverse(pathNames);
		return pathNames;
	}
	/**
	 * Returns each floor's kind, with the same exclusion and order as getMapNames, so the two
	 * lists line up index by index.
	 */
	public List<String> getMapVersions() {
		if (state == null || state.routeGraph == null)
			return null;
		List<String> pathVersions = new ArrayList<String>();
		for (MapDataLoader map : state.routeGraph.floors) {
			if (map.name.equals("-20"))
				continue;
			pathVersions.add(map.kind);
		}
		if (reversed)
			Collections.reverse(pathVersions);
		return pathVersions;
	}
	/**
	 * A null or unknown name leaves the selected floor unchanged.
	 */
	public void setSelectedMap(String name) {
		if (name != null)
			for (MapDataLoader map : state.routeGraph.floors)
				if (map.name.equals(name)) {
					state.selectedFloor = map;
					break;
				}
	}
	public boolean isLoaded() {
		return state.loaded;
	}
	/**
	 * Under flag 8192 the mock bearing is returned instead of the filtered heading.
	 */
	public double getHeading() {
		if (hasFlag(8192))
			return mockBearing;
		else
			return state.orientation.filter.heading;
	}
	/**
	 * Checks only that the map's folder exists, not its contents.
	 */
	public boolean mapFileExists(String mapName) {
		try {
			File mapDir = new File(appContext.getFilesDir(), "SAILSMap/" + mapName);
			return mapDir.exists();
		} catch (Exception e) {
			com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
		}
		return false;
	}
	// while routing, the route heading is used as long as the compass stays close to it
	public double getSmoothedHeading() {
		if (hasFlag(8192))
			return mockBearing;
		if (routingManager != null
			&& routingManager.getRoutingManager().isRouting()
			&& state.routeHeading != Float.MAX_VALUE) {
			// Float.MAX_VALUE in routeHeading means no route heading. The lock engages within 25
			// degrees (0.436 rad) and is released beyond 50 degrees (0.873 rad), so small compass
			// wobble does not flip it. Comparing cosines handles wrap-around: raw 350 against
			// route 10 differs by 340, cos 340 = cos 20, which is within 25.
			if (!compassLocked
				&& Math.cos((state.orientation.filter.rawHeading - state.routeHeading) * 3.141592653589793 / 180.0) > Math
				.cos(0.4363323129985824)) {
				compassLocked = true;
				return state.routeHeading;
			}
			if (compassLocked
				&& Math.cos((state.orientation.filter.rawHeading - state.routeHeading) * 3.141592653589793 / 180.0) > Math
				.cos(0.8726646259971648))
				return state.routeHeading;
			compassLocked = false;
		}
		return getHeading();
	}
	/**
	 * Sets both the mock floor and the current floor whatever the flags are; the listener is
	 * called only under flag 8192, when a previous floor existed and it changed. An unknown name
	 * changes nothing.
	 */
	public void setCurrentFloor(String mapName) {
		MapDataLoader old = SailsConfig.simulatedFloor;
		for (MapDataLoader floor : state.routeGraph.floors)
			if (floor.name.equals(mapName)) {
				SailsConfig.simulatedFloor = floor;
				state.currentFloor = floor;
				break;
			}
		if (hasFlag(8192)) {
			if (old != null && old != SailsConfig.simulatedFloor
				&& state.mapNameListener != null)
				state.mapNameListener.onMapNameChanged(state.currentFloor.name);
		} else {
			return;
		}
	}
	public double getScale() {
		return state.scale;
	}
	/**
	 * Under flag 8192 the mock floor's kind is returned whatever name is passed.
	 */
	public String getFloorTitle(String mapName) {
		if (hasFlag(8192) && SailsConfig.simulatedFloor != null)
			return SailsConfig.simulatedFloor.kind;
		MapDataLoader map = findMapByName(mapName);
		if (map != null)
			return map.kind;
		return null;
	}
	public List<Feature> getFloorPoints(String mapName) {
		MapDataLoader map = findMapByName(mapName);
		if (map != null)
			return map.features;
		return null;
	}
	/**
	 * Reads the Wi-Fi radio state from the system service.
	 */
	public boolean isWifiEnabled2() {
		WifiManager wifiMgr = (WifiManager) appContext
			.getSystemService(Context.WIFI_SERVICE);
		return wifiMgr.isWifiEnabled();
	}
	/**
	 * The two literals are identical, so the URL is always stored in the static MapDownloader
	 * field that downloads read.
	 */
	public void setServerUrl(String url) {
		if ("partner_build".equals("partner_build"))
			MapDownloader.serverUrl = url;
	}
	/**
	 * BluetoothManager exists from API 18, hence the target annotation.
	 */
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
	public boolean isBluetoothEnabled() {
		BluetoothManager btMgr = (BluetoothManager) appContext
			.getSystemService(Context.BLUETOOTH_SERVICE);
		return btMgr.getAdapter().isEnabled();
	}
	/**
	 * Reports whether the device declares Bluetooth Low Energy support; false when no package
	 * manager is available.
	 */
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
	public boolean hasBluetoothLe() {
		if (state.context.getPackageManager() != null)
			return state.context.getPackageManager().hasSystemFeature(
				"android.hardware.bluetooth_le");
		else
			return false;
	}
	public void registerController() {
		SailsConfig.register(this);
	}
	/**
	 * The downloader reads this flag; downloadMap resets it at the start of each download.
	 */
	public void cancelDownload() {
		downloader.cancelled = true;
	}
	/**
	 * Stops the ticker, route updates and scanning; the tracker is dropped only when flag 2048 is
	 * set.
	 */
	public void stop() {
		refreshHandler.stop();
		if (routingManager != null)
			routingManager.stopUpdates();
		state.stopScanning();
		if (hasFlag(2048) && locationTracker != null) {
			locationTracker.stop();
			locationTracker = null;
			state.locationTracker = null;
			navigating = false;
			state.gpsMode = false;
		}
	}
	/**
	 * While smooth routing is active, the smoothed value is returned, or the measured one while it
	 * is still 0. Otherwise, with rawPositionOnly off, a path of two or more points and a status
	 * below 3, the first path point stands in.
	 */
	public double getRoutingLongitude() {
		if (routingManager == null)
			return getLongitude();
		if (routingManager.getRoutingManager().enabled
			&& routingManager.getRoutingManager().isRouting()
			&& routingManager.getRoutingManager().mode == RoutingConstants.SMOOTH_MODE)
			if (smoothedX == 0)
				return getLongitude();
			else
				return smoothedX;
		if (state.rawPositionOnly)
			return getLongitude();
		if (routingManager.getRoutingManager().getStatus() < 3
			&& routingManager.getRoutingManager().getPath() != null
			&& routingManager.getRoutingManager().getPath().size() > 1)
			return routingManager.getRoutingManager().getPath().get(0).lon;
		return getLongitude();
	}
	/**
	 * Uses the routing position, so while routing it may return the boundary around the smoothed
	 * point or the route's first point.
	 */
	public Feature getNearestFeature() {
		if (!isLocationReady())
			return null;
		double lat = getRoutingLatitude();
		double lon = getRoutingLongitude();
		return findBoundaryAt(lat, lon);
	}
	/**
	 * Zero means "not seeded yet"; start and setMockPosition reset them, and the next smoothing
	 * tick reseeds from the raw position.
	 */
	private double smoothedX = 0, smoothedY = 0;
	public void resetAnimation() {
		state.orientation.reset();
	}
	/**
	 * Returns 0.01 unless custom accuracy is on and flag 8192 is off; then the tracker's accuracy
	 * while navigating, otherwise the beacon scanner's.
	 */
	public double getAccuracyRadius() {
		if (!useCustomAccuracy)
			return 0.01D;
		if (hasFlag(8192))
			return 0.01D;
		if (navigating && locationTracker != null)
			return locationTracker.getAccuracy();
		else
			return state.beaconScanner.getAccuracy();
	}
	/**
	 * True under flag 8192 or when the state is marked simulated.
	 */
	public boolean isSimulated() {
		if (hasFlag(8192))
			return true;
		if (state.simulated)
			return true;
		return false;
	}
	/**
	 * Unlike setSelectedMap it also stores the name, even when no floor matches it.
	 */
	public void selectMap(String mapName) {
		if (mapName != null) {
			selectedMap = mapName;
			for (MapDataLoader map : state.routeGraph.floors)
				if (map.name.equals(mapName)) {
					state.selectedFloor = map;
					break;
				}
		}
	}
	/**
	 * Returns "" when no fix or floor is known, and null never, so the null check in
	 * isLocationReady only guards state.
	 */
	public String getNearestFloorName() {
		if (hasFlag(8192) && SailsConfig.simulatedFloor != null)
			return SailsConfig.simulatedFloor.name;
		MapDataLoader mapData = null;
		if (state.hasMode(8) || state.hasMode(4) || state.hasMode(2) || state.hasMode(1))
			if (state.getWifiFix() == null || !state.getWifiFix().valid
				|| state.getWifiFix().floor == null)
				return "";
			else
				mapData = state.getWifiFix().floor;
		else if (state.hasMode(256) || state.hasMode(32) || state.hasMode(16) || state.hasMode(128)
				 || state.hasMode(64))
			if (navigating && locationTracker != null && locationTracker.hasFix()
				&& state.selectedFloor != null)
				mapData = state.selectedFloor;
			else if (state.getBeaconFix() == null || !state.getBeaconFix().valid
					 || state.getBeaconFix().floor == null)
				return "";
			else
				mapData = state.getBeaconFix().floor;
		else
			return "";
		return mapData.name;
	}
	/**
	 * Tracks whether getSmoothedHeading is currently snapped to the route heading; it is cleared
	 * once the compass drifts past the release limit.
	 */
	private boolean compassLocked = false;
	public void setMockLongitude(double inMockLongitude) {
		mockLongitude = inMockLongitude;
	}
	/**
	 * Hands the recorded segments to the GPS manager and routes its callbacks into this controller
	 * through routeListener.
	 */
	public void setGpsSegments(List<RouteRecord> list) {
		gps.setRecords(list);
		gps.setListener(routeListener);
	}
	/**
	 * Unlike getLatitude it does not call refreshSensors, so callers that read the latitude first
	 * see the refreshed source.
	 */
	public double getLongitude() {
		if (hasFlag(8192))
			return mockLongitude;
		if (navigating && !state.beaconPriority && !state.positionLocked)
			return locationTracker.getLongitude();
		return state.getLongitude();
	}
	/**
	 * Empty, never null, when the position is not on the map or no current floor is set.
	 */
	public List<Feature> getNearbyPoints() {
		List<Feature> result = new ArrayList<Feature>();
		if (isOnRoute() && state.currentFloor != null)
			result = state.currentFloor.findFeaturesAt(getLatitude(), getLongitude());
		return result;
	}
	public double getLatitude() {
		if (hasFlag(8192))
			return mockLatitude;
		refreshSensors();
		if (navigating && !state.beaconPriority && !state.positionLocked)
			return locationTracker.getLatitude();
		else
			return state.getLatitude();
	}
	public double getRoutingLatitude() {
		if (routingManager == null)
			return getLatitude();
		if (routingManager.getRoutingManager().enabled
			&& routingManager.getRoutingManager().isRouting()
			&& routingManager.getRoutingManager().mode == RoutingConstants.SMOOTH_MODE) {
			if (smoothedY == 0)
				return getLatitude();
			else
				return smoothedY;
		}
		// Reset on every non-smooth call and set again only when the path's first point is
		// returned.
		usedFallbackPoint = false;
		if (state.rawPositionOnly)
			return getLatitude();
		if (routingManager.getRoutingManager().getStatus() < 3
			&& routingManager.getRoutingManager().getPath() != null
			&& routingManager.getRoutingManager().getPath().size() > 1) {
			usedFallbackPoint = true;
			return routingManager.getRoutingManager().getPath().get(0).lat;
		}
		return getLatitude();
	}
	public void setMockBearing(double bearing) {
		mockBearing = bearing;
	}
	/**
	 * A zero latitude or longitude clears the smoothed position, so the next tick reseeds from the
	 * new raw values.
	 */
	void setMockPosition(double lat, double lon) {
		rawY = lat;
		rawX = lon;
		if (lat == 0 || lon == 0) {
			smoothedX = 0;
			smoothedY = 0;
		}
	}


	/**
	 * Converts the brand name to a code: 1 or 2 for the two listed names, matched
	 * case-insensitively, and 0 otherwise; the brand must be non-null. Offset and drift are
	 * narrowed to float.
	 */
	static class BeaconInfo {

		BeaconInfo(int in_floor, String in_brand, double in_lat, double in_lon,
				   String in_id3, double in_offset, double in_drift) {
			floor = in_floor;
			if (in_brand.equalsIgnoreCase("MN-S01"))
				brandCode = 1;
			else if (in_brand.equalsIgnoreCase("MN-P01"))
				brandCode = 2;
			else
				brandCode = 0;
			lat = in_lat;
			lon = in_lon;
			beaconId = in_id3;
			offset = (float) in_offset;
			drift = (float) in_drift;
		}

		final String beaconId;
		final double lat;
		final double lon;
		final float offset;
		final float drift;
		final int floor;
		final int brandCode;

	}

	/**
	 * distance is the path length truncated to an int; pointIndex holds pathLengthStrict of the
	 * route, and turnCount is filled by updateRoute with the snap distance.
	 */
	public static class RouteResult {

		public int getFound(){return distance;}
		public List<RoutePoint> getPoints(){return points;}

		RouteResult(boolean in_found, int in_distance) {
			pointIndex = 0;
			turnCount = 0;
			found = in_found;
			distance = in_distance;
		}

		final int distance;
		public final boolean found;
		List<RoutePoint> points;
		List<RoutePoint> altPoints;
		int pointIndex;
		public int turnCount;
	}

	/**
	 * floorLevel starts at -1 and the floor name and title start null until a route builder fills
	 * them.
	 */
	public static class RoutePoint {

		public RoutePoint(double lat, double lon) {
			floorLevel = -1;
			floorName = null;
			floorTitle = null;
			feature = null;
			this.lon = lon;
			this.lat = lat;
		}

		public final double lon;
		public final double lat;
		public int floorLevel;
		public String floorName;
		public String floorTitle;
		public Feature feature;
	}
	public interface DeviceScanListener {
		public abstract void onDeviceFound(BluetoothDevice device, int i);
	}
	/**
	 * Values sent to the beacon state listener; the two NO_BEACON states apply only in GPS mode.
	 */
	public enum BeaconState {

		STRONG_BEACON_SIGNAL, WEAK_BEACON_SIGNAL, NO_BEACON_GPS_IN_MAP, NO_BEACON_GPS_OUT_MAP, STATUS_UNAVAILABLE
	}
	public interface MapRenderListener {
		void onRenderStart();

		void onRenderUpdate(float f, float g, List<Integer> cpNames, int uptime);

		void onRenderState(int l);
	}
	public interface MapNameListener {
		void onMapNameChanged(String s);
	}
	public interface StatusListener {
		void onStatus(int i);
	}
	public interface BeaconStateListener {
		void onBeaconStateChanged(BeaconState beaconState);
	}
	public interface TrackingListener {

		public abstract void onStart();

		public abstract void onStop();

		public abstract void onUpdate();
	}
	public interface BluetoothRequestListener {

		public abstract void onBluetoothDisabled();
	}
	/**
	 * Axis-aligned box given by its minimum and maximum corners.
	 */
	static class Bounds {

		Bounds(double minx, double miny, double maxx, double maxy) {
			minX = minx;
			minY = miny;
			maxX = maxx;
			maxY = maxy;
		}

		final double minX;
		final double minY;
		final double maxX;
		final double maxY;
	}

	public interface ResultListener {
		public abstract void onReset();
		public abstract void onResult(Beacon beacon1);
	}
	public interface StopListener {
		void onStop();
	}
	public interface ReadyListener {
		public abstract void onReady();
	}

	public interface InfoListener {
		public abstract void onSuccess(String s);
		public abstract void onFailure(String s);
	}
	public interface DownloadListener {
		public abstract void onDownload(boolean success, int progress);
		public abstract void onComplete();
		public abstract void onError(String s);
	}
	/**
	 * The ticker starts first at 10 ms, so it keeps running even when a check below returns early.
	 * Flag 8192 skips every radio check. Flags 1, 2, 4 and 8 switch Wi-Fi on; the beacon flags
	 * need API 18 and BLE, and disabled Bluetooth stops here only when a listener is set.
	 */
	public void start() {
		refreshHandler.start(10L);
		if (hasFlag(8192)) {
			state.startScanning();
			state.started = true;
			if (routingManager != null)
				routingManager.startUpdates();
			return;
		}
		if ((hasFlag(2) || hasFlag(1) || hasFlag(8) || hasFlag(4))
			&& !isWifiEnabled2()) {
			WifiManager wifiMgr = (WifiManager) appContext
				.getSystemService(Context.WIFI_SERVICE);
			wifiMgr.setWifiEnabled(true);
		}
		if (hasFlag(256) || hasFlag(32) || hasFlag(16) || hasFlag(128)
			|| hasFlag(64)) {
			if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
				Toast.makeText(appContext, "Android Version < 4.3", Toast.LENGTH_SHORT).show();
				return;
			}
			if (!hasBluetoothLe()) {
				Toast.makeText(appContext, "No Bluetooth 4.0", Toast.LENGTH_SHORT).show();
				return;
			}
			if (!isBluetoothEnabled() && bluetoothListener != null) {
				state.proximityManager.enabled = false;
				bluetoothListener.onBluetoothDisabled();
				return;
			}
		}
		if (hasFlag(2048) && locationTracker == null) {
			locationTracker = new LocationTracker(appContext);
			state.locationTracker = locationTracker;
		}
		state.proximityManager.results.clear();
		state.startScanning();
		state.started = true;
		if (routingManager != null)
			routingManager.startUpdates();
		return;
	}
	public boolean isNavigating() {
		return navigating;
	}

	/**
	 * Created during construction; the ticker's Handler therefore binds to the constructing
	 * thread's Looper and holds the controller only weakly.
	 */
	GpsManager gps = new GpsManager();
	LocationSmoothingHandler refreshHandler = new LocationSmoothingHandler(
		this);
	private boolean mapReady = false;
	/**
	 * Forwards GPS manager events into the state; locations are dropped while no tracker exists.
	 */
	private GpsManager.Listener routeListener = new GpsManager.Listener() {
		@Override
		public void onLocation(Location location) {
			if (state.locationTracker == null)
				return;
			locationTracker.onLocation(location);
		}
		@Override
		public void onReset() {
			state.motionSensor.reset();
		}
		@Override
		public void onMarkers(List<Marker> beaconInfo) {
			state.updateMarkers(beaconInfo);
		}
		@Override
		public void onHeading(double heading) {
			state.orientation.setHeading(heading);
		}
	};
	/**
	 * stableCount counts consecutive good GPS fixes for refreshSensors.
	 */
	boolean trackingEnabled = false;
	int stableCount = 0;
	/**
	 * Each tick updates the beacon state about every 101 ticks and, while routing is enabled and
	 * active, smooths the position. The loop ends when stop clears running or when the controller
	 * is garbage collected.
	 */
	static class LocationSmoothingHandler extends Handler {

		private boolean running = false;
		private int beaconUpdateCounter = 0;
		WeakReference<MapController> mapControllerRef;

		// exponential smoothing of the raw position
		private void applySmoothing(MapController controller) {
			// The first call seeds the smoothed point with the raw one. Afterwards each tick moves
			// 5% toward the raw position; example: smoothed 10 and raw 20 give 10.5.
			if (controller.smoothedX == 0
				|| controller.smoothedY == 0) {
				controller.smoothedX = controller.rawX;
				controller.smoothedY = controller.rawY;
			}
			controller.smoothedX = controller.smoothedX * 0.95D
									+ controller.rawX * (1 - 0.95D);
			controller.smoothedY = controller.smoothedY * 0.95D
									+ (1 - 0.95D) * controller.rawY;
		}

		/**
		 * Stops the refresh loop.
		 */
		public void stop() {
			running = false;
		}

		/**
		 * Static, so every ticker shares the last delay passed to start.
		 */
		static long refreshDelay;

		/**
		 * Starts the refresh loop.
		 */
		public void start(long refreshDelayMs) {
			// Clears both raw and smoothed positions, so smoothing starts over from the next raw
			// value.
			running = true;
			refreshDelay = refreshDelayMs;
			MapController controller = mapControllerRef.get();
			if (controller != null) {
				controller.smoothedX = 0;
				controller.smoothedY = 0;
				controller.rawX = 0;
				controller.rawY = 0;
			}
			scheduleTick(0);
		}
		public void scheduleTick(long delayMs) {
			// Removing pending messages first keeps only one tick queued, even when start is
			// called repeatedly.
			removeMessages(0);
			sendMessageDelayed(obtainMessage(0), delayMs);
		}
		@Override
		public void handleMessage(Message msg) {
			MapController controller = mapControllerRef.get();
			if (controller != null) {
				// The counter is checked before it is incremented, so the first update runs on
				// tick 102 and later ones every 101 ticks, about once a second at 10 ms.
				if (beaconUpdateCounter > 100) {
					beaconUpdateCounter = 0;
					controller.updateBeaconState();
				}
				beaconUpdateCounter++;
				// After stop, a tick already queued still runs once and updates the counter, but
				// it schedules no further tick.
				if (running) {
					if (controller.routingManager != null
						&& controller.routingManager.getRoutingManager().isRouting()
						&& controller.routingManager.getRoutingManager().enabled)
						applySmoothing(controller);
					long i = refreshDelay;
					scheduleTick(i);

				}
			}
		}
		long lastTick;
		LocationSmoothingHandler(MapController controllerRef) {
			running = false;
			beaconUpdateCounter = 0;
			lastTick = 0L;
			mapControllerRef = new WeakReference<MapController>(controllerRef);
		}
	}
}
