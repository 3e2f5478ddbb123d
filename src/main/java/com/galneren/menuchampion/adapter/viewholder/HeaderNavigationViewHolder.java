/*
 * Holds the views of the profile header at the top of a navigation list: a profile container, a
 * thumbnail, a badge image, a name, a last name and a ranking label. The constructor resolves them
 * by id once, so the header can be rebound cheaply when profile data changes.
 */
package com.galneren.menuchampion.adapter.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galneren.menuchampion.R;
import com.galneren.menuchampion.view.imageview.AdjustableImageView;

public class HeaderNavigationViewHolder extends RecyclerView.ViewHolder {

    public RelativeLayout relativeLayoutProfile;
    public AdjustableImageView imageViewProfileThumbnail;
    public AdjustableImageView imageViewBadge;
    public TextView textViewCustomerName;
    public TextView textViewLastName;
    public TextView textViewRanking;

    public HeaderNavigationViewHolder(View itemView) {
        super(itemView);

        // Layout that wraps the profile views; this holder attaches no click listener, so any
        // handling has to be set on this reference during binding.
        relativeLayoutProfile = (RelativeLayout)itemView.findViewById(R.id.relativeLayoutProfile);
        imageViewProfileThumbnail = (AdjustableImageView) itemView.findViewById(R.id.imageViewProfileThumbnail);
        imageViewBadge = (AdjustableImageView) itemView.findViewById(R.id.imageViewBadge);
        textViewCustomerName = (TextView) itemView.findViewById(R.id.textViewCustomerName);
        textViewLastName = (TextView) itemView.findViewById(R.id.textViewLastName);
        textViewRanking = (TextView) itemView.findViewById(R.id.textViewRanking);
    }
}
