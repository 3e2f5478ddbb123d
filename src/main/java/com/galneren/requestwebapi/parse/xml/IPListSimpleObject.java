/*
 * Contract for a plist value read as type E and set either typed or from text.
 */
package com.galneren.requestwebapi.parse.xml;

public interface IPListSimpleObject<E> {
    public E getValue();

    public void setValue(E val);

    public void setValue(String val);
}
