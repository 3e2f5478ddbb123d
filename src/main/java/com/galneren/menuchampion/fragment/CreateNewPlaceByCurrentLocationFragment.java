/*
 * Screen for adding a place at the current position, read from SingletonTemplate. It shows a map
 * centred there with one marker titled by the typed name. The layout is inflated by data binding
 * in onCreateView, and the create button is wired in onViewCreated. The text watcher and map
 * callback are registered in onActivityCreated. Pressing create resolves the position to an
 * address, province and country through GetAddressFromLatLon, then posts them with the name to the
 * "saveShop" API through OkHttpClientPost. On success it returns the new id and name as the
 * activity result and finishes the activity.
 */
package com.galneren.menuchampion.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.galneren.menuchampion.R;
import com.galneren.menuchampion.activity.CreateNewPlaceByCurrentLocationActivity;
import com.galneren.menuchampion.databinding.FragmentCreateNewPlaceByCurrentLocationBinding;
import com.galneren.menuchampion.location.GetAddressFromLatLon;
import com.galneren.menuchampion.singleton.SingletonTemplate;
import com.galneren.menuchampion.uti.ControlAPI;
import com.galneren.requestwebapi.task.OkHttpClientPost;

import java.net.URLEncoder;

public class CreateNewPlaceByCurrentLocationFragment extends Fragment
        implements OnMapReadyCallback, TextWatcher, View.OnClickListener {

    /**
     * Stays null until onMapReady runs with a location permission granted. Until then
     * animateCameraToMarker returns at once, so typing moves nothing.
     */
    private GoogleMap mMap;
    private boolean mPause = false;
    /**
     * Each create press builds a new request object and stores it here, replacing the earlier one.
     */
    private OkHttpClientPost mOkHttpClientPost;

    FragmentCreateNewPlaceByCurrentLocationBinding mFragmentCreateNewPlaceByCurrentLocationBinding;

    CreateNewPlaceByCurrentLocationActivity mCreateNewPlaceByCurrentLocationActivity;

    // Fields the ButterKnife binder sets (nothing calls ButterKnife.bind).
    com.galneren.menuchampion.view.font.HelvethaicaEditText editTextTitleName;
    com.galneren.menuchampion.view.font.HelvethaicaButton buttonCreate;

    public static CreateNewPlaceByCurrentLocationFragment newInstance() {
        CreateNewPlaceByCurrentLocationFragment fragment = new CreateNewPlaceByCurrentLocationFragment();
        return fragment;
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the fragment is attached to any other activity
        // type.
        mCreateNewPlaceByCurrentLocationActivity = (CreateNewPlaceByCurrentLocationActivity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mFragmentCreateNewPlaceByCurrentLocationBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_create_new_place_by_current_location, container, false);
        // attachToRoot is false because the fragment manager adds the returned root view to
        // container itself.
        return mFragmentCreateNewPlaceByCurrentLocationBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The click goes to this fragment's onClick, which picks the action by view ID.
        mFragmentCreateNewPlaceByCurrentLocationBinding.buttonCreate .setOnClickListener(this);

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The text listener and map callback are registered for every new view, including one
        // restored from saved state.
        mFragmentCreateNewPlaceByCurrentLocationBinding.editTextTitleName.addTextChangedListener(this);
        // The map is a child fragment with ID mapFragment in this layout. If it is absent, the
        // lookup gives null and getMapAsync throws.
        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager()
                .findFragmentById(R.id.mapFragment);
        mapFragment.getMapAsync(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The typed name is stored under the key "RestName".
        outState.putString("RestName",
                mFragmentCreateNewPlaceByCurrentLocationBinding.editTextTitleName.getText().toString());
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        mPause = false;


    }

    @Override
    public void onPause() {
        // The flag stays true from here until the next onResume.
        mPause = true;

        cancelRequest();

        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }


    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Either fine or coarse location permission is enough. Nothing here asks for permission,
        // so without one the map keeps its default view and never gets a marker.
        if (ActivityCompat.checkSelfPermission(getActivity(), 
                Manifest.permission.ACCESS_FINE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED ||
                ActivityCompat.checkSelfPermission(getActivity(), 
                        Manifest.permission.ACCESS_COARSE_LOCATION) ==
                        PackageManager.PERMISSION_GRANTED) {
            // Map Config
            googleMap.setMyLocationEnabled(true);
            mMap = googleMap;
            // The first marker uses whatever text the field holds at this point, which can be
            // empty.
            animateCameraToMarker(SingletonTemplate.getInstance().getLatitude(),
                    SingletonTemplate.getInstance().getLontitude(),
                    mFragmentCreateNewPlaceByCurrentLocationBinding.editTextTitleName.getText().toString());
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Every edit runs the animation again, and each finished run replaces the marker at the
        // same point.
        animateCameraToMarker(SingletonTemplate.getInstance().getLatitude(),
                SingletonTemplate.getInstance().getLontitude(),
                editable.toString());
    }


    @Override
    public void onClick(View view) {
        // Only buttonCreate has an action. Clicks from any other view, including one the
        // ButterKnife binder forwards from editTextTitleName, fall through to the default case and
        // do nothing.
        switch (view.getId()) {
            case R.id.buttonCreate :
                createNewRestaurant(
                        mFragmentCreateNewPlaceByCurrentLocationBinding.editTextTitleName.getText().toString()
                );
                break;
            default:
                break;
        }
    }

    private void animateCameraToMarker(double lat, double lon, final String title){
        // The map is only set once it is ready and location permission is granted
        if (mMap == null) {
            return;
        }
        // The camera pans to the point over 500 ms, and only when the pan finishes does it zoom
        // and place the marker.
        final LatLng latLon = new LatLng(lat,lon);
        CameraUpdate center = CameraUpdateFactory.newLatLng(latLon);
        mMap.animateCamera( center, 500, new GoogleMap.CancelableCallback() {
            @Override
            public void onFinish() {
                try {

                    // zoomTo changes only the zoom, so the centre set by the pan stays put at
                    // level 18.
                    CameraUpdate zoom = CameraUpdateFactory.zoomTo(18);

                    mMap.animateCamera( zoom );

                    // clear removes every marker on the map, so exactly one titled marker remains
                    // after each finished run.
                    mMap.clear();
                    Marker marker = mMap.addMarker(new MarkerOptions()
                            .position(latLon)
                            .title(title));
                    marker.showInfoWindow();
                }
                catch (Exception e) {}
            }

            @Override
            public void onCancel() {

            }
        });
    }

    private void createNewRestaurant(final String restaurantName) {
        // Only the exact empty string is refused. A name of spaces such as "  " passes and is
        // sent.
        if (!restaurantName.equals("")) {
            // Get Address from latlon
            new GetAddressFromLatLon(
                    SingletonTemplate.getInstance().getLatitude(),
                    SingletonTemplate.getInstance().getLontitude(),
                    getContext()) {
                // The save request starts only from this callback. If it is never called, nothing
                // is sent.
                @Override
                protected void addressCallback(final String address, String province, String country) {
                    // Save to Server
                    createRestToServerByAddNewRestaurant(address, restaurantName, province, country);
                }
            };

        } else {
            // The field shows the error message and no address lookup or request is made.
            mFragmentCreateNewPlaceByCurrentLocationBinding.editTextTitleName.setError(
                    getResources().getString(R.string.error_write_rest_name));
        }
    }

    private void createRestToServerByAddNewRestaurant(String address, String restName, String province, String country) {
        // The coordinates are appended as plain double text. Address, name, province and country
        // are URL-encoded with the platform default charset; for example a name of "Cafe & Bar"
        // becomes "Cafe+%26+Bar". The tel parameter is always sent empty.
        String api = ControlAPI.getAPIbyRefKey("saveShop",
                "?lat=" + SingletonTemplate.getInstance().getLatitude()
                + "&lon=" + SingletonTemplate.getInstance().getLontitude()
                + "&address=" + URLEncoder.encode(address)
                + "&name=" + URLEncoder.encode(restName)
                + "&tel=&Province=" + URLEncoder.encode(province)
                + "&Country="+ URLEncoder.encode(country));
        // The coordinates are read again from the singleton, so they are the values at save time,
        // not at lookup time.
        updateRestaurantToServer(api, restName, SingletonTemplate.getInstance().getLatitude(), SingletonTemplate.getInstance().getLontitude());
    }

    private void updateRestaurantToServer(String api, final String restName, double lat, double lon) {
        // Context and activity are both set from getActivity() before the listener is attached and
        // the request starts.
        mOkHttpClientPost = new OkHttpClientPost(api);
        mOkHttpClientPost.setContext(getActivity());
        mOkHttpClientPost.setActivity(getActivity());
        mOkHttpClientPost.setListener(new OkHttpClientPost.RequestListener() {
            @Override
            public void onResponseSuccess(final String response) {
                // The whole response body is taken as the new restaurant id. The name returned is
                // the restName parameter that was sent to the server.
                String restID = response;

                Intent returnIntent = new Intent();
                returnIntent.putExtra("rid",restID);
                returnIntent.putExtra("rest_name",restName);
                // The caller that started this activity for a result receives RESULT_OK with rid
                // and rest_name, and finish closes the screen.
                getActivity().setResult(Activity.RESULT_OK,returnIntent);
                getActivity().finish();

            }

            @Override
            public void onResponseFailed(final String messageError) {
                // If the fragment is already detached, the failure is dropped without a message.
                if (getActivity() == null) {
                    return;
                }
                // runOnUiThread posts the toast onto the main thread when the callback arrives on
                // another thread.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(getActivity(), messageError, Toast.LENGTH_SHORT).show();
                    }
                });

            }
        });
        // The outcome reaches only the listener set above. This method returns before any response
        // comes back.
        mOkHttpClientPost.request();
    }

    private void cancelRequest() {
        if (mOkHttpClientPost != null) {
        }
    }

}
