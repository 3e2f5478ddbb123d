/*
 * The object carries no value, only the TRUE tag. toString gives the literal "true", so callers
 * can read it the way they read text values.
 */
package com.galneren.requestwebapi.parse.type;

import com.galneren.requestwebapi.parse.xml.PListObject;
import com.galneren.requestwebapi.parse.xml.PListObjectType;

/**
 * Plist true value.
 */
public class True extends PListObject {

    private static final long serialVersionUID = 6231467436342617530L;

    public True() {
        super();
        this.setType(PListObjectType.TRUE);
    }

    public java.lang.String toString() {
        return "true";
    }
}
