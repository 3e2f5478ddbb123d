/*
 * Shows a feed of people's activity in a RecyclerView, loaded from the "activity" API for the
 * current CHID. If that feed comes back empty, it shows a list of friend suggestions posted from
 * "getFriend" instead, where the user can follow or unfollow people or open a login dialog. The
 * view starts with a loading adapter. onActivityCreated then runs checkInternetAvailable, which
 * either fetches the feed or swaps in an error adapter, and pull-to-refresh and reconnect events
 * repeat that fetch. The shared flags onPause and mRefresh let callbacks that finish late skip
 * view work after a pause and hide the swipe indicator once a user-started load ends.
 */
package com.galneren.menuchampion.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galneren.menuchampion.R;
import com.galneren.menuchampion.activity.MainActivity;
import com.galneren.menuchampion.adapter.ItemErrorInternetAdapter;
import com.galneren.menuchampion.adapter.ItemLoadingAdapter;
import com.galneren.menuchampion.adapter.ItemPeopleActivityAdapter;
import com.galneren.menuchampion.adapter.ItemPeopleFollowYourFriendsAdapter;
import com.galneren.menuchampion.adapter.viewholder.PeopleActivityViewHolder;
import com.galneren.menuchampion.adapter.viewholder.PeopleFollowYourFriendsViewHolder;
import com.galneren.menuchampion.databinding.FragmentPeopleActivityListBinding;
import com.galneren.menuchampion.eventbus.EventBusHelper;
import com.galneren.menuchampion.eventbus.EventCheckInternet;
import com.galneren.menuchampion.eventbus.EventLogin;
import com.galneren.menuchampion.helper.ActivityHelper;
import com.galneren.menuchampion.helper.InternetHelper;
import com.galneren.menuchampion.helper.LoggingHelper;
import com.galneren.menuchampion.helper.RecyclerViewHelper;
import com.galneren.menuchampion.helper.SharePreferenceHelper;
import com.galneren.menuchampion.helper.SnackbarHelper;
import com.galneren.menuchampion.helper.SwipeRefreshLayoutHelper;
import com.galneren.menuchampion.helper.ToastHelper;
import com.galneren.menuchampion.login.RequestFacebook;
import com.galneren.menuchampion.login.dialog.DialogMainLogin;
import com.galneren.menuchampion.login.dialog.LoginCallbackListener;
import com.galneren.menuchampion.model.ModelActivity;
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
import com.galneren.requestwebapi.task.OkHttpRequestAPI;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class PeopleActivityFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener
{


    /**
     * Set false in onResume and true in onPause; the request callbacks and setup methods check it
     * so that results arriving while paused never replace the adapter or show toasts.
     */
    private boolean onPause = false;
    /**
     * Makes sure the divider decoration is added only once per RecyclerView; without it each feed
     * refresh would stack another divider.
     */
    private boolean addItemDecoration = false;
    /**
     * Set true only by checkInternetAvailable before a fetch; whichever feed callback ends that
     * request hides the swipe indicator and clears it, while a fetch started from
     * onReconnectInternet leaves it unchanged.
     */
    private boolean mRefresh;
    private MainActivity activityMain;
    FragmentPeopleActivityListBinding fragmentPeopleActivityListBinding;
    /**
     * Rebuilt on every feed response and stays null until the first one arrives; the feed
     * adapter's click callback reads rows from it by position.
     */
    private ArrayList<ModelActivity> modelActivityArrayList;
    /**
     * Parsed friend suggestions followed by one trailing null entry, so three suggestions give a
     * list of size four with null at index three.
     */
    private ArrayList<ModelFriendsList> modelFriendsListsArrayList;
    /**
     * Holds only the most recent feed request, so cancelRequestOkHttp and the paused branch can
     * cancel it; each getAPIFeedActivity call replaces it.
     */
    private OkHttpRequestAPI okHttpRequestAPI;
    /**
     * Cached in onViewCreated and read by canChildScrollUp; the cast assumes RecyclerViewHelper
     * installed a LinearLayoutManager.
     */
    private LinearLayoutManager layoutManager;
    private ItemPeopleActivityAdapter itemPeopleActivityAdapter;
    private ModelActivity modelActivities;
    private boolean isAddFriends = false;


    public static PeopleActivityFragment newInstance()
    {
        PeopleActivityFragment fragment = new PeopleActivityFragment();
        return fragment;
    }

    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public PeopleActivityFragment()
    {
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        // The host must be a MainActivity or this cast throws ClassCastException; the reference is
        // passed on to adapters, ActivityHelper, the follow request and the login dialog.
        activityMain = ((MainActivity) context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Not attached to the container here; the binding is kept because every later method
        // reaches views through it.
        fragmentPeopleActivityListBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_people_activity_list, container, false);
        return fragmentPeopleActivityListBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        RecyclerViewHelper.setLinearLayoutManager(getActivity(), fragmentPeopleActivityListBinding.recyclerView);
        // The view is new, so its RecyclerView has no divider yet; resetting the flag lets
        // setupRecyclerView add it again.
        addItemDecoration = false;
        // A placeholder loading adapter stays in place until the feed, friend or error adapter
        // replaces it.
        fragmentPeopleActivityListBinding.recyclerView.setAdapter(new ItemLoadingAdapter(getActivity()));
        layoutManager = (LinearLayoutManager) fragmentPeopleActivityListBinding.recyclerView.getLayoutManager();

        fragmentPeopleActivityListBinding.dynamicSwipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        SwipeRefreshLayoutHelper.setColorSwipeReresh(fragmentPeopleActivityListBinding.dynamicSwipeRefreshLayout);
        // The first load starts here, after the view and swipe colours are set up, so every newly
        // created activity fetches the feed again.
        checkInternetAvailable();
    }

    /**
     * Otto delivers this only while the fragment is registered, that is between onResume and
     * onPause.
     */
    @Subscribe
    public void onReconnectInternet(EventCheckInternet eventCheckInternet)
    {
        // The event only prompts a recheck; connectivity is tested again here before any request
        // is made.
        if (InternetHelper.isInternetAvailable(getActivity()))
        {
            SnackbarHelper.showSnackbar(fragmentPeopleActivityListBinding.dynamicSwipeRefreshLayout, "internet connected");
            getAPIFeedActivity();


        }
        else
        {
            SnackbarHelper.showSnackbar(fragmentPeopleActivityListBinding.dynamicSwipeRefreshLayout, "no internet connection");
        }

    }

    /* Check Internet Available */

    private void checkInternetAvailable()
    {

        if (InternetHelper.isInternetAvailable(getActivity()))
        {

            // Marks this as a load whose swipe indicator must be hidden when the request succeeds
            // or fails.
            mRefresh = true;
            getAPIFeedActivity();

        }
        else
        {

            // When offline the indicator is hidden at once and the error adapter replaces whatever
            // list was shown.
            SwipeRefreshLayoutHelper.hide(getActivity(), fragmentPeopleActivityListBinding.dynamicSwipeRefreshLayout);
            setAdapterErrorInternet();


        }
    }

    private void setAdapterErrorInternet()
    {

        // getActivity returns null once the fragment is detached, and the adapter needs a context.
        if (getActivity() != null)
        {
            fragmentPeopleActivityListBinding.recyclerView.setAdapter(new ItemErrorInternetAdapter(getActivity()));
        }
    }

    @Override
    public void onStart()
    {
        super.onStart();

    }

    @Override
    public void onResume()
    {
        super.onResume();
        onPause = false;
        // Registration is paired with unregister in onPause, so bus events never reach a paused
        // fragment.
        EventBusHelper.getInstance().register(this);
        RequestFacebook.getInstance().InitFacebookSDK(getActivity());

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results to the Facebook singleton so a login started from the dialog can
        // finish.
        RequestFacebook.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onPause()
    {
        // The in-flight feed request is cancelled before the flag is set, and its onAllTaskDone
        // also cancels when it sees onPause.
        cancelRequestOkHttp();
        EventBusHelper.getInstance().unregister(this);
        RequestFacebook.getInstance().unRegisterFacebook(getActivity());
        onPause = true;
        super.onPause();
    }

    public void cancelRequestOkHttp()
    {
        if (okHttpRequestAPI != null)
        {
            okHttpRequestAPI.cancelTask();
        }


    }

    @Override
    public void onRefresh()
    {
        // Swipe gestures are ignored while paused so no request starts without an active UI.
        if (!onPause)
        {
            checkInternetAvailable();
        }
    }

    /* Get API Feed Activity  */

    private void getAPIFeedActivity()
    {
        // Builds the "activity" URL with the current CHID and a total of 50; for a CHID of 123 the
        // query is "?chid=123&total=50".
        okHttpRequestAPI = new OkHttpRequestAPI(ControlAPI.getAPIbyRefKey("activity", "?chid=" + SingletonTemplate.getInstance().getCHID() + "&total=50"), getActivity());
        okHttpRequestAPI.setAPIListener(new OkHttpRequestAPI.APIListener()
        {
            @Override
            public void onStartLoadAPI(String URLRequest)
            {

                LoggingHelper.onPrintLog(PeopleActivityFragment.class.getSimpleName(), "API = " + URLRequest, true);

            }


            @Override
            public void onResponsePList(PList pList, String URLRequest)
            {

                modelActivityArrayList = new ArrayList<>();
                // The root element is cast to Array, so the response must have an array root; each
                // entry becomes one ModelActivity.
                for (PListObject pListObject : (Array) pList.getRootElement())
                {
                    modelActivityArrayList.add(new ModelActivity(pListObject));
                }

            }

            @Override
            public void onAllTaskDone(String URLRequest)
            {
                // A request that finishes after a pause displays nothing.
                if (onPause)
                {
                    okHttpRequestAPI.cancelTask();
                }
                else
                {
                    // A non-empty feed is shown with dividers; a null or empty list switches to
                    // the friend-suggestion request instead.
                    if (modelActivityArrayList != null && modelActivityArrayList.size() > 0)
                    {
                        setupRecyclerView(false);
                    }
                    else
                    {
                        getSuggestFriendsAPI();

                    }
                    if (mRefresh)
                    {

                        mRefresh = false;
                        SwipeRefreshLayoutHelper.hide(getActivity(), fragmentPeopleActivityListBinding.dynamicSwipeRefreshLayout);
                    }


                }


            }

            @Override
            public void onResponseError(String errorMsg, String URLRequest)
            {

                // On error only the indicator is hidden; the adapter stays as it was, either the
                // loading placeholder or the previous list.
                if (mRefresh)
                {
                    mRefresh = false;
                    SwipeRefreshLayoutHelper.hide(getActivity(), fragmentPeopleActivityListBinding.dynamicSwipeRefreshLayout);
                }

            }
        });


        okHttpRequestAPI.callRequest();
    }

    /**
     * isGetFriends true shows the suggestion list on a white background, false shows the feed with
     * a divider. Both then install the scroll check, and nothing is done while paused or detached.
     */
    private void setupRecyclerView(boolean isGetFriends)
    {

        if (!onPause && getActivity() != null)
        {

            if (isGetFriends)
            {
                fragmentPeopleActivityListBinding.recyclerView.setBackgroundColor(getActivity().getResources().getColor(R.color.white));
                setupAdapterFollowYourFriends(isGetFriends);
            }
            else
            {
                if (!addItemDecoration)
                {
                    addItemDecoration = true;
                    fragmentPeopleActivityListBinding.recyclerView.addItemDecoration(new LineDividerItemDerocation(getActivity()));
                }
                setupAdapter();
            }


            setSwipeRefreshLayoutScrollListner();

        }


    }

    private void setupAdapter()
    {
        if (!onPause)
        {
            // Click callbacks look rows up by pos in modelActivityArrayList, so positions must
            // match the list this adapter was built with.
            itemPeopleActivityAdapter = new ItemPeopleActivityAdapter(getActivity(), modelActivityArrayList, activityMain)
            {


                @Override
                public void startActivityDishDetail(String dishID, int pos, PeopleActivityViewHolder peopleActivityViewHolder)
                {


                    // An IsChampionReview of "0" opens dish detail and any other value opens dish
                    // review, each with RefID and a 0.0, 0.0 location.
                    if (modelActivityArrayList.get(pos).getIsChampionReview().equals("0"))
                    {
                        ActivityHelper.startActivityDishDetail(getActivity(), activityMain, SingletonTemplate.getInstance().getCHID(), modelActivityArrayList.get(pos).getRefID(), 0.0, 0.0);

                    }
                    else
                    {
                        ActivityHelper.startActivityDishReview(getActivity(), activityMain, SingletonTemplate.getInstance().getCHID(), modelActivityArrayList.get(pos).getRefID(), 0.0, 0.0);

                    }

                }

                @Override
                public void startActivityProfileDetail(String CHID, PeopleActivityViewHolder peopleActivityViewHolder)
                {
                    ActivityHelper.startActivityProfileDetails(activityMain, CHID);
                }
            };


            fragmentPeopleActivityListBinding.recyclerView.setAdapter(itemPeopleActivityAdapter);

            itemPeopleActivityAdapter.notifyDataSetChanged();
        }
    }

    // Set Swipe Refresh Layout Child OnScroll
    private void setSwipeRefreshLayoutScrollListner()
    {
        if (!onPause)
        {
            fragmentPeopleActivityListBinding.dynamicSwipeRefreshLayout.setOnChildScrollUpListener(new DynamicSwipeRefreshLayout.OnChildScrollUpListener()
            {
                @Override
                public boolean canChildScrollUp()
                {
                    // Returns true when the first visible item is not position 0, when there is no
                    // child, or when the first child sits partly above the top. For example,
                    // position 0 with top -12 returns true, so a pull scrolls the list instead of
                    // refreshing; only a list at its very top lets the refresh start.
                    return layoutManager.findFirstVisibleItemPosition() > 0 || fragmentPeopleActivityListBinding.recyclerView.getChildAt(0) == null || fragmentPeopleActivityListBinding.recyclerView.getChildAt(0).getTop() < 0;
                }
            });
        }
    }


    private void getSuggestFriendsAPI()
    {


        // The POST body is a one-element list holding a single map: an empty friendlist, the
        // current chid and type "F".
        ArrayList<Map<String, String>> arraymap = new ArrayList<Map<String, String>>();
        Map<String, String> map = new HashMap<>();
        map.put("friendlist", "");
        map.put("chid", SingletonTemplate.getInstance().getCHID());
        map.put("type", "F");
        arraymap.add(map);

        LoadStringMethodPost loadStringMethodPost = new LoadStringMethodPost();
        // With plist parsing the result arrives in completeResultPlist, and the plain-string
        // completeResult does nothing.
        loadStringMethodPost.setTypeReturnby(LoadStringMethodPost.TypeReturnby.plist);
        loadStringMethodPost.setOnLoadResultMethodPost(new OnLoadResultFromHttpPost()
        {
            @Override
            public void completeResult(String fullResult)
            {


            }

            @Override
            public void completeResultPlist(PList result)
            {
                modelFriendsListsArrayList = new ArrayList<ModelFriendsList>();
                // As with the feed, the root element must be an Array of friend entries.
                for (PListObject each : (Array) result.getRootElement())
                {
                    ModelFriendsList modelFriendsList = new ModelFriendsList(each);
                    modelFriendsListsArrayList.add(modelFriendsList);
                }

                modelFriendsListsArrayList.add(null);

                // This request is never stored or cancelled, so setupRecyclerView's own onPause
                // and getActivity checks are what stop a late result from touching the view.
                setupRecyclerView(true);

            }
        });
        loadStringMethodPost.MethodPost(ControlAPI.getAPIbyRefKey("getFriend", ""), arraymap);
        loadStringMethodPost.execute();


    }

    /* Setup Adapter Follow Your Friends  */

    private void setupAdapterFollowYourFriends(boolean isGetFriends)
    {
        if (!onPause)
        {
            // The constructor arguments are evaluated outside the anonymous body, so this is the
            // fragment. addFriends goes to the follow request, and both the invite and login
            // checks open the login dialog.
            ItemPeopleFollowYourFriendsAdapter itemPeopleFollowYourFriendsAdapter = new ItemPeopleFollowYourFriendsAdapter(getActivity(), modelFriendsListsArrayList, isGetFriends, activityMain, this)
            {
                @Override
                public void addFriends(String friendID, String friendFlag, String friendName)
                {
                    updateFriendToServer(friendID, friendFlag, friendName);
                }

                @Override
                public void onInvitesFriends()
                {
                    showDialogLogin();
                }

                @Override
                public void checkLogin()
                {
                    showDialogLogin();
                }

                @Override
                public void startActivityProfileDetail(String CHID, PeopleFollowYourFriendsViewHolder peopleFollowYourFriendsViewHolder)
                {
                    ActivityHelper.startActivityProfileDetails(activityMain, CHID);
                }


            };
            fragmentPeopleActivityListBinding.recyclerView.setAdapter(itemPeopleFollowYourFriendsAdapter);
            itemPeopleFollowYourFriendsAdapter.notifyDataSetChanged();

        }

    }



    /* Follow or unfollow a suggested friend: chid is the current user and fchid the target */

    private void updateFriendToServer(final String friendID, final String friendFlag, final String friendName)
    {
        // The follow URL carries the current user as chid and the target as fchid. The request is
        // the same for either flag, because friendFlag only selects the toast text.
        OkHttpClientPost okHttpClientPost = new OkHttpClientPost(ControlAPI.getAPIbyRefKey("follow", "?chid=" + SingletonTemplate.getInstance().getCHID() + "&fchid=" + friendID), getActivity(), activityMain);
        okHttpClientPost.setListener(new OkHttpClientPost.RequestListener()
        {
            @Override
            public void onResponseSuccess(String response)
            {
                if (!onPause)
                {
                    // Flag "0" shows the unfollow message, any other value the follow message.
                    if (friendFlag.equals("0"))
                    {
                        ToastHelper.display(getActivity(), getActivity().getResources().getString(R.string.unfollow) + " " + friendName);
                    }
                    else
                    {
                        ToastHelper.display(getActivity(), getActivity().getResources().getString(R.string.following) + " " + friendName);
                    }
                }
            }

            @Override
            public void onResponseFailed(String errorMessage)
            {
                // The failure toast shows the server's message and is shown without the onPause
                // check used on success.
                ToastHelper.display(getActivity(), errorMessage);
            }
        });
        okHttpClientPost.request();
    }

    /* Show Dialog Login */

    private void showDialogLogin()
    {
        // Dialog cancellation is a no-op; the dialog is built on activityMain rather than on the
        // fragment's context.
        DialogMainLogin dialogMainLogin = new DialogMainLogin(activityMain, activityMain, false, new DialogInterface.OnCancelListener()
        {
            @Override
            public void onCancel(DialogInterface dialog)
            {

            }
        });
        dialogMainLogin.setLoginCallbackListener(new LoginCallbackListener()
        {
            @Override
            public void loginSuccess()
            {
                // Login is broadcast on the bus, then the "chid" stored in preferences is copied
                // into the singleton so later feed and follow URLs use the logged-in user's id.
                EventBusHelper.getInstance().post(new EventLogin());
                SingletonTemplate.getInstance().setCHID(SharePreferenceHelper.getInstance(getActivity()).getStringPreference("chid"));
            }

            @Override
            public void loginFailed(String msgErr)
            {
                // Login errors appear as a toast on the host activity.
                ToastHelper.display(activityMain, msgErr);
            }
        });
        dialogMainLogin.show();
    }
}
