/*
 * Orders search results by active restaurant name, ignoring case, which is the same rule as the
 * lambda in srotNameBySearch. A single shared instance is used because the comparator keeps no
 * state.
 */
package com.galneren.menuchampion.dialog;

import com.galneren.menuchampion.model.ModelSlideSearchRestaurant;

import java.util.Comparator;

final class SearchRestaurantNameComparator implements Comparator<ModelSlideSearchRestaurant> {

    private static final SearchRestaurantNameComparator instance = new SearchRestaurantNameComparator();

    private SearchRestaurantNameComparator() {
    }

    /**
     * Returns the raw Comparator type, so callers get no type check on the elements they sort.
     */
    public static Comparator getInstance() {
        return instance;
    }

    @Override
    public int compare(ModelSlideSearchRestaurant modelSlideSearchRestaurantSrc, ModelSlideSearchRestaurant modelSlideSearchRestaurantDes) {
        return modelSlideSearchRestaurantSrc.getRestaurantNameActive().compareToIgnoreCase(modelSlideSearchRestaurantDes.getRestaurantNameActive());
    }

}
