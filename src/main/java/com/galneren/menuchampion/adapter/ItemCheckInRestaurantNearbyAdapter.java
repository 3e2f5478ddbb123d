/*
 * Shows nearby restaurants as check-in rows, one per ModelSearch entry, and reports a tapped row
 * to the subclass through onSearchSelected. Every view type inflates the same check-in layout and
 * holder. Binding sets the restaurant's active name and attaches a click listener to the row root.
 */
package com.galneren.menuchampion.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galneren.menuchampion.R;
import com.galneren.menuchampion.adapter.viewholder.CheckInRestaurantViewHolder;
import com.galneren.menuchampion.model.ModelSearch;

import java.util.ArrayList;

public abstract class ItemCheckInRestaurantNearbyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private int VIEW_ITEM = 1;
    private int VIEW_HEADER = 0;
    private ArrayList<ModelSearch> modelSearchRestaurantArrayList;

    private Context context;

    public ItemCheckInRestaurantNearbyAdapter(Context context, ArrayList<ModelSearch> modelSearchRestaurantArrayList)
    {
        this.modelSearchRestaurantArrayList  = modelSearchRestaurantArrayList;
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        // Null entries are reported as VIEW_HEADER, but onCreateViewHolder ignores the type.
        // Binding calls getRestaurantNameActive on each entry, so every entry has to be non-null.
        return (modelSearchRestaurantArrayList.get(position) != null ? VIEW_ITEM : VIEW_HEADER);
    }

    @Override
    public int getItemCount() {
        // The constructor's list is kept by reference, so changes made to it show once the caller
        // notifies the adapter.
        return modelSearchRestaurantArrayList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_item_check_in_restaurant, parent, false);
        viewHolder = new CheckInRestaurantViewHolder(view,context);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        CheckInRestaurantViewHolder searchRestaurantViewHolder = (CheckInRestaurantViewHolder) holder;
        searchRestaurantViewHolder.textViewRestaurantName.setText(modelSearchRestaurantArrayList.get(position).getRestaurantNameActive());
        searchRestaurantViewHolder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is fixed at bind time, and the entry at that index is read when the
                // row is tapped.
                onSearchSelected(modelSearchRestaurantArrayList.get(position));
            }
        });

    }

    public abstract void startActivityRestaurant(String restName);
    public abstract void onSearchSelected(ModelSearch modelSearch);
}
