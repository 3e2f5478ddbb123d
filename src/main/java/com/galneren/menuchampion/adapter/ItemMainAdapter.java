/*
 * Shows a list of banners in a RecyclerView with one card per banner. Each bind loads the banner
 * image through GlideHelper and passes the card's progress bar along with it. A tap on the card
 * posts an EventBannerClicked that carries the row position on the shared EventBusHelper bus.
 * Subscribers can therefore react to the tap without holding a reference to this adapter.
 */
package com.galneren.menuchampion.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galneren.menuchampion.R;
import com.galneren.menuchampion.adapter.viewholder.MainBannerViewHolder;
import com.galneren.menuchampion.eventbus.EventBannerClicked;
import com.galneren.menuchampion.eventbus.EventBusHelper;
import com.galneren.menuchampion.helper.GlideHelper;
import com.galneren.menuchampion.model.ModelBanner;

import java.util.ArrayList;

public class ItemMainAdapter extends RecyclerView.Adapter {
    private final int TYPE_BANNER = 1;
    private Context mContext;
    private ArrayList<ModelBanner> mModelBannerArrayList;
    private MainBannerViewHolder mainBannerViewHolder;

    public ItemMainAdapter(Context context, ArrayList<ModelBanner> modelBanner ) {
        mContext = context;
        mModelBannerArrayList= modelBanner;
    }

    @Override
    public int getItemCount() {
        return mModelBannerArrayList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports the single banner type, so only one layout is ever inflated.
        return TYPE_BANNER;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_item_main_banner,
                parent, false);
        RecyclerView.ViewHolder viewHolder = new MainBannerViewHolder(view);
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MainBannerViewHolder) {
            bindingMainBannerViewHolder((MainBannerViewHolder)holder, position);
        }
    }

    public void bindingMainBannerViewHolder (MainBannerViewHolder mainBannerViewHolder, final int position) {
      GlideHelper.downloadWithCacheSoruce(mContext, mModelBannerArrayList.get(position).getBannerImageX(),
              mainBannerViewHolder.imageViewBanner, mainBannerViewHolder.progressBarBanner);

      mainBannerViewHolder.cardview.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
              // The posted position is the one captured as final when the row was last bound.
              EventBusHelper.getInstance().post(new EventBannerClicked(position));
          }
      });
    }


}
