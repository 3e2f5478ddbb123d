/*
 * Drives a navigation drawer list whose rows are headers, items or footers, chosen by each item's
 * view type. Login state comes from the CHID in SingletonTemplate. When it is "0", the header
 * profile and the footer logout text are hidden. Otherwise the header shows the avatar, badge,
 * names and ranking read from SharePreferenceHelper. Item selection, profile, contact-us, logout,
 * buy-crown and login-dialog actions are abstract callbacks that a subclass supplies. Selection
 * state lives in each ModelNavigationDrawerItem; setItemChecked and resetItemChecked change it and
 * notify the list, so the row rebinds and is recolored.
 */
package com.galneren.menuchampion.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galneren.menuchampion.R;
import com.galneren.menuchampion.adapter.viewholder.DrawerNavigationViewHolder;
import com.galneren.menuchampion.adapter.viewholder.FooterNavigationViewHolder;
import com.galneren.menuchampion.adapter.viewholder.HeaderNavigationViewHolder;
import com.galneren.menuchampion.helper.GlideHelper;
import com.galneren.menuchampion.helper.IconHelper;
import com.galneren.menuchampion.helper.SharePreferenceHelper;
import com.galneren.menuchampion.helper.TextViewHelper;
import com.galneren.menuchampion.model.ModelNavigationDrawerItem;
import com.galneren.menuchampion.singleton.SingletonTemplate;

import java.util.ArrayList;

public abstract class ItemNavigationAdapter extends RecyclerView.Adapter {
    /**
     * These values are compared with ModelNavigationDrawerItem.getViewType(): 0 means header, 1
     * means footer, and any other value is treated as an item.
     */
    private final int VIEW_TYPE_HEADER = 0;
    private final int VIEW_TYPE_FOOTER = 1;
    private final int VIEW_TYPE_ITEM = 2;
    /**
     * This field is null until a header row has been bound, and bindingHeader and setProfileDetail
     * read it.
     */
    public HeaderNavigationViewHolder headerNavigationViewHolder;
    private Context mContext;
    private ArrayList<ModelNavigationDrawerItem> mNavDrawerItems;

    public ItemNavigationAdapter(Context context, ArrayList<ModelNavigationDrawerItem> navDrawerItems) {
        mContext = context;
        mNavDrawerItems = navDrawerItems;
    }

