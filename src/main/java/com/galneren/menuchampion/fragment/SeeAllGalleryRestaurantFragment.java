/*
 * Shows a restaurant gallery as a three-column grid, taking the list from the caller instead of
 * fetching it. setGalleryList must run before onActivityCreated, because that is where the grid
 * manager is set and setAdapter reads the list once; a null or empty list leaves the grid without
 * an adapter. Tapping an image opens the dish detail screen for the dish id the adapter reports,
 * using the CHID and location held in SingletonTemplate.
 */
package com.galneren.menuchampion.fragment;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galneren.menuchampion.R;
import com.galneren.menuchampion.adapter.ItemSeeAllGalleryRestaurantAdapter;
import com.galneren.menuchampion.databinding.FragmentSeeAllGalleryRestaurantBinding;
import com.galneren.menuchampion.helper.ActivityHelper;
import com.galneren.menuchampion.helper.RecyclerViewHelper;
import com.galneren.menuchampion.model.ModelRestaurantGallery;
import com.galneren.menuchampion.singleton.SingletonTemplate;
import com.galneren.menuchampion.view.decoration.GridSapcing;

import java.util.ArrayList;

public class SeeAllGalleryRestaurantFragment extends Fragment {

    /**
     * Set in onCreateView; onActivityCreated and setAdapter reach the grid through it.
     */
    FragmentSeeAllGalleryRestaurantBinding fragmentSeeAllGalleryRestaurantBinding;

    /**
     * Held by reference as given to setGalleryList, and read only when setAdapter runs.
     */
    private ArrayList<ModelRestaurantGallery> mModelRestaurantGalleryArrayList;
    private ItemSeeAllGalleryRestaurantAdapter mItemSeeAllGalleryRestaurantAdapter;

    /**
     * False while resumed and true after onPause; onActivityResult also sets it back to false.
     */
    private boolean mPause = false;

    // Fields the ButterKnife binder sets (nothing calls ButterKnife.bind).
    android.support.v7.widget.RecyclerView recyclerView;

    public SeeAllGalleryRestaurantFragment() {
    }

    public static SeeAllGalleryRestaurantFragment newInstance() {
        SeeAllGalleryRestaurantFragment fragment = new SeeAllGalleryRestaurantFragment();
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    public void setGalleryList(ArrayList<ModelRestaurantGallery> modelRestaurantGalleryArrayList) {

        mModelRestaurantGalleryArrayList = modelRestaurantGalleryArrayList;

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        fragmentSeeAllGalleryRestaurantBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_see_all_gallery_restaurant, container, false);
        return fragmentSeeAllGalleryRestaurantBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // The grid gets three columns before the adapter is set, matching the three-column spacing
        // added in setAdapter.
        super.onActivityCreated(savedInstanceState);

        // recycler view
        RecyclerViewHelper.setGridLayoutManager(getActivity(), fragmentSeeAllGalleryRestaurantBinding.recyclerView, 3);

        // set adapter
        setAdapter();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();

        // flag pause is false
        mPause = false;
    }

    @Override
    public void onPause() {
        super.onPause();

        // flag pause is true
        mPause = true;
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

    private void setAdapter() {

        // Skips adapter, listener and decoration when the list is null or has size 0, leaving the
        // grid empty.
        if (mModelRestaurantGalleryArrayList != null && mModelRestaurantGalleryArrayList.size() != 0) {

            mItemSeeAllGalleryRestaurantAdapter = new ItemSeeAllGalleryRestaurantAdapter(getActivity(), mModelRestaurantGalleryArrayList);
            mItemSeeAllGalleryRestaurantAdapter.setListener(new ItemSeeAllGalleryRestaurantAdapter.onItemClickedListener() {
                @Override
                public void onClicked(String dishId) {

                    // The fragment's activity is passed in both context positions of the helper
                    // call.
                    ActivityHelper.startActivityDishDetail(getActivity(), getActivity(), SingletonTemplate.getInstance().getCHID(), dishId, SingletonTemplate.getInstance().getLatitude(), SingletonTemplate.getInstance().getLontitude());

                }
            });
            fragmentSeeAllGalleryRestaurantBinding.recyclerView.setAdapter(mItemSeeAllGalleryRestaurantAdapter);

            // Spacing for three columns, with both leading values equal to 3 and the final flag
            // set to false.
            fragmentSeeAllGalleryRestaurantBinding.recyclerView.addItemDecoration(new GridSapcing(3, 3, false));

        }

    }

}
