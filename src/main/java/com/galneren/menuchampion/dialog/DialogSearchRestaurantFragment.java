/*
 * A dialog that searches restaurants as the user types and lists the results sorted by name. Each
 * text change stores a search key, and afterTextChanged decides whether to send a request, clear
 * the list or do nothing. The fragment is the listener for every OkHttpRequestAPI it starts:
 * parsed rows land in a shared list, and only the request whose URL matches latestRequestUrl may
 * show its results. Pulling to refresh repeats the current key. A result row can open the
 * restaurant screen or ask the user to log in; in vote mode it can also report the chosen
 * restaurant through a callback and close the dialog.
 */
package com.galneren.menuchampion.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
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

import com.bumptech.glide.request.animation.ViewAnimation;
import com.galneren.menuchampion.R;
import com.galneren.menuchampion.activity.MainActivity;
import com.galneren.menuchampion.adapter.ItemLoadingAdapter;
import com.galneren.menuchampion.adapter.ItemSearchRestaurantAdapter;
import com.galneren.menuchampion.eventbus.EventBusHelper;
import com.galneren.menuchampion.eventbus.EventLogin;
import com.galneren.menuchampion.helper.ActivityHelper;
import com.galneren.menuchampion.helper.LoggingHelper;
import com.galneren.menuchampion.helper.RecyclerViewHelper;
import com.galneren.menuchampion.helper.SharePreferenceHelper;
import com.galneren.menuchampion.helper.SwipeRefreshLayoutHelper;
import com.galneren.menuchampion.login.RequestFacebook;
import com.galneren.menuchampion.login.dialog.DialogMainLogin;
import com.galneren.menuchampion.login.dialog.LoginCallbackListener;
import com.galneren.menuchampion.model.ModelSearchRestaurant;
import com.galneren.menuchampion.singleton.SingletonTemplate;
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

