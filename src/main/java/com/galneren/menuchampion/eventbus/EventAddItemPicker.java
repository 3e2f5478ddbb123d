package com.galneren.menuchampion.eventbus;

/**
 * Carries the path of an image picked in multi-pick mode; it never changes after construction.
 */
public class EventAddItemPicker {
    public EventAddItemPicker(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    private final String path;
}
