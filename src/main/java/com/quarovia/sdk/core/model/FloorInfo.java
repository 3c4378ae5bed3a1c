package com.quarovia.sdk.core.model;

import java.io.Serializable;

/**
 * A genre filter of the search page: name holds the genre's object id, code its display name, id
 * its icon address; description and type are the place type and subtype it selects.
 */
public class FloorInfo implements Serializable {

    private String name;
    private String code;
    private String description;
    private String type;
    private String id;
    private int order;
    private boolean enabled;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
