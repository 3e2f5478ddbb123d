package com.galneren.menuchampion.eventbus;

/**
 * Carries a ranking mode: "F" friends, "L" local or "W" world. The ranking fragments keep one as
 * their state, so the mode can be changed.
 */
public class EventRanking {
    public EventRanking(String mode) {
        this.mode = mode;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    private String mode;
}
