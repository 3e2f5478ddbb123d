/*
 * Shows a restaurant's photo gallery in a RecyclerView. A null list entry becomes an add-photo
 * tile and each non-null entry becomes a photo card. Binding wires the tile's touch to
 * onUploadPhotoToRestaurant and a card's click to onGallerySelected, both left to a subclass.
 * Selection lives in the shared model list: checkedSelected moves it by flipping flags and asking
 * RecyclerView to rebind the changed rows, whose grey or transparent background then shows the
 * state.
 */
package com.galneren.menuchampion.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galneren.menuchampion.R;
import com.galneren.menuchampion.activity.RestaurantDetailActivity;
import com.galneren.menuchampion.adapter.listerner.OnTouchImageListener;
import com.galneren.menuchampion.adapter.viewholder.AddGalleryRestaurantViewHolder;
import com.galneren.menuchampion.adapter.viewholder.GalleryRestaurantViewHolder;
import com.galneren.menuchampion.fragment.RestaurantDetailFragment;
import com.galneren.menuchampion.helper.GlideHelper;
import com.galneren.menuchampion.model.ModelRestaurantGallery;

import java.util.ArrayList;

public abstract class ItemGalleryRestaurantAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private GalleryRestaurantViewHolder galleryRestaurantViewHolder;
    private AddGalleryRestaurantViewHolder addGalleryRestaurantViewHolder;

    /**
     * Held by reference, not copied, so the adapter reads and writes selection flags on the
     * caller's own list, and changes made elsewhere need a notify call before they show.
     */
    private ArrayList<ModelRestaurantGallery> restaurantImageArrayList;
    private int VIEW_ITEM = 1;
    private int VIEW_HEADER = 0;
    private Context context;
    private RestaurantDetailActivity restaurantDetailActivity;
    private RestaurantDetailFragment restaurantDetailFragment;

    public ItemGalleryRestaurantAdapter(Context context, ArrayList<ModelRestaurantGallery> restaurantOtherImagesList, RestaurantDetailActivity restaurantDetailActivity, RestaurantDetailFragment restaurantDetailFragment) {
        this.context = context;
        this.restaurantDetailActivity = restaurantDetailActivity;
        this.restaurantDetailFragment = restaurantDetailFragment;
        restaurantImageArrayList = restaurantOtherImagesList;
    }


    @Override
    public int getItemViewType(int position) {
        // A null entry marks the add-photo tile; for example [null, a, b] yields types 0, 1, 1,
        // giving one tile and two photo cards.
        ModelRestaurantGallery item = restaurantImageArrayList.get(position);
        return (item != null) ? VIEW_ITEM : VIEW_HEADER;
    }

    @Override
    public int getItemCount() {
        return restaurantImageArrayList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder viewHolder;
        if (viewType == VIEW_ITEM) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.adapter_item_restaurant_gallery, parent, false);
            viewHolder = new GalleryRestaurantViewHolder(view, context);

        } else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.adapter_header_item_restaurant_add_gallery, parent, false);
            viewHolder = new AddGalleryRestaurantViewHolder(view, context);

        }

        return viewHolder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder builds only these two holder types, so anything that is not a photo
        // holder is the add-photo tile and the cast in the else branch holds.
        if (holder instanceof GalleryRestaurantViewHolder) {

            galleryRestaurantViewHolder = (GalleryRestaurantViewHolder) holder;
            bindingGalleryRestaurantViewHolder(galleryRestaurantViewHolder, position);

        } else {

            addGalleryRestaurantViewHolder = (AddGalleryRestaurantViewHolder) holder;
            bindingAddGalleryRestaurantViewHolder(addGalleryRestaurantViewHolder, position);

        }
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {

        if (holder instanceof GalleryRestaurantViewHolder) {

            galleryRestaurantViewHolder = (GalleryRestaurantViewHolder) holder;

        } else if (holder instanceof AddGalleryRestaurantViewHolder) {

            addGalleryRestaurantViewHolder = (AddGalleryRestaurantViewHolder) holder;

        }
    }

    private void bindingAddGalleryRestaurantViewHolder(AddGalleryRestaurantViewHolder addGalleryRestaurantViewHolder, final int position) {

        // A fresh touch listener is built on every bind and replaces whatever the recycled view
        // held; the upload callback runs from its action-up callback, not from a click listener.
        OnTouchImageListener onTouchImageListener = new OnTouchImageListener(restaurantDetailActivity);

        onTouchImageListener.setOnTouchCallback(new OnTouchImageListener.TouchCallBack() {
            @Override
            public void onTouchActionUp(View view) {
                onUploadPhotoToRestaurant();
            }
        });

        addGalleryRestaurantViewHolder.imageViewAddRestaurnatPhoto.setOnTouchListener(onTouchImageListener);

    }

    private void bindingGalleryRestaurantViewHolder(GalleryRestaurantViewHolder galleryRestaurantViewHolder, final int position) {

        // Only reached for non-null entries, so get(position) returns a model; the progress bar
        // goes to GlideHelper together with the target view.
        GlideHelper.downloadWithCacheSoruce(context, restaurantImageArrayList.get(position).getRestaurantImageURL(), galleryRestaurantViewHolder.imageViewDishGallery, galleryRestaurantViewHolder.progressBarGallery);

        galleryRestaurantViewHolder.cardview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The position was captured at bind time and the list is read again at click time;
                // a card already marked selected ignores clicks, so onGallerySelected fires only
                // when the choice would change.
                if (!(restaurantImageArrayList.get(position).isSelected())) {

                    onGallerySelected(position, restaurantImageArrayList.get(position).getRestaurantImageURL(), restaurantImageArrayList.get(position).getDID(), restaurantImageArrayList.get(position).getDisplayImg(),restaurantImageArrayList.get(position).getCHID());

                }

            }
        });

        // Both branches set a background because holders are recycled; dropping one would let a
        // grey card carry over to an unselected row.
        if (restaurantImageArrayList.get(position).isSelected()) {
            galleryRestaurantViewHolder.cardview.setBackgroundResource(R.color.grey);

        } else {

            galleryRestaurantViewHolder.cardview.setBackgroundResource(R.color.transparent);
        }

    }

    /**
     * Example with entries [null, a, b, c], b selected, and checkedSelected(3): i=1 is untouched,
     * i=2 is cleared and rebound, and i=3 is set and rebound, leaving only c grey; passing 0
     * selects nothing.
     */
    public void checkedSelected(int position) {
        // Skip the header at index 0 and update the selection of every gallery item
        for (int i = 0; i < restaurantImageArrayList.size(); i++) {

            if (i > 0) {

                resetChecked(i, position);
            }


        }

    }

    /**
     * The selected check runs first, so an item at currentPosition that is already selected ends
     * up cleared rather than kept; each changed row gets its own notifyItemChanged.
     */
    public void resetChecked(int i, int currentPosition) {
        // Unselect a selected item, otherwise select it if it is the chosen position

        if (restaurantImageArrayList.get(i).isSelected()) {

            restaurantImageArrayList.get(i).setSelected(false);

            notifyItemChanged(i);

        } else if (i == currentPosition) {

            setChecked(i);

            notifyItemChanged(i);

        }
    }

    /**
     * Sets the flag only; unlike resetChecked it sends no notify, so a caller using it alone must
     * refresh the row itself.
     */
    public void setChecked(int i) {

        restaurantImageArrayList.get(i).setSelected(true);
    }

    /**
     * Receives the chosen row's position followed by its model's image URL, DID, display image and
     * CHID, in that order.
     */
    public abstract void onGallerySelected(int position, String profileImage, String imageDIF, String displayImg,String chid);

    public abstract void onUploadPhotoToRestaurant();
}
