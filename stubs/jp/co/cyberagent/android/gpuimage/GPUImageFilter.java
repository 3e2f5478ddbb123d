/*
 * Stand-in for jp.co.cyberagent.android.gpuimage.GPUImageFilter of android-gpuimage 1.x (not
 * served here). There is no GL renderer behind it; a filter is only the choice a GPUImageView
 * keeps.
 */
package jp.co.cyberagent.android.gpuimage;

public class GPUImageFilter {

    public GPUImageFilter() {
    }
}
