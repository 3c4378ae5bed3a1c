/*
 * Typed view of the Parse class "BeaconMap". Its only getter returns the untyped ParseObject
 * pointer in its project column.
 */
package com.quarovia.model.parse;

import com.parse.ParseClassName;
import com.parse.ParseObject;

@ParseClassName("BeaconMap")
public class BeaconMap extends ParseObject {

    public BeaconMap() {
    }

    public ParseObject getProject() {
        return getParseObject("project");
    }
}
