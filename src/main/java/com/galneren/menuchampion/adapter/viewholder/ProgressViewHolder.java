/*
 * Wraps a row that only shows a ProgressBar, for use as a loading item in a list.
 */
package com.galneren.menuchampion.adapter.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import com.galneren.menuchampion.R;

public class ProgressViewHolder extends RecyclerView.ViewHolder {

    public ProgressBar progressBar;

    public ProgressViewHolder(View itemView, Context context) {
        super(itemView);

        // Stays null if the inflated layout has no view with this id.
        progressBar = (ProgressBar) itemView.findViewById(R.id.progressBar);
    }

}
