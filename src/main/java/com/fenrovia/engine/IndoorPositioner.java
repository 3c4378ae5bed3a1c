/*
 * Reads a building's floor list from XML, joins every floor's map nodes into one routing graph,
 * and builds indoor routes between a feature and a target coordinate. loadFloorList fills floors
 * and the feature map, then calls buildGraph, which adds a node per map node, same-floor edges and
 * edges between linked transfer features. Routing reads that graph and parseBeacon looks floors
 * up, so loading must come first. Each route builder snaps the target onto the nearest edge of its
 * floor with snapToEdge and hands start and end to Graph.connect. It then walks the nodes' next
 * links into a list of RoutePoints kept in currentPath, which pathLength and pathLengthStrict can
 * sum in floor-scaled units.
 */
package com.fenrovia.engine;

import android.util.LongSparseArray;
import android.util.SparseArray;
import android.util.Xml;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import com.fenrovia.engine.Beacon.IBeaconInfo;
import com.fenrovia.engine.PathNetwork.GeoNode;
import com.fenrovia.engine.Graph.Node;
import com.fenrovia.engine.MapController.RoutePoint;

class IndoorPositioner {
	/**
	 * currentFloor returns activeFloor only while this is true.
	 */
	private boolean hasActiveFloor;
	private MapDataLoader activeFloor;
	/**
	 * Last route returned by buildRoute or buildRouteOptions; pathCached is set to true alongside
	 * it.
	 */
	private List<RoutePoint> currentPath;
	private boolean pathCached;
	
	/**
	 * Returns the geodesic distance between two points divided by the mapScale of the first floor
	 * whose order equals floor. Example: 30 m on a floor with mapScale 0.5 gives 60. If no floor
	 * matches, scale stays 0, so the double division yields Infinity, or NaN when both points
	 * coincide.
	 */
	double scaledDistance(double lat1, double lon1, double lat2, double lon2, int floor) {
		double meters = GeoMath.distance(lat1, lon1, lat2, lon2);
  		double scale = 0;
  		for(MapDataLoader f : floors){
  			if(f.order == floor){
  				scale = f.mapScale;
  				break;
  			}
  		}
		return meters / scale;
	}
	
	String buildingId;
	String venueName;
	
	File dataDir = null;
	boolean hasFloorData = false;
	
	
	// save the fields given to the constructor
	IndoorPositioner(String buildingId, String venueName)
	{
		this.buildingId = buildingId;
		this.venueName = venueName;
		// Field initializers run before this body, so floorLabels already exists; this entry sits
		// at index 0 and loadFloorList appends one label per floor after it.
		floorLabels.add(0, "+ FLOOR");
	}
	
	

	/**
	 * Built during field initialization with order 0, before the constructor body has set
	 * buildingId and venueName.
	 */
	MapDataLoader initialFloor = new MapDataLoader(this, "0", "initial", "initail", 0);
 	List <MapDataLoader> floors = new ArrayList<MapDataLoader>();
 	
	/**
	 * Filled by buildGraph with every feature typed transfer; findLink searches it by selfId.
	 */
	List <Feature> transferLinks = new ArrayList<Feature>();
	
	List <RouteNode> pendingSteps = new ArrayList<RouteNode>();
	
	
	List <Beacon> beaconList = new ArrayList<Beacon>();
	 	
	 List <String> floorLabels = new ArrayList<String>();
	 List<Beacon> beaconsByType = new ArrayList<Beacon>();
	 List<Beacon> beaconsFiltered = new ArrayList<Beacon>();
	 LongSparseArray<SparseArray<Double>> timeSeries = null;
	 SparseArray<Double> weights = new SparseArray<Double>();
				
	 long startTime = System.currentTimeMillis();

	 

	/**
	 * Linear scan of graphNodes; returns the first node with this id whose floor order equals
	 * segmentId, or null when none matches.
	 */
	private Node findNode(int nodeId, int segmentId) {
		if (graphNodes == null)
			return null;
		for (Node n : graphNodes) {
			if (n.id == nodeId && n.floor.order == segmentId) {
				return n;
			}
		}
		return null;
	}

