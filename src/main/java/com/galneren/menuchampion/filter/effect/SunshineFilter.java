/*
 * Builds brightness from the progress value, then saturation fixed at 0.5 and fill light fixed at
 * 0.5, and passes the three effects as one list to the listener. Only brightness depends on the
 * caller, and setListener must come before initFilter because the listener is called directly.
 */
package com.galneren.menuchampion.filter.effect;

import android.media.effect.Effect;
import android.media.effect.EffectFactory;

import java.util.ArrayList;

public class SunshineFilter {
    private Effect mEffect;
    private Effect mEffect2;
    private Effect mEffect3;
    private final float currentProgress;
    private SunshineListener filterListener;
    private EffectFactory effectFactory;
    private ArrayList<Effect> effectsArray;

    public interface SunshineListener {
        public void applyVignette(ArrayList<Effect> effectArray);
    }

    public SunshineFilter(EffectFactory effectFactory, float progress) {
        this.effectFactory = effectFactory;
        this.currentProgress = progress;
        this.effectsArray = new ArrayList<Effect>();
    }

    public void setListener(SunshineListener l) {
        this.filterListener = l;
    }

    public void initFilter() {
        // Brightness Effect
        mEffect = this.effectFactory
                .createEffect(EffectFactory.EFFECT_BRIGHTNESS);
        // Progress maps straight to brightness, where 1.0 is neutral, so 1.2 brightens by 20%.
        mEffect.setParameter("brightness", this.currentProgress);

        // Saturate Effect
        mEffect2 = this.effectFactory.createEffect(EffectFactory.EFFECT_SATURATE);
        // A saturate scale of 0.5 raises color strength halfway toward the maximum of 1.
        mEffect2.setParameter("scale", 0.5f);

        // FillLight Effect
        mEffect3 = this.effectFactory.createEffect(EffectFactory.EFFECT_FILLLIGHT);
        // Strength 0.5 brightens darker areas by a fixed amount, independent of progress.
        mEffect3.setParameter("strength", 0.5f);
        this.effectsArray.add(mEffect);
        this.effectsArray.add(mEffect2);
        this.effectsArray.add(mEffect3);
        this.filterListener.applyVignette(effectsArray);
    }
}
