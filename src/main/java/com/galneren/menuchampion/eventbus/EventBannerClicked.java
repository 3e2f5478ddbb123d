package com.galneren.menuchampion.eventbus;

/**
 * Carries the index of the tapped banner in the subscriber's banner list.
 */
public class EventBannerClicked {
    public EventBannerClicked(int pos) {
        this.pos = pos;
    }

    public int getPos() {
        return pos;
    }

    private final int pos;
}
