/*
 * Shows one restaurant's details and reviews, lets a user mark reviews helpful or unhelpful, and
 * posts edited hours, address, parking and phone. Loading is a chain sharing one listener: the
 * detail request, then friends' reviews (type=F), then other reviews (type=O), each started from
 * onAllTaskDone once the previous one completes. onResponsePList sorts every parsed plist into its
 * list by the same URL test. Only the first detail entry is read; it fills the data-bound layout
 * and goes to the host through RestaurantListener. The mPause flag keeps late callbacks off the
 * views.
 */
package com.galneren.menuchampion.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.PorterDuff;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.galneren.menuchampion.R;
import com.galneren.menuchampion.activity.RestaurantDetailActivity;
import com.galneren.menuchampion.adapter.ItemGalleryRestaurantAdapter;
import com.galneren.menuchampion.adapter.listerner.OnTouchImageListener;
import com.galneren.menuchampion.databinding.FragmentRestaurantDetailBinding;
import com.galneren.menuchampion.dialog.DialogEditRestaurantDetail;
import com.galneren.menuchampion.helper.ActivityHelper;
import com.galneren.menuchampion.helper.GlideHelper;
import com.galneren.menuchampion.helper.IconDrawableHelper;
import com.galneren.menuchampion.helper.LoggingHelper;
import com.galneren.menuchampion.helper.RecyclerViewHelper;
import com.galneren.menuchampion.helper.SwipeRefreshLayoutHelper;
import com.galneren.menuchampion.helper.ToastHelper;
import com.galneren.menuchampion.login.RequestFacebook;
import com.galneren.menuchampion.model.ModelPhotoGalleryPager;
import com.galneren.menuchampion.model.ModelRestaurantGallery;
import com.galneren.menuchampion.model.ModelRestaurntDetails;
import com.galneren.menuchampion.model.ModelReviews;
import com.galneren.menuchampion.singleton.SingletonTemplate;
import com.galneren.menuchampion.uti.ControlAPI;
import com.galneren.menuchampion.view.ChromeCustomTabsWebView;
import com.galneren.menuchampion.view.imageview.AdjustableImageView;
import com.galneren.requestwebapi.parse.type.Array;
import com.galneren.requestwebapi.parse.xml.PList;
import com.galneren.requestwebapi.parse.xml.PListObject;
import com.galneren.requestwebapi.task.OkHttpClientPost;
import com.galneren.requestwebapi.task.OkHttpRequestAPI;
import com.sleepbot.datetimepicker.time.RadialPickerLayout;
import com.sleepbot.datetimepicker.time.TimePickerDialog;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * One instance receives network callbacks, touch callbacks, picked times and pull-to-refresh. The
 * host must be a RestaurantDetailActivity and must call setListener before details arrive, because
 * binding calls mListener without a null check.
 */
public class RestaurantDetailFragment extends Fragment implements OkHttpRequestAPI.APIListener, OnTouchImageListener.TouchCallBack , TimePickerDialog.OnTimeSetListener , SwipeRefreshLayout.OnRefreshListener
{

    public static final String TIMEPICKER_TAG = "timepicker";
    /**
     * Rebuilt from the first detail's gallery on every bind and handed to the host as the cover
     * list.
     */
    private ArrayList<ModelPhotoGalleryPager>       mModelGalleryPager;

    /**
     * Filled by the detail response; only element 0 is ever read, and most methods below need it
     * to exist.
     */
    private ArrayList<ModelRestaurntDetails>        mModelRestaurntDetailsArrayList;
    private ArrayList<ModelReviews>                 mModelReviewsArrayListFriends;
    private ArrayList<ModelReviews>                 mModelReviewsArrayListOther;
    /**
     * Handed to RecyclerViewHelper and replaced with what it returns, so that state carries across
     * repeated detail loads.
     */
    private boolean isAddItemDecoration;
    /**
     * Holds only the most recent request; each new call overwrites it, so cancelRequest can reach
     * only that one.
     */
    private OkHttpRequestAPI mOkHttpRequestAPI;
    private ItemGalleryRestaurantAdapter            mItemGalleryRestaurantAdapter;
    private RestaurantDetailActivity mRestaurantDetailActivity;
    /**
     * Sent by updateRestaurantInfoToServer; filled either by onTimeSet or by validatorInfomation.
     */
    public  String   openTime,closeTime,address;

    /**
     * Kept so onPause can release the custom tab service through desytroyServiceConnection.
     */
    private ChromeCustomTabsWebView vChromTabsWebview;
    /**
     * Set only by onRefresh.
     */
    private boolean     isRefresh;

    /**
     * Read by onTimeSet and validatorInfomation, so both need showDialogEditRestaurantDetail to
     * have run first.
     */
    private DialogEditRestaurantDetail mDialogEditRestaurantDetail;
    private RestaurantListener        mListener;
    /**
     * True from onPause until the next onResume or onActivityResult; asynchronous callbacks check
     * it and skip view work while it is set.
     */
    private boolean mPause;
    /**
     * Set in onPause, when the running request is cancelled, so onResume starts loading again.
     */
    private boolean mReloadOnResume;
    /**
     * Created in onCreate; the picker starts at the hour and minute the fragment was created, not
     * when it is shown.
     */
    public Calendar calendar;
    public TimePickerDialog timePickerDialog;