 	/**
 	 * Maps a floor order to a display label: -12 gives B12, -3 gives B03, 0 gives Lobby, 5 gives
 	 * F05 and 12 gives F12. The five branches cover every int, so the final null is never reached;
 	 * for Integer.MIN_VALUE the negation overflows and the label keeps a minus sign.
 	 */
 	public static String floorLabel(int floor){
		
		if (floor <= -10) 
			return "B" + Integer.toString(-floor);
		if (floor > -10 && floor < 0) 	
			return "B0" + Integer.toString(-floor);
		if (floor == 0){
			return "Lobby";
		}
		if (floor < 10 && floor > 0){
			return "F0" + Integer.toString(floor);
		}
		if (floor >= 10){
			return "F" + Integer.toString(floor);
		}
		return null;
	}
	


 
  /**
   * Returns the first transfer feature whose selfId equals id, or null when the list is empty or
   * nothing matches; only features gathered by buildGraph's first pass can be found.
   */
  private Feature findLink(int id){
		if (transferLinks == null)
			return null;
		if(transferLinks.isEmpty())
			return null;
		
		
		for(Feature f : transferLinks){
			if(f.selfId == id){
				return f;
			}
		}
		
	return null;
	}
  
  /**
   * Every routing node across all floors, created by buildGraph; findNode and snapToEdge scan it,
   * and it is passed to Graph.connect.
   */
  List <Node> graphNodes = new ArrayList<Node>(); 
  
  
  
 	/**
 	 * Runs from loadFloorList after floors are sorted, and it appends to transferLinks and
 	 * graphNodes rather than replacing them. Pass 3 depends on pass 1, since findLink only sees
 	 * the transfer features collected there, and on pass 2, since every edge end is looked up in
 	 * positions.
 	 */
 	private void buildGraph() {
 		
 		
 		// Pass 1: collect the transfer features of every floor
 		
 		for (MapDataLoader loop : floors){
 			for(Feature l : loop.features){
 				if(l.type != null && l.type.equals("transfer")){
 					transferLinks.add(l);
 				}
 			}
 		}
 		
 		
 		// Pass 2: create a graph node for every map node, keyed by floor dir name + node id
 		
 		 HashMap<String, Node> positions = new HashMap<String, Node>();
 		  
 		 // The key is the floor's dirName with the node id appended, so dir f1 and node 7 give
 		 // f17; pass 3 rebuilds the same key to find each node.
 		 for (MapDataLoader loop : floors){
 			for(GeoNode node : loop.nodes){
 				Node gn = new Node(node, loop);
 				graphNodes.add(gn);
 				positions.put(loop.dirName + gn.id, gn);
 			}
 		}

 	 
 	 	
 	 // Pass 3: connect each graph node to its neighbors on the same floor and, for a transfer
 	 // feature, connect the nodes of the linked transfer features to it
 	 for (MapDataLoader loop : floors){
 		 for(GeoNode node : loop.nodes){
 			Node gn = positions.get(loop.dirName + node.id);
 			 
 			 
 			// Same-floor edges are added in the direction the map node lists them, from gn to each
 			// neighbor.
 			for (GeoNode t : node.neighbors){
 				Node gt = positions.get(loop.dirName + t.id);
 				gn.neighbors.add(gt);
 			 }
 		 
 			if (node.feature != null) {
				if (node.feature.type != null && node.feature.type.equals("transfer") && !node.feature.gotoIds.isEmpty()){
 					
					// Each gotoId names another transfer feature by selfId; ids that match none
					// are skipped.
					for(int fi : node.feature.gotoIds){
 						Feature f =  findLink(fi);
 						if (f == null)
 							continue;
						if(f != null && f.containedNodes != null){
							// Edges point from each node of the linked feature to gn, and the key
							// uses the linked feature's own dirName so the edge can cross floors.
							// The reverse edge exists only if the linked feature lists this
							// feature's selfId in its own gotoIds.
							for (GeoNode linked : f.containedNodes){
								Node gt = positions.get(f.getDirName() + linked.id);
								if(gt != null){
									gt.neighbors.add(gn);
								}
							}
						}
					}
 				}
 			}
 		  }
 		}	
 	}
 	
	
	
