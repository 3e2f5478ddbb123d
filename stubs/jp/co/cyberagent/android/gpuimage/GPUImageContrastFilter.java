/*
 * Stand-in for jp.co.cyberagent.android.gpuimage.GPUImageContrastFilter of android-gpuimage 1.x
 * (not served here). No shader: it only keeps its setting.
 */
package jp.co.cyberagent.android.gpuimage;

public class GPUImageContrastFilter extends GPUImageFilter {

    private final float contrast;

    public GPUImageContrastFilter(float contrast) {
        this.contrast = contrast;
    }
}
