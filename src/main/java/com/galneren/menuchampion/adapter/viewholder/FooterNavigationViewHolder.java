/*
 * Holds the views of the footer row of a navigation list: three cards for logout, contact and
 * buying crowns, and four text labels, one of them for levelling up with no card of its own. All
 * are resolved by id in the constructor.
 */
package com.galneren.menuchampion.adapter.viewholder;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.galneren.menuchampion.R;

public class FooterNavigationViewHolder extends RecyclerView.ViewHolder {

    public CardView cardViewLogout;
    public CardView cardviewContactUs;
    public CardView cardviewBuyCrown;
    public TextView textViewLevelUp;
    public TextView textViewBuyCrown;
    public TextView textViewContactUs;
    public TextView textViewLogout;
    public FooterNavigationViewHolder(View itemView) {
        super(itemView);
        cardViewLogout = (CardView) itemView.findViewById(R.id.cardViewLogout);
        // The field is spelled cardviewContactUs while the id is cardViewContactUs; only the id
        // has to match the layout.
        cardviewContactUs = (CardView) itemView.findViewById(R.id.cardViewContactUs);
        cardviewBuyCrown = (CardView) itemView.findViewById(R.id.cardViewBuyCrown);
        textViewLevelUp = (TextView) itemView.findViewById(R.id.textViewLevelUp);
        textViewBuyCrown = (TextView) itemView.findViewById(R.id.textViewBuyCrown);
        textViewContactUs = (TextView) itemView.findViewById(R.id.textViewContactUs);
        textViewLogout = (TextView) itemView.findViewById(R.id.textViewLogout);
    }
}
