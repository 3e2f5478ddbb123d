package com.galneren.menuchampion.adapter.pager;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.galneren.menuchampion.helper.GlideHelper;
import com.galneren.menuchampion.model.ModelTheme;

import java.util.ArrayList;

/**
 * View-based pager that shows one theme frame (its large image) per page, over the dish photo.
 * Pages are plain ImageViews, not fragments.
 */
public class ThemePagerAdapter extends PagerAdapter {

    private Context context;
    private ArrayList<ModelTheme> modelThemeArrayList = new ArrayList<>();

    public ThemePagerAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the list reference rather than appending, like ItemThemeAdapter.addItem. Call it
     * before the adapter is set on the pager.
     */
    public void addItem(ArrayList<ModelTheme> modelThemeArrayList) {
        this.modelThemeArrayList = modelThemeArrayList;
    }

    @Override
    public int getCount() {
        return modelThemeArrayList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page is identified by its own image view, which instantiateItem returns.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageViewTheme = new ImageView(context);
        imageViewTheme.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageViewTheme.setScaleType(ImageView.ScaleType.FIT_XY);
        GlideHelper.downloadWithCacheSoruce(context, modelThemeArrayList.get(position).getlTheme(), imageViewTheme, null);

        // For view-based pages, PagerAdapter expects the view to be added to the container before
        // it is returned.
        container.addView(imageViewTheme);
        return imageViewTheme;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
