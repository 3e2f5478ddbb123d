/*
 * Shows a searchable list of menu dishes in a dialog and reloads it from the web API as the user
 * types. A request is made when the fragment's activity is created, on each text edit and on each
 * pull-to-refresh. Each request overwrites latestRequestUrl, and the OkHttpRequestAPI callbacks
 * compare their URL with it so that answers to older requests are dropped. An accepted response is
 * parsed into modelSearchDishArrayList, and onAllTaskDone then sorts it by name and swaps in a new
 * adapter. Tapping a result opens the search-result screen for that dish name through the host
 * MainActivity.
 */
package com.galneren.menuchampion.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;

import com.galneren.menuchampion.R;
import com.galneren.menuchampion.activity.MainActivity;
import com.galneren.menuchampion.adapter.ItemLoadingAdapter;
import com.galneren.menuchampion.adapter.ItemSearchMenuDishAdapter;
import com.galneren.menuchampion.helper.ActivityHelper;
import com.galneren.menuchampion.helper.LoggingHelper;
import com.galneren.menuchampion.helper.RecyclerViewHelper;
import com.galneren.menuchampion.helper.SwipeRefreshLayoutHelper;
import com.galneren.menuchampion.model.ModelSearchDish;
import com.galneren.menuchampion.uti.ControlAPI;
import com.galneren.menuchampion.view.DynamicSwipeRefreshLayout;
import com.galneren.menuchampion.view.LineDividerItemDerocation;
import com.galneren.menuchampion.view.imageview.AdjustableImageView;
import com.galneren.requestwebapi.parse.type.Array;
import com.galneren.requestwebapi.parse.xml.PList;
import com.galneren.requestwebapi.parse.xml.PListObject;
import com.galneren.requestwebapi.task.OkHttpRequestAPI;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Registers itself as text watcher, API listener and refresh listener, so every request path ends
 * in the callbacks below.
 */
public class DialogSearchMenuDishFragment extends DialogFragment implements TextWatcher, OkHttpRequestAPI.APIListener, SwipeRefreshLayout.OnRefreshListener {
    // View
    private MainActivity activityMain;
    private DynamicSwipeRefreshLayout dynamicSwipeRefreshLayout;
    private EditText editTextSearch;
    private AdjustableImageView imageViewCloseDialog;
    private RecyclerView recyclerViewList;
    
    // Adapter
    private ItemSearchMenuDishAdapter adpaterSearch;
    
    // Parameter
    private boolean onPause = false;
    /**
     * Null until the first accepted response; each accepted response replaces it with a fresh
     * list, which setAdapter sorts in place.
     */
    private ArrayList<ModelSearchDish> modelSearchDishArrayList;
    /**
     * Replaced on every request; callbacks are told apart by the URL they report rather than by
     * instance.
     */
    private OkHttpRequestAPI okHttpRequestAPI;
    /**
     * url_hashtag is requested for an empty key; searchMenuKey holds the current text after '#'
     * has been replaced.
     */
    private String url_hashtag = com.galneren.menuchampion.uti.AppConstants.API_BASE_URL + "/api/slideSearch.php",
            searchMenuKey       = "";
    /**
     * Set by onRefresh and cleared by the next completion or error callback, whichever request it
     * belongs to, which then hides the spinner.
     */
    private boolean mRefrsh = false;
    /**
     * URL of the newest request; responses for any other URL are ignored.
     */
    private String latestRequestUrl;
    