    // Fields the ButterKnife binder sets (nothing calls ButterKnife.bind).
    android.support.v7.widget.RecyclerView recyclerViewList;
    com.galneren.menuchampion.view.font.HelvethaicaTextView textViewTitleRestEdit;
    com.galneren.menuchampion.view.font.HelvethaicaTextView textViewRestAddress;
    com.galneren.menuchampion.view.font.HelvethaicaTextView textViewRestOpenTime;
    com.galneren.menuchampion.view.font.HelvethaicaTextView textViewRestCloseTime;
    com.galneren.menuchampion.view.font.HelvethaicaTextView textViewRestContact;
    com.galneren.menuchampion.view.font.HelvethaicaTextView textViewTitleRestGPS;
    com.galneren.menuchampion.view.font.HelvethaicaTextView textViewRestGPS;
    com.galneren.menuchampion.view.font.HelvethaicaTextView textViewRestParking;
    com.galneren.menuchampion.view.font.HelvethaicaTextView textViewRestFavorite;
    android.widget.RelativeLayout relativeLayoutReviewByMrChampion;
    AdjustableImageView imageViewReviewByMrChampion;
    com.galneren.menuchampion.view.font.HelvethaicaTextView textViewRateAverage;
    RatingBar ratingBarRestAverage;
    com.galneren.menuchampion.view.font.HelvethaicaTextView textViewReviewQuantity;
    RatingBar ratingBarDelicious;
    RatingBar ratingBarAtmosphear;
    RatingBar ratingBarService;
    RatingBar ratingBarWorthiness;
    com.galneren.menuchampion.view.font.HelvethaicaTextView textViewTitleFriendReview;
    LinearLayout linearLayoutFriendReviewRest;
    com.galneren.menuchampion.view.font.HelvethaicaTextView textViewTitleOtherReview;
    LinearLayout linearLayoutOtherReviewRest;
    android.widget.Button buttonWriteReview;
    android.support.v4.widget.NestedScrollView root;
    com.galneren.menuchampion.view.DynamicSwipeRefreshLayout dynamicSwipeRefreshLayout;
    com.galneren.menuchampion.view.font.HelvethaicaTextView textViewRestHotMenu;
    AdjustableImageView imageViewCreditCard;

    /**
     * Takes no arguments; the restaurant id is read later from the host activity's restaurantID
     * field.
     */
    public static RestaurantDetailFragment  newInstance()
    {
        final RestaurantDetailFragment restaurantDetailFragment = new RestaurantDetailFragment();
        return restaurantDetailFragment;
    }

    public void setListener(RestaurantListener listener)
    {
        mListener = listener;
    }

    /**
     * Callbacks to the host: the whole first detail, its gallery list, the cover pager entries, a
     * page index and the display name.
     */
    public interface RestaurantListener
    {
        void setFavoriteRest(ModelRestaurntDetails modelRestaurntDetailsArrayList);
        void setGalleryList(ArrayList<ModelRestaurantGallery>   mModelRestaurantGallery);
        void setCoverRestaurant(ArrayList<ModelPhotoGalleryPager>   mModelPhotoGalleryPagerList);
        void setPageChanged(int position);
        void setRestaurantName(String restName);
    }

