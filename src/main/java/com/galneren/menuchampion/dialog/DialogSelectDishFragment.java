/*
 * Shows a dialog that lets the user pick a dish for one restaurant, either by browsing a category
 * spinner or by typing a search, and reports the pick through SelectDishListener before
 * dismissing. Creating the activity-bound views sends a category request. Choosing a spinner entry
 * requests that category's dishes, and each text edit sends a search request. All three requests
 * share one set of OkHttpRequestAPI callbacks and are told apart by request URL: onResponsePList
 * fills a list, then onAllTaskDone puts it in the spinner or the RecyclerView. The restaurant id
 * comes from newInstance's arguments, and the category list is kept across recreation through
 * saved state.
 */
package com.galneren.menuchampion.dialog;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;

import com.galneren.menuchampion.R;
import com.galneren.menuchampion.activity.CreateNewMenuActivity;
import com.galneren.menuchampion.adapter.ItemCatagorySpinnerAdapter;
import com.galneren.menuchampion.adapter.ItemDishCatagoryAdapter;
import com.galneren.menuchampion.adapter.ItemSearchMenuDishAdapter;
import com.galneren.menuchampion.databinding.DialogSelectDishFragmentBinding;
import com.galneren.menuchampion.helper.LoggingHelper;
import com.galneren.menuchampion.helper.RecyclerViewHelper;
import com.galneren.menuchampion.helper.SwipeRefreshLayoutHelper;
import com.galneren.menuchampion.model.ModelDishCatagory;
import com.galneren.menuchampion.model.ModelSearchDish;
import com.galneren.menuchampion.model.ModelSelectDish;
import com.galneren.menuchampion.singleton.SingletonTemplate;
import com.galneren.menuchampion.uti.ControlAPI;
import com.galneren.menuchampion.view.LineDividerItemDerocation;
import com.galneren.requestwebapi.parse.type.Array;
import com.galneren.requestwebapi.parse.xml.PList;
import com.galneren.requestwebapi.parse.xml.PListObject;
import com.galneren.requestwebapi.task.OkHttpRequestAPI;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;

public class DialogSelectDishFragment extends DialogFragment implements OkHttpRequestAPI.APIListener, SwipeRefreshLayout.OnRefreshListener, TextWatcher, View.OnClickListener {
    /**
     * Holds the views inflated in onCreateView; every method that touches the UI reads them from
     * here, so those methods can only run after onCreateView.
     */
    DialogSelectDishFragmentBinding dialogSelectDishFragmentBinding;

    private boolean mPause = false;
    /**
     * Each of these three lists is replaced outright by its matching response, never appended to.
     */
    private ArrayList<ModelDishCatagory> mModelDishCatagoryArrayList;
    private ArrayList<ModelSearchDish> mModelSlideSearchMenuArrayList;
    private ArrayList<ModelSelectDish> mModelSelectDishList;
    private OkHttpRequestAPI mOkHttpRequestAPI;
    /**
     * Restaurant id read from the "RID" argument and sent with every dish-by-category request.
     */
    private String rID = "";
    /**
     * Current search text with each '#' rewritten. An empty value makes the close button dismiss
     * the dialog instead of clearing the search.
     */
    private String searchMenuKey = "";
    /**
     * URL of the most recent search request, compared with equals in both response callbacks.
     */
    private String mSearchUrl = "";
    /**
     * Id of the category last chosen in the spinner.
     */
    private String mCatId;
    private SelectDishListener listener;

    // Fields the ButterKnife binder sets (nothing calls ButterKnife.bind).
    com.galneren.menuchampion.view.font.HelvethaicaEditText editTextSearch;
    com.galneren.menuchampion.view.imageview.AdjustableImageView imageViewCloseDialog;
    android.support.v7.widget.Toolbar toolbar;
    android.support.design.widget.AppBarLayout appBarLayout;
    android.support.v7.widget.RecyclerView recyclerView;
    com.galneren.menuchampion.view.DynamicSwipeRefreshLayout dynamicSwipeRefreshLayout;
    android.support.design.widget.FloatingActionButton floatingActionButton;
    android.support.design.widget.CoordinatorLayout coordinatorLayout;
    android.widget.Spinner spinnerDishCat;

    public interface SelectDishListener {
        /**
         * Receives the tapped dish's name and id; the dialog dismisses itself right after the
         * call.
         */
        void onSelectedDish(String dishName, String dishID);
    }

