/*
 * Values are held in a TreeMap. getConfigMap therefore iterates keys in sorted order rather than
 * document order, and a repeated key keeps only the last value put.
 */
package com.galneren.requestwebapi.parse.type;

import com.galneren.requestwebapi.parse.xml.PListObject;
import com.galneren.requestwebapi.parse.xml.PListObjectType;

import java.util.Map;
import java.util.TreeMap;

/**
 * Plist dict: values by their key.
 */
public class Dict extends PListObject {

    private static final long serialVersionUID = -556589348083152733L;
    private Map<java.lang.String, PListObject> configMap = new TreeMap<java.lang.String, PListObject>();

    public Dict() {
        super();
        this.setType(PListObjectType.DICT);
    }

    public Map<java.lang.String, PListObject> getConfigMap() {
        // This returns the live map, not a copy, so changes made through it change this dict.
        return configMap;
    }

    public void putConfig(java.lang.String key, PListObject value) {
        configMap.put(key, value);
    }
}
