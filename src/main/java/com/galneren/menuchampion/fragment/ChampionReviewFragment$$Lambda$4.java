package com.galneren.menuchampion.fragment;

/**
 * Runnable holding one fragment. run() forwards to ChampionReviewFragment.access$lambda$1 with
 * that fragment.
 */
final /* synthetic */ class ChampionReviewFragment$$Lambda$4 implements Runnable {
    private final ChampionReviewFragment arg$1;

    private ChampionReviewFragment$$Lambda$4(ChampionReviewFragment championReviewFragment) {
        this.arg$1 = championReviewFragment;
    }

    private static Runnable get$Lambda(ChampionReviewFragment championReviewFragment) {
        return new ChampionReviewFragment$$Lambda$4(championReviewFragment);
    }

    /**
     * Returns a new instance on every call, bound to the given fragment.
     */
    public static Runnable lambdaFactory$(ChampionReviewFragment championReviewFragment) {
        return new ChampionReviewFragment$$Lambda$4(championReviewFragment);
    }

    public void run() {
        ChampionReviewFragment.access$lambda$1(this.arg$1);
    }
}
