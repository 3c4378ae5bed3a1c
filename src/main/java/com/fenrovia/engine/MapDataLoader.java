/*
 * Loads one map level from a directory under the configured data root. The constructor reads the
 * Wi-Fi and Bluetooth AP lists, then either index.xml or a bare map.xml, and then path.xml,
 * region.xml and boundary.xml in that order. From these it builds a node graph, feature lists and
 * boundary segments. Fingerprint lists are read later, when startLoading starts one thread per
 * matching file; counters guarded by this object's monitor decide when loaded is set and the
 * handler is notified. The AP lists must be loaded and sorted first, because fingerprint signals
 * are matched to them by binary search. The parsedNodes field is scratch state shared by parseMap
 * and its helpers during a single parse.
 */
package com.fenrovia.engine;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.util.Xml;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.TreeSet;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.fenrovia.engine.MapGeometry.BeaconInfo;
import com.fenrovia.engine.MapController.Bounds;
import com.fenrovia.engine.MapController.RoutePoint;
import com.fenrovia.engine.PathNetwork.GeoNode;
import com.fenrovia.engine.core.model.LatLng;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * A class which load all the map data.
 */
class MapDataLoader implements Comparable {

    /**
     * The constructor sets name, dirName, kind and order once. dirName is resolved against the
     * config's dataDir, and order alone drives compareTo.
     */
    String name;
    String dirName;
    String kind;
    int order;
    /**
     * Set to true only by the last fingerprint thread to finish, while it holds this object's
     * monitor. It is read through the synchronized isLoaded.
     */
    private boolean loaded = false;
    /**
     * The number of fingerprint list files need to be loaded.
     */
    private int startedCount = 0;
    /**
     * The number of fingerprint list files were loaded.
     */
    private int finishedCount = 0;
    /**
     * Assigned in load and again in loadMapFiles as config dataDir plus dirName. startLoading
     * lists this directory to find fingerprint files.
     */
    private File dataDir = null;
    /**
     * The name of the fingerprint list file.
     */
    private String fingerprintListName = null;
    private String description = null;
    /**
     * Built in load with one entry per loaded Wi-Fi AP. It is created even when aplist.xml is
     * absent, in which case it stays empty.
     */
    WifiIndex wifiIndex = null;
    RegionFilter btIndex = null;
    /**
     * After loadWifiAps this list is sorted by RouteNode's natural order, which the binarySearch
     * in parseFingerprints depends on.
     */
    List<RouteNode> wifiAps = new ArrayList<>();
    /**
     * After loadBtAps this list is sorted with Beacon.SortComparator, the same comparator
     * parseFingerprints passes to binarySearch.
     */
    List<Beacon> btAps = new ArrayList<>();

    // Need to keep the access synchronized.
    List<List<Fingerprint>> fingerprints = Collections.synchronizedList(new ArrayList<List<Fingerprint>>());

    /**
     * Not written by any method in this class.
     */
    List<Fingerprint.ApReference> apReferences = new ArrayList<>();
    /**
     * Null until a boundary parse (parseMap type 3) replaces it with a fresh list of consecutive
     * node pairs.
     */
    List<Bounds> segments = null;

    /**
     * Holds each distinct feature type once, in ascending order, kept sorted by binary-search
     * insertion in parseMap.
     */
    List<String> categories = new ArrayList<>();
    /**
     * Holds every region feature except the ones labelled #ZONE, which go to zones only.
     */
    List<Feature> features = new ArrayList<>();
    List<Feature> zones = new ArrayList<>();
    List<Feature> buildings = new ArrayList<>();
    List<Feature> facilities = new ArrayList<>();
    List<Feature> stores = new ArrayList<>();
    List<Feature> transfers = new ArrayList<>();
    List<Feature> gateways = new ArrayList<>();
    /**
     * When two features share a uuid, the later one in the file replaces the earlier entry.
     */
    HashMap<String, Feature> featuresByUuid = new HashMap<>();
    TreeSet<Object> sortedWifiKeys = null;
    TreeSet<Object> sortedBtKeys = null;
    TreeSet<Object> sortedKeys = null;
    List<Object> pendingObjects = new ArrayList<>();
    /**
     * The path graph nodes from path.xml. parsePathWay links them as neighbors, and
     * assignNodesToFeatures attaches them to features.
     */
    List<GeoNode> nodes = new ArrayList<>();
    /**
     * Holds one coordinate list per path way, in file order. Only refs that resolved to a known
     * node are included.
     */
    List<List<LatLng>> wayNodeLists = new ArrayList<>();
    /**
     * Stays 1.0 unless index.xml gives map_scale or a scale way is parsed; both paths overwrite
     * it.
     */
    double mapScale = 1.0;
    float mapOrientation = 0;
    File vectorMapFile = null;
    File jpgMapFile = null;
    double centerLat;
    double centerLon;
    float rotation;
    int level;
    private boolean prepared = false;
    /**
     * Supplies the data root directory; it is read through getConfig.
     */
    private IndoorPositioner config;

    /**
     * load runs synchronously here. Any exception is logged and swallowed, so the object can exist
     * with only part of its data, for example AP lists but no features.
     */
    MapDataLoader(IndoorPositioner config, String name, String dirName, String kind, int order) {
        this.name = name;
        this.dirName = dirName;
        this.kind = kind;
        this.order = order;
        this.config = config;
        try {
            load();
        } catch (Exception ex) {
            Log.e("xml", "map database:" + this.dirName + " read error");
            ThrowableExtension.printStackTrace(ex);
        }
    }

