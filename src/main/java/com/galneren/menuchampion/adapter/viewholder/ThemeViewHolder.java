/*
 * Holds the views of one theme tile: the card root, a thumbnail, the theme image and a text for
 * the tile's position.
 */
package com.galneren.menuchampion.adapter.viewholder;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galneren.menuchampion.R;

public class ThemeViewHolder extends RecyclerView.ViewHolder {

    public CardView root;
    public ImageView imageViewThumbnail;
    public ImageView imageViewTheme;
    public TextView textViewPosition;

    /**
     * The parameter order is (Context, View), the reverse of the other holders. Callers must pass
     * the arguments in this order. super(itemView) still runs first, as Java requires.
     */
    public ThemeViewHolder(Context context, View itemView) {
        super(itemView);

        root = (CardView) itemView.findViewById(R.id.root);
        imageViewThumbnail = (ImageView) itemView.findViewById(R.id.imageViewThumbnail);
        imageViewTheme = (ImageView) itemView.findViewById(R.id.imageViewTheme);
        textViewPosition = (TextView) itemView.findViewById(R.id.textViewPosition);

    }

}
