/*
 * Shows a friends list in a RecyclerView where null entries become an invite header with a
 * Facebook login button and other entries become friend rows with a Facebook profile picture,
 * name, follower and review counts and a follow button. Binding dispatches on the holder's class;
 * the friend binding fills the text, wires the follow button, styles it from the login state and
 * friend flag, then wires profile navigation. A follow change is applied locally first: the
 * entry's flag is flipped, the row is rebound with notifyItemChanged, and addFriends gets the new
 * flag, after a confirmation dialog when unfollowing. Login checks, invites, navigation and
 * handling of the new flag are left to subclasses through the abstract methods.
 */
package com.galneren.menuchampion.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galneren.menuchampion.R;
import com.galneren.menuchampion.activity.MainActivity;
import com.galneren.menuchampion.adapter.listerner.OnTouchImageListener;
import com.galneren.menuchampion.adapter.viewholder.PeopleFollowYourFriendsViewHolder;
import com.galneren.menuchampion.adapter.viewholder.PeopleInvitesYourFriendsViewHolder;
import com.galneren.menuchampion.fragment.PeopleActivityFragment;
import com.galneren.menuchampion.helper.GlideHelper;
import com.galneren.menuchampion.model.ModelFriendsList;
import com.galneren.menuchampion.singleton.SingletonTemplate;

import java.util.ArrayList;

public abstract class ItemPeopleFollowYourFriendsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Held by reference; the follow flow writes the friend flag back into these entries.
     */
    private ArrayList<ModelFriendsList> modelFriendsLists;
    private MainActivity activityMain;
    /**
     * Both holder fields are set to the holder being bound on each bind; changeIconFollow styles
     * whatever holder peopleFollowYourFriendsViewHolder holds, so it must run after that field is
     * assigned.
     */
    private PeopleInvitesYourFriendsViewHolder peopleInvitesYourFriendsViewHolder;
    private PeopleFollowYourFriendsViewHolder peopleFollowYourFriendsViewHolder;
    /**
     * When non-null, header rows use the three-argument PeopleInvitesYourFriendsViewHolder
     * constructor; when null, the one with an extra true flag.
     */
    private PeopleActivityFragment peopleActivityFragment;

    private int VIEW_ITEM = 1;
    private int VIEW_HEADER = 0;
    private int width = 0;
    private int height = 0;
    private int lastPosition = -1;
    private boolean isLoginButNoFacebook = false;

    /**
     * Leaves the fragment null, so header rows get the four-argument invite holder.
     */
    public ItemPeopleFollowYourFriendsAdapter(Context context, ArrayList<ModelFriendsList> modelFriendsLists, MainActivity activityMain) {
        this.context = context;
        this.modelFriendsLists = modelFriendsLists;
        this.activityMain = activityMain;
        this.isLoginButNoFacebook = false;
        this.peopleActivityFragment = null;
    }

    /**
     * Passing a fragment makes header rows use the three-argument invite holder.
     */
    public ItemPeopleFollowYourFriendsAdapter(Context context, ArrayList<ModelFriendsList> modelFriendsLists, boolean isLoginButNoFacebook, MainActivity activityMain, PeopleActivityFragment peopleActivityFragment) {
        this.context = context;
        this.modelFriendsLists = modelFriendsLists;
        this.isLoginButNoFacebook = isLoginButNoFacebook;
        this.activityMain = activityMain;
        this.isLoginButNoFacebook = false;
        this.peopleActivityFragment = peopleActivityFragment;
    }

    /**
     * Loads the profile thumbnail size from dimension resources, truncating each pixel value to an
     * int.
     */
    public void setWidthHeight(int width, int height) {
        this.width = (int) context.getResources().getDimension(R.dimen.adapter_people_invite_your_friend_profile_imageview_width);
        this.height = (int) context.getResources().getDimension(R.dimen.adapter_people_invite_your_friend_profile_imageview_height);
    }

    @Override
    public int getItemViewType(int position) {
        // Null marks where the invite header goes; for example [null, a, b] gives one header
        // followed by two friend rows.
        return (modelFriendsLists.get(position) != null) ? VIEW_ITEM : VIEW_HEADER;
    }

    @Override
    public int getItemCount() {
        return modelFriendsLists.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // Header rows reuse the follow-your-friends layout, and only the holder constructor
        // differs with whether a fragment was given.
        if(viewType == VIEW_HEADER) {

            if(peopleActivityFragment != null) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_view_follow_your_friends, parent, false);
                viewHolder = new PeopleInvitesYourFriendsViewHolder(view, context, activityMain);
            } else {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_view_follow_your_friends, parent, false);
                viewHolder = new PeopleInvitesYourFriendsViewHolder(view, context, activityMain, true);
            }

        } else if (isLoginButNoFacebook) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_item_people_follow_your_friends_list, parent, false);
            viewHolder = new PeopleFollowYourFriendsViewHolder(view, context);

        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_item_people_follow_your_friends_list, parent, false);
            viewHolder = new PeopleFollowYourFriendsViewHolder(view, context);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatch is on the holder's concrete type, matching how onCreateViewHolder built it,
        // rather than on the position.
        if(holder instanceof PeopleInvitesYourFriendsViewHolder) {
            bindindPeopleInvitesYourFriendsViewHolder(holder);
        }
        if(holder instanceof PeopleFollowYourFriendsViewHolder) {
            bindingPeopleFollowYourFriendsViewHolder(holder, position);
        }
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        if(holder instanceof PeopleFollowYourFriendsViewHolder) {
            PeopleFollowYourFriendsViewHolder followHolder = (PeopleFollowYourFriendsViewHolder) holder;
        }
    }

    public void bindindPeopleInvitesYourFriendsViewHolder(final RecyclerView.ViewHolder holder) {
        peopleInvitesYourFriendsViewHolder = (PeopleInvitesYourFriendsViewHolder) holder;
        // The header's Facebook login button only forwards to onInvitesFriends; header rows read
        // nothing from the list.
        peopleInvitesYourFriendsViewHolder.buttonLoginFacebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onInvitesFriends();

            }
        });
    }

    public void bindingPeopleFollowYourFriendsViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        peopleFollowYourFriendsViewHolder = (PeopleFollowYourFriendsViewHolder) holder;
        // The Graph picture address is built by putting the entry's Facebook ID in place of
        // OBJECT_ID; a null ID makes String.replace throw NullPointerException.
        String url = "http://graph.facebook.com/OBJECT_ID/picture?type=large";
        url = url.replace("OBJECT_ID", modelFriendsLists.get(position).getFacebookID());
        GlideHelper.downloadAvatar(context, url, peopleFollowYourFriendsViewHolder.imageViewProfileThumbnail, null);
        // For example name "Ann" and surname "Lee" show "Ann Lee"; 12 followers show "(12 " plus
        // the title_follower string and ")".
        peopleFollowYourFriendsViewHolder.textViewUsername.setText(modelFriendsLists.get(position).getName() + " " + modelFriendsLists.get(position).getSurName());
        peopleFollowYourFriendsViewHolder.textViewFollowerQuantity.setText("(" + modelFriendsLists.get(position).getFollowers() + " " + context.getResources().getString(R.string.title_follower) + ")");
        peopleFollowYourFriendsViewHolder.textViewMenuReview.setText(modelFriendsLists.get(position).getReviews() + " " + context.getResources().getString(R.string.dish_rate_review_average));

        peopleFollowYourFriendsViewHolder.buttonFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A CHID of "0" sends the tap to checkLogin and leaves the friend flag untouched.
                if(SingletonTemplate.getInstance().getCHID().equals("0")) {
                    checkLogin();
                } else {
                    //showDialogUnFollow
                    if(modelFriendsLists.get(position).getFriendsFlag().equals("1")) {
                        // Unfollowing (flag "1") asks for confirmation; the flag changes only on
                        // Ok.
                        showDialogUnFollow(modelFriendsLists.get(position).getName(), position);
                    } else {
                        // Following is immediate: flag "0" becomes "1", notifyItemChanged rebinds
                        // the row so changeIconFollow shows the following style, and addFriends
                        // then reads the flag after the flip, so it receives "1".
                        setFriendFlag(position);
                        notifyItemChanged(position);
                        addFriends(modelFriendsLists.get(position).getCHID(), modelFriendsLists.get(position).getFriendsFlag(), modelFriendsLists.get(position).getDisplayName());
                    }
                }
            }
        });

        // While CHID is "0", the button always shows the follow style whatever the flag; otherwise
        // the style follows the flag.
        if (SingletonTemplate.getInstance().getCHID().equals("0")) {
            peopleFollowYourFriendsViewHolder.buttonFollow.setText(context.getResources().getString(R.string.follow));
            peopleFollowYourFriendsViewHolder.buttonFollow.setBackgroundResource(R.drawable.follow_button_bg);
        } else {
            changeIconFollow(position);
        }

        setOnTouchListener(peopleFollowYourFriendsViewHolder, position);
    }

    /**
     * Only the profile thumbnail is handled by the touch callback; a click on the row also opens
     * the profile, using the CHID read from the list at the captured position when it fires.
     */
    public void setOnTouchListener(final PeopleFollowYourFriendsViewHolder peopleFollowYourFriendsViewHolder, final int pos) {
        OnTouchImageListener onTouchImageListener = new OnTouchImageListener(activityMain);
        onTouchImageListener.setOnTouchCallback(new OnTouchImageListener.TouchCallBack() {
            @Override
            public void onTouchActionUp(View view) {
                switch (view.getId()) {
                    case R.id.imageViewProfileThumbnail:
                        startActivityProfileDetail(modelFriendsLists.get(pos).getCHID(), peopleFollowYourFriendsViewHolder);
                        break;
                }
            }
        });

        peopleFollowYourFriendsViewHolder.imageViewProfileThumbnail.setOnTouchListener(onTouchImageListener);

        peopleFollowYourFriendsViewHolder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityProfileDetail(modelFriendsLists.get(pos).getCHID(), peopleFollowYourFriendsViewHolder);
            }
        });
    }

    /**
     * Any value other than "0" becomes "0", and a null flag throws on equals.
     */
    public void setFriendFlag(int position) {
        //0=Follow
        //1=Following
        if(modelFriendsLists.get(position).getFriendsFlag().equals("0")) {
            modelFriendsLists.get(position).setFriendsFlag("1");
        } else {
            modelFriendsLists.get(position).setFriendsFlag("0");
        }
    }

    /**
     * Only "1" counts as following. This styles the peopleFollowYourFriendsViewHolder field, not a
     * passed holder, so it relies on the bind having just stored the row's holder there.
     */
    public void changeIconFollow(int position) {
        //0=Follow
        //1=Following
        if(modelFriendsLists.get(position).getFriendsFlag().equals("1")) {
            peopleFollowYourFriendsViewHolder.buttonFollow.setText(context.getResources().getString(R.string.following));
            peopleFollowYourFriendsViewHolder.buttonFollow.setBackgroundResource(R.drawable.following_button_bg);
        } else {
            peopleFollowYourFriendsViewHolder.buttonFollow.setText(context.getResources().getString(R.string.follow));
            peopleFollowYourFriendsViewHolder.buttonFollow.setBackgroundResource(R.drawable.follow_button_bg);
        }
    }

    /**
     * Ok runs the same flip, rebind and addFriends sequence as following; from flag "1" that
     * leaves "0", and addFriends gets "0". Cancel and dismissal leave the entry and the row
     * unchanged. The builder uses the adapter's context, which must be able to show a dialog.
     */
    private void showDialogUnFollow(String username, final int position) {
        AlertDialog.Builder mAlertDialogBuilder = new AlertDialog.Builder(context);
        mAlertDialogBuilder.setMessage("Unfollowing " + username);
        mAlertDialogBuilder.setPositiveButton("Ok", new DialogInterface.OnClickListener(){
            @Override
            public void onClick(DialogInterface di, int i) {
                setFriendFlag(position);
                notifyItemChanged(position);
                addFriends(modelFriendsLists.get(position).getCHID(), modelFriendsLists.get(position).getFriendsFlag(), modelFriendsLists.get(position).getDisplayName());
            }
        });
        mAlertDialogBuilder.setNegativeButton("Cancel", new DialogInterface.OnClickListener(){
            @Override
            public void onClick(DialogInterface di, int i) {
                // Closes the dialog without doing anything.
            }
        });
        mAlertDialogBuilder.setOnCancelListener(new DialogInterface.OnCancelListener(){
            @Override
            public void onCancel(DialogInterface di) {
                // Closes the dialog without doing anything.
            }
        });
        AlertDialog mAlertDialog = mAlertDialogBuilder.create();
        mAlertDialog.show();
    }

    /**
     * Implemented by the owner; checkLogin handles taps while CHID is "0", and addFriends receives
     * the flag after it has been flipped.
     */
    public abstract void startActivityProfileDetail(String CHID, PeopleFollowYourFriendsViewHolder peopleFollowYourFriendsViewHolder);
    public abstract void onInvitesFriends();
    public abstract void checkLogin();
    public abstract void addFriends (String CHID, String friendsFlag, String display);
}
