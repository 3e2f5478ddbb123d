/*
 * Connects a ThemeFragment to its layout through ButterKnife's ViewBinder contract. bind looks up
 * each required view by resource id in the given source, casts it to the type of the matching
 * fragment field and stores it. After seven of the lookups, it also puts a debouncing click
 * listener on the view just found, which forwards to the fragment's onClick. unbind sets the same
 * fourteen fields back to null.
 */
package com.galneren.menuchampion.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galneren.menuchampion.R;

public class ThemeFragment$$ViewBinder<T extends ThemeFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * The finder receives source unchanged. A missing id or a view of the wrong type fails right
   * away, and the quoted third argument of each call is used only for the failure message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup. Each listener therefore lands on the view
    // returned by the lookup just before it.
    View view;
    view = finder.findRequiredView(source, R.id.imageViewThumbnail, "field 'imageViewThumbnail'");
    target.imageViewThumbnail = finder.castView(view, R.id.imageViewThumbnail, "field 'imageViewThumbnail'");
    view = finder.findRequiredView(source, R.id.viewPagerThemeGallery, "field 'viewPagerThemeGallery'");
    target.viewPagerThemeGallery = finder.castView(view, R.id.viewPagerThemeGallery, "field 'viewPagerThemeGallery'");
    view = finder.findRequiredView(source, R.id.squareFrameLayout, "field 'squareFrameLayout'");
    target.squareFrameLayout = finder.castView(view, R.id.squareFrameLayout, "field 'squareFrameLayout'");
    // The layout id recyclerView fills the field recyclerViewTheme. The description string names
    // the field, not the id.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerViewTheme'");
    target.recyclerViewTheme = finder.castView(view, R.id.recyclerView, "field 'recyclerViewTheme'");
    view = finder.findRequiredView(source, R.id.imageViewRibbin, "field 'imageViewRibbin'");
    target.imageViewRibbin = finder.castView(view, R.id.imageViewRibbin, "field 'imageViewRibbin'");
    view = finder.findRequiredView(source, R.id.imageViewPlace, "field 'imageViewPlace' and method 'onClick'");
    target.imageViewPlace = finder.castView(view, R.id.imageViewPlace, "field 'imageViewPlace'");
    // ButterKnife's debouncing listener calls doClick and swallows quick repeat clicks. target is
    // final so the anonymous class can capture it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.textViewPlace, "field 'textViewPlace'");
    target.textViewPlace = finder.castView(view, R.id.textViewPlace, "field 'textViewPlace'");
    view = finder.findRequiredView(source, R.id.squareFrameLayout, "field 'imageViewDish' and method 'onClick'");
    target.imageViewDish = finder.castView(view, R.id.imageViewDish, "field 'imageViewDish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.textViewDish, "field 'textViewDish'");
    target.textViewDish = finder.castView(view, R.id.textViewDish, "field 'textViewDish'");
    view = finder.findRequiredView(source, R.id.imageViewOneStar, "field 'imageViewOneStar' and method 'onClick'");
    target.imageViewOneStar = finder.castView(view, R.id.imageViewOneStar, "field 'imageViewOneStar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.imageViewTwoStar, "field 'imageViewTwoStar' and method 'onClick'");
    target.imageViewTwoStar = finder.castView(view, R.id.imageViewTwoStar, "field 'imageViewTwoStar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.imageViewThreeStar, "field 'imageViewThreeStar' and method 'onClick'");
    target.imageViewThreeStar = finder.castView(view, R.id.imageViewThreeStar, "field 'imageViewThreeStar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.imageViewFourStar, "field 'imageViewFourStar' and method 'onClick'");
    target.imageViewFourStar = finder.castView(view, R.id.imageViewFourStar, "field 'imageViewFourStar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.imageViewMenuChampion, "field 'imageViewMenuChampion' and method 'onClick'");
    target.imageViewMenuChampion = finder.castView(view, R.id.imageViewMenuChampion, "field 'imageViewMenuChampion'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  /**
   * Clears every field that bind set, in the same order, so the fragment stops holding those
   * views. The click listeners stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.imageViewThumbnail = null;
    target.viewPagerThemeGallery = null;
    target.squareFrameLayout = null;
    target.recyclerViewTheme = null;
    target.imageViewRibbin = null;
    target.imageViewPlace = null;
    target.textViewPlace = null;
    target.imageViewDish = null;
    target.textViewDish = null;
    target.imageViewOneStar = null;
    target.imageViewTwoStar = null;
    target.imageViewThreeStar = null;
    target.imageViewFourStar = null;
    target.imageViewMenuChampion = null;
  }
}
