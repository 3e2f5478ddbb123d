package com.galneren.menuchampion.eventbus;

/**
 * Carries the path of an image taken out of the multi-pick selection.
 */
public class EventRemoveItemPicker {
    public EventRemoveItemPicker(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    private final String path;
}
