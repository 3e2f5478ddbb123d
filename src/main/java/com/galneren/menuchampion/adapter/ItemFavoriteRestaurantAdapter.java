/*
 * Lists favourite restaurants by name and reports a tapped row's restaurant id to the subclass
 * through onItemClickedRestaurant. onBindViewHolder casts each holder to
 * FavoriteRestaurantViewHolder and passes it, with its position, to
 * bindingFavoriteRestaurantViewHolder, which sets the name and the click listener. The list
 * reference is final, but whoever passed the list in can still change its contents.
 */
package com.galneren.menuchampion.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galneren.menuchampion.R;
import com.galneren.menuchampion.adapter.viewholder.FavoriteRestaurantViewHolder;
import com.galneren.menuchampion.model.ModelFavorite;

import java.util.ArrayList;

public abstract class ItemFavoriteRestaurantAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final ArrayList<ModelFavorite> modelFavoriteArrayList;
    private int VIEW_ITEM = 1, VIEW_HEADER = 0;
    private Context context;

    public ItemFavoriteRestaurantAdapter(Context context, ArrayList<ModelFavorite> modelFavoriteArrayList) {
        this.context = context;
        this.modelFavoriteArrayList = modelFavoriteArrayList;
    }

    @Override
    public int getItemViewType(int position) {
        // Null entries give type 0 and others give type 1; every type gets the same inflated row.
        return modelFavoriteArrayList.get(position) != null ? VIEW_ITEM : VIEW_HEADER;
    }

    @Override
    public int getItemCount() {
        return modelFavoriteArrayList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_item_favorite_restaurant, parent, false);
        RecyclerView.ViewHolder viewHolder = new FavoriteRestaurantViewHolder(view, context);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindingFavoriteRestaurantViewHolder((FavoriteRestaurantViewHolder) holder, position);
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        // The cast is the only step here; detaching changes no state in the holder or the adapter.
        FavoriteRestaurantViewHolder favoriteRestaurantHolder = (FavoriteRestaurantViewHolder) holder;
    }

    private void bindingFavoriteRestaurantViewHolder(FavoriteRestaurantViewHolder favoriteRestaurantViewHolder, final int position) {

        favoriteRestaurantViewHolder.textViewRestaurantName.setText(modelFavoriteArrayList.get(position).getName());

        favoriteRestaurantViewHolder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is read from the list through getrID at click time, using the position
                // captured at bind.
                onItemClickedRestaurant(modelFavoriteArrayList.get(position).getrID());
            }
        });

    }

    abstract public void onItemClickedRestaurant(String rID);
}
