/*
 * Shows a paged feed of dishes in a RecyclerView and keeps the list and page number across pauses
 * by reading them from arguments and handing them back to the host on every pause. Startup runs as
 * a chain: onActivityCreated checks the internet, then the location permission, then the location
 * service, and may show a settings dialog before it calls getAPIDishFeed. getAPIDishFeed either
 * reuses a non-empty restored list or asks for page 1, and scrolling near the end asks for the
 * next page. Results come back through onStartLoadAPI, onResponsePList and onAllTaskDone or
 * onResponseError, which share the loading, isLoadmore and currentPage fields. After onPause,
 * mPause makes the callbacks and the layout setup return early. A floating button opens three
 * sub-buttons, asks for login first when needed, and checks camera permission before it launches
 * the camera or review screen.
 */
package com.galneren.menuchampion.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.galneren.menuchampion.R;
import com.galneren.menuchampion.activity.MainActivity;
import com.galneren.menuchampion.adapter.ItemErrorInternetAdapter;
import com.galneren.menuchampion.adapter.ItemLoadingAdapter;
import com.galneren.menuchampion.adapter.ItemNewsFeedAdpater;
import com.galneren.menuchampion.adapter.viewholder.FeedDishItemListViewHolder;
import com.galneren.menuchampion.databinding.FragmentDishFeedListBinding;
import com.galneren.menuchampion.dialog.DialogSearchMenuDishFragment;
import com.galneren.menuchampion.eventbus.EventBusHelper;
import com.galneren.menuchampion.eventbus.EventCheckInternet;
import com.galneren.menuchampion.eventbus.EventHideFloatinActionButton;
import com.galneren.menuchampion.eventbus.EventLogin;
import com.galneren.menuchampion.eventbus.EventNotification;
import com.galneren.menuchampion.eventbus.EventOpenDrawer;
import com.galneren.menuchampion.helper.ActivityHelper;
import com.galneren.menuchampion.helper.DeviceHelper;
import com.galneren.menuchampion.helper.FabAnimationHelper;
import com.galneren.menuchampion.helper.InternetHelper;
import com.galneren.menuchampion.helper.LocationHelper;
import com.galneren.menuchampion.helper.LoggingHelper;
import com.galneren.menuchampion.helper.PermissionHelper;
import com.galneren.menuchampion.helper.RecyclerViewHelper;
import com.galneren.menuchampion.helper.SharePreferenceHelper;
import com.galneren.menuchampion.helper.SnackbarHelper;
import com.galneren.menuchampion.helper.SwipeRefreshLayoutHelper;
import com.galneren.menuchampion.helper.ToastHelper;
import com.galneren.menuchampion.location.GetLocation;
import com.galneren.menuchampion.login.RequestFacebook;
import com.galneren.menuchampion.login.dialog.DialogMainLogin;
import com.galneren.menuchampion.login.dialog.LoginCallbackListener;
import com.galneren.menuchampion.model.ModelDish;
import com.galneren.menuchampion.singleton.SingletonTemplate;
import com.galneren.menuchampion.uti.ControlAPI;
import com.galneren.menuchampion.view.DynamicSwipeRefreshLayout;
import com.galneren.requestwebapi.parse.type.Array;
import com.galneren.requestwebapi.parse.xml.PList;
import com.galneren.requestwebapi.parse.xml.PListObject;
import com.galneren.requestwebapi.task.OkHttpClientPost;
import com.galneren.requestwebapi.task.OkHttpRequestAPI;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

/**
 * The fragment is its own listener for permission results, pull-to-refresh, feed request
 * callbacks, login results and clicks, so all of those paths come back into the methods below.
 */
