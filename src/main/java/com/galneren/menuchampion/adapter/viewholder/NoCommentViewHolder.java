/*
 * Holds the title of a no-comment row. It is typed as HelvethaicaTextView, so the layout element
 * must be that class for the cast to succeed.
 */
package com.galneren.menuchampion.adapter.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.galneren.menuchampion.R;
import com.galneren.menuchampion.view.font.HelvethaicaTextView;

public class NoCommentViewHolder extends RecyclerView.ViewHolder {

    public HelvethaicaTextView textViewTitleNoComment;

    public NoCommentViewHolder(View itemView) {
        super(itemView);
        textViewTitleNoComment = (HelvethaicaTextView) itemView.findViewById(R.id.textViewTitleNoComment);
    }
}
