/*
 * Pairs a color temperature effect driven by the progress value with a vignette at scale 0 and
 * passes both to the listener in one list. The listener must be set before initFilter is called,
 * because initFilter invokes it directly.
 */
package com.galneren.menuchampion.filter.effect;

import android.media.effect.Effect;
import android.media.effect.EffectFactory;

import java.util.ArrayList;

public class SaturateFilter {
    private Effect mEffect;
    private Effect mEffect2;
    private final float currentProgress;
    private SaturateListener filterListener;
    private EffectFactory effectFactory;
    private ArrayList<Effect> effectsArray;

    public interface SaturateListener {
        public void applyVignette(ArrayList<Effect> effectArray);
    }

    public SaturateFilter(EffectFactory effectFactory, float progress) {
        this.effectFactory = effectFactory;
        this.currentProgress = progress;
        this.effectsArray = new ArrayList<Effect>();
    }

    public void setListener(SaturateListener l) {
        this.filterListener = l;
    }

    public void initFilter() {
        // Color Temperature Effect
        mEffect2 = this.effectFactory
                .createEffect(EffectFactory.EFFECT_TEMPERATURE);
        // Temperature runs from 0 (cool) to 1 (warm), with 0.5 leaving colors unchanged, so
        // progress 0.8 warms the image and 0.2 cools it.
        mEffect2.setParameter("scale", this.currentProgress);

        // add VignetteEffect
        mEffect = this.effectFactory
                .createEffect(EffectFactory.EFFECT_VIGNETTE);
        mEffect.setParameter("scale", 0.0f);
        // The vignette goes first in the list even though the temperature effect was created
        // first, because list order follows the add calls.
        this.effectsArray.add(mEffect);
        this.effectsArray.add(mEffect2);
        this.filterListener.applyVignette(effectsArray);
    }
}
