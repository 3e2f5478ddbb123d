/*
 * Declares a helper type with one no-argument, no-result instance method, writeTheme.
 */
package com.galneren.menuchampion.helper;

public class RealmHelper {

    public void writeTheme(){
    }
}
