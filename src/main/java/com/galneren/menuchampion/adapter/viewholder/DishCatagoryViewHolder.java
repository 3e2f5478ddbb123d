/*
 * Caches the layout and menu name label of one dish category row. Each is looked up by id once
 * when the holder is created rather than on every bind.
 */
package com.galneren.menuchampion.adapter.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galneren.menuchampion.R;

public class DishCatagoryViewHolder extends RecyclerView.ViewHolder {

    public RelativeLayout relativeLayoutSearchDish;
    public TextView textViewMenuName;

    public DishCatagoryViewHolder(View view, Context context) {
        super(view);
        relativeLayoutSearchDish = (RelativeLayout) view.findViewById(R.id.relativeLayoutSearchDish);
        textViewMenuName = (TextView) view.findViewById(R.id.textViewMenuName);

    }
}
