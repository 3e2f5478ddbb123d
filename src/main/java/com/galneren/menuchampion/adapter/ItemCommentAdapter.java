/*
 * Feeds a RecyclerView of feed comments. Each comment shows an avatar, the commenter's full name,
 * the time and the text, and null entries show a no-comment placeholder. setContext must be called
 * before any view is created, and the context must be an Activity because the avatar's touch
 * listener casts it. addItem supplies the list and setListener supplies the receiver of taps.
 * Tapping the card or lifting a touch on the avatar both report the comment's ChID to the
 * listener.
 */
package com.galneren.menuchampion.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galneren.menuchampion.R;
import com.galneren.menuchampion.adapter.listerner.OnTouchImageListener;
import com.galneren.menuchampion.adapter.viewholder.AllCommentViewHolder;
import com.galneren.menuchampion.adapter.viewholder.NoCommentViewHolder;
import com.galneren.menuchampion.helper.GlideHelper;
import com.galneren.menuchampion.model.ModelFeedComment;

import java.util.ArrayList;

public class ItemCommentAdapter extends RecyclerView.Adapter {

    private ArrayList<ModelFeedComment> modelFeedComments;
    private Context context;
    private final int TYPE_ITEM = 1;
    private final int TYPE_NO_COMMENT = 0;

    /**
     * This is not null-checked when a tap fires, so it must be set before any row can be tapped.
     */
    private ItemClicListener listener;

    public ItemCommentAdapter() {

    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void addItem(ArrayList<ModelFeedComment> modelFeedComments) {
        this.modelFeedComments = modelFeedComments;
    }

    public void setListener(ItemClicListener listener) {
        this.listener = listener;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(context).inflate(R.layout.adapter_item_see_all_comment, parent, false);
            viewHolder = new AllCommentViewHolder(view,context);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.layout_no_comment, parent, false);
            viewHolder = new NoCommentViewHolder(view);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof AllCommentViewHolder) {
            AllCommentViewHolder allCommentViewHolder = (AllCommentViewHolder) holder;
            allCommentViewHolder.cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onClicked(modelFeedComments.get(position).getChID());
                }
            });

            // A new touch listener is made on every bind so that its callback captures this row's
            // position.
            OnTouchImageListener onTouchImageListener = new OnTouchImageListener((Activity) context);
            onTouchImageListener.setOnTouchCallback(new OnTouchImageListener.TouchCallBack() {
                @Override
                public void onTouchActionUp(View views) {
                    listener.onClicked(modelFeedComments.get(position).getChID());
                }
            });

            GlideHelper.downloadAvatar(context, modelFeedComments.get(position).getImagesAvatarURL(), allCommentViewHolder.imageViewProfileThumbnail, null);
            allCommentViewHolder.imageViewProfileThumbnail.setOnTouchListener(onTouchImageListener);
            allCommentViewHolder.textViewCustomerName.setText(modelFeedComments.get(position).getName() + " " + modelFeedComments.get(position).getSurname());
            // Only the first 19 characters are kept, so a timestamp in the form yyyy-MM-dd
            // HH:mm:ss.SSS loses its fraction. A string shorter than 19 characters throws
            // StringIndexOutOfBoundsException.
            String time = modelFeedComments.get(position).getCommentTime().substring(0,19);
            allCommentViewHolder.textViewCommentTime.setText(time);
            allCommentViewHolder.textViewCommentDetail.setText(modelFeedComments.get(position).getComment());
        }
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry maps to the no-comment placeholder, which onBindViewHolder leaves as
        // inflated.
        return (modelFeedComments.get(position) != null ? TYPE_ITEM : TYPE_NO_COMMENT);
    }

    @Override
    public int getItemCount() {
        // Reports zero rows until addItem has been called with a non-null list.
        return modelFeedComments == null ? 0 : modelFeedComments.size();
    }


    public interface ItemClicListener {
        void onClicked(String chID);
    }
}
