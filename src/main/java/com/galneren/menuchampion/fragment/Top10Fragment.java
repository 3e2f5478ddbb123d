/*
 * Shows one top-10 poll: a header with the topic name split over two lines, the vote total and the
 * first entry's image, above a two-column grid of restaurant entries that can be voted on. When
 * the fragment arguments hold entries, the data comes from them. Otherwise a chain of internet
 * check, location-permission request and optional location lookup ends in getAPITop10, whose
 * response callbacks fill modelTop10 and the vote list and then render them. A vote is applied to
 * the in-memory list first and then posted, and the floating button can add a restaurant on the
 * server before reloading. The public onPause flag is set in onPause and cleared on resume and in
 * several callbacks; loading, rendering and server-response handlers skip their work while it is
 * set, and on pause the current data is handed to the host activity.
 */
package com.galneren.menuchampion.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galneren.menuchampion.R;
import com.galneren.menuchampion.activity.MainActivity;
import com.galneren.menuchampion.adapter.ItemErrorInternetAdapter;
import com.galneren.menuchampion.adapter.ItemTop10Adapter;
import com.galneren.menuchampion.adapter.listerner.OnTouchImageListener;
import com.galneren.menuchampion.adapter.viewholder.Top10RestaurantItemViewHolder;
import com.galneren.menuchampion.databinding.FragmentTop10ListBinding;
import com.galneren.menuchampion.dialog.DialogSearchRestaurantFragment;
import com.galneren.menuchampion.eventbus.EventBusHelper;
import com.galneren.menuchampion.eventbus.EventCheckInternet;
import com.galneren.menuchampion.eventbus.EventLogin;
import com.galneren.menuchampion.eventbus.EventOpenDrawer;
import com.galneren.menuchampion.helper.ActivityHelper;
import com.galneren.menuchampion.helper.DeviceHelper;
import com.galneren.menuchampion.helper.GlideHelper;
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
import com.galneren.menuchampion.login.ProfileInfomation;
import com.galneren.menuchampion.login.RequestFacebook;
import com.galneren.menuchampion.login.dialog.DialogMainLogin;
import com.galneren.menuchampion.login.dialog.LoginCallbackListener;
import com.galneren.menuchampion.model.ModelRestaurantVote;
import com.galneren.menuchampion.model.ModelTop10;
import com.galneren.menuchampion.singleton.SingletonTemplate;
import com.galneren.menuchampion.uti.AppConstants;
import com.galneren.menuchampion.uti.ControlAPI;
import com.galneren.requestwebapi.parse.type.Array;
import com.galneren.requestwebapi.parse.type.Dict;
import com.galneren.requestwebapi.parse.xml.PList;
import com.galneren.requestwebapi.parse.xml.PListObject;
import com.galneren.requestwebapi.task.OkHttpClientPost;
import com.galneren.requestwebapi.task.OkHttpRequestAPI;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

/**
 * The host context must be a MainActivity that also implements SaveItemListener, because onAttach
 * casts it to both.
 */
