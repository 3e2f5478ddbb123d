/*
 * Shows a list of banners in a RecyclerView and offers a floating action button that fans out
 * three smaller buttons for video, camera and review. The banner list comes from the fragment
 * arguments. onActivityCreated first shows a loading adapter, then either reuses a non-empty list
 * or requests banners from the web API. Responses are appended to that same list, and
 * onAllTaskDone swaps in the banner adapter. Event bus subscribers are registered only while the
 * fragment is resumed, and onPause cancels any request and passes the current list back to the
 * host through SaveItemListener.
 */
package com.galneren.menuchampion.fragment;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import com.galneren.menuchampion.R;
import com.galneren.menuchampion.activity.MainActivity;
import com.galneren.menuchampion.adapter.ItemErrorInternetAdapter;
import com.galneren.menuchampion.adapter.ItemLoadingAdapter;
import com.galneren.menuchampion.adapter.ItemMainAdapter;
import com.galneren.menuchampion.databinding.FragmentMainBinding;
import com.galneren.menuchampion.dialog.BuyCrownDialogList;
import com.galneren.menuchampion.eventbus.EventBannerClicked;
import com.galneren.menuchampion.eventbus.EventBusHelper;
import com.galneren.menuchampion.eventbus.EventCheckInternet;
import com.galneren.menuchampion.eventbus.EventHideFloatinActionButton;
import com.galneren.menuchampion.eventbus.EventLogin;
import com.galneren.menuchampion.eventbus.EventNotification;
import com.galneren.menuchampion.eventbus.EventOpenDrawer;
import com.galneren.menuchampion.helper.ActivityHelper;
import com.galneren.menuchampion.helper.DeviceHelper;
import com.galneren.menuchampion.helper.FabAnimationHelper;
import com.galneren.menuchampion.helper.FragmentHelper;
import com.galneren.menuchampion.helper.InternetHelper;
import com.galneren.menuchampion.helper.LoggingHelper;
import com.galneren.menuchampion.helper.PermissionHelper;
import com.galneren.menuchampion.helper.RecyclerViewHelper;
import com.galneren.menuchampion.helper.SharePreferenceHelper;
import com.galneren.menuchampion.helper.SnackbarHelper;
import com.galneren.menuchampion.helper.SwipeRefreshLayoutHelper;
import com.galneren.menuchampion.helper.ToastHelper;
import com.galneren.menuchampion.login.RequestFacebook;
import com.galneren.menuchampion.login.dialog.DialogMainLogin;
import com.galneren.menuchampion.login.dialog.LoginCallbackListener;
import com.galneren.menuchampion.model.ModelBanner;
import com.galneren.menuchampion.singleton.SingletonTemplate;
import com.galneren.menuchampion.uti.ControlAPI;
import com.galneren.menuchampion.view.ChromeCustomTabsWebView;
import com.galneren.requestwebapi.parse.type.Array;
import com.galneren.requestwebapi.parse.xml.PList;
import com.galneren.requestwebapi.parse.xml.PListObject;
import com.galneren.requestwebapi.task.OkHttpRequestAPI;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

/**
 * The fragment registers itself as the listener for API callbacks, permission results,
 * pull-to-refresh and every clickable view, so each of these paths runs back into methods of this
 * class.
 */
