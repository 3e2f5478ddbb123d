/*
 * Shows one dish review with its comment feed, and lets the user like the dish and post comments.
 * The host activity supplies the dish and customer ids; the fragment fetches the dish detail,
 * binds its first entry into the layout, then chains a request for the comment feed and rebuilds
 * the comment rows from it. Both lists survive recreation through the saved state. The mPause
 * flag, set in onPause and cleared in onResume, is checked by the detail and feed callbacks before
 * they update the screen. Likes are applied locally first and reverted if the server call fails,
 * and actions that need an account open a login dialog while the customer id is "0".
 */
package com.galneren.menuchampion.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.PorterDuff;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galneren.menuchampion.R;
import com.galneren.menuchampion.activity.DishReviewActivity;
import com.galneren.menuchampion.adapter.listerner.OnTouchImageListener;
import com.galneren.menuchampion.adapter.listerner.YummyTapClickListener;
import com.galneren.menuchampion.databinding.AdapterItemFeedCommentDishReviewBinding;
import com.galneren.menuchampion.databinding.FragmentDishReviewBinding;
import com.galneren.menuchampion.eventbus.EventBusHelper;
import com.galneren.menuchampion.eventbus.EventLogin;
import com.galneren.menuchampion.helper.ActivityHelper;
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

import java.net.URLEncoder;
import java.util.ArrayList;

/**
 * Acts as listener for its own GET requests, for touch callbacks, for the login dialog and for the
 * comment icon's click; all of them work on the same binding and lists.
 */
public class DishReviewFragment extends Fragment implements OkHttpRequestAPI.APIListener, OnTouchImageListener.TouchCallBack, LoginCallbackListener, View.OnClickListener {

	/**
	 * Set in onAttach; supplies dishID, customerID and the toolbar binding, so the fragment only
	 * works inside DishReviewActivity.
	 */
	private DishReviewActivity mDishReviewActivity;
	FragmentDishReviewBinding mFragmentDishReviewBinding;
	/**
	 * Binding of the comment row being built; displayFeedComment replaces it on every iteration
	 * and the row helpers read it, so they must finish before the next row is inflated.
	 */
	private AdapterItemFeedCommentDishReviewBinding mAdapterItemFeedCommentDishReviewBinding;

	/**
	 * Only the most recent GET request; getAPIDishDetail and fetchFeedCommentAPI overwrite it, so
	 * onPause can cancel just that one.
	 */
	private OkHttpRequestAPI mOkHttpRequestAPI;
	private DialogMainLogin mDialogMainLogin;
	/**
	 * Scratch reference used while tinting star layers; only its last assignment survives and
	 * nothing reads it afterwards.
	 */
	private LayerDrawable mStars;

	private ProgressDialog mProgrssDialog;

	private ArrayList<ModelFeedComment> mModelFeedCommentArrayList;
	/**
	 * Holds the dish detail; every binder reads element 0 only.
	 */
	private ArrayList<ModelDetails> mModelDetailsArrayList;

	/**
	 * True from onPause until onResume or onActivityResult; callbacks that check it skip their
	 * screen updates.
	 */
	private boolean mPause;

	/**
	 * Set in onPause. The next onResume loads again whatever was cancelled or not shown.
	 */
	private boolean mRefetchOnResume;

	// Fields the ButterKnife binder sets (nothing calls ButterKnife.bind).
	AdjustableImageView imageViewProfileThumbnail;
	TextView textViewProfileName;
	AdjustableImageView imageViewIconDirection;
	TextView textViewDateTime;
	TextView textViewDistance;
	com.galneren.menuchampion.view.imageview.SquareImageView imageViewDishChampion;
	AdjustableImageView imageViewLikeAnimation;
	android.widget.ProgressBar progressBarDish;
	android.support.v7.widget.CardView reviewCardview;
	TextView textViewTitleTopic;
	AdjustableImageView imageViewCheckedIn;
	TextView textViewRestaurantName;
	android.widget.RatingBar ratingBarReviewDish;
	TextView textViewRatingQuantity;
	TextView textViewConentReview;
	AdjustableImageView imageViewLike;
	TextView textViewLikeQuantity;
	AdjustableImageView imageViewComment;
	TextView textViewCommentQuantity;
	AdjustableImageView imageViewIconShare;
	android.support.v7.widget.CardView cardViewReviewComment;
	android.widget.LinearLayout linearLayoutGallery;
	TextView textViewTitleRateReview;
	TextView textViewTitleAverageReview;
	TextView textViewAverageReview;
	android.widget.RatingBar ratingBarReviewDishAverage;
	TextView textViewReviewQuantity;
	TextView textViewTitleDelicious;
	android.widget.RatingBar ratingBarDishDelicious;
	TextView textViewTitleAtmosphear;
	android.widget.RatingBar ratingBarDishAtmosphear;
	TextView textViewTitleService;
	android.widget.RatingBar ratingBarDishService;
	TextView textViewTitleWorthiness;
	android.widget.RatingBar ratingBarDishWorthiness;
	android.widget.LinearLayout linearLayoutFeedComment;
	com.galneren.menuchampion.view.font.HelvethaicaEditText editTextComment;
	AdjustableImageView buttonSentComment;
	android.widget.LinearLayout linearLayoutEditText;
	android.support.v4.widget.NestedScrollView root;

