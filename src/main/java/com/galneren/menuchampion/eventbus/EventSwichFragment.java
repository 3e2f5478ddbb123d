/*
 * Message carrying an int fragment position; the field is public and has a setter, so any holder
 * can change it.
 */
package com.galneren.menuchampion.eventbus;

public class EventSwichFragment {
    public EventSwichFragment(int fragmentPosition) {
        mFragmentPosition = fragmentPosition;
    }

    public int getFragmentPosition() {
        return mFragmentPosition;
    }

    public void setFragmentPosition(int fragmentPosition) {
        mFragmentPosition = fragmentPosition;
    }

    public int mFragmentPosition = 0;
}
