/*
 * Shows one customer's profile details and that customer's dish posts in a RecyclerView, fetching
 * more pages as the user scrolls. On resume, with no details loaded yet, it checks the internet,
 * then the location permission and location service, and may fetch a location. It then requests
 * the customer detail, and only after that response requests the first dish page. Both requests
 * report to this fragment through the same API listener methods, which tell them apart by whether
 * the URL contains "customer-detail". The mPause flag is shared by every callback and stops late
 * responses from touching the views or starting new requests once the fragment is paused.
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
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galneren.menuchampion.R;
import com.galneren.menuchampion.activity.ProfileDetailActivity;
import com.galneren.menuchampion.adapter.ItemErrorInternetAdapter;
import com.galneren.menuchampion.adapter.ItemLoadingAdapter;
import com.galneren.menuchampion.adapter.ItemTimelineDishAdpater;
import com.galneren.menuchampion.adapter.viewholder.FeedDishItemListViewHolder;
import com.galneren.menuchampion.databinding.FragmentProfileDetailListBinding;
import com.galneren.menuchampion.eventbus.EventBusHelper;
import com.galneren.menuchampion.eventbus.EventCheckInternet;
import com.galneren.menuchampion.helper.ActivityHelper;
import com.galneren.menuchampion.helper.DeviceHelper;
import com.galneren.menuchampion.helper.InternetHelper;
import com.galneren.menuchampion.helper.LocationHelper;
import com.galneren.menuchampion.helper.LoggingHelper;
import com.galneren.menuchampion.helper.PermissionHelper;
import com.galneren.menuchampion.helper.RecyclerViewHelper;
import com.galneren.menuchampion.helper.SnackbarHelper;
import com.galneren.menuchampion.helper.SwipeRefreshLayoutHelper;
import com.galneren.menuchampion.helper.ToastHelper;
import com.galneren.menuchampion.location.GetLocation;
import com.galneren.menuchampion.login.RequestFacebook;
import com.galneren.menuchampion.model.ModelCustomerDetails;
import com.galneren.menuchampion.model.ModelProfileDish;
import com.galneren.menuchampion.singleton.SingletonTemplate;
import com.galneren.menuchampion.uti.ControlAPI;
import com.galneren.requestwebapi.parse.type.Array;
import com.galneren.requestwebapi.parse.xml.PList;
import com.galneren.requestwebapi.parse.xml.PListObject;
import com.galneren.requestwebapi.task.OkHttpClientPost;
import com.galneren.requestwebapi.task.OkHttpRequestAPI;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

public class ProfileDetailFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener,
        OkHttpRequestAPI.APIListener, PermissionHelper.RequestListener {


    /*mode list grid */
    public boolean isModeItemGrid = true;
    /**
     * Records whether the grid spacing decoration is already on the RecyclerView; the
     * RecyclerViewHelper call takes this flag and returns its new value.
     */
    public boolean isAddItemDecoration = false;

    /**
     * Dish rows shared with the adapter by reference. Index 0 holds the empty placeholder added by
     * addHeader, so server rows start at index 1.
     */
    public ArrayList<ModelProfileDish> modelProfileDishArrayList;
    public ItemTimelineDishAdpater itemTimelineDishAdpater;

    /* fragment bingding*/
    FragmentProfileDetailListBinding fragmentProfileDetailListBinding;

    /*activity */
    ProfileDetailActivity profileDetailActivity;
    /*loadmmore*/
    public int currentPage = 1;
    /**
     * Load-more starts once the last visible position is within this many rows of the end.
     * setModeListGrid sets it to 3 in both modes, and changeModeListGrid sets 6 for one column and
     * 3 for two.
     */
    public int visibleThreshold = 5;
    /**
     * Snapshots taken from the layout manager on each scroll-state change in checkItemLoadmore.
     */
    public int lastVisibleItem, totalItemCount;
    /**
     * True while a load-more page request is in flight. It blocks a second page request, and
     * onPause or onResponseError clear it and give back the page number.
     */
    public boolean loading = false;
    /**
     * Tells parsePlistFeed to notify each inserted row and tells handlerResultDishFeed to keep the
     * adapter instead of rebuilding it.
     */
    public boolean isLoadmore = false;
    /**
     * List size after the latest response is parsed, set in onAllTaskDone.
     */
    public int currentItem = 0;
    /**
     * List size before the latest dish page is parsed. checkMaxLoadmore compares it with
     * currentItem, so a page that adds nothing stops further loading.
     */
    public int oldItem = 0;
    /**
     * Once true, checkItemLoadmore asks for no more pages until onPause or resetData clears it.
     */
    public boolean maxLoadmore = false;
    public GridLayoutManager layoutManager;
    /**
     * Only the most recent request is held here, because each new request replaces it, so
     * cancelRequestOkHttp can cancel only that one.
     */
    public OkHttpRequestAPI okHttpRequestAPI;
    private AlertDialog mAlertDialog;
    /**
     * Stays null until the first detail response. onResume uses null to decide whether to run the
     * whole startup flow.
     */
    public ArrayList<ModelCustomerDetails> modelCustomerDetailsArrayList;
    private GetLocation mGetLocation;
    /**
     * When true, a detail response only refreshes the activity's header and hides the spinner, and
     * does not chain to the dish request.
     */
    public boolean refreshProfileDetail = false;
    /**
     * Set in onPause and cleared in onResume, onActivityResult and the permission callbacks.
     * Callbacks that arrive while it is true are ignored.
     */
    public boolean mPause;
    /**
     * Keeps the placeholder row from being added again on later detail requests. resetData does
     * not clear it.
     */
    private boolean isAddHeader;


    public static ProfileDetailFragment newInstance() {
        ProfileDetailFragment profileDetailFragment = new ProfileDetailFragment();
        return profileDetailFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host to be ProfileDetailActivity; any other host throws
        // ClassCastException here. The activity supplies mCustomerID and receives the profile
        // info.
        this.profileDetailActivity = (ProfileDetailActivity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here and not in onCreateView so the rows survive view recreation while the
        // fragment instance lives.
        modelProfileDishArrayList = new ArrayList<>();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        fragmentProfileDetailListBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_profile_detail_list, container, false);
        return fragmentProfileDetailListBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A pull only hides the spinner again; see onRefresh.
        fragmentProfileDetailListBinding.dynamicSwipeRefreshLayout.setOnRefreshListener(this);
        SwipeRefreshLayoutHelper.setColorSwipeReresh(fragmentProfileDetailListBinding.dynamicSwipeRefreshLayout);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    private void checkInternetAvailable() {
        // With no connection the list shows the error adapter, and recovery comes from the
        // EventCheckInternet subscriber.
        if (InternetHelper.isInternetAvailable(getActivity())) {
            checkPermission();
        } else {
            setAdapterErrorInternet();
        }
    }

    private void setAdapterErrorInternet() {
        // The error adapter gets a linear manager; the grid manager is only installed when the
        // dish adapter is built.
        RecyclerViewHelper.setLinearLayoutManager(getActivity(), fragmentProfileDetailListBinding.recyclerView);
        fragmentProfileDetailListBinding.recyclerView.setAdapter(new ItemErrorInternetAdapter(getActivity()));
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        this.mPause = false;
        // Registration is paired with the unregister in onPause, so internet events are handled
        // only while the fragment is resumed.
        EventBusHelper.getInstance().register(this);
        RequestFacebook.getInstance().InitFacebookSDK(getActivity());
        // Without customer details the whole flow runs: internet, permission, location, detail,
        // then dishes. If the details are present but the dish adapter is not built yet, only the
        // dishes are fetched.
        if (modelCustomerDetailsArrayList == null) {
            checkInternetAvailable();
        } else if (itemTimelineDishAdpater == null) {
            getAPICustomerDish();
        }

    }

    @Subscribe
    public void onReconnectInternet(EventCheckInternet eventCheckInternet) {
        // Until the dish list is built, a reconnect goes straight to the detail request and skips
        // the permission and location steps.
        if (InternetHelper.isInternetAvailable(getActivity())) {
            SnackbarHelper.showSnackbar(fragmentProfileDetailListBinding.dynamicSwipeRefreshLayout, "internet connected");
            if (itemTimelineDishAdpater == null) {
                getAPICustomerDetail();
            }
        } else {
            SnackbarHelper.showSnackbar(fragmentProfileDetailListBinding.dynamicSwipeRefreshLayout, "no internet connection");
        }
    }

    @Override
    public void onPause() {
        // Setting mPause first makes any response that is still being delivered drop its result.
        this.mPause = true;
        this.maxLoadmore = false;
        this.isLoadmore = false;
        // A page request in flight is about to be cancelled, so its page number is given back.
        // Scrolling after resume then asks for the same page again.
        if (this.loading) {
            this.loading = false;
            this.currentPage--;
        }
        RequestFacebook.getInstance().unRegisterFacebook(getActivity());
        EventBusHelper.getInstance().unregister(this);
        // Cancelling the request means a restart has to come from onResume, which refetches dishes
        // if the adapter was never built.
        cancelRequestOkHttp();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from the settings screen can arrive before onResume, so the flag is cleared
        // here to let the next steps run.
        this.mPause = false;
        RequestFacebook.getInstance().onActivityResult(requestCode, resultCode, data);
        // 100 is the request code used by showDialogSetting. If location is still off, the detail
        // is requested without a fresh location.
        if (requestCode == 100) {
            if (LocationHelper.checkLocationService(getActivity())) {
                startRequestLocation();
            } else {
                getAPICustomerDetail();
            }
        }
    }


    @Override
    public void onRefresh() {
        // The refresh gesture reloads nothing; it only hides the indicator again.
        SwipeRefreshLayoutHelper.hide(getActivity(), fragmentProfileDetailListBinding.dynamicSwipeRefreshLayout);

    }

    @Override
    public void onStartLoadAPI(String urlRequest) {
        SwipeRefreshLayoutHelper.show(getActivity(), fragmentProfileDetailListBinding.dynamicSwipeRefreshLayout);
        LoggingHelper.onPrintLog(NewFeedFragment.class.getSimpleName(), "API = " + urlRequest, true);
    }

    @Override
    public void onResponseError(String message, String urlRequest) {
        // A failed load-more gives its page back and lets scrolling ask it again.
        if (this.loading) {
            this.loading = false;
            this.currentPage--;
        }
        SwipeRefreshLayoutHelper.hide(getActivity(), fragmentProfileDetailListBinding.dynamicSwipeRefreshLayout);
    }

    @Override
    public void onResponsePList(PList pList, String urlRequest) {
        // Routes by URL. A detail response replaces the customer details, and a dish response
        // first records the old list size and then appends rows.
        if (!this.mPause) {
            if (urlRequest.contains("customer-detail")) {
                parsePlistDetail(pList);
            } else {
                checkOldSize();
                parsePlistFeed(pList);
            }
        }
    }

    public void parsePlistDetail(PList pList) {
        // Replaces the list on every detail response instead of clearing it, so the adapter built
        // earlier keeps a reference to the old list.
        this.modelCustomerDetailsArrayList = new ArrayList<>();
        Array array = (Array) pList.getRootElement();
        for (PListObject object : array) {
            ModelCustomerDetails modelCustomerDetails = new ModelCustomerDetails(object);
            this.modelCustomerDetailsArrayList.add(modelCustomerDetails);
        }
    }


    public void checkOldSize() {
        // An empty list leaves oldItem at its previous value. resetData sets it back to 0 for a
        // fresh start.
        if (modelProfileDishArrayList.size() > 0) {
            oldItem = modelProfileDishArrayList.size();
        }
    }

    public void parsePlistFeed(PList pList) {
        Array array = (Array) pList.getRootElement();
        for (PListObject object : array) {
            this.modelProfileDishArrayList.add(new ModelProfileDish(object));
            // Only load-more pages notify per row. On the first page the adapter is created
            // afterwards in handlerResultDishFeed and sees all rows at once.
            if (isLoadmore) {
                notifyItemLoadmore();
            }
        }
    }

    public void notifyItemLoadmore() {
        // The position is captured before posting, so each posted notify names the row just
        // appended even if more rows are added before it runs.
        final int position = modelProfileDishArrayList.size() - 1;
        getActivity().runOnUiThread(() -> {
            itemTimelineDishAdpater.notifyItemInserted(position);
        });
    }

    @Override
    public void onAllTaskDone(String urlRequest) {
        if (!this.mPause) {
            // Taken after parsing, so for a dish page it is the new size that checkMaxLoadmore
            // compares with oldItem.
            currentItem = modelProfileDishArrayList.size();
            if (urlRequest.contains("customer-detail")) {
                handlerResultProfileDeital();
            } else {
                handlerResultDishFeed();
            }
        }
    }


    public void handlerResultProfileDeital() {
        // On a normal load the detail response chains straight into the first dish page request,
        // and that request's own callbacks hide the spinner.
        if (!refreshProfileDetail) {
            getAPICustomerDish();
        } else {
            SwipeRefreshLayoutHelper.hide(getActivity(), fragmentProfileDetailListBinding.dynamicSwipeRefreshLayout);
        }
        profileDetailActivity.setProfileInfo(modelCustomerDetailsArrayList);
        profileDetailActivity.showLinearFollow(modelCustomerDetailsArrayList);
    }

    public void handlerResultDishFeed() {
        // First page: install the layout manager and build the adapter. Load-more page: the
        // adapter is already notified row by row, and only the end-of-data check remains. Example:
        // oldItem 21 and currentItem 21 means an empty page, so loading stops.
        if (!isLoadmore) {
            setModeListGrid();
            setAdapterProfileDetail();
        } else {
            maxLoadmore = checkMaxLoadmore();
        }
        // Cleared for both paths so the next scroll can ask for a page.
        isLoadmore = false;
        loading = false;
        SwipeRefreshLayoutHelper.hide(getActivity(), fragmentProfileDetailListBinding.dynamicSwipeRefreshLayout);
    }

    private boolean checkMaxLoadmore() {
        return oldItem == currentItem;
    }

    public void getAPICustomerDetail() {
        // The placeholder is added before the request so it sits at index 0, ahead of any dish
        // rows.
        addHeader();
        // The profile's customer id is sent as CID and the singleton's CHID as chid.
        this.okHttpRequestAPI = new OkHttpRequestAPI(ControlAPI.getAPIbyRefKey("customer-detail", "?CID=" + this.profileDetailActivity.mCustomerID + "&chid=" + SingletonTemplate.getInstance().getCHID()), getActivity());
        this.okHttpRequestAPI.setAPIListener(this);
        this.okHttpRequestAPI.callRequest();
    }


    private void getAPICustomerDish() {
        if (!mPause) {
            // The profile's customer id goes in chid and the singleton's CHID in CID, and the CID
            // part is appended after ControlAPI builds the URL. The page number is read as it is
            // now, so checkItemLoadmore increments it before calling. Latitude and longitude come
            // from SingletonTemplate.
            this.okHttpRequestAPI = new OkHttpRequestAPI(ControlAPI.getAPIbyRefKey("dishFeed", "?type=M&chid=" + this.profileDetailActivity.mCustomerID + "&lat=" + SingletonTemplate.getInstance().getLatitude() + "&lon=" + SingletonTemplate.getInstance().getLontitude() + "&page=" + this.currentPage) + "&CID=" + SingletonTemplate.getInstance().getCHID(), getActivity());
            this.okHttpRequestAPI.setAPIListener(this);
            this.okHttpRequestAPI.callRequest();
        }
    }

    private void setModeListGrid() {
        // Two columns in grid mode and one in list mode. Either way a new GridLayoutManager is
        // created, so the span lookup set in setAdapterProfileDetail must be attached again.
        if (this.isModeItemGrid) {
            this.visibleThreshold = 3;
            this.layoutManager = new GridLayoutManager(getActivity(), 2);
            this.isAddItemDecoration = RecyclerViewHelper.addItemDecorationLeftBottomDefault(isAddItemDecoration, getActivity(), fragmentProfileDetailListBinding.recyclerView);
            this.fragmentProfileDetailListBinding.recyclerView.setLayoutManager(this.layoutManager);
            this.fragmentProfileDetailListBinding.recyclerView.setHasFixedSize(true);
        } else {
            this.visibleThreshold = 3;
            this.layoutManager = new GridLayoutManager(getActivity(), 1);
            this.isAddItemDecoration = RecyclerViewHelper.addItemDecorationLeftTopBottom(isAddItemDecoration, getActivity(), fragmentProfileDetailListBinding.recyclerView);
            this.fragmentProfileDetailListBinding.recyclerView.setLayoutManager(this.layoutManager);
            this.fragmentProfileDetailListBinding.recyclerView.setHasFixedSize(true);
        }
    }


    /* recyclerViewchange layout grid or list*/
    public boolean changeModeListGrid() {
        // Toggles the mode, picks the threshold and a new manager, and returns the new mode. If
        // the adapter does not exist yet, the manager is only stored here, and setModeListGrid
        // replaces it when the first page arrives.
        if (isModeItemGrid) {
            this.isModeItemGrid = false;
            this.visibleThreshold = 6;
            this.layoutManager = new GridLayoutManager(getActivity(), 1);
        } else {
            this.isModeItemGrid = true;
            this.visibleThreshold = 3;
            this.layoutManager = new GridLayoutManager(getActivity(), 2);
        }
        notifyAdapter();
        return this.isModeItemGrid;
    }

    private void notifyAdapter() {
        if (!this.mPause) {
            if (itemTimelineDishAdpater != null) {
                // The adapter is rebuilt, not only notified, because setAdapterProfileDetail
                // attaches the span lookup and the scroll listeners to the new layoutManager.
                this.profileDetailActivity.runOnUiThread(() -> {
                    fragmentProfileDetailListBinding.recyclerView.setLayoutManager(this.layoutManager);
                    fragmentProfileDetailListBinding.recyclerView.setHasFixedSize(true);
                    itemTimelineDishAdpater.setItemList(isModeItemGrid);
                    setAdapterProfileDetail();
                });
            }
        }
    }

    private void setAdapterProfileDetail() {
        if (!this.mPause) {
            // A new adapter is made on each call over the same two lists. Its overrides turn row
            // taps into screen launches and server posts.
            this.itemTimelineDishAdpater = new ItemTimelineDishAdpater(getActivity(), this.modelCustomerDetailsArrayList, this.modelProfileDishArrayList, this.profileDetailActivity, this) {
                @Override
                protected void startActivityDishDetail(int position, FeedDishItemListViewHolder itemListViewHolder) {
                    // "1" marks a champion review, which has its own screen.
                    if (modelProfileDishArrayList.get(position).getIsChampionReview().equals("1")) {
                        ActivityHelper.startActivityDishReview(getActivity(), profileDetailActivity, SingletonTemplate.getInstance().getCHID(),
                                modelProfileDishArrayList.get(position).getDishID(), SingletonTemplate.getInstance().getLatitude(), SingletonTemplate.getInstance().getLontitude());
                    } else {
                        ActivityHelper.startActivityDishDetail(getActivity(), profileDetailActivity, SingletonTemplate.getInstance().getCHID(),
                                modelProfileDishArrayList.get(position).getDishID(), SingletonTemplate.getInstance().getLatitude(), SingletonTemplate.getInstance().getLontitude());
                    }
                }

                @Override
                protected void startActivityProfileDetail(String CHID, FeedDishItemListViewHolder itemListViewHolder) {
                    ActivityHelper.startActivityProfileDetails(profileDetailActivity, CHID);
                }

                @Override
                protected void startActivityRestaurantDetail(String rID, FeedDishItemListViewHolder itemListViewHolder) {
                    ActivityHelper.startActivityRestaurant(getActivity(), profileDetailActivity, rID,
                            SingletonTemplate.getInstance().getLatitude(), SingletonTemplate.getInstance().getLontitude());
                }

                @Override
                protected void startActivityDetailLike(String dishID, String dishName) {
                    ActivityHelper.startActivityDetailLike(profileDetailActivity, dishID, dishName);
                }

                @Override
                protected void onGetDirection(int pos) {
                    ActivityHelper.getDirectionWithGoogleMaps(profileDetailActivity, String.valueOf(modelProfileDishArrayList.get(pos).getLatitude()),
                            String.valueOf(modelProfileDishArrayList.get(pos).getLongitude()),
                            String.valueOf(SingletonTemplate.getInstance().getLatitude()),
                            String.valueOf(SingletonTemplate.getInstance().getLontitude()));
                }

                @Override
                protected void onReport(String dishID, String chID, ArrayList<ModelProfileDish> modelDishArrayList, int pos) {
                    // The dialog lambdas use the pos and modelDishArrayList passed in by the
                    // adapter, not a fresh lookup.
                    AlertDialog.Builder builder = new AlertDialog.Builder(profileDetailActivity);
                    builder.setMessage("Delete post?");
                    builder.setPositiveButton("Agree", (dialog, id) -> {
                        // The row leaves the shared list before the server call.
                        modelDishArrayList.remove(pos);
                        itemTimelineDishAdpater.notifyItemRemoved(pos);
                        // Rows after the removed one shift up by one. Example: size 10, remove pos
                        // 3, size becomes 9, and rows 3 to 8 (6 rows) are rebound.
                        itemTimelineDishAdpater.notifyItemRangeChanged(pos, modelDishArrayList.size() - pos);
                        // The dialog is passed along so it stays open until the server answers.
                        deleteDishID(dishID, dialog);
                    });
                    builder.setNegativeButton("Disagree", (dialog, which) -> dialog.dismiss());
                    builder.show();
                }

                @Override
                protected void onYummyTapListener(String dishID) {
                    updateDishYummyToServer(dishID);
                }

                @Override
                protected void checkLogin() {
                    profileDetailActivity.showDialogLogin();
                }
            };
            this.itemTimelineDishAdpater.setCurrentLocation(SingletonTemplate.getInstance().getLatitude(), SingletonTemplate.getInstance().getLontitude());
            this.itemTimelineDishAdpater.setItemList(this.isModeItemGrid);
            this.fragmentProfileDetailListBinding.recyclerView.setAdapter(this.itemTimelineDishAdpater);
            // Header rows take the full span count and all other rows one cell. With 2 columns,
            // the header at position 0 gets 2 and fills the row.
            this.layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return itemTimelineDishAdpater.getItemViewType(position) == itemTimelineDishAdpater.VIEW_HEADER ? layoutManager.getSpanCount() : 1;
                }
            });
            this.itemTimelineDishAdpater.notifyDataSetChanged();
            // The scroll listeners are installed after the adapter and layoutManager exist,
            // because both listeners read layoutManager.
            setSwipeRefreshLayoutScrollListner();
            setLoadMore();
        }
    }

    public void updateDishYummyToServer(String dishID) {
        // Fire-and-forget: a success needs nothing here, and a failure shows a toast unless the
        // fragment is paused.
        OkHttpClientPost okHttpClientPost = new OkHttpClientPost(ControlAPI.getAPIbyRefKey("like", "?did=" + dishID + "&chid=" + SingletonTemplate.getInstance().getCHID()), getActivity(), profileDetailActivity);
        okHttpClientPost.setListener(new OkHttpClientPost.RequestListener() {
            @Override
            public void onResponseSuccess(String success) {
                if (mPause) {
                    // do nothing
                }
            }

            @Override
            public void onResponseFailed(String messageError) {
                if (mPause) {
                    // do nothing
                } else {
                    ToastHelper.display(getActivity(), messageError);
                }
            }
        });
        okHttpClientPost.request();
    }

    final void deleteDishID(String did, DialogInterface dialog) {
        // rtype=0 is sent with the dish id. The row is already gone from the list before this
        // request.
        String url = ControlAPI.getAPIbyRefKey("report", "?chid=" + SingletonTemplate.getInstance().getCHID() + "&did=" + did + "&rtype=0");
        OkHttpClientPost okHttpClientPost = new OkHttpClientPost(url);
        okHttpClientPost.setContext(getActivity());
        okHttpClientPost.setActivity(profileDetailActivity);
        okHttpClientPost.setListener(new OkHttpClientPost.RequestListener() {
            @Override
            public void onResponseSuccess(String response) {
                // Skipped while paused, so the dialog is left as it is if the answer arrives after
                // onPause.
                if (!mPause) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onResponseFailed(String messageError) {
                if (!mPause) {
                    dialog.dismiss();
                    ToastHelper.display(getActivity(), messageError);
                }
            }
        });
        okHttpClientPost.request();
    }

    private void setSwipeRefreshLayoutScrollListner() {
        if (!mPause) {
            // The callback reports that the list can still scroll up unless the first item is
            // visible with its top at the edge. It also reports true when the RecyclerView has no
            // child view.
            fragmentProfileDetailListBinding.dynamicSwipeRefreshLayout.setOnChildScrollUpListener(() -> layoutManager.findFirstVisibleItemPosition() > 0
                    || fragmentProfileDetailListBinding.recyclerView.getChildAt(0) == null
                    || fragmentProfileDetailListBinding.recyclerView.getChildAt(0).getTop() < 0);
        }
    }

    private void setLoadMore() {
        if (!this.mPause) {
            // Each scroll-state change checks whether another page is needed. The listener of an
            // earlier adapter is dropped first.
            this.fragmentProfileDetailListBinding.recyclerView.clearOnScrollListeners();
            this.fragmentProfileDetailListBinding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(final RecyclerView recyclerView, final int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    if (!mPause) {
                        checkItemLoadmore();
                    }
                }
            });
        }
    }


    private void checkItemLoadmore() {
        // Worked case: totalItemCount 20, lastVisibleItem 17 and visibleThreshold 3 give 20 <= 20,
        // so page currentPage+1 is requested. The loading flag stops more requests until that page
        // ends.
        if (!this.mPause && !this.maxLoadmore) {
            totalItemCount = layoutManager.getItemCount();
            lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            if (!this.loading && (totalItemCount <= (lastVisibleItem + visibleThreshold))) {
                this.loading = true;
                this.isLoadmore = true;
                this.currentPage++;
                getAPICustomerDish();
            }
        }
    }


    public void resetData() {
        // currentPage becomes 0 here, while a new fragment starts at 1. The header flag is left
        // set and customer details are cleared in place.
        this.oldItem = 0;
        this.currentItem = 0;
        this.currentPage = 0;
        this.maxLoadmore= false;
        this.isLoadmore = false;
        if (modelCustomerDetailsArrayList != null) {
            modelCustomerDetailsArrayList.clear();
        }
        if (modelProfileDishArrayList != null) {
            modelProfileDishArrayList.clear();
        }
    }

    private void addHeader() {
        if (!isAddHeader) {
            isAddHeader = true;
            // An empty ModelProfileDish stands in for the header row that the span lookup widens.
            this.modelProfileDishArrayList.add(new ModelProfileDish());
        }
    }


    private void cancelRequestOkHttp() {
        // Null before the first request is made.
        if (okHttpRequestAPI != null) {
            okHttpRequestAPI.cancelTask();
        }
    }

    private void checkPermission() {
        // Only Android M and later ask at runtime. Granted goes on to the location-service check,
        // and denied requests the detail without a location.
        if (DeviceHelper.isAndroidM()) {
            PermissionHelper permissionHelper = PermissionHelper.getInstance();
            permissionHelper.setListener(this);
            permissionHelper.requestLocation(getActivity());
        } else {
            checkEnableLocation();
        }
    }

    private void checkEnableLocation() {
        if (LocationHelper.checkLocationService(getActivity())) {
            startRequestLocation();
        } else {
            // The settings dialog is shown at most once while the singleton flag stays set. After
            // that, a disabled location service goes straight to the detail request.
            if (SingletonTemplate.getInstance().isAuthorizePermission()) {
                getAPICustomerDetail();
            } else {
                SingletonTemplate.getInstance().setAuthorizePermission(true);
                showDialogSetting();
            }
        }
    }

    private void startRequestLocation() {
        if (!mPause) {
            // A loading placeholder fills the list while the location fix is pending.
            RecyclerViewHelper.setLinearLayoutManager(getActivity(), fragmentProfileDetailListBinding.recyclerView);
            fragmentProfileDetailListBinding.recyclerView.setAdapter(new ItemLoadingAdapter(getActivity()));
            mGetLocation = new GetLocation() {
                @Override
                public void reponseLocation(double latitude, double lontitude) {
                    getAPICustomerDetail();
                }
            };
            mGetLocation.onGetLocation(getActivity(), false);
            SnackbarHelper.showSnackbar(fragmentProfileDetailListBinding.coordinatorLayout, getActivity().getResources().getString(R.string.wait_location));
        }
    }

    /**
     * Same loading placeholder as startRequestLocation, without starting a location request.
     */
    public void setAdapterRequestLocation() {
        RecyclerViewHelper.setLinearLayoutManager(getActivity(), fragmentProfileDetailListBinding.recyclerView);
        fragmentProfileDetailListBinding.recyclerView.setAdapter(new ItemLoadingAdapter(getActivity()));
    }

    private void showDialogSetting() {
        if (!mPause) {
            AlertDialog.Builder mAlertDialogBuilder = new AlertDialog.Builder(getActivity());
            mAlertDialogBuilder.setMessage(getActivity().getResources().getString(R.string.alert_location));
            mAlertDialogBuilder.setPositiveButton(getActivity().getResources().getString(R.string.setting), (dialog, which) -> {
                String settingInteneName = android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS;
                Intent myIntent = new Intent(settingInteneName);
                // Request code 100 is what onActivityResult checks to resume the flow.
                startActivityForResult(myIntent, 100);
            });
            // Cancel and dismissing with back both continue to the detail request without a
            // location.
            mAlertDialogBuilder.setNegativeButton(getActivity().getResources().getString(R.string.cancel), (dialog, which) -> {
                getAPICustomerDetail();
            });
            mAlertDialogBuilder.setOnCancelListener(dialog -> {
                getAPICustomerDetail();
            });
            mAlertDialog = mAlertDialogBuilder.create();
            mAlertDialog.show();
        }
    }

    @Override
    public void onGranted(ArrayList<String> grantedPermissions) {
        // The runtime permission dialog can pause the fragment, which sets mPause. It is cleared
        // here so the following steps are not skipped.
        this.mPause = false;
        checkEnableLocation();
    }

    @Override
    public void onDenied(ArrayList<String> deniedPermissions) {
        // Denial is not fatal; the profile loads without a fresh location.
        this.mPause = false;
        getAPICustomerDetail();
    }
}
