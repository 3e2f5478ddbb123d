/*
 * Loads one customer's follow data from the "followlist" API, shows one part of it in a list
 * sorted by name, and lets each row follow or unfollow a user, open a login dialog or open a
 * profile. The request's response is parsed into one model per plist array element. In follower
 * mode the list shows element 1's user list, and otherwise element 0's. mPause is set between
 * onPause and onResume, and the network callbacks check it so they leave the views alone while
 * paused. The fetched list, the customer ID and the mode are saved with the instance state, so a
 * recreated fragment rebuilds from them without a new request.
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
import com.galneren.menuchampion.activity.FriendsFollowerActivity;
import com.galneren.menuchampion.adapter.ItemFollowerFollowingAdapter;
import com.galneren.menuchampion.adapter.ItemLoadingAdapter;
import com.galneren.menuchampion.adapter.viewholder.PeopleFollowFollowingYourFriendsViewHolder;
import com.galneren.menuchampion.databinding.FragmentFollowerFollowwingListBinding;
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
import com.galneren.menuchampion.model.ModelFollowingOrFollower;
import com.galneren.menuchampion.model.ModelUserList;
import com.galneren.menuchampion.singleton.SingletonTemplate;
import com.galneren.menuchampion.uti.ControlAPI;
import com.galneren.menuchampion.view.DynamicSwipeRefreshLayout;
import com.galneren.menuchampion.view.LineDividerItemDerocation;
import com.galneren.requestwebapi.parse.type.Array;
import com.galneren.requestwebapi.parse.xml.PList;
import com.galneren.requestwebapi.parse.xml.PListObject;
import com.galneren.requestwebapi.task.OkHttpClientPost;
import com.galneren.requestwebapi.task.OkHttpRequestAPI;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class FreindsFollowerFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * The same keys are used for the arguments bundle written by newInstance and for the
     * saved-state bundle, so onCreate reads the same names from either source.
     */
    static final String CUSTOMER_ID = "customerID";
    static final String MODE_FOLLOW = "follow";
    /**
     * Checked by onRefresh, setupRecyclerView and the network callbacks. It is cleared again by
     * onResume and by onActivityResult.
     */
    private boolean mPause = false;
    public String customerID;
    public boolean isFollower;
    private OkHttpRequestAPI mOkHttpRequestAPI;
    /**
     * Set only by a swipe refresh. The spinner is therefore hidden only after a pull, and not
     * after the first load started from onActivityCreated.
     */
    private boolean mRefresh;
    FragmentFollowerFollowwingListBinding fragmentFollowerFollowwingListBinding;
    private ArrayList<ModelFollowingOrFollower> mModelFollowingOrFollowersArrayList;
    private ItemFollowerFollowingAdapter itemFollowerFollowingAdapter;
    private FriendsFollowerActivity mFriendsFollowerActivity;

    /**
     * Position in the fetched list of the entry on show. sortinByName recomputes it from
     * isFollower each time the adapter is built, so the saved value is never used to pick the
     * entry.
     */
    public int index;
    /**
     * Captured in setAdapterFollow and read later by the scroll-up check in setupSwipeRefresh. It
     * is null until the first adapter is built.
     */
    LinearLayoutManager layoutManager;

    public FreindsFollowerFragment() {
        // Required empty public constructor
    }

    /**
     * onCreate reads these arguments only when there is no saved state; after recreation the saved
     * values win.
     */
    public static FreindsFollowerFragment newInstance(String friendID, boolean isFollower) {
        Bundle args = new Bundle();
        args.putString(CUSTOMER_ID, friendID);
        args.putBoolean(MODE_FOLLOW, isFollower);
        FreindsFollowerFragment fragment = new FreindsFollowerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a FriendsFollowerActivity, or this cast throws ClassCastException. The
        // reference is later passed to the adapter, the POST client and the profile launcher.
        mFriendsFollowerActivity = (FriendsFollowerActivity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores state written by onSaveInstanceState. The list is null if it was still null
        // when that state was saved.
        if (savedInstanceState != null) {
            customerID = savedInstanceState.getString(CUSTOMER_ID);
            isFollower = savedInstanceState.getBoolean(MODE_FOLLOW);
            index = savedInstanceState.getInt("INDEX");
            mModelFollowingOrFollowersArrayList = savedInstanceState.getParcelableArrayList("ITEM_LIST");
        } else {
            customerID = getArguments().getString(CUSTOMER_ID);
            isFollower = getArguments().getBoolean(MODE_FOLLOW);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        fragmentFollowerFollowwingListBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_follower_followwing_list, container, false);
        // Registering here lets a pull gesture reach onRefresh.
        fragmentFollowerFollowwingListBinding.dynamicSwipeRefreshLayout.setOnRefreshListener(this);
        return fragmentFollowerFollowwingListBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerViewHelper.setLinearLayoutManager(getActivity(), fragmentFollowerFollowwingListBinding.recyclerView);
        fragmentFollowerFollowwingListBinding.recyclerView.addItemDecoration(new LineDividerItemDerocation(getActivity()));
        // A placeholder loading adapter stays in place until setupRecyclerView swaps in the real
        // one. If the response holds no entries, the placeholder is never replaced.
        fragmentFollowerFollowwingListBinding.recyclerView.setAdapter(new ItemLoadingAdapter(getActivity()));
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // On first creation the list is fetched. On recreation no request is made, and the list is
        // rebuilt only if the restored list has entries; otherwise the loading placeholder stays.
        if (savedInstanceState == null) {
            SwipeRefreshLayoutHelper.setColorSwipeReresh(fragmentFollowerFollowwingListBinding.dynamicSwipeRefreshLayout);
            getItemFavoriteList();
        } else if (mModelFollowingOrFollowersArrayList != null && mModelFollowingOrFollowersArrayList.size() > 0) {
            // setup recyclerView
            setupRecyclerView();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(CUSTOMER_ID, customerID);
        outState.putBoolean(MODE_FOLLOW, isFollower);
        outState.putInt("INDEX", index);
        outState.putParcelableArrayList("ITEM_LIST", mModelFollowingOrFollowersArrayList);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        RequestFacebook.getInstance().InitFacebookSDK(getActivity());
        // Paired with the unregister in onPause, so the fragment is registered only while resumed.
        EventBusHelper.getInstance().register(this);
        mPause = false;

    }

    @Override
    public void onPause() {
        // Cancels the pending list request before pausing. Follow POSTs are not cancelled, but
        // their callbacks check mPause.
        cancelRequestOkHttp();
        RequestFacebook.getInstance().unRegisterFacebook(getActivity());
        EventBusHelper.getInstance().unregister(this);
        mPause = true;
        super.onPause();
    }

    @Override
    public void onRefresh() {
        // A pull while paused starts no request.
        if (!mPause) {
            mRefresh = true;
            getItemFavoriteList();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        RequestFacebook.getInstance().onActivityResult(requestCode, resultCode, data);
        // Every result is passed to RequestFacebook's handler. Clearing mPause here lets callbacks
        // update the UI before onResume runs.
        mPause = false;
    }

    /**
     * get list profile friends follower following
     */
    private void getItemFavoriteList() {
        // The URL combines the signed-in CHID held by SingletonTemplate with this fragment's
        // customerID. Each call replaces mOkHttpRequestAPI, so cancelRequestOkHttp can only cancel
        // the latest request.
        mOkHttpRequestAPI = new OkHttpRequestAPI(ControlAPI.getAPIbyRefKey("followlist", "?chid=" + SingletonTemplate.getInstance().getCHID() + "&CID=" + customerID), getActivity());
        mOkHttpRequestAPI.setAPIListener(new OkHttpRequestAPI.APIListener() {
            @Override
            public void onStartLoadAPI(String urlRequest) {
                LoggingHelper.onPrintLog(FreindsFollowerFragment.class.getSimpleName(), "API = " + urlRequest, true);
            }

            @Override
            public void onResponsePList(PList pList, String urlRequest) {
                // A new list is built on every response, so a refresh replaces the old data rather
                // than adding to it. The root element is cast to Array, so a non-array root throws
                // ClassCastException.
                mModelFollowingOrFollowersArrayList = new ArrayList<>();
                for (PListObject pListObject : (Array) pList.getRootElement()) {
                    ModelFollowingOrFollower modelFavorite = new ModelFollowingOrFollower(pListObject);
                    mModelFollowingOrFollowersArrayList.add(modelFavorite);
                }
            }

            @Override
            public void onAllTaskDone(String urlRequest) {
                // When paused, the parsed list is kept but not shown; it is still saved with the
                // instance state. An empty list leaves the current adapter in place.
                if (!mPause) {
                    if (mModelFollowingOrFollowersArrayList.size() > 0) {
                        setupRecyclerView();
                    }
                    if (mRefresh) {
                        mRefresh = false;
                        SwipeRefreshLayoutHelper.hide(getActivity(), fragmentFollowerFollowwingListBinding.dynamicSwipeRefreshLayout);
                    }

                }
            }

            @Override
            public void onResponseError(String message, String urlRequest) {
                // On error only the refresh spinner is hidden; the list and adapter from any
                // earlier load stay on screen.
                if (mRefresh) {
                    mRefresh = false;
                    SwipeRefreshLayoutHelper.hide(getActivity(), fragmentFollowerFollowwingListBinding.dynamicSwipeRefreshLayout);
                }
            }
        });
        mOkHttpRequestAPI.callRequest();
    }

    /**
     * setupRecyclerView
     */
    private void setupRecyclerView() {
        // When paused, no adapter is built; a later refresh or recreation builds it.
        if (!mPause) {
            setAdapterFollow(isFollower);
            setupSwipeRefresh();
        }
    }

    private void setAdapterFollow(boolean isFollwer) {
        // The manager installed in onViewCreated must be a LinearLayoutManager for this cast to
        // work.
        layoutManager = (LinearLayoutManager) fragmentFollowerFollowwingListBinding.recyclerView.getLayoutManager();
        // Sorting happens in place before the adapter is created, so both the adapter and the
        // saved state hold the sorted order.
        sortinByName();
        // The overrides send row actions back to this fragment: checkLogin shows the login dialog,
        // addFriends posts to the server, and a row tap opens that user's profile.
        itemFollowerFollowingAdapter = new ItemFollowerFollowingAdapter(getActivity(), mFriendsFollowerActivity, mModelFollowingOrFollowersArrayList, isFollwer) {
            @Override
            public void checkLogin() {
                showDialogLogin();
            }

            @Override
            public void addFriends(int position, PeopleFollowFollowingYourFriendsViewHolder peopleFollowFollowingYourFriendsViewHolder
                    , int followers, String friendID, String friendFlag, String friendName) {
                updateFriendToServer(position, peopleFollowFollowingYourFriendsViewHolder, followers, friendID, friendFlag, friendName);
            }

            @Override
            public void startActivityProfileDetail(String customerId, PeopleFollowFollowingYourFriendsViewHolder peopleFollowYourFriendsViewHolder) {
                ActivityHelper.startActivityProfileDetails(mFriendsFollowerActivity, customerId);
            }
        };
        fragmentFollowerFollowwingListBinding.recyclerView.setAdapter(itemFollowerFollowingAdapter);
        itemFollowerFollowingAdapter.notifyDataSetChanged();
    }

    /**
     * Friend following server
     *
     * @param position
     * @param peopleFollowFollowingYourFriendsViewHolder
     * @param followers
     * @param friendID
     * @param friendFlag
     * @param friendName
     */
    public void updateFriendToServer(final int position, final PeopleFollowFollowingYourFriendsViewHolder peopleFollowFollowingYourFriendsViewHolder, final int followers, String friendID, final String friendFlag, final String friendName) {
        // One POST to "follow" carries the signed-in CHID and the friend's ID, whether following
        // or unfollowing. friendFlag only chooses the toast text: "0" shows the unfollow string
        // followed by the name, and any other value shows the following string.
        OkHttpClientPost okHttpClientPost = new OkHttpClientPost(ControlAPI.getAPIbyRefKey("follow", "?chid=" + SingletonTemplate.getInstance().getCHID() + "&fchid=" + friendID), getActivity(), mFriendsFollowerActivity);
        okHttpClientPost.setListener(new OkHttpClientPost.RequestListener() {
            @Override
            public void onResponseSuccess(String response) {
                if (!mPause) {
                    if (friendFlag.equals("0")) {
                        ToastHelper.display(getActivity(), getActivity().getResources().getString(R.string.unfollow) + " " + friendName);
                    } else {
                        ToastHelper.display(getActivity(), getActivity().getResources().getString(R.string.following) + " " + friendName);
                    }
                }
            }

            @Override
            public void onResponseFailed(String errorMessage) {
                if (!mPause) {
                    ToastHelper.display(mFriendsFollowerActivity, errorMessage);
                }
            }
        });
        okHttpClientPost.request();
    }

    /**
     * Disable SwipeRefresh when scroll down recyclerView
     */
    private void setupSwipeRefresh() {
        // Returning true blocks the refresh gesture, so a pull starts a refresh only when the
        // list's first row is at the top.
        fragmentFollowerFollowwingListBinding.dynamicSwipeRefreshLayout.setOnChildScrollUpListener(new DynamicSwipeRefreshLayout.OnChildScrollUpListener() {
            @Override
            public boolean canChildScrollUp() {
                // full control layoutManager position to start checking children position
                if (layoutManager.findFirstVisibleItemPosition() > 0) {
                    // For example, if the first visible position is 3, the list is scrolled down,
                    // so true is returned and the pull is ignored.
                    return true;
                }
                // below condition check top position on the first child in viewGroup
                return fragmentFollowerFollowwingListBinding.recyclerView.getChildAt(0) == null || fragmentFollowerFollowwingListBinding.recyclerView.getChildAt(0).getTop() < 0;
            }
        });
    }

    /**
     * cancel Request OkHttp
     */
    private void cancelRequestOkHttp() {
        // This is null before the first fetch.
        if (mOkHttpRequestAPI != null) {
            mOkHttpRequestAPI.cancelTask();
        }
    }

    /**
     * Requires at least index + 1 entries in the fetched list. In follower mode a list with one
     * entry throws IndexOutOfBoundsException.
     */
    private void sortinByName() {
        if (isFollower) {
            index = 1;
        } else {
            index = 0;
        }
        // sort by name ASC, ignoring case
        Collections.sort(mModelFollowingOrFollowersArrayList.get(index).getChListArrayList(), new Comparator<ModelUserList>() {
            @Override
            public int compare(ModelUserList modelFollowingOrFollower1, ModelUserList modelFollowingOrFollower2) {
                return modelFollowingOrFollower1.getName().compareToIgnoreCase(modelFollowingOrFollower2.getName());
            }
        });
    }

    private void showDialogLogin() {
        // Cancelling the dialog does nothing.
        final DialogMainLogin dialogMainLogin = new DialogMainLogin(getActivity(), getActivity(), true, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {

            }
        });
        dialogMainLogin.setLoginCallbackListener(new LoginCallbackListener() {
            @Override
            public void loginSuccess() {
                // After login the dialog closes and EventLogin is posted. Only then is the CHID
                // stored in preferences under "chid" copied into SingletonTemplate, for the URLs
                // of later requests.
                dialogMainLogin.dismiss();
                EventBusHelper.getInstance().post(new EventLogin());
                SingletonTemplate.getInstance().setCHID(SharePreferenceHelper.getInstance(getActivity()).getStringPreference("chid"));
            }

            @Override
            public void loginFailed(String errorMessage) {

            }
        });
        dialogMainLogin.show();
    }

}
