/*
 * Pages through a list of gallery photos in a view-based pager. For each position it inflates one
 * item layout, loads the photo from its path through GlideHelper while a progress bar shows, and
 * reports taps to a listener with the position and the whole list. The list passed in is held by
 * reference, and its size is the page count. The listener must be set through setListener before
 * any page is tapped.
 */
package com.galneren.menuchampion.adapter.pager;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.galneren.menuchampion.R;
import com.galneren.menuchampion.activity.RestaurantDetailActivity;
import com.galneren.menuchampion.helper.GlideHelper;
import com.galneren.menuchampion.model.ModelPhotoGalleryPager;

import java.util.ArrayList;

public class GalleryRestaurantPagerAdapter extends PagerAdapter {


    private Context context;
    private LayoutInflater mLayoutInflater;
    private ArrayList<ModelPhotoGalleryPager> modelGalleryPagers;
    private RestaurantDetailActivity restaurantDetailActivity;

    private ItemClickedListener itemClickedListener;

    public void setListener(final ItemClickedListener itemClickedListener) {
        this.itemClickedListener = itemClickedListener;
    }

    public GalleryRestaurantPagerAdapter(Context context, ArrayList<ModelPhotoGalleryPager> modelGalleryPagers) {
        this.context = context;
        // The context is cast to RestaurantDetailActivity, so the adapter can only be built from
        // that activity. The layout inflater is then fetched from it.
        restaurantDetailActivity = (RestaurantDetailActivity) context;
        this.modelGalleryPagers = modelGalleryPagers;
        if (restaurantDetailActivity != null) {
            mLayoutInflater = (LayoutInflater) restaurantDetailActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
    }

    @Override
    public int getCount() {
        return modelGalleryPagers.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // The view is inflated without attaching it, then added to the container below and
        // returned as the page key. isViewFromObject compares that key with the view by identity.
        View itemView = mLayoutInflater.inflate(R.layout.adapter_item_pager_gallery, container, false);

        final ImageView imageViewDishGallery = (ImageView) itemView.findViewById(R.id.imageViewDishGallery);
        ProgressBar progressGallery = (ProgressBar) itemView.findViewById(R.id.progressGallery);
        GlideHelper.downloadWithCacheSoruce(context, modelGalleryPagers.get(position).getPath()
                , imageViewDishGallery, progressGallery);
        // The handler captures the position of its own page, so a tap on the third page reports 2
        // along with the full list.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (modelGalleryPagers != null && modelGalleryPagers.size() > 0) {
                    itemClickedListener.onClicked(position, modelGalleryPagers);
                }
            }
        });

        container.addView(itemView);

        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The page object is cast to LinearLayout before removal, so the root of
        // adapter_item_pager_gallery is expected to be one.
        container.removeView((LinearLayout) object);
    }

    public interface ItemClickedListener {
        void onClicked(int position, ArrayList<ModelPhotoGalleryPager> modelGalleryPagers);
    }
}
