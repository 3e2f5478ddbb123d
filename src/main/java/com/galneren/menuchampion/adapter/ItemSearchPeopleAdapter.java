/*
 * Lists people found by a search, each with avatar, full name, follower and review counts and a
 * follow button, and forwards login, profile and follow actions to a subclass. Follow state lives
 * in each model's friends flag. Tapping follow toggles that flag in the shared list and calls
 * notifyItemChanged, so the row rebinds with the new label. It then reports the new flag through
 * addFriends. Unfollowing goes through a confirmation dialog first. When the singleton's CHID is
 * "0" the button shows the follow style, and a tap calls ckeckLogin without changing anything.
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
import com.galneren.menuchampion.adapter.viewholder.SearchPeopleViewHolder;
import com.galneren.menuchampion.helper.GlideHelper;
import com.galneren.menuchampion.model.ModelFriendsList;
import com.galneren.menuchampion.singleton.SingletonTemplate;

import java.util.ArrayList;

public  abstract class ItemSearchPeopleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<ModelFriendsList> modelFriendsLists;
    private Context context ;
    private int VIEW_ITEM =1;
    private int VIEW_HEADER=0;
    private boolean isLoginButNoFacebook=false;
    private Activity activityMain;
    /**
     * Holder of the row being bound; changeIconFollow writes through this field and not a
     * parameter, so it must run after bindingSearchPeopleViewHolder assigns it.
     */
    private SearchPeopleViewHolder searchPeopleViewHolder;
    public ItemSearchPeopleAdapter( Context context , ArrayList<ModelFriendsList> modelFriendsLists , Activity activity){
        this.context = context;
        this.modelFriendsLists=modelFriendsLists;
        this.activityMain=activity;
        this.isLoginButNoFacebook=false;
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry reports type 0 and any other entry type 1, but onCreateViewHolder inflates
        // the same layout for both.
        return (modelFriendsLists.get(position)!=null ? VIEW_ITEM: VIEW_HEADER);
    }

    @Override
    public int getItemCount() {
        return modelFriendsLists.size();
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v= LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_result_item_search_people,parent,false);
        RecyclerView.ViewHolder viewHolder = new SearchPeopleViewHolder(v,context);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindingSearchPeopleViewHolder(holder,position);
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        SearchPeopleViewHolder searchPeopleViewHolder = (SearchPeopleViewHolder)holder;
    }

    public void bindingSearchPeopleViewHolder(RecyclerView.ViewHolder holder, int position){
        searchPeopleViewHolder = (SearchPeopleViewHolder)holder;
        String url = "http://graph.facebook.com/OBJECT_ID/picture?type=large";
        // Builds the avatar address by putting the person's Facebook ID in place of the OBJECT_ID
        // placeholder in the template.
        url = url.replace("OBJECT_ID",modelFriendsLists.get(position).getFacebookID());
        GlideHelper.downloadAvatar(context, url, searchPeopleViewHolder.imageViewProfileThumbnail,null);
        searchPeopleViewHolder.textViewUsername.setText(modelFriendsLists.get(position).getName()+ " "+modelFriendsLists.get(position).getSurName());
        // Wraps the count and localized label in parentheses; 8 followers gives "(8 " plus the
        // label plus ")".
        searchPeopleViewHolder.textViewFollowerQuantity.setText("("+modelFriendsLists.get(position).getFollowers()+" "+context.getResources().getString(R.string.title_follower)+")");
        searchPeopleViewHolder.textViewMenuReview.setText(modelFriendsLists.get(position).getReviews()+" "+context.getResources().getString(R.string.dish_rate_review_average));
        setEventClick(searchPeopleViewHolder,position);
        // Both branches set text and background, so a recycled row never keeps the previous
        // person's button style.
        if (SingletonTemplate.getInstance().getCHID().equals("0")) {
            searchPeopleViewHolder.buttonFollow.setText(context.getResources().getString(R.string.follow));
            searchPeopleViewHolder.buttonFollow.setBackgroundResource(R.drawable.follow_button_bg);
        }else{
            changeIconFollow(position);
        }
        setOnTouchListener(searchPeopleViewHolder, position);

    }

    public void setEventClick(final SearchPeopleViewHolder searchPeopleViewHolder ,final int position){
        searchPeopleViewHolder.buttonFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The CHID check comes first, so while CHID is "0" a flag of "1" never opens the
                // unfollow dialog.
                if (SingletonTemplate.getInstance().getCHID().equals("0")) {
                    ckeckLogin();
                }else if(modelFriendsLists.get(position).getFriendsFlag().equals("1")){
                     showDialogUnFollow(modelFriendsLists.get(position).getName(),position);
                }else{
                    // A flag of "0" becomes "1" here, the rebind from notifyItemChanged shows the
                    // following label, and addFriends then receives "1".
                    setFriendFlag(position);
                    notifyItemChanged(position);
                    addFriends(modelFriendsLists.get(position).getCHID(),modelFriendsLists.get(position).getFriendsFlag(),modelFriendsLists.get(position).getDisplayName());
                }
            }
        });


    }

    public void setFriendFlag(int position){
        // Any value other than "0" becomes "0", so an unknown flag is treated as followed and
        // flips to not followed.
        if(modelFriendsLists.get(position).getFriendsFlag().equals("0")){
            modelFriendsLists.get(position).setFriendsFlag("1");
        }else{
            modelFriendsLists.get(position).setFriendsFlag("0");
        }
    }

    public void changeIconFollow(int position){
        // Only "1" gives the following style; every other value shows the follow style.
        if(modelFriendsLists.get(position).getFriendsFlag().equals("1")){
            searchPeopleViewHolder.buttonFollow.setText(context.getResources().getString(R.string.following));
            searchPeopleViewHolder.buttonFollow.setBackgroundResource(R.drawable.following_button_bg);
        }else{
            searchPeopleViewHolder.buttonFollow.setText(context.getResources().getString(R.string.follow));
            searchPeopleViewHolder.buttonFollow.setBackgroundResource(R.drawable.follow_button_bg);
        }
    }

    public void setOnTouchListener(final SearchPeopleViewHolder searchPeopleViewHolder , final int pos){
        // The avatar's touch listener opens the profile on the up event when the touched view is
        // the thumbnail, and a tap anywhere on the row root opens the same profile.
        OnTouchImageListener onTouchImageListener = new OnTouchImageListener(activityMain);
        onTouchImageListener.setOnTouchCallback(new OnTouchImageListener.TouchCallBack() {
            @Override
            public void onTouchActionUp(View view) {
                switch (view.getId()) {
                    case R.id.imageViewProfileThumbnail:
                        startActivityProfileDetail(modelFriendsLists.get(pos).getCHID(),searchPeopleViewHolder);
                        break;
                }
            }
        });
        searchPeopleViewHolder.imageViewProfileThumbnail.setOnTouchListener(onTouchImageListener);
        searchPeopleViewHolder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityProfileDetail(modelFriendsLists.get(pos).getCHID(),searchPeopleViewHolder);
            }
        });

    }

    private void showDialogUnFollow(final String username , final int position){
        final AlertDialog.Builder mAlertDialogBuilder = new AlertDialog.Builder(context);
        // The message uses getName only, not the full name shown in the row.
        mAlertDialogBuilder.setMessage("Unfollowing " +username);
        mAlertDialogBuilder.setPositiveButton("Ok",
                (dialog, which) -> {
                    // Confirming flips the flag from "1" to "0", rebinds the row and reports "0"
                    // through addFriends; Cancel and dismissing the dialog change nothing.
                    setFriendFlag(position);
                    notifyItemChanged(position);
                    addFriends(modelFriendsLists.get(position).getCHID(),modelFriendsLists.get(position).getFriendsFlag(),modelFriendsLists.get(position).getDisplayName());

                });

        mAlertDialogBuilder.setNegativeButton("Cancel",
                (dialog, which) -> {

                });

        mAlertDialogBuilder.setOnCancelListener(dialog -> {

        });

        AlertDialog mAlertDialog = mAlertDialogBuilder.create();
        mAlertDialog.show();
    }

    /**
     * Hooks the screen implements: a login prompt, profile navigation, and the follow or unfollow
     * request with the other person's CHID, the new flag and the display name.
     */
    public abstract void ckeckLogin();
    public abstract void startActivityProfileDetail(String chid,SearchPeopleViewHolder searchPeopleViewHolder);
    public abstract void addFriends(String otherCHID,String flag,String displayname);
}
