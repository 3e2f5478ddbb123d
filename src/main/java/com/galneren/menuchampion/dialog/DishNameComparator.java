/*
 * A shared Comparator that casts both arguments to ModelSearchDish and orders them by dish name
 * ignoring case, through DialogSearchMenuDishFragment.compareDishNames.
 */
package com.galneren.menuchampion.dialog;

import com.galneren.menuchampion.model.ModelSearchDish;

import java.util.Comparator;

final class DishNameComparator implements Comparator {
    private static final DishNameComparator instance = new DishNameComparator();

    private DishNameComparator() {

    }
    public static Comparator create() {
        return instance;
    }
    @Override
    public int compare(Object o, Object o1) {
        // Arguments of other types throw ClassCastException.
        return DialogSearchMenuDishFragment.compareDishNames((ModelSearchDish) o, (ModelSearchDish) o1);
    }
}