public class NewFeedFragment extends Fragment implements PermissionHelper.RequestListener, SwipeRefreshLayout.OnRefreshListener,
        OkHttpRequestAPI.APIListener, LoginCallbackListener, View.OnClickListener{
    /**
     * Every view this fragment touches is reached through this binding, which onCreateView sets;
     * most methods below use it without a null check.
     */
    FragmentDishFeedListBinding fragmentDishFeedListBinding;

    /**
     * This is compared with each dish's getIsChampionReview to choose between the review screen
     * and the detail screen when a dish is tapped.
     */
    public final String CHAMPION_REVIEW = "1";
    /**
     * The adapter is built over this same list. Appending to it and then sending an insert
     * notification makes new rows appear. onRefresh empties it, and onPause hands it to the host.
     */
    private ArrayList<ModelDish> mModelDishArrayList;
    private ItemNewsFeedAdpater mItemNewsFeedAdpater;
    private OkHttpRequestAPI mOkHttpRequestAPI;

    /**
     * True while the three sub-buttons are open. checkFABShow toggles it, each hideFAB call site
     * resets it to false, and checkFABShow copies it to the activity's fabNewsFeedShow.
     */
    public boolean fabStatus = false;
    FabAnimationHelper fabAnimationHelper;
    Animation fabVideoShow, fabVideoHide, fabCamShow, fabCamHide, fabReviewShow,
            fabReviewHide, fabRotate, fabReverseRotate;

    /**
     * Set true when a request starts and cleared by checkLoadmore, by a failed load-more and by
     * onPause. While it is true, checkItemLoadmore does not start another page request.
     */
    boolean loading = false;
    /**
     * Set in onPause. onResume, the permission callbacks and onActivityResult clear it. While it
     * is set, the API callbacks, adapter setup and layout changes return without touching views.
     */
    private boolean mPause = false;

    /**
     * Set once the settings dialog is shown and never cleared here, so a fragment instance shows
     * that dialog at most once.
     */
    private boolean mIsDialogShow;
    private AlertDialog mAlertDialog;
    private GetLocation mGetLocation;
    private MainActivity mMainActivity;
    private SaveItemListener mSaveItemListener;
    /**
     * True means a linear list and false means a grid; changeModeListGrid keeps mIsItemList equal
     * to this after every toggle.
     */
    private boolean mIsModeItemList = true;
    private boolean mIsItemList = true;
    /**
     * Holds the flag that the RecyclerViewHelper decoration calls return and passes it into the
     * next call, so switching layouts carries the decoration state forward.
     */
    private boolean mIsAddItemDecoration = false;
    /**
     * Set by whichever sub-button was tapped, review or camera, and read by startCamera to pick
     * the activity to open.
     */
    private boolean mIsReview;
    /**
     * Set when the main button is tapped. It makes loginSuccess open the sub-buttons rather than
     * post EventNotification.
     */
    private boolean mIsShowFAB;
    /**
     * Set when an adapter row asks for login, so that the next loginSuccess only clears this flag
     * and posts no events.
     */
    private boolean mIsCheckLogin;
    /**
     * checkItemLoadmore fills these from the layout manager on each scroll state change and
     * compares them against visibleThreshold.
     */
    public int lastVisibleItem, totalItemCount;
    /**
     * The page most recently requested. It is 0 after a refresh and set to 1 for the first
     * request. Each load-more raises it by one before asking, and it goes back down by one if that
     * load-more fails or is cut off by a pause.
     */
    public int currentPage = 0;
    public int visibleThreshold = 5;
    LinearLayoutManager layoutManager;
    /**
     * Tells whether the request in flight asks for a further page. It decides whether each parsed
     * item gets its own insert notification and whether a failure or a pause gives the page number
     * back.
     */
    boolean isLoadmore = false;
    /**
     * Kept so that setLoadMore can remove the previous listener before adding a new one. Otherwise
     * every layout rebuild would add one more listener and scrolling would trigger duplicate
     * checks.
     */
    private RecyclerView.OnScrollListener mLoadMoreScrollListener;

    // Fields the ButterKnife binder sets (nothing calls ButterKnife.bind).
    android.widget.FrameLayout frameLayoutBlank;
    android.support.design.widget.FloatingActionButton floatingActionButton;
    com.galneren.menuchampion.view.imageview.AdjustableImageView fabCam;
    com.galneren.menuchampion.view.imageview.AdjustableImageView fabVdo;
    com.galneren.menuchampion.view.imageview.AdjustableImageView fabReview;
    com.galneren.menuchampion.view.imageview.AdjustableImageView imageViewHambergurMenu;
    android.support.v7.widget.Toolbar toolbar;
    android.support.design.widget.CollapsingToolbarLayout collapsingToolbarLayout;
    android.support.design.widget.AppBarLayout appBarLayout;
    RecyclerView recyclerView;
    DynamicSwipeRefreshLayout dynamicSwipeRefreshLayout;
    android.support.design.widget.CoordinatorLayout coordinatorLayout;
    com.galneren.menuchampion.view.imageview.AdjustableImageView imageViewSearch;

    public interface FloatinListener {
        void onClickedNewsFeedFragment(boolean isClicked);

        void onStoreNewsFeed(ArrayList<ModelDish> dishFeed, int currentPage);
    }

    /**
     * The host context must implement this, because onAttach casts to it. onSaveItemNewFeed gets
     * the list and the page on every pause, and onClickedNewsFeedFragment(true) is sent before the
     * camera or review flow starts.
     */
    public interface SaveItemListener {
        void onClickedNewsFeedFragment(boolean isClicked);

        void onSaveItemNewFeed(ArrayList<ModelDish> dishFeed, int currentPage);
    }

    public NewFeedFragment() {
        // Required empty public constructor
    }

    /**
     * The two keys are read back in onCreate. Passing a saved non-empty list lets
     * getAPIDishFeed(false) redraw it without a network call.
     */
    public static NewFeedFragment newInstance(ArrayList<ModelDish> dishFeed, int currentPage) {
        NewFeedFragment fragment = new NewFeedFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList("item_new_feed", dishFeed);
        args.putInt("PAGE", currentPage);
        fragment.setArguments(args);
        return fragment;
    }

    private boolean getItemList() {
        return mIsItemList;
    }

    private void isItemList(boolean isItemList) {
        this.mIsItemList = isItemList;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both casts throw ClassCastException unless the host is a MainActivity that also
        // implements SaveItemListener.
        mMainActivity = (MainActivity) context;
        mSaveItemListener = (SaveItemListener) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is null unless newInstance set it, so creating the fragment any other way
        // fails here.
        mModelDishArrayList = getArguments().getParcelableArrayList("item_new_feed");
        currentPage = getArguments().getInt("PAGE");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        fragmentDishFeedListBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_dish_feed_list, container, false);
        return fragmentDishFeedListBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The animations are loaded before any button can be tapped. The list layout is applied
        // now, so a restored list shows before the network chain finishes.
        initAnimations();
        setRecyclerViewListLayout();
        SwipeRefreshLayoutHelper.setColorSwipeReresh(fragmentDishFeedListBinding.dynamicSwipeRefreshLayout);
        fragmentDishFeedListBinding.dynamicSwipeRefreshLayout.setOnRefreshListener(this);
        // Every clickable view, including the two toolbar icons, sends its clicks to the single
        // onClick below.
        fragmentDishFeedListBinding.fabVdo.setOnClickListener(this);
        fragmentDishFeedListBinding.fabCam.setOnClickListener(this);
        fragmentDishFeedListBinding.fabReview.setOnClickListener(this);
        fragmentDishFeedListBinding.floatingActionButton.setOnClickListener(this);
        fragmentDishFeedListBinding.itemToolbar.imageViewHambergurMenu.setOnClickListener(this);
        fragmentDishFeedListBinding.itemToolbar.imageViewSearch.setOnClickListener(this);
        fragmentDishFeedListBinding.frameLayoutBlank.setOnClickListener(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The network and permission chain starts only here, because each step needs getActivity()
        // to be non-null.
        checkInternetAvailable();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        mPause = false;
        // Registering here and unregistering in onPause means the @Subscribe methods only get
        // events while the fragment is resumed.
        EventBusHelper.getInstance().register(this);
        RequestFacebook.getInstance().InitFacebookSDK(getActivity());
    }

    @Override
    public void onPause() {
        // The request is cancelled before state is reset. Any callback that still arrives then
        // sees mPause and returns.
        cancelRequestOkHttp();
        EventBusHelper.getInstance().unregister(this);
        RequestFacebook.getInstance().unRegisterFacebook(getActivity());
        // A load-more cut off here gives its page back, so it is asked again.
        if (loading && isLoadmore) {
            currentPage--;
        }
        // Hands the host the list and the corrected page. For example, a page 3 load-more cut off
        // here is saved as page 2.
        mSaveItemListener.onSaveItemNewFeed(mModelDishArrayList, currentPage);
        mPause = true;
        // Clearing these lets the next load-more after resuming start fresh and not be blocked by
        // a request that was cancelled.
        loading = false;
        isLoadmore = false;
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Facebook login results are passed on first, because the same callback also receives
        // them.
        RequestFacebook.getInstance().onActivityResult(requestCode, resultCode, data);
        mPause = false;
        // 100 is the request code that showDialogSetting uses for the location settings screen.
        // The check is posted to the main thread queue, so it runs after this callback returns. If
        // location is now on, the fragment waits for a fix; if not, it loads the feed directly.
        if (requestCode == 100) {
            Handler handlerLocation = new Handler();
            handlerLocation.post(() -> {
                if (LocationHelper.checkLocationService(getActivity())) {
                    startRequestLocation();
                } else {
                    getAPIDishFeed(false);
                }
            });
        }
    }

    @Override
    public void onGranted(ArrayList<String> permissions) {
        // mPause is cleared because the system permission dialog pauses the fragment, and every
        // later guard would otherwise stop the chain.
        mPause = false;
        checkEnableLocation();
    }

    @Override
    public void onDenied(ArrayList<String> deniedPermissions) {
        mPause = false;
        // Without the permission the feed is still requested, using whatever coordinates
        // SingletonTemplate holds.
        getAPIDishFeed(false);
    }

    @Override
    public void onClick(View view) {
        Handler handler = new Handler(Looper.getMainLooper());
        switch (view.getId()) {
            case R.id.imageViewSearch:
                DialogSearchMenuDishFragment dialogSearchMenuDishFragment = DialogSearchMenuDishFragment.newInstance();
                dialogSearchMenuDishFragment.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AppSubTheme);
                dialogSearchMenuDishFragment.show(mMainActivity.getSupportFragmentManager(), "DialogSearchMenuDishFragment");
                break;
            case R.id.floatingActionButton:
                mIsShowFAB = true;
                // When the CHID equals "0", the login dialog opens in place of the menu.
                // mIsShowFAB, set just above, makes loginSuccess open the menu afterwards.
                if (SingletonTemplate.getInstance().getCHID().equals("0")) {
                    showDialogLogin();
                } else {
                    checkFABShow();
                }
                break;
            case R.id.frameLayoutBlank:
                hideFAB();
                fabStatus = false;
                break;
            case R.id.fab_vdo:
                ToastHelper.display(getActivity(), "Coming soon !!!");
                hideFAB();
                fabStatus = false;
                break;
            case R.id.fab_cam:
                mIsReview = false;
                // The host is told about the tap before the permission request, which may pause
                // this fragment.
                mSaveItemListener.onClickedNewsFeedFragment(true);
                checkPermissionCamera();
                break;
            case R.id.fab_review:
                mIsReview = true;
                mSaveItemListener.onClickedNewsFeedFragment(true);
                checkPermissionCamera();
                break;
            case R.id.imageViewHambergurMenu:
                EventBusHelper.getInstance().post(new EventOpenDrawer());
                break;
        }
    }

    @Override
    public void loginSuccess() {
        // A login started from a row only clears its flag. A login from the main button opens the
        // menu, and any other login posts EventNotification; both of those post EventLogin. In
        // every case the CHID is then reloaded from preferences.
        if (mIsCheckLogin) {
            mIsCheckLogin = false;
        } else {
            if (mIsShowFAB) {
                checkFABShow();
            } else {
                EventBusHelper.getInstance().post(new EventNotification());
            }
            EventBusHelper.getInstance().post(new EventLogin());
        }
        SingletonTemplate.getInstance().setCHID(SharePreferenceHelper.getInstance(getActivity()).getStringPreference("chid"));
    }

    @Override
    public void loginFailed(String message) {

    }

    @Subscribe
    public void checkFABIsShowing(final EventHideFloatinActionButton fabIsShow) {
        // Any EventHideFloatinActionButton on the bus closes the menu and resets its state,
        // whatever the menu showed.
        hideFAB();
        fabStatus = false;
    }

    @Override
    public void onRefresh() {
        // Setting page 0 and emptying the list makes getAPIDishFeed(false) take its empty-list
        // branch and ask for page 1. The adapter is told first, so it never draws rows that no
        // longer exist.
        currentPage = 0;
        mModelDishArrayList.clear();
        mItemNewsFeedAdpater.notifyDataSetChanged();
        getAPIDishFeed(false);
    }

    /*
     * This method use, show snackbar internet state and check permission again when connected
     * */
    @Subscribe
    public void onReconnectInternet(EventCheckInternet eventCheckInternet) {
        // Once the connection returns, the whole permission and location chain runs again from the
        // start.
        if (InternetHelper.isInternetAvailable(getActivity())) {
            SnackbarHelper.showSnackbar(fragmentDishFeedListBinding.coordinatorLayout, "internet connected");
            checkPermission();
        } else {
            SnackbarHelper.showSnackbar(fragmentDishFeedListBinding.coordinatorLayout, "no internet connection");
        }
    }

    @Override
    public void onStartLoadAPI(String urlRequest) {
        // loading is set here as well as in checkItemLoadmore, so a first-page request also blocks
        // scroll-triggered loads until it ends.
        loading = true;
        SwipeRefreshLayoutHelper.show(getActivity(), fragmentDishFeedListBinding.dynamicSwipeRefreshLayout);
        LoggingHelper.onPrintLog(NewFeedFragment.class.getSimpleName(), "API = " + urlRequest, true);
    }

    @Override
    public void onResponsePList(PList pList, String urlRequest) {
        if (mPause) return;
        // The plist root is taken to be an array, and each element becomes one ModelDish appended
        // to the shared list.
        for (PListObject data : (Array) pList.getRootElement()) {
            mModelDishArrayList.add(new ModelDish(data));
            if (isLoadmore)
                {
                // The position is captured before the Runnable runs, because later appends change
                // the size. Example: 10 existing rows and 5 new items announce positions 10 to 14
                // one at a time. A first load skips this, because checkLoadmore rebuilds the
                // adapter.
                final int insertedPosition = mModelDishArrayList.size() - 1;
                getActivity().runOnUiThread(() -> mItemNewsFeedAdpater.notifyItemInserted(insertedPosition));
                }
        }
    }

    @Override
    public void onAllTaskDone(String urlRequest) {
        if (mPause) return;
        // Only a non-empty list reaches checkLoadmore, which rebuilds the layout after a first
        // load and clears loading.
        if (mModelDishArrayList != null && mModelDishArrayList.size() > 0) {
            checkLoadmore(isLoadmore);
        }
        // The refresh spinner is hidden after every completed request, whatever it returned.
        SwipeRefreshLayoutHelper.hide(getActivity(), fragmentDishFeedListBinding.dynamicSwipeRefreshLayout);
    }

    @Override
    public void onResponseError(String message, String urlRequest) {
        // A failed load-more gives its page back and lets scrolling ask it again.
        if (isLoadmore && loading) {
            loading = false;
            currentPage--;
        }
        SwipeRefreshLayoutHelper.hide(getActivity(), fragmentDishFeedListBinding.dynamicSwipeRefreshLayout);
    }

    /*
     *   Check has an internet available
     *   */
    private void checkInternetAvailable() {
        // When offline, the error adapter takes the list's place. An EventCheckInternet later can
        // restart the chain through onReconnectInternet.
        if (InternetHelper.isInternetAvailable(getActivity())) {
            checkPermission();
        } else {
            SwipeRefreshLayoutHelper.hide(getActivity(), fragmentDishFeedListBinding.dynamicSwipeRefreshLayout);
            setAdapterErrorInternet();
        }
    }

    /*
    *  This method set adapter error internet
    *  */
    private void setAdapterErrorInternet() {
        fragmentDishFeedListBinding.recyclerView.setAdapter(new ItemErrorInternetAdapter(getActivity()));
    }

    /*
     * This method use check permission location
     * */
    private void checkPermission() {
        // On Android M and later, the runtime request reports to onGranted or onDenied on this
        // fragment; older versions go straight to the location check.
        if (DeviceHelper.isAndroidM()) {
            PermissionHelper permissionHelper = PermissionHelper.getInstance();
            permissionHelper.setListener(this);
            permissionHelper.requestLocation(getActivity());
        } else {
            checkEnableLocation();
        }
    }

    /*
 * This method use check permission camera
 * */
    private void checkPermissionCamera() {
        if (DeviceHelper.isAndroidM()) {
            PermissionHelper permissionHelper = PermissionHelper.getInstance();
            // This anonymous listener replaces the fragment as the helper's listener, so these
            // camera results never reach the fragment's own onGranted or onDenied.
            permissionHelper.setListener(new PermissionHelper.RequestListener() {
                @Override
                public void onGranted(ArrayList<String> permissions) {
                    mPause = false;
                    startCamera();
                }

                @Override
                public void onDenied(ArrayList<String> deniedPermissions) {
                    mPause = false;
                    hideFAB();
                    fabStatus = false;
                }
            });
            permissionHelper.requestCamera(getActivity());
        } else {
            startCamera();
        }
    }

    private void startCamera() {
        // Both branches close the menu first and start the next activity 300 ms later on this
        // thread's Handler.
        Handler cameraHandler = new Handler();
        if (mIsReview) {
            hideFAB();
            fabStatus = false;
            cameraHandler.postDelayed(() -> ActivityHelper.startChampionReviewActivity(getActivity()), 300);
        } else {
            hideFAB();
            fabStatus = false;
            cameraHandler.postDelayed(() -> ActivityHelper.startCameraDishActivity(getActivity()), 300);
        }
    }

    /*
    * This method use, check enable location before getting location
    * */
    private void checkEnableLocation() {
        // begin request location
        if (LocationHelper.checkLocationService(getActivity())) {
            // If the location service is on, the fragment waits for a fix. If it is off, the
            // settings dialog is offered only while the shared authorize flag is still false, and
            // later calls load the feed without a fix.
            startRequestLocation();
        } else {
            if (SingletonTemplate.getInstance().isAuthorizePermission()) {
                getAPIDishFeed(false);
            } else {
                // The flag is set before the dialog shows, so later runs of this check skip the
                // prompt while SingletonTemplate keeps it.
                SingletonTemplate.getInstance().setAuthorizePermission(true);
                showDialogSetting();
            }
        }
    }

    /*
    * This method use get latitude and longitude
    * */
    private void startRequestLocation() {
        if (mPause) return;
        // A loading adapter shows until the location callback leads to the feed request.
        fragmentDishFeedListBinding.recyclerView.setAdapter(new ItemLoadingAdapter(getActivity()));
        mGetLocation = new GetLocation() {
            @Override
            public void reponseLocation(double lat, double lon) {
                // The callback's lat and lon are not passed on; getAPIDishFeed reads its
                // coordinates from SingletonTemplate.
                getAPIDishFeed(false);
            }
        };
        mGetLocation.onGetLocation(mMainActivity, false);
        SnackbarHelper.showSnackbar(fragmentDishFeedListBinding.dynamicSwipeRefreshLayout, getActivity().getResources().getString(R.string.wait_location));
    }

    /*
    * This method use, show dialog confirm gps setting
    * */
    private void showDialogSetting() {
        // The dialog is skipped while paused or if it was already shown, so repeated chain runs do
        // not stack dialogs.
        if (mPause || mIsDialogShow) return;
        mIsDialogShow = true;
        AlertDialog.Builder mAlertDialogBuilder = new AlertDialog.Builder(getActivity());
        // set dialog message
        mAlertDialogBuilder.setMessage(getActivity().getResources().getString(R.string.alert_location));
        mAlertDialogBuilder.setPositiveButton(getActivity().getResources().getString(R.string.setting),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface arg0, int arg1) {
                        Intent myIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        // Request code 100 brings the return from the settings screen into
                        // onActivityResult.
                        NewFeedFragment.this.startActivityForResult(myIntent, 100);
                    }
                });
        mAlertDialogBuilder.setNegativeButton(getActivity().getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Both the Cancel button and a back-press dismissal fall back to loading the feed,
                // so the chain never stops without a request.
                getAPIDishFeed(false);
            }
        });
        mAlertDialogBuilder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                getAPIDishFeed(false);
            }
        });
        mAlertDialog = mAlertDialogBuilder.create();
        mAlertDialog.show();
    }

    /*
     *  This method check get Dish-feed from server
     * */
    private void getAPIDishFeed(final boolean isLoadmore) {
        if (mPause) return;
        // The flag is copied to the field, because the response, error and pause handlers read it
        // later.
        this.isLoadmore = isLoadmore;
        if (this.isLoadmore) {
            // The page goes up before the request is built. Example: currentPage 2 sends page=3.
            currentPage++;
            mOkHttpRequestAPI = new OkHttpRequestAPI(ControlAPI.getAPIbyRefKey("dishFeed",
                    "type=F&chid=" + SingletonTemplate.getInstance().getCHID()
                            + "&lat=" + SingletonTemplate.getInstance().getLatitude()
                            + "&lon=" + SingletonTemplate.getInstance().getLontitude()
                            + "&page=" + currentPage), getActivity());
            mOkHttpRequestAPI.setAPIListener(this);
            mOkHttpRequestAPI.callRequest();
        } else {
            // A non-empty list, restored from arguments, is redrawn without any network call; this
            // also clears loading.
            if (mModelDishArrayList.size() > 0) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        checkLoadmore(isLoadmore);
                    }
                });
            } else {
                // An empty list always starts again at page 1, even after a refresh has set it to
                // 0.
                currentPage = 1;
                mOkHttpRequestAPI = new OkHttpRequestAPI(ControlAPI.getAPIbyRefKey("dishFeed",
                        "type=F&chid=" + SingletonTemplate.getInstance().getCHID()
                                + "&lat=" + SingletonTemplate.getInstance().getLatitude()
                                + "&lon=" + SingletonTemplate.getInstance().getLontitude()
                                + "&page=" + currentPage), getActivity());
                mOkHttpRequestAPI.setAPIListener(this);
                mOkHttpRequestAPI.callRequest();
            }
        }
    }

    /*
     * This method use check loading more
     *  */
    private void checkLoadmore(final boolean isLoadmore) {
        // Only a first load rebuilds the layout and adapter; a load-more relies on the insert
        // notifications sent during parsing.
        if (!isLoadmore) {
            setDisplayModeListGrid();
        }
        loading = false;
    }

    /*
    * This method use for change list to grid or grid to list
    * */
    private void changeModeListGrid() {
        // Each call flips between list and grid and then rebuilds the layout on the UI thread.
        if (mIsModeItemList) {
            mIsModeItemList = false;
            mIsItemList = mIsModeItemList;
        } else {
            mIsModeItemList = true;
            mIsItemList = mIsModeItemList;
        }
        setModeRecyclerView();
    }

    /*
    * This method use for set mode recyclerview
    * */
    private void setModeRecyclerView() {
        if (mPause) return;
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (getItemList()) {
                    isItemList(mIsItemList);
                    setRecyclerViewListLayout();
                } else {
                    isItemList(mIsItemList);
                    setRecyclerViewGridLayout();
                }
            }
        });
    }

    /*
    * This method use, display item list or item grid
    * */
    private void setDisplayModeListGrid() {
        if (getItemList()) {
            setRecyclerViewListLayout();
        } else {
            setRecyclerViewGridLayout();
        }
    }

    /*
     * This method use for grid layout
     * */
    private void setRecyclerViewGridLayout() {
        if (mPause) return;
        // Both layouts use a threshold of 3 rows for starting the next page.
        visibleThreshold = 3 * 1;
        RecyclerViewHelper.setGridLayoutManager(getActivity(), fragmentDishFeedListBinding.recyclerView, getResources().getInteger(R.integer.dish_grid_span_count));
        mIsAddItemDecoration = RecyclerViewHelper.addItemDecorationLeftBottomDefault(mIsAddItemDecoration, getActivity(), fragmentDishFeedListBinding.recyclerView);
        // GridLayoutManager extends LinearLayoutManager, so the same field serves
        // checkItemLoadmore and canChildScrollUp in both modes.
        layoutManager = (GridLayoutManager) fragmentDishFeedListBinding.recyclerView.getLayoutManager();
        setupAdapter();
        setSwipeRefreshLayoutScrollListner();
    }

    /*
     * This method use for list layout
     * */
    private void setRecyclerViewListLayout() {
        if (mPause) return;
        visibleThreshold = 3 * 1;
        RecyclerViewHelper.setLinearLayoutManager(getActivity(), fragmentDishFeedListBinding.recyclerView);
        mIsAddItemDecoration = RecyclerViewHelper.addItemDecorationLeftTopBottom(mIsAddItemDecoration, getActivity(), fragmentDishFeedListBinding.recyclerView);
        layoutManager = (LinearLayoutManager) fragmentDishFeedListBinding.recyclerView.getLayoutManager();
        setupAdapter();
        setSwipeRefreshLayoutScrollListner();
    }

    /*
    * This method use for set adapter ItemNewsFeedAdpater
    * */
    private void setupAdapter() {
        if (mPause) return;
        // A new adapter over the same list is made on every layout rebuild. Its overrides send row
        // actions back into this fragment.
        mItemNewsFeedAdpater = new ItemNewsFeedAdpater(getActivity(), mModelDishArrayList, mMainActivity, this) {
            @Override
            public void onGetDirection(int position) {
                // Directions run from the dish's coordinates to the user's coordinates stored in
                // SingletonTemplate.
                ActivityHelper.getDirectionWithGoogleMaps(mMainActivity, String.valueOf(mModelDishArrayList.get(position).getLatitude()),
                        String.valueOf(mModelDishArrayList.get(position).getLongitude()),
                        String.valueOf(SingletonTemplate.getInstance().getLatitude()),
                        String.valueOf(SingletonTemplate.getInstance().getLontitude()));
            }

            @Override
            public void onYummyTapListener(String dishID) {
                updateYummyDishToServer(dishID);
            }

            @Override
            public void startActivityDishDetail(final int position, FeedDishItemListViewHolder holder) {
                if (mModelDishArrayList.get(position).getIsChampionReview().equals(CHAMPION_REVIEW)) {
                    ActivityHelper.startActivityDishReview(
                            getActivity(),
                            mMainActivity,
                            SingletonTemplate.getInstance().getCHID(),
                            mModelDishArrayList.get(position).getDishID(),
                            SingletonTemplate.getInstance().getLatitude(),
                            SingletonTemplate.getInstance().getLontitude());
                } else {
                    ActivityHelper.startActivityDishDetail(
                            getActivity(),
                            mMainActivity,
                            SingletonTemplate.getInstance().getCHID(),
                            mModelDishArrayList.get(position).getDishID(),
                            SingletonTemplate.getInstance().getLatitude(),
                            SingletonTemplate.getInstance().getLontitude());
                }
            }

            @Override
            public void startActivityProfileDetail(String championID, FeedDishItemListViewHolder holder) {
                ActivityHelper.startActivityProfileDetails(mMainActivity, championID);
            }

            @Override
            public void startActivityRestaurantDetail(final String restaurantID, FeedDishItemListViewHolder holder) {
                ActivityHelper.startActivityRestaurant(
                        getActivity(),
                        mMainActivity,
                        restaurantID,
                        SingletonTemplate.getInstance().getLatitude(),
                        SingletonTemplate.getInstance().getLontitude());
            }

            @Override
            public void startActivityDetailLike(String dishID, String titleDish) {
                ActivityHelper.startActivityDetailLike(mMainActivity, dishID, titleDish);
            }

            @Override
            public void checkLogin() {
                // The flag makes loginSuccess skip the menu and event posts for logins that a row
                // asked for.
                mIsCheckLogin = true;
                showDialogLogin();
            }

            @Override
            protected void onReport(final String dishID, String chid, ArrayList<ModelDish> modelDishs, int pos) {
                AlertDialog.Builder builder = new AlertDialog.Builder(mMainActivity);
                builder.setMessage("Delete post?");
                builder.setPositiveButton("Agree", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // The row is removed before the server call. The range notification
                        // rebinds the rows that moved up; for example, removing position 3 from 10
                        // rows leaves 9 and rebinds 6 rows starting at 3.
                        modelDishs.remove(pos);
                        mItemNewsFeedAdpater.notifyItemRemoved(pos);
                        mItemNewsFeedAdpater.notifyItemRangeChanged(pos, modelDishs.size() - pos);
                        deleteDish(dishID, dialog);
                    }
                });
                builder.setNegativeButton("Disagree", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.show();
            }
        };
        mItemNewsFeedAdpater.addToolbar(fragmentDishFeedListBinding.toolbar);
        mItemNewsFeedAdpater.setCurrentLocation(SingletonTemplate.getInstance().getLatitude(), SingletonTemplate.getInstance().getLontitude());
        mItemNewsFeedAdpater.setWidthHeight(0, 0, fragmentDishFeedListBinding.recyclerView, mIsItemList);
        fragmentDishFeedListBinding.recyclerView.setAdapter(mItemNewsFeedAdpater);
        mItemNewsFeedAdpater.notifyDataSetChanged();
        // setLoadMore runs after the adapter is in place, so the scroll listener always belongs to
        // the current adapter.
        setLoadMore();
    }

    /*
    * This method use for sending Yummy dish to server
    * */
    public void updateYummyDishToServer(String dishId) {
        // Sends the dish id and the CHID to the "like" endpoint. Success changes nothing on
        // screen, and a failure shows its message unless the fragment is paused.
        OkHttpClientPost okHttpClientPost = new OkHttpClientPost(ControlAPI.getAPIbyRefKey("like",
                "?did=" + dishId + "&chid=" + SingletonTemplate.getInstance().getCHID()), getActivity(), mMainActivity);
        okHttpClientPost.setListener(new OkHttpClientPost.RequestListener() {
            @Override
            public void onResponseSuccess(String response) {
                if (mPause) return;
            }

            @Override
            public void onResponseFailed(String errorMessage) {
                if (mPause) return;
                ToastHelper.display(getActivity(), errorMessage);
            }
        });
        okHttpClientPost.request();
    }

    private void deleteDish(String dishId, DialogInterface dialog) {
        // Posts the CHID, the dish id and rtype to the "report" endpoint. The row was already
        // removed from the list before this call.
        String url = ControlAPI.getAPIbyRefKey("report",
                "?chid=" + SingletonTemplate.getInstance().getCHID() + "&did=" + dishId + "&rtype=0");
        OkHttpClientPost okHttpClientPost = new OkHttpClientPost(url);
        okHttpClientPost.setContext(getActivity());
        okHttpClientPost.setActivity(mMainActivity);
        okHttpClientPost.setListener(new OkHttpClientPost.RequestListener() {
            @Override
            public void onResponseSuccess(String response) {
                if (mPause) return;
                dialog.dismiss();
            }

            @Override
            public void onResponseFailed(String messageError) {
                if (mPause) return;
                dialog.dismiss();
                ToastHelper.display(getActivity(), messageError);
            }
        });
        okHttpClientPost.request();

    }

    /*
    * This method use for set scroll swipeRefreshLayout
    * */
    private void setSwipeRefreshLayoutScrollListner() {
        if (mPause) return;
        if (fragmentDishFeedListBinding.dynamicSwipeRefreshLayout == null) {
            return;
        }
        fragmentDishFeedListBinding.dynamicSwipeRefreshLayout.setOnChildScrollUpListener(new DynamicSwipeRefreshLayout.OnChildScrollUpListener() {
            @Override
            public boolean canChildScrollUp() {
                // Returns true, which holds back the refresh gesture, unless the first item is
                // visible with its top at 0. An empty list has no child 0, so it also counts as
                // able to scroll up.
                return layoutManager.findFirstVisibleItemPosition() > 0 || fragmentDishFeedListBinding.recyclerView.getChildAt(0) == null || fragmentDishFeedListBinding.recyclerView.getChildAt(0).getTop() < 0;
            }
        });
    }

    /*
    * This method use for load more when scroll
    * */
    private void setLoadMore() {
        if (mPause) return;
        // No listener is attached while the list is empty, so load-more only starts after a
        // non-empty first page has rebuilt the adapter.
        if (mModelDishArrayList == null || mModelDishArrayList.size() <= 0) {
            return;
        }
        if (mLoadMoreScrollListener != null) {
            fragmentDishFeedListBinding.recyclerView.removeOnScrollListener(mLoadMoreScrollListener);
        }
        mLoadMoreScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (!mPause) {
                    checkItemLoadmore();
                }
            }
        };
        fragmentDishFeedListBinding.recyclerView.addOnScrollListener(mLoadMoreScrollListener);
    }

    /*
    * This method use, check item loadmore add request server
    * */
    private void checkItemLoadmore() {
        totalItemCount = layoutManager.getItemCount();
        lastVisibleItem = layoutManager.findLastVisibleItemPosition();
        // Example with threshold 3: with 20 items and the last visible at 17, 20 <= 20 starts a
        // load; at 16, 20 <= 19 does not. loading is set first, so further state changes are
        // ignored until the request ends.
        if (!loading && totalItemCount <= (lastVisibleItem + visibleThreshold)) {
            loading = true;
            getAPIDishFeed(true);
        }
    }

    private void showDialogLogin() {
        DialogMainLogin dialogMainLogin = new DialogMainLogin(getActivity(), getActivity(), false, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
            }
        });
        // The result comes back through loginSuccess or loginFailed on this fragment.
        dialogMainLogin.setLoginCallbackListener(this);
        dialogMainLogin.show();
    }

    /*
    * This method use, set animation hide show on floating action button
    * */
    private void initAnimations() {
        // All eight animations are loaded once and reused by expandFAB and hideFAB.
        fabAnimationHelper = new FabAnimationHelper();
        fabVideoShow = AnimationUtils.loadAnimation(getActivity(), R.anim.fab_vdo_show);
        fabVideoHide = AnimationUtils.loadAnimation(getActivity(), R.anim.fab_vdo_hide);
        fabCamShow = AnimationUtils.loadAnimation(getActivity(), R.anim.fab_camera_show);
        fabCamHide = AnimationUtils.loadAnimation(getActivity(), R.anim.fab_camera_hide);
        fabReviewShow = AnimationUtils.loadAnimation(getActivity(), R.anim.fab_review_show);
        fabReviewHide = AnimationUtils.loadAnimation(getActivity(), R.anim.fab_review_hide);
        fabRotate = AnimationUtils.loadAnimation(getActivity(), R.anim.fab_rotate);
        fabReverseRotate = AnimationUtils.loadAnimation(getActivity(), R.anim.fab_reverse_rotate);
    }

    //----------------------------------Floating Action Button---------------------------------------

    private void checkFABShow() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!fabStatus) {
                    expandFAB();
                    fabStatus = true;
                } else {
                    hideFAB();
                    fabStatus = false;
                }
                // The activity field mirrors the new state after each toggle.
                mMainActivity.fabNewsFeedShow = fabStatus;
            }
        });
    }

    private void expandFAB() {
        getActivity().runOnUiThread(() -> {
            // The overlay shows first; a tap on it goes to onClick and closes the menu. hideFAB
            // passes each sub-button the same number pair it gets here.
            fragmentDishFeedListBinding.frameLayoutBlank.setVisibility(View.VISIBLE);
            fabAnimationHelper.rotateFAB(fragmentDishFeedListBinding.floatingActionButton, fabRotate);
            fabAnimationHelper.expandFAB(fragmentDishFeedListBinding.fabVdo, fabVideoShow, 1.7, 0.25);
            fabAnimationHelper.expandFAB(fragmentDishFeedListBinding.fabCam, fabCamShow, 1.5, 1.5);
            fabAnimationHelper.expandFAB(fragmentDishFeedListBinding.fabReview, fabReviewShow, 0.25, 1.7);
        });
    }

    private void hideFAB() {
        // The activity flag is cleared at once, before the hide animation is queued on the UI
        // thread.
        mMainActivity.fabNewsFeedShow = false;
        getActivity().runOnUiThread(() -> {
            fabAnimationHelper.rotateFAB(fragmentDishFeedListBinding.floatingActionButton, fabReverseRotate);
            fabAnimationHelper.hideFAB(fragmentDishFeedListBinding.fabVdo, fabVideoHide, 1.7, 0.25);
            fabAnimationHelper.hideFAB(fragmentDishFeedListBinding.fabCam, fabCamHide, 1.5, 1.5);
            fabAnimationHelper.hideFAB(fragmentDishFeedListBinding.fabReview, fabReviewHide, 0.25, 1.7);
            fragmentDishFeedListBinding.frameLayoutBlank.setVisibility(View.GONE);
        });
    }

    public void onHandlerRemoveDish(String dishId) {
        // Every entry with the matching id is removed. The i-- makes the item that shifted into
        // slot i get checked too; for example, with ids a,b,b,c, removing b takes out both b
        // entries before c is reached.
        for (int i = 0; i < mModelDishArrayList.size(); i++) {
            if (mModelDishArrayList.get(i).getDishID().equals(dishId)) {
                mModelDishArrayList.remove(i);
                mItemNewsFeedAdpater.notifyItemRemoved(i);
                mItemNewsFeedAdpater.notifyItemRangeChanged(i, mModelDishArrayList.size() - i);
                i--;
            }
        }
    }

    /*
    * This method use for cancel OKHttp
    * */
    private void cancelRequestOkHttp() {
        // The request object from the last getAPIDishFeed is cancelled, if one was ever made.
        if (mOkHttpRequestAPI != null) {
            mOkHttpRequestAPI.cancelTask();
        }
    }
}
