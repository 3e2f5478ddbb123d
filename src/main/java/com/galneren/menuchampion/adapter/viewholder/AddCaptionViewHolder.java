/*
 * Caches the thumbnail image and caption text field of one row where a caption is added to a
 * picture. Both views are looked up by id once, when the holder is created.
 */
package com.galneren.menuchampion.adapter.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.galneren.menuchampion.R;
import com.galneren.menuchampion.view.imageview.AdjustableImageView;

public class AddCaptionViewHolder extends RecyclerView.ViewHolder {

    public AdjustableImageView imageViewThumbnail;
    public EditText editTextCaption;

    public AddCaptionViewHolder(View itemView, Context context) {
        super(itemView);
        imageViewThumbnail = (AdjustableImageView) itemView.findViewById(R.id.imageViewThumbnail);
        editTextCaption = (EditText) itemView.findViewById(R.id.editTextCaption);
    }
}
