/*
 * A plain mutable record of a map file's name, version, creation time and the ParseFile that holds
 * its data; every field starts null.
 */
package com.quarovia.sdk.core.model;

import com.parse.ParseFile;

import java.util.Date;

/**
 * A downloadable map data file of a building.
 */
public class MapResource {

    private String name;
    private String version;
    private Date createdAt;
    private ParseFile file;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    /**
     * Returns the ParseFile reference only; fetching its bytes is left to the caller.
     */
    public ParseFile getFile() {
        return file;
    }

    public void setFile(ParseFile file) {
        this.file = file;
    }
}
