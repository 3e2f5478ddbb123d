/*
 * Shows a list of people as rows with an avatar, a name, follower and review counts, and a follow
 * button whose state lives in each entry's friend flag string. Binding fills the row, wires the
 * follow button, styles it from the current user's id in SingletonTemplate, and wires avatar and
 * row taps to open a profile. A follow press flips the flag locally, refreshes the row with
 * notifyItemChanged, and passes the change to the subclass's addFriend. Unfollowing asks for
 * confirmation in a dialog first. Subclasses also decide what checkLogin and opening a profile do.
 */
package com.galneren.menuchampion.adapter;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galneren.menuchampion.R;
import com.galneren.menuchampion.activity.PeopleYummyDishActivity;
import com.galneren.menuchampion.adapter.listerner.OnTouchImageListener;
import com.galneren.menuchampion.adapter.viewholder.PeopleYummyDishViewHolder;
import com.galneren.menuchampion.helper.GlideHelper;
import com.galneren.menuchampion.helper.ToastHelper;
import com.galneren.menuchampion.model.ModelFriendsYummy;
import com.galneren.menuchampion.singleton.SingletonTemplate;

import java.util.ArrayList;

public abstract class ItemPeopleYummyDishAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final ArrayList<ModelFriendsYummy> modelFriendsYummy;
    private PeopleYummyDishActivity peopleYummyDishActivity;
    private int VIEW_ITEM = 1;
    private int VIEW_HEADER = 0;

    public ItemPeopleYummyDishAdapter(Context context, PeopleYummyDishActivity peopleYummyDishActivity,
                                      ArrayList<ModelFriendsYummy> modelFriendsYummy) {
        this.context = context;
        this.peopleYummyDishActivity = peopleYummyDishActivity;
        this.modelFriendsYummy = modelFriendsYummy;
    }

    @Override
    public int getItemViewType(int position) {
        // A null slot reports VIEW_HEADER (0), and any other entry reports VIEW_ITEM (1).
        return modelFriendsYummy.get(position) != null ? VIEW_ITEM : VIEW_HEADER;
    }

    @Override
    public int getItemCount() {
        return modelFriendsYummy.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PeopleYummyDishViewHolder peopleYummyDishViewHolder = null;
        // Only VIEW_ITEM gets an inflated row and holder. For any other type the local variable
        // stays null.
        if (viewType == VIEW_ITEM) {
            final View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.adapter_item_people_yummy_dish, parent, false);
            peopleYummyDishViewHolder = new PeopleYummyDishViewHolder(view, context);
        }
        return peopleYummyDishViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast expects every bound holder to be a PeopleYummyDishViewHolder.
        bindingLikeDetailListViewHolder((PeopleYummyDishViewHolder) holder, position);
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        PeopleYummyDishViewHolder peopleHolder = (PeopleYummyDishViewHolder) holder;
    }

    private void bindingLikeDetailListViewHolder(PeopleYummyDishViewHolder peopleYummyDishViewHolder,
                                                 int position) {

        // The query "?type=normal" is appended to the stored avatar URL exactly as written.
        GlideHelper.downloadAvatar(context, modelFriendsYummy.get(position).getCHAVT() + "?type=normal",
                peopleYummyDishViewHolder.imageViewProfileThumbnail, null);

        peopleYummyDishViewHolder.textViewUsername.setText(modelFriendsYummy.get(position).getName());

        // Example: 5 followers and 2 reviews produce "5 <follower> 2 <review>", with the two
        // string resources placed after each count.
        peopleYummyDishViewHolder.textViewFollowerQuantity.setText(
                modelFriendsYummy.get(position).getFollowers() + " " + context.getResources().getString(R.string.title_follower) + " "
                        + modelFriendsYummy.get(position).getReviews() + " " + context.getResources().getString(R.string.dish_rate_review_average));

        peopleYummyDishViewHolder.buttonFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the current user id is "0", the press goes to checkLogin and nothing else
                // changes.
                if (SingletonTemplate.getInstance().getCHID().equals("0")) {
                    checkLogin();
                } else {
                    // The flag is read at click time, so it reflects any toggle made since the row
                    // was bound.
                    if (modelFriendsYummy.get(position).getFriendFlag().equals("1")) {
                        showDialogUnFollow(modelFriendsYummy.get(position).getName(), position, peopleYummyDishViewHolder);
                    } else {
                        // The order matters. Flipping the flag first means notifyItemChanged
                        // rebinds the row with the new button text and background. Only then is
                        // addFriend told, with the entry's id and the current list size.
                        setFriendFlag(position);
                        notifyItemChanged(position);
                        addFriend(peopleYummyDishViewHolder, position, modelFriendsYummy.get(position).getCHID(), modelFriendsYummy.size());
                    }
                }
            }
        });

        // When the current user id is "0", every row shows the plain follow look regardless of its
        // flag. Otherwise changeIconFollow decides the look.
        if (SingletonTemplate.getInstance().getCHID().equals("0")) {
            peopleYummyDishViewHolder.buttonFollow.setText(context.getResources().getString(R.string.follow));
            peopleYummyDishViewHolder.buttonFollow.setBackgroundResource(R.drawable.follow_button_bg);
        } else {
            changeIconFollow(peopleYummyDishViewHolder, position);
        }
        setOnTouchListener(peopleYummyDishViewHolder, position);
    }

    public abstract void checkLogin();

    public abstract void startActivityProfileDetail(String chID, PeopleYummyDishViewHolder peopleYummyDishViewHolder);

    public abstract void addFriend(PeopleYummyDishViewHolder peopleYummyDishViewHolder,
                                   int position, String CHID, int modelFriendYummySize);

    public void setOnTouchListener(PeopleYummyDishViewHolder peopleYummyDishViewHolder, int pos) {
        OnTouchImageListener onTouchImageListener = new OnTouchImageListener(peopleYummyDishActivity);
        onTouchImageListener.setOnTouchCallback(new OnTouchImageListener.TouchCallBack() {
            @Override
            public void onTouchActionUp(View view) {
                switch (view.getId()) {
                    case R.id.imageViewProfileThumbnail:
                        startActivityProfileDetail(modelFriendsYummy.get(pos).getCHID(),
                                peopleYummyDishViewHolder);
                        break;
                    default:
                        break;
                }
            }
        });

        peopleYummyDishViewHolder.imageViewProfileThumbnail.setOnTouchListener(onTouchImageListener);
        // Tapping anywhere on the row root also opens the profile, the same target as touching the
        // avatar.
        peopleYummyDishViewHolder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityProfileDetail(modelFriendsYummy.get(pos).getCHID(),
                        peopleYummyDishViewHolder);
            }
        });
    }

    public void changeIconFollow(PeopleYummyDishViewHolder peopleYummyDishViewHolder, int position) {
        // The current user's own row hides the button with GONE, so it takes no space. Every other
        // row shows it.
        if (modelFriendsYummy.get(position).getCHID().equals(SingletonTemplate.getInstance().getCHID())) {
            peopleYummyDishViewHolder.buttonFollow.setVisibility(View.GONE);
        } else {
            peopleYummyDishViewHolder.buttonFollow.setVisibility(View.VISIBLE);
            // Only "1" counts as following. Any other flag value shows the follow look.
            if (modelFriendsYummy.get(position).getFriendFlag().equals("1")) {
                peopleYummyDishViewHolder.buttonFollow.setText(context.getResources().getString(R.string.following));
                peopleYummyDishViewHolder.buttonFollow.setBackgroundResource(R.drawable.following_button_bg);
            } else {
                peopleYummyDishViewHolder.buttonFollow.setText(context.getResources().getString(R.string.follow));
                peopleYummyDishViewHolder.buttonFollow.setBackgroundResource(R.drawable.follow_button_bg);
            }
        }
    }

    /**
     * The toggle rule is that "0" becomes "1" and any other value, "1" included, becomes "0". For
     * example, "1" goes to "0", and "0" goes to "1".
     */
    public void setFriendFlag(int position) {
        if (modelFriendsYummy.get(position).getFriendFlag().equals("0")) {
            modelFriendsYummy.get(position).setFriendFlag("1");
        } else {
            modelFriendsYummy.get(position).setFriendFlag("0");
        }
    }

    /**
     * Shows a toast based on the current flag: "0" gives "Follow <name>" and anything else gives
     * "Following <name>". It reads the flag without changing it.
     */
    public void checkFriendFlag(int pos) {
        if (modelFriendsYummy.get(pos).getFriendFlag().equals("0")) {
            ToastHelper.display(context, "Follow " + modelFriendsYummy.get(pos).getName());
        } else {
            ToastHelper.display(context, "Following " + modelFriendsYummy.get(pos).getName());
        }
    }

    /**
     * Asks for confirmation before unfollowing. The flag is only toggled if the user presses Ok.
     */
    private void showDialogUnFollow(String username, int position, PeopleYummyDishViewHolder peopleYummyDishViewHolder) {
        AlertDialog.Builder mAlertDialogBuilder = new AlertDialog.Builder(context);

        mAlertDialogBuilder.setMessage("Unfollowing " + username);
        // Runs the same three steps as a follow press, in the same order: toggle the flag, rebind
        // the row, then tell the subclass.
        mAlertDialogBuilder.setPositiveButton("Ok", (dialog, which) -> {
            setFriendFlag(position);
            notifyItemChanged(position);
            addFriend(peopleYummyDishViewHolder, position,
                    modelFriendsYummy.get(position).getCHID(), modelFriendsYummy.size());
        });

        // Pressing Cancel or dismissing the dialog both do nothing, so the flag and the row stay
        // as they were.
        mAlertDialogBuilder.setNegativeButton("Cancel",
                (dialog, which) -> {
                });

        mAlertDialogBuilder.setOnCancelListener(dialog -> {
        });

        AlertDialog mAlertDialog = mAlertDialogBuilder.create();
        mAlertDialog.show();
    }
}
