/*
 * Lets the user choose several gallery images. On an EventLoadGallery event it reads every image
 * path from MediaStore in the background, but only while no list is held yet, and shows the paths
 * in a three-column grid through ItemGalleryPickerAdapter. A horizontal thumbnail strip tracks the
 * selection: addItemToList adds a path, an EventRemoveThumbnail event removes one, and removing a
 * thumbnail from the strip also deselects that path in the grid. The loaded list is saved with the
 * instance state. The grid is built only while the fragment is resumed, and if loading ends while
 * paused the build waits for onResume through mGridPending.
 */
package com.galneren.menuchampion.fragment;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.databinding.DataBindingUtil;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galneren.menuchampion.R;
import com.galneren.menuchampion.adapter.ItemGalleryPickerAdapter;
import com.galneren.menuchampion.adapter.ItemGalleryThumbnailAdapter;
import com.galneren.menuchampion.databinding.FragmentGalleryReviewListBinding;
import com.galneren.menuchampion.eventbus.EventBusHelper;
import com.galneren.menuchampion.eventbus.EventLoadGallery;
import com.galneren.menuchampion.eventbus.EventRemoveThumbnail;
import com.galneren.menuchampion.helper.RecyclerViewHelper;
import com.galneren.menuchampion.model.ModelGalleryPicker;
import com.galneren.menuchampion.view.decoration.GridSapcing;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Collections;

public class GalleryMultiplePickersFragment extends Fragment {
    private FragmentGalleryReviewListBinding fragmentGalleryReviewListBinding;
    private ItemGalleryPickerAdapter mItemPickerAdapter;
    /**
     * A non-empty list means loading is done. onGetItem and onPostExecute both check this so that
     * only one load's result is used.
     */
    private ArrayList<ModelGalleryPicker> mItemGallery;
    private boolean mPause;
    /**
     * Set when loading finishes while paused. onResume then builds the grid and clears the flag.
     */
    private boolean mGridPending;

    private ItemGalleryThumbnailAdapter mItemThumbnailAdapter;

    // Fields the ButterKnife binder sets (nothing calls ButterKnife.bind).
    android.support.v7.widget.RecyclerView recyclerView;
    android.support.v7.widget.RecyclerView recyclerViewThumbnailPicker;

    public GalleryMultiplePickersFragment() {
        // Required empty public constructor
    }

    public static GalleryMultiplePickersFragment newInstance() {
        return new GalleryMultiplePickersFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // The restored list can be empty if state was saved before loading finished; a later
            // EventLoadGallery event then loads again.
            mItemGallery = savedInstanceState.getParcelableArrayList("gallery");
        } else {
            mItemGallery = new ArrayList<>();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        fragmentGalleryReviewListBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_gallery_review_list, container, false);
        return fragmentGalleryReviewListBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The thumbnail strip is set up for every new view; the grid is rebuilt from restored state.
        RecyclerViewHelper.setLinearLayoutHorizontalManager(getActivity(), fragmentGalleryReviewListBinding.recyclerViewThumbnailPicker);
        setAdapterThumbnail();
        if (savedInstanceState != null) {
            // After recreation the grid is rebuilt from the restored list, even if that list is
            // empty.
            setRecyclerView(mItemGallery);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelableArrayList("gallery", mItemGallery);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered only while resumed, so EventLoadGallery and EventRemoveThumbnail events reach
        // the fragment only between onResume and onPause.
        EventBusHelper.getInstance().register(this);
        mPause = false;
        if (mGridPending) {
            mGridPending = false;
            setRecyclerView(mItemGallery);
        }
    }

