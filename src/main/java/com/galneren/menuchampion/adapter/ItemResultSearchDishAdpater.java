/*
 * Shows dish search results as a grid of cards and hands navigation and yummy events to a subclass
 * through three abstract hooks. Each bind fills a card from the model at its position and loads
 * the dish image at a fixed size read once from resources. It also attaches click handlers that
 * read the list again when they fire. A double tap first toggles the like state and count in the
 * shared model list, then plays a fade animation only when the dish became liked, and then reports
 * the dish id, so the subclass sees the updated model.
 */
package com.galneren.menuchampion.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galneren.menuchampion.R;
import com.galneren.menuchampion.adapter.listerner.YummyTapClickListener;
import com.galneren.menuchampion.adapter.viewholder.ResultSearchDishItemGridViewHolder;
import com.galneren.menuchampion.helper.GlideHelper;
import com.galneren.menuchampion.helper.ToastHelper;
import com.galneren.menuchampion.model.ModelResultSearchDish;
import com.galneren.menuchampion.uti.EventDishYummy;
import com.galneren.menuchampion.uti.OnFinishFadeOut;
import com.galneren.menuchampion.view.imageview.AdjustableImageView;

import java.util.ArrayList;

public abstract class ItemResultSearchDishAdpater extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Backing list shared with the caller; like toggles change its entries in place, and its size
     * is the item count.
     */
    private ArrayList<ModelResultSearchDish> modelResultSearchDishArrayList;
    private Context context;
    /**
     * Target size in pixels for the dish image, read once in the constructor.
     */
    private int width = 0, height = 0;
    public ItemResultSearchDishAdpater( Context context , ArrayList<ModelResultSearchDish> modelResultSearchDishArrayList){
        this.context=context;
        this.modelResultSearchDishArrayList=modelResultSearchDishArrayList;
        // getDimension returns pixels as a float and the cast truncates, so a dimension that
        // resolves to 150.75px becomes 150.
        width = (int) context.getResources().getDimension(R.dimen.dish_grid_imageview_size_width);
        height = (int) context.getResources().getDimension(R.dimen.dish_grid_imageview_size_height);
    }

    @Override
    public int getItemCount() {
        return modelResultSearchDishArrayList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_item_result_search_dish_grid,parent,false);
        // Every row gets the same grid holder, so the cast in onBindViewHolder holds for every
        // view created here.
        RecyclerView.ViewHolder viewHolder = new ResultSearchDishItemGridViewHolder(view , context );
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindingResultSearchDishItemGridViewHolder((ResultSearchDishItemGridViewHolder)holder,position);
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
         ResultSearchDishItemGridViewHolder itemDishGrid = (ResultSearchDishItemGridViewHolder)holder;
    }

    private void bindingResultSearchDishItemGridViewHolder(ResultSearchDishItemGridViewHolder resultSearchDishItemGridViewHolder , int position){
        resultSearchDishItemGridViewHolder.textViewRestaurantName.setText(modelResultSearchDishArrayList.get(position).getRestName());
        resultSearchDishItemGridViewHolder.textViewDishName.setText(modelResultSearchDishArrayList.get(position).getDishNameActive());
        // Loads the large image resized to the width and height computed in the constructor; the
        // last argument is passed as null.
        GlideHelper.downloadResizeWithCacheSoruce(context,modelResultSearchDishArrayList.get(position).getDishImagesL(), resultSearchDishItemGridViewHolder.imageViewDishChampion ,   width,height ,null);
        // Visibility is set on both branches at every bind, so a recycled card does not keep the
        // icon from an earlier dish.
        showIconChampionReview(resultSearchDishItemGridViewHolder.imageViewIconReview,position);

        // Both the restaurant name and the checked-in icon lead to the same restaurant detail hook
        // with the row's restaurant id.
        setDishGridClickListener(resultSearchDishItemGridViewHolder,position);

        resultSearchDishItemGridViewHolder.textViewRestaurantName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured when the card was bound, and looks up the id in the
                // list at that index when the click fires.
                startActivityRestaurantDetail(modelResultSearchDishArrayList.get(position).getRID(),resultSearchDishItemGridViewHolder);
            }
        });

        resultSearchDishItemGridViewHolder.imageViewCheckedIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityRestaurantDetail(modelResultSearchDishArrayList.get(position).getRID(),resultSearchDishItemGridViewHolder);
            }
        });


    }

    public void showIconChampionReview(AdjustableImageView adjustableImageView, final int position){
        // Only the exact string "0" hides the icon; any other value, including an empty string,
        // shows it.
        if(modelResultSearchDishArrayList.get(position).getIsChampionReview().equals("0")){
            adjustableImageView.setVisibility(View.GONE);
        }else{
            adjustableImageView.setVisibility(View.VISIBLE);
        }
    }

    public void setDishGridClickListener(final ResultSearchDishItemGridViewHolder resultSearchDishItemGridViewHolder , final int position) {
        // single tap opens the dish, double tap toggles "yummy"
        YummyTapClickListener yummyTapClickListener = new YummyTapClickListener() {
            @Override
            public void onSingleTapped() {
                // Passes the champion flag along with the dish id so the subclass can open the
                // detail screen suited to that dish.
                startActivityDishDetail(modelResultSearchDishArrayList.get(position).getDid(), modelResultSearchDishArrayList.get(position).getIsChampionReview(),resultSearchDishItemGridViewHolder);
            }

            @Override
            public void onDoubleTapped() {
                // Toggles and animates before notifying the subclass, so the model already holds
                // the new like state when onYummyTapListener runs.
                onEventYummyGrid(resultSearchDishItemGridViewHolder, position);
                onYummyTapListener(modelResultSearchDishArrayList.get(position).getDid());
            }
        };
        // The tap listener on the card tells single taps from double taps.
        resultSearchDishItemGridViewHolder.cardview.setOnClickListener(yummyTapClickListener);
    }

    public void onEventYummyGrid(final ResultSearchDishItemGridViewHolder resultSearchDishItemGridViewHolder , final int pos){
        // The toggle runs first and the check below reads the new status, so "0" there means the
        // dish was just un-liked and no animation is shown.
        setDishYummy(pos);
        if (modelResultSearchDishArrayList.get(pos).getLikeStatus().equals("0")) {
            return;
        }
        EventDishYummy eventDishYummy = new EventDishYummy();
        // When the fade ends the like icon is hidden again and a confirmation toast is shown.
        eventDishYummy.startFateInFadeOutYummyAnimation(context, resultSearchDishItemGridViewHolder.imageViewLike, new OnFinishFadeOut() {
            @Override
            public void onAnimationEnd() {
                resultSearchDishItemGridViewHolder.imageViewLike.setVisibility(View.GONE);
                ToastHelper.display(context, context.getResources().getString(R.string.got_exp_yummy));
            }
        });

    }

    /**
     * Flips the status string and moves the like count with it. For example, status "0" with 5
     * likes becomes "1" with 6. Any status other than "0" counts as liked and is counted down.
     * This changes only the model and does not notify the adapter.
     */
    public void setDishYummy(int pos){
        if (modelResultSearchDishArrayList.get(pos).getLikeStatus().equals("0")) {
            modelResultSearchDishArrayList.get(pos).setLikeStatus("1");
            modelResultSearchDishArrayList.get(pos).setDishLike(modelResultSearchDishArrayList.get(pos).getDishLike()+1);
        } else {
            modelResultSearchDishArrayList.get(pos).setLikeStatus("0");
            modelResultSearchDishArrayList.get(pos).setDishLike(modelResultSearchDishArrayList.get(pos).getDishLike()-1);
        }
    }

    /**
     * Subclass hooks for navigation and for reporting a double tap; the holder is passed so the
     * subclass can use the card's views.
     */
    public abstract void startActivityDishDetail(String did,String isChampionReview , ResultSearchDishItemGridViewHolder resultSearchDishItemGridViewHolder);
    public abstract void startActivityRestaurantDetail(String rid , ResultSearchDishItemGridViewHolder resultSearchDishItemGridViewHolder);
    public abstract void onYummyTapListener(String did);
}
