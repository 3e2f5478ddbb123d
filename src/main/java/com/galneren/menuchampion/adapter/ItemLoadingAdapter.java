package com.galneren.menuchampion.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galneren.menuchampion.R;
import com.galneren.menuchampion.adapter.viewholder.LoadingViewHolder;

/**
 * Shows a single loading row while a list is being fetched, independent of any data list. The
 * screen swaps in its real adapter once the data is there.
 */
public class ItemLoadingAdapter extends RecyclerView.Adapter {
    private final int VIEW_TYPE_LOADING = 8;
    private Context mContext;

    public ItemLoadingAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getItemCount() {
        // Always exactly one row: the loading animation.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return VIEW_TYPE_LOADING;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_loading, parent, false);
        // The holder starts the frame animation as soon as it is built.
        RecyclerView.ViewHolder viewHolder = new LoadingViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Nothing to bind: the row has no data.
    }
}
