/*
 * Shows one dish in detail: its photo or video, poster, restaurant, price, distance, like and
 * comment counts, and a list of comment cards, with yummy, comment, share, report and direction
 * actions. onCreate restores or creates two lists, onViewCreated wires the listeners, and
 * onActivityCreated draws any restored detail and then requests the dish detail. The fragment is
 * its own API listener: onResponsePList fills the list chosen by the request URL, and
 * onAllTaskDone, unless mPause is set, binds the detail on the UI thread and then requests the
 * comment feed, whose result rebuilds the comment cards. Handlers read element 0 of
 * modelDetailsArrayList as the dish on screen.
 */
package com.galneren.menuchampion.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galneren.menuchampion.R;
import com.galneren.menuchampion.activity.DishDetailActivity;
import com.galneren.menuchampion.adapter.listerner.GetDirectionClickListener;
import com.galneren.menuchampion.adapter.listerner.OnTouchImageListener;
import com.galneren.menuchampion.databinding.FragmentDishDetailBinding;
import com.galneren.menuchampion.eventbus.EventBusHelper;
import com.galneren.menuchampion.eventbus.EventLogin;
import com.galneren.menuchampion.helper.ActivityHelper;
import com.galneren.menuchampion.helper.DeviceHelper;
import com.galneren.menuchampion.helper.GlideHelper;
import com.galneren.menuchampion.helper.IconDrawableHelper;
import com.galneren.menuchampion.helper.LoggingHelper;
import com.galneren.menuchampion.helper.ShareIntentProvider;
import com.galneren.menuchampion.helper.SharePreferenceHelper;
import com.galneren.menuchampion.helper.ToastHelper;
import com.galneren.menuchampion.login.RequestFacebook;
import com.galneren.menuchampion.login.dialog.DialogMainLogin;
import com.galneren.menuchampion.login.dialog.LoginCallbackListener;
import com.galneren.menuchampion.model.ModelDetails;
import com.galneren.menuchampion.model.ModelFeedComment;
import com.galneren.menuchampion.singleton.SingletonTemplate;
import com.galneren.menuchampion.uti.ControlAPI;
import com.galneren.menuchampion.uti.EventDishYummy;
import com.galneren.menuchampion.uti.OnFinishFadeOut;
import com.galneren.menuchampion.view.imageview.AdjustableImageView;
import com.galneren.requestwebapi.parse.type.Array;
import com.galneren.requestwebapi.parse.xml.PList;
import com.galneren.requestwebapi.parse.xml.PListObject;
import com.galneren.requestwebapi.task.OkHttpClientPost;
import com.galneren.requestwebapi.task.OkHttpRequestAPI;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;

/**
 * Implements both callback interfaces itself, so API responses and the video player's prepared
 * event arrive as methods of this fragment and share its fields.
 */
public class DishDetailFragment extends Fragment implements OkHttpRequestAPI.APIListener,MediaPlayer.OnPreparedListener {
    /**
     * Host activity, cast in onAttach; it supplies dishID, customerID and dishName and owns the
     * toolbar binding.
     */
    DishDetailActivity mDishDetailActivity;
    /**
     * Progress dialog of the share task, which onPostExecute and closeProgressDialog both dismiss.
     * The comment-sending listener declares its own field with this name, so that dialog is not
     * this one.
     */
    ProgressDialog mProgressDialog;
    /**
     * Comment feed entries, filled by parsePlistFeedComment and drawn by displayFeedComment; card
     * listeners read this list by position when tapped.
     */
    public ArrayList<ModelFeedComment> modelFeedCommentArrayList;
    /**
     * Dish detail entries from the detail response; element 0 is the dish on screen. The list is
     * empty until the first response arrives, so element 0 may be read only after checking the
     * size.
     */
    public ArrayList<ModelDetails> modelDetailsArrayList;
    /**
     * Restaurant id copied from element 0 in onAllTaskDone; it stays "" until a detail arrives.
     */
    public String restID = "";
    /**
     * Drawable ids that changeIconYummy swaps in: the outline icon for a not-yummy status, and the
     * filled one on the next line for yummy.
     */
    public int favortireOutlineResource = R.drawable.icon_like_outline;
    public int favortireResource = R.drawable.icon_like;
    /**
     * True from onPause until onResume or onActivityResult. While it is set, no GET request
     * starts, and onAllTaskDone and onResponseError leave the views alone.
     */
    public boolean mPause;
    /**
     * Set in onPause while no detail has arrived, so onResume asks for it again.
     */
    private boolean mRefetchOnResume;
    /**
     * The latest GET request; getAPIDishDetail and fetchFeedCommentAPI each replace it, so
     * cancelRequestOkHttp reaches only the one started last.
     */
    private OkHttpRequestAPI mOkHttpRequestAPI;
    private OkHttpClientPost mOkHttpClientPost;
    /**
     * Data-binding object from onCreateView; every view this fragment touches is reached through
     * it, including the menuDishDetail row.
     */
    private FragmentDishDetailBinding mFragmentDishDetailBinding;

