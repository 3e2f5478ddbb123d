/*
 * Holds a row with a not-found message view, a create-new-place text view and its root layout, all
 * resolved by id when the holder is created.
 */
package com.galneren.menuchampion.adapter.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galneren.menuchampion.R;

public class ItemNotFoundRestaurantViewHolder extends RecyclerView.ViewHolder {

    public TextView textViewNotFound;
    public TextView textViewCreateNewPlace;
    public RelativeLayout root;

    public ItemNotFoundRestaurantViewHolder(View itemView, Context context) {
        super(itemView);
        textViewNotFound = (TextView) itemView.findViewById(R.id.textViewNotFound);
        textViewCreateNewPlace = (TextView) itemView.findViewById(R.id.textViewCreateNewPlace);
        // The three lookups are independent of one another, so their order has no effect.
        root = (RelativeLayout) itemView.findViewById(R.id.root);
    }

}
