package com.galneren.menuchampion.eventbus;

/**
 * Carries the path whose thumbnail leaves the strip of picked images.
 */
public class EventRemoveThumbnail {
    public EventRemoveThumbnail(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    private final String path;
}