public class DialogSearchRestaurantFragment extends DialogFragment implements TextWatcher, OkHttpRequestAPI.APIListener, SwipeRefreshLayout.OnRefreshListener,
        LoginCallbackListener {

    private boolean onPause = false;
    private MainActivity activityMain;
    private ViewAnimation viewAnimation;
    private ItemSearchRestaurantAdapter itemSearchRestaurantAdapter;
    private ArrayList<ModelSearchRestaurant> modelSearchRestaurantArrayList;
    private RecyclerView.LayoutManager layoutManager;
    /**
     * Read from the default preferences in onCreate. They stay 0.0 when nothing is stored, and
     * they are passed on whenever a restaurant screen is opened.
     */
    private double lat = 0.0, lon = 0.0;
    /**
     * Becomes true only through setCallback, and each adapter built in setAdapter receives it.
     */
    private boolean isVote = false;

    // main View
    private EditText editTextSearch;
    private AdjustableImageView imageViewCloseDialog;
    private RecyclerView recyclerViewList;
    private DialogMainLogin dialogMainLogin;
    private DynamicSwipeRefreshLayout dynamicSwipeRefreshLayout;
    private VotedNewRestaurantCallback votedNewRestaurantCallback;

    // OkHttp
    private OkHttpRequestAPI okHttpRequestAPI;
    /**
     * Holds the typed text with every '#' rewritten. It stays empty until the user types, and a
     * refresh reuses it.
     */
    private String searchRestKey = "";
    /**
     * Set by a swipe refresh and cleared when a request ends, whether it succeeds or fails, so the
     * spinner is hidden exactly once.
     */
    private boolean mRefrsh;
    /**
     * URL of the most recent request sent. Responses carrying any other URL are ignored, and the
     * value is null after the list is cleared.
     */
    private String latestRequestUrl;

    public DialogSearchRestaurantFragment() {
        // Required empty public constructor
    }

    public static DialogSearchRestaurantFragment newInstance() {
        return new DialogSearchRestaurantFragment();
    }

    /**
     * Switches the dialog into vote mode. Only adapters created after this call get isVote set to
     * true.
     */
    public void setCallback(VotedNewRestaurantCallback votedNewRestaurantCallback) {
        this.votedNewRestaurantCallback = votedNewRestaurantCallback;
        isVote = true;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a MainActivity; any other host makes this cast throw a
        // ClassCastException.
        activityMain = (MainActivity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Get Current Location
        lat = PreferenceManager.getDefaultSharedPreferences(getActivity()).getFloat("LATITUDE", 0.0f);
        lon = PreferenceManager.getDefaultSharedPreferences(getActivity()).getFloat("LONGTITUDE", 0.0f);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_search_rest_fragment, container, false);
        dynamicSwipeRefreshLayout = (DynamicSwipeRefreshLayout) view.findViewById(R.id.dynamicSwipeRefreshLayout);
        dynamicSwipeRefreshLayout.setOnRefreshListener(this);
        // The helper returns the layout, which replaces the field. The refresh listener was
        // already set on the same object.
        dynamicSwipeRefreshLayout = SwipeRefreshLayoutHelper.setColorSwipeReresh(dynamicSwipeRefreshLayout);
        editTextSearch = (EditText) view.findViewById(R.id.editTextSearch);
        imageViewCloseDialog = (AdjustableImageView) view.findViewById(R.id.imageViewCloseDialog);
        imageViewCloseDialog.setOnClickListener(onSearchRestClickListener);
        recyclerViewList = (RecyclerView) view.findViewById(R.id.recyclerView);
        recyclerViewList.addItemDecoration(new LineDividerItemDerocation(getActivity()));
        // The layout manager is read only after the helper runs, because the helper is what
        // installs it.
        recyclerViewList = RecyclerViewHelper.setLinearLayoutManager(getActivity(), recyclerViewList);
        layoutManager = recyclerViewList.getLayoutManager();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // InitFacebook
        RequestFacebook.getInstance().InitFacebookSDK(getActivity());
        // These registrations are undone in onPause, so text typed while the dialog is paused
        // starts no search.
        EventBusHelper.getInstance().register(this);
        editTextSearch.addTextChangedListener(this);
        onPause = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBusHelper.getInstance().unregister(this);
        RequestFacebook.getInstance().unRegisterFacebook(getActivity());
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
        // With an empty key this still sends a request whose key parameter is empty.
        mRefrsh = true;
        getAPISearchRest(searchRestKey);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        onPause = false;
        // ActivityResult
        RequestFacebook.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    // ==========  onTextChanged =================== //
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // The text is converted to a String and every '#' is rewritten; for example, "#thai"
        // becomes "tags_thai".
        searchRestKey = "" + charSequence;
        if (searchRestKey.contains("#")) {
            searchRestKey = searchRestKey.replace("#", "tags_");
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // This counts the raw typed text, not the rewritten key. A search starts only from the
        // third character, so "ab" sends nothing and "abc" sends a request. Emptying the text
        // drops the running request and empties the list.
        if (s.length() > 2 || s.length() == 0) {
            if (searchRestKey.equals("")) {
                latestRequestUrl = null;
                modelSearchRestaurantArrayList = new ArrayList<>();
                setAdapter();
            } else {
                getAPISearchRest(searchRestKey);
            }
        }
    }

    // ========== OkHttp ================== //
    @Override
    public void onStartLoadAPI(String urlRequest) {
        // The key length is checked after the rewrite, so "#a" (rewritten to "tags_a") shows the
        // loading list, while a one-letter refresh key does not.
        if (searchRestKey.length() > 1) {
            recyclerViewList.setAdapter(new ItemLoadingAdapter(getActivity()));
        }
        LoggingHelper.onPrintLog(DialogSearchRestaurantFragment.class.getSimpleName(), "API = " + urlRequest, true);
    }

    @Override
    public void onResponsePList(PList pList, String urlRequest) {
        // Each response to the latest request builds a fresh list instead of appending, so only the
        // latest result set is kept. The root element is cast to Array, so the response must be an
        // array.
        if (!urlRequest.equals(latestRequestUrl)) {
            return;
        }
        modelSearchRestaurantArrayList = new ArrayList<>();
        // The list is filled here but not shown; onAllTaskDone attaches it once the task finishes.
        for (PListObject object : (Array) pList.getRootElement()) {
            modelSearchRestaurantArrayList.add(new ModelSearchRestaurant(object));
        }
    }

    @Override
    public void onAllTaskDone(String urlRequest) {
        // The results adapter is set for the latest request whenever a result list exists, even an
        // empty one.
        if (urlRequest.equals(latestRequestUrl) && modelSearchRestaurantArrayList != null) {
            setAdapter();
        }
        // The spinner is hidden even when the request was outdated, because the flag does not
        // depend on the URL.
        if (mRefrsh) {
            mRefrsh = false;
            SwipeRefreshLayoutHelper.hide(getActivity(), dynamicSwipeRefreshLayout);
        }
    }

    @Override
    public void onResponseError(String message, String urlRequest) {
        // The URL is not checked here, so an error from any request, even an older one, empties
        // the visible list.
        recyclerViewList.setAdapter(null);
        if (mRefrsh) {
            mRefrsh = false;
            SwipeRefreshLayoutHelper.hide(getActivity(), dynamicSwipeRefreshLayout);
        }
    }

    private void getAPISearchRest(String searchKey) {
        // The URL is stored before the call so that its responses can be matched later. The
        // single-argument encode uses the platform charset, which is UTF-8 on Android; for
        // example, "tags_thai food" is sent as "tags_thai+food". Each call creates a new request
        // object, and older requests are left to finish and be filtered out.
        latestRequestUrl = ControlAPI.getAPIbyRefKey("slideSearch",
                "?key=" + URLEncoder.encode(searchKey) + "&type=restaurant");
        okHttpRequestAPI = new OkHttpRequestAPI(latestRequestUrl, getActivity());
        okHttpRequestAPI.setAPIListener(DialogSearchRestaurantFragment.this);
        okHttpRequestAPI.callRequest();
    }

    // Set Adapter
    public void setAdapter() {
        // Sorts the shared list in place, so the list must be non-null. Every caller shown sets it
        // first.
        sortinByName();
        // A new adapter is built on each call. Its three overrides connect row actions back to
        // this dialog.
        itemSearchRestaurantAdapter = new ItemSearchRestaurantAdapter(getActivity(), modelSearchRestaurantArrayList, this.isVote) {
            @Override
            public void startActivityRestaurant(String restID) {
                ActivityHelper.startActivityRestaurant(DialogSearchRestaurantFragment.this.getActivity(), activityMain, restID, lat, lon);
            }

            @Override
            public void checkLogin() {
                showDialogLogin();
            }

            @Override
            public void votedRestaurant(String restID) {
                // Reports the chosen restaurant before closing the dialog.
                votedNewRestaurantCallback.addRestaurantSuccess(restID);
                DialogSearchRestaurantFragment.this.dismiss();
            }
        };
        recyclerViewList.setAdapter(itemSearchRestaurantAdapter);
    }

    // Sorting
    public void sortinByName() {
        // Case-insensitive ordering: "bistro" sorts before "Cafe". Each name must be non-null.
        Collections.sort(modelSearchRestaurantArrayList, (first, second) -> first.getRestName().compareToIgnoreCase(second.getRestName()));
    }

    // Show Dialog Login
    public void showDialogLogin() {

        // Dialog Login
        dialogMainLogin = new DialogMainLogin(getActivity(), getActivity(), false, dialogInterface -> dialogMainLogin.dismiss());
        // This fragment receives the login result, and both outcomes close the login dialog.
        dialogMainLogin.setLoginCallbackListener(DialogSearchRestaurantFragment.this);
        dialogMainLogin.show();
    }

    @Override
    public void loginSuccess() {
        dialogMainLogin.dismiss();
        // Other subscribers are told about the login first; then the stored "chid" value is copied
        // into the shared singleton.
        EventBusHelper.getInstance().post(new EventLogin());
        SingletonTemplate.getInstance().setCHID(SharePreferenceHelper.getInstance(getActivity()).getStringPreference("chid"));
    }

    @Override
    public void loginFailed(String s) {
        dialogMainLogin.dismiss();
    }

    /**
     * When a key exists, the button clears the text, which triggers afterTextChanged with length 0
     * and so empties the list, and it hides the keyboard. With no key, it closes the dialog.
     */
    View.OnClickListener onSearchRestClickListener = v -> {
        if (searchRestKey.length() > 0) {
            editTextSearch.clearFocus();
            editTextSearch.setText("");
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        } else {
            dismiss();
        }
    };

    /**
     * Implemented by whoever opens the dialog in vote mode. It receives the voted restaurant's id
     * just before the dialog closes.
     */
    public interface VotedNewRestaurantCallback {
        void addRestaurantSuccess(String restID);
    }
}
