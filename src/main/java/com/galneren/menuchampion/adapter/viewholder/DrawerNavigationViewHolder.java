/*
 * Holds the icon, title, main layout and card of one navigation drawer entry.
 */
package com.galneren.menuchampion.adapter.viewholder;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galneren.menuchampion.R;
import com.galneren.menuchampion.view.imageview.AdjustableImageView;

public class DrawerNavigationViewHolder extends RecyclerView.ViewHolder {

    public AdjustableImageView imageViewIconNavigationDrawer;
    public TextView textViewTitleNavigationDrawer;
    public RelativeLayout relativeLayoutMain;
    public CardView cardview;

    /**
     * Unlike most holders here, this one takes no Context. Its views are found once by id from the
     * inflated row, so each bind only has to set their content.
     */
    public DrawerNavigationViewHolder(View convertView) {
        super(convertView);
        imageViewIconNavigationDrawer = (AdjustableImageView) convertView.findViewById(R.id.imageViewIconNavigationDrawer);
        textViewTitleNavigationDrawer = (TextView) convertView.findViewById(R.id.textViewTitleNavigationDrawer);
        relativeLayoutMain = (RelativeLayout) convertView.findViewById(R.id.relativeLayoutMain);
        cardview = (CardView) convertView.findViewById(R.id.cardview);
    }
}