	// call if child tag is not needed
	private void skipElement(XmlPullParser parser) throws IOException,
			XmlPullParserException {
		// Must be called on a START_TAG, otherwise IllegalStateException. Depth counts open
		// elements and the loop returns on the matching END_TAG; for <a><b/></a> depth goes 1, 2,
		// 1, 0.
		if (parser.getEventType() != XmlPullParser.START_TAG) {
			throw new IllegalStateException();
		}
		int depth = 1;
		while (depth != 0) {
			switch (parser.next()) {
			case XmlPullParser.END_TAG:
				depth--;
				break;
			case XmlPullParser.START_TAG:
				depth++;
				break;
			}
		}
	}


	
	/**
	 * Sums scaled segment lengths between consecutive points, skipping each segment whose two
	 * points lie on different floors; each segment uses its first point's floor scale. Example:
	 * floor levels 1, 1, 2, 2 count segments 0-1 and 2-3 but not 1-2. Lists shorter than two
	 * points give 0.
	 */
	double pathLength(List<RoutePoint> route) {
		if (route.size() < 2)
			return 0;
		
		double pathLength = 0;
		
		int i = 0;
		for (RoutePoint p : route) {
			// i is the index of the point after p, so p and route.get(i) form one segment.
			++i;
			if (route.get(i).floorLevel == p.floorLevel) {
				double segCost = scaledDistance(p.lat, 
						p.lon, route.get(i).lat, route.get(i).lon, p.floorLevel);
				pathLength += segCost;
				
			} 

			// Stops once the last point has been used as a segment end; without this the next pass
			// would read route.get(size), out of range.
			if (i == route.size() - 1) 
				break;
		}
		return pathLength;
	}
	
	/**
	 * Same sum as pathLength but stops at the first change of floor, so it measures only the leg
	 * on the first point's floor. For floor levels 1, 1, 2, 2 only segment 0-1 is counted.
	 */
	double pathLengthStrict(List<RoutePoint> route) {
		if (route.size() < 2)
			return 0;
		
		double pathLength = 0;
		
		int i = 0;
		for (RoutePoint p : route) {
			++i;
			if (route.get(i).floorLevel == p.floorLevel) {
				double segCost = scaledDistance(p.lat, 
						p.lon, route.get(i).lat, route.get(i).lon, p.floorLevel);
				pathLength += segCost;
				
			} else {
				break;
			}

			if (i == route.size() - 1) 
				break;
		}
		return pathLength;
	}
	

	/**
	 * Finds, among edges whose two ends are on floor segmentId, the edge nearest to the point and
	 * returns a new node with id 0 on it, not added to graphNodes. Its next is the nearer edge end
	 * and its neighbors are the nearer then the farther end; the graph nodes get no edge back to
	 * it. Returns null when the floor has no such edge.
	 */
	Node snapToEdge(double lat, double lon, int segmentId){
		double snapShortLat = 0;
		double snapShortLon = 0;
		double snapShortDis = Double.MAX_VALUE;
		double arbitaryDis;
		double possibleDis;
    	Node snapNode = null;
		Node a = null;
		Node b = null;
	    // After edge n1-n2 is measured, dups.get(n1) holds n2; when the edge is met again from
	    // n2's side that entry makes it skip, so each undirected edge is measured once.
	    HashMap<Node, HashMap<Node, Node>> dups = new HashMap<Node, HashMap<Node,Node>>();

       	for ( Node n1 : graphNodes){
       		if(n1.floor.order != segmentId){
       			continue;
       		}
       		for(Node n2 : n1.neighbors){
       			if(n2.floor.order != segmentId){
       				continue;
       			}	
       			HashMap<Node, Node> d = dups.get(n2);
       			if (d == null){
       				d = new HashMap<Node, Node>();
       				dups.put(n2, d);
       			}
       			else{
       				// we have seen this dup
       				if ((d.get(n1) != null)){
       			    	continue;				       			
       				}
       			}
       			
       			// project the point onto the line through n1 and n2
       			double m1, x1, x2, y1, y2, x, y, b2, m1Squared, denom;
       			
       			// assume n1 & n2 are different nodes
       			y1 = n1.getY(); x1 = n1.getX();
       			y2 = n2.getY(); x2 = n2.getX();
       			// x pairs with lat and y with lon, matching the distance calls below. m1 is the
       			// edge slope, b2 the intercept of the perpendicular through the point, and y where
       			// the two lines meet. Example: ends (0,0) and (2,2), point (2,0): m1 = 1, b2 = 2,
       			// denom = 2, y = 1, then x = 1, the foot (1,1).
       			m1 = (y2 - y1)/(x2 - x1);

           		b2 = lon + 1.0 / m1 * lat;
           		m1Squared = m1 * m1;
           		denom = m1Squared + 1.0;
           		y = (-m1 * x1 + y1) / denom + m1Squared * b2 / denom;

           		
        		// A horizontal edge gives m1 = 0 and an infinite 1/m1, and a vertical edge an
        		// infinite m1, so both cases replace the formula with the foot read straight from
        		// the edge line and the point.
        		if (y2 == y1){
        			y = y1;
        		}
        		else if (x1 == x2){
        			y = lon;
        		}
        		
           		// x comes from the perpendicular line y = b2 - x / m1.
           		x = -(y - b2) * m1;
           		
           		if (y2 == y1){
        			x = lat;
        		}
        		else if (x1 == x2){
        			x = x1;
        		}

        		double dis1 = GeoMath.distance(lat, lon, x1, y1);  // point to node1
        		double dis2 = GeoMath.distance(lat, lon, x2, y2);  // point to node2

        		
       			arbitaryDis = dis1;
       			if (dis1 > dis2){
       				arbitaryDis = dis2;      			
       			}
       			
        		
       			// test x to see if it is between node1.x and node2.x
       			// test y to see if it is between node1.y and node2.y
       			// otherwise, use the distance to the nearer node
           			
       			if(	(x > x1 && x > x2) || (x < x1 && x < x2) || (y < y1 && y < y2) || (y > y1 && y > y2)){
       				// When the foot falls outside the edge's bounding box, the edge is ranked by
       				// the distance to its nearer end instead of the foot.
       				possibleDis = arbitaryDis;
           		}else{
           			possibleDis = GeoMath.distance(lat, lon, x, y);
          		}

           		// Strict less-than keeps the first of equally near edges. a is always the end
           		// nearer the point, which both route builders reach through next.
           		if(possibleDis < snapShortDis ){
           			snapShortDis = possibleDis;
           			if (dis1 > dis2){
           					a = n2;
           					b = n1;
           			}else{
           					a = n1;
           					b = n2;
  					}
           			snapShortLat = y;
           			snapShortLon = x;
           			snapNode = new Node(new GeoNode(0, snapShortLat, snapShortLon), n1.floor);
   				}
    			

        		// Mark n1-n2 as measured so the same edge seen from n2 is skipped.
        		d = dups.get(n1);
   				if (d == null){
   					d = new HashMap<Node, Node>();
   					dups.put(n1, d);
   				}
       			d.put(n2, n1);       		
       		}   		
       	}		
       	
       	if (snapNode == null){
       		return null;
       	}
       	
       // Connect the snap node to both ends of its edge, the nearer one first
       	snapNode.next = a;
       	snapNode.neighbors.add(a);
       	snapNode.neighbors.add(b);

		return snapNode;
	}


	

