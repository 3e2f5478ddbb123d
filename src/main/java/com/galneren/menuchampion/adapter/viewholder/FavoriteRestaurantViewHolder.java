/*
 * Holds the two views of a favourite-restaurant row, looked up once by id when the holder is
 * created so that binding reuses them without searching again.
 */
package com.galneren.menuchampion.adapter.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galneren.menuchampion.R;

public class FavoriteRestaurantViewHolder extends RecyclerView.ViewHolder {

    public RelativeLayout root;
    public TextView textViewRestaurantName;

    /**
     * findViewById returns null when the inflated layout lacks an id, so the row layout must
     * define both root and textViewRestaurantName.
     */
    public FavoriteRestaurantViewHolder(View itemView, Context context) {
        super(itemView);
        root = (RelativeLayout)itemView.findViewById(R.id.root);
        textViewRestaurantName = (TextView)itemView.findViewById(R.id.textViewRestaurantName);
    }

}
