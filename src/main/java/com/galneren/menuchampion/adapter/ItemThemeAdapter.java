/*
 * Lists theme thumbnails numbered from 1 and greys the background of entries whose isChecked is
 * true. The constructor leaves the list unset, so addItem must supply it before RecyclerView asks
 * for counts or view types. A click hands the clicked position and the whole list to the listener
 * from setListener. Thumbnails are loaded square at a quarter of the singleton's width.
 * downloaderImage separately loads a local file from the path given to setPath.
 */
package com.galneren.menuchampion.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.galneren.menuchampion.R;
import com.galneren.menuchampion.adapter.viewholder.ThemeViewHolder;
import com.galneren.menuchampion.helper.GlideHelper;
import com.galneren.menuchampion.model.ModelTheme;
import com.galneren.menuchampion.singleton.SingletonTemplate;
import com.galneren.menuchampion.uti.UriUtil;

import java.util.ArrayList;

public class ItemThemeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<ModelTheme> modelThemeArrayList;
    private Context context;
    private ItemClickedListener listener;

    /**
     * Replaces the list reference instead of appending, and sends no change notification itself.
     */
    public void addItem(ArrayList<ModelTheme> modelThemeArrayList) {
        this.modelThemeArrayList = modelThemeArrayList;
    }

    public void setPath(String path) {
        this.path = path;
    }

    private String path;

    public ItemThemeAdapter(Context context) {
        this.context = context;
    }

    public void setListener(ItemClickedListener listener) {
        this.listener = listener;
    }

    public interface ItemClickedListener {
        void onClicked(int position, ArrayList<ModelTheme> modelThemeArrayList);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // Type 1 is what getItemViewType returns for non-null entries.
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_item_theme, parent, false);
            viewHolder = new ThemeViewHolder(parent.getContext(), view);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ThemeViewHolder) {
            final ThemeViewHolder filterViewHolder = (ThemeViewHolder) holder;
            downloaderTheme(position, filterViewHolder.imageViewTheme);
            filterViewHolder.root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener gets the full list along with the position rather than a single
                    // entry.
                    listener.onClicked(position, modelThemeArrayList);
                }
            });
            // Positions are shown 1-based, so position 0 displays "1".
            filterViewHolder.textViewPosition.setText(String.valueOf(position+1));

            // Both branches set the background so a recycled row does not keep the grey of a
            // previously checked entry.
            if(modelThemeArrayList.get(position).isChecked()){
                filterViewHolder.root.setBackgroundResource(R.color.grey);
            }else {
                filterViewHolder.root.setBackgroundResource(R.color.transparent);
            }
        }

    }


    @Override
    public int getItemViewType(int position) {
        return modelThemeArrayList.get(position) != null ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        return modelThemeArrayList.size();
    }

    public void downloaderImage(ImageView imageViewThumbnail) {
        // The stored path is turned into a Uri with the "file" scheme. The image is resized to a
        // square whose side is the singleton's width.
        Uri uri = UriUtil.generatorUri(path, "file");
        GlideHelper.downloadImageFromFileWithResize(context, uri, SingletonTemplate.getInstance().getWidth(), SingletonTemplate.getInstance().getWidth(), imageViewThumbnail);
    }

    public void downloaderTheme(final int position, ImageView imageViewThumbnail) {
        // Each theme is resized to a square a quarter of the singleton's width; for example, a
        // width of 1080 gives 270 by 270.
        GlideHelper.downloadResizeWithCacheSoruce(context, modelThemeArrayList.get(position).getlTheme(), imageViewThumbnail, SingletonTemplate.getInstance().getWidth() / 4, SingletonTemplate.getInstance().getWidth() / 4, null);
    }
}
