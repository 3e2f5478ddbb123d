/*
 * Shows a photo in a square GPU image view with a horizontal strip of filter effects, and applies
 * the effect the user taps. onCreate restores the filter list and photo path from saved state, or
 * else takes the path from its arguments and the list from EffectService. onActivityCreated then
 * sizes the square views, loads the image, sets up the recycler view and attaches the adapter. The
 * adapter reports taps through onSwitchFilter, which sets the filter on the image, scrolls the
 * strip and moves the selection flag in the list that the adapter shares.
 */
package com.galneren.menuchampion.fragment;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.galneren.menuchampion.R;
import com.galneren.menuchampion.activity.FilterToolsActivity;
import com.galneren.menuchampion.adapter.ItemFilterEffectAdapter;
import com.galneren.menuchampion.databinding.FragmentFilterToolsBinding;
import com.galneren.menuchampion.filter.gpu.EffectService;
import com.galneren.menuchampion.filter.gpu.FilterEffect;
import com.galneren.menuchampion.filter.gpu.GPUImageFilterTools;
import com.galneren.menuchampion.helper.RecyclerViewHelper;
import com.galneren.menuchampion.singleton.SingletonTemplate;

import java.util.ArrayList;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

public class FilterToolsFragment extends Fragment implements ItemFilterEffectAdapter.SwitchFilterListener {


    public FragmentFilterToolsBinding fragmentFilterToolsBinding;

    private ItemFilterEffectAdapter mItemFilterEffectAdapter;
    /**
     * The same list object is given to the adapter, so selection flags changed here show up in the
     * strip after notifyItemChanged. It is also saved in onSaveInstanceState.
     */
    private ArrayList<FilterEffect> mFilterEffects;
    /**
     * Image shown by loadImage. It is set through setURI, or parsed from the saved path on
     * restore.
     */
    private Uri mUri;

    private FilterToolsActivity mFilterToolsActivity;

    private boolean mPause = false;
    /**
     * Photo path taken from the arguments or the saved state. It starts as an empty string.
     */
    private String mPtotoPath = "";

    // Fields the ButterKnife binder sets (nothing calls ButterKnife.bind).
    jp.co.cyberagent.android.gpuimage.GPUImageView imageViewDish;
    FrameLayout squareFrameLayout;
    android.support.v7.widget.RecyclerView recyclerView;

    public FilterToolsFragment() {
    }

    public static FilterToolsFragment newInstance(Uri uri) {
        FilterToolsFragment fragment = new FilterToolsFragment();
        Bundle args = new Bundle();

        args.putString("photo_path", uri.getPath());
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * On a fresh start onCreate leaves mUri unset, so this must be called before onActivityCreated
     * runs loadImage.
     */
    public void setURI(Uri uri) {
        mUri = uri;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a FilterToolsActivity, or this cast throws ClassCastException.
        mFilterToolsActivity = (FilterToolsActivity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            mFilterEffects = savedInstanceState.getParcelableArrayList("FILTER_LIST");
            mPtotoPath = savedInstanceState.getString("photo_path");
            // Parsing a bare path gives a URI with no scheme whose path is that string, e.g.
            // "/sdcard/a.jpg".
            mUri = Uri.parse(mPtotoPath);
        } else {
            // getArguments() is non-null only when the fragment was made through newInstance.
            mPtotoPath = getArguments().getString("photo_path");
            mFilterEffects = EffectService.getInst().getLocalFilters();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        fragmentFilterToolsBinding =
                DataBindingUtil.inflate(inflater, R.layout.fragment_filter_tools, container, false);
        return fragmentFilterToolsBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Each step reads fragmentFilterToolsBinding, which onCreateView has already set.
        setLayout();
        loadImage();
        setRecyclerView();
        setAdapterFilter();
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saving the list keeps each effect's selection flag across recreation, so the strip shows
        // the same choice.
        outState.putParcelableArrayList("FILTER_LIST", mFilterEffects);
        outState.putString("photo_path", mPtotoPath);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        mPause = false;
    }

    @Override
    public void onPause() {
        mPause = true;
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onSwitchFilter(final ArrayList<FilterEffect> filterUris, int pos, String name) {

        // Apply the filter change on the main thread
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Tapping the effect that is already selected does nothing.
                if (!filterUris.get(pos).isSelected()) {
                    // The filter is built from the tapped effect's type and replaces the image
                    // view's current filter.
                    GPUImageFilter filter = GPUImageFilterTools.createFilterForType(getActivity(), filterUris.get(pos).getType());
                    fragmentFilterToolsBinding.imageViewDish.setFilter(filter);

                    GPUImageFilterTools.FilterAdjuster mFilterAdjuster;
                    mFilterAdjuster = new GPUImageFilterTools.FilterAdjuster(filter);
                    if (mFilterAdjuster.canAdjust()) {
                    }

                    // The strip is scrolled first, and then the selection flags move to the tapped
                    // position.
                    setScrollSmoother(pos);
                    checkedFilters(pos);
                }
            }
        });
    }


