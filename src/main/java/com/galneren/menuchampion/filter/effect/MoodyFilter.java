/*
 * Chains cross-processing, a light vignette at 0.1 and a tint in the color given to the
 * constructor, and hands the list to the listener. initFilter reads only fixed values and the
 * stored color, and it needs setListener called first because the listener is invoked without a
 * check.
 */
package com.galneren.menuchampion.filter.effect;

import android.media.effect.Effect;
import android.media.effect.EffectFactory;

import java.util.ArrayList;

public class MoodyFilter {
    private Effect mEffect;
    private Effect mEffect2;
    private Effect mEffect3;
    private final float currentProgress;
    private int color;
    private MoodyListener filterListener;
    private EffectFactory effectFactory;
    private ArrayList<Effect> effectsArray;

    public interface MoodyListener {
        public void applyVignette(ArrayList<Effect> effectArray);
    }

    public MoodyFilter(EffectFactory effectFactory, float progress,
                         int mColor) {
        this.effectFactory = effectFactory;
        this.currentProgress = progress;
        // Kept as given and passed straight to the tint effect, so it must be a packed color int.
        this.color = mColor;
        this.effectsArray = new ArrayList<Effect>();
    }

    public void setListener(MoodyListener l) {
        this.filterListener = l;
    }

    public void initFilter() {
        // Cross Process Effect
        mEffect = this.effectFactory.createEffect(EffectFactory.EFFECT_CROSSPROCESS);

        // Vignette Effect
        mEffect2 = this.effectFactory
                .createEffect(EffectFactory.EFFECT_VIGNETTE);
        // Scale 0.1 darkens the edges only slightly.
        mEffect2.setParameter("scale", 0.1f);

        // Tint Effect
        mEffect3 = this.effectFactory.createEffect(EffectFactory.EFFECT_TINT);
        mEffect3.setParameter("tint", this.color);
        this.effectsArray.add(mEffect);
        this.effectsArray.add(mEffect2);
        this.effectsArray.add(mEffect3);
        // This list is never cleared, so each further initFilter call adds three more effects to
        // what the listener receives.
        this.filterListener.applyVignette(effectsArray);
    }
}
