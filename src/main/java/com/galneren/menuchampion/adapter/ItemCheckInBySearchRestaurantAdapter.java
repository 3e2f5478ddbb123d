/*
 * Lists restaurants found by a search so the user can check in, and renders each null entry as an
 * add-new-restaurant row. getItemViewType picks the row kind from whether the entry is null,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills it. Choices go to
 * the subclass through the abstract callbacks. A tapped restaurant goes to onSearchSelected, and
 * the add button passes the name given to setKeySearch to onAddNewRestaurantBySearchNotFound.
 */
package com.galneren.menuchampion.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galneren.menuchampion.R;
import com.galneren.menuchampion.adapter.viewholder.AddNewRestaurantViewHolder;
import com.galneren.menuchampion.adapter.viewholder.CheckInRestaurantViewHolder;
import com.galneren.menuchampion.model.ModelSlideSearchRestaurant;

import java.util.ArrayList;

public abstract class ItemCheckInBySearchRestaurantAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * Holds whichever restaurant holder was bound last and is overwritten on each bind.
     */
    private CheckInRestaurantViewHolder searchRestaurantViewHolder;

    private int VIEW_ITEM = 1;
    private int VIEW_HEADER = 0;
    private ArrayList<ModelSlideSearchRestaurant> modelSearchRestaurantArrayList;

    private Context context;

    private String keySearch,restName;
    public ItemCheckInBySearchRestaurantAdapter(Context context, ArrayList<ModelSlideSearchRestaurant> modelSearchRestaurantArrayList)
    {
        this.modelSearchRestaurantArrayList  = modelSearchRestaurantArrayList;
        this.context = context;
    }

    /**
     * Call this before the add-new row is bound, or that row shows null text and taps pass null.
     * keySearch is read at bind time, so a later change appears only after rebinding. restName is
     * read when the button is tapped.
     */
    public void setKeySearch(String keySearch,String restName)
    {
        this.keySearch = keySearch;
        this.restName = restName;
    }

    @Override
    public int getItemViewType(int position) {
        // For example, a list [A, B, null] yields two restaurant rows followed by one add-new row.
        return (modelSearchRestaurantArrayList.get(position) != null ? VIEW_ITEM : VIEW_HEADER);
    }

    @Override
    public int getItemCount() {
        return modelSearchRestaurantArrayList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder ;
        if(viewType == VIEW_ITEM){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_item_check_in_restaurant, parent, false);
            viewHolder = new CheckInRestaurantViewHolder(view,context);
        }else{
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_footer_dialog_add_new_rest_by_search, parent, false);
            viewHolder = new AddNewRestaurantViewHolder(view,context);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof CheckInRestaurantViewHolder) {
            searchRestaurantViewHolder = (CheckInRestaurantViewHolder) holder;
            searchRestaurantViewHolder.root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is fixed when the row is bound, and the entry at that index is
                    // looked up when the row is tapped.
                    onSearchSelected(modelSearchRestaurantArrayList.get(position));
                }
            });
            searchRestaurantViewHolder.textViewRestaurantName.setText(modelSearchRestaurantArrayList.get(position).getRestaurantNameActive());
        } else {
            AddNewRestaurantViewHolder addNewRestaurantViewHolder = (AddNewRestaurantViewHolder) holder;
            // The add-new row shows the search text, and its button reports the restaurant name
            // held at tap time.
            addNewRestaurantViewHolder.textViewNotfoundRestaurant.setText(keySearch);
            addNewRestaurantViewHolder.buttonAddNewRestaurant.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onAddNewRestaurantBySearchNotFound(restName);
                }
            });
        }
    }

    public abstract void startActivityRestaurant(String restName);
    public abstract void onSearchSelected(ModelSlideSearchRestaurant modelSlideSearchRestaurant);
    public abstract void onAddNewRestaurantBySearchNotFound(String restName);
}
