/*
 * Stand-in for jp.co.cyberagent.android.gpuimage.GPUImageView of android-gpuimage 1.x (not served
 * here). No GL renderer: the view shows the photo as it is (centre-cropped, like GPUImage),
 * keeps the chosen filter, and capture() gives the photo at the asked size.
 */
package jp.co.cyberagent.android.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class GPUImageView extends ImageView {

    private volatile Bitmap photo;
    private GPUImageFilter filter;

    public GPUImageView(Context context) {
        super(context);
        setScaleType(ScaleType.CENTER_CROP);
    }

    public GPUImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
    }

    /** Loads the photo from a file path or file:// Uri, or else through the ContentResolver. */
    public void setImage(Uri uri) {
        Bitmap bitmap = null;
        if (uri != null) {
            if (uri.getScheme() == null || "file".equals(uri.getScheme())) {
                bitmap = BitmapFactory.decodeFile(uri.getPath());
            } else {
                try {
                    InputStream in = getContext().getContentResolver().openInputStream(uri);
                    bitmap = BitmapFactory.decodeStream(in);
                    in.close();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        photo = bitmap;
        setImageBitmap(bitmap);
    }

    public void setFilter(GPUImageFilter filter) {
        this.filter = filter;
    }

    /**
     * The photo scaled to width x height (the renderer would draw it with the filter). With no
     * photo loaded, an empty bitmap of that size.
     */
    public Bitmap capture(int width, int height) throws InterruptedException {
        Bitmap current = photo;
        if (current == null) {
            return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        return Bitmap.createScaledBitmap(current, width, height, true);
    }
}