public class Top10Fragment extends Fragment implements
        PermissionHelper.RequestListener, SwipeRefreshLayout.OnRefreshListener, OkHttpRequestAPI.APIListener,
        View.OnClickListener, LoginCallbackListener {

    /**
     * Header model for the poll. A response replaces it wholesale, and onRefresh empties its topic
     * id so getAPITop10 fetches again.
     */
    private ModelTop10 modelTop10;
    /**
     * Latest top-10 request, kept so onPause and onResponseError can cancel it; it stays null
     * until the first fetch.
     */
    public OkHttpRequestAPI okHttpRequestAPI;
    /**
     * Data-binding view tree from onCreateView; every view access in this class goes through it.
     */
    FragmentTop10ListBinding fragmentTop10ListBinding;
    private ItemTop10Adapter itemTop10Adapter;
    private GetLocation getLocation;
    private AlertDialog alertDialog;
    /**
     * Entries shown in the grid and read by the header, the vote task and the server posts.
     * Responses append to it, and onRefresh clears it in place.
     */
    private ArrayList<ModelRestaurantVote> modelRestaurantVoteArrayList;
    /**
     * Decoration flag handed to RecyclerViewHelper in setLayoutManager and replaced by the value
     * it returns.
     */
    public boolean isAddItemDecoration;
    private DialogMainLogin dialogMainLogin;
    public MainActivity activityMain;
    /**
     * Set in onPause and cleared in onResume and in callbacks that resume work. While it is true,
     * loading, rendering and response handlers return without touching views.
     */
    public boolean onPause = false;
    /**
     * Host activity's save callback, taken from the context in onAttach.
     */
    private SaveItemListener mSaveItemListener;

    // Fields the ButterKnife binder sets (nothing calls ButterKnife.bind).
    com.galneren.menuchampion.view.imageview.AdjustableImageView imageViewHambergurMenu;
    com.galneren.menuchampion.view.font.HelvethaicaTextView textViewTitleToolbar;
    com.galneren.menuchampion.view.imageview.AdjustableImageView imageViewDishThumbnail;
    com.galneren.menuchampion.view.font.HelvethaicaTextView textViewTitleChallengeName;
    com.galneren.menuchampion.view.font.HelvethaicaTextView textViewVotedQuantity;
    com.galneren.menuchampion.view.imageview.AdjustableImageView imageViewLike;
    android.support.v7.widget.Toolbar toolbar;
    android.support.design.widget.AppBarLayout appBarLayout;
    android.support.v7.widget.RecyclerView recyclerViewList;
    com.galneren.menuchampion.view.DynamicSwipeRefreshLayout dynamicSwipeRefreshLayout;
    android.support.design.widget.FloatingActionButton floatingActionButton;
    android.support.design.widget.CoordinatorLayout coordinatorLayout;

    /**
     * Puts the header model and entry list under the two keys that onCreate reads back; changing a
     * key on one side alone leaves the fragment with null data.
     */
    public static Top10Fragment newInstance(ModelTop10 modelTop10, ArrayList<ModelRestaurantVote> modelRestaurantVoteArrayList) {
        Top10Fragment top10Fragment = new Top10Fragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("item_top10_title", modelTop10);
        bundle.putParcelableArrayList("item_top10_feed", modelRestaurantVoteArrayList);
        top10Fragment.setArguments(bundle);
        return top10Fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both casts throw ClassCastException if the host is not of these types.
        this.activityMain = (MainActivity) context;
        this.mSaveItemListener = (SaveItemListener) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the arguments written by newInstance. The list may be null or empty, and
        // onActivityCreated treats that as no data.
        modelTop10 = getArguments().getParcelable("item_top10_title");
        modelRestaurantVoteArrayList = getArguments().getParcelableArrayList("item_top10_feed");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        fragmentTop10ListBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_top10_list, container, false);
        return fragmentTop10ListBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Listeners are wired here, before onActivityCreated may start a load that shows the
        // refresh spinner.
        SwipeRefreshLayoutHelper.setColorSwipeReresh(fragmentTop10ListBinding.dynamicSwipeRefreshLayout);
        fragmentTop10ListBinding.floatingActionButton.setOnClickListener(this);
        fragmentTop10ListBinding.dynamicSwipeRefreshLayout.setOnRefreshListener(this);
        // The menu icon does not open the drawer itself; it posts EventOpenDrawer on the shared
        // bus for any subscriber.
        fragmentTop10ListBinding.imageViewHambergurMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBusHelper.getInstance().post(new EventOpenDrawer());
            }
        });
        initOnTouchListener();
    }


    /**
     * Renders straight from the arguments when they hold at least one entry. An empty or null list
     * starts the internet check, which leads to a fetch.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (this.modelRestaurantVoteArrayList != null && this.modelRestaurantVoteArrayList.size() > 0) {
            biindingTitleTop10();
            setLayoutManager();
            setAdapter();
        } else {
            checkInternetAvailable();
        }
    }

    /**
     * Otto subscriber, so it only runs between register in onResume and unregister in onPause.
     * When the connection is back, it restarts from the permission step.
     */
    @Subscribe
    public void onReconnectInternet(EventCheckInternet eventCheckInternet) {
        if (InternetHelper.isInternetAvailable(getActivity())) {
            SnackbarHelper.showSnackbar(fragmentTop10ListBinding.dynamicSwipeRefreshLayout, "internet connected");
            checkPermission();
        } else {
            SnackbarHelper.showSnackbar(fragmentTop10ListBinding.dynamicSwipeRefreshLayout, "no internet connection");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registers with the bus here and unregisters in onPause, so bus events reach the fragment
        // only while it is resumed.
        EventBusHelper.getInstance().register(this);
        RequestFacebook.getInstance().InitFacebookSDK(getActivity());
        onPause = false;
    }

    /**
     * The steps run in this order: drop the bus and SDK hooks, cancel the running fetch, hand the
     * current model and list to the host, then set onPause so late callbacks skip their view work.
     */
    @Override
    public void onPause() {
        RequestFacebook.getInstance().unRegisterFacebook(getActivity());
        EventBusHelper.getInstance().unregister(this);
        cancelRequestOkHttp();
        mSaveItemListener.onSaveItemTop10(modelTop10, modelRestaurantVoteArrayList);
        onPause = true;
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // onActivityResult runs before onResume, so the flag is cleared here; otherwise the guards
        // in startRequestLocation and getAPITop10 would drop the work started below.
        onPause = false;
        RequestFacebook.getInstance().onActivityResult(requestCode, resultCode, data);
        // Request code 100 is the location-settings screen opened by showDialogSetting. Other
        // codes are left to the call above, and a non-OK result does nothing.
        if (requestCode == 100) {
            if (resultCode == getActivity().RESULT_OK) {
                // The location check is posted to the main looper, so it runs after this callback
                // returns. If the service is still off, the fetch runs without a new location
                // request.
                new Handler(Looper.getMainLooper()).post(() -> {
                    boolean enableLocation = LocationHelper.checkLocationService(getActivity());
                    if (enableLocation)
                        startRequestLocation();
                    else
                        getAPITop10();
                });
            }
        }
    }

    /**
     * Granted and denied both go straight to getAPITop10, so the poll loads either way. The flag
     * is cleared so the fetch is not skipped if the result arrives while the flag is still set.
     */
    @Override
    public void onGranted(ArrayList<String> permissions) {
        onPause = false;
        getAPITop10();
    }

    @Override
    public void onDenied(ArrayList<String> deniedPermissions) {
        onPause = false;
        getAPITop10();
    }

    /**
     * Pull-to-refresh and a successful add both land here. Emptying the topic id and the list in
     * place forces getAPITop10 down the fetch branch and keeps onResponsePList from appending onto
     * old rows. The adapter is notified so the grid shows the empty list in the meantime.
     */
    @Override
    public void onRefresh() {
        if (!onPause) {
            modelTop10.setTopID("");
            modelRestaurantVoteArrayList.clear();
            if (itemTop10Adapter != null)
                itemTop10Adapter.notifyDataSetChanged();
            checkInternetAvailable();
        }
    }

    /**
     * Shows the swipe spinner for the request; onAllTaskDone or onResponseError hides it again.
     */
    @Override
    public void onStartLoadAPI(String urlRequest) {
        LoggingHelper.onPrintLog(EatOnAirFragment.class.getSimpleName(), "onStartLoadAPI = " + urlRequest, true);
        SwipeRefreshLayoutHelper.show(getActivity(), fragmentTop10ListBinding.dynamicSwipeRefreshLayout);
    }


    @Override
    public void onResponsePList(PList pListTop10, String urlRequest) {
        // Expects a root array whose first element is a dict with a "ResultVote" array. The model
        // is replaced, but votes are appended, so the list must be empty before the request to
        // avoid duplicate rows. A null list is created here.
        Array data = (Array) pListTop10.getRootElement();
        if (modelRestaurantVoteArrayList == null)
            modelRestaurantVoteArrayList = new ArrayList<>();
        modelTop10 = new ModelTop10(data.get(0));
        Dict rootDict = (Dict) data.get(0);
        Array eachResVote = (Array) rootDict.getConfigMap().get("ResultVote");
        for (PListObject each : eachResVote) {
            modelRestaurantVoteArrayList.add(new ModelRestaurantVote(each));
        }
    }

    /**
     * Renders only when the response produced entries. With none, the previous view stays and only
     * the spinner is hidden. While paused nothing happens, not even hiding the spinner.
     */
    @Override
    public void onAllTaskDone(String urlRequest) {
        if (!onPause) {
            if (modelRestaurantVoteArrayList != null && !modelRestaurantVoteArrayList.isEmpty()) {
                biindingTitleTop10();
                setLayoutManager();
                setAdapter();
            }
            SwipeRefreshLayoutHelper.hide(getActivity(), fragmentTop10ListBinding.dynamicSwipeRefreshLayout);
        }
    }

    /**
     * On failure the request is cancelled and the spinner hidden; the list and grid are left as
     * they were.
     */
    @Override
    public void onResponseError(String message, String urlRequest) {
        cancelRequestOkHttp();
        SwipeRefreshLayoutHelper.hide(getActivity(), fragmentTop10ListBinding.dynamicSwipeRefreshLayout);
    }

    /**
     * Only the floating button is handled.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.floatingActionButton:
                // A CHID of "0" sends the user to the login dialog instead of the search dialog.
                boolean isRegister = SingletonTemplate.getInstance().getCHID().equals("0");
                if (isRegister)
                    showDialogLogin();
                else {
                    DialogSearchRestaurantFragment dialogSearchRestaurantFragment = DialogSearchRestaurantFragment.newInstance();
                    dialogSearchRestaurantFragment.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AppSubTheme);
                    dialogSearchRestaurantFragment.show(activityMain.getSupportFragmentManager(), "DialogSearchMenuDishFragment");
                    // The callback is set after show(). A chosen restaurant clears the pause flag,
                    // so the post's handlers are not skipped, and is then posted with add_choice;
                    // on success the list reloads through onRefresh.
                    dialogSearchRestaurantFragment.setCallback(new DialogSearchRestaurantFragment.VotedNewRestaurantCallback() {
                        @Override
                        public void addRestaurantSuccess(String restID) {
                            onPause = false;
                            addRestaurantToServer(restID);
                        }
                    });
                }
                break;
            default:
                break;
        }
    }

    /**
     * First step of the load chain. When online, it goes on to checkPermission. When offline, it
     * hides the spinner and replaces the grid's adapter with ItemErrorInternetAdapter.
     */
    private void checkInternetAvailable() {
        boolean checkInternet = InternetHelper.isInternetAvailable(getActivity());
        if (checkInternet)
            checkPermission();
        else {
            SwipeRefreshLayoutHelper.hide(getActivity(), fragmentTop10ListBinding.dynamicSwipeRefreshLayout);
            setAdapterErrorInternet();
        }
    }

    private void setAdapterErrorInternet() {
        // A linear layout is set here because the grid layout from setLayoutManager may still be
        // in place.
        RecyclerViewHelper.setLinearLayoutManager(getActivity(), fragmentTop10ListBinding.recyclerView);
        fragmentTop10ListBinding.recyclerView.setAdapter(new ItemErrorInternetAdapter(getActivity()));
    }

    /**
     * On Android M and later the location permission is requested, and the result comes back
     * through onGranted or onDenied; older versions go straight to the fetch.
     */
    private void checkPermission() {
        boolean checkVersionM = DeviceHelper.isAndroidM();
        if (checkVersionM) {
            PermissionHelper permissionHelper = PermissionHelper.getInstance();
            permissionHelper.setListener(this);
            permissionHelper.requestLocation(getActivity());
        } else {
            getAPITop10();
        }
    }

    /**
     * If the location service is on, it requests a location, which then triggers the fetch. If it
     * is off, the settings dialog is shown once, tracked by the authorize-permission flag in
     * SingletonTemplate; after that the fetch runs without location.
     */
    private void checkEnableLocation() {
        boolean checkInternet = LocationHelper.checkLocationService(getActivity());
        if (checkInternet)
            startRequestLocation();
        else if (SingletonTemplate.getInstance().isAuthorizePermission())
            getAPITop10();
        else {
            SingletonTemplate.getInstance().setAuthorizePermission(true);
            showDialogSetting();
        }
    }

    /**
     * Skipped while paused. The callback ignores the coordinates it receives, and getAPITop10
     * reads latitude and longitude from SingletonTemplate when it builds the URL.
     */
    private void startRequestLocation() {
        if (!onPause) {
            this.getLocation = new GetLocation() {
                @Override
                public void reponseLocation(double latitude, double lontitude) {
                    getAPITop10();
                }
            };
            this.getLocation.onGetLocation(getActivity(), false);
            SnackbarHelper.showSnackbar(fragmentTop10ListBinding.dynamicSwipeRefreshLayout, getActivity().getResources().getString(R.string.wait_location));
        }
    }

    /**
     * Attaches OnTouchImageListener to the header image with an empty action-up callback, so
     * lifting a touch triggers nothing in this fragment.
     */
    private void initOnTouchListener() {
        OnTouchImageListener onTouchImageListener = new OnTouchImageListener(getActivity());
        onTouchImageListener.setOnTouchCallback(new OnTouchImageListener.TouchCallBack() {
            @Override
            public void onTouchActionUp(View view) {}
        });
        fragmentTop10ListBinding.imageViewDishThumbnail.setOnTouchListener(onTouchImageListener);
    }

    /**
     * Sets a two-column grid. The decoration flag is passed in and the returned value is stored,
     * so the helper sees the previous outcome on the next call; this runs on every render.
     */
    private void setLayoutManager() {
        RecyclerViewHelper.setGridLayoutManager(getActivity(), fragmentTop10ListBinding.recyclerView, 2);
        this.isAddItemDecoration = RecyclerViewHelper.addItemDecorationLeftTopBottomGrid(this.isAddItemDecoration, getActivity(), fragmentTop10ListBinding.recyclerView);
    }

    /**
     * Package-private, so the dialog listener classes in this package can call it. It returns at
     * once while paused. The URL is built from the current CHID and SingletonTemplate's latitude
     * and longitude, and the response comes back through this fragment's APIListener methods.
     */
    final void getAPITop10() {
        if (!onPause) {
            // An empty topic id or vote list means no poll is loaded yet, so it fetches, e.g.
            // chid=0&lat=13.7&lon=100.5. Otherwise the header and grid are rebuilt from the data
            // in memory.
            if (modelTop10.getTopID().equals("") || modelRestaurantVoteArrayList == null || modelRestaurantVoteArrayList.isEmpty()) {
                okHttpRequestAPI = new OkHttpRequestAPI(ControlAPI.getAPIbyRefKey("top10", "chid=" + SingletonTemplate.getInstance()
                        .getCHID() + "&lat=" + SingletonTemplate.getInstance().getLatitude() + "&lon=" + SingletonTemplate.getInstance()
                        .getLontitude()), getActivity());
                okHttpRequestAPI.setAPIListener(this);
                okHttpRequestAPI.callRequest();
            } else {
                biindingTitleTop10();
                setLayoutManager();
                setAdapter();
            }
        }
    }

    /**
     * True only when AppConstants.Device_Language is "th", which picks the longer title split.
     */
    private boolean checkLanguageLocal() {
        return AppConstants.Device_Language.equals("th");
    }

    /**
     * Breaks the topic name into two lines after a fixed count: 9 characters for "th", 7
     * otherwise. For a 12-character name with a split of 7, that gives 7 chars, a newline, then 5
     * chars. A name shorter than the split point is kept whole on the first line.
     */
    private void biindingTitleTop10() {
        if (checkLanguageLocal()) {
            String topPoll = modelTop10.getTopicNameActive();
            setTitleTop10(topPoll.substring(0, Math.min(9, topPoll.length())) + "\n" + topPoll.substring(Math.min(9, topPoll.length())));
        } else {
            String topPoll = modelTop10.getTopicNameActive();
            setTitleTop10(topPoll.substring(0, Math.min(7, topPoll.length())) + "\n" + topPoll.substring(Math.min(7, topPoll.length())));
        }
    }

    /**
     * Uses the first entry's image as the header picture, so the list must hold at least one
     * entry; each caller checks for that first. The vote total is set as text by string
     * concatenation.
     */
    private void setTitleTop10(String title) {
        GlideHelper.downloadWithCacheSoruce(getActivity(), modelRestaurantVoteArrayList.get(0).getRestImage(), fragmentTop10ListBinding.imageViewDishThumbnail, null);
        fragmentTop10ListBinding.textViewTitleChallengeName.setText(title);
        fragmentTop10ListBinding.textViewVotedQuantity.setText("" + modelTop10.getTopVote());
    }

    /**
     * Builds a new adapter over the shared list on each render and overrides its callbacks. Votes
     * run AddVoteRestaurantTask, detail taps open the dish, profile or restaurant screens, and
     * checkLogin shows the login dialog.
     */
    private void setAdapter() {
        itemTop10Adapter = new ItemTop10Adapter(activityMain, getActivity(), modelRestaurantVoteArrayList) {
            @Override
            public void addVoteRest(int currentVote) {
                // The clicked position, passed to the constructor, is what the task flips and
                // posts.
                AddVoteRestaurantTask addVoteRestaurantTask = new AddVoteRestaurantTask(currentVote);
                addVoteRestaurantTask.execute(currentVote);
            }

            @Override
            public void startActivityDishDetail(String dishId, Top10RestaurantItemViewHolder top10RestaurantItemViewHolder) {
                ActivityHelper.startActivityDishDetail(Top10Fragment.this.getActivity(), activityMain, SingletonTemplate.getInstance()
                        .getCHID(), dishId, 0, 0);
            }

            @Override
            public void startActivityProfileDetail(String chID, Top10RestaurantItemViewHolder top10RestaurantItemViewHolder) {
                ActivityHelper.startActivityProfileDetails(activityMain, chID);
            }

            @Override
            public void startActivityRestaurantDetail(String rID, Top10RestaurantItemViewHolder top10RestaurantItemViewHolder) {
                ActivityHelper.startActivityRestaurant(getActivity(), activityMain, rID, 0, 0);
            }

            @Override
            public void checkLogin() {
                showDialogLogin();
            }
        };
        fragmentTop10ListBinding.recyclerView.setAdapter(itemTop10Adapter);
        itemTop10Adapter.notifyDataSetChanged();
    }

    /**
     * Applies a vote to the in-memory list and, when the vote changed something, redraws the grid
     * and posts the vote. All list changes happen in onPreExecute on the main thread;
     * doInBackground just hands the result on to onPostExecute.
     */
    private class AddVoteRestaurantTask extends AsyncTask<Integer, Void, Boolean> {

        private int positionVote;
        private boolean voteFlag;

        public AddVoteRestaurantTask(int positionVote) {
            this.positionVote = positionVote;
        }

        @Override
        protected void onPreExecute() {
            voteFlag = addVoteRestaurant(positionVote);
        }

        @Override
        protected Boolean doInBackground(Integer... positionVote) {
            return voteFlag;
        }

        /**
         * Returns true, leaving everything untouched, when the tapped entry already has the vote
         * flag. Otherwise it walks the whole list, clearing the user's vote where set and placing
         * it on the tapped position, and returns false. Example: with three entries, a vote on 0
         * and a tap on 2, entry 0 loses its flag, one vote and the user's voter row, and entry 2
         * gains the flag, one vote and a new row.
         */
        private boolean addVoteRestaurant(int positionVote) {
            boolean voteFlag;
            if (!checkRestVoteFlag(positionVote)) {
                for (int positionRestaurant = 0; positionRestaurant < getRestVoteSize(); positionRestaurant++) {
                    removeRestVoteFlag(positionRestaurant);
                    setRestVoteFlag(positionRestaurant, positionVote);
                }
                voteFlag = false;
            } else
                voteFlag = true;
            return voteFlag;
        }

        private boolean checkRestVoteFlag(int currentItem) {
            return modelRestaurantVoteArrayList.get(currentItem).getRestVoteFlag();
        }

        private int getRestVoteSize() {
            return modelRestaurantVoteArrayList.size();
        }

        /**
         * Acts only on flagged entries, so the count drops by exactly one for each cleared vote
         * and never for an unflagged row.
         */
        private void removeRestVoteFlag(int positionRestaurant) {
            if (modelRestaurantVoteArrayList.get(positionRestaurant).getRestVoteFlag()) {
                modelRestaurantVoteArrayList.get(positionRestaurant).setRestVoteFlag(0);
                modelRestaurantVoteArrayList.get(positionRestaurant).setRestVoteNo(modelRestaurantVoteArrayList.get(positionRestaurant).getRestVoteNo() - 1);
                removePeopleVoteFromList(positionRestaurant);
            }
        }

        /**
         * Removes the first voter row whose CHID matches the current user. The break stops the
         * scan right after the removal, so indexes never shift under the loop.
         */
        private void removePeopleVoteFromList(int positionRestaurant) {
            if (checkPeopleVoteSize(positionRestaurant)) {
                for (int positionPeopleVote = 0; positionPeopleVote < getPeopleVoteSize(positionRestaurant); positionPeopleVote++) {
                    if (((ModelRestaurantVote.PeopleVoteList) modelRestaurantVoteArrayList.get(positionRestaurant).getVoteOtherImagesList().get(positionPeopleVote)).getVoteCHID().equals(SingletonTemplate.getInstance().getCHID())) {
                        modelRestaurantVoteArrayList.get(positionRestaurant).getVoteOtherImagesList().remove(positionPeopleVote);
                        break;
                    }
                }
            }
        }

        /**
         * Guards the scan against a null or empty voter list.
         */
        private boolean checkPeopleVoteSize(int positionRestaurant) {
            return modelRestaurantVoteArrayList.get(positionRestaurant).getVoteOtherImagesList() != null &&
                    modelRestaurantVoteArrayList.get(positionRestaurant).getVoteOtherImagesList().size() > 0;
        }

        private int getPeopleVoteSize(int positionRestaurant) {
            return modelRestaurantVoteArrayList.get(positionRestaurant).getVoteOtherImagesList().size();
        }

        /**
         * Changes only the tapped position: the flag is set to 1, the count rises by one, and a
         * voter row is added from the current CHID and the stored profile values.
         */
        private void setRestVoteFlag(int positionRestaurant, int positionVote) {
            if (positionRestaurant == positionVote) {
                ProfileInfomation profileInfomation = new ProfileInfomation(getActivity());
                String facebookID = profileInfomation.getInfomation("facebookid");
                String name = profileInfomation.getInfomation("displayname");
                String pictureUrl = profileInfomation.getInfomation("images");
                modelRestaurantVoteArrayList.get(positionRestaurant).setRestVoteFlag(1);
                modelRestaurantVoteArrayList.get(positionRestaurant).setRestVoteNo(modelRestaurantVoteArrayList.get(positionRestaurant).getRestVoteNo() + 1);
                modelRestaurantVoteArrayList.get(positionRestaurant).getVoteOtherImagesList().add(new ModelRestaurantVote.PeopleVoteList(SingletonTemplate.getInstance().getCHID(), facebookID, name, pictureUrl));
            }
        }

        /**
         * false means the vote moved, so the grid is redrawn and the vote posted. true means the
         * tapped entry was already the user's choice, which only shows the voted toast.
         */
        @Override
        protected void onPostExecute(Boolean voteFlag) {
            super.onPostExecute(voteFlag);
            if (!voteFlag) {
                refreshAdapter();
                PostResultVoteToServer(positionVote);
            } else
                ToastHelper.display(getActivity(), activityMain.getResources().getString(R.string.voted));
        }

        private void refreshAdapter() {
            itemTop10Adapter.notifyDataSetChanged();
        }
    }

    /**
     * Results arrive through loginSuccess and loginFailed, and both dismiss the dialog.
     */
    private void showDialogLogin() {
        dialogMainLogin = new DialogMainLogin(getActivity(), getActivity(), false, (dialog) -> dialogMainLogin.dismiss());
        dialogMainLogin.setLoginCallbackListener(this);
        dialogMainLogin.show();
    }

    /**
     * Posts the new choice for the current topic and user. Success reloads the whole list through
     * onRefresh, failure shows the server message, and both are skipped while paused.
     */
    private void addRestaurantToServer(String restID) {
        OkHttpClientPost okHttpClientPost = new OkHttpClientPost(ControlAPI.getAPIbyRefKey("add_choice", "?ttid=" + modelTop10.getTopID() + "&chid=" + SingletonTemplate.getInstance().getCHID() + "&rid=" + restID), activityMain, activityMain);
        okHttpClientPost.setListener(new OkHttpClientPost.RequestListener() {
            @Override
            public void onResponseSuccess(String response) {
                if (!onPause)
                    onRefresh();
            }

            @Override
            public void onResponseFailed(String errorMessage) {
                if (!onPause)
                    ToastHelper.display(activityMain, errorMessage);
            }
        });
        okHttpClientPost.request();
    }

    /**
     * Dismisses the dialog, announces the login on the bus, then reloads the cached CHID from
     * preferences so later requests and the floating button see the new id.
     */
    @Override
    public void loginSuccess() {
        dialogMainLogin.dismiss();
        EventBusHelper.getInstance().post(new EventLogin());
        SingletonTemplate.getInstance().setCHID(SharePreferenceHelper.getInstance(getActivity()).getStringPreference("chid"));
    }

    @Override
    public void loginFailed(String message) {
        dialogMainLogin.dismiss();
    }

    /**
     * Sends the vote for the tapped entry with the current CHID and topic id. The local list was
     * already updated, so a failure only shows the message and the in-memory vote stays.
     */
    private void PostResultVoteToServer(int positionVote) {
        // The success toast uses the entry name read when the request was sent.
        String restName = modelRestaurantVoteArrayList.get(positionVote).getRestName();
        OkHttpClientPost okHttpClientPost = new OkHttpClientPost(ControlAPI.getAPIbyRefKey("getVote", "?chid=" + SingletonTemplate.getInstance().getCHID() + "&rid=" + modelRestaurantVoteArrayList.get(positionVote).getRestID() + "&ttid=" + modelTop10.getTopID()), getActivity(), activityMain);
        okHttpClientPost.setListener(new OkHttpClientPost.RequestListener() {
            @Override
            public void onResponseSuccess(String response) {
                if (!onPause)
                    ToastHelper.display(getActivity(), activityMain.getResources().getString(R.string.voted) + " " + restName);
            }

            @Override
            public void onResponseFailed(String errorMessage) {
                if (!onPause)
                    ToastHelper.display(getActivity(), errorMessage);
            }
        });
        okHttpClientPost.request();
    }

    /**
     * Skipped while paused. The positive button opens the location screen for a result with code
     * 100; the negative button and dismissing the dialog both go straight to the fetch without
     * location.
     */
    private void showDialogSetting() {
        if (!onPause) {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
            alertDialogBuilder.setMessage(getActivity().getResources().getString(R.string.alert_location));
            alertDialogBuilder.setPositiveButton(getActivity().getResources().getString(R.string.setting), (dialog, which) -> {
                Intent myIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivityForResult(myIntent, 100);
            });
            alertDialogBuilder.setNegativeButton(getActivity().getResources().getString(R.string.cancel), (dialog, which) -> getAPITop10());
            alertDialogBuilder.setOnCancelListener(dialog -> getAPITop10());
            alertDialog = alertDialogBuilder.create();
            alertDialog.show();
        }
    }

    /**
     * The null check covers the case where no fetch has started yet.
     */
    private void cancelRequestOkHttp() {
        if (okHttpRequestAPI != null)
            okHttpRequestAPI.cancelTask();
    }

    /**
     * Implemented by the host activity; onPause gives it the current model and list.
     */
    public interface SaveItemListener {
        void onSaveItemTop10(ModelTop10 modelTop10, ArrayList<ModelRestaurantVote> modelRestaurantVoteArrayList);
    }

    public interface Top10FeedListener {
        void onStoreTop10Feed(ModelTop10 modelTop10, ArrayList<ModelRestaurantVote> modelRestaurantVoteArrayList);
    }

}
