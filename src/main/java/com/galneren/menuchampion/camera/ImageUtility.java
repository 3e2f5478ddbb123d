package com.galneren.menuchampion.camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.IntBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * Writes edited photos to files and reads the picture back from a GL surface.
 */
public class ImageUtility {

    /**
     * Writes the bitmap as a JPEG into the app's pictures directory, under a new name each time,
     * and returns its absolute file: Uri. Returns null if the file cannot be written.
     */
    public static Uri savePicture(Context context, Bitmap bitmap) {
        File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                "filter_dish_" + System.currentTimeMillis() + ".jpg");
        try {
            FileOutputStream out = new FileOutputStream(file);
            // JPEG at quality 100, so the filtered photo loses as little as possible.
            boolean written = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.close();
            if (!written) {
                file.delete();
                return null;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return Uri.fromFile(file);
    }

    /**
     * Reads the current GL framebuffer over the view's size into a Bitmap. Must run on the GL
     * thread while its context is current, e.g. inside onDrawFrame.
     */
    public static Bitmap getBitmapFromTexture(GLSurfaceView view, GL10 gl) {
        int width = view.getWidth();
        int height = view.getHeight();
        int[] pixels = new int[width * height];
        IntBuffer buffer = IntBuffer.wrap(pixels);
        buffer.position(0);
        gl.glReadPixels(0, 0, width, height, GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, buffer);

        // GL rows start at the bottom and each pixel is RGBA in memory (ABGR as a little-endian
        // int); Bitmap rows start at the top and want ARGB.
        int[] argb = new int[width * height];
        for (int y = 0; y < height; y++) {
            int glRow = (height - 1 - y) * width;
            int bitmapRow = y * width;
            for (int x = 0; x < width; x++) {
                int pixel = pixels[glRow + x];
                int red = pixel & 0xff;
                int blue = (pixel >> 16) & 0xff;
                argb[bitmapRow + x] = (pixel & 0xff00ff00) | (red << 16) | blue;
            }
        }
        return Bitmap.createBitmap(argb, width, height, Bitmap.Config.ARGB_8888);
    }
}
