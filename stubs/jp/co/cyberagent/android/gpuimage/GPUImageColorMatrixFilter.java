/*
 * Stand-in for jp.co.cyberagent.android.gpuimage.GPUImageColorMatrixFilter of android-gpuimage 1.x
 * (not served here). No shader: it only keeps its settings.
 */
package jp.co.cyberagent.android.gpuimage;

public class GPUImageColorMatrixFilter extends GPUImageFilter {

    private final float intensity;
    private final float[] colorMatrix;

    public GPUImageColorMatrixFilter(float intensity, float[] colorMatrix) {
        this.intensity = intensity;
        this.colorMatrix = colorMatrix;
    }
}
