package com.galneren.requestwebapi.parse.xml;

/**
 * A parsed plist document: its one root value.
 */
public class PList {

    private PListObject rootElement;

    public PListObject getRootElement() {
        return rootElement;
    }

    public void setRootElement(PListObject rootElement) {
        this.rootElement = rootElement;
    }
}
