/*
 * The object carries no value, only the FALSE tag. toString gives the literal "false", so callers
 * can read it the way they read text values.
 */
package com.galneren.requestwebapi.parse.type;

import com.galneren.requestwebapi.parse.xml.PListObject;
import com.galneren.requestwebapi.parse.xml.PListObjectType;

/**
 * Plist false value.
 */
public class False extends PListObject {

    private static final long serialVersionUID = -4516323548263911046L;

    public False() {
        super();
        this.setType(PListObjectType.FALSE);
    }

    public java.lang.String toString() {
        return "false";
    }
}
