/*
 * Boosts contrast by a fixed 1.4, then adds a vignette whose strength comes from the progress
 * value, and sends both as one list to the listener. setListener has to be called before
 * initFilter, because initFilter uses the listener with no null check.
 */
package com.galneren.menuchampion.filter.effect;

import android.media.effect.Effect;
import android.media.effect.EffectFactory;

import java.util.ArrayList;

public class VignetteFilter {
    private Effect mEffect;
    private Effect mEffect2;
    private final float currentProgress;
    private VignetteListener filterListener;
    private EffectFactory effectFactory;
    private ArrayList<Effect> effectsArray;

    public interface VignetteListener {
        public void applyVignette(ArrayList<Effect> effectArray);
    }

    public VignetteFilter(EffectFactory effectFactory, float progress) {
        this.effectFactory = effectFactory;
        this.currentProgress = progress;
        this.effectsArray = new ArrayList<Effect>();
    }

    public void setListener(VignetteListener l) {
        this.filterListener = l;
    }

    public void initFilter() {
        // the Contrast Effect increases contrast
        mEffect = this.effectFactory.createEffect(EffectFactory.EFFECT_CONTRAST);
        // Contrast 1.4 is 40% above the neutral 1.0 and stays the same for every progress value.
        mEffect.setParameter("contrast", 1.4f);

        // add the VignetteEffect for darker background
        // now pass the progress as the Scale parameter to the VignetteEffect
        mEffect2 = this.effectFactory
                .createEffect(EffectFactory.EFFECT_VIGNETTE);
        // Vignette scale runs from 0 (no effect) to 1, so progress 0.5 darkens the edges halfway.
        mEffect2.setParameter("scale", this.currentProgress);

        this.effectsArray.add(mEffect);
        this.effectsArray.add(mEffect2);
        // Contrast comes before the vignette in the list the listener receives, matching the add
        // order above.
        this.filterListener.applyVignette(effectsArray);
    }
}
