/*
 * Binds a list of ranking entries into RecyclerView rows, each showing the place, name, yummy and
 * shared counts, level, experience, weekly experience, avatar and badge. onBindViewHolder stores
 * the current entry in itemRanking. bindingRankingViewHolder stores the holder in
 * rankingViewHolder, and setBadgeName and the touch setup then read both fields, so all of them
 * must run within one bind and in that order. Touches on the dish, avatar, badge and weekly
 * images, and clicks on the row, open screens through ActivityHelper or through the abstract
 * methods a subclass supplies. Null entries get the header view type but inflate the same ranking
 * layout and are left unbound.
 */
package com.galneren.menuchampion.adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.galneren.menuchampion.R;
import com.galneren.menuchampion.activity.MainActivity;
import com.galneren.menuchampion.adapter.listerner.OnTouchImageListener;
import com.galneren.menuchampion.adapter.viewholder.RankingViewHolder;
import com.galneren.menuchampion.helper.ActivityHelper;
import com.galneren.menuchampion.helper.CheckBadgeName;
import com.galneren.menuchampion.helper.GlideHelper;
import com.galneren.menuchampion.model.ModelRanking;
import com.galneren.menuchampion.singleton.SingletonTemplate;
import com.galneren.menuchampion.uti.AppConstants;

import java.util.ArrayList;

