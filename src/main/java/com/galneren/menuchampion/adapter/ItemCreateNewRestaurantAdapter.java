/*
 * Lists nearby places on a create-restaurant screen, with a check-in button for each place. Null
 * entries become a not-found row that offers to create a place at the current location. setItem
 * must supply the list before the RecyclerView asks for its size. Taps go to the subclass: the
 * check-in button calls onCheckedIn with the entry, and a row tap calls onAnimatedToRestaurant
 * with its latitude, longitude and name. Tapping the not-found row calls
 * onCreatedNewPlaceByCurrentLocation.
 */
package com.galneren.menuchampion.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galneren.menuchampion.R;
import com.galneren.menuchampion.adapter.viewholder.CreateNewRestaurantViewHolder;
import com.galneren.menuchampion.adapter.viewholder.ItemNotFoundRestaurantViewHolder;
import com.galneren.menuchampion.model.ModelSearch;

import java.util.ArrayList;

public abstract class ItemCreateNewRestaurantAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The last bound place holder, replaced on each bind.
     */
    private CreateNewRestaurantViewHolder createNewRestaurantViewHolder;

    private int VIEW_ITEM = 1;
    private int VIEW_HEADER = 0;
    private ArrayList<ModelSearch> modelSearchDishArrayList;
    /**
     * A scratch value shared by all binds that holds only the distance of the row bound most
     * recently.
     */
    private String distance = "";
    private Context context;
    public ItemCreateNewRestaurantAdapter(Context context)
    {
        this.context = context;
    }

    public void setItem( ArrayList<ModelSearch> modelSearchDishArrayList){
        this.modelSearchDishArrayList= modelSearchDishArrayList;
    }

    @Override
    public int getItemViewType(int position) {
        // For example, [A, null] shows one place row and then the not-found row.
        return (modelSearchDishArrayList.get(position) != null ? VIEW_ITEM : VIEW_HEADER);
    }

    @Override
    public int getItemCount() {
        return modelSearchDishArrayList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        if(viewType == VIEW_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_create_restaurant_nearby, parent, false);
            viewHolder = new CreateNewRestaurantViewHolder(view,context);
        }else
        {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_not_found_restaurant, parent, false);
            viewHolder = new ItemNotFoundRestaurantViewHolder(view,context);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if(holder instanceof CreateNewRestaurantViewHolder) {

            createNewRestaurantViewHolder = (CreateNewRestaurantViewHolder)holder;


            createNewRestaurantViewHolder.textViewRestaurantName.setText(modelSearchDishArrayList.get(position).getRestaurantNameActive());
            distance = modelSearchDishArrayList.get(position).getDistance();
            // Commas are removed, so a distance of "1,250.3" shows as "distance 1250.3 km". A null
            // distance would throw here.
            if (distance.contains(",")) {
                distance = distance.replace(",", "");
            }
            createNewRestaurantViewHolder.textViewRestaurantDetail.setText("distance " + distance + " km");

            createNewRestaurantViewHolder.buttonCheckIn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is captured at bind time, and the entry at that index is read
                    // when the button is tapped.
                    onCheckedIn(modelSearchDishArrayList.get(position));
                }
            });

            createNewRestaurantViewHolder.root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Coordinates and name are read from the list at tap time, not copied when the
                    // row is bound.
                    onAnimatedToRestaurant(modelSearchDishArrayList.get(position).getLatitude(),modelSearchDishArrayList.get(position).getLongitude(),modelSearchDishArrayList.get(position).getRestaurantNameActive());
                }
            });
        }else
        {
            ItemNotFoundRestaurantViewHolder itemNotFoundRestaurantViewHolder = (ItemNotFoundRestaurantViewHolder)holder;
            // The not-found row carries no data, so its tap reports only the request to create a
            // place at the current location.
            itemNotFoundRestaurantViewHolder.root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onCreatedNewPlaceByCurrentLocation();
                }
            });
        }
    }

    public abstract void onCheckedIn(ModelSearch modelSearch);
    public abstract void onCreatedNewPlaceByCurrentLocation();
    public abstract void onAnimatedToRestaurant(double latitude,double longitude,String name);
}
