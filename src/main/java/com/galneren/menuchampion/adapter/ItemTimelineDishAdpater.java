/*
 * Adapts a list of profile dishes into a RecyclerView that shows one profile header row and dish
 * rows in either a grid or a list layout. getItemViewType marks header entries; onCreateViewHolder
 * picks a layout from the viewType and the itemGrid flag; onBindViewHolder dispatches on the
 * holder's class to a binding method. Binding reads display values from the shared dish list, and
 * double taps flip each dish's like state and count in that same list. Navigation, reporting,
 * login checks and like requests go to abstract hooks that a subclass must implement. Call
 * setItemList before rows are bound, because the image width and height it sets start at zero.
 */
package com.galneren.menuchampion.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galneren.menuchampion.R;
import com.galneren.menuchampion.activity.ProfileDetailActivity;
import com.galneren.menuchampion.adapter.listerner.GetDirectionClickListener;
import com.galneren.menuchampion.adapter.listerner.OnTouchImageListener;
import com.galneren.menuchampion.adapter.listerner.YummyTapClickListener;
import com.galneren.menuchampion.adapter.viewholder.FeedDishItemListViewHolder;
import com.galneren.menuchampion.adapter.viewholder.HeaderProfileDetailViewHolder;
import com.galneren.menuchampion.adapter.viewholder.TimelineDishGridViewHolder;
import com.galneren.menuchampion.fragment.ProfileDetailFragment;
import com.galneren.menuchampion.helper.ActivityHelper;
import com.galneren.menuchampion.helper.GlideHelper;
import com.galneren.menuchampion.helper.IconDrawableHelper;
import com.galneren.menuchampion.helper.ToastHelper;
import com.galneren.menuchampion.model.ModelCustomerDetails;
import com.galneren.menuchampion.model.ModelProfileDish;
import com.galneren.menuchampion.singleton.SingletonTemplate;
import com.galneren.menuchampion.uti.EventDishYummy;
import com.galneren.menuchampion.uti.OnFinishFadeOut;
import com.galneren.menuchampion.view.imageview.AdjustableImageView;

import java.util.ArrayList;
import java.util.Locale;

