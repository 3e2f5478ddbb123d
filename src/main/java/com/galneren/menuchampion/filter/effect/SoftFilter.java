/*
 * Combines a fill light at fixed strength 0.5 with saturation from the progress value and passes
 * both to the listener in one list. As in the other filters, setListener must run before
 * initFilter, or the listener call fails on null.
 */
package com.galneren.menuchampion.filter.effect;

import android.media.effect.Effect;
import android.media.effect.EffectFactory;

import java.util.ArrayList;

public class SoftFilter {
    private Effect mEffect;
    private Effect mEffect2;
    private final float currentProgress;
    private SoftListener filterListener;
    private EffectFactory effectFactory;
    private ArrayList<Effect> effectsArray;

    public interface SoftListener {
        public void applyVignette(ArrayList<Effect> effectArray);
    }

    public SoftFilter(EffectFactory effectFactory, float progress) {
        this.effectFactory = effectFactory;
        this.currentProgress = progress;
        this.effectsArray = new ArrayList<Effect>();
    }

    public void setListener(SoftListener l) {
        this.filterListener = l;
    }

    public void initFilter() {
        // FillLight Effect
        mEffect = this.effectFactory.createEffect(EffectFactory.EFFECT_FILLLIGHT);
        // Fill light strength runs from 0 (no change) to 1, so 0.5 lifts shadows halfway.
        mEffect.setParameter("strength", 0.5f);

        // Saturate Effect
        mEffect2 = this.effectFactory.createEffect(EffectFactory.EFFECT_SATURATE);
        // For saturation, 0 is neutral, -1 gives grayscale and positive values deepen colors.
        mEffect2.setParameter("scale", this.currentProgress);
        this.effectsArray.add(mEffect);
        this.effectsArray.add(mEffect2);
        this.filterListener.applyVignette(effectsArray);
    }
}