    /**
     * Close failures are printed but not rethrown, so callers in finally blocks never see an
     * IOException from this method.
     */
    private static void closeQuietly(InputStreamReader stream) {
        try {
            stream.close();
        } catch (IOException e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    /**
     * Does a linear scan of nodes and returns the first node with the id, or null. It runs once
     * per nd ref, so path parsing costs about nodes times refs.
     */
    private GeoNode findNode(int nuid) {
        GeoNode n = null;
        if (nodes == null) {
            return null;
        }
        for (GeoNode n1 : nodes) {
            if (n1.id == nuid) {
                n = n1;
                break;
            }
        }
        return n;
    }

    /**
     * Removes only the last extension from the file name and keeps the parent path. For example,
     * "rss.xml" gives "rss" and "a/b.c.xml" gives "a/b.c". A name with no dot or a leading dot,
     * such as ".xml", is returned unchanged.
     */
    static String stripExtension(String file) {
        File f = new File(file);
        if (f.isDirectory())
            return file;
        String name = f.getName();
        int lastDot = name.lastIndexOf('.');
        if (lastDot <= 0)
            return file;
        return new File(f.getParent(), name.substring(0, lastDot)).getPath();
    }

    /**
     * Scratch list of the nodes read so far in the current parseMap call. findParsedNode looks up
     * way refs in it, and loadRegion clears it to null afterwards.
     */
    private List<BeaconInfo> parsedNodes = null;

    /**
     * Walks the children of the osm root and dispatches node and way elements by parseType. Type 0
     * collects tagged nodes and non-scale ways, 1 builds region features, 2 builds the path graph,
     * and 3 builds boundary segments. The returned list is the same parsedNodes list.
     */
    private List<BeaconInfo> parseMap(XmlPullParser parser, int parseType) throws IOException, XmlPullParserException {
        parsedNodes = new ArrayList<>();
        // Segments are reset only for boundary parsing, so a region or path parse leaves earlier
        // segments in place.
        if (parseType == 3) {
            segments = new ArrayList<>();
        }
        // Callers must have moved the parser onto the root start tag with nextTag; otherwise
        // require throws XmlPullParserException.
        parser.require(XmlPullParser.START_TAG, "", "osm");
        // Every child element is consumed up to its own END_TAG by a helper or skipElement, so the
        // first END_TAG seen here belongs to the osm root.
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }
            String name = parser.getName();
            // Starts by looking for the entry tag
            if (name.equals("node")) {
                // Ways look up their refs only among nodes already collected. A node element that
                // comes after the way using it is therefore not found, and that point is dropped.
                if (parseType == 0 || parseType == 1 || parseType == 3) {
                    parsedNodes.add(parseTaggedNode(parser));
                }
                if (parseType == 2) {
                    nodes.add(parseNode(parser));
                }
            } else if (name.equals("way")) {
                if (parseType == 0) {
                    BeaconInfo way = parseScaleWay(parser);
                    if (way != null) {
                        parsedNodes.add(way);
                    }
                } else if (parseType == 1) {
                    // Parse the whole feature for region.xml
                    Feature feature = parseFeature(parser);
                    if (feature == null)
                        continue;
                    // Zone features are set aside here, before the category, type-list and uuid
                    // handling, so they appear in none of those.
                    if (feature.label.equals("#ZONE")) {
                        zones.add(feature);
                        continue;
                    }
                    if (feature.type != null) {
                        String unplacedTag = feature.type;
                        // Insert the unplacedTag at the appropriate place in the list.
                        int idx = Collections.binarySearch(categories, unplacedTag);
                        if (idx < 0) {
                            categories.add(-idx - 1, unplacedTag);
                        }
                        // Only these five type strings get their own list; any other type is
                        // recorded only in categories and features.
                        if(feature.type.equals("facility")) {
                            facilities.add(feature);
                        }
                        if(feature.type.equals("building")) {
                            buildings.add(feature);
                        }
                        if(feature.type.equals("store")) {
                            stores.add(feature);
                        }
                        if(feature.type.equals("transfer")) {
                            transfers.add(feature);
                        }
                        if(feature.type.equals("gateway")) {
                            gateways.add(feature);
                        }
                    }
                    features.add(feature);

                    // Features without a uuid tag can be reached only through the lists, not
                    // through featuresByUuid.
                    if (feature.uuid != null) {
                        featuresByUuid.put(feature.uuid, feature);
                    }
                } else if (parseType == 2) {
                    // Parse the path attributes for path.xml
                    parsePathWay(parser);
                } else if (parseType == 3) {
                    parseSegments(parser);
                }
            } else {
                // Elements other than node and way are skipped together with everything nested
                // inside them.
                skipElement(parser);
            }

        }
        return parsedNodes;
    }

