package com.galneren.menuchampion.filter.gpu;

import android.content.Context;
import android.graphics.PointF;

import jp.co.cyberagent.android.gpuimage.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageColorMatrixFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageVignetteFilter;

/**
 * Turns a FilterType from the filter strip into a configured GPUImage filter. The types follow
 * the names in R.array.filter_name, in the same order.
 */
public class GPUImageFilterTools {

    public static GPUImageFilter createFilterForType(final Context context, final FilterType type) {
        switch (type) {
            case BRIGHTNESS:
                return new GPUImageBrightnessFilter(0.1f);
            case CONTRAST:
                return new GPUImageContrastFilter(1.3f);
            case SATURATE:
                return new GPUImageSaturationFilter(1.5f);
            case VIGNETTE:
                // Black edges, starting at 30% of the way from the centre.
                return new GPUImageVignetteFilter(new PointF(0.5f, 0.5f), new float[]{0.0f, 0.0f, 0.0f}, 0.3f, 0.75f);
            // The colour looks are colour matrices: each group of four is one output channel
            // (red, green, blue, alpha) weighted from the input red, green, blue and alpha.
            case COOL:
                return new GPUImageColorMatrixFilter(1.0f, new float[]{
                        0.9f, 0.0f, 0.0f, 0.0f,
                        0.0f, 1.0f, 0.0f, 0.0f,
                        0.0f, 0.0f, 1.2f, 0.0f,
                        0.0f, 0.0f, 0.0f, 1.0f});
            case LILLY:
                return new GPUImageColorMatrixFilter(1.0f, new float[]{
                        1.1f, 0.0f, 0.0f, 0.0f,
                        0.0f, 0.95f, 0.0f, 0.0f,
                        0.05f, 0.0f, 1.1f, 0.0f,
                        0.0f, 0.0f, 0.0f, 1.0f});
            case LOMO:
                return new GPUImageColorMatrixFilter(1.0f, new float[]{
                        1.3f, -0.1f, -0.1f, 0.0f,
                        -0.1f, 1.2f, -0.1f, 0.0f,
                        -0.1f, -0.1f, 1.0f, 0.0f,
                        0.0f, 0.0f, 0.0f, 1.0f});
            case MOOD:
                // Sepia tone.
                return new GPUImageColorMatrixFilter(1.0f, new float[]{
                        0.393f, 0.769f, 0.189f, 0.0f,
                        0.349f, 0.686f, 0.168f, 0.0f,
                        0.272f, 0.534f, 0.131f, 0.0f,
                        0.0f, 0.0f, 0.0f, 1.0f});
            case SOFT:
                // Each channel takes a little of the others, which washes the colours out.
                return new GPUImageColorMatrixFilter(1.0f, new float[]{
                        0.8f, 0.1f, 0.1f, 0.0f,
                        0.1f, 0.8f, 0.1f, 0.0f,
                        0.1f, 0.1f, 0.8f, 0.0f,
                        0.0f, 0.0f, 0.0f, 1.0f});
            case SUNSHINE:
                return new GPUImageColorMatrixFilter(1.0f, new float[]{
                        1.15f, 0.0f, 0.0f, 0.0f,
                        0.0f, 1.1f, 0.0f, 0.0f,
                        0.0f, 0.0f, 0.9f, 0.0f,
                        0.0f, 0.0f, 0.0f, 1.0f});
            case NORMAL:
            default:
                // The plain filter draws the photo unchanged.
                return new GPUImageFilter();
        }
    }

    public enum FilterType {
        NORMAL, BRIGHTNESS, COOL, CONTRAST, LILLY, LOMO, MOOD, SATURATE, SOFT, SUNSHINE, VIGNETTE
    }

    /**
     * Tells whether a filter has a strength that a slider could change; the plain filter has
     * none.
     */
    public static class FilterAdjuster {
        private final boolean adjustable;

        public FilterAdjuster(final GPUImageFilter filter) {
            adjustable = filter instanceof GPUImageBrightnessFilter
                    || filter instanceof GPUImageContrastFilter
                    || filter instanceof GPUImageSaturationFilter
                    || filter instanceof GPUImageVignetteFilter
                    || filter instanceof GPUImageColorMatrixFilter;
        }

        public boolean canAdjust() {
            return adjustable;
        }
    }
}