 	MapDataLoader currentFloor(){
    	if (!hasActiveFloor)
    		return null;
    	else
    		return activeFloor;
    	}
    	
    	
	
 	/**
 	 * Reads the current beacon element: lat and lon come from its attributes, and each child tag
 	 * element gives a key in attribute 0 and a value in attribute 1, matched ignoring case. Keys
 	 * not listed are ignored and other child elements are skipped whole. FLOOR resolves against
 	 * floors already loaded, leaving floor null for an unknown order.
 	 */
 	Beacon parseBeacon(XmlPullParser parser) throws IOException,
	XmlPullParserException {

		double longitude = 0;
		double latitude = 0;
		String mac = null;
		long id = 0;

		String ssid = null;
		int pow = 0;
		int beaconType = 0;
		
		String macBTLE = null;
		long idBTLE = 0;
		String nameBTLE = null;
		double powBTLE = 0;
		
		String storeLink = null;
		String pushLink = null;
		String pushName = null;
		
		
 		String ibeacon = null;
 		String iduuid = null;
 		String idmajor = null;
 		String idminor = null;
 		int text1 = 0;		

		MapDataLoader floor = null;

		for (int i = 0; i < parser.getAttributeCount(); i++) {
			if (parser.getAttributeName(i).equals("lat")) {
				latitude = Double.parseDouble(parser.getAttributeValue(i));
			} else if (parser.getAttributeName(i).equals("lon")) {
				longitude = Double.parseDouble(parser.getAttributeValue(i));
			}

		}

		while (parser.next() != XmlPullParser.END_TAG) {
			if (parser.getEventType() != XmlPullParser.START_TAG) {
				continue;
			}
			String name = parser.getName();
			if (name.equals("tag")) {
					if(parser.getAttributeValue(0).equalsIgnoreCase("BEACON_TYPE")) {
						beaconType = Integer.parseInt(parser.getAttributeValue(1));
					} else if(parser.getAttributeValue(0).equalsIgnoreCase("MAC_WIFI")) {
						mac = parser.getAttributeValue(1);
					} else if(parser.getAttributeValue(0).equalsIgnoreCase("ID_WIFI")) {
						id = Long.parseLong(parser.getAttributeValue(1));
					} else if(parser.getAttributeValue(0).equalsIgnoreCase("WIFI_SSID")) {
						ssid = parser.getAttributeValue(1);
					} else if(parser.getAttributeValue(0).equalsIgnoreCase("POW_WIFI")) {
						pow = Integer.parseInt(parser.getAttributeValue(1));
					} else if(parser.getAttributeValue(0).equalsIgnoreCase("MAC_BTLE")) {
						macBTLE = parser.getAttributeValue(1);
					} else if(parser.getAttributeValue(0).equalsIgnoreCase("ID_BTLE")) {
						idBTLE = Long.parseLong(parser.getAttributeValue(1));
					} else if(parser.getAttributeValue(0).equalsIgnoreCase("NAME_BTLE")) {
						nameBTLE = parser.getAttributeValue(1);
					} else if(parser.getAttributeValue(0).equalsIgnoreCase("POW_BTLE")) {
						// The value must be an integer string, as Integer.parseInt throws on one
						// like 2.5, even though it is held as a double.
						powBTLE = Integer.parseInt(parser.getAttributeValue(1));
					} else if(parser.getAttributeValue(0).equalsIgnoreCase("STORE_LINK")) {
						storeLink = parser.getAttributeValue(1);
					} else if(parser.getAttributeValue(0).equalsIgnoreCase("PUSH_LINK")) {
						pushLink = parser.getAttributeValue(1);
					} else if(parser.getAttributeValue(0).equalsIgnoreCase("PUSH_NAME")) {
						pushName = parser.getAttributeValue(1);
					}else if(parser.getAttributeValue(0).equalsIgnoreCase("IBEACON_PREFIX")) { 
 						ibeacon = parser.getAttributeValue(1);
 					}else if(parser.getAttributeValue(0).equalsIgnoreCase("IBEACON_UUID")) { 
 						 iduuid = parser.getAttributeValue(1);
 					}else if(parser.getAttributeValue(0).equalsIgnoreCase("IBEACON_MAJOR")) { 
 						idmajor = parser.getAttributeValue(1);
 					}else if(parser.getAttributeValue(0).equalsIgnoreCase("IBEACON_MINOR")) { 
 						idminor = parser.getAttributeValue(1);
 					}else if(parser.getAttributeValue(0).equalsIgnoreCase("IBEACON_1MTXPOWER")) { 
 						text1 = Integer.parseInt(parser.getAttributeValue(1));
					}else if(parser.getAttributeValue(0).equalsIgnoreCase("FLOOR")) { 
						int id_floor = Integer.parseInt(parser.getAttributeValue(1));
						for(MapDataLoader f : floors){
							if(f.order == id_floor){
								floor = f;
								break;
							}
						}
					}
					// Moves to the tag's END_TAG, which works only for an empty tag element; the
					// outer loop then looks for the next child.
					parser.nextTag();
			} else {

				// Skip anything we don't understand
				skipElement(parser);
			}
		}

		
		// Link, push and iBeacon fields are set first, but they are lost when the type check below
		// returns null.
		Beacon beacon = new Beacon();
		if(storeLink != null) beacon.storeLink = storeLink;
		if(pushLink != null) beacon.pushLink = pushLink;
		if(pushName != null) beacon.pushName = pushName;
		
		if (ibeacon != null) {
			beacon.iBeacon = new IBeaconInfo(ibeacon,  iduuid,  idmajor,  idminor, text1);
		}
		
		// Type 1 needs a nonzero wifi id, type 2 a nonzero BTLE id, and type 3 both; any other
		// type, including the default 0 when BEACON_TYPE is absent, returns null. Example: type 3
		// with ID_WIFI 0 is rejected.
		if(beaconType == 1 && id != 0){
			beacon.longitude = longitude;
			beacon.latitude = latitude;
			beacon.floor = floor;

			beacon.wifiMac =  mac;
			beacon.wifiId = id;
			beacon.wifiSsid =  ssid;
			beacon.wifiPower = pow;
		}else if(beaconType == 2  && idBTLE != 0){
			beacon.longitude = longitude;
			beacon.latitude = latitude;
			beacon.floor = floor;

			beacon.btMac = macBTLE;
			beacon.btId  = idBTLE;
			beacon.btName = nameBTLE;
			beacon.btPower = powBTLE;
		}else if(beaconType == 3  && id != 0 && idBTLE != 0){
			beacon.longitude = longitude;
			beacon.latitude = latitude;
			beacon.floor = floor;

			beacon.wifiMac =  mac;
			beacon.wifiId = id;
			beacon.wifiSsid =  ssid;
			beacon.wifiPower = pow;
			
			beacon.btMac = macBTLE;
			beacon.btId  = idBTLE;
			beacon.btName = nameBTLE;
			beacon.btPower = powBTLE;
		}else{
			return null;
		}
		beacon.beaconType = beaconType;
		return beacon;
	}

	
	

	 
 	
