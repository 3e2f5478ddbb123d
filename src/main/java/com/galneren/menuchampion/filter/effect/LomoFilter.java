/*
 * Builds a look from a visible vignette at scale 0.3, contrast from the progress value, and
 * cross-processing, then passes them as one list to the listener. setListener must precede
 * initFilter, which calls the listener unguarded.
 */
package com.galneren.menuchampion.filter.effect;

import android.media.effect.Effect;
import android.media.effect.EffectFactory;

import java.util.ArrayList;

public class LomoFilter {
    private Effect mEffect;
    private Effect mEffect2;
    private Effect mEffect3;
    private final float currentProgress;
    private LomoListener filterListener;
    private EffectFactory effectFactory;
    private ArrayList<Effect> effectsArray;

    public interface LomoListener {
        public void applyVignette(ArrayList<Effect> effectArray);
    }

    public LomoFilter(EffectFactory effectFactory, float progress) {
        this.effectFactory = effectFactory;
        this.currentProgress = progress;
        this.effectsArray = new ArrayList<Effect>();
    }

    public void setListener(LomoListener l) {
        this.filterListener = l;
    }

    public void initFilter() {
        // add VignetteEffect for more Dark Background
        mEffect = this.effectFactory
                .createEffect(EffectFactory.EFFECT_VIGNETTE);
        // Scale 0.3 gives a mild darkening toward the edges, unlike the scale 0 vignettes that
        // change nothing.
        mEffect.setParameter("scale", 0.3f);

        // Contrast Effect
        mEffect2 = this.effectFactory.createEffect(EffectFactory.EFFECT_CONTRAST);
        mEffect2.setParameter("contrast", this.currentProgress);

        // Cross Process Effect
        mEffect3 = this.effectFactory.createEffect(EffectFactory.EFFECT_CROSSPROCESS);
        // Cross-processing is added with its defaults, since no parameter is set on it.
        this.effectsArray.add(mEffect);
        this.effectsArray.add(mEffect2);
        this.effectsArray.add(mEffect3);
        this.filterListener.applyVignette(effectsArray);
    }
}
