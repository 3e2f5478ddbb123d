/*
 * Backs a RecyclerView in which every position, null or not, renders the follow-your-friends
 * invite layout, and the Facebook login button in each row calls the subclass's onInvitesFriends.
 * The list sets only the row count and the view type; binding never reads an entry's contents.
 */
package com.galneren.menuchampion.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galneren.menuchampion.R;
import com.galneren.menuchampion.adapter.viewholder.PeopleInvitesYourFriendsViewHolder;
import com.galneren.menuchampion.model.ModelFriendsList;

import java.util.ArrayList;

public abstract class ItemPeopleInviteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private PeopleInvitesYourFriendsViewHolder peopleInvitesYourFriendsViewHolder;
    private ArrayList<ModelFriendsList> modelFriendsLists;

    /**
     * View type codes: 1 for a non-null entry, 0 for a null one, though both inflate the same
     * layout.
     */
    private int VIEW_ITEM = 1;
    private int VIEW_HEADER = 0;
    private int width = 0;
    private int height = 0;
    private int lastPosition = -1;

    public ItemPeopleInviteAdapter(Context context, ArrayList<ModelFriendsList> modelFriendsLists) {
        this.context = context;
        this.modelFriendsLists = modelFriendsLists;
    }

    /**
     * Stores the given pixel sizes as they are.
     */
    public void setWidthHeight(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public int getItemViewType(int position) {
        return (modelFriendsLists.get(position) != null) ? VIEW_ITEM : VIEW_HEADER;
    }

    @Override
    public int getItemCount() {
        return modelFriendsLists.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type gets the same layout and the two-argument invite holder.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_view_follow_your_friends, parent, false);
        RecyclerView.ViewHolder viewHolder = new PeopleInvitesYourFriendsViewHolder(view, context);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The position is passed through, but binding reads no list data for it.
        bindingPeopleInvitesYourFriendsViewHolder(holder, position);
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        if(holder instanceof PeopleInvitesYourFriendsViewHolder) {
            PeopleInvitesYourFriendsViewHolder inviteHolder = (PeopleInvitesYourFriendsViewHolder) holder;
        }
    }

    /**
     * Each bind replaces the button's listener and stores the holder in
     * peopleInvitesYourFriendsViewHolder, which therefore refers to the last bound row.
     */
    public void bindingPeopleInvitesYourFriendsViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        peopleInvitesYourFriendsViewHolder = (PeopleInvitesYourFriendsViewHolder) holder;
        peopleInvitesYourFriendsViewHolder.buttonLoginFacebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onInvitesFriends();
            }
        });
    }

    /**
     * Called on each login button tap from any row.
     */
    public abstract void onInvitesFriends();
    public abstract void onItemSelected(int pos);

}
