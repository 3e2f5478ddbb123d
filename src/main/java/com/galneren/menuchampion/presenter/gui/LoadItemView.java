/*
 * Declares an empty public class with no fields or methods.
 */
package com.galneren.menuchampion.presenter.gui;

public class LoadItemView {
}
