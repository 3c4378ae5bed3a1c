/*
 * Binds the Parse class "FeedBack" to this subclass, without typed getters.
 */
package com.quarovia.model.parse;

import com.parse.ParseClassName;
import com.parse.ParseObject;

@ParseClassName("FeedBack")
public class FeedBack extends ParseObject {

    public FeedBack() {
    }

}
