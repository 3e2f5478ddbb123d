/*
 * Binds a list of top-50 entries to RecyclerView rows, using one row layout for every position.
 * Each bind fills the entry's text fields, loads the avatar and dish images through GlideHelper,
 * then wires touch handling on both images and a tap listener on the row root. Binding relies on
 * two instance fields filled in order: onBindViewHolder stores the current entry, then
 * bindingPeopleTop50ViewHolder stores the holder that setEventClick reads. Subclasses decide what
 * opening a profile or a dish detail does.
 */
package com.galneren.menuchampion.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.galneren.menuchampion.R;
import com.galneren.menuchampion.activity.MainActivity;
import com.galneren.menuchampion.adapter.listerner.OnTouchImageListener;
import com.galneren.menuchampion.adapter.listerner.YummyTapClickListener;
import com.galneren.menuchampion.adapter.viewholder.PeopleTop50ViewHolder;
import com.galneren.menuchampion.helper.GlideHelper;
import com.galneren.menuchampion.model.ModelTop50;

import java.util.ArrayList;

public abstract class ItemPeopleTop50Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private ArrayList<ModelTop50> modelTop50ArrayList;

    private int VIEW_ITEM = 1;
    private int VIEW_HEADER = 0;
    private int width = 0;
    private int height = 0;
    /**
     * Holds the entry being bound. onBindViewHolder sets it and bindingPeopleTop50ViewHolder reads
     * it, so that method must run right after the field is set for the same position.
     */
    private ModelTop50 itemPeopleTop50;
    /**
     * Holds the most recently bound holder. setEventClick passes it on, so it only matches the
     * current row directly after bindingPeopleTop50ViewHolder has set it.
     */
    private PeopleTop50ViewHolder peopleTop50ViewHolder;
    private MainActivity activityMain;

    public ItemPeopleTop50Adapter(Context context, ArrayList<ModelTop50> modelTop50ArrayList,
                                  MainActivity activityMain) {
        this.context = context;
        this.modelTop50ArrayList = modelTop50ArrayList;
        this.activityMain = activityMain;
    }

    public void setWidthHeight(int width, int height) {
        // Both sizes come from dimension resources and are truncated from float pixels to int.
        this.width = (int) context.getResources().getDimension(R.dimen.adapter_people_top50_dish_imageview_width);
        this.height = (int) context.getResources().getDimension(R.dimen.adapter_people_top50_dish_imageview_height);
    }

    @Override
    public int getItemViewType(int position) {
        // A null slot in the list reports VIEW_HEADER (0), and any other entry reports VIEW_ITEM
        // (1).
        return modelTop50ArrayList.get(position) != null ? VIEW_ITEM : VIEW_HEADER;
    }

    @Override
    public int getItemCount() {
        return modelTop50ArrayList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type inflates the same row layout, so null slots also get a full holder,
        // which is not filled at bind time.
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_item_people_top50_list, parent, false);

        RecyclerView.ViewHolder viewHolder = new PeopleTop50ViewHolder(view, context);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        itemPeopleTop50 = modelTop50ArrayList.get(position);
        // Null slots return before the shared field is used, so the binding code below never sees
        // a null entry.
        if (itemPeopleTop50 == null) {
            return;
        }
        bindingPeopleTop50ViewHolder(holder, position);
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        if (holder instanceof PeopleTop50ViewHolder) {
            PeopleTop50ViewHolder peopleHolder = (PeopleTop50ViewHolder) holder;
        }
    }

    public void bindingPeopleTop50ViewHolder(RecyclerView.ViewHolder holder, int position) {
        peopleTop50ViewHolder = (PeopleTop50ViewHolder) holder;
        peopleTop50ViewHolder.textViewUsername.setText(itemPeopleTop50.getName());
        // Example: a yummy count of 12, a shared count of 3 and a time of "2h" produce "12 Yummy"
        // and "3 Shared 2h".
        peopleTop50ViewHolder.textViewLikeQuantity.setText(itemPeopleTop50.getYummy() + " Yummy");
        peopleTop50ViewHolder.textViewDateTime.setText(itemPeopleTop50.getShared() +
                " Shared " + itemPeopleTop50.getTime());

        GlideHelper.downloadAvatar(context, itemPeopleTop50.getChAvatar(),
                peopleTop50ViewHolder.imageViewProfileThumbnail, null);

        GlideHelper.downloadWithCacheSoruce(context, itemPeopleTop50.getMenuURL(),
                peopleTop50ViewHolder.imageViewDishChampion, null);

        // Listeners are set again on every bind because recycled holders still carry the previous
        // row's listeners, and each new listener replaces the old one.
        setEventClick(position);
    }

    public void setEventClick(int position) {
        setOnTouchListener(peopleTop50ViewHolder, position);
        setDishClickListener(peopleTop50ViewHolder, position);
    }

    public void setOnTouchListener(PeopleTop50ViewHolder peopleTop50ViewHolder, int pos) {
        // A new OnTouchImageListener is made per bind. One instance serves both images, and the
        // callback tells them apart by view id.
        OnTouchImageListener onTouchImageListener = new OnTouchImageListener(activityMain);
        onTouchImageListener.setOnTouchCallback(new OnTouchImageListener.TouchCallBack() {
            @Override
            public void onTouchActionUp(View view) {
                switch (view.getId()) {
                    case R.id.imageViewProfileThumbnail:
                        // The entry is looked up by position when the touch ends, not when the row
                        // is bound, so it reflects whatever the list holds at that index at that
                        // moment.
                        startActivityProfileDetail(modelTop50ArrayList.get(pos).getChID(),
                                peopleTop50ViewHolder);
                        break;
                    case R.id.imageViewDishChampion:
                        startActivityDishDetail(modelTop50ArrayList.get(pos).getdID(), pos,
                                peopleTop50ViewHolder);
                        break;
                    default:
                        break;
                }
            }
        });

        peopleTop50ViewHolder.imageViewDishChampion.setOnTouchListener(onTouchImageListener);
        peopleTop50ViewHolder.imageViewProfileThumbnail.setOnTouchListener(onTouchImageListener);
    }

    public abstract void startActivityProfileDetail(String chID, PeopleTop50ViewHolder peopleTop50ViewHolder);

    public abstract void startActivityDishDetail(String dID, int pos,
                                                 PeopleTop50ViewHolder peopleTop50ViewHolder);

    public void setDishClickListener(PeopleTop50ViewHolder peopleTop50ViewHolder, int position) {
        YummyTapClickListener yummyTapClickListener = new YummyTapClickListener() {
            @Override
            public void onSingleTapped() {
                startActivityDishDetail(modelTop50ArrayList.get(position).getdID(),
                        position, peopleTop50ViewHolder);
            }

            @Override
            public void onDoubleTapped() {
                // A double tap only shows a short toast.
                Toast.makeText(activityMain, "onDoubleTapped", Toast.LENGTH_SHORT).show();
            }
        };
        peopleTop50ViewHolder.root.setOnClickListener(yummyTapClickListener);
    }
}
