/*
 * Lists photo slots for a review in a RecyclerView; a model with an empty path is an empty slot
 * and any other path is a picked local file. Every row uses the same layout and holder, and
 * binding decides the look and which subclass callback a tap triggers: onChooseImage on an empty
 * slot, onEditImage on a filled one, and onDeletedImage on the delete icon. The list belongs to
 * the caller, and the adapter itself never adds or removes entries.
 */
package com.galneren.menuchampion.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galneren.menuchampion.R;
import com.galneren.menuchampion.activity.ChampionReviewActivity;
import com.galneren.menuchampion.adapter.listerner.OnTouchImageListener;
import com.galneren.menuchampion.adapter.viewholder.GalleryReviewViewHolder;
import com.galneren.menuchampion.helper.GlideHelper;
import com.galneren.menuchampion.helper.IconDrawableHelper;
import com.galneren.menuchampion.model.ModelMultiplePicker;
import com.galneren.menuchampion.singleton.SingletonTemplate;
import com.galneren.menuchampion.uti.UriUtil;
import com.galneren.menuchampion.view.imageview.AdjustableImageView;

import java.util.ArrayList;

public abstract class ItemGalleryReviewAdapter extends RecyclerView.Adapter {

    public final int HEADER_ITEM = 0;
    public final int ITEM = 1;


    private Context context;
    private ArrayList<ModelMultiplePicker> itemGalleryReview;
    public ItemGalleryReviewAdapter(Context context, ArrayList<ModelMultiplePicker> itemGalleryReview) {
        this.context = context;
        this.itemGalleryReview = itemGalleryReview;
    }

    @Override
    public int getItemViewType(int position) {
        // Returns 0 for a null entry, matching HEADER_ITEM, and 1 otherwise, but
        // onCreateViewHolder does not look at the type.
        return itemGalleryReview.get(position) == null ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        return itemGalleryReview.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = null;
        RecyclerView.ViewHolder viewHolder;

        // One layout serves every view type, so any holder can be rebound as either an empty or a
        // filled slot.
        view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_item_gallery_review, parent, false);
        viewHolder = new GalleryReviewViewHolder(view, context);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        GalleryReviewViewHolder addGalleryRestaurantViewHolder = (GalleryReviewViewHolder) holder;
        bindingItemAddGalleryReviewRestaurantViewHolder(addGalleryRestaurantViewHolder, position);

    }

    public void bindingItemAddGalleryReviewRestaurantViewHolder(GalleryReviewViewHolder addGalleryRestaurantViewHolder, final int position) {

        // The listener captures the bound position and is set on every bind, though the icon is
        // only visible on filled slots.
        addGalleryRestaurantViewHolder.imageViewDeletedImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDeletedImage(position);
            }
        });

        checkPathPhoto(addGalleryRestaurantViewHolder, position);
    }


    //MARK: IS EMPTY PATH

    public void checkPathPhoto(GalleryReviewViewHolder addGalleryRestaurantViewHolder, final int position) {
        // equals needs a non-null path; an empty path selects the placeholder look, with a
        // grayscale filter, the highlight drawable and no delete icon.
        if (itemGalleryReview.get(position).getPath().equals("")) {
            IconDrawableHelper.setColorFilterGrayScale(addGalleryRestaurantViewHolder.imageViewAddRestaurnatPhoto);

            addGalleryRestaurantViewHolder.imageViewDeletedImage.setVisibility(View.GONE);
            addGalleryRestaurantViewHolder.imageViewAddRestaurnatPhoto.setImageResource(R.drawable.highlight_restaurant);
            addGalleryRestaurantViewHolder.imageViewAddRestaurnatPhoto.setBackgroundResource(R.drawable.choice_gallery_selector);
            addGalleryRestaurantViewHolder.imageViewAddRestaurnatPhoto.setOnClickListener(view -> {
                onChooseImage(position);
            });
        } else {

            addGalleryRestaurantViewHolder.imageViewDeletedImage.setVisibility(View.VISIBLE);
            // Undoes the grayscale filter that a recycled empty-slot holder may still carry.
            addGalleryRestaurantViewHolder.imageViewAddRestaurnatPhoto.clearColorFilter();
            downloaderImage(position, addGalleryRestaurantViewHolder.imageViewAddRestaurnatPhoto);

            // The constructor's context must be a ChampionReviewActivity here, or this cast throws
            // ClassCastException when a filled slot is bound.
            OnTouchImageListener onTouchImageListener = new OnTouchImageListener((ChampionReviewActivity) context);

            onTouchImageListener.setOnTouchCallback(view -> {
                onEditImage(position);
            });

            addGalleryRestaurantViewHolder.imageViewAddRestaurnatPhoto.setOnTouchListener(onTouchImageListener);
        }
    }

    public void downloaderImage(int position, AdjustableImageView imageViewThumbnail) {
        // The path becomes a URI with the file scheme, and the thumbnail is requested square at
        // one third of the width from SingletonTemplate using integer division: a width of 1080
        // gives 360 by 360, and 1000 gives 333 by 333.
        Uri uri = UriUtil.generatorUri(itemGalleryReview.get(position).getPath(), "file");
        GlideHelper.downloadImageFromFileWithResize(context, uri, SingletonTemplate.getInstance().getWidth() / 3, SingletonTemplate.getInstance().getWidth() / 3, imageViewThumbnail);

    }

    abstract public void onChooseImage(int position);

    abstract public void onEditImage(int position);

    abstract public void onDeletedImage(int position);
}
