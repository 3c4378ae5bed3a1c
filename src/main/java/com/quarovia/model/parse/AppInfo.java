/*
 * Typed view of the Parse class "App". Its getters read the pkgName, type and scheme strings and a
 * relation to MappingProject records.
 */
package com.quarovia.model.parse;

import com.parse.ParseClassName;
import com.parse.ParseObject;
import com.parse.ParseRelation;

@ParseClassName("App")
public class AppInfo extends ParseObject {

    public AppInfo() {
    }

    public String getPkgName() {
        return getString("pkgName");
    }

    public String getType() {
        return getString("type");
    }

    /**
     * Returns a relation handle, not fetched projects; it has to be queried to load them.
     */
    public ParseRelation<MappingProject> getProject() {
        return this.getRelation("project");
    }

    public String getScheme() {
        return getString("scheme");
    }
}
