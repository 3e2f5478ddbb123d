/*
 * Drives one launch of the app under Robolectric with native graphics, so views really draw to
 * pixels. AppRun starts the API server and the launcher flow. The test then waits until some
 * visible list shows more than one row, prints the screen's text tree, and renders the decor view
 * into a PNG. rows and print both walk the view tree recursively, and texts flattens one list row
 * into a single line. app.stop() sits in finally, so the activities and the server are shut even
 * when a step throws.
 */
package com.galneren.menuchampion;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Runs the app as its host does: the stand-in API server, the app from its launcher to the main
 * screen; prints what the screen shows and saves it as target/screen.png.
 * Started by the README's start command, not by the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        AppRun app = new AppRun();
        try {
            Activity screen = app.launch();
            // waitUntil stops after 400 polls of 25 ms, about 10 seconds, without failing, so the
            // screen is still printed and saved if the data never arrives.
            AppRun.waitUntil(() -> rows(screen.getWindow().getDecorView()) > 1);
            View root = screen.getWindow().getDecorView();
            System.out.println("Screen: " + screen.getClass().getSimpleName() + " (" + screen.getTitle() + ")");
            print(root, "");
            // Bitmap.createBitmap throws on a zero width or height, so this relies on the decor
            // view having been laid out by the launch.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // The relative path resolves against the working directory, and FileOutputStream
            // throws FileNotFoundException if the target directory does not exist.
            File png = new File("target/screen.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Saved " + png.getAbsolutePath());
        } finally {
            app.stop();
        }
    }

    /**
     * Returns the largest item count among shown RecyclerViews with an adapter, without looking
     * inside them; a shown list of 8 beside a hidden list of 20 gives 8.
     */
    private static int rows(View view) {
        if (view instanceof RecyclerView) {
            RecyclerView.Adapter<?> adapter = ((RecyclerView) view).getAdapter();
            return view.isShown() && adapter != null ? adapter.getItemCount() : 0;
        }
        int rows = 0;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                rows = Math.max(rows, rows(((ViewGroup) view).getChildAt(i)));
            }
        }
        return rows;
    }

    /** Prints the visible text, list by list, row by row. */
    private static void print(View view, String indent) {
        // isShown is false if this view or any ancestor is not visible, so whole hidden subtrees
        // are skipped.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) view;
            // The header gives the adapter's full count, but only rows currently attached as
            // children are printed, so rows scrolled off screen are missing from the listing.
            System.out.println(indent + "list of " + list.getAdapter().getItemCount() + " rows:");
            for (int i = 0; i < list.getChildCount(); i++) {
                System.out.println(indent + "  row " + list.getChildAdapterPosition(list.getChildAt(i)) + ": " + texts(list.getChildAt(i)));
            }
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }

    /**
     * Concatenates every TextView's text, each followed by a space, depth first and regardless of
     * visibility; a row with "Title" and "4.5" gives "Title 4.5 ".
     */
    private static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + " ";
        }
        StringBuilder text = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                text.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return text.toString();
    }
}