    @Override
    public void onPause() {
        EventBusHelper.getInstance().unregister(this);
        mPause = true;
        super.onPause();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mPause = false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Subscribe
    public void onGetItem(EventLoadGallery eventLoadGallery) {
        // Each event while the list is empty starts a new task. If two tasks finish, the second
        // sees a non-empty list in onPostExecute and drops its result.
        if (mItemGallery.size() == 0) {
            new LoadGalleryTask().execute();
        }
    }

    /**
     * setupRecyclerView arrayList
     *
     * @param modelGalleryArrayList
     */
    private void setRecyclerView(ArrayList<ModelGalleryPicker> modelGalleryArrayList) {
        // Each call installs a new adapter over the given list, with multiple selection turned on.
        RecyclerViewHelper.setGridLayoutManager(getActivity(), fragmentGalleryReviewListBinding.recyclerView, 3);
        mItemPickerAdapter = new ItemGalleryPickerAdapter(getActivity(), modelGalleryArrayList);
        mItemPickerAdapter.setMultiplePickers(true);
        fragmentGalleryReviewListBinding.recyclerView.setAdapter(mItemPickerAdapter);
        fragmentGalleryReviewListBinding.recyclerView.addItemDecoration(new GridSapcing(3, 3, false));
    }

    private void setAdapterThumbnail() {
        // Removing a thumbnail from the strip is passed to the grid adapter, so the same path is
        // deselected there.
        mItemThumbnailAdapter = new ItemGalleryThumbnailAdapter(getActivity()) {
            @Override
            public void onRemoveItemPicker(String path) {
                mItemPickerAdapter.onRemoveItemPicker(path);
            }
        };
        fragmentGalleryReviewListBinding.recyclerViewThumbnailPicker.setAdapter(mItemThumbnailAdapter);
        mItemThumbnailAdapter.notifyDataSetChanged();
    }

    /**
     * add item to list
     */
    public void addItemToList(String path) {
        // addThumbnail returns the new thumbnail's position, and the strip scrolls there so it is
        // visible.
        int position = mItemThumbnailAdapter.addThumbnail(path);
        fragmentGalleryReviewListBinding.recyclerViewThumbnailPicker.scrollToPosition(position);
    }

    @Subscribe
    public void removeItemFromList(EventRemoveThumbnail eventRemoveMultipleSelected) {
        // The strip scrolls to the position returned by removeThumbnail.
        int position = mItemThumbnailAdapter.removeThumbnail(eventRemoveMultipleSelected.getPath());
        fragmentGalleryReviewListBinding.recyclerViewThumbnailPicker.scrollToPosition(position);
    }

    class LoadGalleryTask extends AsyncTask<String, Integer, ArrayList<ModelGalleryPicker>> {

        @Override
        protected ArrayList<ModelGalleryPicker> doInBackground(String... arg0) {
            return getAllImages();
        }

        /**
         * Runs on a background thread and builds a list of its own, which onPostExecute hands to
         * mItemGallery, so a state saved mid-way holds no partial list. If an exception is
         * thrown, the rows read so far are kept.
         */
        private ArrayList<ModelGalleryPicker> getAllImages() {
            ArrayList<ModelGalleryPicker> galleryList = new ArrayList<>();
            try {
                // Only the file-path column is read, in ascending _ID order. The reverse below
                // puts the highest IDs first: IDs 1, 2, 3 are listed as 3, 2, 1.
                String[] columns = {MediaStore.Images.Media.DATA};
                String orderBy = MediaStore.Images.Media._ID;
                Cursor imagecursor = getActivity().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns, null, null, orderBy);
                if (imagecursor != null && imagecursor.getCount() > 0) {
                    while (imagecursor.moveToNext()) {
                        int dataColumnIndex = imagecursor.getColumnIndex(MediaStore.Images.Media.DATA);
                        // Each row becomes one unselected entry holding the file path.
                        galleryList.add(new ModelGalleryPicker(imagecursor.getString(dataColumnIndex), false, ""));
                    }
                }
                if (imagecursor != null) {
                    imagecursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            Collections.reverse(galleryList);
            return galleryList;
        }

        @Override
        protected void onPostExecute(final ArrayList<ModelGalleryPicker> result) {
            super.onPostExecute(result);
            // If a list is already held, from restored state or an earlier task, this result is
            // dropped.
            if (mItemGallery.size() > 0) {
                return;
            }
            mItemGallery = result;
            // onPostExecute already runs on the UI thread, and runOnUiThread then runs the block
            // at once.
            getActivity().runOnUiThread(() -> {
                // The grid is built only while resumed; when paused it is built on resume.
                if (!mPause) {
                    setRecyclerView(result);
                } else {
                    mGridPending = true;
                }
            });
        }
    }
}
