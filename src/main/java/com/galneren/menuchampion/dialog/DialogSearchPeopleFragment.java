/*
 * Shows people from a server search in a dialog, fetched as the user types, and lets the user
 * follow or unfollow them. Typed text goes through onTextChanged, which rewrites the key, then to
 * afterTextChanged, which starts a request via getAPISearchRest. That request's callbacks fill
 * modelFriendsLists, and setAdapter sorts the list and rebuilds the adapter. Only the latest
 * request, held in okHttpRequestAPI, reaches those callbacks. onResume and onPause attach and
 * detach the text watcher, event bus and Facebook helper, and set the onPause flag that gates
 * toasts and the refresh scroll check.
 */
package com.galneren.menuchampion.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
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
import com.galneren.menuchampion.adapter.ItemLoadingAdapter;
import com.galneren.menuchampion.adapter.ItemSearchPeopleAdapter;
import com.galneren.menuchampion.adapter.viewholder.SearchPeopleViewHolder;
import com.galneren.menuchampion.eventbus.EventBusHelper;
import com.galneren.menuchampion.eventbus.EventLogin;
import com.galneren.menuchampion.helper.ActivityHelper;
import com.galneren.menuchampion.helper.LoggingHelper;
import com.galneren.menuchampion.helper.RecyclerViewHelper;
import com.galneren.menuchampion.helper.SharePreferenceHelper;
import com.galneren.menuchampion.helper.SwipeRefreshLayoutHelper;
import com.galneren.menuchampion.helper.ToastHelper;
import com.galneren.menuchampion.login.RequestFacebook;
import com.galneren.menuchampion.login.dialog.DialogMainLogin;
import com.galneren.menuchampion.login.dialog.LoginCallbackListener;
import com.galneren.menuchampion.model.ModelFriendsList;
import com.galneren.menuchampion.singleton.SingletonTemplate;
import com.galneren.menuchampion.uti.ControlAPI;
import com.galneren.menuchampion.view.DynamicSwipeRefreshLayout;
import com.galneren.menuchampion.view.LineDividerItemDerocation;
import com.galneren.menuchampion.view.imageview.AdjustableImageView;
import com.galneren.requestwebapi.parse.type.Array;
import com.galneren.requestwebapi.parse.xml.PList;
import com.galneren.requestwebapi.parse.xml.PListObject;
import com.galneren.requestwebapi.task.OkHttpClientPost;
import com.galneren.requestwebapi.task.OkHttpRequestAPI;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;

public class DialogSearchPeopleFragment extends DialogFragment implements TextWatcher, OkHttpRequestAPI.APIListener, SwipeRefreshLayout.OnRefreshListener, LoginCallbackListener{


    private EditText editTextSearch;
    private AdjustableImageView imageViewCloseDialog;
    private DynamicSwipeRefreshLayout dynamicSwipeRefreshLayout;
    private RecyclerView recyclerViewList;
    private LinearLayoutManager layoutManager;
    private ItemSearchPeopleAdapter itemSearchPeopleAdapter;
    /**
     * Current results. Null until the first response or a cleared search, and replaced with a new
     * list rather than edited, so each completed request shows only its own people.
     */
    private ArrayList<ModelFriendsList> modelFriendsLists;
    /**
     * Recreated by each showDialogLogin call; loginSuccess and loginFailed dismiss whichever
     * instance was created last.
     */
    private DialogMainLogin dialogMainLogin;
    private ViewAnimation viewAnimation;
    /**
     * Taken from onAttach by casting the context, so the host must be an Activity. It is passed to
     * the adapter, the follow request and the profile screen launcher.
     */
    private Activity activityMain;


    /**
     * Identity of the latest search request. The callbacks in getAPISearchRest compare against it,
     * so setting it to null or to a newer request silences the older one.
     */
    private OkHttpRequestAPI okHttpRequestAPI;
    /**
     * True only between onRefresh and the next completion or error, so the spinner is hidden only
     * for pull-to-refresh requests.
     */
    private boolean mRefrsh;
    /**
     * Set in onPause and cleared in onResume. Follow toasts and the scroll listener setup are
     * skipped while it is true.
     */
    private boolean onPause = false;
    /**
     * The text actually sent to the server, with any "#" already turned into "tags_". It can
     * therefore be longer than the visible text.
     */
    private String searchPeopleKey = "";

