/*
 * Holds a row shown when the connection fails, with an image, a title and a try-again button. The
 * image's color filter is set to grayscale in the constructor, so every holder built this way
 * shows it gray without the adapter doing so on bind.
 */
package com.galneren.menuchampion.adapter.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.galneren.menuchampion.R;
import com.galneren.menuchampion.helper.IconDrawableHelper;
import com.galneren.menuchampion.view.font.HelvethaicaButton;
import com.galneren.menuchampion.view.font.HelvethaicaTextView;
import com.galneren.menuchampion.view.imageview.AdjustableImageView;

public class ErrorInternetViewHolder extends RecyclerView.ViewHolder {

    public AdjustableImageView imageViewErrorInternet;
    public HelvethaicaTextView textViewTitle;
    public HelvethaicaButton buttonTryAgain;

    public ErrorInternetViewHolder(final View itemView) {
        super(itemView);

        imageViewErrorInternet = (AdjustableImageView) itemView.findViewById(R.id.imageViewErrorInternet);
        // The title is found by the id textViewTitleErrorInternet but stored under the shorter
        // field name textViewTitle.
        textViewTitle = (HelvethaicaTextView) itemView.findViewById(R.id.textViewTitleErrorInternet);

        buttonTryAgain = (HelvethaicaButton) itemView.findViewById(R.id.buttonTryAgain);

        IconDrawableHelper.setColorFilterGrayScale(imageViewErrorInternet);
    }
}