    /**
     * The cast throws ClassCastException under any other activity; the stored reference supplies
     * restaurantID, isFavorited and the login dialog.
     */
    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        mRestaurantDetailActivity = (RestaurantDetailActivity) context;
    }

    /**
     * The lists are created here rather than in the view callbacks, so they outlive a destroyed
     * view and onActivityCreated can rebuild the screen from them without a request.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        mModelGalleryPager = new ArrayList<>();
        mModelRestaurntDetailsArrayList = new ArrayList<>();
        mModelReviewsArrayListFriends = new ArrayList<>();
        mModelReviewsArrayListOther = new ArrayList<>();
        calendar = Calendar.getInstance();
        timePickerDialog = TimePickerDialog.newInstance(RestaurantDetailFragment.this, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE),true,false);
        timePickerDialog.setCancelable(false);
    }

    public String dishID = "";

    /**
     * Set in onCreateView; every view the fragment touches goes through this binding.
     */
    FragmentRestaurantDetailBinding fragmentRestaurantDetailBinding;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        fragmentRestaurantDetailBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_restaurant_detail, container, false);
        return fragmentRestaurantDetailBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        // A null placeholder; each init method reassigns its own parameter, so nothing flows back
        // into this local.
        LayerDrawable stars = null;
        // These need the inflated binding, so they run here, after onCreateView and before any
        // data arrives.
        initViewAverage(view, stars);
        initViewRating(view, stars);
        initViewReview(view);
        initViewSaveRestToFav(view);
        initViewInfomation(view);
    }

    private void initViewReview(View view)
    {
        OnTouchImageListener onTouchImageListener = new OnTouchImageListener(mRestaurantDetailActivity);
        onTouchImageListener.setOnTouchCallback(new OnTouchImageListener.TouchCallBack()
        {
            @Override
            public void onTouchActionUp(View view)
            {
                // Needs at least one loaded detail, since it reads get(0) on each tap.
                final Uri pathMrChampion = Uri.parse(mModelRestaurntDetailsArrayList.get(0).getMrReview());
                // Kept in a field so onPause can release the tab's service.
                vChromTabsWebview = new ChromeCustomTabsWebView(mRestaurantDetailActivity, pathMrChampion);
            }
        });
        fragmentRestaurantDetailBinding.imageViewReviewByMrChampion.setOnTouchListener(onTouchImageListener);
    }

    private void initViewAverage(View view, LayerDrawable stars)
    {
        // Layer 2 of a RatingBar's layered progress drawable is the filled-star layer, so only
        // filled stars turn yellow; SRC_ATOP keeps the star shapes and replaces their colour.
        stars = (LayerDrawable) fragmentRestaurantDetailBinding.ratingBarRestAverage.getProgressDrawable();
        stars.getDrawable(2).setColorFilter(getResources().getColor(R.color.yellow), PorterDuff.Mode.SRC_ATOP);
    }

    private void initViewRating(View view, LayerDrawable stars)
    {
        // The same tint is applied to each of the four category bars in turn, reusing the local.
        stars = (LayerDrawable) fragmentRestaurantDetailBinding.ratingBarDelicious.getProgressDrawable();
        stars.getDrawable(2).setColorFilter(getResources().getColor(R.color.yellow), PorterDuff.Mode.SRC_ATOP);

        stars = (LayerDrawable) fragmentRestaurantDetailBinding.ratingBarAtmosphear.getProgressDrawable();
        stars.getDrawable(2).setColorFilter(getResources().getColor(R.color.yellow), PorterDuff.Mode.SRC_ATOP);

        stars = (LayerDrawable) fragmentRestaurantDetailBinding.ratingBarService.getProgressDrawable();
        stars.getDrawable(2).setColorFilter(getResources().getColor(R.color.yellow), PorterDuff.Mode.SRC_ATOP);

        stars = (LayerDrawable) fragmentRestaurantDetailBinding.ratingBarWorthiness.getProgressDrawable();
        stars.getDrawable(2).setColorFilter(getResources().getColor(R.color.yellow), PorterDuff.Mode.SRC_ATOP);
    }

    private void initViewSaveRestToFav(View view)
    {
        // Clears the host's favourite flag until checkFavoriteRestaurantFlag sets it from loaded
        // data.
        mRestaurantDetailActivity.isFavorited = false;
        fragmentRestaurantDetailBinding.buttonWriteReview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignored until details are loaded, because the review screen needs the id and
                // name from the first entry.
                if (mModelRestaurntDetailsArrayList != null && mModelRestaurntDetailsArrayList.size() > 0
                        && mModelRestaurntDetailsArrayList.get(0) != null) {
                    ActivityHelper.startActivityWriteReviewRestaurant(getActivity(), mRestaurantDetailActivity,
                            mModelRestaurntDetailsArrayList.get(0).getrID(), mModelRestaurntDetailsArrayList.get(0).getRestaurantName());
                }
            }
        });
    }

    private void initViewInfomation(View view)
    {
        fragmentRestaurantDetailBinding.textViewTitleRestEdit.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // A CHID equal to "0" opens the login dialog instead of the edit dialog; the thumb
                // buttons in addView use the same test.
                if (SingletonTemplate.getInstance().getCHID().equals("0")) {
                    mRestaurantDetailActivity.showDialogLogin();
                } else {
                    showDialogEditRestaurantDetail();
                }
            }
        });
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        SwipeRefreshLayoutHelper.setColorSwipeReresh(fragmentRestaurantDetailBinding.dynamicSwipeRefreshLayout);
        fragmentRestaurantDetailBinding.dynamicSwipeRefreshLayout.setOnRefreshListener(this);

        // With details already in memory, because the instance outlived its view, the screen is
        // rebuilt locally; otherwise the chain starts with the detail request.
        if (mModelRestaurntDetailsArrayList != null && mModelRestaurntDetailsArrayList.size() > 0)
        {
            onBindingRestaurantDetail();
            setGalleryAdapter();

            if (mModelReviewsArrayListOther != null && mModelReviewsArrayListOther.size() > 0) {
                displayFeedReviewOther(mModelReviewsArrayListOther);
            }

            if (mModelReviewsArrayListFriends != null && mModelReviewsArrayListFriends.size() > 0) {
                displayFeedReviewFriends(mModelReviewsArrayListFriends);
            }
        }
        else
        {
            getAPIRestDetail();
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
        // Initialised on every resume and unregistered in onPause, so the two calls pair up.
        RequestFacebook.getInstance().InitFacebookSDK(getActivity());
        mPause = false;
        if (mReloadOnResume)
        {
            mReloadOnResume = false;
            getAPIRestDetail();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only the latest request is cancelled; the reload flag is set regardless, so every resume
        // after a pause fetches details again.
        cancelRequest();
        mReloadOnResume = true;
        desytroyServiceConnection();
        RequestFacebook.getInstance().unRegisterFacebook(getActivity());
        mPause = true;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Activity results arrive before onResume, so clearing mPause here lets this reload reach
        // the views, and clearing the reload flag stops onResume from restarting at the detail
        // step.
        mPause = false;
        RequestFacebook.getInstance().onActivityResult(requestCode, resultCode, data);
        // Request code 4444 with RESULT_OK reloads reviews from the friends step, and the others
        // follow through onAllTaskDone. It needs a loaded first detail, because getAPIRestReview
        // reads its id.
        if (resultCode == Activity.RESULT_OK && requestCode == 4444)
        {
            mReloadOnResume = false;
            getAPIRestReview("F");
        }
    }

    @Override
    public void onTouchActionUp(View view) {

    }
    @Override
    public void onStartLoadAPI(String urlRequest) {
        if(isRefresh){
        }
        LoggingHelper.onPrintLog(RestaurantDetailFragment.class.getSimpleName(), "API = "+ urlRequest, true);
    }

    @Override
    public void onResponseError(String message, String urlRequest) {
        // Only the refresh state is cleared; the error message itself is not shown.
        if(isRefresh){
            isRefresh = false;
            SwipeRefreshLayoutHelper.hide(getActivity(), fragmentRestaurantDetailBinding.dynamicSwipeRefreshLayout);
        }
    }

    @Override
    public void onResponsePList(PList mPlist, String urlRequest)
    {
        // The detail URL contains neither "type=F" nor "type=O", so it falls through to the last
        // branch. Each response replaces the list it fills.
        if(urlRequest.contains("type=F")) {
            // The root must be a plist Array and each element a PListObject; each element becomes
            // one model.
            final Array mArray = (Array)mPlist.getRootElement();
            mModelReviewsArrayListFriends.clear();
            for (final Object object : mArray) {
                mModelReviewsArrayListFriends.add(new ModelReviews((PListObject)object));
            }
        }else if(urlRequest.contains("type=O")) {
            final Array mArray = (Array)mPlist.getRootElement();
            mModelReviewsArrayListOther.clear();
            for (final Object object : mArray) {
                mModelReviewsArrayListOther.add(new ModelReviews((PListObject)object));
            }
        }else {
            final Array mArray = (Array)mPlist.getRootElement();
            mModelRestaurntDetailsArrayList.clear();
            for (final Object object : mArray) {
                mModelRestaurntDetailsArrayList.add(new ModelRestaurntDetails((PListObject)object));
            }
        }
    }

    @Override
    public void onAllTaskDone(String urlRequest)
    {
        // Completions that land while paused are dropped, including the next step of the chain;
        // the reload flag set in onPause makes onResume restart it.
        if(!mPause)
        {
            if (urlRequest.contains("type=F")) {
                // Sections are revealed only for a non-empty list, but the others request follows
                // either way, so a loaded detail always leads to friends and then others.
                if(mModelReviewsArrayListFriends != null && mModelReviewsArrayListFriends.size() > 0)
                {
                    fragmentRestaurantDetailBinding.textViewTitleFriendReview.setVisibility(View.VISIBLE);
                    fragmentRestaurantDetailBinding.linearLayoutFriendReviewRest.setVisibility(View.VISIBLE);
                    fragmentRestaurantDetailBinding.linearLayoutFriendReviewRest.removeAllViews();
                    displayFeedReviewFriends(mModelReviewsArrayListFriends);
                }
                getAPIRestReview("O");
            } else if (urlRequest.contains("type=O")) {
                if(mModelReviewsArrayListOther != null && mModelReviewsArrayListOther.size() > 0)
                {
                    fragmentRestaurantDetailBinding.textViewTitleOtherReview.setVisibility(View.VISIBLE);
                    fragmentRestaurantDetailBinding.linearLayoutOtherReviewRest.setVisibility(View.VISIBLE);
                    fragmentRestaurantDetailBinding.linearLayoutOtherReviewRest.removeAllViews();
                    displayFeedReviewOther(mModelReviewsArrayListOther);
                }

            } else {

                if (mModelRestaurntDetailsArrayList != null && mModelRestaurntDetailsArrayList.size() > 0) {
                    // A gallery of three items sets dishID to the first item's DID; an empty
                    // gallery sets "".
                    if (mModelRestaurntDetailsArrayList.get(0).getModelRestaurantGallerysList().size() <= 0) {
                        dishID = "";
                    } else {
                        dishID = mModelRestaurntDetailsArrayList.get(0).getModelRestaurantGallerysList().get(0).getDID();
                    }

                    // Runs on every detail load, refreshes included.
                    setLayoutManager();
                    onBindingRestaurantDetail();
                    setGalleryAdapter();
                    getAPIRestReview("F");
                }

                // The refresh flag and spinner are cleared once details come back, empty or not.
                // onResponseError also clears them.
                if(isRefresh){
                    isRefresh = false;
                    SwipeRefreshLayoutHelper.hide(getActivity(), fragmentRestaurantDetailBinding.dynamicSwipeRefreshLayout);
                }
            }
        }
    }

    @Override
    public void onRefresh() {
        // Reloads from the detail step, so a refresh also refetches both review lists.
        isRefresh = true;
        getAPIRestDetail();
    }
    /**
     * isSelectedOpenTime picks which time onTimeSet fills; the two change flags tell
     * validatorInfomation to keep a picked time instead of reading the screen.
     */
    public boolean isSelectedOpenTime = false;
    public boolean isChangeOpenTime   = false;
    public boolean isChangeCloseTime  = false;

    @Override
    public void onTimeSet(RadialPickerLayout view, int hourOfDay, int minute)
    {
        if (isSelectedOpenTime)
        {
            // Minutes are not zero-padded: 9 and 5 give "9:5", while 14 and 30 give "14:30".
            openTime  = (hourOfDay + ":" +minute);
            isChangeOpenTime = true;
            ToastHelper.display(mRestaurantDetailActivity, "Open time = "+openTime);
            // Needs mDialogEditRestaurantDetail, which only showDialogEditRestaurantDetail sets.
            mDialogEditRestaurantDetail.setOpenTime(openTime);

        } else
        {
            closeTime  = (hourOfDay + ":" +minute);
            isChangeCloseTime = true;
            ToastHelper.display(mRestaurantDetailActivity, "Close time = "+closeTime);
            mDialogEditRestaurantDetail.setClsoeTime(closeTime);
        }
    }


    private void getAPIRestDetail()
    {
        // For restaurant 15 and a CHID of "0" this gives "rid=15&lat=<lat>&lon=<lon>&chid=0", with
        // values inserted unencoded; ControlAPI maps the key "restDetail" and this query to the
        // request URL.
        final String query = "rid="+mRestaurantDetailActivity.restaurantID+"&lat="+SingletonTemplate.getInstance().getLatitude()+"&lon="+SingletonTemplate.getInstance().getLontitude()+"&chid="+SingletonTemplate.getInstance().getCHID();
        // A new request object per call, with this fragment registered as listener before it
        // starts.
        mOkHttpRequestAPI = new OkHttpRequestAPI(ControlAPI.getAPIbyRefKey("restDetail", query), getActivity());
        mOkHttpRequestAPI.setAPIListener(this);
        mOkHttpRequestAPI.callRequest();
    }

    private void getAPIRestReview(final String mode)
    {
        // The type value is what onResponsePList and onAllTaskDone test later; mode "F" yields
        // "type=F&chid=...&rid=...". Requires a loaded first detail, since rid comes from get(0).
        final String query = "type="+mode+"&chid="+SingletonTemplate.getInstance().getCHID()+"&rid="+mModelRestaurntDetailsArrayList.get(0).getrID()+"";
        mOkHttpRequestAPI = new OkHttpRequestAPI(ControlAPI.getAPIbyRefKey("feedReview", query), getActivity());
        mOkHttpRequestAPI.setAPIListener(this);
        mOkHttpRequestAPI.callRequest();
    }
    private void displayFeedReviewFriends(final ArrayList<ModelReviews>   mModelReviewsArrayList)
    {
        if(!mPause) {
            // Clearing first makes a reload replace the cards rather than append to them; one card
            // is added per review, in list order.
            fragmentRestaurantDetailBinding.linearLayoutFriendReviewRest.removeAllViews();
            for (int i = 0; i < mModelReviewsArrayList.size(); i++) {
                // Inflated without a parent; addView attaches it to the target container after
                // filling it.
                View v = LayoutInflater.from(getActivity()).inflate(R.layout.adapter_item_feed_comment_review_restaurant, null);
                addView(v, i, mModelReviewsArrayList, fragmentRestaurantDetailBinding.linearLayoutFriendReviewRest);
            }
        }
    }
    /**
     * Same as displayFeedReviewFriends, but fills the other-reviews container.
     */
    private void displayFeedReviewOther(final ArrayList<ModelReviews>   mModelReviewsArrayList)
    {
        if(!mPause) {
            fragmentRestaurantDetailBinding.linearLayoutOtherReviewRest.removeAllViews();
            for (int i = 0; i < mModelReviewsArrayList.size(); i++) {
                View v = LayoutInflater.from(getActivity()).inflate(R.layout.adapter_item_feed_comment_review_restaurant, null);
                addView(v, i, mModelReviewsArrayList, fragmentRestaurantDetailBinding.linearLayoutOtherReviewRest);
            }
        }
    }
    /**
     * Fills one review card from the review at postition and appends it to fLinearLayout; nothing
     * happens while paused.
     */
    private void addView(final View v, final int postition, final ArrayList<ModelReviews>   mModelReviewsArrayList, LinearLayout fLinearLayout)
    {
        if(!mPause)
        {
            CardView cardview = (CardView) v.findViewById(R.id.cardview);
            // Tapping the card and tapping the avatar both open the reviewer's profile by ChID.
            cardview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityHelper.startActivityProfileDetails(mRestaurantDetailActivity, mModelReviewsArrayList.get(postition).getChID());
                }
            });

            AdjustableImageView imageViewProfileThumbnail = (AdjustableImageView) v.findViewById(R.id.imageViewProfileThumbnail);
            GlideHelper.downloadAvatar(getActivity(), mModelReviewsArrayList.get(postition).getChAvatar(), imageViewProfileThumbnail, null);
            OnTouchImageListener onTouchImageListener = new OnTouchImageListener(getActivity());
            onTouchImageListener.setOnTouchCallback(new OnTouchImageListener.TouchCallBack() {
                @Override
                public void onTouchActionUp(View view) {
                    ActivityHelper.startActivityProfileDetails(mRestaurantDetailActivity, mModelReviewsArrayList.get(postition).getChID());
                }
            });
            imageViewProfileThumbnail.setOnTouchListener(onTouchImageListener);

            TextView textViewCustomerName = (TextView) v.findViewById(R.id.textViewCustomerName);
            textViewCustomerName.setText(mModelReviewsArrayList.get(postition).getName());

            TextView textViewCommentTime = (TextView) v.findViewById(R.id.textViewCommentTime);
            textViewCommentTime.setText(mModelReviewsArrayList.get(postition).getTime());

            TextView textViewCommentDetail = (TextView) v.findViewById(R.id.textViewCommentDetail);
            textViewCommentDetail.setText(mModelReviewsArrayList.get(postition).getDetail());

            RatingBar ratingBarReviewRest = (RatingBar) v.findViewById(R.id.ratingBarReviewRest);
            LayerDrawable stars = (LayerDrawable) ratingBarReviewRest.getProgressDrawable();
            stars.getDrawable(2).setColorFilter(getResources().getColor(R.color.yellow), PorterDuff.Mode.SRC_ATOP);
            // The rating text is parsed as a float, so "3.5" shows three and a half stars; a
            // non-numeric value throws NumberFormatException.
            ratingBarReviewRest.setRating(Float.parseFloat(mModelReviewsArrayList.get(postition).getRating().toString()));

            final TextView textViewLikeQuantity = (TextView) v.findViewById(R.id.textViewLikeQuantity);
            final AdjustableImageView imageViewThumbUp = (AdjustableImageView)v.findViewById(R.id.imageViewThumbUp);

            final TextView textViewDisLikeQuantity = (TextView) v.findViewById(R.id.textViewDisLikeQuantity);
            final AdjustableImageView imageViewThumbDown = (AdjustableImageView)v.findViewById(R.id.imageViewThumbDown);

            textViewLikeQuantity.setText(mModelReviewsArrayList.get(postition).getHelpful());
            // The list index is stored as the thumb's view id and read back on click to find the
            // review, so the third card gets id 2; both thumbs in a card carry the same id.
            imageViewThumbUp.setId(postition);
            imageViewThumbUp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (SingletonTemplate.getInstance().getCHID().equals("0")) {
                        mRestaurantDetailActivity.showDialogLogin();
                    } else {
                        // Status "H" marks helpful and "U" below marks unhelpful; both icons and
                        // both counters are passed so the response can update the whole card.
                        updateLikeReviewToServer(mModelReviewsArrayList.get(imageViewThumbUp.getId()).getRwID(), "H", imageViewThumbUp, imageViewThumbDown, textViewLikeQuantity, textViewDisLikeQuantity, mModelReviewsArrayList.get(imageViewThumbUp.getId()));
                    }
                }
            });

            textViewDisLikeQuantity.setText(mModelReviewsArrayList.get(postition).getUnHelpful());
            imageViewThumbDown.setId(postition);
            imageViewThumbDown.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (SingletonTemplate.getInstance().getCHID().equals("0")) {
                        mRestaurantDetailActivity.showDialogLogin();
                    } else {
                        updateLikeReviewToServer(mModelReviewsArrayList.get(imageViewThumbDown.getId()).getRwID(), "U", imageViewThumbUp, imageViewThumbDown, textViewLikeQuantity, textViewDisLikeQuantity, mModelReviewsArrayList.get(imageViewThumbDown.getId()));
                    }
                }
            });

            // Icons are coloured after the listeners are set and before the card joins the
            // container.
            changeLikeDisLikeStatus(postition, mModelReviewsArrayList, imageViewThumbUp, imageViewThumbDown);
            fLinearLayout.addView(v);
        }
    }

    private void changeLikeDisLikeStatus(int postition, final ArrayList<ModelReviews> mModelReviewsArrayList,  AdjustableImageView icon_thumb_up_imageview, AdjustableImageView imageViewThumbDown) {
        // Helpful wins: when both flags are "1" only the thumbs-up turns yellow, and in the first
        // two branches this method leaves the other icon's filter untouched.
        if (mModelReviewsArrayList.get(postition).getHelpFlag().equals("1")) {
            IconDrawableHelper.setColorFilterYellow(icon_thumb_up_imageview);
        } else if (mModelReviewsArrayList.get(postition).getUnHelpFlag().equals("1")) {
            IconDrawableHelper.setColorFilterYellow(imageViewThumbDown);
        } else {
            IconDrawableHelper.setColorFilterGrayScale(icon_thumb_up_imageview);
            IconDrawableHelper.setColorFilterGrayScale(imageViewThumbDown);
        }
    }
    private void onBindingRestaurantDetail()
    {
        String photoStr = mRestaurantDetailActivity.getResources().getString(R.string.photos);

        fragmentRestaurantDetailBinding.textViewRestAddress.setText(mModelRestaurntDetailsArrayList.get(0).getAddress());
        // An empty phone number shows the placeholder text instead.
        if(mModelRestaurntDetailsArrayList.get(0).getRestTel().equals("")){
            fragmentRestaurantDetailBinding.textViewRestContact.setText(getActivity().getResources().getString(R.string.rest_detail_telephone_empty));
        }else {
            fragmentRestaurantDetailBinding.textViewRestContact.setText(mModelRestaurntDetailsArrayList.get(0).getRestTel());
        }
        fragmentRestaurantDetailBinding.textViewRestOpenTime.setText(mModelRestaurntDetailsArrayList.get(0).getOpenTime());
        fragmentRestaurantDetailBinding.textViewRestCloseTime.setText(mModelRestaurntDetailsArrayList.get(0).getCloseTime());
        // Value and unit are joined with a space, so a distance of "2.5" becomes "2.5 " followed
        // by the km_from_here text; parking and favourites follow the same pattern.
        fragmentRestaurantDetailBinding.textViewRestGPS.setText(mModelRestaurntDetailsArrayList.get(0).getDistance() + " " + getActivity().getResources().getString(R.string.km_from_here));
        fragmentRestaurantDetailBinding.textViewRestParking.setText(mModelRestaurntDetailsArrayList.get(0).getParking() + " " + getActivity().getResources().getString(R.string.rest_detail_unit_parking));
        fragmentRestaurantDetailBinding.textViewRestFavorite.setText(mModelRestaurntDetailsArrayList.get(0).getRestFav() + " " + getActivity().getResources().getString(R.string.rest_detail_unit_people));
        fragmentRestaurantDetailBinding.textViewRestHotMenu.setText(mModelRestaurntDetailsArrayList.get(0).getRestHotDish());

        // Only "1" shows the accepted-card icon; any other value shows the no-card icon.
        if (mModelRestaurntDetailsArrayList.get(0).getCreditCard().equals("1")){
            fragmentRestaurantDetailBinding.imageViewCreditCard.setImageResource(R.drawable.icon_recive_credit_active);
        }else {
            fragmentRestaurantDetailBinding.imageViewCreditCard.setImageResource(R.drawable.icon_no_credit_active);
        }

        // Ratings first, then the pager entries are rebuilt before setAdapterViewPager reads them,
        // then the favourite flag, then the host receives the whole first detail.
        setRatingBar();
        addItemToPager();
        setAdapterViewPager();
        checkFavoriteRestaurantFlag();
        mListener.setFavoriteRest(mModelRestaurntDetailsArrayList.get(0));

        // The review section is shown here and never hidden, so once a link has appeared it stays
        // visible across reloads.
        if (!mModelRestaurntDetailsArrayList.get(0).getMrReview().equals("")) {
            fragmentRestaurantDetailBinding.relativeLayoutReviewByMrChampion.setVisibility(View.VISIBLE);
        }
    }
    private void addItemToPager(){

        // One pager entry per gallery item, in gallery order.
        mModelGalleryPager.clear();
        for (int i = 0 ; i < mModelRestaurntDetailsArrayList.get(0).getModelRestaurantGallerysList().size() ; i++ ){
            addPhotoPathToPager(i);
        }
    }
    /**
     * Each entry takes the large image path, dish id and champion-review flag of gallery item i.
     */
    private void addPhotoPathToPager(int i){
        mModelGalleryPager.add(new ModelPhotoGalleryPager(mModelRestaurntDetailsArrayList.get(0).getModelRestaurantGallerysList().get(i).getrImageL(), mModelRestaurntDetailsArrayList.get(0).getModelRestaurantGallerysList().get(i).getDID(), mModelRestaurntDetailsArrayList.get(0).getModelRestaurantGallerysList().get(i).getIsChampionReview()));
    }
    private void setAdapterViewPager()
    {
        if(!mPause)
        {
            // Nothing reaches the host when the gallery is empty, so any cover and name from an
            // earlier load stay in place.
            if(mModelGalleryPager != null && mModelGalleryPager.size() > 0)
            {
                mListener.setCoverRestaurant(mModelGalleryPager);
                mListener.setRestaurantName(mModelRestaurntDetailsArrayList.get(0).getRestaurantNameActive());
            }
        }
    }
    private void setRatingBar()
    {
        // The average text shows the raw value, and the same value parsed as a float sets the
        // stars, so "4.2" shows 4.2 stars.
        fragmentRestaurantDetailBinding.textViewRateAverage.setText("" + mModelRestaurntDetailsArrayList.get(0).getTotalAVG());
        // The count and its suffix are joined with no space between them.
        fragmentRestaurantDetailBinding.textViewReviewQuantity.setText("" + mModelRestaurntDetailsArrayList.get(0).getRestReview() + mRestaurantDetailActivity.getResources().getString(R.string.dish_rate_review_average));
        fragmentRestaurantDetailBinding.ratingBarRestAverage.setRating(Float.parseFloat(mModelRestaurntDetailsArrayList.get(0).getTotalAVG().toString()));

        fragmentRestaurantDetailBinding.ratingBarDelicious.setRating(Float.parseFloat(mModelRestaurntDetailsArrayList.get(0).getDelicious().toString()));
        // The atmosphere bar shows the facility score.
        fragmentRestaurantDetailBinding.ratingBarAtmosphear.setRating(Float.parseFloat(mModelRestaurntDetailsArrayList.get(0).getFacility().toString()));

        fragmentRestaurantDetailBinding.ratingBarService.setRating(Float.parseFloat(mModelRestaurntDetailsArrayList.get(0).getService().toString()));
        fragmentRestaurantDetailBinding.ratingBarWorthiness.setRating(Float.parseFloat(mModelRestaurntDetailsArrayList.get(0).getWorthwhile().toString()));
    }
    public void checkFavoriteRestaurantFlag()
    {
        // A status of 0 means not favourited; any other value sets the host flag to true.
        if(mModelRestaurntDetailsArrayList.get(0).getFavStatus() == 0){
            mRestaurantDetailActivity.isFavorited = false;
        }else {
            mRestaurantDetailActivity.isFavorited = true;
        }
    }

    private void setLayoutManager(){
        final LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        fragmentRestaurantDetailBinding.recyclerView.setLayoutManager(mLayoutManager);
        isAddItemDecoration = RecyclerViewHelper.addItemDecorationHorizontal(isAddItemDecoration, getActivity(), fragmentRestaurantDetailBinding.recyclerView);
    }
    private void setGalleryAdapter(){
        mListener.setGalleryList(mModelRestaurntDetailsArrayList.get(0).getModelRestaurantGallerysList());
    }


    public void checkStartActivityDishDetail(final String dishID)
    {
        ActivityHelper.startActivityDishDetail(getActivity(), mRestaurantDetailActivity, SingletonTemplate.getInstance().getCHID(), dishID, SingletonTemplate.getInstance().getLatitude(), SingletonTemplate.getInstance().getLontitude());
    }

    /**
     * Returns textEdit unless it is empty: ("", "08:00") gives "08:00" and ("09:00", "08:00")
     * gives "09:00". A null textEdit throws.
     */
    private String checkLength(String textEdit, String text){
        if (textEdit.length() <= 0 ){
            return text;
        }else {
            return textEdit;
        }
    }

    private void updateLikeReviewToServer(final String rwid, final String status, final AdjustableImageView imageViewThumbUp, final AdjustableImageView imageViewThumbDown, final TextView textViewLikeQuantity, final TextView textViewDisLikeQuantity, final ModelReviews modelReviews) {

        // Unlike the detail and review queries, this one starts with "?"; rwid and status are
        // inserted unencoded.
        final String url = ControlAPI.getAPIbyRefKey("helpful", "?chid="+SingletonTemplate.getInstance().getCHID()+"&rwid="+rwid+"&status="+status);
        final OkHttpClientPost okHttpClientPost = new OkHttpClientPost(url, getActivity(), mRestaurantDetailActivity);
        okHttpClientPost.setListener(new OkHttpClientPost.RequestListener() {
            @Override
            public void onResponseSuccess(String response) {
                if(!mPause) {
                    // The card is updated only while not paused; afterwards the review model holds
                    // the server's counts.
                    updateUIReview(response, status, imageViewThumbUp, imageViewThumbDown, textViewLikeQuantity, textViewDisLikeQuantity, modelReviews);
                }
            }

            @Override
            public void onResponseFailed(String messageError) {
                if(mPause) {

                }
            }
        });
        okHttpClientPost.request();
    }

    private void updateUIReview(String response, String status, final AdjustableImageView imageViewThumbUp , AdjustableImageView imageViewThumbDown, final TextView textViewLikeQuantity, final TextView textViewDisLikeQuantity , final ModelReviews modelReviews)
    {
        if(!mPause)
        {
            // The response reads as "likes,dislikes", so "12,3" gives like "12" and disLike "3"; a
            // response without a comma changes nothing.
            if (response.contains(",")) {
                final String like = response.substring(0, response.indexOf(","));
                final String disLike = response.substring(response.indexOf(",") + 1);
                // Flags and icons are toggled before the counters are written from the response.
                handlerFlag(status, modelReviews, imageViewThumbUp, imageViewThumbDown);
                modelReviews.setHelpful(like);
                modelReviews.setUnHelpful(disLike);
                textViewLikeQuantity.setText(like);
                textViewDisLikeQuantity.setText(disLike);
            }
        }
    }

    public void handlerFlag(String status, final ModelReviews modelReviews, final ImageView imageViewThumbUp , ImageView imageViewThumbDown)
    {
        // A helpful tap toggles the helpful flag and icon, greys thumbs-down and clears the
        // unhelpful flag; an unhelpful tap mirrors this. With the helpful flag at "1", tapping
        // thumbs-up greys it and stores "0".
        if(checkStatusFlag(status))
        {
            checkLikeFlag(modelReviews, imageViewThumbUp);
            IconDrawableHelper.setColorFilterGrayScale(imageViewThumbDown);
            setUnLikeFlag(modelReviews);

        }else {

            checkUnLikeFlag(modelReviews, imageViewThumbDown);
            IconDrawableHelper.setColorFilterGrayScale(imageViewThumbUp);
            setLikeFlag(modelReviews);
        }
    }

    public boolean checkStatusFlag(String status)
    {
        return status.equals("H");
    }

    public void setUnLikeFlag(final ModelReviews modelReviews)
    {
        modelReviews.setUnHelpFlag("0");
    }

    public void setLikeFlag(final ModelReviews modelReviews)
    {
        modelReviews.setHelpFlag("0");
    }

    public void checkLikeFlag(final ModelReviews modelReviews, ImageView imageViewThumbUp)
    {
        // Toggles: "1" becomes "0" with a grey icon, and any other value becomes "1" with a yellow
        // icon; checkUnLikeFlag does the same for the unhelpful side.
        if (modelReviews.getHelpFlag().equals("1"))
        {
            IconDrawableHelper.setColorFilterGrayScale(imageViewThumbUp);
            modelReviews.setHelpFlag("0");

        } else
        {
            IconDrawableHelper.setColorFilterYellow(imageViewThumbUp);
            modelReviews.setHelpFlag("1");
        }
    }
    public void checkUnLikeFlag(final ModelReviews modelReviews, ImageView imageViewThumbDown)
    {
        if (modelReviews.getUnHelpFlag().equals("1"))
        {
            IconDrawableHelper.setColorFilterGrayScale(imageViewThumbDown);
            modelReviews.setUnHelpFlag("0");

        } else
        {
            IconDrawableHelper.setColorFilterYellow(imageViewThumbDown);
            modelReviews.setUnHelpFlag("1");
        }
    }
    public void showDialogEditRestaurantDetail()
    {
        // A new dialog is made on every call and kept in the field that onTimeSet and
        // validatorInfomation read.
        mDialogEditRestaurantDetail = new DialogEditRestaurantDetail();
        mDialogEditRestaurantDetail.setCallback(new DialogEditRestaurantDetail.SaveRestaurantCallback() {
            @Override
            public void onSaveRest() {
                // The values are settled first, because updateRestaurantInfoToServer reads
                // openTime, closeTime and address when it builds the post.
                validatorInfomation();
                updateRestaurantInfoToServer();
            }
        });
        mDialogEditRestaurantDetail.showDialogEditRestaurantDetail(mRestaurantDetailActivity ,RestaurantDetailFragment.this, mModelRestaurntDetailsArrayList);
    }

    public void validatorInfomation()
    {
        // Without a picked time, the text shown on screen is used, falling back to the previous
        // value when that text is empty.
        if (!isChangeOpenTime)
        {
            openTime  = checkLength( fragmentRestaurantDetailBinding.textViewRestOpenTime.getText().toString() , openTime == null ? "" : openTime);

            if (openTime.contains(" am") || openTime.contains(" pm"))
            {
                // Keeps the first five characters, so "10:30 pm" becomes "10:30".
                openTime = openTime.substring(0, 5);
            }
        }

        if (!isChangeCloseTime)
        {
            closeTime = checkLength( fragmentRestaurantDetailBinding.textViewRestCloseTime.getText().toString() , closeTime == null ? "" : closeTime);

            if (closeTime.contains(" am") || closeTime.contains(" pm"))
            {
                closeTime = closeTime.substring(0, 5);
            }
        }
        // The dialog's text wins; when it is empty, a previously stored address is used, or
        // failing that the address on screen.
        address   = checkLength ( mDialogEditRestaurantDetail.editTextTitleRestAddress.getText().toString(),address == null ? fragmentRestaurantDetailBinding.textViewRestAddress.getText().toString() : address);
        if (address.contains(" "))
        {
            address.replaceAll(" ", "%20");
        }
    }
    private void updateRestaurantInfoToServer()
    {
        // Parking, address and phone are URL-encoded, open and close times are inserted as they
        // are, and credit is always sent as 1.
        final OkHttpClientPost okHttpClientPost = new OkHttpClientPost(ControlAPI.getAPIbyRefKey("tempShop", "?rid="+mRestaurantDetailActivity.restaurantID+"&chid="+SingletonTemplate.getInstance().getCHID()+"&open="+openTime+"&close="+closeTime+"&carpark="+ URLEncoder.encode(mDialogEditRestaurantDetail.editTextTitleRestParking.getText().toString())+"&credit=1&address="+URLEncoder.encode(address)+"&tel="+ URLEncoder.encode(mDialogEditRestaurantDetail.editTextTitleRestContact.getText().toString())), getActivity(), mRestaurantDetailActivity);
        okHttpClientPost.setListener(new OkHttpClientPost.RequestListener()
        {
            @Override
            public void onResponseSuccess(String response)
            {
                if(!mPause) {
                    // The thank-you toast appears only while not paused.
                    ToastHelper.display(getActivity(), getString(R.string.thank_you_restaurant));
                }
            }
            @Override
            public void onResponseFailed(String messageError)
            {
                if(mPause) {

                }
            }
        });
        okHttpClientPost.request();
    }

    private void cancelRequest() {
        // Does nothing before the first request has been made.
        if(mOkHttpRequestAPI != null){
            mOkHttpRequestAPI.cancelTask();
        }
    }
    public void desytroyServiceConnection()
    {
        if(vChromTabsWebview != null)
        {
            vChromTabsWebview.destroyService();
            // Nulled after release so that a second call does nothing.
            vChromTabsWebview = null;
        }
    }
}