 	/**
 	 * Builds a route ordered from currentLink toward the target point on floor. currentLink must
 	 * not be null. Returns null when floor is null, either end cannot be found, or the next links
 	 * end before the target edge.
 	 */
 	List<RoutePoint> buildRoute(double targetLatitude, double targetLongitude, MapDataLoader floor, Feature currentLink)
 	{
 		if (floor == null)
 			return null;
 		Node startNode = null;
 		// A link without nodes is snapped once and its start node cached with resolved set, so
 		// later calls skip the snap; a link with nodes is looked up on each call by its first
 		// node, and resolved stays false.
 		if (!currentLink.resolved){
 			if (currentLink.containedNodes == null || currentLink.containedNodes.size() == 0){
 				// no nodes: snap the anchor to the nearest edge
 				currentLink.startNode = snapToEdge(currentLink.anchorLat, currentLink.anchorLon, currentLink.getFloor());
 				if (currentLink.startNode == null)
 					return null;
 				// next of a snap node is the nearer end of its edge, so the route starts at a
 				// graph node.
 				currentLink.startNode = currentLink.startNode.next;
 				currentLink.resolved = true;
 				startNode = currentLink.startNode;
 			}
 			else {
	 	    	GeoNode currentLinkStart = currentLink.containedNodes.get(0);
		    
		    	startNode = findNode(currentLinkStart.id, currentLink.getFloor());
 			}
 		}
 		else{
 			startNode = currentLink.startNode;
 		}
	
        Node endNode = snapToEdge(targetLatitude, targetLongitude, floor.order);
        if (endNode == null)
        	return null;
        // endNodeA is the nearer end of the target's edge; the walk below must reach it.
        Node endNodeA = endNode.next;
    	
    	
    	
        if (startNode == null)
        	return null;
    	
    	
 		// Graph.connect runs only when the target's edge end differs from the last one; startNode
 		// is not part of this check.
 		if(endNodeA != lastStartNode){
     		Graph.connect(graphNodes, endNodeA, startNode, false);
    		lastStartNode = endNodeA;
		}
    	
    	
    //Find the route
    	Node n = startNode;

    	List<RoutePoint> route = new ArrayList<RoutePoint>();

		// Follows next links from the start expecting them to lead to endNodeA; any other dead end
		// returns null.
		do {
			RoutePoint r = new RoutePoint(n.getX(), n.getY());
			r.floorLevel = n.floor.order;
			r.floorName = n.floor.dirName;
			r.floorTitle = n.floor.kind;		
			r.feature = n.zone;
			route.add(r);
    			
			if (n.next == null){
				if (n != endNodeA) {
					return null;
				}
				// The snapped target point closes the route after its edge end.
				RoutePoint r1 = new RoutePoint(endNode.getX(), endNode.getY());
				r1.floorLevel = endNode.floor.order;
				r1.floorName = endNode.floor.dirName;
				r1.floorTitle = endNode.floor.kind;		
				r1.feature = endNode.zone;
				route.add(r1);

				
				// drop leading points that lie inside the link feature
				List<RoutePoint> route2 = new ArrayList<RoutePoint>(route);
				// Removes leading points while both a point and its successor are inside
				// currentLink, so one inside point stays. Example: P0, P1, P2 inside and P3
				// outside leaves P2, P3 and the rest. The copy keeps indexes stable while route
				// shrinks.
				if(route2.size() >= 2){
					int i=0;
					while(i <= route2.size()-2 && currentLink.contains(route2.get(i).lat, route2.get(i).lon)){
						if(!currentLink.contains(route2.get(i+1).lat, route2.get(i+1).lon)){
							break;
						}
						route.remove(route2.get(i));
						i++;
					}				
				}
				
				currentPath = route;
				pathCached = true;
				return route;
			}
			else{
        			n = n.next;
        		}
			}
		while (true);
	}

 	
 	/**
 	 * Same as buildRouteOptions with suppressMidleRoutPoint false, so the target point always
 	 * opens the route.
 	 */
 	List<RoutePoint> buildRouteFromStart(double targetLatitude, double targetLongitude, MapDataLoader floor, 
 			Feature feature, boolean userTouched){
		return buildRouteOptions(targetLatitude, targetLongitude, floor, feature, userTouched, false);
 	}
 	
