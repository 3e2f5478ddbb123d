/*
 * Shows the device's images in a three-column grid and passes the path of a tapped image to the
 * host activity for cropping. While resumed, the fragment listens on the Otto bus. An
 * EventLoadGallery starts a background MediaStore query when no list is held yet, and the finished
 * list is stored in mGalleryList and handed to setRecyclerView. The same list is saved to and
 * restored from the instance state, so after recreation it is shown in onActivityCreated without a
 * new query. The host must be a CameraDishActivity, which also handles the back button.
 */
package com.galneren.menuchampion.fragment;

import android.content.Context;
import android.database.Cursor;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galneren.menuchampion.R;
import com.galneren.menuchampion.activity.CameraDishActivity;
import com.galneren.menuchampion.adapter.ItemGalleryPickerAdapter;
import com.galneren.menuchampion.callback.ItemClickedListener;
import com.galneren.menuchampion.databinding.FragmentGalleryPickerListBinding;
import com.galneren.menuchampion.eventbus.EventBusHelper;
import com.galneren.menuchampion.eventbus.EventLoadGallery;
import com.galneren.menuchampion.helper.RecyclerViewHelper;
import com.galneren.menuchampion.model.ModelGalleryPicker;
import com.galneren.menuchampion.view.decoration.GridBottomOffsetItemDecoration;
import com.galneren.menuchampion.view.decoration.GridTopOffsetItemDecoration;
import com.galneren.menuchampion.view.decoration.ItemGridDecoration;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Collections;

public class GallerySinglePickerFragment extends Fragment implements ItemClickedListener {

    FragmentGalleryPickerListBinding fragmentGalleryPickerListBinding;

    private CameraDishActivity mCameraDishActivity;

    /**
     * Null until a load finishes or a saved list is restored; once set, it blocks further loads
     * and any later task results.
     */
    private ArrayList<ModelGalleryPicker> mGalleryList;
    private ItemGridDecoration mDividerItemDecoration;
    private GridTopOffsetItemDecoration mStartOffsetItemDecoration;
    private GridBottomOffsetItemDecoration mEndOffsetItemDecoration;

    private ItemGalleryPickerAdapter mItemGalleryPickerAdapter;

    private boolean mPause;

    // Fields the ButterKnife binder sets (nothing calls ButterKnife.bind).
    android.support.v7.widget.RecyclerView recyclerView;
    com.galneren.menuchampion.view.imageview.AdjustableImageView imageViewBack;

    public GallerySinglePickerFragment() {}

