/*
 * Holds the header of a profile detail list: a text view for a posted total and an icon image,
 * both found by id in the constructor.
 */
package com.galneren.menuchampion.adapter.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.galneren.menuchampion.R;
import com.galneren.menuchampion.view.imageview.AdjustableImageView;

public class HeaderProfileDetailViewHolder extends RecyclerView.ViewHolder {

    /**
     * These fields take the layout's snake_case ids as their names, unlike the other holders.
     */
    public TextView total_posted_textview;
    public AdjustableImageView icon_display_imageview;

    public HeaderProfileDetailViewHolder(View itemView, Context context) {
        super(itemView);
        total_posted_textview = (TextView) itemView.findViewById(R.id.total_posted_textview);
        icon_display_imageview = (AdjustableImageView) itemView.findViewById(R.id.icon_display_imageview);
    }

}
