/*
 * Binds the Parse class "District" to this subclass; it adds no typed getters.
 */
package com.quarovia.model.parse;

import com.parse.ParseClassName;
import com.parse.ParseObject;

@ParseClassName("District")
public class District2 extends ParseObject {

    public District2() {
    }
}
