/*
 * Stand-in for jp.co.cyberagent.android.gpuimage.GPUImageSaturationFilter of android-gpuimage 1.x
 * (not served here). No shader: it only keeps its setting.
 */
package jp.co.cyberagent.android.gpuimage;

public class GPUImageSaturationFilter extends GPUImageFilter {

    private final float saturation;

    public GPUImageSaturationFilter(float saturation) {
        this.saturation = saturation;
    }
}
