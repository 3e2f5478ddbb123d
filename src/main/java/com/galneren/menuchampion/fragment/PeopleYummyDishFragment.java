/*
 * Loads the list of people who liked one dish from the "likeDetail" API and shows it in a
 * pull-to-refresh RecyclerView, with a follow action and a login dialog per row. The fetch starts
 * on a fresh creation or a refresh; onResponsePList appends parsed rows to
 * mModelFriendsYummyArrayList, and onAllTaskDone builds the adapter once the request finishes. The
 * list is saved and restored through the "LIST" bundle key, so a recreated fragment rebuilds its
 * rows without a new request. mPause, set in onPause and cleared in onResume, gates every callback
 * that touches views, so late network replies are dropped while the fragment is paused.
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
import com.galneren.menuchampion.activity.PeopleYummyDishActivity;
import com.galneren.menuchampion.adapter.ItemLoadingAdapter;
import com.galneren.menuchampion.adapter.ItemPeopleYummyDishAdapter;
import com.galneren.menuchampion.adapter.viewholder.PeopleYummyDishViewHolder;
import com.galneren.menuchampion.databinding.FragmentPeopleYummyDishBinding;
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
import com.galneren.menuchampion.model.ModelFriendsYummy;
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

/**
 * Acts as the listener for its own API request, the swipe gesture and the login dialog, so every
 * result comes back through methods of this class.
 */
public class PeopleYummyDishFragment extends Fragment implements OkHttpRequestAPI.APIListener, SwipeRefreshLayout.OnRefreshListener, LoginCallbackListener {

    FragmentPeopleYummyDishBinding fragmentPeopleYummyDishBinding;
    /**
     * Read from the RecyclerView in setupRecyclerView and used by the swipe-refresh scroll check,
     * so that check needs setupRecyclerView to have run first.
     */
    public LinearLayoutManager layoutManager;
    private ArrayList<ModelFriendsYummy> mModelFriendsYummyArrayList;
    private ItemPeopleYummyDishAdapter itemPeopleYummyDishAdapter;
    private PeopleYummyDishActivity mPeopleYummyDishActivity;
    private OkHttpRequestAPI mOkHttpRequestAPI;
    private DialogMainLogin mDialogMainLogin;
    /**
     * mPause blocks UI work from callbacks that arrive while paused; mRefresh marks a refresh
     * whose spinner is still showing.
     */
    private boolean mPause = false, mRefresh = false;
    /**
     * Kept so setupRecyclerView can remove the previous divider before adding a new one; otherwise
     * each rebuild after a refresh would stack another divider.
     */
    private LineDividerItemDerocation mLineDivider;

