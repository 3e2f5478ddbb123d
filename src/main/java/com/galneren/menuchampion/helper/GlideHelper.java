/*
 * Static helpers for loading images with Glide. One group puts images straight into an ImageView,
 * each with its own disk-cache strategy, optional resize, and a listener that hides a ProgressBar
 * once the image is ready. The other group loads a Bitmap on a background AsyncTask
 * (LoadBitmapTask), using the blocking downloadImageBitmap overloads, and passes the result to a
 * LoadBitmapListener on the UI thread. The async path uses a default square size taken from
 * SingletonTemplate when the caller gives no size.
 */
package com.galneren.menuchampion.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.galneren.menuchampion.R;
import com.galneren.menuchampion.singleton.SingletonTemplate;
import com.galneren.menuchampion.view.CircleTransform;

import java.util.concurrent.ExecutionException;

public class GlideHelper {


    /**
     * Loads a local or remote Uri at the view's own size and shows R.drawable.highlight_restaurant
     * if the load fails. DiskCacheStrategy.ALL keeps both the original data and the decoded result
     * on disk, so a repeat load of the same Uri can skip both download and decode.
     */
    public static void downloadImageFromFileWithResize(Context context, Uri url, ImageView view) {
        Glide
                .with(context)
                .load(url)
                .error(R.drawable.highlight_restaurant)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(view);
    }

    /**
     * Same as the overload above, but the two int arguments go to override(), so the image is
     * decoded to that fixed target instead of the view's measured size.
     */
    public static void downloadImageFromFileWithResize(Context context, Uri url, int SIZE_HEIGHT, int SIZE_WIGTH, ImageView view) {
        Glide
                .with(context)
                .load(url)
                .error(R.drawable.highlight_restaurant)
                .override(SIZE_HEIGHT, SIZE_WIGTH)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(view);
    }

