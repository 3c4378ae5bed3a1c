/*
 * Typed read-only view of the Parse class "AndroidLSR", exposing its name string, its attached
 * ParseFile and its object id.
 */
package com.quarovia.model.parse;

import com.parse.ParseClassName;
import com.parse.ParseFile;
import com.parse.ParseObject;

@ParseClassName("AndroidLSR")
public class AndroidLsr extends ParseObject {

    public AndroidLsr() {
        super();
    }

    public String getName() {
        return getString("name");
    }

    public ParseFile getFile() {
        return getParseFile("file");
    }

    /**
     * Delegates unchanged to ParseObject.
     */
    @Override
    public String getObjectId() {
        return super.getObjectId();
    }
}
