/*
 * Shows a list of people the user can follow, built from the user's Facebook friends and the app
 * server's friend list. A load starts from a swipe refresh, an internet-reconnect event or
 * checkInternetAvailable. It runs the Facebook Graph friends request when a Facebook id is stored,
 * and otherwise goes straight to the server call with the current, possibly empty, Facebook list.
 * Graph results are parsed in an AsyncTask and joined into an "id-name," string that is posted to
 * the server. The plist reply is parsed in a second AsyncTask and then bound to the RecyclerView.
 * The onPause flag, shared by all these callbacks, stops UI work once the fragment is paused.
 */
package com.galneren.menuchampion.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.galneren.menuchampion.R;
import com.galneren.menuchampion.activity.MainActivity;
import com.galneren.menuchampion.adapter.ItemErrorInternetAdapter;
import com.galneren.menuchampion.adapter.ItemLoadingAdapter;
import com.galneren.menuchampion.adapter.ItemPeopleFollowYourFriendsAdapter;
import com.galneren.menuchampion.adapter.viewholder.PeopleFollowYourFriendsViewHolder;
import com.galneren.menuchampion.databinding.FragmentPeopleFollowListBinding;
import com.galneren.menuchampion.eventbus.EventBusHelper;
import com.galneren.menuchampion.eventbus.EventCheckInternet;
import com.galneren.menuchampion.eventbus.EventLogin;
import com.galneren.menuchampion.fragment.pager.PeopleFragmentPager;
import com.galneren.menuchampion.helper.ActivityHelper;
import com.galneren.menuchampion.helper.InternetHelper;
import com.galneren.menuchampion.helper.RecyclerViewHelper;
import com.galneren.menuchampion.helper.SharePreferenceHelper;
import com.galneren.menuchampion.helper.SnackbarHelper;
import com.galneren.menuchampion.helper.SwipeRefreshLayoutHelper;
import com.galneren.menuchampion.helper.ToastHelper;
import com.galneren.menuchampion.login.RequestFacebook;
import com.galneren.menuchampion.login.dialog.DialogMainLogin;
import com.galneren.menuchampion.login.dialog.LoginCallbackListener;
import com.galneren.menuchampion.model.ModelFacebookFriends;
import com.galneren.menuchampion.model.ModelFriendsList;
import com.galneren.menuchampion.singleton.SingletonTemplate;
import com.galneren.menuchampion.uti.ControlAPI;
import com.galneren.menuchampion.view.DynamicSwipeRefreshLayout;
import com.galneren.menuchampion.view.LineDividerItemDerocation;
import com.galneren.requestwebapi.callback.OnLoadResultFromHttpPost;
import com.galneren.requestwebapi.parse.type.Array;
import com.galneren.requestwebapi.parse.xml.PList;
import com.galneren.requestwebapi.parse.xml.PListObject;
import com.galneren.requestwebapi.task.LoadStringMethodPost;
import com.galneren.requestwebapi.task.OkHttpClientPost;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PeopleFollowFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Set false in onResume and true in onPause; async callbacks read it before touching views,
     * because results can arrive after the fragment has paused.
     */
    private boolean onPause = false;
    private PeopleFragmentPager peopleFragmentPager;
    private MainActivity activityMain;
    private LinearLayoutManager layoutManager;
    /**
     * Read once in onCreate from preferences; isFacebookID treats the value "0" as having no
     * Facebook account to query.
     */
    private String facebookID;

    /**
     * Replaced with a new list by GetFacebookFriendsTask; stays empty when there is no Facebook
     * id, so the server then gets an empty friend list.
     */
    private ArrayList<ModelFacebookFriends> modelFacebookFriendsArrayList = new ArrayList<>();
    /**
     * The server's friend list; once it is non-empty, startGetFriends skips loading, and when
     * there is no Facebook id a null entry is appended at the end.
     */
    private ArrayList<ModelFriendsList> modelFriendsListsArrayList = new ArrayList<>();
    FragmentPeopleFollowListBinding fragmentPeopleFollowListBinding;

    /**
     * Reset in onViewCreated because each new RecyclerView needs its own divider decoration, added
     * once in setRecyclerView.
     */
    private boolean addItemDecoration = false;
    /**
     * Set by a swipe refresh so the spinner is hidden once the Graph result has been parsed.
     */
    private boolean mRefresh;

    /**
     * Picks what happens after a successful login: false (invite path) reruns the Graph request,
     * true (checkLogin path) only refreshes the login state.
     */
    private boolean isAddFriends = false;

    public static PeopleFollowFragment newInstance() {
        PeopleFollowFragment fragment = new PeopleFollowFragment();
        return fragment;
    }

    public void setPeopleFragmentPager(PeopleFragmentPager peopleFragmentPager) {
        this.peopleFragmentPager = peopleFragmentPager;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Requires the host activity to be a MainActivity; any other host throws
        // ClassCastException here.
        activityMain = (MainActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        facebookID = SharePreferenceHelper.getInstance(getActivity()).getStringPreference("facebookid");
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentPeopleFollowListBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_people_follow_list, container, false);
        return fragmentPeopleFollowListBinding.getRoot();
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Views are set up each time the view is created. The loading adapter stays until the
        // friends request completes.
        {
            addItemDecoration = false;
            // The layout manager must be installed before the line below reads it back for the
            // scroll-up check.
            RecyclerViewHelper.setLinearLayoutManager(getActivity(), fragmentPeopleFollowListBinding.recyclerView);

            fragmentPeopleFollowListBinding.recyclerView.setAdapter(new ItemLoadingAdapter(getActivity()));

            layoutManager = (LinearLayoutManager) fragmentPeopleFollowListBinding.recyclerView.getLayoutManager();

            fragmentPeopleFollowListBinding.dynamicSwipeRefreshLayout.setOnRefreshListener(this);

        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        SwipeRefreshLayoutHelper.setColorSwipeReresh(fragmentPeopleFollowListBinding.dynamicSwipeRefreshLayout);
    }

    /**
     * Any stored value other than "0" counts as a Facebook id.
     */
    private boolean isFacebookID() {
        return !facebookID.equals("0");
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        onPause = false;
        // Otto events arrive only between onResume and onPause; the Facebook SDK setup is paired
        // the same way with unRegisterFacebook.
        EventBusHelper.getInstance().register(this);
        RequestFacebook.getInstance().InitFacebookSDK(getActivity());
    }

    @Override
    public void onPause() {
        RequestFacebook.getInstance().unRegisterFacebook(getActivity());
        EventBusHelper.getInstance().unregister(this);
        onPause = true;
        super.onPause();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results so a Facebook login started from the login dialog can finish.
        RequestFacebook.getInstance().onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onRefresh() {
        // Swipes are ignored while paused, so no request starts for a hidden fragment.
        if (!onPause) {
            if (InternetHelper.isInternetAvailable(getActivity())) {
                mRefresh = true;

                if (isFacebookID()) {
                    getGraphRequest();
                } else {
                    getFriendsAPI(modelFacebookFriendsArrayList);
                }

            } else {
                // With no connection the spinner is hidden at once and the list is replaced by the
                // error adapter.
                SwipeRefreshLayoutHelper.hide(getActivity(), fragmentPeopleFollowListBinding.dynamicSwipeRefreshLayout);
                setAdapterErrorInternet();
            }
        }
    }

    /**
     * Otto subscriber, called for each EventCheckInternet posted while the fragment is registered.
     */
    @Subscribe
    public void onReconnectInternet(EventCheckInternet eventCheckInternet) {
        if (InternetHelper.isInternetAvailable(getActivity())) {
            SnackbarHelper.showSnackbar(fragmentPeopleFollowListBinding.dynamicSwipeRefreshLayout, "internet connected");
            // Loads only if no friend list has been loaded yet, so a reconnect does not reload
            // existing data.
            startGetFriends();
        } else {
            SnackbarHelper.showSnackbar(fragmentPeopleFollowListBinding.dynamicSwipeRefreshLayout, "no internet connection");
        }
    }

    /**
     * Public entry point for a first load: it shows the error adapter when offline and otherwise
     * loads only if the list is empty.
     */
    public void checkInternetAvailable() {
        if (InternetHelper.isInternetAvailable(getActivity())) {
            startGetFriends();
        } else {
            setAdapterErrorInternet();
        }
    }

    private void setAdapterErrorInternet() {
        fragmentPeopleFollowListBinding.recyclerView.setAdapter(new ItemErrorInternetAdapter(getActivity()));
    }

    private void startGetFriends() {
        // An empty list means nothing has loaded yet; a refresh bypasses this check by calling the
        // loaders directly.
        if (modelFriendsListsArrayList == null || modelFriendsListsArrayList.size() <= 0) {
            if (isFacebookID()) {
                getGraphRequest();
            } else {
                getFriendsAPI(modelFacebookFriendsArrayList);
            }
        }
    }

    private void getGraphRequest() {
        // Uses the current Facebook access token, and the friend array comes back through
        // graphJSONArrayCallback.
        GraphRequest request = GraphRequest.newMyFriendsRequest(AccessToken.getCurrentAccessToken(), graphJSONArrayCallback);
        Bundle parameters = new Bundle();
        // Limits the Graph response to these profile fields for each friend.
        parameters.putString("fields", "id,name,first_name,last_name,link,birthday,email,gender");
        request.setParameters(parameters);
        request.executeAsync();
    }

    private GraphRequest.GraphJSONArrayCallback graphJSONArrayCallback = new GraphRequest.GraphJSONArrayCallback() {
        @Override
        public void onCompleted(JSONArray jsonArray, GraphResponse response) {
            // Parsing is moved to a background task; a null array from a failed request becomes an
            // empty friend list there.
            GetFacebookFriendsTask getFriendsTask = new GetFacebookFriendsTask(jsonArray);
            getFriendsTask.execute();
        }
    };


    private class GetFacebookFriendsTask extends AsyncTask<Void, Void, Boolean> {

        JSONArray jsonArray;

        private GetFacebookFriendsTask(JSONArray jsonArray) {
            this.jsonArray = jsonArray;
        }

        @Override
        protected Boolean doInBackground(Void... params) {

            // A fresh list is assigned on each run instead of clearing the old one.
            modelFacebookFriendsArrayList = new ArrayList<>();

            if (jsonArray != null) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject friend = null;
                    try {
                        friend = jsonArray.getJSONObject(i);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    ModelFacebookFriends modelFacebookFriends = new ModelFacebookFriends(friend);
                    modelFacebookFriendsArrayList.add(modelFacebookFriends);
                }
            }

            // Always true; onPostExecute does not depend on the value.
            return true;
        }


        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);

            // Only a swipe-started load has a visible spinner to hide.
            if (mRefresh) {
                mRefresh = false;
                SwipeRefreshLayoutHelper.hide(getActivity(), fragmentPeopleFollowListBinding.dynamicSwipeRefreshLayout);
            }

            // Chains into the server request with the parsed Facebook friends.
            getFriendsAPI(modelFacebookFriendsArrayList);
        }
    }


    /**
     * Joins friends as id-name pairs, each followed by a comma: friends (12, "X") and (34, "Y")
     * give "12-X,34-Y,", and an empty list gives "". It always returns true, and no caller reads
     * the result.
     */
    private boolean getFriendsAPI(ArrayList<ModelFacebookFriends> modelFacebookFriendsArrayList) {

        String facebookFriendsList = "";

        for (int i = 0; i < modelFacebookFriendsArrayList.size(); i++) {
            facebookFriendsList += modelFacebookFriendsArrayList.get(i).getFriendID() + "-" + modelFacebookFriendsArrayList.get(i).getFriendName() + ",";
        }

        ArrayList<Map<String, String>> arraymap = new ArrayList<>();
        HashMap<String, String> map = new HashMap<>();
        map.put("friendlist", facebookFriendsList);
        // The user's chid comes from the singleton, and type "F" is sent with it.
        map.put("chid", SingletonTemplate.getInstance().getCHID());
        map.put("type", "F");
        arraymap.add(map);

        LoadStringMethodPost loadStringMethodPost = new LoadStringMethodPost();
        // Asks for a plist reply, so the result arrives in completeResultPlist and the
        // plain-string callback stays empty.
        loadStringMethodPost.setTypeReturnby(LoadStringMethodPost.TypeReturnby.plist);
        loadStringMethodPost.setOnLoadResultMethodPost(new OnLoadResultFromHttpPost() {
            @Override
            public void completeResult(String result) {
            }

            @Override
            public void completeResultPlist(PList resultPlist) {
                // The plist is turned into models off the main thread.
                GetFriendsTask getFriendsTask = new GetFriendsTask(resultPlist);
                getFriendsTask.execute();
            }
        });
        // The endpoint URL is looked up by the key "getFriend" with no extra query string.
        loadStringMethodPost.MethodPost(ControlAPI.getAPIbyRefKey("getFriend", ""), arraymap);
        loadStringMethodPost.execute();

        return true;
    }


    private class GetFriendsTask extends AsyncTask<Void, Void, Boolean> {

        PList pListFriendList;

        private GetFriendsTask(PList pListFriendList) {
            this.pListFriendList = pListFriendList;
        }

        @Override
        protected Boolean doInBackground(Void... params) {

            modelFriendsListsArrayList = new ArrayList<>();

            // Expects the plist root to be an Array, with one ModelFriendsList built from each
            // element.
            for (PListObject each : (Array) pListFriendList.getRootElement()) {
                ModelFriendsList modelFriendsList = new ModelFriendsList(each);
                modelFriendsListsArrayList.add(modelFriendsList);
            }
            // Without a Facebook id a null entry is appended, so the list is never empty in that
            // case and checkFriendsList goes straight to binding.
            if (!isFacebookID()) {
                modelFriendsListsArrayList.add(null);
            }

            // Returns false when paused so onPostExecute skips all UI work.
            return onPause ? false : true;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            if (result) {
                checkFriendsList();
            }
        }

    }

    private void checkFriendsList() {
        // An empty server result calls getFriendsAPI again with the same Facebook list, so loading
        // repeats until the server returns at least one entry.
        if (modelFriendsListsArrayList != null && modelFriendsListsArrayList.size() > 0) {
            setRecyclerView();
        } else {
            getFriendsAPI(modelFacebookFriendsArrayList);
        }
    }

    private void setRecyclerView() {
        // Binding is skipped while paused; the next refresh or load rebinds the data.
        if (!onPause) {
            // Runs on every successful load, but the divider decoration is added only once per view.
            if (!addItemDecoration) {
                fragmentPeopleFollowListBinding.recyclerView.addItemDecoration(new LineDividerItemDerocation(getActivity()));
                addItemDecoration = true;
            }
            setAdapterFollowYourFriends();
            setSwipeRefreshLayoutScrollListner();
        }
    }


    private void setAdapterFollowYourFriends() {
        if (!onPause) {
            // The adapter's callbacks route back into this fragment for login, follow updates and
            // opening profiles.
            ItemPeopleFollowYourFriendsAdapter itemPeopleFollowYourFriendsAdapter = new ItemPeopleFollowYourFriendsAdapter(getActivity(), modelFriendsListsArrayList, activityMain) {

                @Override
                public void onInvitesFriends() {
                    // The invite action triggers a new Graph friends request after login.
                    isAddFriends = false;
                    showDialogLogin();
                }

                @Override
                public void checkLogin() {
                    // Marks a login that was asked for before following, so a successful login
                    // does not reload the Graph friends.
                    isAddFriends = true;
                    showDialogLogin();
                }

                @Override
                public void addFriends(String friendID, String friendFlag, String friendName) {
                    updateFriendToServer(friendID, friendFlag, friendName);
                }

                @Override
                public void startActivityProfileDetail(String chID, PeopleFollowYourFriendsViewHolder peopleFollowYourFriendsViewHolder) {
                    // Opens the profile screen for the tapped person's chid.
                    ActivityHelper.startActivityProfileDetails(activityMain, chID);
                }
            };

            fragmentPeopleFollowListBinding.recyclerView.setAdapter(itemPeopleFollowYourFriendsAdapter);
            itemPeopleFollowYourFriendsAdapter.notifyDataSetChanged();

        }
    }

    public void updateFriendToServer(final String friendID, final String friendFlag, final String friendName) {
        // Both ids go into the query string: a chid of "5" and a friendID of "9" give
        // "?chid=5&fchid=9" appended to the "follow" endpoint.
        OkHttpClientPost okHttpClientPost = new OkHttpClientPost(ControlAPI.getAPIbyRefKey("follow", "?chid=" + SingletonTemplate.getInstance().getCHID() + "&fchid=" + friendID), getActivity(), activityMain);
        okHttpClientPost.setListener(new OkHttpClientPost.RequestListener() {
            @Override
            public void onResponseSuccess(String response) {
                if (!onPause) {
                    // A flag of "0" shows the unfollow message; any other value shows the
                    // following message.
                    if (friendFlag.equals("0")) {
                        ToastHelper.display(getActivity(), getActivity().getResources().getString(R.string.unfollow) + " " + friendName);
                    } else {
                        ToastHelper.display(getActivity(), getActivity().getResources().getString(R.string.following) + " " + friendName);
                    }
                }
            }

            @Override
            public void onResponseFailed(String errorMessage) {
                // Unlike the success path, the failure message is shown without checking onPause.
                ToastHelper.display(getActivity(), errorMessage);
            }
        });
        okHttpClientPost.request();
    }

    private void setSwipeRefreshLayoutScrollListner() {
        if (!onPause) {
            fragmentPeopleFollowListBinding.dynamicSwipeRefreshLayout.setOnChildScrollUpListener(new DynamicSwipeRefreshLayout.OnChildScrollUpListener() {
                @Override
                public boolean canChildScrollUp() {
                    // Reports that the list can still scroll up when the first visible item is
                    // past position 0, when no child is laid out, or when the first child's top is
                    // above 0 (for example -10 px). Only when all three are false can a swipe
                    // start a refresh.
                    return (layoutManager.findFirstVisibleItemPosition() > 0) ||
                            (fragmentPeopleFollowListBinding.recyclerView.getChildAt(0) == null) ||
                            (fragmentPeopleFollowListBinding.recyclerView.getChildAt(0).getTop() < 0);

                }
            });
        }
    }

    private void showDialogLogin() {

        // Cancelling the dialog needs no cleanup, so the cancel listener is empty.
        DialogMainLogin dialogMainLogin = new DialogMainLogin(activityMain, activityMain, false, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {

            }
        });

        dialogMainLogin.setLoginCallbackListener(new LoginCallbackListener() {
            @Override
            public void loginSuccess() {
                // The chid saved by login is copied into the singleton before EventLogin is
                // posted, so subscribers see the new id.
                SingletonTemplate.getInstance().setCHID(SharePreferenceHelper.getInstance(getActivity()).getStringPreference("chid"));
                EventBusHelper.getInstance().post(new EventLogin());

                // Only the invite path reloads Facebook friends after login.
                if (!isAddFriends) {
                    getGraphRequest();
                }

            }

            @Override
            public void loginFailed(String message) {
                ToastHelper.display(activityMain, message);
            }
        });

        dialogMainLogin.show();
    }
}
