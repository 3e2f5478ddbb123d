/*
 * Binds nearby restaurants into a RecyclerView in which null entries become a banner slideshow
 * header and other entries become restaurant cards. onBindViewHolder dispatches on the holder's
 * class: cards get text, an image and touch or click handlers that call the subclass's
 * startActivityDetailRestaurant with the restaurant id. The header builds its slides from
 * array_ModelBannersRestaurant through a lazily created BannerRestaurantSlider. A page listener
 * keeps bannerPosition in step with the slideshow so that a click posts EventBannerClicked with
 * that index on the event bus. onStopSlider stops auto-cycling and forgets the header holder; the
 * next header bind rebuilds the slides.
 */
package com.galneren.menuchampion.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.daimajia.slider.library.Tricks.ViewPagerEx;
import com.galneren.menuchampion.R;
import com.galneren.menuchampion.activity.MainActivity;
import com.galneren.menuchampion.adapter.listerner.OnTouchImageListener;
import com.galneren.menuchampion.adapter.viewholder.BannerRestaurantItemViewHolder;
import com.galneren.menuchampion.adapter.viewholder.RestaurantNearByViewHolder;
import com.galneren.menuchampion.eventbus.EventBannerClicked;
import com.galneren.menuchampion.eventbus.EventBusHelper;
import com.galneren.menuchampion.helper.GlideHelper;
import com.galneren.menuchampion.model.ModelBanner;
import com.galneren.menuchampion.model.ModelRestaurant;
import com.galneren.menuchampion.view.BannerRestaurantSlider;

import java.util.ArrayList;
import java.util.HashMap;

