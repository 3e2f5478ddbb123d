/*
 * Caches the not-found message and the add-new-restaurant button of one list row, both using
 * custom font view types.
 */
package com.galneren.menuchampion.adapter.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.galneren.menuchampion.R;
import com.galneren.menuchampion.view.font.HelvethaicaButton;
import com.galneren.menuchampion.view.font.HelvethaicaTextView;

public class AddNewRestaurantViewHolder extends RecyclerView.ViewHolder {

    public HelvethaicaTextView textViewNotfoundRestaurant;
    public HelvethaicaButton buttonAddNewRestaurant;

    public AddNewRestaurantViewHolder(View itemView, Context context) {
        super(itemView);

        // These casts require the layout to declare the ids with the Helvethaica view classes. A
        // plain TextView or Button there would throw ClassCastException.
        textViewNotfoundRestaurant = (HelvethaicaTextView) itemView.findViewById(R.id.textViewNotfoundRestaurant);
        buttonAddNewRestaurant = (HelvethaicaButton) itemView.findViewById(R.id.buttonAddNewRestaurant);

    }
}
