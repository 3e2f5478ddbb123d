package com.galneren.menuchampion.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galneren.menuchampion.R;
import com.galneren.menuchampion.activity.MainActivity;
import com.galneren.menuchampion.adapter.listerner.GetDirectionClickListener;
import com.galneren.menuchampion.adapter.listerner.OnTouchImageListener;
import com.galneren.menuchampion.adapter.listerner.YummyTapClickListener;
import com.galneren.menuchampion.adapter.viewholder.FeedDishItemGridViewHolder;
import com.galneren.menuchampion.adapter.viewholder.FeedDishItemListViewHolder;
import com.galneren.menuchampion.adapter.viewholder.ProgressViewHolder;
import com.galneren.menuchampion.fragment.NewFeedFragment;
import com.galneren.menuchampion.helper.ActivityHelper;
import com.galneren.menuchampion.helper.GlideHelper;
import com.galneren.menuchampion.helper.ToastHelper;
import com.galneren.menuchampion.model.ModelDish;
import com.galneren.menuchampion.singleton.SingletonTemplate;
import com.galneren.menuchampion.uti.EventDishYummy;
import com.galneren.menuchampion.uti.OnFinishFadeOut;
import com.galneren.menuchampion.view.imageview.AdjustableImageView;

import java.util.ArrayList;

/**
 * Abstract feed adapter that binds ModelDish rows as either list or grid cards, with a progress
 * footer for null entries. Subclasses supply navigation, login, report and yummy callbacks.
 */
