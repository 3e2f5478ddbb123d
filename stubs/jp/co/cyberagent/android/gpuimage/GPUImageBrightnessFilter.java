/*
 * Stand-in for jp.co.cyberagent.android.gpuimage.GPUImageBrightnessFilter of android-gpuimage 1.x
 * (not served here). No shader: it only keeps its setting.
 */
package jp.co.cyberagent.android.gpuimage;

public class GPUImageBrightnessFilter extends GPUImageFilter {

    private final float brightness;

    public GPUImageBrightnessFilter(float brightness) {
        this.brightness = brightness;
    }
}
