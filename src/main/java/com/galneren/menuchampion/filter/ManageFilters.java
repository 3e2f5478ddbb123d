/*
 * Builds image effects by creating one of several filter objects from the shared EffectFactory and
 * the strength passed at construction. Each apply method creates its filter, attaches a lambda
 * that forwards the filter's list of Effect objects to the single registered ResponseEffect, then
 * calls initFilter. Register that listener with setListenerCallback before any filter delivers its
 * list, because the forwarding lambda uses the field without a null check.
 */
package com.galneren.menuchampion.filter;

import android.content.Context;
import android.media.effect.Effect;
import android.media.effect.EffectFactory;

import com.galneren.menuchampion.filter.effect.BrightnessFilter;
import com.galneren.menuchampion.filter.effect.ContrastFilter;
import com.galneren.menuchampion.filter.effect.CoolyFilter;
import com.galneren.menuchampion.filter.effect.LillyFilter;
import com.galneren.menuchampion.filter.effect.LomoFilter;
import com.galneren.menuchampion.filter.effect.MoodyFilter;
import com.galneren.menuchampion.filter.effect.SaturateFilter;
import com.galneren.menuchampion.filter.effect.SoftFilter;
import com.galneren.menuchampion.filter.effect.SunshineFilter;
import com.galneren.menuchampion.filter.effect.VignetteFilter;

import java.util.ArrayList;

public class ManageFilters {
    private EffectFactory effectFactory;
    /**
     * Set only in the constructor, so every filter built by this instance gets the same strength;
     * a different value needs a new ManageFilters.
     */
    private float currentProgress;
    private Context context;

    private ResponseEffect responseEffect;

    /**
     * Takes a whole list rather than one Effect, so a filter can hand back several effects to be
     * applied together.
     */
    public interface ResponseEffect {
        void effectCallback(ArrayList<Effect> effect);
    }

    public ManageFilters(Context context, EffectFactory effectFactory, float progress) {
        this.context = context;
        this.effectFactory = effectFactory;
        this.currentProgress = progress;
    }

    /**
     * Only one listener is held; a later call replaces the earlier one for all filters that call
     * back afterwards.
     */
    public void setListenerCallback(ResponseEffect responseEffect) {
        this.responseEffect = responseEffect;
    }

    public void applyBrightnessFilter() {
        BrightnessFilter brightnessFilter = new BrightnessFilter(effectFactory, currentProgress);
        // The lambda reads responseEffect when the filter calls back, not when it is attached, so
        // whichever listener is registered at that moment is notified; a null field then throws
        // NullPointerException.
        brightnessFilter.setListener(effect -> responseEffect.effectCallback(effect));
        // The listener is attached before initFilter, so a filter that reports its effects during
        // initialisation still reaches the callback.
        brightnessFilter.initFilter();
    }

    public void applyCoolyFilter() {
        CoolyFilter coolyFilter = new CoolyFilter(effectFactory, currentProgress);
        coolyFilter.setListener(effect -> responseEffect.effectCallback(effect));
        coolyFilter.initFilter();
    }

    public void applyContrastFilter() {
        ContrastFilter contrastFilter = new ContrastFilter(effectFactory, currentProgress);
        contrastFilter.setListener(effect -> responseEffect.effectCallback(effect));
        contrastFilter.initFilter();
    }

    public void applyLillyFilter() {
        LillyFilter lillyFilter = new LillyFilter(effectFactory, currentProgress);
        lillyFilter.setListener(effect -> responseEffect.effectCallback(effect));
        lillyFilter.initFilter();
    }

    public void applyLomoFilter() {
        LomoFilter lomoFilter = new LomoFilter(effectFactory, currentProgress);
        lomoFilter.setListener(effect -> responseEffect.effectCallback(effect));
        lomoFilter.initFilter();
    }

    public void applyMoodFilter(int effectColorTint) {
        // Only this filter takes an extra argument, a colour tint passed through alongside the
        // shared strength.
        MoodyFilter moodyFilter = new MoodyFilter(effectFactory, currentProgress, effectColorTint);
        moodyFilter.setListener(effect -> responseEffect.effectCallback(effect));
        moodyFilter.initFilter();
    }

    public void applySaturateFilter() {
        SaturateFilter saturFilter = new SaturateFilter(effectFactory, currentProgress);
        saturFilter.setListener(effect -> responseEffect.effectCallback(effect));
        saturFilter.initFilter();
    }

    public void applySoftFilter() {
        SoftFilter softFilter = new SoftFilter(effectFactory, currentProgress);
        softFilter.setListener(effect -> responseEffect.effectCallback(effect));
        softFilter.initFilter();
    }

    public void applySunshineFilter() {
        SunshineFilter sunshineFilter = new SunshineFilter(effectFactory, currentProgress);
        sunshineFilter.setListener(effect -> responseEffect.effectCallback(effect));
        sunshineFilter.initFilter();
    }

    public void applyVignetteFilter() {
        VignetteFilter vignetteFilter = new VignetteFilter(effectFactory, currentProgress);
        vignetteFilter.setListener(effect -> responseEffect.effectCallback(effect));
        // Each call builds a new filter object, so repeated calls produce separate effect lists.
        vignetteFilter.initFilter();
    }
}
