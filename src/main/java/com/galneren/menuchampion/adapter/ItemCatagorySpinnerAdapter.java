/*
 * Supplies dish-category names to a spinner-style list, with one row per ModelDishCatagory.
 * setContext must run before the first getView because it builds the inflater. addItem must run
 * before getCount because the list is null until then. Each row shows the category's active dish
 * name, or the localized "other" string when that name is empty.
 */
package com.galneren.menuchampion.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galneren.menuchampion.R;
import com.galneren.menuchampion.model.ModelDishCatagory;

import java.util.ArrayList;

public class ItemCatagorySpinnerAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater mInflater;
    private ArrayList<ModelDishCatagory> mModelDishCatagoryArrayList;

    public ItemCatagorySpinnerAdapter() {

    }

    public void setContext(Context context) {
        this.mInflater = LayoutInflater.from(context);
        this.context = context;
    }

    public void addItem(ArrayList<ModelDishCatagory> modelDishCatagoryArrayList) {
        mModelDishCatagoryArrayList = modelDishCatagoryArrayList;
    }

    @Override
    public int getCount() {
        return mModelDishCatagoryArrayList.size();
    }

    @Override
    public Object getItem(int i) {
        return mModelDishCatagoryArrayList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position itself serves as the id.
        return i;
    }

    public class ViewHolder {
        RelativeLayout relativeLayoutSearchDish;
        TextView textViewMenuName;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            // A new holder is created only here. The tag is attached after binding, so a recycled
            // view always carries its holder.
            view = mInflater.inflate(R.layout.adapter_select_dish, viewGroup, false);
            holder.textViewMenuName = (TextView) view.findViewById(R.id.textViewMenuName);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // An empty name falls back to R.string.other. A null name would throw here, because equals
        // is called on it.
        if (mModelDishCatagoryArrayList.get(position).getDishNameActive().equals("")) {
            holder.textViewMenuName.setText(context.getResources().getString(R.string.other));
        } else {
            holder.textViewMenuName.setText(mModelDishCatagoryArrayList.get(position).getDishNameActive());
        }
        view.setTag(holder);
        return view;
    }


}
