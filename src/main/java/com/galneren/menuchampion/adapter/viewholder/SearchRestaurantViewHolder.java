/*
 * Holds the views of one restaurant suggestion row in search: a clickable container, the name, the
 * address and a button showing a menu count.
 */
package com.galneren.menuchampion.adapter.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galneren.menuchampion.R;

public class SearchRestaurantViewHolder extends RecyclerView.ViewHolder {

    public RelativeLayout relativeLayoutSearchRest;
    public TextView textViewRestaurantName;
    public TextView textViewRestaurantAddress;
    public Button buttonMenuQuantity;

    /**
     * The lookups run once per created holder. When the holder is reused, the adapter only
     * replaces the text and listeners on these same view objects.
     */
    public SearchRestaurantViewHolder(View itemView, Context context) {
        super(itemView);

        relativeLayoutSearchRest = (RelativeLayout) itemView.findViewById(R.id.relativeLayoutSearchRest);
        textViewRestaurantName = (TextView) itemView.findViewById(R.id.textViewRestaurantName);
        textViewRestaurantAddress = (TextView) itemView.findViewById(R.id.textViewRestaurantAddress);
        buttonMenuQuantity = (Button) itemView.findViewById(R.id.buttonMenuQuantity);

    }

}
