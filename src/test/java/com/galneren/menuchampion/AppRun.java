package com.galneren.menuchampion;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.Signature;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.galneren.menuchampion.activity.MainActivity;
import com.galneren.menuchampion.adapter.viewholder.DrawerNavigationViewHolder;
import com.galneren.menuchampion.fragment.NavigationDrawerFragment;
import com.galneren.menuchampion.helper.SharePreferenceHelper;
import com.galneren.menuchampion.singleton.SingletonTemplate;
import com.galneren.menuchampion.uti.AppConstants;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import apistub.ApiServer;

/**
 * The host's part of a run: the stand-in API server, the base URL pointed at it, and the app
 * started from its launcher, following the activities it starts.
 */
public class AppRun {

    public final ApiServer server;
    private final List<ActivityController<? extends Activity>> started = new ArrayList<>();

    public AppRun() throws Exception {
        server = ApiServer.start();
        AppConstants.API_BASE_URL = server.baseUrl();
        // The preferences helper keeps the first context's preferences; each run has a new one.
        SharePreferenceHelper.sInstance = null;
        SharePreferenceHelper.sSharedpreferences = null;
        SingletonTemplate.setInstance(null);
        // An installed app is signed; the host gives the package a signing certificate.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName())
                .signatures = new Signature[]{new Signature("3082016d30820116a003020102")};
    }

    /** Launches SplashScreen and returns the activity it leads to once its start has settled. */
    public Activity launch() {
        Activity splash = start(Robolectric.buildActivity(SplashScreen.class));
        waitUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        return follow(splash);
    }

    /** Starts the activity that the given one asked for, and lets its work settle. */
    public Activity follow(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        Activity activity = start(Robolectric.buildActivity(classOf(next), next));
        settle();
        return activity;
    }

    private Activity start(ActivityController<? extends Activity> controller) {
        started.add(controller);
        return controller.setup().get();
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Taps the drawer's row (0 is the profile header, 1..8 the sections). */
    public static void drawerRow(MainActivity main, int position) {
        NavigationDrawerFragment drawer = (NavigationDrawerFragment) main.getSupportFragmentManager()
                .findFragmentById(R.id.navigationDrawerContainer);
        ((DrawerNavigationViewHolder) ((RecyclerView) drawer.getView()).findViewHolderForAdapterPosition(position)).cardview.performClick();
        settle();
    }

    /** Runs the main looper, with real time for network and background work, until done is true. */
    public static void waitUntil(BooleanSupplier done) {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            idle(25);
        }
    }

    /** Gives background work a short while and runs what it posted. */
    public static void settle() {
        for (int i = 0; i < 40; i++) {
            idle(25);
        }
    }

    private static void idle(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        // The app's clock moves with real time, so its delayed posts come due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Closes the activities (so they leave the bus) and the server. */
    public void stop() {
        for (ActivityController<? extends Activity> controller : started) {
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
        settle();
        server.stop();
    }
}
