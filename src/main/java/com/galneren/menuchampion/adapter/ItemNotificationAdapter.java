/*
 * Shows a list of activity records as notification rows in a RecyclerView, all using one layout
 * and one holder type. Binding fills the name, detail and time text through TextViewHelper and
 * loads the avatar and activity image through GlideHelper. It also sets click handlers that pass
 * record ids to two abstract navigation callbacks, which subclasses supply.
 */
package com.galneren.menuchampion.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galneren.menuchampion.R;
import com.galneren.menuchampion.adapter.viewholder.NotificationViewHolder;
import com.galneren.menuchampion.helper.GlideHelper;
import com.galneren.menuchampion.helper.TextViewHelper;
import com.galneren.menuchampion.model.ModelActivity;

import java.util.ArrayList;

public abstract class ItemNotificationAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private ArrayList<ModelActivity> mModelActivityArrayList;
    private final int TYPE_BANNER = 1;
    private NotificationViewHolder notificationViewHolder;

    public ItemNotificationAdapter(Context context, ArrayList<ModelActivity> modelActivityArrayList) {
        mContext = context;
        mModelActivityArrayList = modelActivityArrayList;
    }

    @Override
    public int getItemCount() {
        // The list given to the constructor must not be null, since calling size() on null throws
        // a NullPointerException.
        return mModelActivityArrayList.size();
    }

    @Override
    public int getItemViewType(int position) {
            // Every position has the same type, so onCreateViewHolder ignores viewType and always
            // inflates the notification layout.
            return TYPE_BANNER;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.adapter_item_feed_notification, parent, false);
        RecyclerView.ViewHolder vh = new NotificationViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The check always passes, because onCreateViewHolder only ever creates a
        // NotificationViewHolder.
        if (holder instanceof NotificationViewHolder) {
            bindingNotificationViewHolder(holder, position);
        }
    }

    public void bindingNotificationViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The field keeps only the most recently bound holder; the click handlers below use the
        // captured position, not this field.
        notificationViewHolder = (NotificationViewHolder) holder;
        TextViewHelper.setTextMessage(notificationViewHolder.textViewUsername, mModelActivityArrayList.get(position).getChName());
        TextViewHelper.setTextMessage(notificationViewHolder.textViewPostDetail, mModelActivityArrayList.get(position).getActivityDetail());
        TextViewHelper.setTextMessage(notificationViewHolder.textViewPostTime, mModelActivityArrayList.get(position).getTime());
        GlideHelper.downloadAvatar(mContext, mModelActivityArrayList.get(position).getChAvatar(), notificationViewHolder.imageViewProfileThumbnail, null);
        GlideHelper.downloadWithCacheSoruce(mContext, mModelActivityArrayList.get(position).getActivityImage(), notificationViewHolder.imageViewDishThumnail, null);
        // Each handler reads the record at the position captured when the row was bound, so it
        // relies on the adapter being told of list changes and rebinding.
        notificationViewHolder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                profileDetal(mModelActivityArrayList.get(position).getChID());
            }
        });
        // A tap on the dish thumbnail goes to dishDetal with the record's reference id, while the
        // row and avatar both go to profileDetal.
        notificationViewHolder.imageViewDishThumnail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                dishDetal(mModelActivityArrayList.get(position).getRefID());
            }
        });
        notificationViewHolder.imageViewProfileThumbnail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                profileDetal(mModelActivityArrayList.get(position).getChID());
            }
        });
    }

    public abstract void profileDetal(final String chID);
    public abstract void dishDetal(final String dID);

}