 	/**
 	 * Start node buildRouteOptions last passed to Graph.connect, cleared when the feature sits
 	 * exactly on the target.
 	 */
 	Node snapNode = null;
 	/**
 	 * Target edge end buildRoute last passed to Graph.connect.
 	 */
 	Node lastStartNode = null;
 	/**
 	 * Features of all loaded floors under the keys of each floor's featuresByUuid; a later floor
 	 * overwrites an equal key.
 	 */
 	HashMap<String, Feature> linksByName = new HashMap<String, Feature>();
 	/**
 	 * Builds a route from the target point back to feature, the reverse order of buildRoute:
 	 * target point, its snap node, then next links until startNode. Start-node handling matches
 	 * buildRoute. Returns null for a null floor, a failed snap or a walk that dead-ends before
 	 * startNode.
 	 */
 	public List<RoutePoint> buildRouteOptions(double targetLatitude, double targetLongitude, MapDataLoader floor, 
 			Feature feature, boolean userTouched, boolean suppressMidleRoutPoint)
 	{
 		if (floor == null)
 			return null;
 		Node startNode;
 		if (!feature.resolved){
 			if (feature.containedNodes == null || feature.containedNodes.size() == 0){
 				// no nodes: snap the anchor to the nearest edge
 				feature.startNode = snapToEdge(feature.anchorLat, feature.anchorLon, feature.getFloor());
 				if (feature.startNode == null)
 					return null;
 				feature.startNode = feature.startNode.next;
 				feature.resolved = true;
 				startNode = feature.startNode;
 			}
 			else {
	 	    	GeoNode currentLinkStart = feature.containedNodes.get(0);
	 	    	
			    startNode = findNode(currentLinkStart.id, feature.getFloor());
 			}
 		}
 		else{
 			startNode = feature.startNode;
 		}
	
        Node endNode = snapToEdge(targetLatitude, targetLongitude, floor.order);
        if (endNode == null)
        	return null;
    	
		// Graph.connect links startNode and the target's nearer edge end only when startNode
		// differs from the last one. Both halves of the test below are equal, so snapNode becomes
		// startNode when feature's X differs from targetLongitude or its Y from targetLatitude,
		// and null when both match.
		if(startNode != snapNode){
	     		Graph.connect(graphNodes, startNode , endNode.next, userTouched);
	     		if ((feature.getX() != targetLongitude || feature.getY() != targetLatitude) && 
	     				(feature.getX() != targetLongitude || feature.getY() != targetLatitude)){						
	     			snapNode = startNode;
	     		}else{
	     			if (feature.getX() == targetLongitude && feature.getY() == targetLatitude){
	     				snapNode = null;
	     			}
	     		}
		}

    	List<RoutePoint> route = new ArrayList<RoutePoint>();
    	
    	// the route starts at the target point itself
   	 	RoutePoint last = new RoutePoint(targetLatitude, targetLongitude);
		last.floorLevel = floor.order;
	  	last.floorName = floor.dirName;
	   	last.floorTitle = floor.kind;
    		
		Node tmpNNext = endNode.next;
		Node tmpNNnext = null;
		if (tmpNNext != null){
			tmpNNnext = tmpNNext.next;
		}
			
		// if the snap node already neighbors the node after its next one, go there directly
		if(endNode.neighbors.contains(tmpNNnext)){
			endNode.next = tmpNNnext; 
		}	
			
		// With suppression on, the target point is kept only when its scaled distance to the snap
		// node exceeds 14; a distance of 10, for example, drops it.
		if(!suppressMidleRoutPoint || scaledDistance(last.lat, 
				last.lon, endNode.getX(), endNode.getY(), last.floorLevel) > 14){
			route.add(last);
		}
    	
    //Find the route
    	Node n = endNode;
    	do {
    		RoutePoint r1 = new RoutePoint(n.getX(), n.getY());
			r1.floorLevel = n.floor.order;
			r1.floorName = n.floor.dirName;
			r1.floorTitle = n.floor.kind;		
			r1.feature = n.zone;
			route.add(r1);
			
    		if (n.next == null){
				// Reaching a dead end other than startNode means the next links hold no path to
				// it, so no route is returned.
				if (n != startNode)
					// did not encounter startNode before encountering a dead end.
	       			return null;
				break;
        	}
    		n = n.next;
    	} while (true);

		// drop trailing points that lie inside the feature
    	List<RoutePoint> route2 = new ArrayList<RoutePoint>(route);
		if(route2.size() >= 2){
			int i=route2.size()-1;
			while(i >= 1 && feature.contains(route2.get(i).lat, route2.get(i).lon)){
				if(!feature.contains(route2.get(i-1).lat, route2.get(i-1).lon)){
					break;
				}
				route.remove(route2.get(i));
				i--;
			}
		}
		
		currentPath = route;
		pathCached = true;
		return route;
	}
 	
 	
 	/**
 	 * Returns false without touching state when dataPath is not a readable directory or holds no
 	 * floorlist.xml. Otherwise it reads each floor element, keeps floors with a nonzero id and a
 	 * name, sorts them, appends one label per floor and builds the graph. A second call appends
 	 * floors, labels and graph nodes again.
 	 */
 	boolean loadFloorList(File dataPath) throws IOException, XmlPullParserException {
    	if (!dataPath.isDirectory())
    		return false;
    	if (!dataPath.canRead())
    		return false;
    	File listf = new File(dataPath, "floorlist.xml");
    	if (!listf.exists())
    		return false;
    	
    	
    	FileInputStream inp = new FileInputStream(listf);
        // InputStreamReader without a charset decodes with the platform default; closing it in
        // finally also closes inp.
        InputStreamReader reader = new InputStreamReader(inp);
        
        
        try {
		XmlPullParser parser = Xml.newPullParser();
    	parser.setInput(reader);

    	parser.nextTag();
    	// The root must be FloorList, otherwise require throws XmlPullParserException.
    	parser.require(XmlPullParser.START_TAG, "", "FloorList");
    	while (parser.next() != XmlPullParser.END_TAG) {
    		if (parser.getEventType() != XmlPullParser.START_TAG) {
    			continue;
    		}
    		String name = parser.getName();
    		if (name.equals("floor")) {
    	    	String id = "0";
    	    	String name2 = null;
    			String depiction = null;
    			int order=0;
    	    	for (int i=0; i < parser.getAttributeCount(); i++){
    	    		if (parser.getAttributeName(i).equals("id")){
    	    			id = parser.getAttributeValue(i);
    	    		} else if (parser.getAttributeName(i).equals("number")){
    	    			order = Integer.parseInt(parser.getAttributeValue(i));
    	    		} else if (parser.getAttributeName(i).equals("desc")){
    	    			depiction = parser.getAttributeValue(i);
    	    		} else if (parser.getAttributeName(i).equals("name")){
    	    			name2 = parser.getAttributeValue(i);
    	    		}
    	    	}  
    	    	MapDataLoader floor=null;
    	    	// A floor element without a name, or with id absent or 0, is dropped without
    	    	// error.
    	    	if (!id.equals("0") && name2 != null){
    	    		floor = new MapDataLoader(this, id, name2, depiction, order);
    	    	}
    			if (floor != null){
    				floors.add(floor);	
    				// register the floor's features
    				linksByName.putAll(floor.featuresByUuid);
    			}
    			// Expects the floor element to be empty, moving to its END_TAG.
    			parser.nextTag();
    		} else {
    			skipElement(parser);
    		}
    	}
    	
    	} finally {
    		reader.close();
    	}
    	// Sorting uses MapDataLoader's own ordering, and floorLabels follow the sorted list.
    	Collections.sort(floors);
    	for(MapDataLoader floor : floors){
        	if (floor.kind == null || floor.kind.isEmpty()){
        		floorLabels.add(IndoorPositioner.floorLabel(floor.order));
        	}else{
    		// Example: order -2 with kind Parking gives B02   Parking, with three spaces between.
    		floorLabels.add(IndoorPositioner.floorLabel(floor.order) + "   " + floor.kind);
        	}
    	}
	
    	
    	// Runs only after floors are complete and sorted, since buildGraph walks every floor's
    	// nodes and features.
    	buildGraph();
 		return true;
 }


}
