/*
 * Turns a list of banner models into image slides on a SliderLayout. addHashMapBannerRestaurant
 * keys each banner's getBannerActive value by a prefix plus its list index. setupSlideView sorts
 * those keys back into list order and adds one Picasso-loaded slide per key, using the Context
 * given to the constructor. seteupBanner configures the transition, description animation, timing
 * and indicator on the same slider, independently of the slides.
 */
package com.galneren.menuchampion.view;

import android.content.Context;
import android.os.Bundle;

import com.daimajia.slider.library.Animations.DescriptionAnimation;
import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.DefaultSliderView;
import com.galneren.menuchampion.model.ModelBanner;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.SortedSet;
import java.util.TreeSet;

public class BannerRestaurantSlider {
    /**
     * Key prefix for the map entries and also the Bundle key under which each slide stores its
     * image value.
     */
    public  String BANNER_Restaurant = "banner_restaurant";
    public Context context;
    //Construtor
    public BannerRestaurantSlider (Context context) {
        this.context = context;
    }
    /**
     * For three banners the keys are banner_restaurant0, banner_restaurant1 and
     * banner_restaurant2. An empty list gives an empty map, so no slides are added later.
     */
    public HashMap<String,String> addHashMapBannerRestaurant (ArrayList<ModelBanner> array_ModelBannersRestaurant) {

        HashMap<String,String> map_banner = new HashMap<>();

        for (int x = 0; x < array_ModelBannersRestaurant.size(); x++) {
            map_banner.put(BANNER_Restaurant + x, array_ModelBannersRestaurant.get(x).getBannerActive());
        }

        return map_banner;
    }
    public void seteupBanner(SliderLayout banner_slider,PagerIndicator banner_restaurant_indicator) {
        banner_slider.setPresetTransformer(SliderLayout.Transformer.Stack);
        banner_slider.setCustomAnimation(new DescriptionAnimation());
        // SliderLayout takes this in milliseconds, so each slide stays for 15 seconds before the
        // slider moves on.
        banner_slider.setDuration(15000);
        banner_slider.setCustomIndicator(banner_restaurant_indicator);
    }

    public void setupSlideView (SliderLayout banner_slider,HashMap<String,String> map_banner) {
        // Shorter keys come first, then string order, so "banner_restaurant2" sorts before
        // "banner_restaurant10" and slides keep list order.
        SortedSet<String> keys = new TreeSet<>(new Comparator<String>() {
            @Override
            public int compare(String a, String b) {
                return a.length() != b.length() ? a.length() - b.length() : a.compareTo(b);
            }
        });
        keys.addAll(map_banner.keySet());
        for (String key : keys) {
            String value = map_banner.get(key);
            DefaultSliderView defaultSliderView = new DefaultSliderView (context);
            // The map value is handed to the slide as its image source; CenterCrop fills the slide
            // and crops the overflow.
            defaultSliderView.image(value).setScaleType(BaseSliderView.ScaleType.CenterCrop);
            // A Bundle must be attached here, because getBundle below is written to and would have
            // nothing to write into otherwise.
            defaultSliderView.bundle(new Bundle());
            defaultSliderView.setPicasso(Picasso.with(context));
            // Each slide carries its own image value under the prefix key, for code that later
            // reads the slide's bundle.
            defaultSliderView.getBundle().putString(BANNER_Restaurant,value);
            banner_slider.addSlider(defaultSliderView);

        }
    }
}