public abstract class ItemRestaurantNearByAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private int VIEW_ITEM = 1;
    private int VIEW_HEADER = 0;
    private int width = 0, height = 0;
    private int lastPosition = -1;
    /**
     * Most recently bound card holder; each card bind overwrites it.
     */
    private RestaurantNearByViewHolder RestaurantNearByViewHolder;
    private MainActivity activityMain;
    private ArrayList<ModelRestaurant> modelRestaurantArrayList;
    /**
     * Image map built from the banners on each header bind and emptied at the end of that bind.
     */
    private HashMap<String, String> map_banner_Restaurant;
    /**
     * Index of the banner page selected last, starting at 0; the header click reports it.
     */
    private int bannerPosition;
    private Context context;
    private ArrayList<ModelBanner> array_ModelBannersRestaurant;
    private BannerRestaurantSlider bannerRestaurantSlider;
    private BannerRestaurantItemViewHolder bannerRestaurantItemViewHolder;
    /**
     * A single listener instance lets each header bind remove it before adding it, so the slider
     * never holds it twice.
     */
    private final ViewPagerEx.OnPageChangeListener bannerPageChangeListener = new ViewPagerEx.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            bannerPosition = position;
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    public ItemRestaurantNearByAdapter(Context ctx, MainActivity mainActivity, ArrayList<ModelRestaurant> modelRestaurants, ArrayList<ModelBanner> array_ModelBannersRestaurant) {
        this.context = ctx;
        activityMain = mainActivity;
        modelRestaurantArrayList = modelRestaurants;
        this.array_ModelBannersRestaurant = array_ModelBannersRestaurant;
    }

    /**
     * Both sizes come from dimension resources, so the screen arguments do not change the result;
     * they set the image size used when loading card images.
     */
    public void setWidthHeight(int screenWidth, int screenHeight) {
        width = (int) (context.getResources().getDimension(R.dimen.adapter_restaurant_image_size_width));
        height = (int) (context.getResources().getDimension(R.dimen.adapter_restaurant_image_size_height));
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry yields VIEW_HEADER (0), which shows the banner; any other entry yields
        // VIEW_ITEM (1).
        return modelRestaurantArrayList.get(position) != null ? VIEW_ITEM : VIEW_HEADER;

    }

    @Override
    public int getItemCount() {
        return modelRestaurantArrayList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // The view type picks both the layout and the holder class, which onBindViewHolder checks
        // later.
        if (viewType == VIEW_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_item_restaurant_near_by, parent, false);
            viewHolder = new RestaurantNearByViewHolder(view, context);
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_header_fragment_restaurant, parent, false);
            viewHolder = new BannerRestaurantItemViewHolder(v, context);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Dispatch is by holder class, so a holder made for the header is never bound as a card.
        if (holder instanceof RestaurantNearByViewHolder) {
            RestaurantNearByViewHolder = (RestaurantNearByViewHolder) holder;
            bindingRestaurantItemViewHolder(RestaurantNearByViewHolder, position);
        } else {
            bannerRestaurantItemViewHolder = (BannerRestaurantItemViewHolder) holder;
            bindingBannerRestaurantItemViewHolder(bannerRestaurantItemViewHolder, position);
        }
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        if (holder instanceof RestaurantNearByViewHolder) {
            RestaurantNearByViewHolder tmpRankingViewHolder = (RestaurantNearByViewHolder) holder;
        }
    }

    //======================================================bindingRestaurantItemViewHolder===============================================================================

    private void bindingRestaurantItemViewHolder(RestaurantNearByViewHolder RestaurantNearByViewHolder, final int currentPosition) {
        // The image is resized to the width and height from setWidthHeight, which are still 0 if
        // it was not called.
        GlideHelper.downloadResizeWithCacheSoruce(context, modelRestaurantArrayList.get(currentPosition).getRestaurantImageM(), RestaurantNearByViewHolder.imageViewRestaurnat, width, height, null);
        RestaurantNearByViewHolder.textViewRestaurantName.setText(modelRestaurantArrayList.get(currentPosition).getRestaurantNameActive());
        RestaurantNearByViewHolder.textViewReviewQuantity.setText(modelRestaurantArrayList.get(currentPosition).getTotalReview() + " reviews  ");
        RestaurantNearByViewHolder.textViewDishQuantity.setText(modelRestaurantArrayList.get(currentPosition).getMenuChampion() + " hot dishes ");
        // The distance string is parsed and printed with two decimals in the default locale, e.g.
        // "1.2345" becomes "1.23" followed by the resource text; a string that is not a number
        // throws NumberFormatException.
        RestaurantNearByViewHolder.textViewDistance.setText(String.format("%.2f", Double.valueOf(modelRestaurantArrayList.get(currentPosition).getDistance())) + " " + context.getResources().getString(R.string.km_from_here));
        RestaurantNearByViewHolder.textViewTotalDish.setText(modelRestaurantArrayList.get(currentPosition).getTotalImages() + " ");
        RestaurantNearByViewHolder.textViewLikeRestaurantQuantity.setText(modelRestaurantArrayList.get(currentPosition).getTotalReview() + " ");
        RestaurantNearByViewHolder.linearLayoutViewDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        // Champion restaurants show the champion layout and hide the standard one, and the reverse
        // holds for the rest; both branches set both visibilities because recycled holders keep
        // old values.
        if (isChampionReview(currentPosition)) {
            RestaurantNearByViewHolder.relativeLayoutItem.setVisibility(View.GONE);
            RestaurantNearByViewHolder.relativeLayoutItemChampion.setVisibility(View.VISIBLE);
        } else {
            RestaurantNearByViewHolder.relativeLayoutItemChampion.setVisibility(View.GONE);
            RestaurantNearByViewHolder.relativeLayoutItem.setVisibility(View.VISIBLE);
        }
        setOnTouchListener(RestaurantNearByViewHolder, currentPosition);
    }


    public boolean isChampionReview(int pos) {
        // Only a privilege equal to "1" counts as champion; a null privilege throws
        // NullPointerException.
        return modelRestaurantArrayList.get(pos).getPrivilege().equals("1");
    }

    public void setOnTouchListener(RestaurantNearByViewHolder RestaurantNearByViewHolder, final int pos) {
        // A new listener is made on each bind, so it captures the current position; its callback
        // acts only on the restaurant image id.
        OnTouchImageListener onTouchImageListener = new OnTouchImageListener(activityMain);
        onTouchImageListener.setOnTouchCallback(new OnTouchImageListener.TouchCallBack() {
            @Override
            public void onTouchActionUp(View view) {
                switch (view.getId()) {
                    case R.id.imageViewRestaurnat: {
                        startActivityDetailRestaurant(modelRestaurantArrayList.get(pos).getrID());
                        break;
                    }
                }
            }
        });
        RestaurantNearByViewHolder.imageViewRestaurnat.setOnTouchListener(onTouchImageListener);
        // Clicking the card opens the same restaurant detail as touching the image.
        RestaurantNearByViewHolder.cardview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivityDetailRestaurant(modelRestaurantArrayList.get(pos).getrID());
            }
        });
    }

    //================================================================================================================

    private void bindingBannerRestaurantItemViewHolder(BannerRestaurantItemViewHolder bannerRestaurantItemViewHolder, int currentPosition) {
        // The slider helper is created on the first header bind and reused on later ones.
        if (bannerRestaurantSlider == null) {
            bannerRestaurantSlider = new BannerRestaurantSlider(context);
        }
        // Old slides are cleared first so a rebind does not add the banners a second time.
        bannerRestaurantItemViewHolder.banner_restaurant_slider.removeAllSliders();
        map_banner_Restaurant = bannerRestaurantSlider.addHashMapBannerRestaurant(array_ModelBannersRestaurant);
        bannerRestaurantSlider.seteupBanner(bannerRestaurantItemViewHolder.banner_restaurant_slider, bannerRestaurantItemViewHolder.banner_restaurant_indicator);
        bannerRestaurantSlider.setupSlideView(bannerRestaurantItemViewHolder.banner_restaurant_slider, map_banner_Restaurant);
        bannerRestaurantItemViewHolder.banner_restaurant_slider.removeOnPageChangeListener(bannerPageChangeListener);
        bannerRestaurantItemViewHolder.banner_restaurant_slider.addOnPageChangeListener(bannerPageChangeListener);
        disableProgressBar(bannerRestaurantItemViewHolder.progress_banner_Restaurant);
        bannerRestaurantItemViewHolder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The index reported is the page selected when the click happens, not the one at
                // bind time.
                EventBusHelper.getInstance().post(new EventBannerClicked(bannerPosition));
            }
        });
        // The map is emptied once the slides are set up; the next header bind builds it again.
        map_banner_Restaurant.clear();
    }

    /**
     * Does nothing when no header has been bound; clearing the holder makes repeated calls do
     * nothing until the next header bind.
     */
    public void onStopSlider() {
        if (bannerRestaurantItemViewHolder != null && bannerRestaurantItemViewHolder.banner_restaurant_slider != null) {
            bannerRestaurantItemViewHolder.banner_restaurant_slider.stopAutoCycle();
            bannerRestaurantItemViewHolder.banner_restaurant_slider.removeAllSliders();
            bannerRestaurantItemViewHolder = null;
        }
    }

    /**
     * Called once the banner slides are set up, so the header's progress indicator is hidden from
     * then on.
     */
    public void disableProgressBar(ProgressBar progressBar) {
        progressBar.setVisibility(View.GONE);
    }
    //===========================abstract==================================

    public abstract void startActivityDetailRestaurant(String rID);

    public abstract void startActivityDishDetailLollipop(String did, RestaurantNearByViewHolder holder);

    public abstract void onGetDirection(int position);
}