    /**
     * No disk-cache strategy is set here, so Glide's default applies. dontAnimate() shows the
     * image without the crossfade, and the listener clears the spinner when the drawable is ready.
     */
    public static void download(Context context, String url, ImageView view, final ProgressBar progressBar) {
        Glide
                .with(context)
                .load(url)
                .dontAnimate()
                .listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String s, Target<GlideDrawable> target, boolean b) {
                        // Returning false lets Glide carry on with its normal failure handling;
                        // the progress bar is left as it is.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable glideDrawable, String s, Target<GlideDrawable> target, boolean b, boolean b1) {
                        GlideHelper.disableProgressbar(progressBar);
                        // Returning false still lets Glide put the drawable into the view itself;
                        // the listener only adds the spinner hide on top of that.
                        return false;
                    }
                })
                .into(view);
    }

    /**
     * Only the original download is cached on disk (SOURCE), so the CircleTransform result is
     * rebuilt from the cached source on each load instead of being stored.
     */
    public static void downloadAvatar(Context context, String url, ImageView view, final ProgressBar progressBar) {
        Glide
                .with(context)
                .load(url)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String s, Target<GlideDrawable> target, boolean b) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable glideDrawable, String s, Target<GlideDrawable> target, boolean b, boolean b1) {
                        GlideHelper.disableProgressbar(progressBar);
                        return false;
                    }
                })
                .transform(new CircleTransform(context))
                .into(view);
    }

    /**
     * Same as download(), but caches only the original source data on disk.
     */
    public static void downloadWithCacheSoruce(Context context, String url, ImageView view, final ProgressBar progressBar) {
        Glide
                .with(context)
                .load(url)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String s, Target<GlideDrawable> target, boolean b) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable glideDrawable, String s, Target<GlideDrawable> target, boolean b, boolean b1) {
                        GlideHelper.disableProgressbar(progressBar);
                        return false;
                    }
                })
                .into(view);
    }

    /**
     * Resizes to w by h while caching only the original source. Other sizes of the same URL can
     * then reuse the one downloaded file.
     */
    public static void downloadResizeWithCacheSoruce(Context context, String url, ImageView view, int w, int h, final ProgressBar progressBar) {
        Glide
                .with(context)
                .load(url)
                .dontAnimate()
                .override(w, h)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String s, Target<GlideDrawable> target, boolean b) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable glideDrawable, String s, Target<GlideDrawable> target, boolean b, boolean b1) {
                        GlideHelper.disableProgressbar(progressBar);
                        return false;
                    }
                })
                .into(view);
    }

    /**
     * Caches only the resized output (RESULT). The cache entry depends on the requested size, so
     * asking for another w or h misses it and fetches the URL again.
     */
    public static void downloadResizeWithCacheResult(Context context, String url, ImageView view, int w, int h, final ProgressBar progressBar) {
        Glide
                .with(context)
                .load(url)
                .dontAnimate()
                .override(w, h)
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String s, Target<GlideDrawable> target, boolean b) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable glideDrawable, String s, Target<GlideDrawable> target, boolean b, boolean b1) {
                        GlideHelper.disableProgressbar(progressBar);
                        return false;
                    }
                })
                .into(view);
    }

    /**
     * Resizes and caches both the original and the resized result, trading disk space for the
     * fewest re-downloads and re-decodes.
     */
    public static void downloadResizeWithCacheAll(Context context, String url, ImageView view, int w, int h, final ProgressBar progressBar) {
        Glide
                .with(context)
                .load(url)
                .dontAnimate()
                .override(w, h)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String s, Target<GlideDrawable> target, boolean b) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable glideDrawable, String s, Target<GlideDrawable> target, boolean b, boolean b1) {
                        GlideHelper.disableProgressbar(progressBar);
                        return false;
                    }
                })
                .into(view);
    }

    public static void disableProgressbar(ProgressBar progressBar) {
        // The null check lets callers that have no spinner pass null to every loader above.
        if (progressBar != null)
            progressBar.setVisibility(View.GONE);
    }

    public static void downloadImageURIAndResponseBitmap(Context context, Uri url, LoadBitmapListener loadBitmapListener) {
        // Starts a LoadBitmapTask for a Uri with no size, so the task falls back to its default
        // square size.
        new LoadBitmapTask(context, url, loadBitmapListener).execute();
    }

    public static void downloadImageURIAndResponseBitmapWithSize(Context context, Uri url, LoadBitmapListener loadBitmapListener, int w, int h) {
        // Uri variant with an explicit target size of w by h.
        new LoadBitmapTask(context, url, loadBitmapListener, w, h).execute();
    }

    public static void downloadImageURLAndResponseBitmap(Context context, String url, LoadBitmapListener loadBitmapListener) {
        // URL-string variant; the task sees the non-empty url and loads from it instead of a Uri.
        new LoadBitmapTask(context, url, loadBitmapListener).execute();
    }

    public static void downloadImageURLAndResponseBitmapWithSize(Context context, String url, LoadBitmapListener loadBitmapListener, int w, int h) {

        // URL-string variant with an explicit size.
        new LoadBitmapTask(context, url, loadBitmapListener, w, h).execute();
    }

    /**
     * Loads one Bitmap off the main thread. Each instance holds either a Uri or a URL string. The
     * Uri constructors leave url as "", and doInBackground reads that to decide which source to
     * load.
     */
    private static class LoadBitmapTask extends AsyncTask<Uri, Integer, Bitmap> {

        private Context context;
        /**
         * The "" default is the marker that means "load from uri"; the String constructors
         * overwrite it.
         */
        private String url = "";
        private Uri uri;
        Bitmap srcBitmap;
        private LoadBitmapListener loadBitmapListener;
        /**
         * -1 in w means no size was requested; any other value is passed to Glide as is.
         */
        private int w = 0, h = 0;

        private LoadBitmapTask(Context context, Uri url, LoadBitmapListener loadBitmapListener) {
            this.context = context;
            this.uri = url;
            this.loadBitmapListener = loadBitmapListener;
            // Sets the -1 sentinel so doInBackground picks the default size.
            w=-1;
            h=-1;

        }

        private LoadBitmapTask(Context context, Uri url, LoadBitmapListener loadBitmapListener, int width, int height) {
            this.context = context;
            this.uri = url;
            // A caller passing -1 as width also gets the default size, because only w is checked
            // later.
            this.w = width;
            this.h = height;
            this.loadBitmapListener = loadBitmapListener;


        }


        private LoadBitmapTask(Context context, String url, LoadBitmapListener loadBitmapListener) {
            this.context = context;
            this.url = url;
            this.loadBitmapListener = loadBitmapListener;
            w=-1;
            h=-1;
        }

        private LoadBitmapTask(Context context, String url, LoadBitmapListener loadBitmapListener, int w, int h) {
            this.context = context;
            this.url = url;
            this.loadBitmapListener = loadBitmapListener;
            this.w = w;
            this.h = h;

        }

        @Override
        protected Bitmap doInBackground(Uri... params) {
            // An empty url means the task was built with a Uri.
            if (isURlEmpty(url)) {
                // Default size is the SingletonTemplate width divided by three for both sides. For
                // example, a width of 1080 gives a 360 by 360 request. h is not checked for the
                // sentinel.
                if (w == -1)
                    return GlideHelper.downloadImageBitmap(context, uri, (SingletonTemplate.getInstance().getWidth() / 3), SingletonTemplate.getInstance().getWidth() / 3);
                else
                    return GlideHelper.downloadImageBitmap(context, uri, w, h);
            } else {
                if (w == -1)
                    return GlideHelper.downloadImageBitmap(context, url, SingletonTemplate.getInstance().getWidth() / 3, SingletonTemplate.getInstance().getWidth() / 3);
                else
                    return GlideHelper.downloadImageBitmap(context, url, w, h);
            }

        }

        public boolean isURlEmpty(String url) {
            // Only the exact empty string counts; the String constructors must not be given null,
            // or this call throws.
            return url.equals("");
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            // A failed load returns null from the blocking helpers, and then the listener is
            // simply not called. This method runs on the UI thread, so the callback can touch
            // views.
            if (bitmap != null)
                loadBitmapListener.onLoadBitmapSuccess(bitmap);
        }
    }

    /**
     * Callback for LoadBitmapTask, called only with a non-null bitmap.
     */
    public interface LoadBitmapListener {
        void onLoadBitmapSuccess(Bitmap bitmap);
    }

    /**
     * Blocks the calling thread until Glide finishes decoding a w by h bitmap from the URL, so it
     * belongs on a background thread such as LoadBitmapTask's. If the wait is interrupted or the
     * load fails, it prints the stack trace and returns null.
     */
    public static Bitmap downloadImageBitmap(Context context, String url, int w, int h) {
        Bitmap bitmap = null;
        try {
            bitmap = Glide
                    .with(context)
                    .load(url)
                    .asBitmap()
                    .into(w, h) // Width and height
                    .get();
            return bitmap;
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Same blocking load as the String overload, but for a Uri; it returns null on interruption or
     * load failure.
     */
    public static Bitmap downloadImageBitmap(Context context, Uri url, int w, int h) {
        Bitmap bitmap = null;
        try {
            bitmap = Glide
                    .with(context)
                    .load(url)
                    .asBitmap()
                    .into(w, h) // Width and height
                    .get();
            return bitmap;
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }
        return bitmap;
    }
}
