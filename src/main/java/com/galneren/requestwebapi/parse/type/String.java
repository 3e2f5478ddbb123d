/*
 * The class name shadows java.lang.String inside this package, so the JDK type is spelled out in
 * full wherever it is meant.
 */
package com.galneren.requestwebapi.parse.type;

import com.galneren.requestwebapi.parse.xml.IPListSimpleObject;
import com.galneren.requestwebapi.parse.xml.PListObject;
import com.galneren.requestwebapi.parse.xml.PListObjectType;

/**
 * Plist string value. The models read it through toString().
 */
public class String extends PListObject implements IPListSimpleObject<java.lang.String> {

    private static final long serialVersionUID = 3200394313917355212L;
    /**
     * This stays null until setValue is called, so toString on a fresh object returns null.
     * PListXMLHandler sets it to the element's text, which is empty for an empty element.
     */
    protected java.lang.String str;

    public String() {
        super();
        this.setType(PListObjectType.STRING);
    }

    public java.lang.String getValue() {
        return this.str;
    }

    public void setValue(java.lang.String val) {
        this.str = val;
    }

    public java.lang.String toString() {
        return this.str;
    }
}
