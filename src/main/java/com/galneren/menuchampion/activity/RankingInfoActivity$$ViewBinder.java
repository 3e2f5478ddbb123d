/*
 * Binds seven views of a RankingInfoActivity into its fields and connects the back image to the
 * target's onClick. bind finds each required view by id, casts it to the field's type and assigns
 * it. A missing view makes the lookup fail with the quoted description. The back image also gets a
 * DebouncingOnClickListener, which ignores rapid repeat clicks before passing the click on. unbind
 * nulls the seven fields.
 */
package com.galneren.menuchampion.activity;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galneren.menuchampion.R;
import com.galneren.menuchampion.view.font.HelvethaicaTextView;
import com.galneren.menuchampion.view.imageview.AdjustableImageView;
import com.galneren.menuchampion.view.pager.DetectedViewPager;

public class RankingInfoActivity$$ViewBinder<T extends RankingInfoActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View title;
        // The description names both the field and the method, so a missing view is reported
        // against both uses.
        title = (View) finder.findRequiredView(source, R.id.imageViewBack, "field 'imageViewBack' and method 'onClick'");
        target.imageViewBack = (AdjustableImageView) finder.castView(title, R.id.imageViewBack, "field 'imageViewBack'");
        // target is final so this listener can call it later; each accepted click forwards the
        // view to target.onClick.
        title.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        title = (View) finder.findRequiredView(source, R.id.textViewTitleToolbar, "field 'textViewTitleToolbar'");
        target.textViewTitleToolbar = (HelvethaicaTextView) finder.castView(title, R.id.textViewTitleToolbar, "field 'textViewTitleToolbar'");
        title = (View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = (Toolbar) finder.castView(title, R.id.toolbar, "field 'toolbar'");
        // The field is named mTabLayout while the id is tabLayout; descriptions use the field
        // name.
        title = (View) finder.findRequiredView(source, R.id.tabLayout, "field 'mTabLayout'");
        target.mTabLayout = (TabLayout) finder.castView(title, R.id.tabLayout, "field 'mTabLayout'");
        title = (View) finder.findRequiredView(source, R.id.appBarLayout, "field 'appBarLayout'");
        target.appBarLayout = (AppBarLayout) finder.castView(title, R.id.appBarLayout, "field 'appBarLayout'");
        // The view pager field is typed as DetectedViewPager, so the view with this id must be of
        // that class or the cast fails.
        title = (View) finder.findRequiredView(source, R.id.viewPager, "field 'mViewPager'");
        target.mViewPager = (DetectedViewPager) finder.castView(title, R.id.viewPager, "field 'mViewPager'");
        title = (View) finder.findRequiredView(source, R.id.coordinatorLayout, "field 'coordinatorLayout'");
        target.coordinatorLayout = (CoordinatorLayout) finder.castView(title, R.id.coordinatorLayout, "field 'coordinatorLayout'");


    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared; the click listener set in bind stays attached to the view.
        target.imageViewBack = null;
        target.textViewTitleToolbar = null;
        target.toolbar = null;
        target.mTabLayout = null;
        target.appBarLayout = null;
        target.mViewPager = null;
        target.coordinatorLayout = null;
    }
}
