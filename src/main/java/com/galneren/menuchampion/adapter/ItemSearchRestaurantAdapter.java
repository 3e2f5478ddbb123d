/*
 * Binds restaurant search results into rows showing a name, an address and one button, and leaves
 * the actions to a subclass through three abstract callbacks. The isVoteRest flag, fixed at
 * construction, picks the mode. In vote mode the button is shown with vote text. A button click
 * calls checkLogin when the singleton's CHID equals "0", and votedRestaurant otherwise. In browse
 * mode the button is hidden. A click on the row container always calls startActivityRestaurant
 * with the entry's RID.
 */
package com.galneren.menuchampion.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galneren.menuchampion.R;
import com.galneren.menuchampion.adapter.viewholder.SearchRestaurantViewHolder;
import com.galneren.menuchampion.model.ModelSearchRestaurant;
import com.galneren.menuchampion.singleton.SingletonTemplate;

import java.util.ArrayList;

/**
 * Subclasses supply the navigation, voting and login handling that the click listeners below call.
 */
public abstract class ItemSearchRestaurantAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held as passed in; null entries report VIEW_HEADER from getItemViewType.
     */
    private ArrayList<ModelSearchRestaurant> modelSearchRestaurantArrayList;
    /**
     * Reassigned on every bind, so it only refers to the holder bound most recently.
     */
    private SearchRestaurantViewHolder searchRestaurantViewHolder;
    private int VIEW_ITEM = 1;
    private int VIEW_HEADER = 0;
    private Context context;
    private boolean isVoteRest;

    public ItemSearchRestaurantAdapter(Context context, ArrayList<ModelSearchRestaurant> modelSearchRestaurantArrayList, boolean isVoteRest) {
        this.modelSearchRestaurantArrayList = modelSearchRestaurantArrayList;
        this.context = context;
        this.isVoteRest = isVoteRest;

    }

    public abstract void startActivityRestaurant(String RID);

    public abstract void votedRestaurant(String RID);

    public abstract void checkLogin();

    @Override
    public int getItemViewType(int position) {
        // A non-null entry gives VIEW_ITEM (1), and a null entry gives VIEW_HEADER (0).
        return modelSearchRestaurantArrayList.get(position) != null ? VIEW_ITEM : VIEW_HEADER;
    }

    @Override
    public int getItemCount() {
        return modelSearchRestaurantArrayList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // attachToRoot is false because RecyclerView attaches the row itself; parent is passed
        // only for layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_result_item_search_rest, parent, false);
        viewHolder = new SearchRestaurantViewHolder(view, context);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast relies on onCreateViewHolder creating a SearchRestaurantViewHolder for every
        // view type.
        searchRestaurantViewHolder = (SearchRestaurantViewHolder) holder;
        // Listeners are set again on each bind because holders are recycled; the position used in
        // the clicks is the one captured at this bind.
        searchRestaurantViewHolder.buttonMenuQuantity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isVoteRest) {
                    // A CHID of "0" sends the click to checkLogin instead of voting.
                    if(SingletonTemplate.getInstance().getCHID().equals("0")){
                        checkLogin();
                    }else {
                        votedRestaurant(modelSearchRestaurantArrayList.get(position).getRID());
                    }

                } else {
                    startActivityRestaurant(modelSearchRestaurantArrayList.get(position).getRID());
                }
            }
        });
        searchRestaurantViewHolder.relativeLayoutSearchRest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityRestaurant(modelSearchRestaurantArrayList.get(position).getRID());
            }
        });
        // Both visibility and text are set in each branch so a recycled row keeps no state from
        // the other mode. For example, in browse mode a dish count of 12 gives "12 " followed by
        // the menu string, even though the button is hidden.
        if (isVoteRest) {
            searchRestaurantViewHolder.buttonMenuQuantity.setVisibility(View.VISIBLE);
            searchRestaurantViewHolder.buttonMenuQuantity.setText(context.getResources().getString(R.string.vote));
        } else {
            searchRestaurantViewHolder.buttonMenuQuantity.setVisibility(View.GONE);
            searchRestaurantViewHolder.buttonMenuQuantity.setText(modelSearchRestaurantArrayList.get(position).getDishCount() + " " + context.getResources().getString(R.string.menu));
        }

        // Address and name are read from the entry at the bound position.
        searchRestaurantViewHolder.textViewRestaurantAddress.setText(modelSearchRestaurantArrayList.get(position).getAddress());
        searchRestaurantViewHolder.textViewRestaurantName.setText(modelSearchRestaurantArrayList.get(position).getRestName());
    }


    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        SearchRestaurantViewHolder searchRestaurantViewHolder = (SearchRestaurantViewHolder) holder;
    }
}
