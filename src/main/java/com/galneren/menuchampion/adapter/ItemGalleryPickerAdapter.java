/*
 * Lists gallery images as square thumbnails and lets the user pick one image or toggle several. In
 * single mode, a touch-up passes the image path to the ItemClickedListener. In multiple mode, each
 * ModelGalleryPicker's selectImage flag is toggled, the change is posted on the event bus as add
 * or remove events carrying the path, and the row is rebound to show or hide the marker and tint.
 * The cap on selections is read from GalleryPickersActivity.countSelected, which this adapter
 * reads but never changes. onRemoveItemPicker lets outside code deselect an image by its path.
 */
package com.galneren.menuchampion.adapter;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.galneren.menuchampion.R;
import com.galneren.menuchampion.activity.GalleryPickersActivity;
import com.galneren.menuchampion.adapter.listerner.OnTouchImageListener;
import com.galneren.menuchampion.adapter.viewholder.GalleryPickerViewHolder;
import com.galneren.menuchampion.callback.ItemClickedListener;
import com.galneren.menuchampion.eventbus.EventAddItemPicker;
import com.galneren.menuchampion.eventbus.EventBusHelper;
import com.galneren.menuchampion.eventbus.EventRemoveItemPicker;
import com.galneren.menuchampion.eventbus.EventRemoveThumbnail;
import com.galneren.menuchampion.helper.GlideHelper;
import com.galneren.menuchampion.helper.IconDrawableHelper;
import com.galneren.menuchampion.model.ModelGalleryPicker;
import com.galneren.menuchampion.uti.UriUtil;
import com.galneren.menuchampion.view.imageview.AdjustableImageView;

import java.util.ArrayList;

public class ItemGalleryPickerAdapter extends RecyclerView.Adapter<GalleryPickerViewHolder> {

    private ArrayList<ModelGalleryPicker> itemPicker;
    private Context context;
    private ItemClickedListener itemListener;
    /**
     * Set from R.dimen in pixels, cut to int; height copies it, so every thumbnail is resized to a
     * square.
     */
    private int width = 0;
    private int height = 0;
    private boolean isMultiplePicker;
    /**
     * Set only by the second constructor, and only when the context is a GalleryPickersActivity;
     * checkMultipleSelected reads its countSelected.
     */
    private GalleryPickersActivity galleryPickersActivity;


    /**
     * This constructor sets the listener but not galleryPickersActivity.
     */
    public ItemGalleryPickerAdapter(Context context,
                                    ItemClickedListener itemListener, ArrayList<ModelGalleryPicker> itemPicker) {
        this.itemListener = itemListener;
        this.context = context;
        this.itemPicker = itemPicker;
        width = (int) context.getResources().getDimension(R.dimen.gallery_picker_width);
        height = width;
    }

    /**
     * The single-pick listener comes later through setListener and must be in place before a
     * single-mode tap reaches onSingleSelected.
     */
    public ItemGalleryPickerAdapter(Context context, ArrayList<ModelGalleryPicker> itemPicker) {
        this.context = context;
        this.itemPicker = itemPicker;
        width = (int) context.getResources().getDimension(R.dimen.gallery_picker_width);
        height = width;

        if (context instanceof GalleryPickersActivity) {
            galleryPickersActivity = (GalleryPickersActivity) context;
        }

    }

    public void setListener(ItemClickedListener itemClickedListener) {
        itemListener = itemClickedListener;

    }

    /**
     * The touch callback reads this at tap time, but the marker and tint read it at bind time, so
     * rows already bound keep their old look until rebound.
     */
    public void setMultiplePickers(boolean multiplePickers) {
        isMultiplePicker = multiplePickers;
    }

    @Override
    public int getItemCount() {
        return itemPicker.size();
    }

    @Override
    public GalleryPickerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GalleryPickerViewHolder(LayoutInflater.from(parent.getContext()).inflate(
                R.layout.adapter_item_gallery_picker, parent, false));
    }

    @Override
    public void onBindViewHolder(GalleryPickerViewHolder holder, int position) {
        bindingItemGalleryPickerViewHolder(holder, position);
    }

    public void bindingItemGalleryPickerViewHolder(GalleryPickerViewHolder holder, final int position) {
        downloaderImage(position, holder.imageViewThumbnail);
        // The context is cast to Activity here, so binding requires an adapter built with an
        // Activity context.
        OnTouchImageListener onTouchImageListener = new OnTouchImageListener((Activity) context);
        onTouchImageListener.setOnTouchCallback(new OnTouchImageListener.TouchCallBack() {
            @Override
            public void onTouchActionUp(View view) {
                if (isMultiplePicker) {
                    checkMultipleSelected(position);
                } else {
                    itemListener.onSingleSelected(itemPicker.get(position).getPath());
                }
            }
        });
        holder.imageViewThumbnail.setOnTouchListener(onTouchImageListener);
        // In single mode the marker and tint are left as inflated.
        if (isMultiplePicker) {
            holder.imageViewPickerSelected.setVisibility(View.VISIBLE);
            if (itemPicker.get(position).isSelectImage()) {
                holder.imageViewPickerSelected.setVisibility(View.VISIBLE);
                IconDrawableHelper.setColorFilterTranpalent(holder.imageViewThumbnail);
            } else {
                // Clearing the filter and hiding the marker matter for recycled holders that last
                // showed a selected image.
                holder.imageViewThumbnail.clearColorFilter();
                holder.imageViewPickerSelected.setVisibility(View.GONE);
            }
        }
    }

    public void downloaderImage(int position, AdjustableImageView imageViewThumbnail) {
        // The stored path is turned into a URI with the "file" scheme before Glide loads it at
        // width by height.
        Uri uri = UriUtil.generatorUri(itemPicker.get(position).getPath(), "file");
        GlideHelper.downloadImageFromFileWithResize(context, uri, width, height, imageViewThumbnail);
    }

    /**
     * A selected image is always deselected, and both remove events are posted with its path. An
     * unselected image is selected only when countSelected is not 6. For example, with 5 selected,
     * the tap selects and posts EventAddItemPicker; with 6, it only shows the max_selected toast.
     */
    public void checkMultipleSelected(int position) {
        if (itemPicker.get(position).isSelectImage()) {
            itemPicker.get(position).setSelectImage(false);
            EventBusHelper.getInstance().post(new EventRemoveItemPicker(itemPicker.get(position).getPath()));
            EventBusHelper.getInstance().post(new EventRemoveThumbnail(itemPicker.get(position).getPath()));

        } else {
            if (galleryPickersActivity.countSelected == 6) {
                Toast.makeText(context, context.getResources().getString(R.string.max_selected), Toast.LENGTH_SHORT).show();
            } else {
                itemPicker.get(position).setSelectImage(true);
                EventBusHelper.getInstance().post(new EventAddItemPicker(itemPicker.get(position).getPath()));
            }

        }

        // Runs in every branch, including the capped one where nothing changed.
        notifyItemChanged(position);
    }

    /**
     * Deselects every entry whose path equals data, so duplicates are all cleared; data must not
     * be null because equals is called on it. Unlike a tap, only EventRemoveItemPicker is posted
     * here, with no EventRemoveThumbnail.
     */
    public void onRemoveItemPicker(String data) {
        for (int i = 0; i < itemPicker.size(); i++) {
            if (data.equals(itemPicker.get(i).getPath())) {
                itemPicker.get(i).setSelectImage(false);
                EventBusHelper.getInstance().post(new EventRemoveItemPicker(itemPicker.get(i).getPath()));
                notifyItemChanged(i);
            }
        }

    }


}
