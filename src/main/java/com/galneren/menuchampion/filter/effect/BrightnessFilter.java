/*
 * Builds a two-step Android effect chain, a vignette with no visible strength followed by a
 * brightness adjustment taken from the progress value, and hands the list to a listener rather
 * than applying it. Callers construct it, call setListener, then initFilter, and the order matters
 * because initFilter calls the listener without a null check.
 */
package com.galneren.menuchampion.filter.effect;

import android.media.effect.Effect;
import android.media.effect.EffectFactory;

import java.util.ArrayList;

public class BrightnessFilter {
    private Effect mEffect;
    private Effect mEffect2;
    private final float currentProgress;
    private BrightnessListener filterListener;
    private EffectFactory effectFactory;
    private ArrayList<Effect> effectsArray;

    public interface BrightnessListener {
        public void applyVignette(ArrayList<Effect> effectArray);
    }

    public BrightnessFilter(EffectFactory effectFactory, float progress) {
        this.effectFactory = effectFactory;
        this.currentProgress = progress;
        this.effectsArray = new ArrayList<Effect>();
    }

    public void setListener(BrightnessListener l) {
        this.filterListener = l;
    }

    public void initFilter() {
        // add VignetteEffect
        mEffect = this.effectFactory
                .createEffect(EffectFactory.EFFECT_VIGNETTE);
        // A vignette scale of 0 darkens nothing, so the visible change comes from brightness
        // alone.
        mEffect.setParameter("scale", 0.0f);
        mEffect2 = this.effectFactory.createEffect(EffectFactory.EFFECT_BRIGHTNESS);
        // Brightness 1.0 is neutral, so progress 1.5 brightens the image and 0.5 darkens it.
        mEffect2.setParameter("brightness", this.currentProgress);

        this.effectsArray.add(mEffect);
        this.effectsArray.add(mEffect2);
        this.filterListener.applyVignette(effectsArray);
    }
}
