/*
 * Renders video entries as rows, each with a topic title and a thumbnail, and hands a tapped row's
 * video id to the subclass through onYoutubeChannel. onBindViewHolder casts each holder to
 * EatOnAirViewHolder and delegates to bindingEatOnAirViewHolder, which fills the views from the
 * list entry at that position. The constructor stores the caller's list itself, so changes the
 * caller makes to it appear on the next bind.
 */
package com.galneren.menuchampion.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galneren.menuchampion.R;
import com.galneren.menuchampion.adapter.viewholder.EatOnAirViewHolder;
import com.galneren.menuchampion.helper.GlideHelper;
import com.galneren.menuchampion.helper.TextViewHelper;
import com.galneren.menuchampion.model.ModelEatOnAir;

import java.util.ArrayList;

public abstract class ItemEatOnAirAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final int VIEW_ITEM = 1;
    private final int VIEW_HEADER = 0;

    private ArrayList<ModelEatOnAir> mModelEatOnAirArrayList;
    private Context mContext;

    public ItemEatOnAirAdapter(Context context, ArrayList<ModelEatOnAir> mModelEatOnAirArrayList) {
        mContext = context;
        this.mModelEatOnAirArrayList = mModelEatOnAirArrayList;
    }

    @Override
    public int getItemViewType(int position) {
        // Null entries map to type 0 and others to 1; creation ignores the type and always
        // inflates the same row layout.
        return mModelEatOnAirArrayList.get(position) != null ? VIEW_ITEM : VIEW_HEADER;
    }

    @Override
    public int getItemCount() {
        return mModelEatOnAirArrayList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_item_eat_on_air, parent, false);
        RecyclerView.ViewHolder viewHolder = new EatOnAirViewHolder(view, mContext);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindingEatOnAirViewHolder((EatOnAirViewHolder) holder, position);
    }

    public void bindingEatOnAirViewHolder(EatOnAirViewHolder eatOnAirViewHolder, final int position) {
        TextViewHelper.setTextMessage(eatOnAirViewHolder.textViewTitleEatOnAir,
                mModelEatOnAirArrayList.get(position).getVideoTopic());
        // Loads the entry's getVideoImg_M value into the thumbnail through GlideHelper, using the
        // context given to the adapter rather than the parent's.
        GlideHelper.download(mContext,
                mModelEatOnAirArrayList.get(position).getVideoImg_M(),
                eatOnAirViewHolder.imageViewVideoThumbnail, null);

        eatOnAirViewHolder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the entry at click time, using the position captured when the row was
                // bound.
                onYoutubeChannel(mModelEatOnAirArrayList.get(position).getVideoViewID());
            }
        });

    }

    public abstract void onYoutubeChannel(String videoID);
}