public class MainFragment extends Fragment implements OkHttpRequestAPI.APIListener, PermissionHelper.RequestListener,
                                                 SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {


    /**
     * Set in onAttach. It is used for the shared fabMainShow and fabNewsFeedShow flags and as the
     * owner of the login and crown dialogs.
     */
    private MainActivity mMainActivity;
    private ChromeCustomTabsWebView mChromeCustomTabsWebView;

    private ItemMainAdapter mItemMainAdapter;
    /**
     * Stays null until getBanner first takes the network path, and each new request replaces it.
     * cancelRequest checks for null before cancelling.
     */
    OkHttpRequestAPI mOkHttpRequestAPI;
    /**
     * One list for the fragment's whole life: it is read from the arguments, appended to by
     * onResponsePList, emptied by onRefresh, and handed both to ItemMainAdapter and to the host in
     * onPause.
     */
    ArrayList<ModelBanner> mModelBannerArrayList;

    //Animation FAB
    FabAnimationHelper fabAnimationHelper;
    Animation fabVideoShow;
    Animation fabVideoHide;
    Animation fabCamShow;
    Animation fabCamHide;
    Animation fabReviewShow;
    Animation fabReviewHide;
    Animation fabRotate;
    Animation fabReverseRotate;
    /**
     * Holds true while the three small buttons are expanded. checkFABShow toggles it, and every
     * path that calls hideFAB sets it back to false.
     */
    public boolean fabStatus = false;

    /**
     * Chooses the activity that startCamera opens: the review activity when true, the camera dish
     * activity when false.
     */
    private boolean mIsReview = false;
    /**
     * Records whether the login dialog was opened from the main button (true) or the notification
     * icon (false), so that loginSuccess can resume the matching action.
     */
    private boolean mIsFabClicked;

    FragmentMainBinding fragmentMainBinding;

    /**
     * Threaded through RecyclerViewHelper.addItemDecorationLeftTopBottom: the current value is
     * passed in and the returned value replaces it on each call.
     */
    private boolean mIsAddDecoration = false;
    private SaveItemListener mSaveItemListener;

    /**
     * Set to true in onPause and cleared in onResume and in both permission callbacks.
     * onAllTaskDone and setAdapter check it so they do not touch the list view while the fragment
     * is paused.
     */
    private boolean mPause = false;
    /**
     * Set to true only when checkInternetAvailable starts a load. Completion or error then hides
     * the refresh spinner exactly once and resets the flag.
     */
    private boolean mRefresh = false;

    // Fields the ButterKnife binder sets (nothing calls ButterKnife.bind).
    android.widget.FrameLayout frameLayoutBlank;
    com.galneren.menuchampion.view.imageview.AdjustableImageView mImageViewHambergurMenu;
    com.galneren.menuchampion.view.imageview.AdjustableImageView mImageViewNotification;
    android.support.v7.widget.RecyclerView mRecyclerView;
    android.support.design.widget.CoordinatorLayout mCoordinatorLayout;
    com.galneren.menuchampion.view.DynamicSwipeRefreshLayout mDynamicSwipeRefreshLayout;
    android.support.design.widget.FloatingActionButton floatingActionButton;
    com.galneren.menuchampion.view.imageview.AdjustableImageView fabCam;
    com.galneren.menuchampion.view.imageview.AdjustableImageView fabVdo;
    com.galneren.menuchampion.view.imageview.AdjustableImageView fabReview;
    public interface FloatinListener{
        void onClickedFromMainFragment(boolean clicked);
        void onStoreBannerFeed(ArrayList<ModelBanner> bannerArrayList);

    }

    /**
     * The host context must implement this interface, because onAttach casts it.
     * onClickedFromMainFragment(true) fires on the camera and review buttons, and onSaveItemBanner
     * fires on every pause.
     */
    public interface SaveItemListener {
        void onClickedFromMainFragment(boolean clicked);
        void onSaveItemBanner(ArrayList<ModelBanner> bannerArrayList);
    }

    /**
     * Stores the list in the fragment arguments under "item_banner", the key that onCreate reads
     * back. Arguments are restored by the framework when the fragment is recreated.
     */
    public static MainFragment newInstance(ArrayList<ModelBanner> itemBannerArrayList) {
        Bundle bundle = new Bundle();
        MainFragment fragment = new MainFragment();
        bundle.putParcelableArrayList("item_banner", itemBannerArrayList);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both casts throw ClassCastException unless the host is a MainActivity that also
        // implements SaveItemListener.
        mMainActivity = ( MainActivity) context;
        mSaveItemListener = (SaveItemListener) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is the same list object the caller passed, not a copy, so a non-empty list lets
        // getBanner skip the network request.
        mModelBannerArrayList = getArguments().getParcelableArrayList("item_banner");
    }


    /**
     * Loads the eight animations that expandFAB and hideFAB pass to FabAnimationHelper. It runs in
     * onActivityCreated, so those methods must not be called before that point.
     */
    private void initAnimations() {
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

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        fragmentMainBinding = DataBindingUtil.inflate(inflater,R.layout.fragment_main,container,false);
        return fragmentMainBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are reached through the data binding object, and all seven clickable views share
        // onClick, which switches on the view id.
        fragmentMainBinding.fabVdo.setOnClickListener(this);
        fragmentMainBinding.fabCam.setOnClickListener(this);
        fragmentMainBinding.fabReview.setOnClickListener(this);
        fragmentMainBinding.floatingActionButton.setOnClickListener(this);
        fragmentMainBinding.toolbarMain.imageViewHambergurMenu.setOnClickListener(this);
        fragmentMainBinding.toolbarMain.imageViewNotification.setOnClickListener(this);
        fragmentMainBinding.frameLayoutBlank.setOnClickListener(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The loading adapter stays in place until setAdapter or setAdapterErrorInternet replaces
        // it.
        RecyclerViewHelper.setLinearLayoutManager(getActivity(), fragmentMainBinding.recyclerView);
        fragmentMainBinding.recyclerView.setAdapter(new ItemLoadingAdapter(getActivity()));
        SwipeRefreshLayoutHelper.setColorSwipeReresh(fragmentMainBinding.dynamicSwipeRefreshLayout);
        fragmentMainBinding.dynamicSwipeRefreshLayout.setOnRefreshListener(this);
        initAnimations();

        checkInternetAvailable();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registering here and unregistering in onPause limits the @Subscribe methods to the
        // resumed period.
        RequestFacebook.getInstance().InitFacebookSDK(getActivity());
        EventBusHelper.getInstance().register(this);
        mPause = false;
    }

    @Override
    public void onPause() {
        // Teardown order: stop receiving events, release the Facebook hook, cancel the pending
        // request and the custom tab service, then hand the list to the host before the fragment
        // is marked paused.
        EventBusHelper.getInstance().unregister(this);
        RequestFacebook.getInstance().unRegisterFacebook(getActivity());
        cancelRequest();
        desytroyServiceConnection();
        saveBanner();
        mPause = true;
        super.onPause();
    }

    @Override
    public void onDestroyView(){
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards each activity result to the Facebook wrapper so that a login started from the
        // dialog can complete.
        RequestFacebook.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onGranted(ArrayList<String> arrayListGrantPermissions) {
        // The system permission dialog pauses the fragment, so mPause is cleared here before the
        // camera flow continues.
        mPause = false;
        startCamera();
    }

    @Override
    public void onDenied(ArrayList<String> arrayListDeniedPermissions) {
        // A denied camera permission only collapses the buttons, and nothing is launched.
        mPause = false;
        hideFAB();
        fabStatus = false;
    }

    @Override
    public void onStartLoadAPI(String requstUrl) {
        LoggingHelper.onPrintLog(MainFragment.class.getSimpleName(), "API = " + requstUrl, true);
    }

    @Override
    public void onResponsePList(PList pList, String requstUrl) {
        // The plist root is cast to Array and each element becomes one ModelBanner appended to the
        // list. Nothing is cleared here, which is why onRefresh empties the list first.
        Array array = (Array) pList.getRootElement();
        for (PListObject obj : array) {
            ModelBanner itemBanner = new ModelBanner(obj);
            mModelBannerArrayList.add(itemBanner);
        }
    }

    @Override
    public void onAllTaskDone(String requstUrl) {
        // When paused, the parsed items stay in the list unshown and the spinner is left as it is.
        // Otherwise, for example, three parsed banners get the decoration and a new adapter, while
        // zero parsed banners show the "No item" toast.
        if (!mPause) {
            if (mModelBannerArrayList != null && mModelBannerArrayList.size() > 0) {
                mIsAddDecoration = RecyclerViewHelper.addItemDecorationLeftTopBottom(mIsAddDecoration, getActivity(), fragmentMainBinding.recyclerView);
                setAdapter();
            } else {
               Toast.makeText(getActivity(),"No item",Toast.LENGTH_SHORT).show();
            }

            if (mRefresh) {
                mRefresh = false;
                SwipeRefreshLayoutHelper.hide(getActivity(), fragmentMainBinding.dynamicSwipeRefreshLayout);
            }
        }
    }

    @Override
    public void onResponseError(String message, String requstUrl) {
        // On error the list keeps whatever was parsed so far, and only the spinner is reset.
        mOkHttpRequestAPI.cancelTask();
        if (mRefresh) {
            mRefresh = false;
            SwipeRefreshLayoutHelper.hide(getActivity(), fragmentMainBinding.dynamicSwipeRefreshLayout);
        }
        LoggingHelper.onPrintLog(MainFragment.class.getSimpleName(), "ErrorAPI = " + requstUrl, true);
        LoggingHelper.onPrintLog(MainFragment.class.getSimpleName(), "ErrorMessage = " + message, true);
    }

    @Override
    public void onRefresh() {
        // The list is emptied first so that getBanner sees size 0 and fetches again, and notifying
        // the adapter keeps it in step with the now empty list.
        mModelBannerArrayList.clear();
        if (mItemMainAdapter != null) {
            mItemMainAdapter.notifyDataSetChanged();
        }
        checkInternetAvailable();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.floatingActionButton:
                mIsFabClicked = true;
                // When the CHID in the singleton equals "0", the login dialog opens instead, and
                // loginSuccess later calls checkFABShow because mIsFabClicked is true.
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
                ToastHelper.display(getActivity(),"Coming soon !!!");
                hideFAB();
                fabStatus = false;
                break;
            case R.id.fab_cam:
                // mIsReview is set before the permission check, because the granted callback and
                // startCamera read it later, possibly after a pause.
                mIsReview = false;
                mSaveItemListener.onClickedFromMainFragment(true);
                checkPermissionCamera();
                break;
            case R.id.fab_review:
                mIsReview = true;
                mSaveItemListener.onClickedFromMainFragment(true);
                checkPermissionCamera();
                break;
            case R.id.imageViewHambergurMenu:
                // The hamburger icon only posts an event; opening the drawer is left to its
                // subscribers.
                EventBusHelper.getInstance().post(new EventOpenDrawer());
                break;
            case R.id.imageViewNotification:
                mIsFabClicked = false;
                if (SingletonTemplate.getInstance().getCHID().equals("0")) {
                    showDialogLogin();
                } else {
                    EventBusHelper.getInstance().post(new EventNotification());
                }

                break;
        }
    }

    /**
     * Any EventHideFloatinActionButton collapses the buttons, whether or not they are expanded.
     */
    @Subscribe
    public void checkFABIsShowing(EventHideFloatinActionButton event) {
        hideFAB();
        fabStatus = false;
    }

    /**
     * Unlike checkInternetAvailable, this path does not set mRefresh, so a load started here never
     * hides the refresh spinner.
     */
    @Subscribe
    public void onCheckedInternetConnection(EventCheckInternet event){
        if(InternetHelper.isInternetAvailable(getActivity())){
            SnackbarHelper.showSnackbar(fragmentMainBinding.collapsingToolbarLayout,"internet connected");
            getBanner();
        } else {
            SnackbarHelper.showSnackbar(fragmentMainBinding.collapsingToolbarLayout,"no internet connection");
        }
    }

    /**
     * The event carries an index into mModelBannerArrayList, which checkBannerType uses directly.
     */
    @Subscribe
    public void onClickedBanner(EventBannerClicked event){
        checkBannerType(event.getPos());
    }


    private void checkInternetAvailable() {


        // Online: the spinner is marked to be hidden when loading ends. Offline: it is hidden now
        // and the error adapter replaces the list.
        if (InternetHelper.isInternetAvailable(getActivity())) {
            mRefresh = true;
            getBanner();
        } else {
            SwipeRefreshLayoutHelper.hide(getActivity(), fragmentMainBinding.dynamicSwipeRefreshLayout);
            setAdapterErrorInternet();
        }
    }

    private void getBanner() {
        // A non-empty list, for example one passed in through newInstance, is shown without a
        // request. Otherwise the query string carries the current CHID: a CHID of "42" gives
        // "type=menu&chid=42" for the "getBanner" key.
        if(mModelBannerArrayList.size() > 0){
            mIsAddDecoration = RecyclerViewHelper.addItemDecorationLeftTopBottom(mIsAddDecoration, getActivity(), fragmentMainBinding.recyclerView);
            setAdapter();
        } else {
            mOkHttpRequestAPI = new OkHttpRequestAPI(ControlAPI.getAPIbyRefKey("getBanner", "type=menu&chid=" + SingletonTemplate.getInstance().getCHID()), getActivity());
            mOkHttpRequestAPI.setAPIListener(this);
            mOkHttpRequestAPI.callRequest();
        }


    }


    private void setAdapter() {
        if (mPause) {
            mOkHttpRequestAPI.cancelTask();
        } else {
            // The adapter wraps the same list object that onResponsePList and onRefresh modify.
            mItemMainAdapter = new ItemMainAdapter(getActivity(), mModelBannerArrayList);
            fragmentMainBinding.recyclerView.setAdapter(mItemMainAdapter);
        }

    }

    private void setAdapterErrorInternet(){
        // Posted to the UI thread so that setting the adapter runs there.
        getActivity().runOnUiThread(() -> fragmentMainBinding.recyclerView.setAdapter(new ItemErrorInternetAdapter(getActivity())));

    }

    private void checkPermissionCamera() {
        // From Android M on, the camera permission is requested at runtime and the result arrives
        // in onGranted or onDenied; on older versions the camera flow starts immediately.
        if (DeviceHelper.isAndroidM()) {
            final PermissionHelper permission = PermissionHelper.getInstance();
            permission.setListener(this);
            permission.requestCamera(getActivity());
        } else {
            startCamera();
        }
    }

    private void startCamera() {
        // Both branches collapse the buttons right away and post the activity launch 300 ms later
        // on the main looper.
        Handler handler = new Handler(Looper.getMainLooper());
        if (mIsReview) {
            hideFAB();
            fabStatus = false;
            handler.postDelayed(() -> ActivityHelper.startChampionReviewActivity(getActivity()), 300);
        } else {
            hideFAB();
            fabStatus = false;
            handler.postDelayed(() -> ActivityHelper.startCameraDishActivity(getActivity()), 300);
        }
    }

    private void expandFAB() {
        // Shows the blank frame, whose own click collapses the buttons again, then rotates the
        // main button and plays a show animation for each small button. The same numeric pairs are
        // passed to the matching hideFAB calls.
        getActivity().runOnUiThread(() -> {
            fragmentMainBinding.frameLayoutBlank.setVisibility(View.VISIBLE);
            fabAnimationHelper.rotateFAB(fragmentMainBinding.floatingActionButton, fabRotate);
            fabAnimationHelper.expandFAB(fragmentMainBinding.fabVdo,fabVideoShow,1.700,.250);
            fabAnimationHelper.expandFAB(fragmentMainBinding.fabCam,fabCamShow,1.500,1.500);
            fabAnimationHelper.expandFAB(fragmentMainBinding.fabReview,fabReviewShow,.250,1.700);
        });
    }

    private void hideFAB(){
        // The activity flag is cleared synchronously, before the posted animations run.
        mMainActivity.fabMainShow = false;
        getActivity().runOnUiThread(() -> {
            fabAnimationHelper.rotateFAB(fragmentMainBinding.floatingActionButton,fabReverseRotate);
            fabAnimationHelper.hideFAB(fragmentMainBinding.fabVdo,fabVideoHide,1.700,.250);
            fabAnimationHelper.hideFAB(fragmentMainBinding.fabCam,fabCamHide,1.500,1.500);
            fabAnimationHelper.hideFAB(fragmentMainBinding.fabReview,fabReviewHide,.250,1.700);
            fragmentMainBinding.frameLayoutBlank.setVisibility(View.GONE);
        });
    }

    private void checkFABShow() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A toggle: with fabStatus false it expands and becomes true, and a second click
                // collapses and becomes false. The result is then copied into the activity's
                // fabMainShow.
                if (!fabStatus) {
                    expandFAB();
                    fabStatus = true;
                } else {
                    hideFAB();
                    fabStatus = false;
                }
                mMainActivity.fabMainShow = fabStatus;
            }
        });
    }

    private void showDialogLogin() {

        // The dismiss listener does nothing, so closing the dialog without logging in leaves every
        // state unchanged.
        DialogMainLogin dialog = new DialogMainLogin(mMainActivity, mMainActivity, false, dialogInterface -> {
        });
        dialog.setLoginCallbackListener(new LoginCallbackListener() {
            @Override
            public void loginSuccess() {
                // The pending action runs first, and the CHID is reloaded from the "chid"
                // preference afterwards, followed by an EventLogin for other subscribers.
                if(mIsFabClicked){
                    checkFABShow();
                } else {
                    EventBusHelper.getInstance().post(new EventNotification());
                }

                SingletonTemplate.getInstance().setCHID(SharePreferenceHelper.getInstance(getActivity()).getStringPreference("chid"));
                EventBusHelper.getInstance().post(
                        new EventLogin()
                );
            }

            @Override
            public void loginFailed(String error_code) {
                ToastHelper.display(getActivity(), error_code);
            }

        });
        dialog.show();
    }

    private void saveBanner() {
        mSaveItemListener.onSaveItemBanner(mModelBannerArrayList);
    }

    private void cancelRequest() {
        // The null check covers a pause that happens before any request has been made.
        if (mOkHttpRequestAPI != null) {
            mOkHttpRequestAPI.cancelTask();
        }
    }

    public void desytroyServiceConnection() {
        // The field is nulled after destroying the service, so a second call does nothing.
        if (mChromeCustomTabsWebView != null) {
            mChromeCustomTabsWebView.destroyService();
            mChromeCustomTabsWebView = null;
        }

    }


    //open the target of the banner at the given position according to its type
    public void checkBannerType(int position) {

        // isWeb starts non-null and is set to null only when the banner detail parses as an
        // integer. For example, "125" gives rID 125 and isWeb null, while non-numeric text keeps
        // isWeb as "Banner" and rID as 0.
        String isWeb = "Banner";
        int rID = 0;

        // A failed parse is caught and ignored, which is how non-numeric details are routed to the
        // custom tab branch.
        try {
            rID = Integer.parseInt(mModelBannerArrayList.get(position).getBannerDetail());
            isWeb = null;
        } catch (Exception err) {
        }

        // The "webview" and "restaurant" types are handled the same way: a numeric detail opens
        // that restaurant, and a non-numeric detail is parsed as a Uri and opened in a custom tab.
        // A detail of "0" parses but matches neither branch, so nothing opens.
        if (mModelBannerArrayList.get(position).getBannerType().equals("webview")) {
            if (isWeb == null && rID != 0)
                ActivityHelper.startActivityRestaurant(getActivity(),getActivity(), mModelBannerArrayList.get(position).getBannerDetail(),0,0);
            else if (isWeb != null) {
                String link = mModelBannerArrayList.get(position).getBannerDetail();
                Uri uri = Uri.parse(link);
                mChromeCustomTabsWebView = new ChromeCustomTabsWebView(getActivity(), uri);
            }
        } else if (mModelBannerArrayList.get(position).getBannerType().equals("restaurant")) {
            if (isWeb == null && rID != 0)
                ActivityHelper.startActivityRestaurant(getActivity(),getActivity(), mModelBannerArrayList.get(position).getBannerDetail(),0,0);
            else if (isWeb != null) {
                String link = mModelBannerArrayList.get(position).getBannerDetail();
                Uri uri = Uri.parse(link);
                mChromeCustomTabsWebView = new ChromeCustomTabsWebView(getActivity(), uri);
            }

        } else if (mModelBannerArrayList.get(position).getBannerType().equals("Action")) {
            // For "Action" banners, getType selects the target: 1 opens the review writer when the
            // champion review flag is "1" and dish detail otherwise, 2 opens a restaurant, 3, 6
            // and 7 switch fragments, 8 opens a profile and 10 shows the crown dialog. Any other
            // type does nothing.
            switch (mModelBannerArrayList.get(position).getType()) {
                case 1:
                    if (mModelBannerArrayList.get(position).getBannerChampionReview().equals("1"))
                        ActivityHelper.startActivityWriteReviewRestaurant(getActivity(),getActivity(),""+mModelBannerArrayList.get(position).getVariable(),"");
                    else
                        ActivityHelper.startActivityDishDetail(getActivity(),getActivity(), SingletonTemplate.getInstance().getCHID(), ""+mModelBannerArrayList.get(position).getVariable(),0,0);
                    break;
                case 2:
                    ActivityHelper.startActivityRestaurant(getActivity(),getActivity(), ""+mModelBannerArrayList.get(position).getVariable(),0,0);
                    break;
                case 3:
                    // Banner types 3, 6 and 7 map to fragment indices 6, 8 and 5. The activity's
                    // current button flags are passed along with each index.
                    FragmentHelper.checkFragment(6,mMainActivity,mMainActivity.fabMainShow,mMainActivity.fabNewsFeedShow);
                    break;
                case 6:
                    FragmentHelper.checkFragment(8,mMainActivity,mMainActivity.fabMainShow,mMainActivity.fabNewsFeedShow);
                    break;
                case 7:
                    FragmentHelper.checkFragment(5,mMainActivity,mMainActivity.fabMainShow,mMainActivity.fabNewsFeedShow);

                    break;
                case 8:
                    ActivityHelper.startActivityProfileDetails(mMainActivity,""+mModelBannerArrayList.get(position).getVariable());
                    break;
                case 10:
                    new BuyCrownDialogList(mMainActivity, mMainActivity);
                    break;
            }
        }
    }


}
