/*
 * Plist real value: holds a Float, set directly or parsed from text, and is tagged REAL at
 * construction.
 */
package com.galneren.requestwebapi.parse.type;

import com.galneren.requestwebapi.parse.xml.PListObject;
import com.galneren.requestwebapi.parse.xml.PListObjectType;

public class Real extends PListObject {

    private static final long serialVersionUID = -4204214862534504729L;
    protected Float real;

    public Real() {
        super();
        this.setType(PListObjectType.REAL);
    }

    public Float getValue() {
        return this.real;
    }

    public void setValue(Float val) {
        this.real = val;
    }

    /**
     * Trims before parsing, so " 2.5 " gives 2.5f; text that is not a float throws.
     */
    public void setValue(java.lang.String val) {
        this.real = new Float(Float.parseFloat(val.trim()));
    }

    public java.lang.String toString() {
        return this.real.toString();
    }
}
