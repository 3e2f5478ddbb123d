/*
 * Stand-in for jp.co.cyberagent.android.gpuimage.GPUImageVignetteFilter of android-gpuimage 1.x
 * (not served here). No shader: it only keeps its settings.
 */
package jp.co.cyberagent.android.gpuimage;

import android.graphics.PointF;

public class GPUImageVignetteFilter extends GPUImageFilter {

    private final PointF vignetteCenter;
    private final float[] vignetteColor;
    private final float vignetteStart;
    private final float vignetteEnd;

    public GPUImageVignetteFilter(PointF vignetteCenter, float[] vignetteColor, float vignetteStart, float vignetteEnd) {
        this.vignetteCenter = vignetteCenter;
        this.vignetteColor = vignetteColor;
        this.vignetteStart = vignetteStart;
        this.vignetteEnd = vignetteEnd;
    }
}
