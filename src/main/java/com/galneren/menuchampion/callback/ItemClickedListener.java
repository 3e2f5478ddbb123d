/*
 * Delivers one selection, identified by a type string, to an implementer.
 */
package com.galneren.menuchampion.callback;

public interface ItemClickedListener {

    void onSingleSelected(String type);

}