    public static DialogSearchPeopleFragment newInstance()
    {
        return new DialogSearchPeopleFragment();
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activityMain = (Activity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_search_people_fragment,container, false);
        // The refresh listener is set before the color helper reassigns the field. This relies on
        // the helper returning the same layout object.
        dynamicSwipeRefreshLayout = (DynamicSwipeRefreshLayout) v.findViewById(R.id.dynamicSwipeRefreshLayout);
        dynamicSwipeRefreshLayout.setOnRefreshListener(this);
        dynamicSwipeRefreshLayout = SwipeRefreshLayoutHelper.setColorSwipeReresh(dynamicSwipeRefreshLayout);

        editTextSearch = (EditText) v.findViewById(R.id.editTextSearch);
        imageViewCloseDialog = (AdjustableImageView) v.findViewById(R.id.imageViewCloseDialog);
        imageViewCloseDialog.setOnClickListener(onSearchPeopleClickListener);

        recyclerViewList = (RecyclerView) v.findViewById(R.id.recyclerView);
        recyclerViewList.addItemDecoration(new LineDividerItemDerocation(getActivity()));
        recyclerViewList = RecyclerViewHelper.setLinearLayoutManager(getActivity(), recyclerViewList);
        // The cast needs the helper to have installed a LinearLayoutManager. The pull-to-refresh
        // check calls findFirstVisibleItemPosition on it.
        layoutManager = (LinearLayoutManager) recyclerViewList.getLayoutManager();
        return v;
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
        // Registration here and unregistration in onPause keep the event bus subscription limited
        // to the resumed state.
        EventBusHelper.getInstance().register(this);

        RequestFacebook.getInstance().InitFacebookSDK(getActivity());
        // The watcher is added only while resumed. Text changes made while paused, such as state
        // restoring the field, start no search.
        editTextSearch.addTextChangedListener(this);
        onPause = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        RequestFacebook.getInstance().unRegisterFacebook(getActivity());
        EventBusHelper.getInstance().unregister(this);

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
        // Refresh reuses the current key as it stands. With an empty key, a request is still sent,
        // and onStartLoadAPI shows no loading list because the key is shorter than 2.
        mRefrsh = true;
        getAPISearchRest();
    }

