/*
 * Binds the Parse class "IpsUser" to this subclass, without typed getters.
 */
package com.quarovia.model.parse;

import com.parse.ParseClassName;
import com.parse.ParseObject;

@ParseClassName("IpsUser")
public class IpsUser extends ParseObject {

    public IpsUser() {
    }

}
