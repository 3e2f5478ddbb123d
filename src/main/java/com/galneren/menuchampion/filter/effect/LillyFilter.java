/*
 * Builds a vignette at scale 0, a contrast effect set from progress, and a saturate effect fixed
 * at 0.7, then passes them as one list to the listener. setListener has to come first because
 * initFilter calls the listener directly, and repeated calls keep appending to the same list.
 */
package com.galneren.menuchampion.filter.effect;

import android.media.effect.Effect;
import android.media.effect.EffectFactory;

import java.util.ArrayList;

public class LillyFilter {
    private Effect mEffect;
    private Effect mEffect2;
    private Effect mEffect3;
    private final float currentProgress;
    private LighterListener filterListener;
    private EffectFactory effectFactory;
    private ArrayList<Effect> effectsArray;

    public interface LighterListener {
        public void applyVignette(ArrayList<Effect> effectArray);
    }

    public LillyFilter(EffectFactory effectFactory, float progress) {
        this.effectFactory = effectFactory;
        this.currentProgress = progress;
        this.effectsArray = new ArrayList<Effect>();
    }

    public void setListener(LighterListener l) {
        this.filterListener = l;
    }

    public void initFilter() {
        // add VignetteEffect
        mEffect = this.effectFactory
                .createEffect(EffectFactory.EFFECT_VIGNETTE);
        mEffect.setParameter("scale", 0.0f);

        // Contrast Effect
        mEffect3 = this.effectFactory.createEffect(EffectFactory.EFFECT_CONTRAST);
        mEffect3.setParameter("contrast", this.currentProgress);

        // Saturate Effect
        mEffect2 = this.effectFactory.createEffect(EffectFactory.EFFECT_SATURATE);
        // A saturate scale of 0 is neutral and 1 is the maximum, so 0.7 strengthens colors by a
        // fixed amount.
        mEffect2.setParameter("scale", 0.7f);

        // The list order is vignette, saturate, contrast, which differs from creation order
        // because only these add calls set it.
        this.effectsArray.add(mEffect);
        this.effectsArray.add(mEffect2);
        this.effectsArray.add(mEffect3);
        this.filterListener.applyVignette(effectsArray);
    }
}
