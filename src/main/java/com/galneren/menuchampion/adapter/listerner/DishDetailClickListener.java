/*
 * Opens the dish detail screen for one dish when a view is clicked, passing the dish id, the
 * current CHID and stored coordinates. On devices older than Lollipop it starts the activity
 * plainly with a slide animation. On Lollipop and newer it starts the activity for a result, with
 * a shared-element transition over the dish image, user name and avatar views.
 */
package com.galneren.menuchampion.adapter.listerner;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.preference.PreferenceManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.util.Pair;
import android.view.View;

import com.galneren.menuchampion.R;
import com.galneren.menuchampion.activity.DishDetailActivity;
import com.galneren.menuchampion.activity.MainActivity;
import com.galneren.menuchampion.singleton.SingletonTemplate;

public class DishDetailClickListener implements View.OnClickListener {
    /**
     * These three views become the shared elements; the target layout needs views with matching
     * transition names for the animation to connect.
     */
    public View viewDish, viewUsername, viewProfileAvatar;
    public Context context;
    public String dishID;
    public double lat, lon;

    public MainActivity activityMain;

    public DishDetailClickListener(Context context, MainActivity activityMain, String dishID, double lat, double lon,
                                   View viewDish, View viewUsername, View viewProfileAvatar) {

        this.context         	= context;
        this.activityMain       = activityMain;
        this.dishID          	= dishID;
        this.lat              	= lat;
        this.lon              	= lon;
        this.viewDish        	= viewDish;
        this.viewUsername       = viewUsername;
        this.viewProfileAvatar 	= viewProfileAvatar;
    }

    @Override
    public void onClick(View view) {
        /**
         * If Less Than Lollipop
         * without animation pass
         * */
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            // Starts the activity from context, then overrides the transition on activityMain so
            // the slide plays in place of the default.
            context.startActivity(getIntent());
            activityMain.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        } else {
            /**
             * Else 5.0 and newest
             * pass animation pass
             * */
            setActivityTransition();
        }
    }


    /**
     * If device is Lollipop or more<br>
     * Add animation and shared element transition
     * */
    public void setActivityTransition() {
        Pair<View, String> p1 = Pair.create(viewDish, context.getResources().getString(R.string.transition_dish));
        Pair<View, String> p2 = Pair.create(viewUsername, context.getResources().getString(R.string.transition_name));
        Pair<View, String> p3 = Pair.create(viewProfileAvatar, context.getResources().getString(R.string.transition_profile_avatar));

        // Each view is paired with its transition name string from resources, and all three
        // animate together from activityMain.
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(activityMain, p1, p2, p3);
        // Request code 9999 identifies this launch when the result comes back to activityMain's
        // onActivityResult.
        ActivityCompat.startActivityForResult(activityMain, getIntent(), 9999, options.toBundle());

    }


    /**
     * Set intent for start {@link DishDetailActivity} with required param
     * @return intent
     * */
    public Intent getIntent() {
        Intent   intent = new Intent(context, DishDetailActivity.class);
        intent.putExtra("DID", dishID);
        // CHID is read from the singleton at click time, not when the listener is built.
        intent.putExtra("CHID", SingletonTemplate.getInstance().getCHID());
        // Coordinates are read from default shared preferences at click time and fall back to 0.0
        // when a key is absent; the keys LATITUDE and LONGTITUDE must match, as spelled, what the
        // receiving activity reads.
        intent.putExtra("LATITUDE", PreferenceManager.getDefaultSharedPreferences(activityMain).getFloat("LATITUDE", 0.0F));
        intent.putExtra("LONGTITUDE", PreferenceManager.getDefaultSharedPreferences(activityMain).getFloat("LONGTITUDE", 0.0F));
        return intent;
    }

}
