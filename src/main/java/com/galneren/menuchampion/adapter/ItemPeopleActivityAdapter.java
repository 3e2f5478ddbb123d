/*
 * Turns a list of ModelActivity entries into RecyclerView rows, each showing the author's name,
 * the activity text and its time, an avatar and an activity image loaded through GlideHelper.
 * Binding fills the row and then wires touch and click handlers, which read the list again at the
 * captured position when they fire. Subclasses decide what navigation does by implementing
 * startActivityProfileDetail and startActivityDishDetail; the adapter only chooses which of the
 * two to call. The constructor stores the caller's list reference, so changes the caller makes
 * appear on the next bind once notified.
 */
package com.galneren.menuchampion.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galneren.menuchampion.R;
import com.galneren.menuchampion.activity.MainActivity;
import com.galneren.menuchampion.adapter.listerner.OnTouchImageListener;
import com.galneren.menuchampion.adapter.viewholder.PeopleActivityViewHolder;
import com.galneren.menuchampion.helper.GlideHelper;
import com.galneren.menuchampion.model.ModelActivity;

import java.util.ArrayList;

public abstract class ItemPeopleActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    /**
     * Indexed directly by adapter position; a null entry is reported as the header view type.
     */
    private ArrayList<ModelActivity> modelActivities;

    /**
     * View type codes from getItemViewType: 1 for a non-null entry, 0 for a null one.
     */
    private int VIEW_ITEM = 1;
    private int VIEW_HEADER = 0;
    /**
     * Pixel sizes, 0 until setWidthHeight fills them from dimension resources.
     */
    private int width = 0;
    private int height = 0;

    /**
     * Scratch fields overwritten on every bind, so they refer to the most recently bound row, not
     * to a fixed position.
     */
    private ModelActivity itemPeopleActivity;

    private MainActivity activityMain;
    private PeopleActivityViewHolder peopleActivityViewHolder;

    public ItemPeopleActivityAdapter(Context context, ArrayList<ModelActivity> modelActivities, MainActivity activityMain) {
        this.context = context;
        this.modelActivities = modelActivities;
        this.activityMain = activityMain;
    }

    /**
     * Loads the profile thumbnail size from dimension resources, truncating each pixel value to an
     * int.
     */
    public void setWidthHeight(int width, int height) {
        this.width = (int) context.getResources().getDimension(R.dimen.adapter_people_activity_profile_imageview_width);
        this.height = (int) context.getResources().getDimension(R.dimen.adapter_people_activity_profile_imageview_height);
    }

    @Override
    public int getItemViewType(int position) {
        // For example, a list [null, a] gives view types 0 then 1.
        return (modelActivities.get(position) != null) ? VIEW_ITEM : VIEW_HEADER;
    }

    @Override
    public int getItemCount() {
        return modelActivities.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type inflates the same item layout; attachToRoot is false so RecyclerView
        // attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_item_people_activity_list, parent, false);
        RecyclerView.ViewHolder viewHolder = new PeopleActivityViewHolder(view, context);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        itemPeopleActivity = modelActivities.get(position);
        peopleActivityViewHolder = (PeopleActivityViewHolder) holder;

        peopleActivityViewHolder.textViewUsername.setText(itemPeopleActivity.getChName());
        peopleActivityViewHolder.textViewPostDish.setText(itemPeopleActivity.getActivityDetail());
        peopleActivityViewHolder.textViewDateTime.setText(itemPeopleActivity.getTime());

        // Both images target the row's own ImageViews, so a recycled row requests new images on
        // each rebind.
        GlideHelper.downloadAvatar(context, itemPeopleActivity.getChAvatar(), peopleActivityViewHolder.imageViewProfileThumbnail, null);
        GlideHelper.downloadWithCacheSoruce(context, itemPeopleActivity.getActivityImage(), peopleActivityViewHolder.imageViewDishChampion, null);

        // Handlers are reset on every bind so they replace those from the row's previous position.
        setOnTouchListener(peopleActivityViewHolder, position);
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        PeopleActivityViewHolder activityHolder = (PeopleActivityViewHolder) holder;
    }

    /**
     * One OnTouchImageListener serves both images and tells them apart by view id when the touch
     * ends: the thumbnail opens the profile by ChID, the activity image opens the dish detail by
     * RefID and position. A click elsewhere on the row also opens the profile. pos is fixed at
     * bind time, but the list entry at that index is read when the event fires.
     */
    public void setOnTouchListener(final PeopleActivityViewHolder peopleActivityViewHolder, final int pos) {
        OnTouchImageListener onTouchImageListener = new OnTouchImageListener(activityMain);
        onTouchImageListener.setOnTouchCallback(new OnTouchImageListener.TouchCallBack() {
            @Override
            public void onTouchActionUp(View view) {
                switch (view.getId()) {
                    case R.id.imageViewProfileThumbnail:
                        startActivityProfileDetail(modelActivities.get(pos).getChID(), peopleActivityViewHolder);
                        break;
                    case R.id.imageViewDishChampion:
                        startActivityDishDetail(modelActivities.get(pos).getRefID(), pos, peopleActivityViewHolder);
                        break;
                }
            }
        });

        peopleActivityViewHolder.imageViewDishChampion.setOnTouchListener(onTouchImageListener);
        peopleActivityViewHolder.imageViewProfileThumbnail.setOnTouchListener(onTouchImageListener);

        peopleActivityViewHolder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityProfileDetail(modelActivities.get(pos).getChID(), peopleActivityViewHolder);
            }
        });
    }

    /**
     * Implemented by the owner; receives the author id and the row's holder.
     */
    public abstract void startActivityProfileDetail(String CHID, PeopleActivityViewHolder peopleActivityViewHolder);
    public abstract void startActivityDishDetail(String REFID, int position, final PeopleActivityViewHolder peopleActivityViewHolder);
}
