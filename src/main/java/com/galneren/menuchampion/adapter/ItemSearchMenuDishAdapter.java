/*
 * Lists dish names that match a menu search, each row showing the name and how many menus hold it.
 * A tap on a row passes that dish's id and name to the abstract getDishName hook. The list is
 * shared with the caller and is read by position on each bind and each click.
 */
package com.galneren.menuchampion.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galneren.menuchampion.R;
import com.galneren.menuchampion.adapter.viewholder.SearchDishViewHolder;
import com.galneren.menuchampion.model.ModelSearchDish;

import java.util.ArrayList;

public abstract class ItemSearchMenuDishAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private ArrayList<ModelSearchDish> modelSearchDishArrayList;
    private Context context;
    private SearchDishViewHolder searchViewHolder;
    private int VIEW_ITEM =1;
    private int VIEW_HEADER=0;

    public ItemSearchMenuDishAdapter( Context context ,  ArrayList<ModelSearchDish> modelSearchDishArrayList ){
        this.modelSearchDishArrayList=modelSearchDishArrayList;
        this.context=context;
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry reports type 0 and any other entry reports type 1, but onCreateViewHolder
        // inflates the same layout for both.
        return (modelSearchDishArrayList.get(position)!=null ? VIEW_ITEM: VIEW_HEADER);
    }

    public int getItemCount() {
        return modelSearchDishArrayList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_result_item_search_dish,parent,false);
        RecyclerView.ViewHolder viewHolder = new SearchDishViewHolder(view ,context );
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The field is overwritten on every bind, so it refers only to the row bound most
        // recently.
        searchViewHolder=(SearchDishViewHolder)holder;
        searchViewHolder.textViewMenuName.setText(modelSearchDishArrayList.get(position).getDishName());
        // Joins the count and the localized word with a space; a count of 12 gives "12 " followed
        // by that string.
        searchViewHolder.buttonMenuQuantity.setText(modelSearchDishArrayList.get(position).getDishCount()+" "+context.getResources().getString(R.string.menu));
        searchViewHolder.buttonMenuQuantity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // The whole row is the tap target for choosing the dish.
        searchViewHolder.relativeLayoutSearchDish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                      // Reads id and name at the position captured when the row was bound.
                      getDishName(modelSearchDishArrayList.get(position).getDNID(),modelSearchDishArrayList.get(position).getDishName());
            }
        });

    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
         SearchDishViewHolder searchDishViewHolder=(SearchDishViewHolder)holder;
    }

    public abstract void  getDishName(String dnid,String dishName);
}
