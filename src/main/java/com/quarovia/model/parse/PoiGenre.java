/*
 * Typed view of the Parse class "POIGenre". It reads name, type, subtype, iconUrl, label and
 * description strings, an order int and two flags, useMap and enabled.
 */
package com.quarovia.model.parse;

import com.parse.ParseClassName;
import com.parse.ParseObject;

@ParseClassName("POIGenre")
public class PoiGenre extends ParseObject {

    public PoiGenre() {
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

    public String getIconUrl() {
        return getString("iconUrl");
    }

    /**
     * Boxed from getBoolean, so it is false, never null, when useMap is missing, unlike isEnabled.
     */
    public Boolean getUseMap() {
        return getBoolean("useMap");
    }

    public int getOrder() {
        return getInt("order");
    }

    public String getDescription() {
        return getString("description");
    }

    /**
     * The icon address of the genre.
     */
    public String getLabel() {
        return getString("label");
    }

    /**
     * Null when "enabled" was never written.
     */
    public Boolean isEnabled() {
        // The cast throws ClassCastException if the column holds a non-Boolean value.
        return (Boolean) get("enabled");
    }
}
