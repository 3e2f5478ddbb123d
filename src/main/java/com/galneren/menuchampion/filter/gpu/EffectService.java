package com.galneren.menuchampion.filter.gpu;

import java.util.ArrayList;

/**
 * Supplies the built-in filters of the filter strip.
 */
public class EffectService {

    private static EffectService inst;

    private EffectService() {
    }

    public static EffectService getInst() {
        if (inst == null) {
            inst = new EffectService();
        }
        return inst;
    }

    /**
     * A new list on every call, one entry per FilterType in R.array.filter_name order (the strip
     * takes thumbnails and names from those arrays by position). "Normal" comes first and is
     * selected.
     */
    public ArrayList<FilterEffect> getLocalFilters() {
        ArrayList<FilterEffect> filters = new ArrayList<>();
        filters.add(new FilterEffect("Normal", GPUImageFilterTools.FilterType.NORMAL, true));
        filters.add(new FilterEffect("Brightness", GPUImageFilterTools.FilterType.BRIGHTNESS, false));
        filters.add(new FilterEffect("Cool", GPUImageFilterTools.FilterType.COOL, false));
        filters.add(new FilterEffect("Contrast", GPUImageFilterTools.FilterType.CONTRAST, false));
        filters.add(new FilterEffect("Lilly", GPUImageFilterTools.FilterType.LILLY, false));
        filters.add(new FilterEffect("Lomo", GPUImageFilterTools.FilterType.LOMO, false));
        filters.add(new FilterEffect("Mood", GPUImageFilterTools.FilterType.MOOD, false));
        filters.add(new FilterEffect("Saturate", GPUImageFilterTools.FilterType.SATURATE, false));
        filters.add(new FilterEffect("Soft", GPUImageFilterTools.FilterType.SOFT, false));
        filters.add(new FilterEffect("Sunshine", GPUImageFilterTools.FilterType.SUNSHINE, false));
        filters.add(new FilterEffect("Vignette", GPUImageFilterTools.FilterType.VIGNETTE, false));
        return filters;
    }
}