    private void setLayout() {
        // Both views are squares with a side of the singleton's width, e.g. 1080 gives 1080×1080.
        // Each params type matches that view's parent layout.
        RelativeLayout.LayoutParams params =
                new RelativeLayout.LayoutParams(
                        SingletonTemplate.getInstance().getWidth(),
                        SingletonTemplate.getInstance().getWidth());
        fragmentFilterToolsBinding.squareFrameLayout.setLayoutParams(params);

        FrameLayout.LayoutParams layoutParams =
                new FrameLayout.LayoutParams(
                        SingletonTemplate.getInstance().getWidth(),
                        SingletonTemplate.getInstance().getWidth());
        fragmentFilterToolsBinding.imageViewDish.setLayoutParams(layoutParams);
    }

    private void loadImage() {
        fragmentFilterToolsBinding.imageViewDish.setImage(mUri);
    }

    private void setRecyclerView() {
        // Gives the strip a horizontal linear layout, which setScrollSmoother relies on when it
        // casts to LinearLayoutManager.
        RecyclerViewHelper.setLinearLayoutHorizontalManager(getActivity(), fragmentFilterToolsBinding.recyclerView);
        RecyclerViewHelper.addItemDecorationHorizontal(false, getActivity(), fragmentFilterToolsBinding.recyclerView);
    }

    private void setAdapterFilter() {
        mItemFilterEffectAdapter = new ItemFilterEffectAdapter(getActivity(), mFilterEffects);
        mItemFilterEffectAdapter.setListener(this);
        fragmentFilterToolsBinding.recyclerView.computeHorizontalScrollOffset();
        fragmentFilterToolsBinding.recyclerView.setAdapter(mItemFilterEffectAdapter);
    }

    /**
     * Visits every item. For example, with item 2 selected and item 5 tapped, i=2 is cleared and
     * i=5 is set, and only those two rows are notified.
     */
    private void checkedFilters(int pos) {
        for (int i = 0; i < mFilterEffects.size(); i++) {
            resetChecked(i, pos);
        }
    }

    private void resetChecked(int i, int pos) {
        // A selected item is cleared even when i equals pos. onSwitchFilter only calls this for an
        // unselected pos, so pos always ends up set.
        if (mFilterEffects.get(i).isSelected()) {
            mFilterEffects.get(i).setSelected(false);
            mItemFilterEffectAdapter.notifyItemChanged(i);
        } else if (i == pos) {
            setChecked(pos);
            mItemFilterEffectAdapter.notifyItemChanged(pos);
        }
    }

    private void setChecked(int pos) {
        mFilterEffects.get(pos).setSelected(true);
    }

    private void setScrollSmoother(int position) {
        // The cast fails unless the manager set in setRecyclerView is a LinearLayoutManager.
        LinearLayoutManager llm = (LinearLayoutManager) fragmentFilterToolsBinding.recyclerView.getLayoutManager();

        // Places the tapped item 150 pixels from the start edge of the strip.
        llm.scrollToPositionWithOffset(position, 150);
    }
}
