/*
 * Shows one of two user lists from a shared list of ModelFollowingOrFollower, each row with an
 * avatar, a name and a follow toggle. isFollower picks element 1 or element 0 of that list, and
 * every read (count, view type, binding, taps) goes through that same element's
 * getChListArrayList, with entries cast to ModelUserList. Tapping the follow button does one of
 * three things: it defers to checkLogin, asks to confirm an unfollow, or flips the row's friends
 * flag locally, redraws the row and passes the new flag to addFriends. Subclasses supply
 * checkLogin, addFriends and startActivityProfileDetail, so the adapter keeps only the local flag
 * state and hands everything else to them.
 */
package com.galneren.menuchampion.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galneren.menuchampion.R;
import com.galneren.menuchampion.adapter.listerner.OnTouchImageListener;
import com.galneren.menuchampion.adapter.viewholder.PeopleFollowFollowingYourFriendsViewHolder;
import com.galneren.menuchampion.helper.GlideHelper;
import com.galneren.menuchampion.model.ModelFollowingOrFollower;
import com.galneren.menuchampion.model.ModelUserList;
import com.galneren.menuchampion.singleton.SingletonTemplate;

import java.util.ArrayList;

public abstract class ItemFollowerFollowingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * An entry that is null in the chosen list reports VIEW_HEADER and any other entry reports
     * VIEW_ITEM, but onCreateViewHolder inflates the same row layout for both.
     */
    private int VIEW_ITEM = 1;
    private int VIEW_HEADER = 0;
    /**
     * Fixed at construction: true reads element 1 of the outer list, false reads element 0.
     */
    private boolean isFollower;
    private ArrayList<ModelFollowingOrFollower> modelFollowingOrFollowerArrayList;
    private Context context;
    /**
     * Used only to build the OnTouchImageListener; context covers resources, Glide loading and the
     * dialog.
     */
    private Activity activity;

    public ItemFollowerFollowingAdapter(Context context,
                                        Activity activity,
                                        ArrayList<ModelFollowingOrFollower> modelFollowingOrFollowerArrayList,
                                        boolean isFollow) {
        this.context = context;
        this.activity = activity;
        this.modelFollowingOrFollowerArrayList = modelFollowingOrFollowerArrayList;
        isFollower = isFollow;

    }

    @Override
    public int getItemViewType(int position) {
        // For example, with isFollower true and a null entry at position 3 of element 1's list,
        // row 3 reports VIEW_HEADER (0).
        return isFollower ? modelFollowingOrFollowerArrayList.get(1).getChListArrayList().get(position) != null ? VIEW_ITEM : VIEW_HEADER :
                modelFollowingOrFollowerArrayList.get(0).getChListArrayList().get(position) != null ? VIEW_ITEM : VIEW_HEADER;
    }

    @Override
    public int getItemCount() {
        // The count is the size of the chosen inner list, so the outer list needs at least two
        // elements when isFollower is true and at least one otherwise.
        return isFollower ? modelFollowingOrFollowerArrayList.get(1).getChListArrayList().size() :
                modelFollowingOrFollowerArrayList.get(0).getChListArrayList().size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_item_people_follow_following_your_friends_list, parent, false);
        // viewType is not consulted, so every row gets this holder, and the casts in
        // onBindViewHolder rely on that.
        RecyclerView.ViewHolder viewHolder = new PeopleFollowFollowingYourFriendsViewHolder(v, context);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The third argument is the outer-list index, matching the one used by getItemCount and
        // getItemViewType.
        if (isFollower) {
            bindingPeopleFollowFollowingYourFriendsViewHolder((PeopleFollowFollowingYourFriendsViewHolder) holder, position, 1);
        } else {
            bindingPeopleFollowFollowingYourFriendsViewHolder((PeopleFollowFollowingYourFriendsViewHolder) holder, position, 0);
        }

    }

    /**
     * Fills the avatar and name, wires the follow button and profile taps, then sets the button
     * look. The listeners capture position and follower at bind time; because every flag change
     * calls notifyItemChanged, the row is rebound and its listeners are replaced with fresh ones.
     */
    public void bindingPeopleFollowFollowingYourFriendsViewHolder(PeopleFollowFollowingYourFriendsViewHolder peopleFollowFollowingYourFriendsViewHolder,
                                                                  int position,
                                                                  int follower) {
        GlideHelper.downloadAvatar(context, ((ModelUserList) modelFollowingOrFollowerArrayList.get(follower).
                        getChListArrayList().get(position)).getChAvatar(),
                peopleFollowFollowingYourFriendsViewHolder.imageViewProfileThumbnail, null);
        peopleFollowFollowingYourFriendsViewHolder.textViewUsername.setText(
                ((ModelUserList) modelFollowingOrFollowerArrayList.get(follower).
                        getChListArrayList().get(position)).getName());

        peopleFollowFollowingYourFriendsViewHolder.buttonFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the singleton's CHID is "0", the tap goes to checkLogin and the row's flag
                // is left unchanged.
                if (SingletonTemplate.getInstance().getCHID().equals("0")) {
                    checkLogin();

                } else {
                    // A flag of "1" means the row shows Following; unfollowing waits for a
                    // confirmation dialog, while following happens at once.
                    if (((ModelUserList) modelFollowingOrFollowerArrayList.get(follower).getChListArrayList().get(position))
                            .getFriendsFlag().equals("1")) {
                        showDialogUnFollow(((ModelUserList) modelFollowingOrFollowerArrayList.get(follower).getChListArrayList().get(position)).getName()
                                , follower,
                                position, peopleFollowFollowingYourFriendsViewHolder);
                    } else {
                        // The flag is flipped before addFriends is called, so addFriends receives
                        // the new value: a row at "0" becomes "1", and "1" is passed.
                        setFriendFrag(follower, position);
                        // Rebinding runs changeIconFollow, so the label and background switch
                        // straight away, without waiting for addFriends.
                        notifyItemChanged(position);
                        addFriends(position, peopleFollowFollowingYourFriendsViewHolder,
                                follower, ((ModelUserList) modelFollowingOrFollowerArrayList.get(follower).getChListArrayList().get(position)).getCHID(),
                                ((ModelUserList) modelFollowingOrFollowerArrayList.get(follower).getChListArrayList().get(position)).getFriendsFlag()
                                , ((ModelUserList) modelFollowingOrFollowerArrayList.get(follower).getChListArrayList().get(position))
                                        .getName());
                    }
                }
            }
        });
        // With CHID "0", the button always shows Follow whatever the row's flag is, and it is
        // never hidden.
        if (SingletonTemplate.getInstance().getCHID().equals("0")) {
            peopleFollowFollowingYourFriendsViewHolder.buttonFollow.setText(context.getResources().getString(R.string.follow));
            peopleFollowFollowingYourFriendsViewHolder.buttonFollow.setBackgroundResource(R.drawable.follow_button_bg);
        } else {
            changeIconFollow(position, peopleFollowFollowingYourFriendsViewHolder, follower);
        }
        setOnTouchListener(peopleFollowFollowingYourFriendsViewHolder, position, follower);
    }

    public abstract void checkLogin();

    public void changeIconFollow(int position, PeopleFollowFollowingYourFriendsViewHolder peopleFollowFollowingYourFriendsViewHolder
            , int follower) {
        // The row whose CHID equals the singleton's CHID has its button removed (GONE); all other
        // rows show it again, which undoes GONE on recycled holders.
        if (((ModelUserList) modelFollowingOrFollowerArrayList.get(follower)
                .getChListArrayList().get(position)).getCHID().equals(SingletonTemplate.getInstance().getCHID())) {
            peopleFollowFollowingYourFriendsViewHolder.buttonFollow.setVisibility(View.GONE);
        } else {
            peopleFollowFollowingYourFriendsViewHolder.buttonFollow.setVisibility(View.VISIBLE);
            if (((ModelUserList) modelFollowingOrFollowerArrayList.get(follower)
                    .getChListArrayList().get(position)).getFriendsFlag().equals("1")) {
                peopleFollowFollowingYourFriendsViewHolder.buttonFollow.setText(context.getResources().getString(R.string.following));
                peopleFollowFollowingYourFriendsViewHolder.buttonFollow.setBackgroundResource(R.drawable.following_button_bg);
            } else {
                peopleFollowFollowingYourFriendsViewHolder.buttonFollow.setText(context.getResources().getString(R.string.follow));
                peopleFollowFollowingYourFriendsViewHolder.buttonFollow.setBackgroundResource(R.drawable.follow_button_bg);
            }

        }
    }

    public void setOnTouchListener(PeopleFollowFollowingYourFriendsViewHolder peopleFollowFollowingYourFriendsViewHolder, int pos, int follower) {
        // The touch callback checks the view id, and only imageViewProfileThumbnail opens the
        // profile; any other id is ignored.
        OnTouchImageListener onTouchImageListener = new OnTouchImageListener(activity);
        onTouchImageListener.setOnTouchCallback(new OnTouchImageListener.TouchCallBack() {
            @Override
            public void onTouchActionUp(View view) {
                switch (view.getId()) {
                    case R.id.imageViewProfileThumbnail:
                        startActivityProfileDetail(((ModelUserList) modelFollowingOrFollowerArrayList.get(follower).getChListArrayList().get(pos)).getCHID(),
                                peopleFollowFollowingYourFriendsViewHolder);
                        break;

                }

            }
        });
        peopleFollowFollowingYourFriendsViewHolder.
                imageViewProfileThumbnail.
                setOnTouchListener(onTouchImageListener);
        // A click anywhere on the row root opens the same profile as the thumbnail, through the
        // same abstract method.
        peopleFollowFollowingYourFriendsViewHolder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityProfileDetail(((ModelUserList) modelFollowingOrFollowerArrayList.get(follower).getChListArrayList().get(pos)).getCHID(),
                        peopleFollowFollowingYourFriendsViewHolder);
            }
        });
    }

    public abstract void startActivityProfileDetail(String chid, PeopleFollowFollowingYourFriendsViewHolder peopleFollowFollowingYourFriendsViewHolder);


    /**
     * "0" becomes "1", and any other value, including "1", becomes "0". Both the direct follow
     * path and the confirmed unfollow path call this before addFriends.
     */
    public void setFriendFrag(int followers, int position) {
        if (((ModelUserList) modelFollowingOrFollowerArrayList.get(followers).
                getChListArrayList().get(position)).getFriendsFlag().equals("0")) {
            ((ModelUserList) modelFollowingOrFollowerArrayList.get(followers).
                    getChListArrayList().get(position)).setFriendsFlag("1");
        } else {
            ((ModelUserList) modelFollowingOrFollowerArrayList.get(followers).
                    getChListArrayList().get(position)).setFriendsFlag("0");
        }
    }

    /**
     * Receives the row's CHID, its already-toggled flag and its name; by the time this is called,
     * the local flag and the row's appearance have already changed.
     */
    public abstract void addFriends(int position,
                                    PeopleFollowFollowingYourFriendsViewHolder peopleFollowYourFriendsFollowingViewHolder,
                                    int follower,
                                    String chid,
                                    String flag,
                                    String username);

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        PeopleFollowFollowingYourFriendsViewHolder pView = (PeopleFollowFollowingYourFriendsViewHolder) holder;
    }


    /**
     * Confirms an unfollow. Only the Ok button changes state; Cancel and dismissing the dialog
     * leave the flag at "1" and the button at Following.
     */
    private void showDialogUnFollow(String username,
                                    int followers,
                                    int position,
                                    PeopleFollowFollowingYourFriendsViewHolder peopleFollowFollowingYourFriendsViewHolder) {
        // Prepare AlertDialog
        AlertDialog.Builder mAlertDialogBuilder = new AlertDialog.Builder(context);
        // AlertDialog Message
        mAlertDialogBuilder.setMessage("Unfollowing " + username);

        // AlertDialog Positive button
        mAlertDialogBuilder.setPositiveButton("Ok", (dialog, which) -> {
            // Same order as the direct follow path: here "1" flips to "0", the row is redrawn, and
            // addFriends receives "0".
            setFriendFrag(followers, position);
            notifyItemChanged(position);
            addFriends(position, peopleFollowFollowingYourFriendsViewHolder,
                    followers, ((ModelUserList) modelFollowingOrFollowerArrayList.get(followers).getChListArrayList().get(position)).getCHID(),
                    ((ModelUserList) modelFollowingOrFollowerArrayList.get(followers).getChListArrayList().get(position)).getFriendsFlag()
                    , ((ModelUserList) modelFollowingOrFollowerArrayList.get(followers).getChListArrayList().get(position))
                            .getName());
        });

        // AlertDialog Negative button
        mAlertDialogBuilder.setNegativeButton("Cancel", (dialog, which) -> {

        });
        // Cancel listener
        mAlertDialogBuilder.setOnCancelListener(dialog -> {

        });

        AlertDialog mAlertDialog = mAlertDialogBuilder.create();
        mAlertDialog.show();
    }


}