public abstract class ItemNewsFeedAdpater extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View types. A non-null list entry maps to VIEW_ITEM (1) and a null entry maps to VIEW_HEADER
     * (0), which is inflated as the footer progress bar.
     */
    private int VIEW_ITEM = 1;
    private int VIEW_HEADER = 0;
    private Context context;
    private ArrayList<ModelDish> modelDishArrayList;
    private FeedDishItemGridViewHolder itemGridViewHolder;
    /**
     * Width and height stay 0 until setWidthHeight runs, and they are passed to Glide as the
     * resize target for dish images.
     */
    private int width = 0;
    private int height = 0;
    private boolean itemList = false;
    private int lastPosition = -1;
    private double currentLatitude = 0.0;
    private double currentLontitude = 0.0;
    /**
     * The outline icon shows when likeStatus is "0". The filled icon shows for any other status.
     */
    private int favortireOutlineResource = R.drawable.icon_like_outline;
    private int favortireResource = R.drawable.icon_like;
    private ModelDish currentItem;
    private FeedDishItemListViewHolder itemListViewHolder;
    private MainActivity activityMain;
    private NewFeedFragment newFeedFragment;
    private Toolbar toolbar;

    /**
     * Constructor for new feed adapter
     *
     * @param context           context of class that create new instant
     * @param modelDishArrayList is used to store dish data
     */
    public ItemNewsFeedAdpater(Context context, ArrayList<ModelDish> modelDishArrayList, MainActivity activitymain, NewFeedFragment newFeedFragment) {
        this.context = context;
        this.modelDishArrayList = modelDishArrayList;
        this.activityMain = activitymain;
        this.newFeedFragment = newFeedFragment;
    }

    public void addToolbar(Toolbar toolbar){
        this.toolbar = toolbar;
    }

    /**
     * set the current of current location of user
     *
     * @param latitude
     * @param longtitude
     */
    public void setCurrentLocation(double latitude, double longtitude) {
        this.currentLatitude = latitude;
        this.currentLontitude = longtitude;
    }

    /**
     * create the width and height data of image from dimension resources that is used to resize image with Glide
     *
     * @param width    not used
     * @param height   not used
     * @param recycler not used
     * @param flag     is flag to define that Gridlayoout or Listview will be used
     */
    public void setWidthHeight(int width, int height, RecyclerView recycler, boolean flag) {
        // This flag decides which layout onCreateViewHolder inflates, so call this method before
        // the first layout pass. Holders already created keep their own type, because
        // onBindViewHolder dispatches on the holder's class, not on this flag.
        itemList = flag;
        if (itemList) {
            // getDimension returns pixels as a float, and the cast truncates, so 120.75 becomes
            // 120.
            this.width = (int) context.getResources().getDimension(R.dimen.dish_list_size_width);
            this.height = (int) context.getResources().getDimension(R.dimen.dish_list_size_height);
        } else {
            this.width = (int) context.getResources().getDimension(R.dimen.dish_grid_imageview_size_width);
            this.height = (int) context.getResources().getDimension(R.dimen.dish_grid_imageview_size_height);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // A null slot in the list is how a loading footer is represented. Callers append null to
        // show the progress bar.
        return modelDishArrayList.get(position) != null ? VIEW_ITEM : VIEW_HEADER;
    }

    @Override
    public int getItemCount() {
        // A null list reports 0 items.
        return modelDishArrayList != null ? modelDishArrayList.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;
        // Any view type other than VIEW_ITEM falls through to the progress footer.
        if (viewType == VIEW_ITEM) {
            View v;
            if (itemList) {
                v = LayoutInflater
                        .from(parent.getContext())
                        .inflate(R.layout.adapter_item_dish_feed_list, parent, false);
                vh = new FeedDishItemListViewHolder(v, context);
            } else {
                v = LayoutInflater
                        .from(parent.getContext())
                        .inflate(R.layout.adapter_item_dish_feed_grid, parent, false);
                vh = new FeedDishItemGridViewHolder(v, context);
            }
        } else {
            View v = LayoutInflater
                    .from(parent.getContext())
                    .inflate(R.layout.layout_footer_progressbar, parent, false);
            vh = new ProgressViewHolder(v, context);
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Footer holders match neither branch and get no binding.
        if (holder instanceof FeedDishItemListViewHolder) {
            itemListViewHolder = (FeedDishItemListViewHolder) holder;
            bindingItemList(itemListViewHolder, position);
        } else if (holder instanceof FeedDishItemGridViewHolder) {
            itemGridViewHolder = (FeedDishItemGridViewHolder) holder;
            bindingItemGrid(itemGridViewHolder, position);
        }
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        if (holder instanceof FeedDishItemGridViewHolder) {
            FeedDishItemGridViewHolder vh2 = (FeedDishItemGridViewHolder) holder;
        } else if (holder instanceof FeedDishItemGridViewHolder) {
            FeedDishItemListViewHolder vh = (FeedDishItemListViewHolder) holder;
        }
    }

    private void bindingItemGrid(FeedDishItemGridViewHolder itemGridViewHolder, int position) {
        // Both images are loaded on every bind. The dish image is resized to the width and height
        // chosen in setWidthHeight.
        GlideHelper.downloadAvatar(context, modelDishArrayList.get(position).getChAvatar(), itemGridViewHolder.imageViewProfileThumbnail, null);
        GlideHelper.downloadResizeWithCacheSoruce(context, modelDishArrayList.get(position).getDishURL(), itemGridViewHolder.imageViewDishChampion, width, height, null);
        itemGridViewHolder.textViewProfileName.setText(modelDishArrayList.get(position).getChName());
        itemGridViewHolder.textViewRestaurantName.setText(modelDishArrayList.get(position).getRestauratName());
        itemGridViewHolder.textViewDishName.setText(modelDishArrayList.get(position).getDishNameActive());

        showIconChampionReview(itemGridViewHolder.imageViewIconReview, position);
        setDishGridClickListener(itemGridViewHolder, position);
        setOnTouchGridViewListener(itemGridViewHolder, position);

        itemGridViewHolder.textViewRestaurantName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityRestaurantDetail(modelDishArrayList.get(position).getrID(), itemListViewHolder);
            }
        });
        itemGridViewHolder.imageViewCheckedIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityRestaurantDetail(modelDishArrayList.get(position).getrID(), itemListViewHolder);
            }
        });
    }

    /**
     * set onTouchlistener of  itemgridview
     *
     * @param feedDishItemGridViewHolder
     * @param position
     */
    public void setOnTouchGridViewListener(final FeedDishItemGridViewHolder feedDishItemGridViewHolder, final int position) {
        // A single touch listener handles the profile thumbnail, and the callback dispatches on
        // the touched view's id.
        OnTouchImageListener onTouchImageListener = new OnTouchImageListener(activityMain);
        onTouchImageListener.setOnTouchCallback(new OnTouchImageListener.TouchCallBack() {
            @Override
            public void onTouchActionUp(View view) {
                switch (view.getId()) {
                    case R.id.imageViewProfileThumbnail:
                        startActivityProfileDetail(modelDishArrayList.get(position).getChID(), itemListViewHolder);
                        break;
                }
            }
        });
        feedDishItemGridViewHolder.imageViewProfileThumbnail.setOnTouchListener(onTouchImageListener);
    }

    /**
     * get the event of double tap and single tap to take user to the dish detail or dish yummy
     *
     * @param itemGridViewHolder current item holder
     * @param position           position of current item
     */
    public void setDishGridClickListener(final FeedDishItemGridViewHolder itemGridViewHolder, final int position) {
        // One listener distinguishes single from double taps. A single tap opens dish detail, and
        // a double tap toggles yummy.
        YummyTapClickListener yummyTapClickListener = new YummyTapClickListener() {
            @Override
            public void onSingleTapped() {
                startActivityDishDetail(position, itemListViewHolder);
            }

            @Override
            public void onDoubleTapped() {
                // When CHID is "0", checkLogin runs instead, and neither the like status nor the
                // count changes.
                if (SingletonTemplate.getInstance().getCHID().equals("0")) {
                    checkLogin();
                } else {
                    ItemNewsFeedAdpater.this.itemGridViewHolder = itemGridViewHolder;
                    onEventYummyGrid(position);
                    onYummyTapListener(modelDishArrayList.get(position).getDishID());
                }
            }
        };
        itemGridViewHolder.cardview.setOnClickListener(yummyTapClickListener);
    }

    /**
     * call function to set Dish Yummy on client
     * call animation when user yummy a dish
     * display the toast about yummy successful
     *
     * @param position position of item
     */
    public void onEventYummyGrid(final int position) {
        // In the grid the status is toggled before the animation starts. The list variant toggles
        // only after the animation ends.
        setDishYummy(position);
        if (modelDishArrayList.get(position).getLikeStatus().equals("0")) {
            return;
        }
        // This animates the like image of the itemGridViewHolder field, which the double-tap
        // handler sets to the tapped grid holder before calling this method.
        final FeedDishItemGridViewHolder gridHolder = itemGridViewHolder;
        new EventDishYummy().startFateInFadeOutYummyAnimation(context, gridHolder.imageViewLike, new OnFinishFadeOut() {
            @Override
            public void onAnimationEnd() {
                gridHolder.imageViewLike.setVisibility(View.GONE);
                ToastHelper.display(context, context.getResources().getString(R.string.got_exp_yummy));
            }
        });
    }

    private void bindingItemList(final FeedDishItemListViewHolder itemListViewHolder, final int position) {
        currentItem = modelDishArrayList.get(position);

        GlideHelper.downloadAvatar(context, modelDishArrayList.get(position).getChAvatar(), itemListViewHolder.imageViewProfileThumbnail, null);
        GlideHelper.downloadResizeWithCacheSoruce(context, modelDishArrayList.get(position).getDishURL(), itemListViewHolder.imageViewDishChampion, width, height, null);

        itemListViewHolder.textViewProfileName.setText(modelDishArrayList.get(position).getChName());
        itemListViewHolder.textViewCommentDetail.setText(modelDishArrayList.get(position).getDishCHComment());
        itemListViewHolder.textViewRestaurantName.setText(modelDishArrayList.get(position).getRestauratName());
        itemListViewHolder.textViewDishName.setText(modelDishArrayList.get(position).getDishNameActive());
        itemListViewHolder.textViewDateTime.setText(modelDishArrayList.get(position).getDishDateTime());
        // %.2f rounds to two decimals using the default locale, so 3.456 shows as "3.46" followed
        // by a space and the km_from_here string.
        itemListViewHolder.textViewDistance.setText(String.format("%.2f", modelDishArrayList.get(position).getDistance()) + " " + context.getResources().getString(R.string.km_from_here));
        itemListViewHolder.textViewCommentQuantity.setText(modelDishArrayList.get(position).getDishComment());

        itemListViewHolder.textViewProfileName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        itemListViewHolder.textViewRestaurantName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityRestaurantDetail(modelDishArrayList.get(position).getrID(), itemListViewHolder);
            }
        });
        itemListViewHolder.imageViewCheckedIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityRestaurantDetail(modelDishArrayList.get(position).getrID(), itemListViewHolder);
            }
        });

        itemListViewHolder.textViewLikeQuantity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        itemListViewHolder.textViewCommentQuantity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        showIconChampionReview(itemListViewHolder.imageViewIconReview, position);
        // Count and icon are read from the model, so a rebind reflects any earlier setDishYummy
        // toggle.
        changeYummyQuantity(itemListViewHolder.textViewLikeQuantity, position);
        changeIconYummy(itemListViewHolder.imageViewLike, position);
        setDirectionListClickListener(itemListViewHolder, position);
        setOnTouchListViewListener(itemListViewHolder, position);
        setDishClickListener(itemListViewHolder, position);
    }

    /**
     * set the clicklistener for get direction button to create sence this pass data to defined class
     *
     * @param itemListViewHolder current item holder
     * @param position           position of the current item
     */
    public void setDirectionListClickListener(final FeedDishItemListViewHolder itemListViewHolder, final int position) {
        // A new direction listener is created per bind. The current location is copied as
        // primitive doubles at this moment, so a later setCurrentLocation only affects items bound
        // afterwards. Until it is called, the origin is 0.0, 0.0.
        GetDirectionClickListener getDirectionClickListener = new GetDirectionClickListener(context, activityMain, newFeedFragment);
        getDirectionClickListener.setCurrentLocation(currentLatitude, currentLontitude);
        getDirectionClickListener.setDestinationLocation(modelDishArrayList.get(position).getLatitude(), modelDishArrayList.get(position).getLongitude());
        itemListViewHolder.textViewDistance.setOnClickListener(getDirectionClickListener);
    }

    /**
     * set setOnTouchListener to handle touch on the imageviews of the item
     *
     * @param itemListViewHolder current item holder
     * @param position           position of the current item
     */
    public void setOnTouchListViewListener(final FeedDishItemListViewHolder itemListViewHolder, final int position) {
        // One listener is shared by the five image views below and routes by view id on action up.
        OnTouchImageListener onTouchImageListener = new OnTouchImageListener(activityMain);
        onTouchImageListener.setOnTouchCallback(new OnTouchImageListener.TouchCallBack() {
            /**
             * handle touch event when action_up
             * @param view is control that is used to get event
             */
            @Override
            public void onTouchActionUp(View view) {
                switch (view.getId()) {
                    case R.id.imageViewProfileThumbnail:
                        startActivityProfileDetail(modelDishArrayList.get(position).getChID(), itemListViewHolder);
                        break;
                    case R.id.imageViewLike:
                        startActivityDetailLike(modelDishArrayList.get(position).getDishID(), modelDishArrayList.get(position).getDishName());
                        break;
                    case R.id.imageViewIconDirection:
                        onGetDirection(position);
                        break;
                    case R.id.imageViewComment:
                        ActivityHelper.startActivitySeeAllComment(activityMain, null, modelDishArrayList.get(position).getDishID());
                        break;
                    case R.id.imageViewReportDish:
                        // The report action fires only when the signed-in CHID equals the dish's
                        // ChID. For any other dish the tap does nothing.
                        if (SingletonTemplate.getInstance().getCHID().equals(modelDishArrayList.get(position).getChID())) {
                            onReport(modelDishArrayList.get(position).getDishID(), modelDishArrayList.get(position).getChID(), modelDishArrayList, position);
                        }
                        break;
                }
            }
        });

        itemListViewHolder.imageViewProfileThumbnail.setOnTouchListener(onTouchImageListener);
        itemListViewHolder.imageViewComment.setOnTouchListener(onTouchImageListener);
        itemListViewHolder.imageViewLike.setOnTouchListener(onTouchImageListener);
        itemListViewHolder.imageViewIconDirection.setOnTouchListener(onTouchImageListener);
        itemListViewHolder.imageViewReportDish.setOnTouchListener(onTouchImageListener);

        // This replaces the empty click listener set earlier in bindingItemList, because a view
        // keeps only one OnClickListener. That makes the profile name open the profile.
        itemListViewHolder.textViewProfileName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityProfileDetail(modelDishArrayList.get(position).getChID(), itemListViewHolder);
            }
        });
    }

    /**
     * get the event of double tab and single tab to control user behavior
     *
     * @param itemListViewHolder current item holder on the list
     * @param position           position of current item
     */
    public void setDishClickListener(final FeedDishItemListViewHolder itemListViewHolder, final int position) {
        // Same single-tap and double-tap rule as the grid, but the list animates the per-holder
        // yummy image and refreshes the count and icon.
        YummyTapClickListener yummyTapClickListener = new YummyTapClickListener() {
            @Override
            public void onSingleTapped() {
                startActivityDishDetail(position, itemListViewHolder);
            }

            @Override
            public void onDoubleTapped() {
                if (SingletonTemplate.getInstance().getCHID().equals("0")) {
                    checkLogin();
                } else {
                    onEventYummyList(itemListViewHolder, position);
                    onYummyTapListener(modelDishArrayList.get(position).getDishID());
                }
            }
        };
        // The dish name and the whole card share one listener instance.
        itemListViewHolder.textViewDishName.setOnClickListener(yummyTapClickListener);
        itemListViewHolder.cardview.setOnClickListener(yummyTapClickListener);
    }

    /**
     * call animation when user yummy a dish
     * then set Dish Yummy on client
     * display the toast about yummy successful
     *
     * @param itemListViewHolder current item viewholder on the list
     * @param position           position of item
     */
    public void onEventYummyList(final FeedDishItemListViewHolder itemListViewHolder, final int position) {
        // The holder is passed in rather than read from a field, so the animation runs on the
        // tapped row.
        new EventDishYummy().startFateInFadeOutYummyAnimation(context, itemListViewHolder.imageViewYummyDish, new OnFinishFadeOut() {
            @Override
            public void onAnimationEnd() {
                itemListViewHolder.imageViewYummyDish.setVisibility(View.GONE);
                // The toggle, count and icon update wait for the fade-out to end. Until then the
                // row still shows the old state.
                setDishYummy(position);
                changeYummyQuantity(itemListViewHolder.textViewLikeQuantity, position);
                changeIconYummy(itemListViewHolder.imageViewLike, position);
                ToastHelper.display(context, context.getResources().getString(R.string.got_exp_yummy));
            }
        });
    }

    /**
     * get current position and judge that has user like it
     * This toggles the yummy status and increases or decreases yummy quantity
     *
     * @param position is used to get position of current item
     */
    public void setDishYummy(int position) {
        // A status of "0" counts as not liked. Any other value counts as liked and is decremented.
        // For example, likes 5 with status "0" becomes "1" with 6, and a second toggle returns to
        // "0" with 5. A null status throws NullPointerException from equals.
        if (modelDishArrayList.get(position).getLikeStatus().equals("0")) {
            modelDishArrayList.get(position).setLikeStatus("1");
            modelDishArrayList.get(position).setDishLike(modelDishArrayList.get(position).getDishLike() + 1);
        } else {
            modelDishArrayList.get(position).setLikeStatus("0");
            modelDishArrayList.get(position).setDishLike(modelDishArrayList.get(position).getDishLike() - 1);
        }
    }

    /**
     * change dish yummy count when user yummy,like or love a dih
     *
     * @param profile_favoite_count_textview this is textview to display yummy count when  user normal yummy or like or love a dish
     * @param position                       current position of item
     */
    public void changeYummyQuantity(TextView profile_favoite_count_textview, int position) {
        // Appending "" turns the number into a String, so setText does not read it as a string
        // resource id.
        profile_favoite_count_textview.setText(modelDishArrayList.get(position).getDishLike() + "");
    }

    /**
     * Change icon yummy in the case of no yummy or eat it
     *
     * @param favImageView   is imageview that will represent status of user yummy or not
     * @param position       position of user of current item
     *
     * */
    public void changeIconYummy(AdjustableImageView favImageView, int position) {
        if (modelDishArrayList.get(position).getLikeStatus().equals("0")) {
            favImageView.setImageResource(favortireOutlineResource);
            // Opaque grey tint for the not-liked outline icon.
            favImageView.setColorFilter(Color.argb(255, 85, 85, 85));
        } else {
            favImageView.setImageResource(favortireResource);
            // Opaque amber tint for the liked icon.
            favImageView.setColorFilter(Color.argb(255, 255, 198, 0));
        }

    }

    public void showIconChampionReview(AdjustableImageView adjustableImageView, int position) {
        // An isChampionReview of "0" hides the badge, and any other value shows it. A null value
        // throws NullPointerException from equals.
        if (modelDishArrayList.get(position).getIsChampionReview().equals("0")) {
            adjustableImageView.setVisibility(View.GONE);
        } else {
            adjustableImageView.setVisibility(View.VISIBLE);
        }
    }



    /**
     * Passes the whole list and the position so the implementation can change the list after a
     * report.
     */
    protected abstract void onReport(String dish_id, String user_id, final ArrayList<ModelDish> modelDishArrayList, int position);

    /**
     * abstract for checklogin
     * this will be overided at the place that create new instant
     */
    public abstract void checkLogin();

    /**
     * abstract that will be implement in classs that create new intant used to create sence to display yummy list
     *
     * @param dishID       dish id
     * @param dishName dish name
     */
    public abstract void startActivityDetailLike(String dishID, String dishName);

    /**
     * abstract that will be implemented in classs that create new intant
     * used to get event when create sence dish detail
     *
     * @param position position of current item
     */
    public abstract void startActivityDishDetail(int position, FeedDishItemListViewHolder holder);

    /**
     * abstract will be implemented that will be implemented in classs that create new intant used to
     * get event when call profile detail
     *
     * @param ch_id                 user's id
     * @param itemListViewHolder,   current item holder
     */
    public abstract void startActivityProfileDetail(String ch_id, FeedDishItemListViewHolder itemListViewHolder);

    /**
     * abstract class that will be implement in classs that create new intant
     * this is called when user want to get direction of dish
     *
     * @param position is position of current item
     */
    public abstract void onGetDirection(int position);

    /**
     * thsi will be override at the place where implement it to call listener
     *
     * @param dishID id of the dish that user yummied
     */
    public abstract void onYummyTapListener(String dishID);

    /**
     * this function will trigger restaurant profile screen when call
     *  @param restaurantID ID of restaurant that support us to get restaurant screen
     * @param feedDishItemListViewHolder
     */
    public abstract void startActivityRestaurantDetail(String restaurantID, FeedDishItemListViewHolder feedDishItemListViewHolder);

}