    public static GallerySinglePickerFragment newInstance() {
        return new GallerySinglePickerFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException for any other host; the reference is used for back navigation
        // and for starting the crop screen.
        mCameraDishActivity = (CameraDishActivity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // May yield null when the state was saved before any load finished, in which case the
            // next EventLoadGallery loads again.
            mGalleryList = savedInstanceState.getParcelableArrayList("LIST");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching to the container; the fragment manager adds the returned root
        // view.
        fragmentGalleryPickerListBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_gallery_picker_list,container,false);
        View rootView = fragmentGalleryPickerListBinding.getRoot();
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The binding exists only from here on, so a restored list is shown now
        if (mGalleryList != null) {
            setRecyclerView(mGalleryList);
        }

        fragmentGalleryPickerListBinding.imageViewBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back icon reuses the activity's normal back handling.
                mCameraDishActivity.onBackPressed();
            }
        });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key must match the one read in onCreate. It stores null if no load has finished yet.
        outState.putParcelableArrayList("LIST",mGalleryList);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration lasts from here until onPause, so only events posted in between reach
        // onGetItem.
        EventBusHelper.getInstance().register(this);
        mPause = false;
    }

    @Override
    public void onPause() {
        EventBusHelper.getInstance().unregister(this);
        mPause = true;
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Subscribe
    public void onGetItem(EventLoadGallery eventLoadGallery) {
        // Loads until a task has assigned mGalleryList; a task finishing after that discards its
        // result.
        if (mGalleryList == null) {
            new LoadGalleryTask().execute();
        }
    }

    @Override
    public void onSingleSelected(String path) {
        // Forwards the path reported by the adapter to the activity's crop flow.
        mCameraDishActivity.startActivityCropImageFromSingleSelected(path);
    }

    /**
     * An inner class rather than a static one, so its callbacks can read and write the fragment's
     * fields.
     */
    class LoadGalleryTask extends AsyncTask<String,Integer,ArrayList<ModelGalleryPicker>> {

        @Override
        protected ArrayList<ModelGalleryPicker> doInBackground(String... params) {
            return getAllImages();
        }

        private ArrayList<ModelGalleryPicker> getAllImages() {

            // The list is built locally and only handed to the field in onPostExecute, so
            // onSaveInstanceState never saves a partial result.
            ArrayList<ModelGalleryPicker> galleryList = new ArrayList<>();
            Cursor imagecursor = null;
            try {

                String[] columns = {MediaStore.Images.Media.DATA,};
                // Rows are sorted by _ID ascending. If getActivity() returns null or the query
                // fails, the exception is caught below and the rows gathered so far, possibly
                // none, are returned.
                imagecursor = getActivity().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        columns, null, null, MediaStore.Images.Media._ID);

                if (imagecursor != null && imagecursor.getCount() > 0) {
                    while (imagecursor.moveToNext()) {
                        int dataColumnIndex = imagecursor.getColumnIndex(MediaStore.Images.Media.DATA);
                        galleryList.add(new ModelGalleryPicker(imagecursor.getString(dataColumnIndex), false, ""));
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (imagecursor != null) {
                    // Closing in finally releases the cursor even when iteration throws.
                    imagecursor.close();
                }
            }
            // Turns ascending _ID order into descending, e.g. ids 4, 7, 9 become 9, 7, 4, so the
            // highest ids come first in the grid.
            Collections.reverse(galleryList);
            return galleryList;
        }

        @Override
        protected void onPostExecute(final ArrayList<ModelGalleryPicker> list) {
            super.onPostExecute(list);
            if (mGalleryList != null) {
                return;
            }
            mGalleryList = list;
            // onPostExecute already runs on the main thread, where runOnUiThread runs the Runnable
            // at once.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    setRecyclerView(list);
                }
            });
        }
    }

    private void setRecyclerView(ArrayList<ModelGalleryPicker> modelGalleryArrayList) {

        // The span of 3 must match the 3 given to ItemGridDecoration in addDecoration.
        RecyclerViewHelper.setGridLayoutManager(getActivity(),fragmentGalleryPickerListBinding.recyclerView,3);
        // This fragment is the click listener, so taps come back through onSingleSelected.
        mItemGalleryPickerAdapter = new ItemGalleryPickerAdapter(getActivity(),this,modelGalleryArrayList);
        mItemGalleryPickerAdapter.setMultiplePickers(false);
        fragmentGalleryPickerListBinding.recyclerView.setAdapter(mItemGalleryPickerAdapter);
        // Decorations are added only for three or more items: two images get none, while three get
        // the divider plus the top and bottom offsets.
        if(modelGalleryArrayList != null && modelGalleryArrayList.size() > 2) {
            addDecoration();
        }
    }

    private void addDecoration() {
        Drawable dividerDrawable = ContextCompat.getDrawable(getActivity(), R.drawable.grid_divider);
        mDividerItemDecoration = new ItemGridDecoration(dividerDrawable, dividerDrawable, 3);
        fragmentGalleryPickerListBinding.recyclerView.addItemDecoration(mDividerItemDecoration);

        addDecorationStartOffset();
        addDecorationBottomOffset();
    }

    private void addDecorationStartOffset() {
        // Created with the same 3 used for the grid span; this and the bottom offset are added
        // after the divider.
        mStartOffsetItemDecoration = new GridTopOffsetItemDecoration(3, 3);
        fragmentGalleryPickerListBinding.recyclerView.addItemDecoration(mStartOffsetItemDecoration);
    }

    private void addDecorationBottomOffset() {
        mEndOffsetItemDecoration = new GridBottomOffsetItemDecoration(3, 3);
        fragmentGalleryPickerListBinding.recyclerView.addItemDecoration(mEndOffsetItemDecoration);
    }
}
