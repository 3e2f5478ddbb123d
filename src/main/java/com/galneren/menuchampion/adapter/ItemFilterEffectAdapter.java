/*
 * Drives a strip of filter thumbnails. Each row shows a drawable and a name taken from the
 * filter_drawable and filter_name resource arrays at the same index, on a grey background when its
 * FilterEffect is selected and a transparent one otherwise. A tap forwards the whole effect list,
 * the position and that effect's title to the listener registered through setListener, so
 * setListener must be called before any row is tapped. Backgrounds are recomputed from isSelected
 * only when a row is bound again, so a change in selection shows only after the adapter is
 * notified.
 */
package com.galneren.menuchampion.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galneren.menuchampion.R;
import com.galneren.menuchampion.adapter.viewholder.FIlterEffectViewHolder;
import com.galneren.menuchampion.filter.gpu.FilterEffect;

import java.util.ArrayList;

public class ItemFilterEffectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<FilterEffect> filterEffects;
    private SwitchFilterListener switchFilterListener;
    private final Context context;
    private TypedArray filterDrawables;
    private int[] filterDrawableIds;
    private String[] filterNames;

    public ItemFilterEffectAdapter(Context context, ArrayList<FilterEffect> filterEffects)
    {
        this.context = context;
        this.filterEffects = filterEffects;
        // Resource ids are copied into a plain int array before recycle(), since a TypedArray must
        // not be read once it is recycled. getResourceId falls back to -1 for any entry that is
        // not a resource.
        filterDrawables = context.getResources().obtainTypedArray(R.array.filter_drawable);
        filterDrawableIds = new int[filterDrawables.length()];
        for (int i = 0; i < filterDrawableIds.length; i++) {
            filterDrawableIds[i] = filterDrawables.getResourceId(i, -1);
        }
        filterDrawables.recycle();
        filterNames = context.getResources().getStringArray(R.array.filter_name);
    }

    public void setListener(SwitchFilterListener switchFilterListener)
    {
        this.switchFilterListener = switchFilterListener;
    }

    @Override
    public int getItemViewType(int position) {
        // Null effects get type 0 and others get type 1, but the same layout is inflated for both.
        return filterEffects.get(position) != null ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        return filterEffects.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_item_filter_tool, parent, false);
        RecyclerView.ViewHolder viewHolder = new FIlterEffectViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        FIlterEffectViewHolder fIlterEffectViewHolder = (FIlterEffectViewHolder) holder;
        fIlterEffectViewHolder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switchFilterListener.onSwitchFilter(filterEffects, position, filterEffects.get(position).getTitle());
            }
        });
        if(filterEffects.get(position).isSelected()) {
            fIlterEffectViewHolder.root.setBackgroundResource(R.color.grey);
        } else {
            fIlterEffectViewHolder.root.setBackgroundResource(R.color.transparent);
        }
        // With no resource at this position the stored id is -1, which is passed straight to
        // setImageResource.
        fIlterEffectViewHolder.imageViewThumbnail.setImageResource(filterDrawableIds[position]);
        // Each position indexes the effect list and both resource arrays together, so the arrays
        // need at least getItemCount entries. A shorter array throws
        // ArrayIndexOutOfBoundsException here or on the image line above.
        fIlterEffectViewHolder.textViewPosition.setText(filterNames[position]);
    }

    public interface SwitchFilterListener {
        void onSwitchFilter(ArrayList<FilterEffect> filterEffectArrayList, int position, String message);
    }
}
