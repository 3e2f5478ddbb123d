/*
 * Runs a dialog where the user picks a restaurant to check in at, either from places near them or
 * by typing its name. Once the dialog exists it asks for a location, and the location callback
 * starts a nearby GET request. Typing at least three characters starts a search request instead.
 * Both requests report back through the APIListener callbacks, which tell them apart by the
 * "&step=1" marker in the URL, fill the matching list, sort it and set an adapter. Picking an item
 * posts it to the server. On success the listener gets the name and a check-in event and the
 * dialog closes. The mPause flag, flipped in onResume and onPause, keeps late callbacks from
 * touching the UI.
 */
package com.galneren.menuchampion.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import com.galneren.menuchampion.R;
import com.galneren.menuchampion.adapter.ItemCheckInBySearchRestaurantAdapter;
import com.galneren.menuchampion.adapter.ItemCheckInRestaurantNearbyAdapter;
import com.galneren.menuchampion.adapter.ItemLoadingAdapter;
import com.galneren.menuchampion.callback.SearchRestaurantListener;
import com.galneren.menuchampion.databinding.DialogCheckInFragmentBinding;
import com.galneren.menuchampion.eventbus.EventBusHelper;
import com.galneren.menuchampion.helper.ActivityHelper;
import com.galneren.menuchampion.helper.LoggingHelper;
import com.galneren.menuchampion.helper.RecyclerViewHelper;
import com.galneren.menuchampion.helper.SnackbarHelper;
import com.galneren.menuchampion.helper.SwipeRefreshLayoutHelper;
import com.galneren.menuchampion.location.GetAddressFromLatLon;
import com.galneren.menuchampion.location.GetLocation;
import com.galneren.menuchampion.model.ModelSearch;
import com.galneren.menuchampion.model.ModelSlideSearchRestaurant;
import com.galneren.menuchampion.singleton.SingletonTemplate;
import com.galneren.menuchampion.uti.ControlAPI;
import com.galneren.menuchampion.view.LineDividerItemDerocation;
import com.galneren.requestwebapi.parse.type.Array;
import com.galneren.requestwebapi.parse.xml.PList;
import com.galneren.requestwebapi.parse.xml.PListObject;
import com.galneren.requestwebapi.task.OkHttpClientPost;
import com.galneren.requestwebapi.task.OkHttpRequestAPI;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Each interface has one role: TextWatcher for the search box, APIListener for GET results,
 * OnRefreshListener for pull-to-refresh, and OnClickListener for the floating action button.
 */