    /**
     * The restaurant id must travel in the arguments under "RID" because onCreate reads it from
     * there. Building the fragment through the constructor leaves getArguments null, and onCreate
     * would then throw.
     */
    public static DialogSelectDishFragment newInstance(String restID) {
        DialogSelectDishFragment dialogSelectDishFragment = new DialogSelectDishFragment();
        Bundle bundle = new Bundle();
        bundle.putString("RID", restID);
        dialogSelectDishFragment.setArguments(bundle);
        return dialogSelectDishFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    public void setListener(SelectDishListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rID = getArguments().getString("RID");
        if (savedInstanceState != null) {
            // Restores the list saved under "CAT". It is null if no category response had arrived
            // before saving.
            mModelDishCatagoryArrayList = savedInstanceState.getParcelableArrayList("CAT");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        dialogSelectDishFragmentBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_select_dish_fragment, container, false);
        return dialogSelectDishFragmentBinding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Sets up the pull-to-refresh indicator and the vertical list with dividers before any
        // response can arrive and fill them.
        SwipeRefreshLayoutHelper.setColorSwipeReresh(dialogSelectDishFragmentBinding.dynamicSwipeRefreshLayout);
        dialogSelectDishFragmentBinding.dynamicSwipeRefreshLayout.setOnRefreshListener(this);
        RecyclerViewHelper.setLinearLayoutManager(getActivity(), dialogSelectDishFragmentBinding.recyclerView);
        dialogSelectDishFragmentBinding.recyclerView.addItemDecoration(new LineDividerItemDerocation(getActivity()));
        // Restored categories can only be shown once the views exist
        if (mModelDishCatagoryArrayList != null) {
            setAdapterSpinner();
        }
        // The category request is sent even when a restored list was just shown; its response
        // replaces that list and rebuilds the spinner.
        initOkHttp(ControlAPI.getAPIbyRefKey("getCategory", "?type=android"));
        dialogSelectDishFragmentBinding.imageViewCloseDialog.setOnClickListener(this);
        dialogSelectDishFragmentBinding.floatingActionButton.setOnClickListener(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves only the categories. Dish and search results are fetched again after recreation.
        outState.putParcelableArrayList("CAT", mModelDishCatagoryArrayList);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The watcher is added here and removed in onPause, so edits while paused send no searches
        // and the watcher is never registered twice.
        dialogSelectDishFragmentBinding.editTextSearch.addTextChangedListener(this);
        mPause = false;
    }

    @Override
    public void onPause() {
        SwipeRefreshLayoutHelper.hide(getActivity(), dialogSelectDishFragmentBinding.dynamicSwipeRefreshLayout);
        dialogSelectDishFragmentBinding.editTextSearch.removeTextChangedListener(this);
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

    @Override
    public void onStartLoadAPI(String urlRequest) {
        LoggingHelper.onPrintLog(DialogSelectDishFragment.class.getSimpleName(), "onStartLoadAPI = " + urlRequest, true);
        // Shows the refresh indicator for every request, whichever kind it is.
        SwipeRefreshLayoutHelper.show(getActivity(), dialogSelectDishFragmentBinding.dynamicSwipeRefreshLayout);
    }

    @Override
    public void onResponsePList(PList pList, String urlRequest) {
        // Responses are routed by a substring of the request URL, and "getCategory" is tested
        // first. Any URL containing neither key is treated as a search result, and only the
        // latest search request is kept. Each response replaces the matching list outright.
        if (urlRequest.contains("getCategory")) {
            mModelDishCatagoryArrayList = new ArrayList<>();
            // The root element is cast to Array; each entry becomes one model in server order, and
            // sorting happens later in onAllTaskDone.
            for (PListObject pListObject : (Array) pList.getRootElement()) {
                mModelDishCatagoryArrayList.add(new ModelDishCatagory(pListObject));
            }
        } else if (urlRequest.contains("getDishName")) {
            mModelSelectDishList = new ArrayList<>();
            for (PListObject pListObject : (Array) pList.getRootElement()) {
                mModelSelectDishList.add(new ModelSelectDish(pListObject));
            }
        } else if (urlRequest.equals(mSearchUrl)) {
            mModelSlideSearchMenuArrayList = new ArrayList<>();
            for (PListObject pListObject : (Array) pList.getRootElement()) {
                mModelSlideSearchMenuArrayList.add(new ModelSearchDish(pListObject));
            }
        }
    }

    @Override
    public void onAllTaskDone(String urlRequest) {
        // Uses the same URL routing as onResponsePList, so the adapter built here matches the list
        // that was just filled.
        if (urlRequest.contains("getCategory")) {
            setAdapterSpinner();
        } else if (urlRequest.contains("getDishName")) {
            setAdapterDishCatagory();
        } else if (urlRequest.equals(mSearchUrl)) {
            setAdapterSearch();
        }
        // Hides the indicator after every finished request, including search responses that
        // matched no branch.
        SwipeRefreshLayoutHelper.hide(getActivity(), dialogSelectDishFragmentBinding.dynamicSwipeRefreshLayout);
    }

    @Override
    public void onResponseError(String message, String urlRequest) {
        // On error the lists and adapters are left as they were, so the previous results stay on
        // screen.
        SwipeRefreshLayoutHelper.hide(getActivity(), dialogSelectDishFragmentBinding.dynamicSwipeRefreshLayout);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.imageViewCloseDialog:
                // With search text present, the first tap clears it and hides the keyboard.
                // Clearing runs the text watcher, which sends a search for an empty key. Only a
                // tap with an empty key dismisses. Example: after typing "#thai", the first tap
                // clears the field and the second closes the dialog.
                if (searchMenuKey.length() > 0) {
                    dialogSelectDishFragmentBinding.editTextSearch.clearFocus();
                    dialogSelectDishFragmentBinding.editTextSearch.setText("");
                    getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                } else {
                    dismiss();
                }
                break;
            case R.id.floatingActionButton:
                Intent intent = new Intent(getActivity(), CreateNewMenuActivity.class);
                // Started from the host activity with request code 105, so the result goes to the
                // activity's onActivityResult.
                getActivity().startActivityForResult(intent,105);
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Pull to refresh reloads only the categories, and the response rebuilds the spinner
        // adapter.
        initOkHttp(ControlAPI.getAPIbyRefKey("getCategory", "?type=android"));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Concatenating with an empty string turns the CharSequence into a String.
        searchMenuKey = s + "";
        // Hashtags are searched as tag keys
        if (searchMenuKey.contains("#")) {
            // Every '#' is replaced, e.g. "#thai #spicy" becomes "tags_thai tags_spicy".
            searchMenuKey = searchMenuKey.replace("#", "tags_");
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Each edit sends its own request with no delay. Typing "ab" sends a search for "a" and
        // then one for "ab". Because mSearchUrl now holds the "ab" URL, the "a" response no longer
        // matches and is not shown.
        getAPISearchDish(searchMenuKey);
    }

    private void initOkHttp(String url) {
        // A fresh request object is built for each call and replaces the field. Earlier requests
        // keep this fragment as their listener, so their responses still arrive here.
        mOkHttpRequestAPI = new OkHttpRequestAPI(url, getActivity());
        mOkHttpRequestAPI.setAPIListener(this);
        mOkHttpRequestAPI.callRequest();
    }

    public void setAdapterSpinner() {
        // The list is sorted in place before the adapter is built, so spinner positions match list
        // indices in onItemSelected.
        sortinCatName();
        ItemCatagorySpinnerAdapter itemCatagorySpinnerAdapter = new ItemCatagorySpinnerAdapter();
        itemCatagorySpinnerAdapter.setContext(getActivity());
        itemCatagorySpinnerAdapter.addItem(mModelDishCatagoryArrayList);
        dialogSelectDishFragmentBinding.spinnerDishCat.setAdapter(itemCatagorySpinnerAdapter);
        dialogSelectDishFragmentBinding.spinnerDishCat.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes the sorted list, which is the same order the adapter
                // received.
                mCatId = mModelDishCatagoryArrayList.get(position).getCatID();
                getDishFromCatagory(mCatId);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    public void sortinCatName() {
        // Case-insensitive comparison, so "beef" sorts before "Chicken".
        Collections.sort(mModelDishCatagoryArrayList, (lhs, rhs) -> lhs.getDishNameActive().compareToIgnoreCase(rhs.getDishNameActive()));
    }

    public void getDishFromCatagory(String catID) {
        // Asks for up to 30 dishes of the category near the position held by SingletonTemplate,
        // scoped to this restaurant.
        initOkHttp(ControlAPI.getAPIbyRefKey("getDishName", "?catid=" + catID + "&total=30&rid=" + rID + "&lat=" + SingletonTemplate.getInstance().getLatitude() + "&lon=" + SingletonTemplate.getInstance().getLontitude()));
    }

    public void setAdapterDishCatagory() {
        sortinDishCat();
        // The anonymous subclass makes a row tap report the dish and close the dialog. setListener
        // must have been called first, because listener is dereferenced here.
        ItemDishCatagoryAdapter itemDishCatagoryAdapter = new ItemDishCatagoryAdapter(getActivity(), mModelSelectDishList) {
            @Override
            public void getDishName(String dishID, String dishName) {
                listener.onSelectedDish(dishName, dishID);
                dismiss();
            }
        };
        dialogSelectDishFragmentBinding.recyclerView.setAdapter(itemDishCatagoryAdapter);
    }

    public void sortinDishCat() {
        Collections.sort(mModelSelectDishList, (lhs, rhs) -> lhs.getDishNameActive().compareToIgnoreCase(rhs.getDishNameActive()));
    }

    private void getAPISearchDish(String searchKey) {
        // The key is URL-encoded, so "tags_thai soup" is sent as "tags_thai+soup"; the full URL is
        // stored so responses can be matched against it.
        mSearchUrl = ControlAPI.getAPIbyRefKey("slideSearch", "?key=" + URLEncoder.encode(searchKey) + "&type=" + "menu");
        initOkHttp(mSearchUrl);
    }

    public void setAdapterSearch() {
        sortinDishName();

        // Search results replace the category adapter in the same RecyclerView, and a row tap
        // reports and dismisses in the same way.
        ItemSearchMenuDishAdapter adpaterSearch = new ItemSearchMenuDishAdapter(getActivity(), mModelSlideSearchMenuArrayList) {
            @Override
            public void getDishName(String dishID, String dishName) {
                listener.onSelectedDish(dishName, dishID);
                dismiss();
            }
        };
        dialogSelectDishFragmentBinding.recyclerView.setAdapter(adpaterSearch);
    }

    public void sortinDishName() {
        // Sorts by getDishName, unlike the category dishes, which sort by getDishNameActive.
        Collections.sort(mModelSlideSearchMenuArrayList, (lhs, rhs) -> lhs.getDishName().compareToIgnoreCase(rhs.getDishName()));
    }
}