    // Fields the ButterKnife binder sets (nothing calls ButterKnife.bind).
    AdjustableImageView imageViewProfileThumbnail;
    com.galneren.menuchampion.view.font.HelvethaicaTextView textViewProfileName;
    AdjustableImageView imageViewIconDirection;
    com.galneren.menuchampion.view.font.HelvethaicaTextView textViewDateTime;
    com.galneren.menuchampion.view.font.HelvethaicaTextView textViewDistance;
    com.devbrackets.android.exomedia.EMVideoView videoPlayerDish;
    com.galneren.menuchampion.view.imageview.SquareImageView imageViewDishChampion;
    AdjustableImageView imageViewLikeAnimation;
    android.widget.ProgressBar progressBarDish;
    com.galneren.menuchampion.view.font.HelvethaicaTextView textViewDishName;
    com.galneren.menuchampion.view.font.HelvethaicaTextView textViewCommentDetail;
    com.galneren.menuchampion.view.font.HelvethaicaTextView textViewDishPrice;
    AdjustableImageView imageViewLikeCount;
    com.galneren.menuchampion.view.font.HelvethaicaTextView textViewLikeQuantity;
    AdjustableImageView imageViewCommentCount;
    com.galneren.menuchampion.view.font.HelvethaicaTextView textViewCommentQuantity;
    AdjustableImageView imageViewCheckedIn;
    com.galneren.menuchampion.view.font.HelvethaicaTextView textViewRestaurantName;
    AdjustableImageView imageViewReportDish;
    AdjustableImageView imageViewYummy;
    com.galneren.menuchampion.view.font.HelvethaicaTextView textViewYummy;
    android.widget.LinearLayout linearYummy;
    AdjustableImageView imageViewComment;
    android.widget.LinearLayout linearComment;
    AdjustableImageView imageViewShare;
    android.widget.LinearLayout linearShare;
    AdjustableImageView imageViewWriteReview;
    android.widget.LinearLayout linearWriteReview;
    android.widget.LinearLayout linearLayoutCommentFeed;
    com.galneren.menuchampion.view.font.HelvethaicaEditText editTextComment;
    AdjustableImageView imageViewSentComment;
    android.widget.LinearLayout linearLayoutEditText;

