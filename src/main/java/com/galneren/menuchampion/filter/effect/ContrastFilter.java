/*
 * Puts a vignette at scale 0 and a contrast effect driven by the progress value into one list and
 * passes that list to the listener. setListener must be called before initFilter, which invokes
 * the listener directly.
 */
package com.galneren.menuchampion.filter.effect;

import android.media.effect.Effect;
import android.media.effect.EffectFactory;

import java.util.ArrayList;

public class ContrastFilter {
    private Effect mEffect;
    private Effect mEffect2;
    private final float currentProgress;
    private ContrastListener filterListener;
    private EffectFactory effectFactory;
    private ArrayList<Effect> effectsArray;

    public interface ContrastListener {
        public void applyVignette(ArrayList<Effect> effectArray);
    }

    public ContrastFilter(EffectFactory effectFactory, float progress) {
        this.effectFactory = effectFactory;
        this.currentProgress = progress;
        this.effectsArray = new ArrayList<Effect>();
    }

    public void setListener(ContrastListener l) {
        this.filterListener = l;
    }

    public void initFilter() {
        // add VignetteEffect
        mEffect = this.effectFactory
                .createEffect(EffectFactory.EFFECT_VIGNETTE);
        mEffect.setParameter("scale", 0.0f);
        mEffect2 = this.effectFactory.createEffect(EffectFactory.EFFECT_CONTRAST);
        // Contrast 1.0 leaves the image unchanged, so progress above 1 adds contrast and below 1
        // flattens it.
        mEffect2.setParameter("contrast", this.currentProgress);
        this.effectsArray.add(mEffect);
        this.effectsArray.add(mEffect2);
        // The listener gets the same list this object keeps, and it is never cleared, so a second
        // initFilter call appends two more effects for four in all.
        this.filterListener.applyVignette(effectsArray);
    }
}
