/*
 * Shows one image from a content Uri on a self-rendering OpenGL ES 2 surface, runs it through a
 * chain of platform media effects picked by name, and can save the shown frame. setUri must come
 * first: it configures the renderer and decodes the bitmap that the first frame uploads into
 * texture slot 0. Callers then set name, progress and tint, raise selectFilter and call
 * requestRender; onDrawFrame releases the old effects, builds new ones through ManageFilters and
 * writes the result to slot 1. A save request is served on the next frame, capturing on the render
 * thread and writing the file in a background task.
 */
package com.galneren.menuchampion.filter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.effect.Effect;
import android.media.effect.EffectContext;
import android.media.effect.EffectFactory;
import android.net.Uri;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.GLUtils;
import android.os.AsyncTask;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.util.AttributeSet;
import android.widget.Toast;

import com.galneren.menuchampion.camera.ImageUtility;

import java.io.IOException;
import java.util.ArrayList;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class ImageFilter extends GLSurfaceView implements GLSurfaceView.Renderer {

    /**
     * When true, each frame rebuilds and applies the effect chain and draws slot 1; when false,
     * slot 0, the unfiltered image, is drawn.
     */
    private boolean selectFilter;
    /**
     * Chooses the three-effect chain over the two-effect one in applyEffect; switchFilter sets it
     * for each filter name.
     */
    private boolean multipleEffects;
    private String filtersName;
    private int effectColorTint;
    /**
     * Strength value handed to ManageFilters when the filter is built on a frame, so a change
     * shows only after another render with a filter selected.
     */
    private float currentProgress;
    /**
     * One-shot flag: onDrawFrame starts a save and clears it, so each request saves at most one
     * frame.
     */
    private boolean saveFilters;
    private Effect mEffect3;
    private Effect mEffect2;
    private Effect mEffect;
    private int mImageHeight;
    private int mImageWidth;
    private boolean mInitialized;
    private TextureRender mTexRenderer = new TextureRender();
    /**
     * Texture slots: 0 holds the source image, 2 and 3 hold intermediate effect output, 1 holds
     * the final filtered image.
     */
    private int mTextures[] = new int[4];
    private EffectContext mEffectContext;
    private Uri uri;
    private Bitmap bitmap;

    public ImageFilter(Context context) {
        super(context);
    }

    public ImageFilter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * setEGLContextClientVersion must precede setRenderer, as done here. Render-when-dirty draws
     * frames only on requestRender or surface changes, so setter calls alone do not update the
     * view.
     */
    public void initView() {
        setEGLContextClientVersion(2);
        setRenderer(this);
        setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
        setZOrderOnTop(true);
    }

    public void convertUriToBitmap(){
        try {
            // On IOException bitmap keeps its previous value, null on first load, and loadTextures
            // then uploads nothing.
            bitmap = MediaStore.Images.Media.getBitmap(getContext().getContentResolver(), getUri());
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(getContext(), "Failure", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        // A new GL context holds none of the old textures, programs or effects.
        mEffect = null;
        mEffect2 = null;
        mEffect3 = null;
        mInitialized = false;
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        if (mTexRenderer != null) {
            mTexRenderer.updateViewSize(width, height);
        }
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        if (!mInitialized) {
            //Only need to do this once per GL context
            mEffectContext = EffectContext.createWithCurrentGlContext();
            mTexRenderer.init();
            // Runs once per GL context, so the bitmap must be loaded before the first frame or no texture gets
            // uploaded.
            loadTextures();
            mInitialized = true;
        }
        // Release must come before switchFilter, because the ManageFilters callback overwrites the
        // effect fields and the old effects would otherwise be dropped without being released.
        if (isSelectFilter()) {
            releaseFilter();
            switchFilter();
            applyEffect();
        }
        renderResult();
        // The save follows renderResult so the frame just drawn, filtered or not, is the one
        // handed to the capture.
        if (isSaveFilters()) {
            // The task's constructor runs here on the render thread, so the capture gets this GL10
            // while its context is current; only the copy and file write move to the background.
            new SaveBitmapTask(gl).execute();
            setSaveFilters(false);
        }
    }

    private void loadTextures() {
        // With no bitmap no texture names are generated, so every slot in mTextures stays 0.
        if (bitmap != null) {
            // Generate textures
            GLES20.glGenTextures(4, mTextures, 0);

            // Load input bitmap
            mImageWidth = bitmap.getWidth();
            // applyEffect passes these same dimensions for every slot, so all intermediate
            // textures match the source size.
            mImageHeight = bitmap.getHeight();
            mTexRenderer.updateTextureSize(mImageWidth, mImageHeight);

            // Upload to texture
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, mTextures[0]);
            GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);

            // Set texture parameters
            GLToolbox.initTexParams();
        }
    }

    private void renderResult() {
        if (isSelectFilter()) {
            // if a Filters is selected
            mTexRenderer.renderTexture(mTextures[1]);
        } else {
            //If no Filters selected
            mTexRenderer.renderTexture(mTextures[0]);
        }
    }

    /**
     * Maps the filter name to a ManageFilters recipe and records whether it yields two or three
     * effects. Example: "Lomo" sets multipleEffects and builds three effects; "Normal" clears
     * selectFilter, so applyEffect does nothing and slot 0 is drawn. The name must be non-null,
     * since switching on a null String throws NullPointerException, and mEffectContext exists only
     * after the first frame's initialisation.
     */
    public void switchFilter() {
        EffectFactory effectFactory = mEffectContext.getFactory();
        ManageFilters manageFilters = initFilter(effectFactory);

        switch (getFiltersName()) {
            case "Brightness":
                setMultipleEffects(false);
                manageFilters.applyBrightnessFilter();
                break;

            case "Normal":
                setSelectFilter(false);
                setMultipleEffects(false);
                break;

            case "Cool":
                setMultipleEffects(true);
                manageFilters.applyCoolyFilter();
                break;

            case "Contrast":
                setMultipleEffects(false);
                manageFilters.applyContrastFilter();
                break;

            case "Lilly":
                setMultipleEffects(true);
                manageFilters.applyLillyFilter();
                break;

            case "Lomo":
                setMultipleEffects(true);
                manageFilters.applyLomoFilter();
                break;

            case "Mood":
                setMultipleEffects(true);
                // Only this case uses the tint, so tint changes affect no other filter.
                manageFilters.applyMoodFilter(getEffectColorTint());
                break;

            case "Saturate":
                setMultipleEffects(false);
                manageFilters.applySaturateFilter();
                break;

            case "Soft":
                setMultipleEffects(false);
                manageFilters.applySoftFilter();
                break;

            case "Sunshine":
                setMultipleEffects(true);
                manageFilters.applySunshineFilter();
                break;

            case "Vignette":
                setMultipleEffects(false);
                manageFilters.applyVignetteFilter();
                break;
        }
    }

    /**
     * Chains effects through the intermediate slots, always ending with mEffect writing slot 1.
     * Two effects: slot 0 through mEffect2 into 2, then mEffect into 1. Three effects: mEffect3 is
     * inserted from 2 into 3, and mEffect reads 3.
     */
    private void applyEffect() {
        if (isSelectFilter()) {
            if (isMultipleEffects()) {
                mEffect2.apply(mTextures[0], mImageWidth, mImageHeight, mTextures[2]);
                mEffect3.apply(mTextures[2], mImageWidth, mImageHeight, mTextures[3]);
                mEffect.apply(mTextures[3], mImageWidth, mImageHeight, mTextures[1]);
            } else {
                mEffect2.apply(mTextures[0], mImageWidth, mImageHeight, mTextures[2]);
                mEffect.apply(mTextures[2], mImageWidth, mImageHeight, mTextures[1]);
            }
        }
    }

    /**
     * The callback stores the effects in order: first to mEffect, second to mEffect2, a third if
     * present to mEffect3. At least two must arrive, since get(1) is unconditional. With only two,
     * mEffect3 keeps its value, which after releaseFilter is null.
     */
    public ManageFilters initFilter(EffectFactory effectFactory) {
        ManageFilters manageFilters = new ManageFilters(getContext(), effectFactory, getCurrentProgress());
        manageFilters.setListenerCallback(new ManageFilters.ResponseEffect() {
            @Override
            public void effectCallback(ArrayList<Effect> effects) {
                mEffect = effects.get(0);
                mEffect2 = effects.get(1);
                if (effects.size() > 2) {
                    mEffect3 = effects.get(2);
                }
            }
        });
        return manageFilters;
    }

    /**
     * Releases all three effects and clears the fields, since a new set is built on every frame
     * with a filter selected.
     */
    public void releaseFilter() {
        mEffect = releasEffect(mEffect);
        mEffect2 = releasEffect(mEffect2);
        mEffect3 = releasEffect(mEffect3);
    }

    /**
     * Returns null in every case: a non-null effect is released first. Nulling the parameter does
     * not touch the caller's field, so callers must assign the result.
     */
    public Effect releasEffect(Effect effect) {
        if (effect != null) {
            effect.release();
            effect = null;
        }
        return effect;
    }

    /**
     * In render-when-dirty mode the flag alone draws nothing, so requestRender forces the frame
     * whose onDrawFrame starts the save; passing false just redraws.
     */
    public void saveImageToBitmap(boolean result){
        setSaveFilters(result);
        requestRender();
    }

    private class SaveBitmapTask extends AsyncTask<GL10, Void, Boolean> {

        private GL10 gl10;
        private Bitmap bitmaps;

        private SaveBitmapTask(GL10 gl10) {
            this.gl10 = gl10;
            bitmaps = ImageUtility.getBitmapFromTexture(ImageFilter.this, gl10);
        }

        @Override
        protected Boolean doInBackground(GL10... params) {
            try {
                if (bitmaps != null) {
                    saveBitmapToFile(getCombinedBitmap(bitmaps));
                    return true;
                } else {
                    return false;
                }

            } catch (NullPointerException e) {
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            if (result) {
                Toast.makeText(getContext(), "Success", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getContext(), "Failure", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void saveBitmapToFile(Bitmap bitmap) {
        ImageUtility.savePicture(getContext(), bitmap);
    }

    /**
     * Copies the source into a new ARGB_8888 bitmap of the same size by drawing it at the origin.
     * Returns null if creation fails, such as for a null source; if drawing fails after creation,
     * the blank bitmap is returned.
     */
    public Bitmap getCombinedBitmap(Bitmap srcBitmap) {
        Bitmap drawnBitmap = null;
        try {
            drawnBitmap = Bitmap.createBitmap(srcBitmap.getWidth(), srcBitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(drawnBitmap);
            canvas.drawBitmap(srcBitmap, 0, 0, null);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return drawnBitmap;
    }

    public Uri getUri() {
        return uri;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
        // setRenderer throws if called a second time on the same view, so setUri may run only once
        // per ImageFilter.
        initView();
        convertUriToBitmap();
    }

    public float getCurrentProgress() {
        return currentProgress;
    }

    public void setCurrentProgress(float currentProgress) {
        this.currentProgress = currentProgress;
    }

    public int getEffectColorTint() {
        return effectColorTint;
    }

    public void setEffectColorTint(int effectColorTint) {
        this.effectColorTint = effectColorTint;
    }

    public String getFiltersName() {
        return filtersName;
    }

    public void setFiltersName(String filtersName) {
        this.filtersName = filtersName;
    }

    public boolean isSelectFilter() {
        return selectFilter;
    }

    public void setSelectFilter(boolean selectFilter) {
        this.selectFilter = selectFilter;
    }

    public boolean isMultipleEffects() {
        return multipleEffects;
    }

    public void setMultipleEffects(boolean multipleEffects) {
        this.multipleEffects = multipleEffects;
    }

    public boolean isSaveFilters() {
        return saveFilters;
    }

    public void setSaveFilters(boolean saveFilters) {
        this.saveFilters = saveFilters;
    }

    /**
     * Both only delegate to the superclass, so uri, bitmap and filter settings are not kept across
     * a state restore.
     */
    @Override
    protected Parcelable onSaveInstanceState() {
        return super.onSaveInstanceState();
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(state);
    }

}