    public static PeopleYummyDishFragment newInstance() {
        return new PeopleYummyDishFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a PeopleYummyDishActivity, since the cast throws otherwise; its dishID
        // is read when the request URL is built.
        mPeopleYummyDishActivity = (PeopleYummyDishActivity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            mModelFriendsYummyArrayList = new ArrayList<>();
        } else {
            // Restores the rows written under the same key in onSaveInstanceState.
            mModelFriendsYummyArrayList = savedInstanceState.getParcelableArrayList("LIST");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        fragmentPeopleYummyDishBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_people_yummy_dish, container, false);
        return fragmentPeopleYummyDishBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (savedInstanceState == null) {
            fragmentPeopleYummyDishBinding.dynamicSwipeRefreshLayout.setOnRefreshListener(this);
            RecyclerViewHelper.setLinearLayoutManager(getActivity(), fragmentPeopleYummyDishBinding.recyclerView);
            // On a fresh start a loading placeholder adapter is shown until onAllTaskDone swaps in
            // the real one.
            fragmentPeopleYummyDishBinding.recyclerView.setAdapter(new ItemLoadingAdapter(getActivity()));
        } else {
            fragmentPeopleYummyDishBinding.dynamicSwipeRefreshLayout.setOnRefreshListener(this);
            RecyclerViewHelper.setLinearLayoutManager(getActivity(), fragmentPeopleYummyDishBinding.recyclerView);
            // After recreation the restored list is shown at once, because onActivityCreated skips
            // the request in this case.
            setupRecyclerView();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (savedInstanceState == null) {
            SwipeRefreshLayoutHelper.setColorSwipeReresh(fragmentPeopleYummyDishBinding.dynamicSwipeRefreshLayout);
            // The first request is made only on a fresh creation; a restored instance reuses its
            // saved rows.
            getAPIYummyList();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelableArrayList("LIST", mModelFriendsYummyArrayList);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        RequestFacebook.getInstance().InitFacebookSDK(getActivity());
        EventBusHelper.getInstance().register(this);
        mPause = false;
        // Restarts a refresh that onPause cut off; onRefresh clears the partly filled list before
        // fetching again.
        if (mRefresh) {
            onRefresh();
        }
    }

    @Override
    public void onPause() {
        // Cancels the running request so no reply is handled while the fragment is paused.
        cancelRequestOkHttp();
        EventBusHelper.getInstance().unregister(this);
        RequestFacebook.getInstance().unRegisterFacebook(getActivity());
        mPause = true;
        super.onPause();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to the Facebook login flow; mPause is cleared here because login
        // callbacks can arrive before onResume.
        RequestFacebook.getInstance().onActivityResult(requestCode, resultCode, data);
        mPause = false;
    }

    @Override
    public void onStartLoadAPI(String urlRequest) {
        LoggingHelper.onPrintLog(PeopleYummyDishFragment.class.getSimpleName(), "API = " + urlRequest, true);
    }

    @Override
    public void onResponsePList(PList pList, String urlRequest) {
        // Assumes the plist root is an array and appends one model per element, so a refresh must
        // clear the list first, which onRefresh does.
        for (PListObject pListObject : (Array) pList.getRootElement()) {
            mModelFriendsYummyArrayList.add(new ModelFriendsYummy(pListObject));
        }
    }

    @Override
    public void onAllTaskDone(String urlRequest) {
        if (!mPause) {
            // A non-empty list gets a new adapter; an empty or missing list only shows a toast and
            // leaves the previous adapter in place.
            if (mModelFriendsYummyArrayList != null && mModelFriendsYummyArrayList.size() > 0) {
                setupRecyclerView();
            } else {
                ToastHelper.display(getActivity(), "No yummy dish");
            }

            // Hides the spinner only for a user refresh, since the first load never shows it.
            if (mRefresh) {
                mRefresh = false;
                SwipeRefreshLayoutHelper.hide(getActivity(), fragmentPeopleYummyDishBinding.dynamicSwipeRefreshLayout);
            }
        }
    }

    @Override
    public void onResponseError(String message, String urlRequest) {
        // A refresh cancelled by onPause keeps mRefresh, so onResume runs it again.
        if (mRefresh && !mPause) {
            mRefresh = false;
            SwipeRefreshLayoutHelper.hide(getActivity(), fragmentPeopleYummyDishBinding.dynamicSwipeRefreshLayout);
        }
    }

    @Override
    public void onRefresh() {
        // A swipe while paused is ignored, so no request starts that onPause could not cancel.
        if (!mPause) {
            if (mModelFriendsYummyArrayList != null) {
                mModelFriendsYummyArrayList.clear();
                if (itemPeopleYummyDishAdapter != null) {
                    // Tells the current adapter the list was emptied, so old rows vanish before
                    // the new reply arrives.
                    itemPeopleYummyDishAdapter.notifyDataSetChanged();
                }
            }
            mRefresh = true;
            getAPIYummyList();
        }
    }

    ///--------------------------------------
    /// !----------- Callback Listener Login -------------
    ///--------------------------------------
    @Override
    public void loginSuccess() {
        mDialogMainLogin.dismiss();
        EventBusHelper.getInstance().post(new EventLogin());
        // Copies the stored chid into the singleton, so later follow and list requests carry the
        // logged-in user.
        SingletonTemplate.getInstance().setCHID(SharePreferenceHelper.getInstance(getActivity()).getStringPreference("chid"));
    }

    @Override
    public void loginFailed(String message) {
        mDialogMainLogin.dismiss();
    }

    ///--------------------------------------
    /// !----------- API ----------
    ///--------------------------------------
    private void getAPIYummyList() {
        // Each call replaces mOkHttpRequestAPI, so cancelRequestOkHttp can stop only the latest
        // request.
        mOkHttpRequestAPI = new OkHttpRequestAPI(ControlAPI.getAPIbyRefKey("likeDetail", "did=" + mPeopleYummyDishActivity.dishID + "&chid=" + SingletonTemplate.getInstance().getCHID()), getActivity());
        mOkHttpRequestAPI.setAPIListener(this);
        mOkHttpRequestAPI.callRequest();
    }

    private void setupRecyclerView() {
        if (!mPause) {
            // Stops here if the binding has no RecyclerView.
            if(fragmentPeopleYummyDishBinding.recyclerView == null){
                return;
            }
            layoutManager = (LinearLayoutManager) fragmentPeopleYummyDishBinding.recyclerView.getLayoutManager();
            if (mLineDivider != null) {
                fragmentPeopleYummyDishBinding.recyclerView.removeItemDecoration(mLineDivider);
            }
            mLineDivider = new LineDividerItemDerocation(getActivity());
            fragmentPeopleYummyDishBinding.recyclerView.addItemDecoration(mLineDivider);
            setAdpaterFriendsYummy();
            setupSwipeRefresh();
        }
    }

    private void setAdpaterFriendsYummy() {
        // Overrides the adapter's row callbacks: a login prompt, a follow request, and opening a
        // profile, each run only when not paused.
        itemPeopleYummyDishAdapter = new ItemPeopleYummyDishAdapter(getActivity(), mPeopleYummyDishActivity, mModelFriendsYummyArrayList) {
            @Override
            public void checkLogin() {
                if (!mPause) {
                    showDialogLogin();
                }
            }

            @Override
            public void addFriend(PeopleYummyDishViewHolder aViewHolder, int pos, String chid, int size) {
                if (!mPause) {
                    // The adapter position is passed along so the success reply can update that
                    // row.
                    updateFriendToServer(chid, pos);
                }
            }

            @Override
            public void startActivityProfileDetail(String chID, PeopleYummyDishViewHolder aViewHolder) {
                if (!mPause) {
                    ActivityHelper.startActivityProfileDetails(mPeopleYummyDishActivity, chID);
                }
            }
        };
        fragmentPeopleYummyDishBinding.recyclerView.setAdapter(itemPeopleYummyDishAdapter);
        itemPeopleYummyDishAdapter.notifyDataSetChanged();
    }

    public void updateFriendToServer(String chid, final int pos) {
        // Sends the follow request with the current user's chid and the row's chid as fchid; the
        // activity is passed along with the context.
        OkHttpClientPost okHttpClientPost = new OkHttpClientPost(ControlAPI.getAPIbyRefKey("follow", "?chid=" + SingletonTemplate.getInstance().getCHID() + "&fchid=" + chid), getActivity(), mPeopleYummyDishActivity);
        okHttpClientPost.setListener(new OkHttpClientPost.RequestListener() {
            @Override
            public void onResponseSuccess(String response) {
                if (!mPause) {
                    // Updates the follow flag of the row at pos after the server accepts the
                    // request.
                    itemPeopleYummyDishAdapter.checkFriendFlag(pos);
                }

            }

            @Override
            public void onResponseFailed(String errorMessage) {
                if (!mPause) {
                    ToastHelper.display(getActivity(), errorMessage);
                }
            }
        });
        okHttpClientPost.request();
    }

    private void setupSwipeRefresh() {
        fragmentPeopleYummyDishBinding.dynamicSwipeRefreshLayout.setOnChildScrollUpListener(new DynamicSwipeRefreshLayout.OnChildScrollUpListener() {
            @Override
            public boolean canChildScrollUp() {
                // Returns true, which stops the pull-to-refresh gesture, when the first visible
                // item is past index 0, when no row is laid out, or when the first row's top is
                // above the list edge. For example, first visible position 0 with top -12 returns
                // true, so the swipe scrolls the list; top 0 returns false and starts a refresh.
                return layoutManager.findFirstVisibleItemPosition() > 0 || fragmentPeopleYummyDishBinding.recyclerView.getChildAt(0) == null
                        || fragmentPeopleYummyDishBinding.recyclerView.getChildAt(0).getTop() < 0;
            }
        });
    }

    private void showDialogLogin() {
        // Creates a new dialog each time; loginSuccess and loginFailed dismiss it through the
        // listener set below, and cancelling it dismisses it too.
        mDialogMainLogin = new DialogMainLogin(getActivity(), getActivity(), false, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                mDialogMainLogin.dismiss();
            }
        });
        mDialogMainLogin.setLoginCallbackListener(this);
        mDialogMainLogin.show();
    }

    private void cancelRequestOkHttp() {
        // The field is null until the first fetch has been made.
        if (mOkHttpRequestAPI != null) {
            mOkHttpRequestAPI.cancelTask();
        }
    }
}
