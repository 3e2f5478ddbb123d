/*
 * Binds RankingFragmentPager's view fields to views found by id in the given source, and routes
 * clicks on three of those views to the target's onClick. Each lookup goes through
 * finder.findRequiredView, whose description string names the field and method in the error raised
 * when the view is missing. finder.castView then casts the view to the field's type. unbind clears
 * every field that bind set.
 */
package com.galneren.menuchampion.fragment.pager;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galneren.menuchampion.R;

/**
 * The generic bound lets one binder serve RankingFragmentPager and any subclass of it.
 */
public class RankingFragmentPager$$ViewBinder<T extends RankingFragmentPager> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The hamburger field is filled from the view with id toolbarMain, so onClick receives that
    // view and its id.
    view = finder.findRequiredView(source, R.id.toolbarMain, "field 'mImageViewHambergurMenu' and method 'onClick'");
    target.mImageViewHambergurMenu = finder.castView(view, R.id.toolbarMain, "field 'mImageViewHambergurMenu'");
    // DebouncingOnClickListener ignores clicks that arrive before its re-enable post runs, so a
    // rapid double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.textViewTitleToolbar, "field 'mTextViewTitleToolbar'");
    target.mTextViewTitleToolbar = finder.castView(view, R.id.textViewTitleToolbar, "field 'mTextViewTitleToolbar'");
    view = finder.findRequiredView(source, R.id.cardViewBuyCrown, "field 'mImageViewBuyCrown' and method 'onClick'");
    target.mImageViewBuyCrown = finder.castView(view, R.id.cardViewBuyCrown, "field 'mImageViewBuyCrown'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imageViewNotification, "field 'mImageViewRankingInfomation' and method 'onClick'");
    target.mImageViewRankingInfomation = finder.castView(view, R.id.imageViewNotification, "field 'mImageViewRankingInfomation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.tabLayout, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.tabLayout, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.appBarLayout, "field 'mAppBarLayout'");
    target.mAppBarLayout = finder.castView(view, R.id.appBarLayout, "field 'mAppBarLayout'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.viewPager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.coordinatorLayout, "field 'mCoordinatorLayout'");
    target.mCoordinatorLayout = finder.castView(view, R.id.coordinatorLayout, "field 'mCoordinatorLayout'");
  }

  /**
   * Clears the nine fields that bind set; the click listeners attached to the views themselves are
   * left in place.
   */
  @Override
  public void unbind(T target) {
    target.mImageViewHambergurMenu = null;
    target.mTextViewTitleToolbar = null;
    target.mImageViewBuyCrown = null;
    target.mImageViewRankingInfomation = null;
    target.mToolbar = null;
    target.mTabLayout = null;
    target.mAppBarLayout = null;
    target.mViewPager = null;
    target.mCoordinatorLayout = null;
  }
}