public abstract class ItemRankingAdpater extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mContext;
    /**
     * The caller's list is kept as given; adapter positions are indexes into it, and null entries
     * mark header slots.
     */
    private ArrayList<ModelRanking> mModelRankings;
    /**
     * Entry being bound right now; each bind overwrites it, so the touch handlers look up their
     * entry by position in mModelRankings instead.
     */
    private ModelRanking itemRanking;
    private CheckBadgeName checkBadgeName;
    private int VIEW_ITEM = 1;
    private int VIEW_HEADER = 0;
    private int width = 0,height = 0;
    /**
     * Holder being bound right now, shared by the binding helpers; like itemRanking, each bind
     * overwrites it.
     */
    private RankingViewHolder rankingViewHolder;
    private MainActivity activityMain;

    public ItemRankingAdpater(Context context, ArrayList<ModelRanking> mModelRanking, MainActivity activity) {
        this.mContext = context;
        this.mModelRankings = mModelRanking;
        activityMain = activity;
        checkBadgeName = new CheckBadgeName();
    }

    /**
     * Both sizes come from dimension resources, so the screen arguments do not change the result.
     */
    public void setWidthHeight(int screenWidth, int screenHeight) {
        width = (int) (mContext.getResources().getDimension(R.dimen.adapter_ranking_profile_imageview_width));
        height = (int) (mContext.getResources().getDimension(R.dimen.adapter_ranking_profile_imageview_height));
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry yields VIEW_HEADER (0) and any other entry yields VIEW_ITEM (1).
        return mModelRankings.get(position) != null ? VIEW_ITEM : VIEW_HEADER;

    }

    @Override
    public int getItemCount() {
        return mModelRankings.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // The same ranking layout is inflated for both view types.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_item_ranking, parent, false);
        viewHolder = new RankingViewHolder(view, mContext);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        itemRanking = mModelRankings.get(position);
        // Header slots keep their inflated layout with no data bound.
        if (itemRanking == null) {
            return;
        }
        bindingRankingViewHolder(holder, position);
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        if (holder instanceof RankingViewHolder) {
            RankingViewHolder tmpRankingViewHolder = (RankingViewHolder) holder;
        }

    }

    //=====================================bindingRankingViewHolder================================================================
    public void bindingRankingViewHolder(RecyclerView.ViewHolder holder, int pos) {
        rankingViewHolder = (RankingViewHolder) holder;
        // The place shown is one-based, so position 0 shows "1.".
        rankingViewHolder.textViewRanking.setText((pos + 1) + ".");
        rankingViewHolder.textViewUsername.setText(" " + itemRanking.getName());
        // For example, 5 yummies and 2 shares show as " 5 yummy 2 shared ".
        rankingViewHolder.textViewLikedShared.setText(" " + itemRanking.getYummyCount() + " yummy " + itemRanking.getSharedCount() + " shared ");
        rankingViewHolder.textViewTotalLevel.setText("Level." + itemRanking.getLevel());
        rankingViewHolder.textViewTotalEXP.setText(" " + itemRanking.getExp() + " Exp");
        rankingViewHolder.textViewWeeklyRanking.setText(itemRanking.getWeekly() + " Exp");
        GlideHelper.downloadAvatar(mContext, itemRanking.getChAvatar(), rankingViewHolder.imageViewProfileThumbnail, null);
        GlideHelper.downloadWithCacheSoruce(mContext, itemRanking.getBadge(), rankingViewHolder.imageViewBadge, null);
        // Must run after itemRanking and rankingViewHolder are set for this position.
        setBadgeName();
        setEventClick(pos);

    }

    public void setEventClick(int pos) {
        setOnTouchDish(pos);
        setOnTouchListener(rankingViewHolder, pos);
    }

    public void setBadgeName() {
        // When the device language is "th" the Thai rank name is shown; any other language gets
        // the default rank name.
        if (AppConstants.Device_Language.equals("th")) {
            rankingViewHolder.textViewBadge.setText(itemRanking.getRankNameTH());
        } else {
            rankingViewHolder.textViewBadge.setText(itemRanking.getRankName());
        }
    }


    public void setOnTouchDish(final int position) {
        // The pressed look is drawn by hand: press tints the image, release or cancel clears the
        // tint.
        rankingViewHolder.imageViewDishChampion.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        ImageView view = (ImageView) v;
                        if (view.getDrawable() != null) {
                            // SRC_ATOP lays the translucent black over the drawable's own pixels
                            // only, so transparent areas stay clear.
                            view.getDrawable().setColorFilter(0x77000000, PorterDuff.Mode.SRC_ATOP);
                            view.invalidate();
                        }
                        break;
                    }
                    case MotionEvent.ACTION_UP: {
                        ImageView view = (ImageView) v;
                        if (view.getDrawable() != null) {
                            view.getDrawable().clearColorFilter();
                            view.invalidate();
                            // An entry whose champion-review flag is "0" opens dish detail and any
                            // other value opens dish review; both pass the singleton's CHID and
                            // 0.0 for both coordinates. Navigation only happens if the image has a
                            // drawable.
                            if (mModelRankings.get(position).getIsChampionReview().equals("0")) {
                                ActivityHelper.startActivityDishDetail(mContext, activityMain, SingletonTemplate.getInstance().getCHID(), mModelRankings.get(position).getDid(), 0.0, 0.0);
                            } else {
                                ActivityHelper.startActivityDishReview(mContext, activityMain, SingletonTemplate.getInstance().getCHID(), mModelRankings.get(position).getDid(), 0.0, 0.0);
                            }
                        }
                        break;
                    }
                    // A cancelled gesture removes the tint without navigating.
                    case MotionEvent.ACTION_CANCEL: {
                        ImageView view = (ImageView) v;
                        if (view.getDrawable() != null) {
                            view.getDrawable().clearColorFilter();
                            view.invalidate();
                        }
                        break;
                    }
                }
                // Returning true for every event claims the gesture, so the later UP or CANCEL
                // reaches this listener.
                return true;
            }
        });
    }

    public void setOnTouchListener(final RankingViewHolder rankingViewHolder, final int pos) {
        // One listener serves three images, and the callback picks the action from the touched
        // view's id.
        OnTouchImageListener onTouchImageListener = new OnTouchImageListener(activityMain);
        onTouchImageListener.setOnTouchCallback(new OnTouchImageListener.TouchCallBack() {
            @Override
            public void onTouchActionUp(View view) {
                switch (view.getId()) {
                    case R.id.imageViewProfileThumbnail: {
                        startActivityProfileDetail(mModelRankings.get(pos).getChID(), rankingViewHolder);
                        break;
                    }
                    case R.id.imageViewBadge: {
                        startActivityRankinInfo();
                        break;
                    }
                    // The weekly ranking image opens the same rank info screen as the badge.
                    case R.id.imageViewWeeklyRanking: {
                        startActivityRankinInfo();
                        break;
                    }
                }
            }
        });
        rankingViewHolder.imageViewProfileThumbnail.setOnTouchListener(onTouchImageListener);
        rankingViewHolder.imageViewWeeklyRanking.setOnTouchListener(onTouchImageListener);
        rankingViewHolder.imageViewBadge.setOnTouchListener(onTouchImageListener);

        // Clicking anywhere on the row opens the same profile as touching the avatar.
        rankingViewHolder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivityProfileDetail(mModelRankings.get(pos).getChID(), rankingViewHolder);
            }
        });
    }

    //====================abstract=====================================
    public abstract void startActivityProfileDetail(String chID, RankingViewHolder rankingViewHolder);

    public abstract void startActivityRankinInfo();

    public abstract void startActivityDishDetail(String chID, int pos, RankingViewHolder rankingViewHolder);

}
