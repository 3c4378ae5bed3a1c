package com.quarovia.model.parse;

import com.parse.ParseClassName;
import com.parse.ParseObject;

/**
 * Maps to the Parse class "Partner". It has no typed getters, so fields are accessed by key.
 */
@ParseClassName("Partner")
public class Partner extends ParseObject {

    public Partner() {
    }
}
