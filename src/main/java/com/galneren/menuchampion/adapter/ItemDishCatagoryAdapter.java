/*
 * Shows a list of dish categories, one row per ModelSelectDish, with each row displaying the
 * entry's active dish name. Subclasses supply getDishName, which a row tap calls with that entry's
 * DNID and name. This adapter only reads the list and passes the choice on.
 */
package com.galneren.menuchampion.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galneren.menuchampion.R;
import com.galneren.menuchampion.adapter.viewholder.DishCatagoryViewHolder;
import com.galneren.menuchampion.model.ModelSelectDish;

import java.util.ArrayList;

public abstract class ItemDishCatagoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private int VIEW_ITEM = 1, VIEW_HEADER = 0;
    private ArrayList<ModelSelectDish> modelSelectDishs;
    /**
     * Shared across all rows, so it only holds the holder from the most recent bind, because each
     * bind overwrites it.
     */
    private DishCatagoryViewHolder dishCatagoryViewHolder;

    public ItemDishCatagoryAdapter(Context context, ArrayList<ModelSelectDish> modelSelectDishs) {
        this.modelSelectDishs = modelSelectDishs;
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        // Null entries get type 0 and others get type 1, though onCreateViewHolder inflates the
        // same layout for either.
        return modelSelectDishs.get(position) != null ? VIEW_ITEM : VIEW_HEADER;
    }

    @Override
    public int getItemCount() {
        return modelSelectDishs.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_select_dish_catagory, parent, false);
        RecyclerView.ViewHolder viewHolder = new DishCatagoryViewHolder(view, context);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        dishCatagoryViewHolder = (DishCatagoryViewHolder) holder;
        dishCatagoryViewHolder.textViewMenuName.setText(modelSelectDishs.get(position).getDishNameActive());
        // The listener looks the entry up again at click time, using the position captured during
        // this bind.
        dishCatagoryViewHolder.relativeLayoutSearchDish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getDishName(modelSelectDishs.get(position).getDNID(),modelSelectDishs.get(position).getDishNameActive());
            }
        });
    }

    abstract public void getDishName(String dnid,String name);
}
