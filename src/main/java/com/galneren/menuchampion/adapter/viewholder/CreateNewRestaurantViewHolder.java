/*
 * Caches the root, name, detail and check-in views of one row that offers a new restaurant, each
 * found by id once.
 */
package com.galneren.menuchampion.adapter.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galneren.menuchampion.R;

public class CreateNewRestaurantViewHolder extends RecyclerView.ViewHolder {

    public RelativeLayout root;
    public TextView textViewRestaurantName;
    public TextView textViewRestaurantDetail;
    public TextView buttonCheckIn;

    public CreateNewRestaurantViewHolder(View view, Context context) {
        super(view);
        root = (RelativeLayout) view.findViewById(R.id.root);
        textViewRestaurantName = (TextView) view.findViewById(R.id.textViewRestaurantName);
        textViewRestaurantDetail = (TextView) view.findViewById(R.id.textViewRestaurantDetail);
        // buttonCheckIn is typed as TextView, so the layout may declare it as a Button or any
        // other TextView subclass, since Button extends TextView.
        buttonCheckIn = (TextView) view.findViewById(R.id.buttonCheckIn);
    }
}
