/*
 * Chains three effects: brightness fixed at 1.3, then cross-processing with no parameters, then
 * contrast from the progress value. It collects them into one list and passes that to the listener
 * in that order. The listener must be set before initFilter runs, since it is called without a
 * null check.
 */
package com.galneren.menuchampion.filter.effect;

import android.media.effect.Effect;
import android.media.effect.EffectFactory;

import java.util.ArrayList;

public class CoolyFilter {
    private Effect mEffect;
    private Effect mEffect2;
    private Effect mEffect3;
    private final float currentProgress;
    private CoolListener filterListener;
    private EffectFactory effectFactory;
    private ArrayList<Effect> effectsArray;

    public interface CoolListener {
        public void applyVignette(ArrayList<Effect> effectArray);
    }

    public CoolyFilter(EffectFactory effectFactory, float progress) {
        this.effectFactory = effectFactory;
        this.currentProgress = progress;
        this.effectsArray = new ArrayList<Effect>();
    }

    public void setListener(CoolListener l) {
        this.filterListener = l;
    }

    public void initFilter() {
        // Brightness Effect
        mEffect = this.effectFactory
                .createEffect(EffectFactory.EFFECT_BRIGHTNESS);
        // Against the neutral 1.0, this lifts brightness by 30% whatever the progress value is.
        mEffect.setParameter("brightness", 1.3f);

        // CrossProcess Effect
        mEffect2 = this.effectFactory.createEffect(EffectFactory.EFFECT_CROSSPROCESS);

        // Contrast Effect
        mEffect3 = this.effectFactory.createEffect(EffectFactory.EFFECT_CONTRAST);
        mEffect3.setParameter("contrast", this.currentProgress);

        this.effectsArray.add(mEffect);
        this.effectsArray.add(mEffect2);
        this.effectsArray.add(mEffect3);
        // The listener sees the effects in the order of these add calls, so reordering them
        // changes the chain it receives.
        this.filterListener.applyVignette(effectsArray);
    }
}
