package com.quarovia.model.parse;

import com.parse.ParseClassName;
import com.parse.ParseObject;

/**
 * Maps to the Parse class "Synonym". It has no typed getters, so fields are accessed by key.
 */
@ParseClassName("Synonym")
public class Synonym extends ParseObject {

    public Synonym() {
    }
}