    View.OnClickListener onSearchPeopleClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Clears the search text if any, otherwise closes the dialog
            if (searchPeopleKey.length() > 0) {
                // Setting the text to "" fires the text watcher, when it is attached, so
                // afterTextChanged drops the running request and empties the list.
                editTextSearch.clearFocus();
                editTextSearch.setText("");
                // The soft-input mode is applied to the host activity's window, not to this
                // dialog's window.
                getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            }else{
                dismiss();
            }

        }
    };


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every activity result reaching this fragment is passed to the shared Facebook helper,
        // whatever the request code.
        RequestFacebook.getInstance().onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // TextWatcher calls this before afterTextChanged for the same edit, so the rewritten key
        // is ready when afterTextChanged reads it.
        searchPeopleKey  = charSequence+"";
        // Hashtag searches are sent to the server with a "tags_" prefix
        if(searchPeopleKey .contains("#")){
            // Every "#" is replaced, not only a leading one. For example, "#a#b" becomes
            // "tags_atags_b".
            searchPeopleKey  = searchPeopleKey.replace("#", "tags_");
        }

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Requests start at 3 typed characters: "ab" sends nothing, "abc" or "#ab" (sent as
        // "tags_ab") sends one. Every further keystroke sends a new request. Emptying the text
        // drops the running request and empties the list.
        if (s.length() > 2 || s.length() == 0) {
            // The raw text can be empty while the key is not only when nothing was typed. Here
            // both are empty, so the list is reset without any server call.
            if(searchPeopleKey.equals("")){
                okHttpRequestAPI = null;
                modelFriendsLists = new ArrayList<ModelFriendsList>();
                setAdapter();
            }else {
                // This extra check works on the rewritten key. Since the key is never shorter than
                // the raw text, it passes whenever s.length() is above 2.
                if (searchPeopleKey.length() > 2) {
                    getAPISearchRest();
                }
            }
        }

    }


    @Override
    public void onStartLoadAPI(String urlRequest) {
        // Replaces the results with a loading adapter while waiting. setAdapter later puts back a
        // fresh result adapter.
        if(searchPeopleKey.length() > 1) {
            recyclerViewList.setAdapter(new ItemLoadingAdapter(getActivity()));
        }
        LoggingHelper.onPrintLog(DialogSearchPeopleFragment.class.getSimpleName(), "API = "+urlRequest  , true);
    }

    @Override
    public void onResponsePList(PList pList, String urlRequest) {
        // A null plist keeps the previous list, so an empty or unparseable reply leaves the old
        // results showing. The root element must be an Array or the cast throws.
        if(pList != null){
            modelFriendsLists = new ArrayList<ModelFriendsList>();
            Array array = (Array) pList.getRootElement();
            for(PListObject pListObject : array){
                ModelFriendsList modelFriendsList = new ModelFriendsList(pListObject);
                modelFriendsLists.add(modelFriendsList);
            }
        }
    }

    @Override
    public void onAllTaskDone(String urlRequest) {
        // The list adapter is restored after every request, even when no person came back.
        if(modelFriendsLists == null){
            modelFriendsLists = new ArrayList<ModelFriendsList>();
        }
        setAdapter();
        if(mRefrsh){
            mRefrsh = false;
            SwipeRefreshLayoutHelper.hide(getActivity(), dynamicSwipeRefreshLayout);
        }
    }

    @Override
    public void onResponseError(String message, String urlRequest) {
        // Same completion path as onAllTaskDone, so the list is restored and the refresh spinner
        // is hidden on failure too.
        if(modelFriendsLists == null){
            modelFriendsLists = new ArrayList<ModelFriendsList>();
        }
        setAdapter();
        if(mRefrsh){
            mRefrsh = false;
            SwipeRefreshLayoutHelper.hide(getActivity(), dynamicSwipeRefreshLayout);
        }
    }

    @Override
    public void loginSuccess() {
        // Dismissing first and then posting EventLogin lets other subscribers react to the login.
        // The CHID is copied from the "chid" preference into the singleton so later search and
        // follow URLs carry it.
        dialogMainLogin.dismiss();
        EventBusHelper.getInstance().post(new EventLogin());
        SingletonTemplate.getInstance().setCHID(SharePreferenceHelper.getInstance(getActivity()).getStringPreference("chid"));
    }

    @Override
    public void loginFailed(String message) {
        dialogMainLogin.dismiss();
    }

    private void getAPISearchRest(){
        // The key is URL-encoded and the CHID is read from the singleton at call time. For
        // example, the key "tags_ab" is sent as key=tags_ab. The request is stored in the field
        // before its listener is set, so the identity checks below hold from the first callback.
        final OkHttpRequestAPI request = new OkHttpRequestAPI(ControlAPI.getAPIbyRefKey("searchPeople", "?key="+ URLEncoder.encode(searchPeopleKey)+"&chid="+SingletonTemplate.getInstance().getCHID()), getActivity());
        okHttpRequestAPI = request;
        // Callbacks are forwarded only while this is still the latest search request.
        okHttpRequestAPI.setAPIListener(new OkHttpRequestAPI.APIListener() {
            @Override
            public void onStartLoadAPI(String urlRequest) {
                if (okHttpRequestAPI == request) DialogSearchPeopleFragment.this.onStartLoadAPI(urlRequest);
            }

            @Override
            public void onResponsePList(PList pList, String urlRequest) {
                if (okHttpRequestAPI == request) DialogSearchPeopleFragment.this.onResponsePList(pList, urlRequest);
            }

            @Override
            public void onAllTaskDone(String urlRequest) {
                if (okHttpRequestAPI == request) DialogSearchPeopleFragment.this.onAllTaskDone(urlRequest);
            }

            @Override
            public void onResponseError(String message, String urlRequest) {
                if (okHttpRequestAPI == request) DialogSearchPeopleFragment.this.onResponseError(message, urlRequest);
            }
        });
        // The new request does not cancel the previous one. The older request's callbacks are
        // simply ignored because okHttpRequestAPI no longer points to it.
        okHttpRequestAPI.callRequest();
    }

    public void setAdapter() {
        // Sorting happens in place before each rebuild. It needs a non-null list, which both
        // callers guarantee, and every entry's name must be non-null for compareToIgnoreCase.
        sortinByName();
        // A new adapter is built on every refresh. Its three callbacks route follow taps to
        // updateFriendToServer, login checks to showDialogLogin, and row taps to the profile
        // screen.
        itemSearchPeopleAdapter = new ItemSearchPeopleAdapter(getActivity(), modelFriendsLists,activityMain) {
            @Override
            public void addFriends(String friendID, String friendFlag, String friendName) {
                updateFriendToServer(friendID, friendFlag, friendName);
            }

            @Override
            public void ckeckLogin() {
                showDialogLogin();
            }

            @Override
            public void startActivityProfileDetail(String chID, SearchPeopleViewHolder holder) {
                ActivityHelper.startActivityProfileDetails(activityMain,chID);
            }
        };
        recyclerViewList.setAdapter(itemSearchPeopleAdapter);
        itemSearchPeopleAdapter.notifyDataSetChanged();
        // Re-registered after each rebuild, so the scroll check is installed only if a rebuild
        // happens while resumed.
        setSwipeRefreshLayoutScrollListner();
    }

    public void updateFriendToServer(final String friendID, final String friendFlag, final String friendName){
        // Sends the current user's CHID and the tapped person's id to the "follow" endpoint. The
        // same call is used for both follow and unfollow.
        OkHttpClientPost okHttpClientPost = new OkHttpClientPost(ControlAPI.getAPIbyRefKey("follow", "?chid="+SingletonTemplate.getInstance().getCHID()+"&fchid="+friendID), getActivity(),activityMain);
        okHttpClientPost.setListener(new OkHttpClientPost.RequestListener() {
            @Override
            public void onResponseSuccess(String response) {
                if(!onPause) {
                    // A flag of "0" is reported as an unfollow, and any other value as a follow.
                    // For example, "1" shows the following text followed by the name.
                    if(friendFlag.equals("0")) {
                        ToastHelper.display(getActivity(), getActivity().getResources().getString(R.string.unfollow) + " " + friendName);
                    }else{
                        ToastHelper.display(getActivity(), getActivity().getResources().getString(R.string.following) + " " + friendName);
                    }
                }
            }

            @Override
            public void onResponseFailed(String errorMessage) {
                // Unlike the success toast, the failure toast is shown even when the dialog is
                // paused.
                ToastHelper.display(getActivity(), errorMessage);
            }
        });
        okHttpClientPost.request();
    }

    public void sortinByName(){
        Collections.sort(modelFriendsLists, (modelActivity1, modelActivity2) -> modelActivity1.getName().compareToIgnoreCase(modelActivity2.getName()));
    }

    public void showDialogLogin() {
        // The third listener dismisses this same dialog. Because this fragment is the login
        // callback, loginSuccess runs on this dialog.
        dialogMainLogin  = new DialogMainLogin(DialogSearchPeopleFragment.this.getActivity(),getActivity(),false, dialog -> dialogMainLogin.dismiss());
        dialogMainLogin.setLoginCallbackListener(this);
        dialogMainLogin.show();
    }

    private void setSwipeRefreshLayoutScrollListner(){
        if(!onPause) {
            // Only allow pull-to-refresh when the list is scrolled to the very top
            dynamicSwipeRefreshLayout.setOnChildScrollUpListener(() -> layoutManager.findFirstVisibleItemPosition() > 0 || recyclerViewList.getChildAt(0) == null || recyclerViewList.getChildAt(0).getTop() < 0);
        }
    }

}