    /**
     * Reads id, lon and lat from the attributes. Missing ones stay 0, and an unparsable number
     * throws NumberFormatException out of the whole parse.
     */
    private GeoNode parseNode(XmlPullParser parser) throws IOException, XmlPullParserException {
        double lon = 0, lat = 0;
        int nuid = 0;
        for (int i = 0; i < parser.getAttributeCount(); i++) {
            if (parser.getAttributeName(i).equals("id")) {
                nuid = Integer.parseInt(parser.getAttributeValue(i));
            } else if (parser.getAttributeName(i).equals("lon")) {
                lon = Double.parseDouble(parser.getAttributeValue(i));
            } else if (parser.getAttributeName(i).equals("lat")) {
                lat = Double.parseDouble(parser.getAttributeValue(i));
            }
        }
        // Child elements of a path node are skipped, so its tags have no effect; the loop leaves
        // the parser on the node's END_TAG.
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            } else {
                skipElement(parser);
            }
        }
        return new GeoNode(nuid, lon, lat);
    }

    private BeaconInfo findParsedNode(int nuid) {
        BeaconInfo n = null;
        if (parsedNodes == null) {
            return null;
        }
        for (BeaconInfo n1 : parsedNodes) {
            if (n1.id == nuid) {
                n = n1;
                break;
            }
        }
        return n;
    }

    /**
     * Reads id, lon and lat from the node's attributes and type, mac_address and height from its
     * tag children. Each tag's key is taken from attribute index 0 and its value from index 1,
     * regardless of attribute names. A key matched by none of the branches is ignored.
     */
    private BeaconInfo parseTaggedNode(XmlPullParser parser) throws IOException, XmlPullParserException {
        double lon = 0, lat = 0, height = 0;
        int id = 0;
        for (int i = 0; i < parser.getAttributeCount(); i++) {
            if (parser.getAttributeName(i).equals("id")) {
                id = Integer.parseInt(parser.getAttributeValue(i));
            } else if (parser.getAttributeName(i).equals("lon")) {
                lon = Double.parseDouble(parser.getAttributeValue(i));
            } else if (parser.getAttributeName(i).equals("lat")) {
                lat = Double.parseDouble(parser.getAttributeValue(i));
            }
        }
        String type = "";
        String address = "";
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }
            if (parser.getName().equals("tag")) {
                if (parser.getAttributeValue(0).equalsIgnoreCase("type")) {
                    type = parser.getAttributeValue(1);
                } else if (parser.getAttributeValue(0).equalsIgnoreCase("mac_address")) {
                    address = parser.getAttributeValue(1);
                } else if (parser.getAttributeValue(0).equalsIgnoreCase("height")) {
                    height = Double.parseDouble(parser.getAttributeValue(1));
                }
                // Moves to the tag's END_TAG. nextTag throws if the tag element holds
                // non-whitespace text or a child, so tags are expected to be empty elements.
                parser.nextTag();
            } else {
                skipElement(parser);
            }
        }
        return new BeaconInfo(id, type, lon, lat, address, 0, height);
    }

    /**
     * Connects consecutive resolvable nd refs of a way into segments. For example, refs 1, 2, 3
     * give the segments 1-2 and 2-3.
     */
    private void parseSegments(XmlPullParser parser) throws IOException, XmlPullParserException {
        BeaconInfo prevNode = null;
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }
            if (parser.getName().equals("nd")) {
                for (int i = 0; i < parser.getAttributeCount(); i++) {
                    if (parser.getAttributeName(i).equals("ref")) {
                        // While no start node has been found, each ref is tried as the start. A
                        // way whose first refs are unknown therefore begins at the first one that
                        // resolves.
                        if (prevNode == null) {
                            prevNode = findParsedNode(Integer.parseInt(parser.getAttributeValue(i)));
                        } else {
                            BeaconInfo currNode = findParsedNode(Integer.parseInt(parser.getAttributeValue(i)));
                            // An unresolved ref is passed over while prevNode is kept. With refs
                            // 1, 9, 3 where 9 is unknown, the result is a direct segment 1-3.
                            if (currNode != null) {
                                segments.add(new Bounds(prevNode.latitude, prevNode.longitude,
                                        currNode.latitude, currNode.longitude));
                                prevNode = currNode;
                            }
                        }
                    }
                }
                parser.nextTag();
            } else {
                skipElement(parser);
            }
        }
    }

    /**
     * Adds the way's resolvable node coordinates to wayNodeLists and links each consecutive pair
     * of nodes in both directions in their neighbor lists.
     */
    private void parsePathWay(XmlPullParser parser) throws IOException, XmlPullParserException {
        GeoNode nPrev = null;
        List<LatLng> latLngs = new ArrayList<>();
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }
            if (parser.getName().equals("nd")) {
                for (int i = 0; i < parser.getAttributeCount(); i++) {
                    if (parser.getAttributeName(i).equals("ref")) {
                        GeoNode nCurr = findNode(Integer.parseInt(parser.getAttributeValue(i)));
                        if (nCurr != null) {
                            latLngs.add(new LatLng(nCurr.getLatitude(), nCurr.getLongitude()));
                        }
                        if (nPrev != null && nCurr != null) {
                            // Link consecutive path nodes in both directions.
                            nPrev.neighbors.add(nCurr);
                            nCurr.neighbors.add(nPrev);
                        }
                        // nPrev is set to null when a ref is unknown, which breaks the chain. With
                        // refs A, X, B and X unknown, A and B are not linked, though both are
                        // still in latLngs.
                        nPrev = nCurr;
                    }
                }
                parser.nextTag();
            } else {
                skipElement(parser);
            }

        }
        // One list is added per way even when no ref resolved, so wayNodeLists can contain empty
        // lists.
        wayNodeLists.add(latLngs);
    }

    /**
     * Builds a feature from the way's tag children and its nd refs. The refs are resolved against
     * parsedNodes, and their coordinates become the outline passed to setPoints.
     */
    private Feature parseFeature(XmlPullParser parser) throws IOException, XmlPullParserException {
        Feature feature = new Feature();
        List<RoutePoint> pointList = new ArrayList<>();
        // The feature keeps a reference back to this loader, and the label starts empty so that
        // the #ZONE check in parseMap works on features without a label tag.
        feature.mapData = this;
        feature.label = "";
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }
            String name = parser.getName();
            if (name.equals("tag")) {
                // Tags are applied in document order. label and label1 replace the label, while
                // label2 and label3 append to it. For example, label1 "B1" then label2 "-12" gives
                // "B1-12", but a later label tag would overwrite that.
                if (parser.getAttributeValue(0).equalsIgnoreCase("label")) {
                    feature.label = parser.getAttributeValue(1);
                } else if (parser.getAttributeValue(0).equalsIgnoreCase("level")) {
                    // Byte.parseByte accepts -128 to 127 only; any other value throws out of the
                    // region parse.
                    feature.level = Byte.parseByte(parser.getAttributeValue(1));
                } else if (parser.getAttributeValue(0).equalsIgnoreCase("errordistance")) {
                    feature.errorDistance = Double.parseDouble(parser.getAttributeValue(1));
                } else if (parser.getAttributeValue(0).equalsIgnoreCase("trilateration")) {
                    feature.trilateration = Boolean.parseBoolean(parser.getAttributeValue(1));
                } else if (parser.getAttributeValue(0).equalsIgnoreCase("url")) {
                    feature.url = parser.getAttributeValue(1);
                } else if (parser.getAttributeValue(0).equalsIgnoreCase("uuid")) {
                    feature.uuid = parser.getAttributeValue(1);
                } else if (parser.getAttributeValue(0).equalsIgnoreCase("chinese_t")) {
                    feature.chineseTraditional = parser.getAttributeValue(1);
                } else if (parser.getAttributeValue(0).equalsIgnoreCase("chinese_s")) {
                    feature.chineseSimplified = parser.getAttributeValue(1);
                } else if (parser.getAttributeValue(0).equalsIgnoreCase("english")) {
                    feature.english = parser.getAttributeValue(1);
                } else if (parser.getAttributeValue(0).equalsIgnoreCase("japanese")) {
                    feature.japanese = parser.getAttributeValue(1);
                } else if (parser.getAttributeValue(0).equalsIgnoreCase("type")) {
                    feature.type = parser.getAttributeValue(1);
                } else if (parser.getAttributeValue(0).equalsIgnoreCase("subtype")) {
                    feature.subtype = parser.getAttributeValue(1);
                } else if (parser.getAttributeValue(0).equalsIgnoreCase("label1")) {
                    feature.label = parser.getAttributeValue(1);
                } else if (parser.getAttributeValue(0).equalsIgnoreCase("label2")) {
                    feature.label = feature.label + parser.getAttributeValue(1);
                } else if (parser.getAttributeValue(0).equalsIgnoreCase("label3")) {
                    feature.label = feature.label + parser.getAttributeValue(1);
                } else if (parser.getAttributeValue(0).equalsIgnoreCase("self")){
                    feature.selfId = Integer.parseInt(parser.getAttributeValue(1));
                } else if (parser.getAttributeValue(0).equalsIgnoreCase("goto")){
                    // Whitespace is removed and the value is split on commas, so "4, 7,9" adds 4,
                    // 7 and 9. On a bad entry the ids added before it are kept and the rest are
                    // dropped.
                    try {
                        String parsedokStrings = parser.getAttributeValue(1);
                        parsedokStrings = parsedokStrings.replaceAll("\\s","");
                        String[] gotoArray = parsedokStrings.split(",");
                        for (String s : gotoArray) {
                            feature.gotoIds.add(Integer.parseInt(s));
                        }
                    } catch (NumberFormatException e) {
                        ThrowableExtension.printStackTrace(e);
                    }
                }
                parser.nextTag();
            } else if (name.equals("nd")) {
                for (int i = 0; i < parser.getAttributeCount(); i++) {
                    if (parser.getAttributeName(i).equals("ref")) {
                        // Refs that do not match a node read earlier are left out of the outline
                        // rather than failing the feature.
                        BeaconInfo n = findParsedNode(Integer.parseInt(parser.getAttributeValue(i)));
                        if(n != null) {
                            pointList.add(new RoutePoint(n.latitude, n.longitude));
                        }
                    }
                }
                parser.nextTag();
            } else {
                skipElement(parser);
            }
        }
        // setPoints receives the list even when it is empty, for example when no ref resolved.
        feature.setPoints(pointList);
        return feature;
    }

    // Parse a way; a "scale" way sets the map scale and orientation and is not returned.
    private BeaconInfo parseScaleWay(XmlPullParser parser) throws IOException, XmlPullParserException {
        // type and length come from tag children, and only the first two nd refs are used, as
        // node1 and node2. The bearing between those two nodes is computed whenever both resolve.
        String type = "";
        double height = 0, length = 0, lat = 0, lon = 0, bearing = 0;
        BeaconInfo node1 = null, node2 = null;
        String address = "";
        int idx = 0;
        boolean toDelete = false;
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }
            String name = parser.getName();
            if (name.equals("tag")) {
                if (parser.getAttributeValue(0).equalsIgnoreCase("type")) {
                    type = parser.getAttributeValue(1);
                } else if (parser.getAttributeValue(0).equalsIgnoreCase("mac_address")) {
                    address = parser.getAttributeValue(1);
                } else if (parser.getAttributeValue(0).equalsIgnoreCase("height")) {
                    height = Double.parseDouble(parser.getAttributeValue(1));
                } else if (parser.getAttributeValue(0).equalsIgnoreCase("length")) {
                    length = Double.parseDouble(parser.getAttributeValue(1));
                }
                parser.nextTag();
            } else if (name.equals("nd")) {
                for (int i = 0; i < parser.getAttributeCount(); i++) {
                    if (parser.getAttributeName(i).equals("ref")) {
                        // idx counts nd elements, not refs, so the third and later nd elements are
                        // read but ignored.
                        if (idx == 0) {
                            node1 = findParsedNode(Integer.parseInt(parser.getAttributeValue(i)));
                        }
                        if (idx == 1) {
                            node2 = findParsedNode(Integer.parseInt(parser.getAttributeValue(i)));
                        }
                    }
                }
                idx++;
                parser.nextTag();
            } else {
                skipElement(parser);
            }
        }
        // lat and lon stay 0 when the first node is unknown, and the bearing stays 0 when either
        // node is unknown.
        if (node1 != null) {
            lat = node1.latitude;
            lon = node1.longitude;
            if (node2 != null) {
                // Calculate the map orientation
                bearing = GeoMath.bearing(node1.latitude, node1.longitude, node2.latitude, node2.longitude);
                // Also calculate the map scale if the way is the scale way
                if (type.equalsIgnoreCase("scale")) {
                    if(length != 0) {
                        // The scale is the GeoMath.distance between the two nodes divided by the
                        // tagged length. For example, a distance of 50 over a length of 25 gives
                        // 2.0. A zero length leaves both the scale and the orientation unchanged.
                        mapScale = GeoMath.distance(node1.latitude, node1.longitude, node2.latitude, node2.longitude) / length;
                        mapOrientation = (float) bearing;
                    }
                    toDelete = true;
                } else {
                    toDelete = false;
                }
            } else {
                toDelete = false;
            }
        } else {
            toDelete = false;
        }
        // A scale way with two resolved nodes is consumed here and never returned, even if its
        // length was zero. Every other way comes back as a BeaconInfo with id 0.
        if (toDelete == true) {
            return null;
        } else {
            return new BeaconInfo(0, type, lat, lon, address, bearing, height);
        }
    }

    // Skips the current element together with all of its nested elements.
    private void skipElement(XmlPullParser parser) throws IOException, XmlPullParserException {
        // The parser must be on a START_TAG, otherwise IllegalStateException is thrown. On return
        // it sits on that element's matching END_TAG.
        if (parser.getEventType() != XmlPullParser.START_TAG) {
            throw new IllegalStateException();
        }
        // Depth counts open elements. For <a><b/></a> starting at <a>, <b> raises depth to 2, </b>
        // lowers it to 1, and </a> brings it to 0 and stops the loop.
        int depth = 1;
        while (depth != 0) {
            switch (parser.next()) {
                case XmlPullParser.END_TAG:
                    depth--;
                    break;
                case XmlPullParser.START_TAG:
                    depth++;
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Sorts loaders by ascending order; equal order values compare as 0.
     */
    public int compareOrder(MapDataLoader n2) {
        MapDataLoader n1 = this;
        if (n1.order < n2.order) return -1;
        else if (n1.order == n2.order) return 0;
        else return +1;
    }

    /**
     * Returns the features whose outline contains the point, sorted with
     * Feature.DistanceComparator. The list is empty when none match. Zones are not searched
     * because they are never in features.
     */
    List<Feature> findFeaturesAt(double latitude, double longitude) {
        List<Feature> found = new ArrayList<>();
        if (features == null)
            return found;
        for (Feature feature : features) {
            if (feature.contains(latitude,longitude)) {
                found.add(feature);
            }
        }
        Collections.sort(found, new Feature.DistanceComparator());
        return found;
    }

    /**
     * Called with the parser on a way start tag. It returns one Fingerprint per node child and
     * leaves the parser on the way's END_TAG.
     */
    List<Fingerprint> parseFingerprints(XmlPullParser parser) throws IOException, XmlPullParserException {
        // This local list is separate from the shared fingerprints field, which
        // parseFingerprintList fills with the returned list.
        List<Fingerprint> fingerprints = new ArrayList<>();
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }
            String name = parser.getName();
            if (name.equals("node")) {
                // The MAG values are copied onto the fingerprint as they are parsed. MAGB is true
                // only when its attribute is exactly "true".
                double lon = 0, lat = 0, MAGC = 0, MAGD = 0;
                boolean MAGB = false;
                String type = "";
                for (int i = 0; i < parser.getAttributeCount(); i++) {
                    if (parser.getAttributeName(i).equals("type")) {
                        type = parser.getAttributeValue(i);
                    } else if (parser.getAttributeName(i).equals("lon")) {
                        lon = Double.parseDouble(parser.getAttributeValue(i));
                    } else if (parser.getAttributeName(i).equals("lat")) {
                        lat = Double.parseDouble(parser.getAttributeValue(i));
                    } else if (parser.getAttributeName(i).equals("MAGC")) {
                        MAGC = Double.parseDouble(parser.getAttributeValue(i));
                    } else if (parser.getAttributeName(i).equals("MAGD")) {
                        MAGD = Double.parseDouble(parser.getAttributeValue(i));
                    } else if (parser.getAttributeName(i).equals("MAGB") && parser.getAttributeValue(i).equals("true")) {
                        MAGB = true;
                    }
                }
                Fingerprint fingerprint = new Fingerprint(lon, lat);
                fingerprint.magC = MAGC;
                fingerprint.magD = MAGD;
                fingerprint.magB = MAGB;
                // Only "WIFI" and "BTLE" set the type. Any other value leaves the Fingerprint's
                // default type, and then no signals are collected for it.
                if (type.equals("WIFI")) {
                    fingerprint.type = 0;
                } else if (type.equals("BTLE")) {
                    fingerprint.type = 1;
                }
                // The fingerprint is added before its ap children are read; the signal lists are
                // filled into it after the inner loop.
                fingerprints.add(fingerprint);
                List<WifiSignal> wifiSignals = new ArrayList<>();
                List<BtSignal> btSignals = new ArrayList<>();
                while (parser.next() != XmlPullParser.END_TAG) {
                    if (parser.getEventType() != XmlPullParser.START_TAG) {
                        continue;
                    }
                    name = parser.getName();
                    if (name.equals("ap")) {
                        long id = 0;
                        String ssid = null;
                        double strength = 0;
                        for (int i = 0; i < parser.getAttributeCount(); i++) {
                            if (parser.getAttributeName(i).equals("id")) {
                                id = Long.parseLong(parser.getAttributeValue(i));
                            } else if (parser.getAttributeName(i).equals("ssid")) {
                                ssid = parser.getAttributeValue(i);
                            } else if (parser.getAttributeName(i).equals("avgPow")) {
                                strength = Double.parseDouble(parser.getAttributeValue(i));
                            }
                        }
                        // An ap without a nonzero id and an ssid is ignored, matching the filter
                        // loadWifiAps and loadBtAps apply.
                        if (id != 0 && ssid != null) {
                            if (fingerprint.type == 0) {
                                // The probe node is found only if wifiAps is sorted by RouteNode
                                // order, so load must have read aplist.xml first. An AP missing
                                // from that list contributes no signal.
                                int idx = Collections.binarySearch(wifiAps, new RouteNode(id, ssid));
                                if (idx >= 0) {
                                    RouteNode ap = wifiAps.get(idx);
                                    wifiSignals.add(new WifiSignal(ap, strength));
                                }
                            } else if (fingerprint.type == 1) {
                                int idx;
                                Beacon beacon = new Beacon();
                                beacon.id = id;
                                beacon.mapData = this;
                                beacon.ssid = ssid;
                                beacon.displayName = ssid;
                                // The search uses the same comparator loadBtAps sorted with. On a
                                // match the stored beacon replaces the temporary probe, so signals
                                // share the beacons in btAps.
                                idx = Collections.binarySearch(btAps, beacon, new Beacon.SortComparator());
                                if (idx >= 0) {
                                    beacon = btAps.get(idx);
                                    btSignals.add(new BtSignal(beacon, strength));
                                }
                            }
                        }
                    } else {
                        skipElement(parser);
                        // skipElement already ends on the END_TAG.
                        continue;
                    }
                    // Moves from the ap start tag to its END_TAG, which requires ap elements to be
                    // empty.
                    parser.nextTag();
                }
                // Signals are sorted strongest first and copied into parallel lists, so index i of
                // the AP list and of the strength list refer to the same signal.
                if (fingerprint.type == 0) {
                    Collections.sort(wifiSignals);
                    for (WifiSignal p : wifiSignals) {
                        fingerprint.wifiAps.add(p.node);
                        fingerprint.wifiStrengths.add(p.strength);
                    }
                } else if (fingerprint.type == 1) {
                    Collections.sort(btSignals);
                    for (BtSignal b : btSignals) {
                        fingerprint.beacons.add(b.beacon);
                        fingerprint.beaconStrengths.add(b.strength);
                    }
                }
            } else {
                skipElement(parser);
            }
        }
        return fingerprints;
    }

    /**
     * Called from startLoading's worker thread while it holds this monitor, right after loaded is
     * set. Counters at 0 plus loaded true make a later startLoading return early.
     */
    synchronized void resetCounters() {
        // This method should be called right after a MapDataLoader data is loaded.
        startedCount = 0;
        finishedCount = 0;
    }

    /**
     * Replaces wifiAps with the ap entries under a WiFiAPList root. Entries lacking a nonzero id
     * or an ssid are dropped, and the list is sorted at the end for binary search.
     */
    void loadWifiAps(InputStreamReader stream) throws IOException, XmlPullParserException {
        wifiAps = new ArrayList<>();
        XmlPullParser parser = Xml.newPullParser();

        parser.setInput(stream);
        parser.nextTag();
        parser.require(XmlPullParser.START_TAG, "", "WiFiAPList");
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }
            String name = parser.getName();
            if (name.equals("ap")) {
                long id = 0;
                // This value remains when the ap has no maxholdpwd attribute.
                int maxHoldPwd = Integer.MIN_VALUE;
                String ssid = null;
                for (int i = 0; i < parser.getAttributeCount(); i++) {
                    if (parser.getAttributeName(i).equals("id")) {
                        id = Long.parseLong(parser.getAttributeValue(i));
                    } else if (parser.getAttributeName(i).equals("ssid")) {
                        ssid = parser.getAttributeValue(i);
                    } else if (parser.getAttributeName(i).equals("maxholdpwd")) {
                        maxHoldPwd = Integer.parseInt(parser.getAttributeValue(i));
                    }
                }
                if (id != 0 && ssid != null) {
                    RouteNode node = new RouteNode(id, ssid);
                    node.maxHoldPwd = maxHoldPwd;
                    wifiAps.add(node);
                }
                parser.nextTag();
            } else {
                skipElement(parser);
            }
        }
        // Sorting is required because parseFingerprints finds APs by Collections.binarySearch.
        Collections.sort(wifiAps);
    }

    /**
     * Start parsing the fingerprint list XML files, each in a new thread. Call this in
     * order to parse the fingerprint list from the installed data files. It
     * does nothing if the MapDataLoader data is already loaded or the data files
     * are already being loaded.
     *
     * @param handler The handler to be notified once all fingerprint list files have been parsed.
     * @return false if no fingerprint list file is known, true otherwise.
     */
    synchronized boolean startLoading(final Handler handler) throws FileNotFoundException {
        // Both early returns report true without starting anything; the second one covers files
        // that are still being parsed.
        if (isLoaded())
            return true;
        if (getStartedCount() != 0)
            return true;
        // The shared list is replaced before the name check, so earlier fingerprint lists are
        // dropped even when this call then returns false.
        fingerprints = Collections.synchronizedList(new ArrayList<List<Fingerprint>>());
        if (fingerprintListName == null)
            return false;
        String fingerprintFile = stripExtension(fingerprintListName);
        // Every matching file is counted before any thread starts. This stops an early thread from
        // seeing finished equal to started and setting loaded while other files are still pending.
        // With rss.xml, names containing both "rss" and "xml" match. If none match, no thread runs
        // and loaded stays false.
        for (File f : dataDir.listFiles()) {
            if (f.getName().contains(fingerprintFile) && f.getName().contains("xml")) {
                markStarted();
            }
        }
        // The directory is listed a second time, so this list must give the same matches as the
        // counting pass for the counts to balance.
        File[] filesList = dataDir.listFiles();
        for (File f : filesList) {
            if (f.getName().contains(fingerprintFile) && f.getName().contains("xml")) {
                // A FileNotFoundException here propagates out of startLoading after the counters
                // were raised and after earlier files may already have started threads.
                FileInputStream fis = new FileInputStream(f);
                final InputStreamReader stream = new InputStreamReader(fis);
                final MapDataLoader holder = this;
                // Each thread owns its reader and closes it. A parse failure is printed but still
                // counts as finished, so loaded can become true even though some lists are
                // missing.
                new Thread(new Runnable() {
                    public void run() {
                        // Parse the XML file.
                        try {
                            holder.parseFingerprintList(stream);
                        } catch (Exception ex) {
                            ThrowableExtension.printStackTrace(ex);
                        } finally {
                            closeQuietly(stream);
                        }
                        // Once all the XML files are parsed, set the loaded flag.
                        synchronized (holder) {
                            // Increment and check happen under the same monitor, so exactly one
                            // thread, the last to finish, sets loaded and sends the message.
                            holder.markFinished();
                            if (holder.allFinished()) {
                                holder.loaded = true;
                                holder.resetCounters();
                                // Notify listener via the passed handler.
                                if (handler != null) {
                                    handler.sendMessage(new Message());
                                }
                            }
                        }
                    }
                }).start();
            }
        }
        return true;
    }

    /**
     * Guarded by this monitor, like finishedCount, so startLoading and the worker threads see
     * consistent counts.
     */
    synchronized void markStarted() {
        startedCount++;
    }

    /**
     * Replaces btAps with a Beacon for each valid ap under a BTAPList root. Each beacon points
     * back to this loader, and its display name is set to its ssid.
     */
    void loadBtAps(InputStreamReader stream) throws IOException, XmlPullParserException {
        btAps = new ArrayList<>();
        XmlPullParser parser = Xml.newPullParser();

        parser.setInput(stream);
        parser.nextTag();
        parser.require(XmlPullParser.START_TAG, "", "BTAPList");
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }
            String name = parser.getName();
            if (name.equals("ap")) {
                long id = 0;
                String ssid = null;
                // This value remains when the ap has no maxholdpwd attribute.
                double maxHoldPwd = Double.MIN_VALUE;
                for (int i = 0; i < parser.getAttributeCount(); i++) {
                    if (parser.getAttributeName(i).equals("id")) {
                        id = Long.parseLong(parser.getAttributeValue(i));
                    } else if (parser.getAttributeName(i).equals("ssid")) {
                        ssid = parser.getAttributeValue(i);
                    } else if (parser.getAttributeName(i).equals("maxholdpwd")) {
                        maxHoldPwd = Double.parseDouble(parser.getAttributeValue(i));
                    }
                }
                if (id != 0 && ssid != null) {
                    Beacon beacon = new Beacon();
                    beacon.id = id;
                    beacon.ssid = ssid;
                    beacon.displayName = ssid;
                    beacon.maxHoldPwd = maxHoldPwd;
                    beacon.mapData = this;
                    btAps.add(beacon);
                }
                parser.nextTag();
            } else {
                skipElement(parser);
            }
        }
        // Sorted with the same comparator parseFingerprints uses for its binarySearch.
        Collections.sort(btAps, new Beacon.SortComparator());
    }

    synchronized void markFinished() {
        finishedCount++;
    }

    /**
     * Runs on a worker thread. It requires an RSSFingerPrintList root and adds one fingerprint
     * list per way element to the shared fingerprints field.
     */
    void parseFingerprintList(InputStreamReader stream) throws IOException, XmlPullParserException {
        XmlPullParser parser = Xml.newPullParser();

        parser.setInput(stream);
        parser.nextTag();
        parser.require(XmlPullParser.START_TAG, "", "RSSFingerPrintList");
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }
            String name = parser.getName();
            if (name.equals("way")) {
                List<Fingerprint> nodes = parseFingerprints(parser);
                // Collections.synchronizedList uses the wrapper itself as its lock, so this block
                // takes the same monitor that readers must hold while iterating.
                synchronized (fingerprints) {
                    fingerprints.add(nodes);
                }
            } else {
                skipElement(parser);
            }
        }
    }

    @Override
    public int compareTo(Object another) {
        // Throws ClassCastException for any argument that is not a MapDataLoader.
        return compareOrder((MapDataLoader) another);
    }

    synchronized int getStartedCount() {
        return startedCount;
    }

    /**
     * Parse errors are printed and swallowed, and any segments added before the error are kept.
     * Nodes stay in parsedNodes after this parse.
     */
    void loadBoundary(InputStreamReader stream) {
        XmlPullParser parser = Xml.newPullParser();
        try {
            parser.setInput(stream);
            parser.nextTag();
            parseMap(parser, 3);
        } catch (XmlPullParserException ex) {
            ThrowableExtension.printStackTrace(ex);
            Log.d("XML", "XML file read error!");
        } catch (IOException e1) {
            ThrowableExtension.printStackTrace(e1);
        }
    }

    /**
     * The path parse fills nodes and wayNodeLists. As with the other loaders, data read before an
     * error is kept.
     */
    void loadPath(InputStreamReader stream) {
        XmlPullParser parser = Xml.newPullParser();
        try {
            parser.setInput(stream);
            parser.nextTag();
            parseMap(parser, 2);
        } catch (XmlPullParserException ex) {
            ThrowableExtension.printStackTrace(ex);
            Log.d("XML", "XML file read error!");
        } catch (IOException e1) {
            ThrowableExtension.printStackTrace(e1);
        }
    }

    /**
     * True when every counted file has finished. It is also true when both counts are 0, which is
     * why startLoading counts every file before it starts a thread.
     */
    synchronized boolean allFinished() {
        return finishedCount == startedCount;
    }

    IndoorPositioner getConfig() {
        return config;
    }

    /**
     * The region parse fills features, the type lists, categories and featuresByUuid.
     */
    void loadRegion(InputStreamReader stream) {
        XmlPullParser parser = Xml.newPullParser();
        try {
            parser.setInput(stream);
            parser.nextTag();
            // Function parseMap returns a list of nodes,
            // which is not needed here, so its returned value is ignored.
            parseMap(parser, 1);
        } catch (XmlPullParserException ex) {
            ThrowableExtension.printStackTrace(ex);
            Log.d("XML", "XML file read error!");
        } catch (IOException e1) {
            ThrowableExtension.printStackTrace(e1);
        }
        // The scratch node list is released after the region parse, whether or not it failed.
        parsedNodes = null;
    }

    synchronized boolean isLoaded() {
        return loaded;
    }

    /**
     * Path must load before region and boundary loads after them, because assignNodesToFeatures
     * needs both nodes and features. Each file is optional; prepared is set only when the
     * directory is readable.
     */
    void loadMapFiles() throws FileNotFoundException {
        dataDir = new File(getConfig().dataDir, dirName);
        if (!dataDir.isDirectory())
            return;
        File dir = dataDir;
        if (!dir.canRead())
            return;
        // path.xml fills nodes, which feature assignment later needs.
        File file = new File(dir, "path.xml");
        if (file.exists()) {
            // If path map file exists
            FileInputStream fis = new FileInputStream(file);
            InputStreamReader stream = new InputStreamReader(fis);
            try {
                loadPath(stream);
            } finally {
                closeQuietly(stream);
            }
        }
        file = new File(dir, "region.xml");
        if (file.exists()) {
            // If region map file exists
            FileInputStream fis = new FileInputStream(file);
            InputStreamReader stream = new InputStreamReader(fis);
            try {
                loadRegion(stream);
            } finally {
                closeQuietly(stream);
            }
        }
        file = new File(dir, "boundary.xml");
        if (file.exists()) {
            // If boundary file exists
            FileInputStream fis = new FileInputStream(file);
            InputStreamReader stream = new InputStreamReader(fis);
            try {
                loadBoundary(stream);
            } finally {
                closeQuietly(stream);
            }
        }
        // Runs even when some of the files were missing. Missing files just leave nodes or
        // features empty, and then nothing is assigned.
        assignNodesToFeatures();
        prepared = true;
    }

    /**
     * Read the MapDataLoader data from the specified directory.
     */
    boolean load() throws IOException, XmlPullParserException {
        // Returns false when the directory is missing or unreadable, or when neither index.xml nor
        // map.xml exists. The AP lists and their indexes are still built in the map.xml-missing
        // case.
        dataDir = new File(getConfig().dataDir, dirName);
        if (dataDir.isDirectory()) {
            File dir = dataDir;
            if (!dir.canRead())
                return false;
            // The AP lists are read before anything else, so they are already sorted when
            // fingerprint threads search them later.
            if(new File(dir, "aplist.xml").exists()) {
                FileInputStream fis = new FileInputStream(new File(dir, "aplist.xml"));
                // read the ap list
                InputStreamReader stream = new InputStreamReader(fis);
                try {
                    loadWifiAps(stream);
                } finally {
                    closeQuietly(stream);
                }
            }
            // Both indexes are rebuilt from the current AP lists; when a list file is missing, the
            // index is empty.
            wifiIndex = new WifiIndex();
            for (RouteNode node : wifiAps) {
                wifiIndex.add(node.id, node.ssid, null, 1);
            }

            if(new File(dir, "btaplist.xml").exists()) {
                FileInputStream fisb = new FileInputStream(new File(dir, "btaplist.xml"));
                InputStreamReader streamb = new InputStreamReader(fisb);
                try {
                    loadBtAps(streamb);
                } finally {
                    closeQuietly(streamb);
                }
            }
            btIndex = new RegionFilter();
            for (Beacon b : btAps) {
                btIndex.addRule(b.id, null, 1);
            }

            // Without index.xml, map.xml becomes the vector map, and rss.xml is assumed as the
            // fingerprint list name.
            File file = new File(dir, "index.xml");
            if (!file.exists()) {
                // if the index.xml doesn't exist //
                file = new File(dir, "map.xml");

                if (!file.exists())
                    return false;
                vectorMapFile = file;
                fingerprintListName = "rss.xml";

                loadMapFiles();
                return true;
            }
            // Create reader for xml file //
            FileInputStream fisi = new FileInputStream(file);
            InputStreamReader streami = new InputStreamReader(fisi);
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(streami);
            parser.nextTag();
            // The root element must be the one named here; otherwise require throws, and the
            // constructor logs the failure before loadMapFiles runs.
            parser.require(XmlPullParser.START_TAG, "", "sailsfloor");
            while (parser.next() != XmlPullParser.END_TAG) {
                if (parser.getEventType() != XmlPullParser.START_TAG) {
                    continue;
                }
                String name = parser.getName();
                // Starts by looking for the entry tag
                if (name.equals("floor")) {
                    while (parser.next() != XmlPullParser.END_TAG) {
                        if (parser.getEventType() != XmlPullParser.START_TAG) {
                            continue;
                        }
                        name = parser.getName();
                        // Each read element names a file relative to the data directory and a type
                        // telling which field it fills. A type matching no branch is ignored.
                        if (name.equals("read")) {
                            String mapFilePath = null;
                            String mapType = null;
                            for (int i = 0; i < parser.getAttributeCount(); i++) {
                                if (parser.getAttributeName(i).equals("filepath")) {
                                    mapFilePath = parser.getAttributeValue(i);
                                } else if (parser.getAttributeName(i).equals("type")) {
                                    mapType = parser.getAttributeValue(i);
                                }
                            }
                            // read the file path of the map file //
                            file = new File(dir, mapFilePath);
                            if (mapType.equals("vectormap")) {
                                vectorMapFile = file;   // read file path of the map file
                            } else if (mapType.equals("jpgmap")) {
                                jpgMapFile = file;
                            } else if (mapType.equals("fingerprintlist")) {
                                fingerprintListName = mapFilePath;
                            }
                            // Parse the map parameters for floor map data parsing
                        } else if (name.equals("parameter")) {
                            // Only the first attribute of a parameter element is examined, so each
                            // setting needs its own element. For example, one element with
                            // map_scale first sets only the scale.
                            if (parser.getAttributeCount() != 0) {
                                if (parser.getAttributeName(0).equals("map_orientation")) {
                                    mapOrientation = Float.parseFloat(parser.getAttributeValue(0));
                                } else if (parser.getAttributeName(0).equals("map_scale")) {
                                    mapScale = Double.parseDouble(parser.getAttributeValue(0));
                                } else if (parser.getAttributeName(0).equals("map_level")) {
                                    level = Integer.parseInt(parser.getAttributeValue(0));
                                } else if (parser.getAttributeName(0).equals("map_center_lon")) {
                                    centerLon = Double.parseDouble(parser.getAttributeValue(0));
                                } else if (parser.getAttributeName(0).equals("map_center_lat")) {
                                    centerLat = Double.parseDouble(parser.getAttributeValue(0));
                                } else if (parser.getAttributeName(0).equals("map_rotation")) {
                                    rotation = Float.parseFloat(parser.getAttributeValue(0));
                                }
                            }
                        } else {
                            // skipElement already leaves the parser on the END_TAG, so the nextTag
                            // below is skipped to avoid moving past the enclosing floor.
                            skipElement(parser);
                            continue;
                        }
                        parser.nextTag();
                    }
                } else {
                    skipElement(parser);
                }
            }
            // The index reader is closed only on this normal path; loadMapFiles then reads the
            // per-level files.
            closeQuietly(streami);
            loadMapFiles();
            return true;
        }
        return false;
    }

    /**
     * Tests every path node against every feature outline, at a cost of features times nodes. A
     * containing feature always lists the node in containedNodes.
     */
    void assignNodesToFeatures() {
        for (Feature f : features) {
            for (GeoNode n : nodes) {
                if (f.contains(n.getLatitude(), n.getLongitude())) {
                    if (f.containedNodes == null) {
                        f.containedNodes = new ArrayList<>();
                    }
                    f.containedNodes.add(n);
                    // For these five area types the node is listed but keeps its feature link. For
                    // any other type the node's feature is overwritten, so with overlapping
                    // features the last one in features order wins.
                    if (f.type != null&&(f.type.equals("boundary") || f.type.equals("freedom") || f.type.equals("lock") || f.type.equals("plaza") || f.type.equals("parking"))) {

                    } else {
                        n.feature = f;
                    }
                }
            }
        }
    }


    /**
     * Pairs a matched beacon with its signal strength for one fingerprint. The natural order puts
     * stronger signals first.
     */
    class BtSignal implements Comparable {

        final Beacon beacon;
        final double strength;

        BtSignal(Beacon b, double strength) {
            this.beacon = b;
            this.strength = strength;
        }

        /**
         * Returns -1 when this strength is greater, so sorting puts it first. For example, -55
         * sorts before -70.
         */
        public int compareStrength(BtSignal b2) {
            BtSignal b1 = this;
            if (b1.strength > b2.strength) return -1;
            else if (b1.strength == b2.strength) return 0;
            else return +1;
        }

        @Override
        public int compareTo(Object another) {
            return compareStrength((BtSignal) another);
        }
    }

    /**
     * Pairs a matched Wi-Fi AP with its signal strength for one fingerprint. The natural order
     * puts stronger signals first.
     */
    class WifiSignal implements Comparable {

        final RouteNode node;
        final double strength;

        WifiSignal(RouteNode n, double strength) {
            this.node = n;
            this.strength = strength;
        }

        /**
         * Returns -1 when this strength is greater, so sorting puts it first. For example, -48
         * sorts before -62, and equal strengths compare as 0.
         */
        public int compareStrength(WifiSignal p2) {
            WifiSignal p1 = this;
            if (p1.strength > p2.strength) return -1;
            else if (p1.strength == p2.strength) return 0;
            else return +1;
        }

        @Override
        public int compareTo(Object another) {
            return compareStrength((WifiSignal) another);
        }
    }

}