    public static DialogSearchMenuDishFragment newInstance() {
        return new DialogSearchMenuDishFragment();
    }
    
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a MainActivity or this cast throws; it is used later to start the dish
        // result screen.
        activityMain = (MainActivity) context;
    }
    
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_search_menu_fragment, container, false);
        dynamicSwipeRefreshLayout = view.findViewById(R.id.dynamicSwipeRefreshLayout);
        dynamicSwipeRefreshLayout.setOnRefreshListener(this);
        // The helper returns the styled layout, which is stored back into the field.
        dynamicSwipeRefreshLayout  = SwipeRefreshLayoutHelper.setColorSwipeReresh(dynamicSwipeRefreshLayout);
        editTextSearch      = view.findViewById(R.id.editTextSearch);
        imageViewCloseDialog = view.findViewById(R.id.imageViewCloseDialog);
        // Clears the search text first; closes the dialog only when there is nothing to clear
        imageViewCloseDialog.setOnClickListener(v -> {
            if (searchMenuKey.length()>0){
                editTextSearch.clearFocus();
                // Setting empty text fires the watcher, so searchMenuKey becomes empty and the
                // unfiltered list is requested again.
                editTextSearch.setText("");
                getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            } else {
                dismiss();
            }
        });
        recyclerViewList    = view.findViewById(R.id.recyclerView);
        recyclerViewList.addItemDecoration(new LineDividerItemDerocation(getActivity()));
        // The helper returns the list with its layout manager set.
        recyclerViewList = RecyclerViewHelper.setLinearLayoutManager(getActivity(),recyclerViewList);    
        return view;
    }
    
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
    
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The first load uses an empty key, which getAPISearchDish maps to the unfiltered
        // url_hashtag request.
        getAPISearchDish("");
    }
    
    @Override
    public void onStart() {
        super.onStart();
    }
    
    @Override
    public void onResume() {
        super.onResume();
        // The watcher is attached only while resumed, so text restored or set during a pause
        // triggers no request.
        editTextSearch.addTextChangedListener(this);
        onPause = false;
    }
    
    @Override
    public void onPause() {
        super.onPause();
        editTextSearch.removeTextChangedListener(this);
        onPause = true;
    }
    
    @Override
    public void onStop() {
        super.onStop();
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
    
    @Override
    public void onRefresh() {
        // Set before the request so the completion callback knows to hide the refresh spinner.
        mRefrsh = true;
        getAPISearchDish("");
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
    
    /*************************************
     * TextWatcher
     *************************************/
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {   }
    
    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Every '#' is replaced, so '#pizza #hot' becomes 'tags_pizza tags_hot'.
        searchMenuKey = charSequence+"";
        // Hashtags are sent to the API with a "tags_" prefix
        if (searchMenuKey.contains("#")) {
            searchMenuKey = searchMenuKey.replace("#", "tags_");
        }
    }
    
    @Override
    public void afterTextChanged(Editable s) {
        // Runs after each edit, so typing 'abc' sends three requests; only the last one's answer
        // is shown.
        getAPISearchDish(searchMenuKey);
    }
    
    /*************************************
     * OkHttpRequestAPI
     *************************************/
    @Override
    public void onStartLoadAPI(String urlRequest) {
        LoggingHelper.onPrintLog(DialogSearchMenuDishFragment.class.getSimpleName(), "API = " + urlRequest,true);
        // Length is checked after the '#' replacement: 'a' keeps the current list on screen, while
        // 'ab' or '#' (now 'tags_') shows the loading placeholder.
        if (searchMenuKey.length()>1){
            recyclerViewList.setAdapter(new ItemLoadingAdapter(getActivity()));
        }
    }

    @Override
    public void onResponsePList(PList pList, String urlRequest) {
        // Each response to the latest request replaces the previous list. The root element must
        // be an Array, or this cast throws.
        if (!urlRequest.equals(latestRequestUrl)) {
            return;
        }
        modelSearchDishArrayList = new ArrayList<>();
        Array pListArray = (Array) pList.getRootElement();
        // Each plist entry becomes one ModelSearchDish in response order; sorting happens later in
        // setAdapter.
        for (PListObject pListObject : pListArray) {
            ModelSearchDish modelSearchDish = new ModelSearchDish(pListObject);
            modelSearchDishArrayList.add(modelSearchDish);
        }
    }

    @Override
    public void onAllTaskDone(String urlRequest) {
        // On a null result, or for an older request, the adapter is not replaced, so whatever
        // was shown before stays.
        if(urlRequest.equals(latestRequestUrl) && modelSearchDishArrayList != null) {
            setAdapter();
        }
        // Runs for any request, not only the refresh one, once a refresh is pending.
        if (mRefrsh){
            mRefrsh = false;
            SwipeRefreshLayoutHelper.hide(getActivity(), dynamicSwipeRefreshLayout);
        }
    }
    
    @Override
    public void onResponseError(String message, String urlRequest) {
        // A failed latest request takes the loading placeholder down.
        if (urlRequest.equals(latestRequestUrl)) {
            recyclerViewList.setAdapter(null);
        }
        if (mRefrsh){
            mRefrsh = false;
            SwipeRefreshLayoutHelper.hide(getActivity(), dynamicSwipeRefreshLayout);
        }
    }
    
    /*************************************
     * API Manager
     *************************************/
    private void getAPISearchDish(String searchKey) {
        // An empty key loads the fixed base URL; other keys go through ControlAPI with the key
        // URL-encoded, so 'green tea' is sent as 'key=green+tea&type=menu'.
        if (searchKey.equals("")){
            latestRequestUrl = url_hashtag;
            okHttpRequestAPI = new OkHttpRequestAPI(latestRequestUrl,getActivity());;
            okHttpRequestAPI.setAPIListener(this);
        } else {
            latestRequestUrl = ControlAPI.getAPIbyRefKey("slideSearch","?key="+ URLEncoder.encode(searchKey)+"&type=menu");
            okHttpRequestAPI = new OkHttpRequestAPI(latestRequestUrl,getActivity());
            okHttpRequestAPI.setAPIListener(this);
        }
        // The URL stored above must match the one this request reports back, or its results are
        // discarded.
        okHttpRequestAPI.callRequest();
    }
    
    /*************************************
     * Method
     *************************************/
    public void setAdapter() {
        // Sorts the shared list in place before the adapter gets it.
        sortinByName();
        // Tapped dish names get the same '#' to 'tags_' rewrite as typed text before the result
        // screen is launched.
        adpaterSearch = new ItemSearchMenuDishAdapter(getActivity(),modelSearchDishArrayList) {
            @Override
            public void getDishName(String dishID, String dishName) {
                if (dishName.contains("#")) {
                    dishName = dishName.replace("#", "tags_");
                }
                ActivityHelper.startActivityResultSearchDish(activityMain,dishName);
            }
        };
        recyclerViewList.setAdapter(adpaterSearch);
    }
    
    public void sortinByName() {
        // Case-insensitive, so 'apple' sorts before 'Banana'; equal names keep their response
        // order because Collections.sort is stable.
        Collections.sort(modelSearchDishArrayList, (modelActivity1, modelActivity2) -> modelActivity1.getDishName().compareToIgnoreCase(modelActivity2.getDishName()));
    }

    /**
     * Same ordering as sortinByName, exposed for DishNameComparator.
     */
    static int compareDishNames(ModelSearchDish modelActivity1, ModelSearchDish modelActivity2) {
        return modelActivity1.getDishName().compareToIgnoreCase(modelActivity2.getDishName());
    }
}