public abstract class ItemTimelineDishAdpater extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Dish rows, and the header marker, read by position; getItemCount, getItemViewType and every
     * binding method index into this same list.
     */
    private ArrayList<ModelProfileDish> modelDishArrayList;
    /**
     * Indexed by the header's adapter position, so it needs an entry at each position where the
     * dish list holds a header.
     */
    private ArrayList<ModelCustomerDetails> modelCustomerDetailsArrayList;
    /**
     * The two view types must stay distinct, because onCreateViewHolder treats every value other
     * than VIEW_HEADER as a dish row.
     */
    public int VIEW_HEADER = 0;
    private int VIEW_ITEM = 1;

    private Context context;
    /**
     * Target pixel size for dish image downloads. It stays 0 until setItemList loads the grid or
     * list dimensions.
     */
    private int width = 0;
    private int height = 0;
    /**
     * Chooses the dish row layout when holders are created. setIconMode reads it to pick the
     * header's mode icon.
     */
    private boolean itemGrid = true;
    /**
     * Origin handed to each GetDirectionClickListener. It stays 0,0 unless setCurrentLocation is
     * called.
     */
    private double currentLatitude = 0;
    private double currentLontitude = 0;
    /**
     * Outline icon for an unliked dish and filled icon for a liked one; changeIconYummy chooses
     * between them.
     */
    private int favortireOutlineResource = R.drawable.icon_like_outline;
    private int favortireResource = R.drawable.icon_like;
    private HeaderProfileDetailViewHolder headerProfileDetailViewHolder;
    /**
     * Set each time a list row is bound, so it holds the most recently bound list holder. The grid
     * click listeners read this field when the click happens.
     */
    private FeedDishItemListViewHolder itemListViewHolder;
    private ProfileDetailActivity profileDetailActivity;
    private ProfileDetailFragment profileDetailFragment;
    // constructor
    public ItemTimelineDishAdpater(Context context, ArrayList<ModelCustomerDetails> modelCustomerDetailsArrayList,ArrayList<ModelProfileDish> modelDishArrayList, ProfileDetailActivity profileDetailActivity, ProfileDetailFragment profileDetailFragment) {

        // The adapter keeps the caller's lists by reference, so the like toggles in setDishYummy
        // change the caller's dish objects.
        this.context = context;
        this.modelCustomerDetailsArrayList = modelCustomerDetailsArrayList;
        this.modelDishArrayList = modelDishArrayList;

        this.profileDetailActivity = profileDetailActivity;
        this.profileDetailFragment = profileDetailFragment;

    }

    /**
     * Affects only direction listeners made by later binds; rows already bound keep the origin
     * they captured.
     */
    public void setCurrentLocation(double latitude, double longtitude) {
        this.currentLatitude = latitude;
        this.currentLontitude = longtitude;
    }

    /**
     * Loads the grid or list dimensions into width and height. Holders already created keep their
     * layout, because onCreateViewHolder reads itemGrid only when it builds a holder.
     */
    public void setItemList(boolean itemGrid) {
        this.itemGrid = itemGrid;

        if (this.itemGrid) {
            width = (int) context.getResources().getDimension(R.dimen.dish_grid_imageview_size_width);
            height = (int) context.getResources().getDimension(R.dimen.dish_grid_imageview_size_height);
        } else {
            width = (int) context.getResources().getDimension(R.dimen.dish_list_size_width);
            height = (int) context.getResources().getDimension(R.dimen.dish_list_size_height);
        }
    }

    @Override
    public int getItemViewType(int pos) {
       // A dish marked as a header gets VIEW_HEADER; every other dish gets VIEW_ITEM.
       return modelDishArrayList.get(pos).isHeader() ? VIEW_HEADER : VIEW_ITEM;
    }

    @Override
    public int getItemCount() {
        // A null dish list counts as empty, so no rows are created.
        return modelDishArrayList != null ? modelDishArrayList.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        RecyclerView.ViewHolder viewHolder;

        if (viewType == VIEW_HEADER) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_header_profile_detail, viewGroup, false);
            viewHolder = new HeaderProfileDetailViewHolder(view, context);
        } else {
            // Which non-header layout to inflate depends on itemGrid at the moment the holder is
            // created.
            if (itemGrid) {
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_item_profile_dish_grid, viewGroup, false);
                viewHolder = new TimelineDishGridViewHolder(view, context);
            } else {
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_item_profile_dish_list, viewGroup, false);
                viewHolder = new FeedDishItemListViewHolder(view, context);
            }
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {

        // Dispatch is by holder class rather than by itemGrid, so each holder is bound by the
        // method that matches the layout it was inflated with.
        if (viewHolder instanceof HeaderProfileDetailViewHolder) {

            headerProfileDetailViewHolder = (HeaderProfileDetailViewHolder) viewHolder;
            bindingHeaderProfileDetailViewHolder(headerProfileDetailViewHolder, position);

        } else if (viewHolder instanceof FeedDishItemListViewHolder) {

            itemListViewHolder = (FeedDishItemListViewHolder) viewHolder;
            bindingDishItemListViewHolder(itemListViewHolder, position);

        } else {

            // Any holder that is neither a header nor a list holder is cast to the grid holder.
            bindingProfileDishItemGridViewHolder((TimelineDishGridViewHolder) viewHolder, position);

        }
    }

    private void bindingHeaderProfileDetailViewHolder(HeaderProfileDetailViewHolder headerProfileDetailViewHolder, int position) {

        // The count comes from the customer details list at the same position, followed by a space
        // and the localized menu word.
        headerProfileDetailViewHolder.total_posted_textview.setText(modelCustomerDetailsArrayList.get(position).getTotalDish() + " " + profileDetailActivity.getResources().getString(R.string.menu));
        headerProfileDetailViewHolder.icon_display_imageview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The fragment performs the mode switch. This adapter only updates its own state
                // through setItemList and setIconMode.
                profileDetailFragment.changeModeListGrid();
            }
        });

        setIconMode(headerProfileDetailViewHolder);

    }

    /**
     * Shows the grid icon while in grid mode and the list icon otherwise. The method is public so
     * the icon can be refreshed without rebinding the row.
     */
    public void setIconMode(HeaderProfileDetailViewHolder headerProfileDetailViewHolder) {
        if (itemGrid) {
            headerProfileDetailViewHolder.icon_display_imageview.setImageResource(R.drawable.icon_grid_button);

        } else {
            headerProfileDetailViewHolder.icon_display_imageview.setImageResource(R.drawable.icon_list_button);
        }
    }

    private void bindingProfileDishItemGridViewHolder(final TimelineDishGridViewHolder timelineDishGridViewHolder, final int position) {

        timelineDishGridViewHolder.textViewRestaurantName.setText(modelDishArrayList.get(position).getRestauratName());
        timelineDishGridViewHolder.textViewDishName.setText(modelDishArrayList.get(position).getDishNameActive());
        // The grid row loads the dish's grid image URL at the grid dimensions that setItemList
        // stored.
        GlideHelper.downloadResizeWithCacheSoruce(context, modelDishArrayList.get(position).getDishURLGrid(), timelineDishGridViewHolder.imageViewDishChampion, width, height, null);
        showIconChampionReview(timelineDishGridViewHolder.imageViewIconReview, position);
        setDishGridClickListener(timelineDishGridViewHolder, position);

        // The restaurant name and the checked-in icon both open the same restaurant, taken from
        // the dish's rID at click time.
        timelineDishGridViewHolder.textViewRestaurantName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivityRestaurantDetail(modelDishArrayList.get(position).getrID(), itemListViewHolder);
            }
        });

        timelineDishGridViewHolder.imageViewCheckedIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivityRestaurantDetail(modelDishArrayList.get(position).getrID(), itemListViewHolder);
            }
        });

    }

    public void setDishGridClickListener(final TimelineDishGridViewHolder timelineDishGridViewHolder, final int position) {
        // for single tap and double tap
        YummyTapClickListener yummyTapClickListener = new YummyTapClickListener() {

            @Override
            public void onSingleTapped() {
                startActivityDishDetail(position, itemListViewHolder);
            }

            @Override
            public void onDoubleTapped() {

                // A current CHID of "0" sends the double tap to checkLogin, so no like toggle and
                // no yummy hook is triggered.
                if (SingletonTemplate.getInstance().getCHID().equals("0")) {
                    checkLogin();
                } else {
                    onEventYummyGrid(timelineDishGridViewHolder, position);
                    onYummyTapListener(modelDishArrayList.get(position).getDishID());
                }

            }
        };

        // A single click listener handles both gestures; YummyTapClickListener decides whether a
        // tap was single or double.
        timelineDishGridViewHolder.cardview.setOnClickListener(yummyTapClickListener);

    }

    public void onEventYummyGrid(final TimelineDishGridViewHolder timelineDishGridViewHolder, final int position) {
        // Toggles the like first and then tests the new state. So the animation and toast appear
        // only when the dish has just become liked, and an unlike returns silently.
        setDishYummy(position);
        if (modelDishArrayList.get(position).getLikeStatus().equals("0")) {
            return;
        }

        EventDishYummy eventDishYummy = new EventDishYummy();
        // When the fade ends, the like image is hidden again and the reward toast is shown.
        eventDishYummy.startFateInFadeOutYummyAnimation(context, timelineDishGridViewHolder.imageViewLike, new OnFinishFadeOut() {
            @Override
            public void onAnimationEnd() {
                timelineDishGridViewHolder.imageViewLike.setVisibility(View.GONE);
                ToastHelper.display(context, context.getResources().getString(R.string.got_exp_yummy));
            }
        });
    }

    private void bindingDishItemListViewHolder(final FeedDishItemListViewHolder itemListViewHolder, final int position) {

        // Rounds the distance to two decimals through a string. Locale.US keeps the decimal
        // separator a dot, so parseDouble accepts it in every locale. For example, 3.14159 becomes
        // "3.14" and then 3.14, and 2.5 prints as "2.5" rather than "2.50".
        double distancce = Double.parseDouble(String.format(Locale.US, "%.2f", Double.valueOf(modelDishArrayList.get(position).getDistance())));

        GlideHelper.downloadAvatar(context, modelDishArrayList.get(position).getChAvatar(), itemListViewHolder.imageViewProfileThumbnail, null);
        GlideHelper.downloadResizeWithCacheSoruce(context, modelDishArrayList.get(position).getDishList(), itemListViewHolder.imageViewDishChampion, width, height, null);

        itemListViewHolder.textViewProfileName.setText(modelDishArrayList.get(position).getChName());
        itemListViewHolder.textViewCommentDetail.setText(modelDishArrayList.get(position).getDishCHComment());
        itemListViewHolder.textViewRestaurantName.setText(modelDishArrayList.get(position).getRestauratName());
        itemListViewHolder.textViewDishName.setText(modelDishArrayList.get(position).getDishNameActive());
        itemListViewHolder.textViewDateTime.setText(modelDishArrayList.get(position).getDishDateTime());
        // The parsed double is concatenated, so trailing zeros are dropped from the displayed
        // distance.
        itemListViewHolder.textViewDistance.setText(distancce + " " + context.getResources().getString(R.string.km_from_here));
        itemListViewHolder.textViewCommentQuantity.setText(modelDishArrayList.get(position).getDishComment());

        itemListViewHolder.textViewProfileName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        itemListViewHolder.textViewRestaurantName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivityRestaurantDetail(modelDishArrayList.get(position).getrID(), itemListViewHolder);
            }
        });

        itemListViewHolder.imageViewCheckedIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivityRestaurantDetail(modelDishArrayList.get(position).getrID(), itemListViewHolder);
            }
        });

        itemListViewHolder.textViewLikeQuantity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        itemListViewHolder.textViewCommentQuantity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        // The remaining bind steps set the review badge, the like count and icon, and then attach
        // the direction, touch and tap listeners.
        showIconChampionReview(itemListViewHolder.imageViewIconReview, position);

        changeYummyQuantity(itemListViewHolder.textViewLikeQuantity, position);

        changeIconYummy(itemListViewHolder.imageViewLike, position);

        setDirectionListClickListener(itemListViewHolder, position);

        setOnTouchListViewListener(itemListViewHolder, position);

        setDishListClickListener(itemListViewHolder, position);

    }

    public void setDirectionListClickListener(final FeedDishItemListViewHolder itemListViewHolder, final int position) {

        // A new listener is created on each bind, so it carries this row's destination and the
        // current location as they stand now.
        GetDirectionClickListener getDirectionClickListener = new GetDirectionClickListener(context, profileDetailActivity, profileDetailFragment);
        getDirectionClickListener.setCurrentLocation(currentLatitude, currentLontitude);
        getDirectionClickListener.setDestinationLocation(modelDishArrayList.get(position).getLatitude(), modelDishArrayList.get(position).getLongitude());
        itemListViewHolder.textViewDistance.setOnClickListener(getDirectionClickListener);

    }

    public void setOnTouchListViewListener(final FeedDishItemListViewHolder itemListViewHolder, final int pos) {

        // One touch listener is shared by five image views. It dispatches on the touched view's id
        // when the touch is released.
        OnTouchImageListener onTouchImageListener = new OnTouchImageListener(profileDetailActivity);
        onTouchImageListener.setOnTouchCallback(new OnTouchImageListener.TouchCallBack() {
            @Override
            public void onTouchActionUp(View view) {
                switch (view.getId()) {

                    case R.id.imageViewProfileThumbnail:

                        startActivityProfileDetail(modelDishArrayList.get(pos).getChID(), itemListViewHolder);
                        break;
                    case R.id.imageViewLike:

                        startActivityDetailLike(modelDishArrayList.get(pos).getDishID(), modelDishArrayList.get(pos).getDishName());
                        break;
                    case R.id.imageViewIconDirection:

                        onGetDirection(pos);
                        break;
                    case R.id.imageViewComment:

                        ActivityHelper.startActivitySeeAllComment(profileDetailActivity, null, modelDishArrayList.get(pos).getDishID());
                        break;
                    case R.id.imageViewReportDish:

                        // The report hook runs only when the current CHID equals the dish's chID;
                        // otherwise the touch does nothing.
                        if (SingletonTemplate.getInstance().getCHID().equals(modelDishArrayList.get(pos).getChID())) {

                            onReport(modelDishArrayList.get(pos).getDishID(), modelDishArrayList.get(pos).getChID(), modelDishArrayList, pos);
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

        // This replaces the empty listener that bindingDishItemListViewHolder set earlier in the
        // same bind, so the profile name opens the profile.
        itemListViewHolder.textViewProfileName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivityProfileDetail(modelDishArrayList.get(pos).getChID(), itemListViewHolder);
            }
        });
    }

    public void setDishListClickListener(final FeedDishItemListViewHolder itemListViewHolder, final int position) {

        // for single tap and double tap
        YummyTapClickListener yummyTapClickListener = new YummyTapClickListener() {

            // for single tap view
            @Override
            public void onSingleTapped() {
                startActivityDishDetail(position, itemListViewHolder);
            }

            // for double tap view
            @Override
            public void onDoubleTapped() {

                // A CHID of "0" goes to checkLogin. Otherwise the animation starts and
                // onYummyTapListener is called right away, while the model toggle waits until the
                // animation ends.
                if (SingletonTemplate.getInstance().getCHID().equals("0")) {
                    checkLogin();
                } else {
                    onEventYummyList(itemListViewHolder, position);
                    onYummyTapListener(modelDishArrayList.get(position).getDishID());
                }
            }
        };

        // The dish name and the card share one tap listener, so either can register a single or a
        // double tap.
        itemListViewHolder.textViewDishName.setOnClickListener(yummyTapClickListener);
        itemListViewHolder.cardview.setOnClickListener(yummyTapClickListener);

    }

    public void onEventYummyList(final FeedDishItemListViewHolder itemListViewHolder, final int position) {

        EventDishYummy eventDishYummy = new EventDishYummy();
        // Unlike the grid path, the list path toggles the like, refreshes the count and refreshes
        // the icon only after the fade finishes.
        eventDishYummy.startFateInFadeOutYummyAnimation(context, itemListViewHolder.imageViewYummyDish, new OnFinishFadeOut() {
            @Override
            public void onAnimationEnd() {
                itemListViewHolder.imageViewYummyDish.setVisibility(View.GONE);

                // The toggle must run before the two refresh calls, because they read the updated
                // count and status from the model.
                setDishYummy(position);
                changeYummyQuantity(itemListViewHolder.textViewLikeQuantity, position);
                changeIconYummy(itemListViewHolder.imageViewLike, position);

                ToastHelper.display(context, context.getResources().getString(R.string.got_exp_yummy));
            }
        });
    }

    /**
     * Flips the like state and moves the count in the same direction. For example, status "0" with
     * 5 likes becomes "1" with 6, and calling again gives "0" with 5. Any status other than "0" is
     * treated as liked.
     */
    public void setDishYummy(final int position) {
        // "0" means not liked yet
        if(modelDishArrayList.get(position).getLikeStatus().equals("0")){

            // "1" means liked
            modelDishArrayList.get(position).setLikeStatus("1");
            modelDishArrayList.get(position).setDishLike(modelDishArrayList.get(position).getDishLike() + 1);

        } else {

            modelDishArrayList.get(position).setLikeStatus("0");
            modelDishArrayList.get(position).setDishLike(modelDishArrayList.get(position).getDishLike() - 1);
        }
    }

    public void changeYummyQuantity(TextView profile_favoite_count_textview, int position) {
        // Shows the count exactly as the model holds it, including any value left after the
        // decrement.
        profile_favoite_count_textview.setText("" + modelDishArrayList.get(position).getDishLike());
    }

    public void changeIconYummy(AdjustableImageView favImageView, int position) {
        // A status of "0" shows the grey outline icon; any other value shows the yellow filled
        // icon.
        if (modelDishArrayList.get(position).getLikeStatus().equals("0")) {
            favImageView.setImageResource(favortireOutlineResource);
            IconDrawableHelper.setColorFilterGrayScale(favImageView);
        } else {
            favImageView.setImageResource(favortireResource);
            IconDrawableHelper.setColorFilterYellow(favImageView);
        }
    }

    public void showIconChampionReview(AdjustableImageView adjustableImageView, int position) {
        // The review badge is hidden only when the flag equals "0"; any other value shows it.
        if (modelDishArrayList.get(position).getIsChampionReview().equals("0")) {
            adjustableImageView.setVisibility(View.GONE);
        } else {
            adjustableImageView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The grid path passes the itemListViewHolder field here; the list path passes its own holder.
     */
    protected abstract void startActivityDishDetail(int position, FeedDishItemListViewHolder itemListViewHolder);

    protected abstract void startActivityProfileDetail(String CHID, FeedDishItemListViewHolder itemListViewHolder);

    protected abstract void startActivityRestaurantDetail(String rID, FeedDishItemListViewHolder itemListViewHolder);

    protected abstract void startActivityDetailLike(String dishID, String dishName);

    protected abstract void onGetDirection(int pos);

    /**
     * Receives the live dish list and the position, so the implementation can change the list
     * directly.
     */
    protected abstract void onReport(String dishID, String chID, ArrayList<ModelProfileDish> modelDishArrayList, int pos);

    protected abstract void onYummyTapListener(String dishID);

    /**
     * Called instead of the like toggle when a double tap happens while the CHID is "0".
     */
    protected abstract void checkLogin();

}
