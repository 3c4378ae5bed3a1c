package com.fenrovia.engine;

import com.fenrovia.engine.PathNetwork.GeoNode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.PriorityQueue;

/**
 * Shortest paths over the path nodes of all floors.
 */
class Graph {

    /**
     * Cost of one change of floor, in scaled distance units.
     */
    static final double FLOOR_CHANGE_COST = 20;

    private Graph() {
    }

    /**
     * Points every node's next at its neighbor on the shortest way to root (Dijkstra over the
     * links in their own direction); root and the nodes that cannot reach it get no next. other is
     * the node the caller walks from; with avoidFloorChange each change of floor costs ten times as
     * much.
     */
    static void connect(List<Node> nodes, Node root, Node other, boolean avoidFloorChange) {
        if (root == null) {
            return;
        }
        Map<Node, List<Node>> incoming = new HashMap<>();
        for (Node n : nodes) {
            n.next = null;
            for (Node m : n.neighbors) {
                if (m == null) {
                    continue;
                }
                List<Node> list = incoming.get(m);
                if (list == null) {
                    list = new ArrayList<>();
                    incoming.put(m, list);
                }
                list.add(n);
            }
        }
        final Map<Node, Double> cost = new HashMap<>();
        PriorityQueue<Node> queue = new PriorityQueue<>(16, (a, b) -> Double.compare(cost.get(a), cost.get(b)));
        cost.put(root, 0.0);
        queue.add(root);
        while (!queue.isEmpty()) {
            Node u = queue.poll();
            if (u == other) {
                // keep going: other nodes may be asked for later walks from the same root
            }
            List<Node> preds = incoming.get(u);
            if (preds == null) {
                continue;
            }
            double cu = cost.get(u);
            for (Node p : preds) {
                double w = weight(p, u, avoidFloorChange);
                Double cp = cost.get(p);
                if (cp == null || cu + w < cp) {
                    queue.remove(p);
                    cost.put(p, cu + w);
                    p.next = u;
                    queue.add(p);
                }
            }
        }
        root.next = null;
    }

    private static double weight(Node a, Node b, boolean avoidFloorChange) {
        if (a.floor != b.floor) {
            return avoidFloorChange ? FLOOR_CHANGE_COST * 10 : FLOOR_CHANGE_COST;
        }
        double scale = a.floor == null || a.floor.mapScale == 0 ? 1 : a.floor.mapScale;
        return GeoMath.distance(a.getX(), a.getY(), b.getX(), b.getY()) / scale;
    }

    /**
     * A path node of one floor in the graph; next is set by connect.
     */
    static class Node {

        final GeoNode geoNode;
        final int id;
        final MapDataLoader floor;
        final List<Node> neighbors = new ArrayList<>();
        Node next;
        /**
         * The place the node lies in, if any.
         */
        final Feature zone;

        Node(GeoNode geoNode, MapDataLoader floor) {
            this.geoNode = geoNode;
            this.id = geoNode.id;
            this.floor = floor;
            this.zone = geoNode.feature;
        }

        /**
         * Latitude of the node.
         */
        double getX() {
            return geoNode.getLatitude();
        }

        /**
         * Longitude of the node.
         */
        double getY() {
            return geoNode.getLongitude();
        }
    }
}
