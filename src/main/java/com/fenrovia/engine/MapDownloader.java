/*
 * Downloads a building's map in two steps over HTTP. requestInfo must run first, because it
 * records the map name that download later uses, and it refreshes buildingInfo from the JSON
 * reply. download streams the archive into the app's cache directory through copy. copy reports
 * progress percentages and checks the cancelled flag between chunks. Both steps report their
 * outcome to a listener instead of throwing, and zipFile changes only after a complete copy.
 */
package com.fenrovia.engine;

import android.content.Context;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches a building's map archive from the map server: {base}/{map}.json gives the building
 * info ({"timestamp": ...}) and {base}/{map}.zip the archive. Calls block; the controller runs
 * them on its download thread.
 */
class MapDownloader {

    /**
     * Server used when no base address was set for a download.
     */
    static String serverUrl = System.getProperty("ipsmap.map.server", "http://localhost:1337/maps/");

    /**
     * Replaced on each info request before parsing, so a reply that fails to parse leaves an empty
     * timestamp here.
     */
    BuildingInfo buildingInfo = new BuildingInfo();
    /**
     * Read by copy after every chunk; being volatile, a value set from another thread is seen by
     * the download thread.
     */
    volatile boolean cancelled = false;
    /**
     * Set only after a copy that was not cancelled, so a failed or cancelled download leaves the
     * previous file here.
     */
    File zipFile;
    private final Context context;
    private String baseUrl;
    private String mapName;
    private int connectTimeout = 15000;
    private int readTimeout = 30000;

    MapDownloader(Context context) {
        this.context = context;
    }

    void setBaseUrl(String url) {
        baseUrl = url;
    }

    void setTimeouts(int connectTimeout, int readTimeout) {
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
    }

    private String base() {
        // A null or empty base falls back to serverUrl, and a missing trailing slash is added, so
        // "a/maps" plus "x.json" gives "a/maps/x.json".
        String url = baseUrl == null || baseUrl.length() == 0 ? serverUrl : baseUrl;
        return url.endsWith("/") ? url : url + "/";
    }

    private HttpURLConnection open(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(connectTimeout);
        connection.setReadTimeout(readTimeout);
        return connection;
    }

    void requestInfo(String mapName, MapController.InfoListener listener) {
        // Stored before the request, so a later download uses this name even when the info request
        // fails.
        this.mapName = mapName;
        try {
            HttpURLConnection connection = open(base() + mapName + ".json");
            try {
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    listener.onFailure("http " + connection.getResponseCode());
                    return;
                }
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                // A length of -1 and no listener means the whole body is read with no progress
                // reports.
                copy(connection.getInputStream(), out, -1, null);
                String body = out.toString("UTF-8");
                // Each success replaces the info object; a missing "timestamp" key yields "".
                buildingInfo = new BuildingInfo();
                buildingInfo.timestamp = new JSONObject(body).optString("timestamp", "");
                listener.onSuccess(body);
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            // Any failure, including bad JSON, reaches the listener as the exception's text.
            listener.onFailure(e.toString());
        }
    }

    /**
     * Downloads the archive of the map asked for in requestInfo; progress goes out in percent.
     */
    void download(final MapController.DownloadListener listener) {
        // Only a prior requestInfo sets the name, so download cannot pick a map by itself.
        if (mapName == null) {
            listener.onError("no map requested");
            return;
        }
        try {
            HttpURLConnection connection = open(base() + mapName + ".zip");
            try {
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    listener.onError("http " + connection.getResponseCode());
                    return;
                }
                // The file is named after the map and rewritten on every download; a cancelled
                // copy leaves a partial file behind.
                File file = new File(context.getCacheDir(), mapName + ".zip");
                OutputStream out = new FileOutputStream(file);
                boolean complete;
                try {
                    // getContentLength is -1 when the server sends no length, which turns off
                    // percentage reports in copy.
                    complete = copy(connection.getInputStream(), out, connection.getContentLength(), listener);
                } finally {
                    out.close();
                }
                if (!complete) {
                    listener.onError("cancelled");
                    return;
                }
                zipFile = file;
                // 100 is sent only here, since copy holds back 100 until the file is complete.
                listener.onDownload(true, 100);
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            listener.onError(e.toString());
        }
    }

    private boolean copy(InputStream in, OutputStream out, int length, MapController.DownloadListener listener) throws IOException {
        byte[] buffer = new byte[8192];
        long total = 0;
        int lastPercent = -1;
        try {
            int n;
            while ((n = in.read(buffer)) >= 0) {
                // The check comes after a read, so the chunk just read is dropped; the finally
                // block still closes the input.
                if (cancelled) {
                    return false;
                }
                out.write(buffer, 0, n);
                total += n;
                if (listener != null && length > 0) {
                    // The multiplication is done in long to avoid overflow; 4096 of 8192 bytes
                    // gives 50.
                    int percent = (int) (total * 100 / length);
                    if (percent != lastPercent && percent < 100) {
                        lastPercent = percent;
                        listener.onDownload(false, percent);
                    }
                }
            }
        } finally {
            in.close();
        }
        return true;
    }

    /**
     * The server's facts about a building; timestamp names the map version.
     */
    static class BuildingInfo {
        String timestamp = "";
    }
}
