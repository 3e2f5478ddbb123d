/*
 * Shows one fixed row holding an internet-error layout, whose try-again button posts an
 * EventCheckInternet on the shared event bus. The adapter keeps no data: getItemCount is fixed at
 * 1 and every position reports view type 9. Whatever subscribes to that event decides what
 * retrying does.
 */
package com.galneren.menuchampion.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galneren.menuchampion.R;
import com.galneren.menuchampion.adapter.viewholder.ErrorInternetViewHolder;
import com.galneren.menuchampion.eventbus.EventBusHelper;
import com.galneren.menuchampion.eventbus.EventCheckInternet;

public class ItemErrorInternetAdapter extends RecyclerView.Adapter {
    /**
     * The only view type this adapter reports; onCreateViewHolder never checks it.
     */
    private final int VIEW_TYPE_ERROR_INTERNET = 9;
    private Context mContext;

    public ItemErrorInternetAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return VIEW_TYPE_ERROR_INTERNET;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_error_internet, parent, false);
        RecyclerView.ViewHolder viewHolder = new ErrorInternetViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only creates ErrorInternetViewHolder instances, so this check passes
        // for every holder this adapter made.
        if(holder instanceof ErrorInternetViewHolder) {
            bindingErrorInternetViewHolder(holder);
        }
    }

    public void bindingErrorInternetViewHolder(RecyclerView.ViewHolder holder) {
        ErrorInternetViewHolder errorInternetViewHolder = (ErrorInternetViewHolder) holder;

        errorInternetViewHolder.buttonTryAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new event object is posted on each tap, so repeated taps send repeated retry
                // requests.
                EventBusHelper.getInstance().post(new EventCheckInternet());
            }
        });


    }
}
