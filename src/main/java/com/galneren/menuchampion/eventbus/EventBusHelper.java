package com.galneren.menuchampion.eventbus;

import android.os.Handler;
import android.os.Looper;

import com.squareup.otto.Bus;

/**
 * Holds the one Otto bus of the app. Subscribers run on the main thread: a post from the main
 * thread is delivered at once, before post returns; a post from any other thread is handed to the
 * main looper and delivered there later.
 */
public class EventBusHelper {

    private static final Bus BUS = new MainThreadBus();

    public static Bus getInstance() {
        return BUS;
    }

    /**
     * Otto's default bus only accepts calls on the main thread, so posts from worker threads are
     * moved there first.
     */
    private static class MainThreadBus extends Bus {

        @Override
        public void post(final Object event) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                super.post(event);
            } else {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        MainThreadBus.super.post(event);
                    }
                });
            }
        }
    }
}
