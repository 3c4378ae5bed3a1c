/*
 * Typed view of the Parse class "POI". It reads names, type, subtype, description and floor
 * strings, lon and lat doubles, a sort order and a pointer to its genre.
 */
package com.quarovia.model.parse;

import android.text.TextUtils;

import com.parse.ParseClassName;
import com.parse.ParseObject;

@ParseClassName("POI")
public class Poi extends ParseObject {

    public Poi() {
    }

    public String getDisplayName(){
        // Prefers showName and falls back to name when showName is null or empty. For example,
        // showName "" with name "Gate A" yields "Gate A".
        return TextUtils.isEmpty(getShowName())?getString("name"):getShowName();
    }

    public String getShowName() {
        return getString("showName");
    }

    /**
     * Untyped ParseObject pointer, null when absent.
     */
    public ParseObject getGenre() {
        return getParseObject("genre");
    }

    public String getFloor() {
        return getString("floor");
    }

    public double getLon() {
        return getDouble("lon");
    }

    public double getLat() {
        return getDouble("lat");
    }

    public int getOrder() {
        return getInt("order");
    }

    public String getName() {
        return getString("name");
    }

    public String getType() {
        return getString("type");
    }

    public String getSubtype() {
        return getString("subtype");
    }

    public String getDescription() {
        return getString("description");
    }
}
