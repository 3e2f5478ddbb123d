/*
 * Fills a RecyclerView with a ranked list of restaurant vote entries. Each non-null entry becomes
 * a card showing its rank, name, vote count, image, up to three voter avatars and a vote button. A
 * null entry becomes a header row that is never bound. onBindViewHolder stores the holder in a
 * shared field before binding, and bindingItem and setProfileImages read that field, so they work
 * only after that store. Clicks and taps go to abstract methods, so a subclass decides what
 * voting, login checks and opening detail screens do.
 */
package com.galneren.menuchampion.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galneren.menuchampion.R;
import com.galneren.menuchampion.activity.MainActivity;
import com.galneren.menuchampion.adapter.listerner.OnTouchImageListener;
import com.galneren.menuchampion.adapter.viewholder.AddGalleryRestaurantViewHolder;
import com.galneren.menuchampion.adapter.viewholder.Top10RestaurantItemViewHolder;
import com.galneren.menuchampion.helper.GlideHelper;
import com.galneren.menuchampion.model.ModelRestaurantVote;
import com.galneren.menuchampion.singleton.SingletonTemplate;
import com.galneren.menuchampion.view.imageview.AdjustableImageView;

import java.util.ArrayList;

public abstract class ItemTop10Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View types returned by getItemViewType and switched on in onCreateViewHolder; a null list
     * entry maps to VIEW_HEADER, any other entry to VIEW_ITEM.
     */
    private final int VIEW_ITEM                                     =   1;
    private final int VIEW_HEADER                                   =   0;

    /**
     * Pixel size for the dish image, read from dimension resources in the constructor and passed
     * to Glide so the image is resized to fit.
     */
    private int width, height;
    private Context context;
    private MainActivity    activityMain;
    /**
     * Backing list, read by index at bind time and again at click time; the adapter holds the
     * caller's list itself, so changes the caller makes show up on the next bind.
     */
    private ArrayList<ModelRestaurantVote> modelRestaurantVoteArrayList = null;
    /**
     * Holder most recently bound; bindingItem and setProfileImages write into this one rather than
     * into a holder passed to them.
     */
    private Top10RestaurantItemViewHolder top10RestaurantItemViewHolder;


    public ItemTop10Adapter(final MainActivity activityMain, final Context context, final ArrayList<ModelRestaurantVote> modelRestaurantVoteArrayList) {
        this.activityMain                               = activityMain;
        this.context                                    = context;
        this.modelRestaurantVoteArrayList 	            = modelRestaurantVoteArrayList;
        // getDimension returns a float in pixels and the cast truncates it, so 120.75 becomes 120.
        this.width                                      = (int) context.getResources().getDimension(R.dimen.dish_grid_imageview_size_width);
        this.height                                     = (int) context.getResources().getDimension(R.dimen.dish_grid_imageview_size_height);
    }

    @Override
    public int getItemViewType(int position) {
        // Any null entry renders as a header row, so the caller reserves a header slot by putting
        // null into the list.
        return modelRestaurantVoteArrayList.get(position) != null ? VIEW_ITEM : VIEW_HEADER;
    }

    @Override
    public int getItemCount() {
        // The count includes null header entries, since each takes one row.
        return modelRestaurantVoteArrayList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        View view;
        switch(viewType){
            case VIEW_ITEM:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_item_top10, parent, false);
                viewHolder = new Top10RestaurantItemViewHolder(view, context);
                break;
            case VIEW_HEADER:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_header_item_restaurant_add_gallery, parent, false);
                viewHolder = new AddGalleryRestaurantViewHolder(view, context);
                break;
        }
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Header holders skip binding entirely; only item holders are filled.
        if(holder instanceof Top10RestaurantItemViewHolder) {
            // Must be stored before the bind call, because bindingItem and setProfileImages read
            // this field rather than a parameter.
            top10RestaurantItemViewHolder = ((Top10RestaurantItemViewHolder)holder);
            bindingTop10RestaurantItemViewHolder(top10RestaurantItemViewHolder, position);
        }
    }

    @Override
    public void onViewDetachedFromWindow(final RecyclerView.ViewHolder holder) {
        if(holder instanceof Top10RestaurantItemViewHolder) {
            final Top10RestaurantItemViewHolder top10RestaurantItemViewHolder = (Top10RestaurantItemViewHolder) holder;
        }
        else if(holder instanceof AddGalleryRestaurantViewHolder)  {
            final AddGalleryRestaurantViewHolder addGalleryRestaurantViewHolder = (AddGalleryRestaurantViewHolder) holder;
        }
    }

    /**
     * The listeners set up here capture pos, so a later click reads whatever entry sits at that
     * index of the list when the click happens.
     */
    public void bindingTop10RestaurantItemViewHolder(final Top10RestaurantItemViewHolder top10RestaurantItemViewHolder, final int pos) {
        showView(top10RestaurantItemViewHolder.textViewVoteRestaurant);

        final int CURRENT_POSITION = pos + 1;  // Adding 1 for showing start from 1 not 0

        // For pos 0 this gives "1.", so a name "Noodle House" shows as "1.Noodle House", with no
        // space after the point.
        final String CHAR_POINT = CURRENT_POSITION + ".";

        setText(top10RestaurantItemViewHolder.textViewRestaurantName,
                CHAR_POINT + modelRestaurantVoteArrayList.get(pos).getRestName());

        // The vote count goes in parentheses followed by the result_vote string; 12 votes gives
        // "(12 " + that string + ")".
        setText(top10RestaurantItemViewHolder.textViewVotedQuantity,
                "(" + modelRestaurantVoteArrayList.get(pos).getRestVoteNo() + " "
                        + context.getResources().getString(R.string.result_vote) + ")");

        // Loads the restaurant image resized to width by height and hands the holder's progress
        // bar to the helper.
        GlideHelper.downloadResizeWithCacheSoruce(context, modelRestaurantVoteArrayList.get(pos).getRestImage(),
                top10RestaurantItemViewHolder.imageViewDishThumbnail, width, height, top10RestaurantItemViewHolder.progressBarTop10);

        // Relies on the field set in onBindViewHolder, which at this point is the same holder as
        // the parameter.
        bindingItem(pos);

        //  ถ้ามีการคลิกที่ CardView รูปอาหาร ให้ ส่ง DID ไปที่ DishDetailActivity
        top10RestaurantItemViewHolder.cardview.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                startActivityDishDetail(modelRestaurantVoteArrayList.get(pos).getDishID(),top10RestaurantItemViewHolder);
            }
        });

        //  ถ้ามีการคลิกที่ ชื่อ ร้านอาหาร ให้ RESID ไปที่ RestaurantDetailActivity
        top10RestaurantItemViewHolder.textViewRestaurantName.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                startActivityRestaurantDetail(modelRestaurantVoteArrayList.get(pos).getRestID(),top10RestaurantItemViewHolder);
            }
        });


        // One listener instance is shared by all three avatar views; the id of the touched view
        // decides which voter entry is opened.
        OnTouchImageListener onTouchImageListener = new OnTouchImageListener(activityMain);
        onTouchImageListener.setOnTouchCallback(new OnTouchImageListener.TouchCallBack() {
            @Override public void onTouchActionUp(View view) {
                // Thumbnails ST, ND and RD map to entries 1, 2 and 3 of the vote image list, the
                // same indices setProfileImages uses, so entry 0 is neither shown nor opened here.
                switch (view.getId())  {
                    case R.id.imageViewProfileThumbnailST:
                        startActivityProfileDetail(modelRestaurantVoteArrayList.get(pos).getVoteOtherImagesList().get(1).getVoteCHID(),top10RestaurantItemViewHolder);
                        break;
                    case R.id.imageViewProfileThumbnailND:
                        startActivityProfileDetail(modelRestaurantVoteArrayList.get(pos).getVoteOtherImagesList().get(2).getVoteCHID(),top10RestaurantItemViewHolder);
                        break;
                    case R.id.imageViewProfileThumbnailRD:
                        startActivityProfileDetail(modelRestaurantVoteArrayList.get(pos).getVoteOtherImagesList().get(3).getVoteCHID(),top10RestaurantItemViewHolder);
                        break;
                }
            }
        });

        top10RestaurantItemViewHolder.imageViewProfileThumbnailST.setOnTouchListener(onTouchImageListener);
        top10RestaurantItemViewHolder.imageViewProfileThumbnailND.setOnTouchListener(onTouchImageListener);
        top10RestaurantItemViewHolder.imageViewProfileThumbnailRD.setOnTouchListener(onTouchImageListener);


        top10RestaurantItemViewHolder.cardVoteRestaurant.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // When the singleton's CHID equals "0", the tap goes to checkLogin; any other
                // value casts a vote for this position through addVoteRest.
                if(SingletonTemplate.getInstance().getCHID().equals("0")) {
                    checkLogin();
                }
                else {
                    addVoteRest(pos);
                }
            }
        });

        try {
            // The raw vote count is used as the progress value; ProgressBar clamps it to its own
            // range, so with a max of 100 a count of 150 shows as full.
            int percent = modelRestaurantVoteArrayList.get(pos).getRestVoteNo();
            top10RestaurantItemViewHolder.progressHorizontalVoted.setProgress(percent);
        }
        catch (NumberFormatException e) {
            e.printStackTrace();
        }

    }

    /**
     * Refreshes the avatars and the vote button for pos on the stored holder, so it must follow
     * onBindViewHolder for the same position.
     */
    public void bindingItem(int pos) {
        /*
            ALWAYS SHOW VOTED IMAGE CIRCLES
        */
        setProfileImages(pos);

        /*
            IF VOTED REST, SHOW 'VOTED'
            IF NOT VOTED, SHOW 'VOTE'
        */
        if(modelRestaurantVoteArrayList.get(pos).getRestVoteFlag()) {
            // A voted entry gets a white background with primary-color text; the else branch swaps
            // these, so an unvoted button has a primary background with textColorPrimary text.
            setText(top10RestaurantItemViewHolder.textViewVoteRestaurant,
                    context.getResources().getString(R.string.voted));

            setBGResouce(top10RestaurantItemViewHolder.textViewVoteRestaurant, R.color.white);

            setTextColor(top10RestaurantItemViewHolder.textViewVoteRestaurant,
                    context.getResources().getColor(R.color.colorPrimary));
        }
        else {
            setText(top10RestaurantItemViewHolder.textViewVoteRestaurant,
                    context.getResources().getString(R.string.vote));

            setBGResouce(top10RestaurantItemViewHolder.textViewVoteRestaurant,
                    R.color.colorPrimary);

            setTextColor(top10RestaurantItemViewHolder.textViewVoteRestaurant,
                    context.getResources().getColor(R.color.textColorPrimary));
        }
    }

    /**
     * Each of the three slots is shown and then hidden again if its index is missing; with a list
     * of size 3, entries 1 and 2 are shown and RD is hidden, because get(3) throws
     * IndexOutOfBoundsException.
     */
    public void setProfileImages(int pos){
        try {
            // Showing the slot first matters because a recycled holder may still have it hidden
            // from an earlier entry with fewer images.
            showView(top10RestaurantItemViewHolder.imageViewProfileThumbnailST);
            downloadProfileThumbail(top10RestaurantItemViewHolder.imageViewProfileThumbnailST,
                    modelRestaurantVoteArrayList.get(pos).getVoteOtherImagesList().get(1).getVoteIMG());
        }
        catch (IndexOutOfBoundsException e) {
            hideView(top10RestaurantItemViewHolder.imageViewProfileThumbnailST);
        }

        try {
            showView(top10RestaurantItemViewHolder.imageViewProfileThumbnailND);
            downloadProfileThumbail(top10RestaurantItemViewHolder.imageViewProfileThumbnailND,
                    modelRestaurantVoteArrayList.get(pos).getVoteOtherImagesList().get(2).getVoteIMG());
        }
        catch (IndexOutOfBoundsException e) {
            hideView(top10RestaurantItemViewHolder.imageViewProfileThumbnailND);
        }

        try {
            showView(top10RestaurantItemViewHolder.imageViewProfileThumbnailRD);
            downloadProfileThumbail(top10RestaurantItemViewHolder.imageViewProfileThumbnailRD,
                    modelRestaurantVoteArrayList.get(pos).getVoteOtherImagesList().get(3).getVoteIMG());
        }
        catch (IndexOutOfBoundsException e) {
            hideView(top10RestaurantItemViewHolder.imageViewProfileThumbnailRD);
        }

    }

    public void downloadProfileThumbail(AdjustableImageView imageView, String url) {
        // Avatars load through the helper's avatar path and pass null in place of a progress bar.
        GlideHelper.downloadAvatar(context, url, imageView, null);
    }

    /*
        INTERFACES SOURCE CODES
     */

    public abstract void addVoteRest(int pos);
    /**
     * Subclass hooks: the adapter decides only when each fires, and the navigation hooks also
     * receive the holder that was clicked.
     */
    public abstract void checkLogin();
    public abstract void startActivityDishDetail(String dishId, Top10RestaurantItemViewHolder top10RestaurantItemViewHolder);
    public abstract void startActivityRestaurantDetail(String restaurantId, Top10RestaurantItemViewHolder top10RestaurantItemViewHolder);
    public abstract void startActivityProfileDetail(String chId, Top10RestaurantItemViewHolder top10RestaurantItemViewHolder);

    /*
        VIEW SOURCE CODES
     */

    public void hideView(View view) {view.setVisibility(View.GONE);}
    public void showView(View view) {view.setVisibility(View.VISIBLE);}
    public void setText(TextView view, String message) { view.setText(message); }
    public void setTextColor(TextView view, int color) { view.setTextColor(color); }
    /**
     * Takes a resource id, so color resources such as R.color.white are applied by id as
     * background resources, not as color ints.
     */
    public void setBGResouce(View view, int color) { view.setBackgroundResource(color); }

}
