/*
 * Typed view of the Parse class "NavigationPhoto", reading the url, buildingId and comment strings
 * plus an int selfId.
 */
package com.quarovia.model.parse;

import com.parse.ParseClassName;
import com.parse.ParseObject;

@ParseClassName("NavigationPhoto")
public class NavigationPhoto extends ParseObject {

    public NavigationPhoto() {
    }

    public String getUrl() {
        return getString("url");
    }

    public String getBuildingId() {
        return getString("buildingId");
    }

    /**
     * getInt gives 0 when selfId is missing.
     */
    public int getSelfId() {
        return getInt("selfId");
    }


    public String getComment() {
        return getString("comment");
    }
}
