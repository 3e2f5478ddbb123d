package com.galneren.requestwebapi.parse.xml;

/**
 * The kinds of plist values.
 */
public enum PListObjectType {
    ARRAY, DICT, STRING, INTEGER, REAL, DATE, TRUE, FALSE
}