public class DialogCheckInRestaurantFragment extends DialogFragment implements TextWatcher,
		OkHttpRequestAPI.APIListener,
		SwipeRefreshLayout.OnRefreshListener,
		View.OnClickListener {

	/**
	 * Set from outside through setActivity and used only as the second activity argument when
	 * opening the create-new-place screen. It is separate from getActivity().
	 */
	private Activity activity;

	/**
	 * Created in onCreateView. Every view this class touches is reached through it, so it is null
	 * before that point.
	 */
	DialogCheckInFragmentBinding dialogCheckInFragmentBinding;

	/**
	 * Nearby results. onResponsePList replaces the list with a new one on each step=1 response, so
	 * results never pile up.
	 */
	private ArrayList<ModelSearch> modelSearchRestaurantArrayList;
	/**
	 * Search results. When a search comes back empty, onAllTaskDone leaves a single null element
	 * in it before it goes to the adapter.
	 */
	private ArrayList<ModelSlideSearchRestaurant> modelSlideSearchRestaurantsArrayList;

	/**
	 * Holds the most recent GET request, nearby or search. It stays null until the first one
	 * starts.
	 */
	private OkHttpRequestAPI okHttpRequestAPI;
	private GetLocation mGetLocation;

	private RecyclerView.LayoutManager layoutManager;
	private ItemCheckInRestaurantNearbyAdapter itemSearchRestaurantAdapter;
	/**
	 * Must be set through setListener before a post succeeds, because the success callback calls
	 * it with no null check.
	 */
	private SearchRestaurantListener searchRestaurantListener;

    Resources resources;
    /**
     * Filled from a string resource in onCreate and used as the leading text of getKeySearch.
     */
    String noItemFound = "";

    // Fields the ButterKnife binder sets (nothing calls ButterKnife.bind).
    android.support.design.widget.FloatingActionButton floatingActionButton;
    com.galneren.menuchampion.view.font.HelvethaicaEditText editTextSearch;
    com.galneren.menuchampion.view.imageview.AdjustableImageView imageViewCloseDialog;
    android.support.v7.widget.Toolbar toolbar;
    android.support.design.widget.AppBarLayout appBarLayout;
    RecyclerView recyclerView;
    com.galneren.menuchampion.view.DynamicSwipeRefreshLayout dynamicSwipeRefreshLayout;
    android.support.design.widget.CoordinatorLayout coordinatorLayout;

	/**
	 * No arguments bundle is set, so callers then supply the listener and activity through the
	 * setters.
	 */
	public static DialogCheckInRestaurantFragment newInstance() {
		return new DialogCheckInRestaurantFragment();
	}

	public void setListener(SearchRestaurantListener searchRestaurantListener) {
		this.searchRestaurantListener = searchRestaurantListener;
	}

	public void setActivity(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);

	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		resources = getActivity().getResources();
        noItemFound = resources.getString(R.string.no_item_rest_found);
		
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

		// attachToRoot is false because DialogFragment adds the returned root view itself.
		dialogCheckInFragmentBinding = DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.dialog_check_in_fragment, container, false);

		return dialogCheckInFragmentBinding.getRoot();
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// Pull-to-refresh reloads only the nearby list, even while search results are showing.
		dialogCheckInFragmentBinding.dynamicSwipeRefreshLayout.setOnRefreshListener(this);
		SwipeRefreshLayoutHelper.setColorSwipeReresh(dialogCheckInFragmentBinding.dynamicSwipeRefreshLayout);
		// The close image goes through onSearchRestClickListener, which clears the search text
		// before it will close the dialog.
		dialogCheckInFragmentBinding.imageViewCloseDialog.setOnClickListener(onSearchRestClickListener);
        dialogCheckInFragmentBinding.recyclerView.addItemDecoration(new LineDividerItemDerocation(getActivity()));
        RecyclerViewHelper.setLinearLayoutManager(getActivity(), dialogCheckInFragmentBinding.recyclerView);
        // Read after RecyclerViewHelper has installed its linear manager, so this picks up that
        // manager.
        layoutManager = dialogCheckInFragmentBinding.recyclerView.getLayoutManager();
		dialogCheckInFragmentBinding.floatingActionButton.setOnClickListener(this);

	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// Runs before onResume, but mPause starts false, so the location request still goes ahead.
		// It has to come after onViewCreated because startRequestLocation uses the binding.
		startRequestLocation();
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onResume() {
		super.onResume();
		
		// The event bus and text watcher are attached only while resumed, and onPause undoes both,
		// so typing in a paused dialog starts no search.
		EventBusHelper.getInstance().register(this);
		dialogCheckInFragmentBinding.editTextSearch.addTextChangedListener(this);

		mPause = false;
	}
	
	@Override
	public void onPause() {
		EventBusHelper.getInstance().unregister(this);
		dialogCheckInFragmentBinding.editTextSearch.removeTextChangedListener(this);

		mPause = true;
		super.onPause();
	}

	@Override
	public void onStop() {
		
		super.onStop();
	}

	@Override
	public void onDestroy() {
		
		super.onDestroy();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	@Override
	public void onRefresh() {
		// Reuses the coordinates already held by SingletonTemplate. It does not request a new
		// location fix.
		getAPIRestaurantNearby();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent date) {
		super.onActivityResult(requestCode, resultCode, date);

		Activity activity = getActivity();
	}

    /**
     * Shows a loading adapter and a waiting snackbar until the location arrives. The callback
     * ignores its latitude and longitude arguments, because getAPI reads the coordinates from
     * SingletonTemplate.
     */
    public void startRequestLocation() {
        if (!mPause) {
			dialogCheckInFragmentBinding.recyclerView.setAdapter(new ItemLoadingAdapter(getActivity()));
            mGetLocation = new GetLocation() {
                @Override
                public void reponseLocation(double latitude, double lontitude) {
                    getAPIRestaurantNearby();
                }
            };
            mGetLocation.onGetLocation(getActivity(), true);
            SnackbarHelper.showSnackbar(dialogCheckInFragmentBinding.coordinatorLayout, getActivity().getResources().getString(R.string.wait_location));
        }
    }

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
		
	}

	@Override
	public void afterTextChanged(Editable s) {
		if (!mPause) {
			// Searches start at three characters: "piz" sends a request, while "pi" or a cleared
			// box sends none and leaves the current list on screen.
			if (s.length() > 2) {
				// no request exists yet while the location is still pending
				if (okHttpRequestAPI != null) {
					// Whichever request was last stored, nearby or search, is cancelled before
					// getAPISearchKey replaces it.
					okHttpRequestAPI.cancelTask();
				}
				getAPISearchKey();
			}
		}
	}

	/*======================================
	**		API Task
	=======================================*/
	private boolean mPause = false;
	private String API = com.galneren.menuchampion.uti.AppConstants.API_BASE_URL + "/api/searchLocation.php";
	
	@Override
	public void onStartLoadAPI(String urlRequest) {
		if (!mPause) {
			LoggingHelper.onPrintLog(DialogCheckInRestaurantFragment.class.getSimpleName(), "API = " + urlRequest, true);
			SwipeRefreshLayoutHelper.show(getActivity(), dialogCheckInFragmentBinding.dynamicSwipeRefreshLayout);
		}
	}

	@Override
	public void onResponsePList(PList pList, String urlRequest) {
		// getAPI always adds "&step=1", and the search query built in getAPISearchKey does not, so
		// this test sends nearby responses to the ModelSearch list and the rest to the search
		// list. This method is not gated by mPause, so the lists are still updated while paused,
		// but onAllTaskDone does not show them.
		if (urlRequest.contains("&step=1")) {
			modelSearchRestaurantArrayList = new ArrayList<>();
			// The root element is cast to Array, so a response whose root is not an array throws
			// ClassCastException here.
			for (PListObject pListObject : (Array)pList.getRootElement()) {
				modelSearchRestaurantArrayList.add(new ModelSearch(pListObject));
			}
		} else {
			modelSlideSearchRestaurantsArrayList = new ArrayList<>();
			for (PListObject each : (Array)pList.getRootElement()) {
				modelSlideSearchRestaurantsArrayList.add(new ModelSlideSearchRestaurant(each));
			}
		}
	}

	@Override
	public void onAllTaskDone(String urlRequest) {
		if (!mPause) {

			SwipeRefreshLayoutHelper.hide(getActivity(), dialogCheckInFragmentBinding.dynamicSwipeRefreshLayout);

			if (urlRequest.contains("&step=1")) {

				// A non-empty nearby list is sorted by name and shown. An empty one only shows a
				// toast and leaves the current adapter, such as the loading one, in place.
				if (modelSearchRestaurantArrayList != null && modelSearchRestaurantArrayList.size() > 0) {

					srotNameByNearby();
					setAdapterNearBy();

				} else {
					// show no found
					Toast.makeText(getActivity(), "no item found", Toast.LENGTH_SHORT).show();
				}

			} else {

				if (modelSlideSearchRestaurantsArrayList != null && modelSlideSearchRestaurantsArrayList.size() == 0) {
					// The lone null gives the search adapter a one-row list for an empty result.
					// setAdapterBySearch then passes it the not-found text from getKeySearch.
					modelSlideSearchRestaurantsArrayList.add(null);
				} else {
					srotNameBySearch();
				}

				setAdapterBySearch();

			}

		}
	}

	@Override
	public void onResponseError(String message, String urlRequest) {
		// On error only the spinner is hidden. The lists and the adapter are left as they were.
		if (!mPause) {
			SwipeRefreshLayoutHelper.hide(getActivity(), dialogCheckInFragmentBinding.dynamicSwipeRefreshLayout);
		}
	}

	public String getAPI() {
		// With latitude 13.7 and longitude 100.5 this builds API +
		// "?lat=13.7&lon=100.5&key=&step=1&type=android&version=30". The key is left empty, and
		// "&step=1" is the marker the response callbacks test for.
		String api = API 
				+ "?lat=" + SingletonTemplate.getInstance().getLatitude()
				+ "&lon=" + SingletonTemplate.getInstance().getLontitude()
				+ "&key="
				+ "&step=1"
				+ "&type=android"
				+ "&version=" + 30;
		return api;
	}

	private void getAPIRestaurantNearby() {
		okHttpRequestAPI = new OkHttpRequestAPI(getAPI(), getActivity());
		okHttpRequestAPI.setAPIListener(this);
		okHttpRequestAPI.callRequest();
	}

	// ==============
	// START NEARBY
	// ==============

	public void setAdapterNearBy() {
		if (!mPause) {

			// Opening a restaurant passes the stored user coordinates. Choosing an item posts that
			// item's own details through addPlaceRestToServerByNearby.
			itemSearchRestaurantAdapter = new ItemCheckInRestaurantNearbyAdapter(getActivity(), modelSearchRestaurantArrayList) {

				@Override
				public void startActivityRestaurant(String restID) {
					ActivityHelper.startActivityRestaurant(DialogCheckInRestaurantFragment.this.getActivity(), DialogCheckInRestaurantFragment.this.getActivity(), restID, SingletonTemplate.getInstance().getLatitude(), SingletonTemplate.getInstance().getLontitude());
				}

				@Override
				public void onSearchSelected(ModelSearch modelSearch) {
					addPlaceRestToServerByNearby(modelSearch);
				}

			};

			dialogCheckInFragmentBinding.recyclerView.setAdapter(itemSearchRestaurantAdapter);
		}
	}
	
	public void getAPISearchKey() {

        // The one-argument URLEncoder.encode uses the platform default charset and turns spaces
        // into '+', so "pad thai" is sent as "pad+thai".
        okHttpRequestAPI = new OkHttpRequestAPI(ControlAPI.getAPIbyRefKey("slideSearch", "?key=" + URLEncoder.encode(dialogCheckInFragmentBinding.editTextSearch.getText().toString()) + "&type=restaurant"), getActivity());
		okHttpRequestAPI.setAPIListener(this);
		okHttpRequestAPI.callRequest();
		
	}

	public void setAdapterBySearch() {
		if (!mPause) {

			ItemCheckInBySearchRestaurantAdapter itemCheckInBySearchRestaurantAdapter = new ItemCheckInBySearchRestaurantAdapter(getActivity(), modelSlideSearchRestaurantsArrayList) {
				@Override
				public void startActivityRestaurant(String restID) {
					ActivityHelper.startActivityRestaurant(DialogCheckInRestaurantFragment.this.getActivity(), DialogCheckInRestaurantFragment.this.getActivity(), restID, SingletonTemplate.getInstance().getLatitude(), SingletonTemplate.getInstance().getLontitude());
				}

				@Override
				public void onAddNewRestaurantBySearchNotFound(String restName) {
					addNewRestaurant(restName);

				}

				@Override
				public void onSearchSelected(ModelSlideSearchRestaurant modelSlideSearchRestaurant) {
					// Only the item's address and active name are taken. The coordinates sent come
					// from SingletonTemplate.
					addPlaceRestToServerBySearch(modelSlideSearchRestaurant.getAddress(), modelSlideSearchRestaurant.getRestaurantNameActive());
				}
			};

			itemCheckInBySearchRestaurantAdapter.setKeySearch(getKeySearch(), dialogCheckInFragmentBinding.editTextSearch.getText().toString());
			dialogCheckInFragmentBinding.recyclerView.setAdapter(itemCheckInBySearchRestaurantAdapter);

		}

	}

	/**
	 * Html.fromHtml turns the &ldquo; and &rdquo; entities into curly quotes, so typing pizza
	 * gives noItemFound, a space, then “pizza”. From Android N the overload with a flags argument
	 * is used, and 0 matches FROM_HTML_MODE_LEGACY. Joining with + keeps only the plain text of
	 * the result.
	 */
	public String getKeySearch() {
		String key = "";

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			key = noItemFound + " " + Html.fromHtml("&ldquo;" + dialogCheckInFragmentBinding.editTextSearch.getText().toString() + "&rdquo;", 0);
		} else {
            key = noItemFound + " " + Html.fromHtml("&ldquo;" + dialogCheckInFragmentBinding.editTextSearch.getText().toString() + "&rdquo;");
		}
		return key;
	}

	public void srotNameByNearby() {
		// Sorts in place by active name, ignoring case, so "bistro" comes before "Cafe".
		Collections.sort(modelSearchRestaurantArrayList,
				(modelSearchNearbySrc, modelSearchNearbyDes) ->
						modelSearchNearbySrc.getRestaurantNameActive().compareToIgnoreCase(modelSearchNearbyDes.getRestaurantNameActive()));
	}

	public void srotNameBySearch() {

		if (modelSlideSearchRestaurantsArrayList.size() > 0) {
			Collections.sort(modelSlideSearchRestaurantsArrayList,
					(modelSlideSearchRestaurantSrc, modelSlideSearchRestaurantDes) ->
							modelSlideSearchRestaurantSrc.getRestaurantNameActive().compareToIgnoreCase(modelSlideSearchRestaurantDes.getRestaurantNameActive()));
		}

	}

	/**
	 * The server gets the item's own coordinates and getRestaurantName. The listener is later
	 * given getRestaurantNameActive.
	 */
	private void addPlaceRestToServerByNearby(ModelSearch modelSearch) {
		String API = ControlAPI.getAPIbyRefKey("saveShop",
				"?lat=" + modelSearch.getLatitude()
				+ "&lon=" + modelSearch.getLongitude()
				+ "&address=" + URLEncoder.encode(modelSearch.getAddress())
				+ "&name=" + URLEncoder.encode(modelSearch.getRestaurantName())
				+ "&tel=" + URLEncoder.encode(modelSearch.getTel())
				+ "&Province=" + URLEncoder.encode(modelSearch.getProvince())
				+ "&Country=" + URLEncoder.encode(modelSearch.getCountry()));

		postRestInfoToServer(API, modelSearch.getRestaurantNameActive(), modelSearch.getLatitude(), modelSearch.getLongitude());
	}

	private void addPlaceRestToServerBySearch(String address, final String restName) {
        // saveShop2 sends only the user's coordinates, the address and the name. It has no phone,
        // province or country fields, unlike saveShop.
        String API = ControlAPI.getAPIbyRefKey("saveShop2",
				"?lat=" + SingletonTemplate.getInstance().getLatitude()
				+ "&lon=" + SingletonTemplate.getInstance().getLontitude()
				+ "&address=" + URLEncoder.encode(address)
				+ "&name=" + URLEncoder.encode(restName));

		postRestInfoToServer(API, restName, SingletonTemplate.getInstance().getLatitude(), SingletonTemplate.getInstance().getLontitude());
	}

	private void addRestToServerByAddNewRestaurant(String address, String restName, String province, String country) {
		// The phone field is sent empty. Province and country come from the reverse lookup in
		// addNewRestaurant.
		String API = ControlAPI.getAPIbyRefKey("saveShop",
				"?lat=" + SingletonTemplate.getInstance().getLatitude()
				+ "&lon=" + SingletonTemplate.getInstance().getLontitude()
				+ "&address=" + URLEncoder.encode(address)
				+ "&name=" + URLEncoder.encode(restName)
				+ "&tel=" + ""
				+ "&Province=" + URLEncoder.encode(province)
				+ "&Country=" + URLEncoder.encode(country));

        postRestInfoToServer(API, restName, SingletonTemplate.getInstance().getLatitude(), SingletonTemplate.getInstance().getLontitude());
	}

    private void addNewRestaurant(final String restaurantName) {

        // An empty name does nothing. Otherwise only the lookup object is constructed, and when
        // its addressCallback delivers address, province and country, they are posted with the
        // typed name.
        if (restaurantName.length() > 0) {
            new GetAddressFromLatLon(SingletonTemplate.getInstance().getLatitude(), SingletonTemplate.getInstance().getLontitude(), getContext()) {
                @Override
                protected void addressCallback(String address, String province, String country) {
                    addRestToServerByAddNewRestaurant(address, restaurantName, province, country);
                }
            };
        }

    }

	public void postRestInfoToServer(String API, final String restName, final double lat, final double lon) {

		final OkHttpClientPost okHttpClientPost = new OkHttpClientPost(API);
		okHttpClientPost.setContext(getActivity());
		okHttpClientPost.setActivity(getActivity());
		okHttpClientPost.setListener(new OkHttpClientPost.RequestListener() {

			@Override
			public void onResponseSuccess(String response) {
				if (!mPause) {
					// The whole response body is treated as the restaurant id.
					String rID = response;
					// The name goes to the listener first, then the check-in event with id, name
					// and coordinates, and only after that is the dialog dismissed.
					searchRestaurantListener.onSelectedRestaurantName(restName);
					searchRestaurantListener.onEventCheckdIn(rID, restName, lat, lon);

					DialogCheckInRestaurantFragment.this.dismiss();
				}
			}

			@Override
			public void onResponseFailed(final String messageError) {
				if (!mPause) {
					// The toast is posted through runOnUiThread, so it is shown on the main thread
					// whichever thread delivers the failure.
					getActivity().runOnUiThread(new Runnable() {
						@Override
						public void run() {
							Toast.makeText(getActivity(), messageError, Toast.LENGTH_SHORT).show();
						}
					});
				}
			}
		});

		okHttpClientPost.request();

	}
	// ==============
	// END NEARBY
	// ==============

	View.OnClickListener onSearchRestClickListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			
			// The close button works in two stages: with text in the box it clears the text and
			// hides the keyboard, and only an empty box closes the dialog. Clearing the text fires
			// afterTextChanged with length 0, which starts no search.
			if (dialogCheckInFragmentBinding.editTextSearch.getText().toString().length() > 0) {
				dialogCheckInFragmentBinding.editTextSearch.clearFocus();
				dialogCheckInFragmentBinding.editTextSearch.setText("");
				// This sets the soft input mode on the host activity's window, not on the dialog's
				// window.
				getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
			} else {
				DialogCheckInRestaurantFragment.this.dismiss();
			}
		}
	};

    @Override
	public void onClick(View view) {

		// Only the floating action button's id is handled. Any other view that uses this listener
		// does nothing.
		switch (view.getId()) {
			case R.id.floatingActionButton:
				ActivityHelper.startActivityCreateNewPlaceByGoogleMaps(getActivity(), activity);
				break;
			default:
				break;
		}

	}

}
