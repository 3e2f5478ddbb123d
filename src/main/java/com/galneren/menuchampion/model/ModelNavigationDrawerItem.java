package com.galneren.menuchampion.model;

/**
 * One row of the navigation drawer. viewType 0 is the header, 1 the footer and 2 a menu item with
 * a title, an icon resource and a selected flag.
 */
public class ModelNavigationDrawerItem {

    private String title = "";
    private int icon;
    private boolean isSelected;
    private int viewType;

    public ModelNavigationDrawerItem(int viewType) {
        this.viewType = viewType;
    }

    public ModelNavigationDrawerItem(String title, int icon, boolean isSelected, int viewType) {
        this.title = title;
        this.icon = icon;
        this.isSelected = isSelected;
        this.viewType = viewType;
    }

    public String getTitle() {
        return title;
    }

    public int getIcon() {
        return icon;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public int getViewType() {
        return viewType;
    }
}
