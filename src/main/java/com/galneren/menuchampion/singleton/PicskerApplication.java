package com.galneren.menuchampion.singleton;

import android.app.Activity;
import android.app.Application;

/**
 * Base of SingletonTemplate. The splash screen builds a plain instance and calls
 * initDisplayMatircs on it; that creates the shared SingletonTemplate and hands the activity on,
 * so SingletonTemplate.getInstance() is set from then on.
 */
public class PicskerApplication extends Application {

    public PicskerApplication() {
    }

    /**
     * SingletonTemplate overrides this to read the screen metrics, so the call below does not
     * come back here.
     */
    public void initDisplayMatircs(Activity activity) {
        SingletonTemplate.initInstance().initDisplayMatircs(activity);
    }
}
