package com.galneren.menuchampion.fragment;

import com.galneren.menuchampion.view.DynamicSwipeRefreshLayout;

/**
 * Same top-of-list test as the lambda in setupSwipeRefresh. It needs layoutManager, assigned
 * there, to be non-null.
 */
class FavoriteRestaurantFragment$4 implements DynamicSwipeRefreshLayout.OnChildScrollUpListener {
    final FavoriteRestaurantFragment fragment;

    FavoriteRestaurantFragment$4(FavoriteRestaurantFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean canChildScrollUp() {
        return this.fragment.layoutManager.findFirstVisibleItemPosition() > 0 || this.fragment.fragmentFavoriteRestaurantListBinding.recyclerView.getChildAt(0) == null || this.fragment.fragmentFavoriteRestaurantListBinding.recyclerView.getChildAt(0).getTop() < 0;
    }
}
