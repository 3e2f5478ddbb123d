/*
 * Plist integer value: holds a boxed Integer, set directly or parsed from text, and is tagged
 * INTEGER at construction.
 */
package com.galneren.requestwebapi.parse.type;

import com.galneren.requestwebapi.parse.xml.PListObject;
import com.galneren.requestwebapi.parse.xml.PListObjectType;

public class Integer extends PListObject {

    private static final long serialVersionUID = -5952071046933925529L;
    protected java.lang.Integer intgr;

    public Integer() {
        super();
        this.setType(PListObjectType.INTEGER);
    }

    public java.lang.Integer getValue() {
        return this.intgr;
    }

    public void setValue(java.lang.Integer val) {
        this.intgr = val;
    }

    /**
     * Surrounding whitespace is trimmed first, so " 42\n" gives 42; null or non-numeric text
     * throws.
     */
    public void setValue(java.lang.String val) {
        this.intgr = new java.lang.Integer(java.lang.Integer.parseInt(val.trim()));
    }

    public java.lang.String toString() {
        return "" + this.intgr;
    }
}
