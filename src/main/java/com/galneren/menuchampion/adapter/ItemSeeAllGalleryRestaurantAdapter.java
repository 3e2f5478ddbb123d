/*
 * Shows a restaurant's gallery as thumbnails, where null list entries act as a header slot.
 * getItemViewType maps entries to type 1 (thumbnail) or 0 (header). onCreateViewHolder inflates
 * the matching layout and holder from that type. Only thumbnail holders are bound: their image is
 * loaded through GlideHelper, and a touch listener reports the entry's DID to the listener
 * registered with setListener when the touch is released.
 */
package com.galneren.menuchampion.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galneren.menuchampion.R;
import com.galneren.menuchampion.adapter.listerner.OnTouchImageListener;
import com.galneren.menuchampion.adapter.viewholder.AddGalleryRestaurantViewHolder;
import com.galneren.menuchampion.adapter.viewholder.SeeAllGalleryRestaurantViewHolder;
import com.galneren.menuchampion.helper.GlideHelper;
import com.galneren.menuchampion.model.ModelRestaurantGallery;
import com.galneren.menuchampion.view.imageview.AdjustableImageView;

import java.util.ArrayList;

public class ItemSeeAllGalleryRestaurantAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Null entries become the header holder instead of a thumbnail.
     */
    private ArrayList<ModelRestaurantGallery> itemRestaurant;
    private Context context;
    private onItemClickedListener onItemClickedListener;

    /**
     * Filled in the constructor from a dimension resource.
     */
    private int width = 0;
    private int height = 0;

    public interface onItemClickedListener {
        void onClicked(String GID);
    }

    public ItemSeeAllGalleryRestaurantAdapter(Context context, ArrayList<ModelRestaurantGallery> itemRestaurant) {
        this.context = context;
        this.itemRestaurant = itemRestaurant;
        // The cast truncates the dimension's fractional pixels. Height copies width, so the pair
        // describes a square.
        width = (int) context.getResources().getDimension(R.dimen.gallery_picker_width);
        height = (int) width;
    }

    public void setListener(onItemClickedListener onItemClickedListener) {
        this.onItemClickedListener = onItemClickedListener;
    }


    @Override
    public int getItemViewType(int position) {
        // 1 marks a thumbnail entry and 0 a null header entry; onCreateViewHolder branches on
        // these same values.
        return itemRestaurant.get(position) != null ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        return itemRestaurant.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        View view;
        if (viewType == 1) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_item_gallery_see_all_restaurant, parent, false);
            viewHolder = new SeeAllGalleryRestaurantViewHolder(view);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_header_item_restaurant_add_gallery, parent, false);
            // The header holder receives the parent's context, not the adapter's stored context.
            viewHolder = new AddGalleryRestaurantViewHolder(view, parent.getContext());
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Header holders get no binding here; only thumbnail holders are filled.
        if (holder instanceof SeeAllGalleryRestaurantViewHolder) {
            bindingItemGalleryRestaurantViewHolder((SeeAllGalleryRestaurantViewHolder) holder, position);
        }
    }

    public void bindingItemGalleryRestaurantViewHolder(final SeeAllGalleryRestaurantViewHolder holder, final int position) {
        downloaderImage(position, holder.imageViewThumbnail);
        // The stored context is cast to Activity, so the adapter must be built with an Activity or
        // this throws ClassCastException.
        OnTouchImageListener onTouchImageListener = new OnTouchImageListener((Activity) context);
        onTouchImageListener.setOnTouchCallback(new OnTouchImageListener.TouchCallBack() {
            @Override
            public void onTouchActionUp(View view) {
                // Uses the position captured at bind time. setListener must have been called
                // before the first touch is released.
                onItemClickedListener.onClicked(itemRestaurant.get(position).getDID());
            }
        });
        holder.imageViewThumbnail.setOnTouchListener(onTouchImageListener);
    }

    public void downloaderImage(final int position, AdjustableImageView imageViewThumbnail) {
        // Loads the entry's restaurant image URL into the thumbnail, with null as the final
        // argument.
        GlideHelper.downloadWithCacheSoruce(context, itemRestaurant.get(position).getRestaurantImageURL(), imageViewThumbnail, null);
    }
}
