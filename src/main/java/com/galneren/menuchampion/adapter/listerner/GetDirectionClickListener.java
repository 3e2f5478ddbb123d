/*
 * Launches a Maps directions view from a start point to a destination when a view is clicked. The
 * caller sets both points through setCurrentLocation and setDestinationLocation before the click,
 * and any point left unset stays at 0.0. The constructor used decides which activity, if any, gets
 * the slide transition after the launch.
 */
package com.galneren.menuchampion.adapter.listerner;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.view.View;

import com.galneren.menuchampion.R;
import com.galneren.menuchampion.activity.DishDetailActivity;

public class GetDirectionClickListener implements View.OnClickListener {

    public double desinationLat, destinationLon;
    public double currentLat, currentLon;
    public Context context;
    public Activity activityMain;
    public Fragment dishListFragment;
    public DishDetailActivity dishDetailActivity;

    /**
     * This constructor and the third set activityMain, while the second sets dishDetailActivity;
     * onClick overrides the transition only on whichever one is non-null.
     */
    public GetDirectionClickListener(Context context, Activity activityMain) {
        this.context                = context;
        this.activityMain           = activityMain;
    }

    public GetDirectionClickListener(Context context, DishDetailActivity dishDetailActivity) {
        this.context                = context;
        this.dishDetailActivity     = dishDetailActivity;
    }

    public GetDirectionClickListener(Context context, Activity activityMain, Fragment dishListFragment) {
        this.context                = context;
        this.activityMain           = activityMain;
        this.dishListFragment       = dishListFragment;
    }

    public void setCurrentLocation(double currentLat, double currentLon) {
        this.currentLat         = currentLat;
        this.currentLon         = currentLon;
    }

    public void setDestinationLocation(double desinationLat, double destinationLon) {
        this.desinationLat   = desinationLat;
        this.destinationLon  = destinationLon;
    }

    @Override
    public void onClick(View v) {
        // For a start of 13.7,100.5 and a destination of 13.8,100.6 the query becomes
        // saddr=13.7,100.5&daddr=13.8,100.6, with each double printed by Java's default
        // conversion.
        String uri = "http://maps.google.com/maps?saddr=" + this.currentLat + "," + this.currentLon + "&daddr=" + this.desinationLat + "," + this.destinationLon;

        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        // Naming the component makes the intent resolve only to that Maps activity, not to a
        // chooser or a browser.
        intent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
        // Needed because context may not be an Activity, and starting an activity from a
        // non-Activity context requires a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        context.startActivity(intent);
        /*
         *   After starting Google Maps, call overridePendingTransition
         * for a slide effect
         * */
        if(activityMain != null) {
            activityMain.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
        if(dishDetailActivity !=null) {
            dishDetailActivity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }

    }

}