	public static DishReviewFragment newInstance() {

		return new DishReviewFragment();
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// Throws ClassCastException if the host is any other activity; later code reads dishID,
		// customerID and activityDishReviewBinding from it.
		mDishReviewActivity = (DishReviewActivity) context;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// With a saved state the lists come back from the keys written in onSaveInstanceState;
		// otherwise empty lists are created. Later code calls isEmpty on them without null checks.
		if (savedInstanceState == null) {
			initItem();
		} else {
			restoreItem(savedInstanceState);
		}
	}

	private void initItem() {

		mModelFeedCommentArrayList = new ArrayList<ModelFeedComment>();
		mModelDetailsArrayList = new ArrayList<ModelDetails>();
	}

	@SuppressWarnings("unchecked")
	private void restoreItem(Bundle savedInstanceState) {
		// These keys must match the ones written in onSaveInstanceState.
		mModelFeedCommentArrayList = savedInstanceState.getParcelableArrayList("FEED_COMMENT");
		mModelDetailsArrayList = savedInstanceState.getParcelableArrayList("DISH_DETAIL");
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// attachToParent is false because the fragment manager adds the returned root to the
		// container itself.
		mFragmentDishReviewBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_dish_review, container, false);
		return mFragmentDishReviewBinding.getRoot();
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// Only listeners and tints are set here; no data is bound yet, because the lists may still
		// be empty until the detail request finishes or onActivityCreated binds the restored data.
		iniViewContentReview();
		initViewLikeCommentShare();
		initViewAverage();
		initViewRating();

