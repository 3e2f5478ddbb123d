/*
 * Holds the views of one dish suggestion row in search: a clickable container, the menu name and a
 * button that shows a quantity.
 */
package com.galneren.menuchampion.adapter.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galneren.menuchampion.R;

public class SearchDishViewHolder extends RecyclerView.ViewHolder {

    public RelativeLayout relativeLayoutSearchDish;
    public TextView textViewMenuName;
    public Button buttonMenuQuantity;

    /**
     * Each view is found once inside the row. A Button used only as a count display still needs
     * its text set from a string, not a raw int.
     */
    public SearchDishViewHolder(View itemView, Context context) {
        super(itemView);

        relativeLayoutSearchDish = (RelativeLayout) itemView.findViewById(R.id.relativeLayoutSearchDish);
        textViewMenuName = (TextView) itemView.findViewById(R.id.textViewMenuName);
        buttonMenuQuantity = (Button) itemView.findViewById(R.id.buttonMenuQuantity);

    }

}
