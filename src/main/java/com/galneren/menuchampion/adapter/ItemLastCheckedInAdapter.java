/*
 * Binds a list of restaurants to last-checked-in cards in a RecyclerView, and leaves opening a
 * detail screen and getting directions to a subclass through two abstract methods. Each bind loads
 * the restaurant image at the stored width and height, fills the count and distance texts, shows
 * either the champion layout or the normal layout, and attaches touch and click listeners. A touch
 * released on the restaurant image, or a tap on the card, calls startActivityDetailRestaurant with
 * the restaurant id. A touch released on the direction icon calls onGetDirection with the
 * position. The width and height stay 0 until setWidthHeight is called, so call it before the list
 * is bound.
 */
package com.galneren.menuchampion.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.galneren.menuchampion.R;
import com.galneren.menuchampion.adapter.listerner.OnTouchImageListener;
import com.galneren.menuchampion.adapter.viewholder.RestaurantLastCheckidViewHolder;
import com.galneren.menuchampion.helper.GlideHelper;
import com.galneren.menuchampion.model.ModelRestaurant;

import java.util.ArrayList;

public abstract class ItemLastCheckedInAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private ArrayList<ModelRestaurant> modelRestaurantArrayList;
    /**
     * getItemViewType returns these values, but onCreateViewHolder ignores the type and inflates
     * the same layout for both.
     */
    private int VIEW_ITEM = 1;
    private int VIEW_HEADER = 0;
    /**
     * This is the image size passed to GlideHelper for every row; both values are 0 until
     * setWidthHeight runs.
     */
    private int width = 0, height = 0;
    private int lastPosition = -1;
    private Activity activityMain;
    /**
     * This holds the most recently bound holder and is overwritten on every onBindViewHolder call.
     */
    private RestaurantLastCheckidViewHolder RestaurantLastCheckidViewHolder;
    private double lon, lat;



    public ItemLastCheckedInAdapter(Context context, Activity activityMain,
                                    ArrayList<ModelRestaurant> modelRestaurantArrayList) {
        this.context = context;
        this.activityMain = activityMain;
        this.modelRestaurantArrayList = modelRestaurantArrayList;
    }

    // The given size is ignored; the image size always comes from the dimension resources.
    public void setWidthHeight (int w, int h) {
        width = (int) context.getResources().getDimension(R.dimen.adapter_restaurant_image_size_width);
        height = (int) context.getResources().getDimension(R.dimen.adapter_restaurant_image_size_height);
    }

    public void setLatitudeLontitude (double latitude, double lontitude) {
        lat = latitude;
        lon = lontitude;
    }

    /**
     * Called with the adapter position when a touch on the direction icon ends with an action-up.
     */
    public abstract void onGetDirection (int pos);

    @Override
    public int getItemViewType(int position) {
        // A null entry reports the header type and any other entry reports the item type; for
        // example, the list [restaurant, null] gives types 1 and 0.
        return (modelRestaurantArrayList.get(position) != null) ? VIEW_ITEM: VIEW_HEADER;
    }

    @Override
    public int getItemCount() {
        return modelRestaurantArrayList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_item_restaurant_last_checked_in,
                parent, false);
        RecyclerView.ViewHolder viewHolder = new RestaurantLastCheckidViewHolder(view, context);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only ever creates
        // RestaurantLastCheckidViewHolder instances.
        RestaurantLastCheckidViewHolder = (RestaurantLastCheckidViewHolder) holder;
        bindingRestaurantItemViewHolder(RestaurantLastCheckidViewHolder, position);
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        if ( holder instanceof RestaurantLastCheckidViewHolder) {
            RestaurantLastCheckidViewHolder restaurantHolder = (RestaurantLastCheckidViewHolder) holder;
        }
    }

    private void bindingRestaurantItemViewHolder(final RestaurantLastCheckidViewHolder holder, int currentPosition) {
        GlideHelper.downloadResizeWithCacheResult(context, modelRestaurantArrayList.get(currentPosition).getRestaurantImageM(),
                holder.imageViewRestaurnat, width, height, null);



        holder.textViewRestaurantName.setText(modelRestaurantArrayList.get(currentPosition).getRestaurantNameActive());
        holder.textViewReviewQuantity.setText(modelRestaurantArrayList.get(currentPosition).getTotalReview() + " reviews  ");
        holder.textViewDishQuantity.setText(modelRestaurantArrayList.get(currentPosition).getMenuChampion() + " hot dishes ");
        // The distance goes through Double.valueOf and is formatted to two decimals in the default
        // locale, so 3.456 shows as "3.46 Km ".
        holder.textViewDistance.setText(String.format("%.2f", Double.valueOf(modelRestaurantArrayList.get(currentPosition).getDistance())) + " Km ");
        holder.textViewTotalDish.setText(modelRestaurantArrayList.get(currentPosition).getTotalImages()  + " ");
        holder.textViewLikeRestaurantQuantity.setText(modelRestaurantArrayList.get(currentPosition).getTotalReview() + " ");

        holder.imageViewSeeDetail.setOnClickListener (new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });


        // Both branches set the visibility of both layouts because holders are recycled, and a
        // reused card would otherwise keep the previous row's layout.
        if ( isChampionReview (currentPosition)) {
            holder.relativeLayoutItem.setVisibility(View.GONE);
            holder.relativeLayoutItemChampion.setVisibility(View.VISIBLE);
        }
        else {
            holder.relativeLayoutItemChampion.setVisibility(View.GONE);
            holder.relativeLayoutItem.setVisibility(View.VISIBLE);

        }
        // Listeners are attached again on every bind so that they capture the row's current
        // position.
        setOnTouchListener(holder, currentPosition);



    }

    // Privilege "1" marks a champion restaurant.
    public boolean isChampionReview (int pos) {
        // The privilege must be non-null, because equals is called on it directly.
        return  modelRestaurantArrayList.get(pos).getPrivilege().equals("1");
    }

    public void setOnTouchListener (RestaurantLastCheckidViewHolder holder, final int pos) {
        // One listener instance serves both the image and the direction icon, so the callback
        // tells them apart by view id.
        OnTouchImageListener onTouchImageListener = new OnTouchImageListener(activityMain);
        onTouchImageListener.setOnTouchCallback(new OnTouchImageListener.TouchCallBack() {
            @Override
            public void onTouchActionUp(View view) {
                switch (view.getId()) {
                    case R.id.imageViewRestaurnat :
                        startActivityDetailRestaurant(modelRestaurantArrayList.get(pos).getrID());

                        break;
                    case R.id.imageViewIconDirection :
                        onGetDirection(pos);
                        break;
                }
            }
        });



        holder.imageViewRestaurnat.setOnTouchListener(onTouchImageListener);
        // The direction icon is looked up by id through itemView instead of through a holder
        // field.
        holder.itemView.findViewById(R.id.imageViewIconDirection).setOnTouchListener(onTouchImageListener);

        // A tap on the card opens the same detail screen that a touch on the image opens.
        holder.cardview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityDetailRestaurant(modelRestaurantArrayList.get(pos)
                        .getrID());
            }
        });
    }

    public abstract void startActivityDetailRestaurant(String ResturantId);

    /**
     * Uses GONE rather than INVISIBLE, so the hidden bar also gives up its layout space.
     */
    public void disableProgressBar(ProgressBar progressBarCircle) {
        progressBarCircle.setVisibility(View.GONE);
    }



}
