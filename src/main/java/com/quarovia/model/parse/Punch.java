package com.quarovia.model.parse;

import com.parse.ParseClassName;
import com.parse.ParseObject;

/**
 * Maps to the Parse class "Punch". It has no typed getters, so fields are accessed by key.
 */
@ParseClassName("Punch")
public class Punch extends ParseObject {

    public Punch() {
    }
}