    @Override
    public int getItemCount() {
        return mNavDrawerItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        // For example, an item whose getViewType() returns 5 matches neither 0 nor 1, so it
        // becomes VIEW_TYPE_ITEM.
        return mNavDrawerItems.get(position).getViewType() == VIEW_TYPE_HEADER? VIEW_TYPE_HEADER
                : ((mNavDrawerItems.get(position).getViewType() == VIEW_TYPE_FOOTER)? VIEW_TYPE_FOOTER: VIEW_TYPE_ITEM);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // Each branch returns its own holder, so exactly one layout is inflated for each view
        // type.
        if (viewType == VIEW_TYPE_HEADER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_header_navigation_listview,
                    parent, false);
            viewHolder = new HeaderNavigationViewHolder(view);
            return viewHolder;

        }
        if (viewType == VIEW_TYPE_FOOTER){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_footer_navigation_listview,
                    parent, false);
            viewHolder = new FooterNavigationViewHolder(view);
            return viewHolder;
        }
        else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_item_navigation_drawer_item_list,
                    parent, false);
            viewHolder = new DrawerNavigationViewHolder(view);
            return viewHolder;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof DrawerNavigationViewHolder) {
            DrawerNavigationViewHolder drawerNavigationViewHolder = (DrawerNavigationViewHolder)holder;
            bindingItem((DrawerNavigationViewHolder)holder, position);
        }
        if (holder instanceof FooterNavigationViewHolder) {
            bindingFooter((FooterNavigationViewHolder)holder);
        }
        if (holder instanceof HeaderNavigationViewHolder) {
            // The holder is stored before bindingHeader runs, because bindingHeader and
            // setProfileDetail reach the views only through this field.
            this.headerNavigationViewHolder = (HeaderNavigationViewHolder)holder;
            bindingHeader();
        }
    }

    private void bindingFooter(final FooterNavigationViewHolder footerNavigationViewHolder) {
        // Each footer card forwards its tap to the matching abstract callback on this adapter.
        footerNavigationViewHolder.cardviewBuyCrown.setOnClickListener(view -> onBuyCrownDialog());
        footerNavigationViewHolder.cardviewContactUs.setOnClickListener(view -> onContactUs());
        footerNavigationViewHolder.cardViewLogout.setOnClickListener(view -> {
            // A CHID of "0" means no user is logged in.
            if (SingletonTemplate.getInstance().getCHID().equals("0")) {
                onShowDialogLogin();
            }
            else {
                onLogout();
            }
        });


        // Both branches set the logout text's visibility so that a recycled footer reflects the
        // current login state.
        if ( SingletonTemplate.getInstance().getCHID().equals("0")) {
            footerNavigationViewHolder.textViewLogout.setVisibility(View.GONE);
        }
        else {
            footerNavigationViewHolder.textViewLogout.setVisibility(View.VISIBLE);
            footerNavigationViewHolder.textViewLogout.setTextColor(ContextCompat.getColor(mContext, R.color.red));
            footerNavigationViewHolder.textViewLogout.setText(mContext.getResources().getString(R.string.logout));
        }


    }

    private void bindingHeader() {
        if ( SingletonTemplate.getInstance().getCHID().equals("0") ) {
            headerNavigationViewHolder.relativeLayoutProfile.setVisibility(View.GONE);
        }
        else {
            headerNavigationViewHolder.relativeLayoutProfile.setVisibility(View.VISIBLE);
            // Profile details are loaded only for a logged-in user, that is, a CHID other than
            // "0".
            setProfileDetail();
        }
    }

    public boolean isNavigationDrawerSelected (int position) {
        return mNavDrawerItems.get(position).isSelected();
    }

    public void bindingItem(DrawerNavigationViewHolder drawerNavigationViewHolder, int clickPosition) {
        // The click listener captures the position at bind time and reports it through
        // onItemSelected.
        OnItemClick onItemClick = new OnItemClick(clickPosition);
        drawerNavigationViewHolder.cardview.setOnClickListener(onItemClick);
        IconHelper.setIconResource(drawerNavigationViewHolder.imageViewIconNavigationDrawer, mNavDrawerItems.get(clickPosition)
                .getIcon());
        TextViewHelper.setTextMessage(drawerNavigationViewHolder.textViewTitleNavigationDrawer, mNavDrawerItems.get(clickPosition)
                .getTitle());
        // Colors are applied last, according to the item's stored selected flag.
        changeIconNavgigation(clickPosition, drawerNavigationViewHolder);
    }


    public abstract void onItemSelected(int position);

    /**
     * Only this item is marked; other items keep their flags, so single selection needs
     * resetItemChecked on the previously selected item.
     */
    public void setItemChecked(int position) {
        mNavDrawerItems.get(position).setIsSelected(true);
        // notifyItemChanged makes the row rebind, and bindingItem then calls changeIconNavgigation
        // with the new flag.
        notifyItemChanged(position);
    }

    public void resetItemChecked(int position) {
        mNavDrawerItems.get(position).setIsSelected(false);
        notifyItemChanged(position);
    }

    public void changeIconNavgigation (int position, DrawerNavigationViewHolder drawerNavigationViewHolder) {
        // A selected row gets white text and a white icon on a grey background; an unselected row
        // gets grey text and a dark grey icon, argb(255, 85, 85, 85), on a white background.
        if (isNavigationDrawerSelected(position)) {
            TextViewHelper.setTextColor(drawerNavigationViewHolder.textViewTitleNavigationDrawer, ContextCompat
                    .getColor(mContext, R.color.white));
            IconHelper.setIconColor(drawerNavigationViewHolder.imageViewIconNavigationDrawer, Color.argb(255, 255, 255, 255));
            drawerNavigationViewHolder.relativeLayoutMain.setBackgroundColor(mContext.getResources().getColor(R.color.grey));
        }
        else{
            TextViewHelper.setTextColor(drawerNavigationViewHolder.textViewTitleNavigationDrawer, ContextCompat
                    .getColor(mContext, R.color.grey));
            IconHelper.setIconColor(drawerNavigationViewHolder.imageViewIconNavigationDrawer,
                    Color.argb(255, 85, 85, 85));
            drawerNavigationViewHolder.relativeLayoutMain.setBackgroundColor(mContext.getResources()
                    .getColor(R.color.white));
        }
    }
    public void setProfileDetail(){
        // Avatar, badge, first name, last name and ranking are read from the stored "images",
        // "badge", "firstname", "lastname" and "ranking" preferences each time the header binds.
        GlideHelper.downloadAvatar(mContext, SharePreferenceHelper.getInstance(mContext).getStringPreference("images"),
                headerNavigationViewHolder.imageViewProfileThumbnail, null );

        GlideHelper.downloadWithCacheSoruce(mContext, SharePreferenceHelper.getInstance(mContext).getStringPreference("badge"),
                headerNavigationViewHolder.imageViewBadge, null);
        TextViewHelper.setTextMessage(headerNavigationViewHolder.textViewCustomerName,
                SharePreferenceHelper.getInstance(mContext).getStringPreference("firstname"));
        TextViewHelper.setTextMessage(headerNavigationViewHolder.textViewLastName,
                SharePreferenceHelper.getInstance(mContext).getStringPreference("lastname"));
        TextViewHelper.setTextMessage(headerNavigationViewHolder.textViewRanking,
                SharePreferenceHelper.getInstance(mContext).getStringPreference("ranking"));
        // A tap on the avatar reports a profile selection to the subclass.
        headerNavigationViewHolder.imageViewProfileThumbnail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                profileSelected();
            }
        });
    }

    public abstract void profileSelected ();
    public abstract void  onContactUs ();
    public abstract void onLogout ();
    public abstract void onBuyCrownDialog ();
    public abstract void onShowDialogLogin ();

    /**
     * Holds a single row position so that a click on a drawer item can be reported through
     * onItemSelected.
     */
    private class OnItemClick implements View.OnClickListener{
        private int mPosition = 0;
        OnItemClick (int position) {
            mPosition = position;
        }

        @Override
        public void onClick(View v) {
            onItemSelected(mPosition);
        }
    }



}