		setOnTouchListener();
		setEventClick();
	}

	private void iniViewContentReview() {
		mFragmentDishReviewBinding.textViewRestaurantName.setOnClickListener(onRestaurantClickListener);
		mStars = (LayerDrawable) mFragmentDishReviewBinding.ratingBarReviewDish.getProgressDrawable();
		// In the usual three-layer rating drawable (background, secondary progress, progress),
		// index 2 is the filled-star layer, so only filled stars turn yellow; SRC_ATOP keeps the
		// star shape and replaces its colour.
		mStars.getDrawable(2).setColorFilter(ContextCompat.getColor(getActivity(), R.color.yellow), PorterDuff.Mode.SRC_ATOP);
	}

	private void initViewLikeCommentShare() {

		mFragmentDishReviewBinding.imageViewLike.setOnClickListener(onYummyClickListener);

		mFragmentDishReviewBinding.imageViewIconShare.setOnClickListener(view -> {
			// Shares only once the detail has loaded, using the dish id of element 0.
			if (!mModelDetailsArrayList.isEmpty()) {
				ShareIntentProvider.shareLink(mDishReviewActivity, mModelDetailsArrayList.get(0).getDishID());
			}
		});
	}

	private void initViewAverage() {

		mStars = (LayerDrawable) mFragmentDishReviewBinding.ratingBarReviewDishAverage.getProgressDrawable();
		mStars.getDrawable(2).setColorFilter(ContextCompat.getColor(getActivity(), R.color.yellow), PorterDuff.Mode.SRC_ATOP);
	}

	private void initViewRating() {

		// The same yellow tint on the filled layer of each of the four category bars.
		mStars = (LayerDrawable) mFragmentDishReviewBinding.ratingBarDishDelicious.getProgressDrawable();
		mStars.getDrawable(2).setColorFilter(ContextCompat.getColor(getActivity(), R.color.yellow), PorterDuff.Mode.SRC_ATOP);

		mStars = (LayerDrawable) mFragmentDishReviewBinding.ratingBarDishAtmosphear.getProgressDrawable();
		mStars.getDrawable(2).setColorFilter(ContextCompat.getColor(getActivity(), R.color.yellow), PorterDuff.Mode.SRC_ATOP);

		mStars = (LayerDrawable) mFragmentDishReviewBinding.ratingBarDishService.getProgressDrawable();
		mStars.getDrawable(2).setColorFilter(ContextCompat.getColor(getActivity(), R.color.yellow), PorterDuff.Mode.SRC_ATOP);

		mStars = (LayerDrawable) mFragmentDishReviewBinding.ratingBarDishWorthiness.getProgressDrawable();
		mStars.getDrawable(2).setColorFilter(ContextCompat.getColor(getActivity(), R.color.yellow), PorterDuff.Mode.SRC_ATOP);
	}

	private void setOnTouchListener() {
		OnTouchImageListener onTouchImageListener = new OnTouchImageListener(mDishReviewActivity);
		// One callback serves all three registered views and dispatches by id. imageViewCheckedIn
		// has no case here, so its touch does nothing through this path and its click listener
		// from setEventClick handles it. Both cases read element 0, so they rely on the detail
		// having loaded.
		onTouchImageListener.setOnTouchCallback((View view) -> {
			switch (view.getId()) {
				case R.id.imageViewProfileThumbnail:
					ActivityHelper.startActivityProfileDetails(mDishReviewActivity, mModelDetailsArrayList.get(0).getchID());
					break;
				case R.id.imageViewIconDirection:
					// Arguments are the dish location followed by the current location from the
					// singleton, all converted to strings.
					ActivityHelper.getDirectionWithGoogleMaps(mDishReviewActivity, String.valueOf(mModelDetailsArrayList.get(0).getLatitude()), String.valueOf(mModelDetailsArrayList.get(0).getLongitude()), String.valueOf(SingletonTemplate.getInstance().getLatitude()), String.valueOf(SingletonTemplate.getInstance().getLontitude()));
					break;
			}
		});

		mFragmentDishReviewBinding.imageViewCheckedIn.setOnTouchListener(onTouchImageListener);
		mFragmentDishReviewBinding.imageViewProfileThumbnail.setOnTouchListener(onTouchImageListener);
		mFragmentDishReviewBinding.imageViewIconDirection.setOnTouchListener(onTouchImageListener);
	}

	private void setEventClick() {

		// Opens the same profile as the thumbnail touch, reached here by a plain click on the
		// name.
		mFragmentDishReviewBinding.textViewProfileName.setOnClickListener(view -> {
			ActivityHelper.startActivityProfileDetails(mDishReviewActivity, mModelDetailsArrayList.get(0).getchID());
		});

		mFragmentDishReviewBinding.imageViewCheckedIn.setOnClickListener(onRestaurantClickListener);
		mFragmentDishReviewBinding.buttonSentComment.setOnClickListener(onSentCommentClickListener);
		// The fragment itself is the listener, so this click arrives in onClick below.
		mFragmentDishReviewBinding.imageViewComment.setOnClickListener(this);
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// A fresh start, or a recreation before the detail arrived, hits the network. Otherwise
		// the restored lists are bound directly and no request is sent.
		if (savedInstanceState == null || mModelDetailsArrayList.isEmpty()) {
			getAPIDishDetail(mDishReviewActivity.dishID);

		} else {
			bindingItemDetail();
			displayFeedComment();
			// The comment input is shown only once detail data is on screen; the other two places
			// that bind the detail do the same.
			mFragmentDishReviewBinding.linearLayoutEditText.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Both lists are saved even when empty; an empty detail list makes onActivityCreated
		// request the detail again.
		outState.putParcelableArrayList("FEED_COMMENT", mModelFeedCommentArrayList);
		outState.putParcelableArrayList("DISH_DETAIL", mModelDetailsArrayList);
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Facebook setup and event-bus registration are redone on every resume because onPause
		// undoes both.
		RequestFacebook.getInstance().InitFacebookSDK(getActivity());
		EventBusHelper.getInstance().register(this);
		mPause = false;
		// On the first resume the flag is false, so the request started in onActivityCreated is
		// not sent twice. After a pause a missing detail is requested again, while a present one
		// is rebound and only the feed is requested.
		if (mRefetchOnResume) {
			mRefetchOnResume = false;
			if (mModelDetailsArrayList.isEmpty()) {
				getAPIDishDetail(mDishReviewActivity.dishID);
			} else {
				bindingItemDetail();
				fetchFeedCommentAPI();
				mFragmentDishReviewBinding.linearLayoutEditText.setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	public void onPause() {
		// Only the latest GET is cancelled; the like and comment POSTs are not tracked here and
		// keep running.
		cancelRequestOkHttp();
		EventBusHelper.getInstance().unregister(this);
		RequestFacebook.getInstance().unRegisterFacebook(getActivity());
		mPause = true;
		mRefetchOnResume = true;
		super.onPause();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Forwards the result to the Facebook login helper. This callback runs before onResume, so
		// clearing mPause here lets responses that arrive in between update the screen.
		RequestFacebook.getInstance().onActivityResult(requestCode, resultCode, data);
		mPause = false;
	}

	@Override
	public void loginSuccess() {
		// Dismisses the dialog, tells subscribers about the login, then copies the stored chid
		// into the singleton, so the like and comment handlers read the new id.
		mDialogMainLogin.dismiss();
		EventBusHelper.getInstance().post(new EventLogin());
		SingletonTemplate.getInstance().setCHID(SharePreferenceHelper.getInstance(getActivity()).getStringPreference("chid"));
	}

	@Override
	public void loginFailed(String message) {
		mDialogMainLogin.dismiss();
	}

	@Override
	public void onTouchActionUp(View view) {

	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {

			case R.id.imageViewComment:
				if (!mModelDetailsArrayList.isEmpty()) {
					// Hands the current feed list and the dish id to the all-comments screen;
					// nothing happens before the detail has loaded.
					ActivityHelper.startActivitySeeAllComment(mDishReviewActivity, mModelFeedCommentArrayList, mModelDetailsArrayList.get(0).getDishID());
				}
				break;
		}
	}

	@Override
	public void onStartLoadAPI(String urlRequest) {
		LoggingHelper.onPrintLog(DishReviewFragment.class.getSimpleName(), "API = " + urlRequest, true);
	}

	@Override
	public void onResponseError(String message, String urlRequest) {
		// While paused the error is dropped silently; the pause already set the refetch flag, so
		// the next onResume loads the data again.
		if (!mPause) {
			hideProgressBar();
			ToastHelper.display(mDishReviewActivity, message);
		}
	}

	@Override
	public void onResponsePList(PList pList, String urlRequest) {
		// Routing is by URL text: any URL not containing "commentFeed" is taken as the dish
		// detail. Parsing does not check mPause, so the lists can fill while paused and be shown
		// on resume.
		if (urlRequest.contains("commentFeed")) {
			parsePlistFeedComment(pList);
		} else {
			parsePlistDishDetail(pList);
		}
	}

	/**
	 * The response holds the whole feed, so the list is refilled from it.
	 */
	private void parsePlistFeedComment(PList pList) {
		mModelFeedCommentArrayList.clear();
		// The root must be an Array, otherwise the cast throws; each PListObject becomes one
		// ModelFeedComment, in response order.
		for (PListObject pListObject : (Array) pList.getRootElement()) {
			mModelFeedCommentArrayList.add(new ModelFeedComment(pListObject));
		}
	}

	private void parsePlistDishDetail(PList pList) {
		// Appends without clearing; every caller requests the detail only while this list is
		// empty, so entries are not duplicated.
		for (PListObject pListObject : (Array) pList.getRootElement()) {
			mModelDetailsArrayList.add(new ModelDetails(pListObject));
		}
	}

	@Override
	public void onAllTaskDone(String urlRequest) {

		// Runs after the parse callback for the same URL. A loaded detail is bound and then the
		// feed is requested, so the feed always follows the detail. An empty feed leaves the
		// comment area as it was.
		if (!mPause) {
			if (urlRequest.contains("commentFeed")) {
				if (mModelFeedCommentArrayList != null && mModelFeedCommentArrayList.size() > 0) {
					displayFeedComment();
				}
			} else {
				if (mModelDetailsArrayList != null && mModelDetailsArrayList.size() > 0) {
					bindingItemDetail();
					fetchFeedCommentAPI();
					mFragmentDishReviewBinding.linearLayoutEditText.setVisibility(View.VISIBLE);
				}
			}
		}
	}

	private void getAPIDishDetail(String dishID) {
		if (!mPause) {
			// The query carries the dish id, the customer id and the singleton's current latitude
			// and longitude.
			final String dishDetail = ControlAPI.getAPIbyRefKey("dishDetail", "did=" + dishID + "&chid=" + mDishReviewActivity.customerID +
					"&lat=" + SingletonTemplate.getInstance().getLatitude() + "&lon=" + SingletonTemplate.getInstance().getLontitude());

			mOkHttpRequestAPI = new OkHttpRequestAPI(dishDetail, getActivity());
			mOkHttpRequestAPI.setAPIListener(this);

			if (!mPause) {
				mOkHttpRequestAPI.callRequest();
			}
		}
	}

	/**
	 * Unlike the detail request this does not check mPause, and it replaces mOkHttpRequestAPI, so
	 * after it runs onPause cancels the feed request, not the detail request.
	 */
	final void fetchFeedCommentAPI() {
		final String comment = ControlAPI.getAPIbyRefKey("commentFeed", "?did=" + mDishReviewActivity.dishID);
		mOkHttpRequestAPI = new OkHttpRequestAPI(comment, getActivity());
		mOkHttpRequestAPI.setAPIListener(this);
		mOkHttpRequestAPI.callRequest();
	}

	private void setDoubleTap() {

		YummyTapClickListener yummyTapClickListener = new YummyTapClickListener() {
			@Override
			public void onSingleTapped()
			{
			}

			@Override
			public void onDoubleTapped()
			{
			}
		};

		mFragmentDishReviewBinding.imageViewDishChampion.setOnClickListener(yummyTapClickListener);
	}

	/**
	 * Precondition: the detail list is non-empty, since every line reads element 0. Images,
	 * gallery, ratings, review text and like icon are set first, and the progress bar is hidden
	 * before the text fields are filled.
	 */
	private void bindingItemDetail() {

		setDoubleTap();

		GlideHelper.downloadAvatar(getActivity(), mModelDetailsArrayList.get(0).getChAvatar(), mFragmentDishReviewBinding.imageViewProfileThumbnail, null);
		GlideHelper.downloadWithCacheSoruce(getActivity(), mModelDetailsArrayList.get(0).getDishURL(), mFragmentDishReviewBinding.imageViewDishChampion, null);

		addGalleryView();
		setRatingBar();
		handlerBrTagHTML();
		changeIconLike();
		hideProgressBar();

		mDishReviewActivity.activityDishReviewBinding.textViewTitleToolbar.setText(mModelDetailsArrayList.get(0).getDishName());
		mFragmentDishReviewBinding.textViewProfileName.setText(mModelDetailsArrayList.get(0).getChName());
		mFragmentDishReviewBinding.textViewDateTime.setText(mModelDetailsArrayList.get(0).getDishDateTime());
		// Two decimals in the default locale, e.g. a distance of 1.236 becomes "1.24" followed by
		// a space and the km_from_here text.
		mFragmentDishReviewBinding.textViewDistance.setText(String.format("%.2f", Double.valueOf(mModelDetailsArrayList.get(0).getDistance())) + " " + mDishReviewActivity.getResources().getString(R.string.km_from_here));
		mFragmentDishReviewBinding.textViewTitleTopic.setText(mModelDetailsArrayList.get(0).getTopic());
		mFragmentDishReviewBinding.textViewRestaurantName.setText(mModelDetailsArrayList.get(0).getRestauratName());
		mFragmentDishReviewBinding.textViewRatingQuantity.setText("(" + mModelDetailsArrayList.get(0).getDishRating() + ")");
		mFragmentDishReviewBinding.textViewCommentQuantity.setText(" " + mModelDetailsArrayList.get(0).getDishComment() + " ");
		mFragmentDishReviewBinding.textViewLikeQuantity.setText(" " + mModelDetailsArrayList.get(0).getDishLike() + " ");
	}

	private void setRatingBar() {

		// The rating string is parsed to a float, e.g. "4.5" becomes 4.5f; a non-numeric value
		// throws NumberFormatException.
		mFragmentDishReviewBinding.ratingBarReviewDish.setRating(Float.parseFloat(mModelDetailsArrayList.get(0).getDishRating()));
		mFragmentDishReviewBinding.textViewAverageReview.setText(mModelDetailsArrayList.get(0).getDishRating());
		mFragmentDishReviewBinding.textViewReviewQuantity.setText(mModelDetailsArrayList.get(0).getDishComment() + mDishReviewActivity.getResources().getString(R.string.dish_rate_review_average));
		mFragmentDishReviewBinding.ratingBarReviewDishAverage.setRating(Float.parseFloat(mModelDetailsArrayList.get(0).getDishRating()));
		// Category ratings come from getRating() by position: 0 delicious, 1 atmosphere, 2
		// service, 3 worthiness, so that list needs at least four entries.
		mFragmentDishReviewBinding.ratingBarDishDelicious.setRating(Float.parseFloat(mModelDetailsArrayList.get(0).getRating().get(0).toString()));
		mFragmentDishReviewBinding.ratingBarDishAtmosphear.setRating(Float.parseFloat(mModelDetailsArrayList.get(0).getRating().get(1).toString()));
		mFragmentDishReviewBinding.ratingBarDishService.setRating(Float.parseFloat(mModelDetailsArrayList.get(0).getRating().get(2).toString()));
		mFragmentDishReviewBinding.ratingBarDishWorthiness.setRating(Float.parseFloat(mModelDetailsArrayList.get(0).getRating().get(3).toString()));
	}

	private void handlerBrTagHTML() {

		String lineSeprator = System.getProperty("line.separator");
		// replaceAll takes a regex, but "<br />" has no special characters, so it matches that
		// exact text only: "Tasty<br />Cheap" becomes two lines, while "<br>" is left as it is.
		String content_review = mModelDetailsArrayList.get(0).getContent().replaceAll("<br />", lineSeprator);
		mFragmentDishReviewBinding.textViewConentReview.setText(content_review);
	}

	private void addGalleryView() {

		// Clearing first keeps a rebind, such as after a resume, from stacking a second copy of
		// the gallery.
		mFragmentDishReviewBinding.linearLayoutGallery.removeAllViews();

		if (mModelDetailsArrayList.get(0).getGallery() != null) {

			for (int i = 0; i < mModelDetailsArrayList.get(0).getGallery().size(); i++) {
				// Inflated without a parent, so the item root's layout_* attributes are ignored
				// and addView gives it the LinearLayout's default params.
				final View view = LayoutInflater.from(getActivity()).inflate(R.layout.adapter_item_gallery_dish_review, null);
				mFragmentDishReviewBinding.linearLayoutGallery.addView(initViewGallery(view, i));
			}
		}
	}

	/**
	 * Position i indexes both the gallery and the caption list, so getCaption() needs at least as
	 * many entries as getGallery(). An empty caption hides the caption view.
	 */
	private View initViewGallery(View view, int i) {

		final AdjustableImageView imageViewDishGallery = (AdjustableImageView) view.findViewById(R.id.imageViewDishGallery);
		GlideHelper.downloadWithCacheSoruce(getActivity(), mModelDetailsArrayList.get(0).getGallery().get(i).toString(), imageViewDishGallery, null);

		TextView textViewDishCaption = (TextView) view.findViewById(R.id.textViewDishCaption);
		textViewDishCaption.setText(mModelDetailsArrayList.get(0).getCaption().get(i).toString());

		if (mModelDetailsArrayList.get(0).getCaption().get(i).toString() != null &&
				!mModelDetailsArrayList.get(0).getCaption().get(i).toString().equals("")) {
			showTextView(textViewDishCaption);
		} else {
			hideTextView(textViewDishCaption);
		}
		return view;
	}

	private void displayFeedComment() {

		// Rows are rebuilt from scratch on each call; none are reused.
		mFragmentDishReviewBinding.linearLayoutFeedComment.setVisibility(View.VISIBLE);
		mFragmentDishReviewBinding.linearLayoutFeedComment.removeAllViews();

		for (int i = 0; i < mModelFeedCommentArrayList.size(); i++) {
			// Each row gets its own binding, stored in the shared field that addViewComment and
			// its helpers read right after.
			mAdapterItemFeedCommentDishReviewBinding =
					DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.adapter_item_feed_comment_dish_review, null, false);
			addViewComment(i);
		}
	}

	private void addViewComment(int position) {
		mFragmentDishReviewBinding.linearLayoutFeedComment.addView(mAdapterItemFeedCommentDishReviewBinding.getRoot());
		bindingComment(position);
		setEventClickComment(position);
	}

	private void bindingComment(int position) {

		downloadImage(position);
		mAdapterItemFeedCommentDishReviewBinding
				.textViewCustomerName.setText(mModelFeedCommentArrayList.get(position).getName() + " " + mModelFeedCommentArrayList.get(position).getSurname());
		// Keeps the first 19 characters of the server time; a shorter string throws
		// StringIndexOutOfBoundsException.
		String time = mModelFeedCommentArrayList.get(position).getCommentTime().substring(0, 19);
		mAdapterItemFeedCommentDishReviewBinding.textViewCommentTime.setText(time);
		mAdapterItemFeedCommentDishReviewBinding.textViewCommentDetail.setText(mModelFeedCommentArrayList.get(position).getComment());
	}

	private void downloadImage(int position) {
		GlideHelper.downloadAvatar(getActivity(), mModelFeedCommentArrayList.get(position).getImagesAvatarURL(), mAdapterItemFeedCommentDishReviewBinding
				.imageViewProfileThumbnail, null);
	}

	private void setEventClickComment(int position) {

		// position is captured by value, so each row's card opens its own commenter's profile even
		// though the binding field moves on.
		mAdapterItemFeedCommentDishReviewBinding.cardview.setOnClickListener(view -> {
			ActivityHelper.startActivityProfileDetails(mDishReviewActivity, mModelFeedCommentArrayList.get(position).getChID());
		});

		OnTouchImageListener onTouchImageListener = new OnTouchImageListener(getActivity());
		// The avatar's touch leads to the same profile as the card click.
		onTouchImageListener.setOnTouchCallback(view -> ActivityHelper.startActivityProfileDetails(mDishReviewActivity, mModelFeedCommentArrayList.get(position).getChID()));

		mAdapterItemFeedCommentDishReviewBinding.imageViewProfileThumbnail.setOnTouchListener(onTouchImageListener);
	}

	// Event
	View.OnClickListener onYummyClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {

			// A chid of "0" in the singleton counts as not logged in; the like is neither shown
			// nor sent until the user logs in.
			if (SingletonTemplate.getInstance().getCHID().equals("0")) {
				showDialogLogin();
			} else if (!mModelDetailsArrayList.isEmpty()) {

				new EventDishYummy().startFateInFadeOutYummyAnimation(mDishReviewActivity, mFragmentDishReviewBinding.imageViewLikeAnimation, new OnFinishFadeOut() {
					@Override
					public void onAnimationEnd() {
					}
				});

				// Order matters: setDishYummy flips the status, changeIconLike reads it, and then
				// the server call follows; a failed call flips it back.
				setDishYummy();
				changeIconLike();
				updateYummyDishToServer();
			}

		}
	};

	View.OnClickListener onRestaurantClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {

			if (!mModelDetailsArrayList.isEmpty()) {
				ActivityHelper.startActivityRestaurant(getActivity(), mDishReviewActivity, mModelDetailsArrayList.get(0).getrID(), SingletonTemplate.getInstance().getLatitude(), SingletonTemplate
						.getInstance().getLontitude());
			}
		}
	};

	private void changeIconLike() {
		if (mModelDetailsArrayList.get(0).getLikeStatus().equals("0")) {
			mFragmentDishReviewBinding.imageViewLike.setImageResource(R.drawable.icon_like_outline);
			mFragmentDishReviewBinding.imageViewLike.clearColorFilter();
		} else {
			mFragmentDishReviewBinding.imageViewLike.setImageResource(R.drawable.icon_like);
			IconDrawableHelper.setColorFilterYellow(mFragmentDishReviewBinding.imageViewLike);
		}
	}

	private void setDishYummy() {
		// Toggle: status "0" with 5 likes becomes "1" and 6, with a toast; status "1" with 6 likes
		// becomes "0" and 5.
		if (mModelDetailsArrayList.get(0).getLikeStatus().equals("0")) {
			mModelDetailsArrayList.get(0).setLikeStatus("1");
			mModelDetailsArrayList.get(0).setDishLike(mModelDetailsArrayList.get(0).getDishLike() + 1);
			ToastHelper.display(mDishReviewActivity, getResources().getString(R.string.got_exp_yummy));
		} else {
			mModelDetailsArrayList.get(0).setLikeStatus("0");
			mModelDetailsArrayList.get(0).setDishLike(mModelDetailsArrayList.get(0).getDishLike() - 1);
		}

		// Written without the surrounding spaces that bindingItemDetail adds.
		mFragmentDishReviewBinding.textViewLikeQuantity.setText("" + mModelDetailsArrayList.get(0).getDishLike());
	}

	private void updateYummyDishToServer() {

		// The same like endpoint is called for both directions; only the dish and customer ids are
		// sent, not the new status.
		final String like = ControlAPI.getAPIbyRefKey("like", "?did=" + mModelDetailsArrayList.get(0).getDishID() +
				"&chid=" + SingletonTemplate.getInstance().getCHID());

		OkHttpClientPost okHttpClientPost = new OkHttpClientPost(like, mDishReviewActivity, mDishReviewActivity);
		okHttpClientPost.setListener(new OkHttpClientPost.RequestListener() {
			@Override
			public void onResponseSuccess(String response) {

				if (mPause) {
				}
			}

			@Override
			public void onResponseFailed(String errorMessage) {

				if (mPause) {
				}
				// Undo the local toggle so the shown state matches the server again.
				ModelDetails modelDetails = mModelDetailsArrayList.get(0);
				// Applies the opposite toggle: after a like that moved 5 to 6 with status "1", a
				// failure sets "0" and 5 again.
				if (modelDetails.getLikeStatus().equals("0")) {
					modelDetails.setLikeStatus("1");
					modelDetails.setDishLike(modelDetails.getDishLike() + 1);
				} else {
					modelDetails.setLikeStatus("0");
					modelDetails.setDishLike(modelDetails.getDishLike() - 1);
				}
				mFragmentDishReviewBinding.textViewLikeQuantity.setText("" + modelDetails.getDishLike());
				changeIconLike();
			}
		});
		okHttpClientPost.request();
	}

	View.OnClickListener onSentCommentClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {

			if (SingletonTemplate.getInstance().getCHID().equals("0")) {
				showDialogLogin();
			} else {

				// Only exactly empty text is rejected; text made only of spaces is sent.
				if (mFragmentDishReviewBinding.editTextComment.getText().toString().equals("")) {
					mFragmentDishReviewBinding.editTextComment.setError("plase write comment");
				} else {
					addCommentToServer(mFragmentDishReviewBinding.editTextComment.getText().toString());
				}
			}
		}

		private void addCommentToServer(String comment) {
			// An indeterminate dialog that can't be cancelled, shown until one of the callbacks
			// below dismisses it.
			mProgrssDialog = ProgressDialog.show(getActivity(), "", "Sending comment", true);

			// The single-argument URLEncoder.encode uses the platform default charset; e.g. "very
			// good" becomes "very+good".
			String content = "?did=" + mDishReviewActivity.dishID + "&chid=" + SingletonTemplate.getInstance().getCHID() + "&comment=" + URLEncoder.encode(comment);
			final String commentApi = ControlAPI.getAPIbyRefKey("comment", content);

			OkHttpClientPost okHttpClientPost = new OkHttpClientPost(commentApi, getActivity(), mDishReviewActivity);
			okHttpClientPost.setListener(new OkHttpClientPost.RequestListener() {
				@Override
				public void onResponseSuccess(String response) {

					// Dismissed only while the fragment is attached; getActivity() returns null
					// after detach.
					if (getActivity() != null) {
						mProgrssDialog.dismiss();
					}
					if (!mPause) {
						// On success the feed is requested again, and then the input box is
						// cleared. While paused the feed is requested again on resume.
						fetchFeedCommentAPI();
					}
					mFragmentDishReviewBinding.editTextComment.setText("");

				}

				@Override
				public void onResponseFailed(String errorMessage) {
					// On failure the text stays in the box so it can be sent again; no message is
					// shown.
					if (getActivity() != null) {
						mProgrssDialog.dismiss();
					}
				}
			});
			okHttpClientPost.request();
		}
	};

	private void showTextView(TextView textView) {
		textView.setVisibility(View.VISIBLE);
	}

	private void hideTextView(TextView textView) {
		textView.setVisibility(View.GONE);
	}

	private void hideProgressBar() {
		// Called after the detail is bound and on an error that arrives while not paused.
		mFragmentDishReviewBinding.progressBarDish.setVisibility(View.GONE);
	}

	private void showDialogLogin() {

		// Each call builds a new dialog; loginSuccess and loginFailed dismiss whichever one is
		// stored in mDialogMainLogin.
		mDialogMainLogin = new DialogMainLogin(getActivity(), getActivity(), false, (DialogInterface dialog) -> {
			mDialogMainLogin.dismiss();
		});

		mDialogMainLogin.setLoginCallbackListener(this);
		mDialogMainLogin.show();
	}

	private void cancelRequestOkHttp() {
		// A null field means no GET has been started yet, so there is nothing to cancel.
		if (mOkHttpRequestAPI != null) {
			mOkHttpRequestAPI.cancelTask();
		}
	}
}
