/*
 * Binds a list of ModelBuyChampion entries to the rows of a crown-purchase dialog list, with one
 * row per entry. getView reuses recycled rows through the ViewHolders object kept in each view's
 * tag. It then fills in the crown amount, a struck-through sell price and the price, and appends
 * the baht unit string to each price. setArraylist swaps the backing list without notifying
 * observers, so the caller must call notifyDataSetChanged for the list to redraw.
 */
package com.galneren.menuchampion.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galneren.menuchampion.R;
import com.galneren.menuchampion.model.ModelBuyChampion;

import java.util.ArrayList;

public class ItemBuyCrownAdapter extends BaseAdapter{

    private Context context;
    private ArrayList<ModelBuyChampion> arrayList;
    public ItemBuyCrownAdapter(Context context, ArrayList<ModelBuyChampion> arrayList){
        this.context = context;
        this.arrayList = arrayList;
    }

    public void setArraylist(ArrayList<ModelBuyChampion> arrayList){
        this.arrayList = arrayList;
    }
    @Override
    public int getCount() {
        return arrayList.size();
    }

    @Override
    public Object getItem(int position) {
        return arrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports the same id, 0, so only the position identifies an entry.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolders mViewHolders ;
        if(convertView == null){
            // The row is inflated with no parent, so the layout root's layout_* attributes are not
            // applied. The holder is stored in the tag so that later calls with this recycled view
            // skip the findViewById lookups.
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_item_buy_crown_dialog_list,null);
            mViewHolders = new ViewHolders();
            mViewHolders.textViewOneCrown                   = (TextView) convertView.findViewById(R.id.textViewOneCrown);
            mViewHolders.textViewTitleOneCrown              = (TextView) convertView.findViewById(R.id.textViewTitleOneCrown);
            mViewHolders.textViewTitleSellOneCrown          = (TextView) convertView.findViewById(R.id.textViewTitleSellOneCrown);
            mViewHolders.textViewSellPriceCrown             = (TextView) convertView.findViewById(R.id.textViewSellPriceCrown);
            mViewHolders.textViewTitlePriceOneCrown         = (TextView) convertView.findViewById(R.id.textViewTitlePriceOneCrown);
            mViewHolders.textViewPriceOneCrown              = (TextView) convertView.findViewById(R.id.textViewPriceOneCrown);
            convertView.setTag(mViewHolders);
        }else{
            mViewHolders = (ViewHolders) convertView.getTag();
        }

        // The strike-through is applied on every bind, including recycled rows. Any exception it
        // throws is ignored and binding continues.
        try{
            Paint paint = new Paint();
            paint.setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            mViewHolders.textViewSellPriceCrown.setPaintFlags(paint.getFlags());
        }catch (Exception e){

        }

        mViewHolders.textViewOneCrown.setText(arrayList.get(position).getCrown());
        // The sell price is written only if the view already holds text, either from the layout or
        // from an earlier bind of a recycled row. Otherwise the view is left as it is.
        if(mViewHolders.textViewSellPriceCrown.length() > 0)
        {
            // Every ".00" is stripped, so "150.00" shows as "150" followed by the baht unit
            // string, while "150.50" stays unchanged.
            String price = arrayList.get(position).getPrice().replace(".00","");
            mViewHolders.textViewSellPriceCrown.setText(price +  context.getResources().getString(R.string.unit_thai_baht));
        }
        String price = arrayList.get(position).getsPrice().replace(".00","");
        mViewHolders.textViewPriceOneCrown.setText(price + context.getResources().getString(R.string.unit_thai_baht));
        return convertView;
    }

    public class ViewHolders{
        TextView textViewOneCrown               ;
        TextView textViewTitleOneCrown          ;
        TextView textViewTitleSellOneCrown      ;
        TextView textViewSellPriceCrown         ;
        TextView textViewTitlePriceOneCrown     ;
        TextView textViewPriceOneCrown          ;
    }
}
