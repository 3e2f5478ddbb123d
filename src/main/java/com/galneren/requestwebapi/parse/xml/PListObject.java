/*
 * Base for plist values, carrying only a type tag that subclasses set in their constructors; it is
 * serializable and marked cloneable.
 */
package com.galneren.requestwebapi.parse.xml;

import java.io.Serializable;

public class PListObject implements Cloneable, Serializable {

    private static final long serialVersionUID = -5258056855425643835L;

    private PListObjectType type;

    public PListObjectType getType() {
        return type;
    }

    public void setType(PListObjectType type) {
        this.type = type;
    }

}