    /**
     * Takes no arguments: the dish to show comes from the host activity's dishID field when
     * onActivityCreated runs.
     */
    public static DishDetailFragment newInstance() {
        return new DishDetailFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast ties this fragment to DishDetailActivity; attaching it to any other activity
        // throws ClassCastException here.
        mDishDetailActivity = (DishDetailActivity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The lists come back under the same keys that onSaveInstanceState writes. Binding waits
        // for the view in onActivityCreated and needs at least one detail entry, because every
        // bind step reads element 0.
        if (savedInstanceState != null) {
            /* get feedComment and dish detail arraylist */
            restoreItem(savedInstanceState);
        } else {
            // A fresh fragment starts with empty lists, so size checks fail until the first
            // response fills them.
            modelFeedCommentArrayList = new ArrayList<>();
            modelDetailsArrayList = new ArrayList<>();
        }
    }

    private void restoreItem(Bundle savedInstanceState) {
        // Uses the same keys as onSaveInstanceState. Bundle.getParcelableArrayList returns null
        // for a missing key, so a list can come back null here.
        modelFeedCommentArrayList = savedInstanceState.getParcelableArrayList("FEED_COMMENT");
        modelDetailsArrayList = savedInstanceState.getParcelableArrayList("DISH_DETAIL");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to container
        // itself.
        mFragmentDishDetailBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_dish_detail, container, false);
        return mFragmentDishDetailBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Listeners are set here, before any data exists. They read the lists at click time, so
        // they see whatever the latest response put there.
        mFragmentDishDetailBinding.textViewProfileName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hands the whole detail list to the activity to open the poster's profile.
                mDishDetailActivity.startActivityProfileDetail(modelDetailsArrayList);
            }
        });
        mFragmentDishDetailBinding.textViewRestaurantName.setOnClickListener(onRestaurantClickListener);
        mFragmentDishDetailBinding.imageViewCheckedIn.setOnClickListener(onRestaurantClickListener);
        mFragmentDishDetailBinding.menuDishDetail.linearYummy.setOnClickListener(onYummyClickListener);
        mFragmentDishDetailBinding.menuDishDetail.linearComment.setOnClickListener(onCommentClickListener);
        mFragmentDishDetailBinding.menuDishDetail.linearShare.setOnClickListener(onShareClickListener);
        mFragmentDishDetailBinding.menuDishDetail.linearWriteReview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (modelDetailsArrayList != null) {
                    mDishDetailActivity.startActivityWriteReviewRest(modelDetailsArrayList);
                }
            }
        });
        mFragmentDishDetailBinding.imageViewSentComment.setOnClickListener(onSentCommentClickListener);
        initOnTouchListener();
    }

    private void initOnTouchListener() {
        // One listener instance serves five image views, and the callback tells them apart by view
        // id; ids not listed in the switch do nothing.
        OnTouchImageListener onTouchImageListener = new OnTouchImageListener(mDishDetailActivity);
        onTouchImageListener.setOnTouchCallback(new OnTouchImageListener.TouchCallBack() {
            @Override
            public void onTouchActionUp(View view) {
                switch (view.getId()) {
                    case R.id.imageViewCommentCount:
                        // Like the like-count case, this reads element 0 only after the detail
                        // response has arrived.
                        if (modelDetailsArrayList != null && modelDetailsArrayList.size() > 0) {
                            ActivityHelper.startActivitySeeAllComment(mDishDetailActivity, modelFeedCommentArrayList, modelDetailsArrayList.get(0).getDishID());
                        }
                        break;
                    case R.id.imageViewLikeCount:
                        if (modelDetailsArrayList != null && modelDetailsArrayList.size() > 0) {
                            ActivityHelper.startActivityDetailLike(mDishDetailActivity, modelDetailsArrayList.get(0).getDishID(), modelDetailsArrayList.get(0).getDishName());
                        }
                        break;
                    case R.id.imageViewProfileThumbnail:
                        ActivityHelper.startActivityProfileDetails(mDishDetailActivity, modelDetailsArrayList.get(0).getchID());
                        break;
                    case R.id.imageViewIconDirection:
                        // Dish coordinates go first, then the location held by SingletonTemplate,
                        // each turned into text with String.valueOf.
                        ActivityHelper.getDirectionWithGoogleMaps(mDishDetailActivity,
                                String.valueOf(modelDetailsArrayList.get(0).getLatitude()),
                                String.valueOf(modelDetailsArrayList.get(0).getLongitude()),
                                String.valueOf(SingletonTemplate.getInstance().getLatitude()),
                                String.valueOf(SingletonTemplate.getInstance().getLontitude()));
                        break;
                    case R.id.imageViewReportDish:
                        // The delete dialog appears only when the logged-in CHID equals the
                        // poster's chID; for other users the touch does nothing.
                        if (SingletonTemplate.getInstance().getCHID().equals(modelDetailsArrayList.get(0).getchID())) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(mDishDetailActivity);
                            builder.setMessage("Delete post?");
                            builder.setPositiveButton("Agree", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    // The dialog is passed on so sentReport can dismiss it when
                                    // its request finishes, whether it succeeds or fails.
                                    sentReport(modelDetailsArrayList.get(0).getDishID(),dialog);
                                }
                            });
                            builder.setNegativeButton("Disagree", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            builder.show();
                        }
                        break;
                }
            }
        });
        onTouchListener(onTouchImageListener);
    }


    private void onTouchListener(OnTouchImageListener onTouchImageListener) {
        mFragmentDishDetailBinding.imageViewCommentCount.setOnTouchListener(onTouchImageListener);
        mFragmentDishDetailBinding.imageViewReportDish.setOnTouchListener(onTouchImageListener);
        mFragmentDishDetailBinding.imageViewLikeCount.setOnTouchListener(onTouchImageListener);
        mFragmentDishDetailBinding.imageViewProfileThumbnail.setOnTouchListener(onTouchImageListener);
        mFragmentDishDetailBinding.imageViewIconDirection.setOnTouchListener(onTouchImageListener);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registers this fragment as the prepared listener before onBindingItemDetail may start a
        // video, so onPrepared can begin playback.
        setupVideoView();
        // Restored data is drawn at once; the request below still runs and redraws the views when
        // a fresh detail arrives.
        if (modelDetailsArrayList != null && modelDetailsArrayList.size() > 0) {
            /* binding data into view */
            onBindingItemDetail();
            /* display feed comment layout */
            displayFeedComment();
        }
        /* get detail all from server */
        getAPIDishDetail(mDishDetailActivity.dishID);
    }

    private void setupVideoView() {
        mFragmentDishDetailBinding.videoPlayerDish.setOnPreparedListener(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match restoreItem; ModelFeedComment and ModelDetails are written as
        // Parcelables.
        outState.putParcelableArrayList("FEED_COMMENT", modelFeedCommentArrayList);
        outState.putParcelableArrayList("DISH_DETAIL", modelDetailsArrayList);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The Facebook setup and event bus registration here are undone in onPause, so each resume
        // and pause pair registers once and unregisters once.
        RequestFacebook.getInstance().InitFacebookSDK(getActivity());
        EventBusHelper.getInstance().register(this);
        mPause = false;
        // Runs the detail request that onPause marked as needed, at most once per resume, since
        // the flag is cleared first.
        if (mRefetchOnResume) {
            mRefetchOnResume = false;
            getAPIDishDetail(mDishDetailActivity.dishID);
        }
    }

    @Override
    public void onPause() {
        // Cancels the latest GET and closes the share dialog, then undoes what onResume
        // registered.
        cancelRequestOkHttp();
        closeProgressDialog();
        RequestFacebook.getInstance().unRegisterFacebook(getActivity());
        EventBusHelper.getInstance().unregister(this);
        mPause = true;
        // Example: pausing before any detail came back leaves the list empty, so the flag is true
        // and the next onResume repeats the request. Pausing after a detail arrived sets it false.
        mRefetchOnResume = modelDetailsArrayList == null || modelDetailsArrayList.isEmpty();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Clears the pause flag so callbacks that arrive before onResume may update the views
        // again.
        mPause = false;
        // Results are forwarded to RequestFacebook so its login flow can finish.
        RequestFacebook.getInstance().onActivityResult(requestCode,resultCode,data);
        if(requestCode == 103){
            getActivity();
        }
        if(requestCode == 104){
            getActivity();
        }
    }

    /* $=============================$ */
    /* $=== API Response Callback ===$ */

    @Override
    public void onStartLoadAPI(String urlRequest) {
        LoggingHelper.onPrintLog(DishDetailFragment.class.getSimpleName(), "API = " + urlRequest, true);
    }

    /**
     * Called with a parsed property list for each request. It only fills the lists; drawing waits
     * for onAllTaskDone.
     */
    @Override
    public void onResponsePList(PList pList, String urlRequest) {
        // Requests are told apart only by URL: one containing "commentFeed" fills the comment
        // list, and any other URL is parsed as dish detail.
        if (urlRequest.contains("commentFeed")) {
            parsePlistFeedComment(pList);
        } else {
            parsePlistDishDetail(pList);
        }
    }

    private void parsePlistFeedComment(PList pList) {
        /* the comment feed response holds the whole feed */
        modelFeedCommentArrayList.clear();
        // The root element is cast to Array, and each PListObject in it becomes one model, in
        // response order.
        for (PListObject pListObject : (Array) pList.getRootElement()) {
            modelFeedCommentArrayList.add(new ModelFeedComment(pListObject));
        }
    }

    private void parsePlistDishDetail(PList pList) {
        // Old entries are cleared first. Every reader uses element 0, so the first parsed entry is
        // the one shown.
        modelDetailsArrayList.clear();
        for (PListObject pListObject : (Array) pList.getRootElement()) {
            modelDetailsArrayList.add(new ModelDetails(pListObject));
        }
    }

    @Override
    public void onAllTaskDone(String urlRequest) {
        // While paused, parsed data stays in the lists, but nothing is drawn and the comment feed
        // is not requested.
        if (!mPause) {
            if (urlRequest.contains("commentFeed")) {
                if (modelFeedCommentArrayList != null && modelFeedCommentArrayList.size() > 0) {
                    // runOnUiThread posts the view work to the main thread, since views may only
                    // change there.
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            displayFeedComment();
                        }
                    });
                }
            } else {
                if (modelDetailsArrayList != null && modelDetailsArrayList.size() > 0) {
                    restID = modelDetailsArrayList.get(0).getrID();
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Order matters here. Binding sets the toolbar and the views, the
                            // direction listener reads element 0, and the comment feed is
                            // requested only after the detail, so the two GETs run one after the
                            // other.
                            onBindingItemDetail();
                            setDirectionClick();
                            fetchFeedCommentAPI();
                        }
                    });
                }
            }
        }
    }

    private void setDirectionClick() {
        // One listener handles taps on both the date/time and the distance texts, given the
        // SingletonTemplate location and the dish's coordinates.
        GetDirectionClickListener getDirectionClickListener = new GetDirectionClickListener(getActivity(), mDishDetailActivity);
        getDirectionClickListener.setCurrentLocation(SingletonTemplate.getInstance().getLatitude(), SingletonTemplate.getInstance().getLontitude());
        getDirectionClickListener.setDestinationLocation(modelDetailsArrayList.get(0).getLatitude(), modelDetailsArrayList.get(0).getLongitude());
        mFragmentDishDetailBinding.textViewDateTime.setOnClickListener(getDirectionClickListener);
        mFragmentDishDetailBinding.textViewDistance.setOnClickListener(getDirectionClickListener);
    }

    @Override
    public void onResponseError(String message, String urlRequest) {
        // A failed request is cancelled, and unless paused the spinner stops and the error shows.
        cancelRequestOkHttp();
        if (!mPause) {
            mFragmentDishDetailBinding.progressBarDish.setVisibility(View.GONE);
            ToastHelper.display(mDishDetailActivity, message);
        }
    }

    /* $======================$ */
    /* $=== API Manangement ===$ */

    /**
     * implement api and listener to get dish detail
     * implement on DishDetailFragments object
     *
     * @param dishID
     */

    private void getAPIDishDetail(String dishID) {
        // No request starts while paused. onResume asks again while no detail has arrived.
        if (!mPause) {
            // Builds the detail query from the dish id, the activity's customerID and the location
            // in SingletonTemplate, then starts the request. The fragment's onResponsePList and
            // onAllTaskDone receive the result.
            mOkHttpRequestAPI = new OkHttpRequestAPI(ControlAPI.getAPIbyRefKey(
                    "dishDetail",
                    "did=" + dishID
                            + "&chid=" + mDishDetailActivity.customerID
                            + "&lat=" + SingletonTemplate.getInstance().getLatitude()
                            + "&lon=" + SingletonTemplate.getInstance().getLontitude()
            ), getActivity());
            // The listener is set before callRequest, so no callback is missed.
            mOkHttpRequestAPI.setAPIListener(this);
            mOkHttpRequestAPI.callRequest();
        }
    }

    /**
     * implement api and listener to get comment feed
     * implement on DishDetailFragment object
     */

    private void fetchFeedCommentAPI() {
        if (!mPause) {
            // Called after a detail response is bound and after a comment is posted; the result
            // replaces the whole comment list.
            mOkHttpRequestAPI = new OkHttpRequestAPI(ControlAPI.getAPIbyRefKey(
                    "commentFeed",
                    "?did=" + mDishDetailActivity.dishID), getActivity());
            mOkHttpRequestAPI.setAPIListener(this);
            mOkHttpRequestAPI.callRequest();
        }
    }

    /* $===========================$ */
    /* $=== View Data Manangement ===$ */

    /**
     * set dish detail data into fields
     * implement on DishDetailFragment onBindingItemDetail object
     */

    private void onBindingItemDetail() {
        /* set title toolbar name */
        setTitleToolbar();
        /* set video player */
        if (modelDetailsArrayList.get(0).getVideo().equals("1")) {
            // A getVideo() value of "1" hides the dish image and shows the video view. Any other
            // value loads the dish image through GlideHelper into imageViewDishChampion.
            mFragmentDishDetailBinding.imageViewDishChampion.setVisibility(View.GONE);
            mFragmentDishDetailBinding.videoPlayerDish.setVisibility(View.VISIBLE);
            setVideoPlayer();
        } else {
            /* set image dish champion */
            GlideHelper.downloadWithCacheSoruce(getActivity(),
                    modelDetailsArrayList.get(0).getDishURL(),
                    mFragmentDishDetailBinding.imageViewDishChampion, null);
        }
        /* set image thumbnail profile */
        GlideHelper.downloadAvatar(getActivity(),
                modelDetailsArrayList.get(0).getChAvatar(),
                mFragmentDishDetailBinding.imageViewProfileThumbnail, null);
        changeIconYummy();

        mFragmentDishDetailBinding.textViewProfileName.setText(modelDetailsArrayList.get(0).getChName());
        mFragmentDishDetailBinding.textViewCommentDetail.setText(modelDetailsArrayList.get(0).getDishCHComment());
        mFragmentDishDetailBinding.textViewDateTime.setText(modelDetailsArrayList.get(0).getDishDateTime());
        // Example: a distance of 3.14159 becomes "3.14 " followed by the km_from_here string.
        // String.format uses the default locale, so the decimal separator follows that locale.
        mFragmentDishDetailBinding.textViewDistance.setText(String.format("%.2f", Double.valueOf(modelDetailsArrayList.get(0).getDistance())) + " " + mDishDetailActivity.getResources().getString(R.string.km_from_here));
        // Shows the activity's dishName, which setTitleToolbar set from element 0 at the start of
        // this method.
        mFragmentDishDetailBinding.textViewDishName.setText(mDishDetailActivity.dishName);
        mFragmentDishDetailBinding.textViewRestaurantName.setText(modelDetailsArrayList.get(0).getRestauratName());
        mFragmentDishDetailBinding.textViewDishPrice.setText(modelDetailsArrayList.get(0).getPrice() + " " + mDishDetailActivity.getResources().getString(R.string.unit_thai_baht));
        mFragmentDishDetailBinding.textViewCommentQuantity.setText(modelDetailsArrayList.get(0).getDishComment());
        // Appending "" turns the numeric like count into text; passing an int to setText would
        // instead be looked up as a string resource id.
        mFragmentDishDetailBinding.textViewLikeQuantity.setText(modelDetailsArrayList.get(0).getDishLike() + "");
        // The spinner is hidden only here and in onResponseError.
        mFragmentDishDetailBinding.progressBarDish.setVisibility(View.GONE);
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Starts playback once the player reports the video ready; setVideoPlayer also calls start
        // right after setting the URI.
        mFragmentDishDetailBinding.videoPlayerDish.start();
    }

    public void resumeVideo() {
        // Public so the host can restart playback. It sets the video URL again, and does nothing
        // when no detail has arrived or the dish is not a video.
        if (modelDetailsArrayList != null && modelDetailsArrayList.size() > 0 && modelDetailsArrayList.get(0).getVideo().equals("1")) {
            setVideoPlayer();
        }
    }

    private void setVideoPlayer() {
        // Example: with dish id 42 the path is API_BASE_URL + "/api/dishImg/42/42.mp4".
        String videoPath = com.galneren.menuchampion.uti.AppConstants.API_BASE_URL + "/api/dishImg/" + modelDetailsArrayList.get(0).getDishID() + "/" + modelDetailsArrayList.get(0).getDishID() + ".mp4";
        mFragmentDishDetailBinding.videoPlayerDish.setVideoURI(Uri.parse(videoPath));
        mFragmentDishDetailBinding.videoPlayerDish.start();
    }


    /**
     * set title toolbar dish detail
     * implement on DishDetailFragment object
     */

    private void setTitleToolbar() {
        // Overwrites the activity's dishName with element 0's name, which onBindingItemDetail then
        // shows in the dish name text.
        mDishDetailActivity.dishName = modelDetailsArrayList.get(0).getDishName();
        mDishDetailActivity.activityDishDetailBinding.textViewTitleToolbar.setText(mDishDetailActivity.dishName);
    }

    /**
     * display feed comment from feed comment array
     * implement on DishDetailFragment object
     */

    private void displayFeedComment() {
        // Removing the old cards first lets this run on every feed response without piling up
        // duplicates. An empty list leaves the section visible but empty.
        mFragmentDishDetailBinding.linearLayoutCommentFeed.setVisibility(View.VISIBLE);
        mFragmentDishDetailBinding.linearLayoutCommentFeed.removeAllViews();
        for (int i = 0; i < modelFeedCommentArrayList.size(); i++) {
            // Inflated with no parent, so the root's layout params in the XML are dropped and the
            // LinearLayout applies its own defaults.
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.adapter_item_feed_comment, null);
            addView(view, i);
        }
    }

    /**
     * add view profile,name,comment into next position,
     * implement onDishDetailFragment object
     *
     * @param view
     * @param position
     */

    private void addView(View view, final int position) {
        // Fills one comment card from the entry at position and appends it to the feed. Both the
        // card and the avatar open the commenter's profile, reading the list again at tap time.
        CardView cardReview = view.findViewById(R.id.cardview);
        cardReview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityHelper.startActivityProfileDetails(mDishDetailActivity, modelFeedCommentArrayList.get(position).getChID());
            }
        });
        AdjustableImageView imageViewProfileThumbnail = view.findViewById(R.id.imageViewProfileThumbnail);
        /* set image thumbnail profile */
        GlideHelper.downloadAvatar(getActivity(), modelFeedCommentArrayList.get(position).getImagesAvatarURL(), imageViewProfileThumbnail, null);
        // Each card gets a new touch listener, because each callback needs its own position.
        OnTouchImageListener onTouchImageListener = new OnTouchImageListener(getActivity());
        onTouchImageListener.setOnTouchCallback(new OnTouchImageListener.TouchCallBack() {
            @Override
            public void onTouchActionUp(View view) {
                ActivityHelper.startActivityProfileDetails(mDishDetailActivity, modelFeedCommentArrayList.get(position).getChID());
            }
        });
        imageViewProfileThumbnail.setOnTouchListener(onTouchImageListener);
        /* set customer name */
        TextView textViewCustomerName = view.findViewById(R.id.textViewCustomerName);
        textViewCustomerName.setText(modelFeedCommentArrayList.get(position).getName() + " " + modelFeedCommentArrayList.get(position).getSurname());
        /* set time comment */
        TextView textViewCommentTime = view.findViewById(R.id.textViewCommentTime);
        // Keeps the first 19 characters of the comment time; a value shorter than 19 characters
        // throws StringIndexOutOfBoundsException.
        String time = modelFeedCommentArrayList.get(position).getCommentTime().substring(0, 19);
        textViewCommentTime.setText(time);
        /* set comment detail */
        TextView textViewCommentDetail = view.findViewById(R.id.textViewCommentDetail);
        textViewCommentDetail.setText(modelFeedCommentArrayList.get(position).getComment());
        // Cards are appended, so they appear in list order.
        mFragmentDishDetailBinding.linearLayoutCommentFeed.addView(view);
    }


    /* $===========================$ */
    /* $=== Yummy Manangement ===$ */

    /**
     * toggle yummy status and update the like count
     */

    private void setDishYummy() {
        // Toggles the like locally. "0" becomes "1", with the count raised by one and a toast;
        // anything else becomes "0", with the count lowered. Example: status "0" and 5 likes give
        // "1" and 6.
        if (modelDetailsArrayList.get(0).getLikeStatus().equals("0")) {
            modelDetailsArrayList.get(0).setLikeStatus("1");
            modelDetailsArrayList.get(0).setDishLike(modelDetailsArrayList.get(0).getDishLike() + 1);
            ToastHelper.display(mDishDetailActivity, getActivity().getResources().getString(R.string.got_exp_yummy));
        } else {
            modelDetailsArrayList.get(0).setLikeStatus("0");
            modelDetailsArrayList.get(0).setDishLike(modelDetailsArrayList.get(0).getDishLike() - 1);
        }
        // The count text updates at once; the caller changes the icon.
        mFragmentDishDetailBinding.textViewLikeQuantity.setText(modelDetailsArrayList.get(0).getDishLike() + "");
    }

    /**
     * check yummy status
     * implement on DishDetailFragments object
     */

    final void changeIconYummy() {
        // Only a status of "1" gets the filled, yellow-tinted icon and the primary-coloured label;
        // every other value gets the outline icon with the tint cleared.
        if (modelDetailsArrayList.get(0).getLikeStatus().equals("1")) {
            mFragmentDishDetailBinding.menuDishDetail.imageViewYummy.setImageResource(favortireResource);
            IconDrawableHelper.setColorFilterYellow(mFragmentDishDetailBinding.menuDishDetail.imageViewYummy);
            mFragmentDishDetailBinding.menuDishDetail.textViewYummy.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
        } else {
            mFragmentDishDetailBinding.menuDishDetail.imageViewYummy.setImageResource(favortireOutlineResource);
            mFragmentDishDetailBinding.menuDishDetail.imageViewYummy.clearColorFilter();
            mFragmentDishDetailBinding.menuDishDetail.textViewYummy.setTextColor(ContextCompat.getColor(getActivity(), R.color.title_color));
        }
    }

    /**
     * implement add customer like dish to server
     * implement on DishDetailFragments object
     */

    final void updateDishYummyToServer() {
        // Posts the like to the server after setDishYummy has toggled it locally. This local
        // variable hides the field with the same name, so the request is not kept on the fragment.
        OkHttpClientPost mOkHttpClientPost = new OkHttpClientPost(ControlAPI.getAPIbyRefKey(
                "like", "?did=" + modelDetailsArrayList.get(0).getDishID() + "&chid=" + SingletonTemplate.getInstance().getCHID()
        ), mDishDetailActivity, mDishDetailActivity);
        // Success leaves the local toggle as it is; failure reverts it.
        mOkHttpClientPost.setListener(new OkHttpClientPost.RequestListener() {
            @Override
            public void onResponseSuccess(String response) {
                if (mPause) {
                }
            }

            @Override
            public void onResponseFailed(String errorMessage) {
                if (!mPause) {
                    // The toast shows only while not paused; the revert below runs either way.
                    ToastHelper.display(getActivity(), errorMessage);
                }
                // Undo the local toggle so the shown state matches the server again.
                ModelDetails modelDetails = modelDetailsArrayList.get(0);
                // Reverses the toggle. Example: status "1" with 6 likes after the tap goes back to
                // "0" with 5.
                if (modelDetails.getLikeStatus().equals("0")) {
                    modelDetails.setLikeStatus("1");
                    modelDetails.setDishLike(modelDetails.getDishLike() + 1);
                } else {
                    modelDetails.setLikeStatus("0");
                    modelDetails.setDishLike(modelDetails.getDishLike() - 1);
                }
                mFragmentDishDetailBinding.textViewLikeQuantity.setText(modelDetails.getDishLike() + "");
                // Redraws the icon from the reverted status; this runs even while paused.
                changeIconYummy();
            }
        });
        mOkHttpClientPost.request();
    }


    /* $===============================$ */
    /* $=== Login Manangement Event ===$ */

    private void showDialogLogin() {
        // Opened by the yummy and send-comment handlers when the CHID is "0".
        final DialogMainLogin dialogMainLogin = new DialogMainLogin(mDishDetailActivity, mDishDetailActivity, true, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface di) {

            }
        });
        dialogMainLogin.setLoginCallbackListener(new LoginCallbackListener() {
            @Override
            public void loginSuccess() {
                mDishDetailActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // On success the dialog closes, the CHID saved in preferences under "chid"
                        // is loaded into SingletonTemplate, and an EventLogin is posted on the
                        // event bus. Later taps then skip the login dialog unless that value is
                        // "0".
                        dialogMainLogin.dismiss();
                        SingletonTemplate.getInstance().setCHID(SharePreferenceHelper.getInstance(mDishDetailActivity).getStringPreference("chid"));
                        EventBusHelper.getInstance().post(new EventLogin());
                    }
                });
            }

            @Override
            public void loginFailed(String message) {
            }
        });
        dialogMainLogin.show();
    }

    /**
     * Called from the confirm dialog of the report touch; the query carries the logged-in CHID and
     * the given dish id.
     */
    final void sentReport(String dishId, DialogInterface dialogInterface) {
        String url = ControlAPI.getAPIbyRefKey("report", "?chid=" + SingletonTemplate.getInstance().getCHID() + "&did=" + dishId + "&rtype=0");
        OkHttpClientPost okHttpClientPost = new OkHttpClientPost(url);
        okHttpClientPost.setContext(getActivity());
        okHttpClientPost.setActivity(mDishDetailActivity);
        okHttpClientPost.setListener(new OkHttpClientPost.RequestListener() {
            @Override
            public void onResponseSuccess(String response) {
                // On success the activity finishes with RESULT_OK and hands the removed dish id
                // back under "remove_dish".
                Intent intent = new Intent();
                intent.putExtra("remove_dish", dishId);
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
                dialogInterface.dismiss();
            }

            @Override
            public void onResponseFailed(String messageError) {
                // On failure only the dialog closes; the activity stays open.
                dialogInterface.dismiss();
            }
        });
        okHttpClientPost.request();
    }

    /**
     * call when yummy event happen and show dialog layout login
     * implement on DishDetailFragments object
     */
    View.OnClickListener onYummyClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // A CHID of "0" opens the login dialog instead; with no detail loaded yet, the tap
            // does nothing.
            if (SingletonTemplate.getInstance().getCHID().equals("0")) {
                showDialogLogin();
            } else if (modelDetailsArrayList != null && !modelDetailsArrayList.isEmpty()) {
                // The animation, local toggle and icon update all happen before the server call. A
                // failed call shows a toast and reverts the toggle.
                new EventDishYummy().startFateInFadeOutYummyAnimation(
                        mDishDetailActivity, mFragmentDishDetailBinding.imageViewLikeAnimation,
                        new OnFinishFadeOut() {
                            @Override
                            public void onAnimationEnd() {
                            }
                        }
                );
                // This order keeps the model, the count text and the icon in step before the
                // server call, whose failure handler undoes the same toggle.
                setDishYummy();
                changeIconYummy();
                updateDishYummyToServer();
            }
        }
    };


    /* $===============================$ */
    /* $=== Direction Manangement ===$ */

    /**
     * open the restaurant of this dish
     */
    View.OnClickListener onRestaurantClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (modelDetailsArrayList != null && modelDetailsArrayList.size() > 0) {
                // Opens the restaurant by element 0's rID, with the location from
                // SingletonTemplate; before any detail arrives the tap does nothing.
                ActivityHelper.startActivityRestaurant(getActivity(), mDishDetailActivity, modelDetailsArrayList.get(0).getrID(),
                        SingletonTemplate.getInstance().getLatitude(),
                        SingletonTemplate.getInstance().getLontitude());
            }
        }
    };


    /**
     * open all comments of this dish
     */
    View.OnClickListener onCommentClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The call chain ends by opening the all-comments screen with the current feed and the
            // dish id; no keyboard or layout is shown here.
            showCommentLayout();
        }

        private void showCommentLayout() {
            showKeyboard();
        }

        private void showKeyboard() {
            if (modelDetailsArrayList != null && modelDetailsArrayList.size() > 0) {
                ActivityHelper.startActivitySeeAllComment(mDishDetailActivity, modelFeedCommentArrayList, modelDetailsArrayList.get(0).getDishID());
            }
        }
    };

    View.OnClickListener onShareClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Nothing can be shared until a detail has arrived.
            if (modelDetailsArrayList == null || modelDetailsArrayList.size() == 0) {
                return;
            }
            // A video dish is shared as a link built from its dish id. An image dish is downloaded
            // from getDishURL_L() as a bitmap, written to a file off the main thread, and shared
            // as a file Uri.
            if (modelDetailsArrayList.get(0).getVideo().equals("1")) {
                ShareIntentProvider.shareLink(mDishDetailActivity, modelDetailsArrayList.get(0).getDishID());
            } else {
                GlideHelper.downloadImageURLAndResponseBitmap(mDishDetailActivity, modelDetailsArrayList.get(0).getDishURL_L(), new GlideHelper.LoadBitmapListener() {
                    @Override
                    public void onLoadBitmapSuccess(Bitmap bitmap) {
                        // The file is written inside ShareDishTask, so the compress and the disk
                        // write stay off the main thread.
                        new ShareDishTask(bitmap).execute();
                    }
                });
            }
        }

        // Writes the shared bitmap to a JPEG file in the background and hands its Uri to the share
        // helper, showing the fragment's progress dialog meanwhile.
        class ShareDishTask extends AsyncTask<Void, Void, Uri> {
            Bitmap bitmap;

            ShareDishTask(Bitmap bitmap) {
                this.bitmap = bitmap;
            }

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // Shown on the main thread before doInBackground starts, and stored in the
                // fragment field.
                mProgressDialog = ProgressDialog.show(mDishDetailActivity, "", "Loading", true);
            }

            @Override
            protected Uri doInBackground(Void... params) {
                Uri bitmapUri = getLocalBitmapUri();
                return bitmapUri;
            }

            private Uri getLocalBitmapUri() {
                Uri bmpUri = null;
                try {
                    // The timestamp in the name gives each share its own file in the app's
                    // external pictures folder, so earlier files are not overwritten.
                    File file = new File(getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES), "share_dish_" + System.currentTimeMillis() + ".jpg");
                    FileOutputStream out = new FileOutputStream(file);
                    // Saves as JPEG at quality 95. compress returns false when encoding fails, and
                    // the stream is closed before that result is checked.
                    boolean written = bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
                    out.close();
                    // The Uri is set only when compress reported success.
                    if (written) {
                        bmpUri = Uri.fromFile(file);
                    }
                } catch (IOException e) {
                    // On IOException, as when encoding fails, the Uri stays null, and that null is
                    // what gets passed to the share step.
                    e.printStackTrace();
                }
                return bmpUri;
            }

            @Override
            protected void onPostExecute(Uri uri) {
                super.onPostExecute(uri);
                if (mProgressDialog != null) {
                    // Dismissed and cleared here, so closeProgressDialog in onPause finds nothing
                    // left to close.
                    mProgressDialog.dismiss();
                    mProgressDialog = null;
                }
                ShareIntentProvider.shareDishImage(mDishDetailActivity, uri);
            }
        }
    };

    /**
     * send comment to server
     */
    View.OnClickListener onSentCommentClickListener = new View.OnClickListener() {
        // This dialog field belongs to the listener and hides the fragment's mProgressDialog, so
        // closeProgressDialog in onPause does not reach it.
        public ProgressDialog mProgressDialog;

        @Override
        public void onClick(View v) {
            if (SingletonTemplate.getInstance().getCHID().equals("0")) {
                showDialogLogin();
            } else if (mFragmentDishDetailBinding.editTextComment.getText().toString().equals("")) {
                mFragmentDishDetailBinding.editTextComment.setError("plase write comment");
            } else {
                addCommentDishToServer(mFragmentDishDetailBinding.editTextComment.getText().toString());
            }
        }

        // Shows a blocking dialog, posts the comment with the dish id and the CHID, and dismisses
        // the dialog on either result.
        private void addCommentDishToServer(String comment) {
            mProgressDialog = ProgressDialog.show(mDishDetailActivity, "", "Sending comment", true);
            OkHttpClientPost mOkHttpClientPost = new OkHttpClientPost(ControlAPI.getAPIbyRefKey(
                    "comment", "?did=" + mDishDetailActivity.dishID + "&chid=" + SingletonTemplate.getInstance().getCHID() + "&comment=" + URLEncoder.encode(comment)
            ), mDishDetailActivity, mDishDetailActivity);
            mOkHttpClientPost.setListener(new OkHttpClientPost.RequestListener() {
                @Override
                public void onResponseSuccess(String response) {
                    // The dialog is dismissed only while the fragment is attached.
                    if (getActivity() != null) {
                        mProgressDialog.dismiss();
                    }
                    // When not paused, clears the input and reloads the comment feed so the new
                    // comment shows up.
                    if (!mPause) {
                        mFragmentDishDetailBinding.editTextComment.setText("");
                        /* show comment feed */
                        fetchFeedCommentAPI();
                    }
                }

                @Override
                public void onResponseFailed(String errorMessage) {
                    if (getActivity() != null) {
                        mProgressDialog.dismiss();
                    }
                }
            });
            mOkHttpClientPost.request();
        }
    };


    /* $===========================$ */
    /* $=== Method management ===$ */

    /**
     * pause video player
     */

    public void pauseVideoPlayer() {
        // Public so the host can pause playback.
        if (mFragmentDishDetailBinding.videoPlayerDish != null) {
            mFragmentDishDetailBinding.videoPlayerDish.pause();
        }
    }

    private void closeProgressDialog() {
        if (mProgressDialog != null) {
            // Only a showing dialog is dismissed and cleared; one that is no longer showing keeps
            // its reference.
            if (mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
                mProgressDialog = null;
            }
        }
    }

    private void cancelRequestOkHttp() {
        if (mOkHttpRequestAPI != null) {
            // Cancels only the GET started last; the like, comment and report posts are not
            // tracked here.
            mOkHttpRequestAPI.cancelTask();
        }
        if (mOkHttpClientPost != null) {
        }
    }

    public void clearBitmap() {
        // Public; it runs only when DeviceHelper.isAndroidLollipop() is true, and removes the
        // bitmaps from the dish, direction and profile image views.
        if (DeviceHelper.isAndroidLollipop()) {
            if (mFragmentDishDetailBinding.imageViewDishChampion != null) {
                mFragmentDishDetailBinding.imageViewDishChampion.setImageBitmap(null);
            }
            if (mFragmentDishDetailBinding.imageViewIconDirection != null) {
                mFragmentDishDetailBinding.imageViewIconDirection.setImageBitmap(null);
            }
            if (mFragmentDishDetailBinding.imageViewProfileThumbnail != null) {
                mFragmentDishDetailBinding.imageViewProfileThumbnail.setImageBitmap(null);
            }
        }
    }

    /**
     * Empties both lists in place, keeping the same objects; handlers that check the size then
     * treat the dish as not loaded.
     */
    public void clearArrayList() {
        if (modelDetailsArrayList != null) {
            modelDetailsArrayList.clear();
        }
        if (modelFeedCommentArrayList != null) {
            modelFeedCommentArrayList.clear();
        }
    }
}
