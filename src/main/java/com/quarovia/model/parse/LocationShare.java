/*
 * Typed view of the Parse class "LocationShare", one shared position. It is read as a user name,
 * device id, group id, floor string and a ParseGeoPoint location.
 */
package com.quarovia.model.parse;

import com.parse.ParseClassName;
import com.parse.ParseGeoPoint;
import com.parse.ParseObject;

@ParseClassName("LocationShare")
public class LocationShare extends ParseObject {

    public LocationShare() {
    }

    public String getUserName() {
        return getString("userName");
    }

    public String getDeviceId() {
        return getString("deviceId");
    }

    /**
     * Null when no point is stored.
     */
    public ParseGeoPoint getLocation() {
        return getParseGeoPoint("location");
    }

    public String getGroupId() {
        return getString("groupId");
    }

    public String getFloor() {
        return getString("floor");
    }
}
