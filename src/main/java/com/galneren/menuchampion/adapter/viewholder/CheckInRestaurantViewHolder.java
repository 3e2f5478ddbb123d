/*
 * Caches the root layout and restaurant name label of one check-in list row, both looked up by id
 * once when the holder is created.
 */
package com.galneren.menuchampion.adapter.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galneren.menuchampion.R;

public class CheckInRestaurantViewHolder extends RecyclerView.ViewHolder {

    public TextView textViewRestaurantName;
    public RelativeLayout root;

    public CheckInRestaurantViewHolder(View view, Context context) {
        super(view);
        textViewRestaurantName = (TextView) view.findViewById(R.id.textViewRestaurantName);
        root = (RelativeLayout) view.findViewById(R.id.root);
    }
}
