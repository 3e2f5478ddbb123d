/*
 * Shows thumbnails of picked local image files in a RecyclerView and owns the list itself, which
 * starts empty. addThumbnail appends a path and removeThumbnail drops matching paths; each sends
 * the matching RecyclerView notify call and returns the new count. Tapping a thumbnail's delete
 * icon first passes its path to the subclass's onRemoveItemPicker and then removes it here.
 */
package com.galneren.menuchampion.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galneren.menuchampion.R;
import com.galneren.menuchampion.adapter.viewholder.GalleryReviewViewHolder;
import com.galneren.menuchampion.helper.GlideHelper;
import com.galneren.menuchampion.model.ModelMultiplePicker;
import com.galneren.menuchampion.singleton.SingletonTemplate;
import com.galneren.menuchampion.uti.UriUtil;
import com.galneren.menuchampion.view.imageview.AdjustableImageView;

import java.util.ArrayList;

public abstract class ItemGalleryThumbnailAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Filled only by addThumbnail, which always adds a new model, so no entry is null and every
     * row gets type ITEM.
     */
    private ArrayList<ModelMultiplePicker> itemThumbnail = new ArrayList<>();
    public final int HEADER_ITEM = 0;
    public final int ITEM = 1;

    public ItemGalleryThumbnailAdapter(Context context) {

        this.context = context;
    }


    @Override
    public int getItemViewType(int position) {
        return itemThumbnail.get(position) == null ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        return itemThumbnail == null ? 0 : itemThumbnail.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        RecyclerView.ViewHolder viewHolder = null;

        // normal holder
        if (viewType == ITEM) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.adapter_item_gallery_thumnail, parent, false);
            // Only ITEM gets a holder, which covers every row because no entry is null.
            viewHolder = new GalleryReviewViewHolder(view, context);
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        GalleryReviewViewHolder addGalleryRestaurantViewHolder = (GalleryReviewViewHolder) holder;
        bindingItemAddGalleryReviewRestaurantViewHolder(addGalleryRestaurantViewHolder, position);

    }



    public void bindingItemAddGalleryReviewRestaurantViewHolder(GalleryReviewViewHolder addGalleryRestaurantViewHolder, final int position) {
        addGalleryRestaurantViewHolder.imageViewDeletedImage.setOnClickListener(view -> {
            // The path is read from the list once for the callback and again for removal, both
            // before removeThumbnail shifts any entries.
            onRemoveItemPicker(itemThumbnail.get(position).getPath());
            removeThumbnail(itemThumbnail.get(position).getPath());
        });

        checkPathPhoto(addGalleryRestaurantViewHolder, position);
    }

    abstract public void onRemoveItemPicker(String path);


    public void checkPathPhoto(GalleryReviewViewHolder addGalleryRestaurantViewHolder, final int position) {

        // Every entry is a picked file, so the delete icon is always shown, and any color filter
        // left on a recycled view is cleared.
        addGalleryRestaurantViewHolder.imageViewDeletedImage.setVisibility(View.VISIBLE);
        addGalleryRestaurantViewHolder.imageViewAddRestaurnatPhoto.clearColorFilter();
        downloaderImage(position, addGalleryRestaurantViewHolder.imageViewAddRestaurnatPhoto);
    }


    public void downloaderImage(int position,  AdjustableImageView imageViewThumbnail) {
        Uri uri = UriUtil.generatorUri(itemThumbnail.get(position).getPath(), "file");
        // Uses the same square, one-third-width target as the review adapter's loader.
        GlideHelper.downloadImageFromFileWithResize(context, uri, SingletonTemplate.getInstance().getWidth() / 3, SingletonTemplate.getInstance().getWidth() / 3, imageViewThumbnail);

    }

    public int addThumbnail(String path) {

        itemThumbnail.add(new ModelMultiplePicker(path));
        // Notifies the new last index; for example, adding to a list of two inserts at 2 and
        // returns 3.
        notifyItemInserted(itemThumbnail.size() - 1);

        return itemThumbnail.size();
    }

    public int removeThumbnail(String path) {

        // Removes every entry with that path, not only the first.
        for (int i = 0; i < itemThumbnail.size(); i++) {

            if (itemThumbnail.get(i).getPath().equals(path)) {

                itemThumbnail.remove(i);
                notifyItemRemoved(i);
                // Rebind the shifted items so their captured positions stay current
                notifyItemRangeChanged(i, itemThumbnail.size() - i);
                // Steps back so the entry that slid into index i is checked too; for example,
                // removing a from [a, b, a] drops index 0, rechecks b at 0, then drops a at 1 and
                // returns 1.
                i--;
            }

        }

        return itemThumbnail.size();
    }

}
