/*
 * Shows a form for reviewing a restaurant, with a free-text review and four star ratings, and
 * posts it to the review API. A tap on send leads to one of three outcomes: an unset login id
 * opens a login dialog, a failed check shows an error, and a valid form goes to
 * sendReviewRestaurantToServer. That method shows a progress dialog and enqueues an OkHttp POST
 * whose callbacks return to the UI thread to close the dialog and report. The host activity
 * supplies the restaurant and login ids and receives the success call. onDestroyView cancels the
 * pending call, and each callback checks for cancellation before it touches the UI.
 */
package com.galneren.menuchampion.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galneren.menuchampion.R;
import com.galneren.menuchampion.activity.WriteReviewRestaurantActivity;
import com.galneren.menuchampion.databinding.FragmentWriteReviewRestaurantBinding;
import com.galneren.menuchampion.eventbus.EventBusHelper;
import com.galneren.menuchampion.eventbus.EventLogin;
import com.galneren.menuchampion.helper.SharePreferenceHelper;
import com.galneren.menuchampion.helper.ToastHelper;
import com.galneren.menuchampion.login.RequestFacebook;
import com.galneren.menuchampion.login.dialog.DialogMainLogin;
import com.galneren.menuchampion.login.dialog.LoginCallbackListener;
import com.galneren.menuchampion.singleton.SingletonTemplate;
import com.galneren.requestwebapi.task.OkHttpRequestAPI;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class WriteReviewRestaurantFragment extends Fragment implements LoginCallbackListener {

    public FragmentWriteReviewRestaurantBinding fragmentWriteReviewRestaurantBinding;
    private WriteReviewRestaurantActivity mWriteReviewRestaurantActivity;
    private DialogMainLogin mDialogMainLogin;

    private boolean mPause = false;
    private ProgressDialog mProgressDialog;
    /**
     * Holds the most recent request so onDestroyView can cancel it; each new send overwrites it.
     */
    private Call mCall;
    private final String API_REVIEW_REST = com.galneren.menuchampion.uti.AppConstants.API_BASE_URL + "/api/review.php";
    private OkHttpRequestAPI mOkHttpRequestAPI;

    // Fields the ButterKnife binder sets (nothing calls ButterKnife.bind).
    com.galneren.menuchampion.view.font.HelvethaicaEditText editTextWriteReviewRestaurant;
    android.support.v7.widget.CardView cardViewWriteReview;
    android.support.v7.widget.CardView cardViewRatingBar;
    com.galneren.menuchampion.view.font.HelvethaicaTextView textViewTitleRating;
    com.galneren.menuchampion.view.font.HelvethaicaTextView textViewTitleDelicious;
    android.widget.RatingBar ratingBarDelicious;
    com.galneren.menuchampion.view.font.HelvethaicaTextView textViewTitleAtmosphear;
    android.widget.RatingBar ratingBarAtmosphear;
    com.galneren.menuchampion.view.font.HelvethaicaTextView textViewTitleService;
    android.widget.RatingBar ratingBarService;
    com.galneren.menuchampion.view.font.HelvethaicaTextView textViewTitleWorthiness;
    android.widget.RatingBar ratingBarWorthiness;
    com.galneren.menuchampion.view.font.HelvethaicaTextView textViewTitleReview;
    com.galneren.menuchampion.view.font.HelvethaicaButton buttonSentReview;

    public static WriteReviewRestaurantFragment newInstace(){
        return new WriteReviewRestaurantFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a WriteReviewRestaurantActivity, or this cast throws; the reference is
        // later used for the ids, the dialog context and the success callback.
        mWriteReviewRestaurantActivity = (WriteReviewRestaurantActivity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // false keeps the inflated root out of container, because the fragment manager attaches
        // the returned view itself.
        fragmentWriteReviewRestaurantBinding = DataBindingUtil.inflate(inflater , R.layout.fragment_write_review_restaurant , container , false);

        return fragmentWriteReviewRestaurantBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        fragmentWriteReviewRestaurantBinding.buttonSentReview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A login id of "0" opens the login dialog, and nothing is sent; after a
                // successful login the user has to press send again.
                if(SingletonTemplate.getInstance().getCHID().equals("0")){
                    showDialogLogin();
                }else {
                    // Checks run in order and only the first failure is reported. For example,
                    // with text entered, delicious at 3 and atmosphere at 0, only the atmosphere
                    // toast appears and service is not checked. Only an empty string counts as
                    // missing text, so whitespace alone passes.
                    if (fragmentWriteReviewRestaurantBinding.editTextWriteReviewRestaurant.getText().toString().equals("")){
                        fragmentWriteReviewRestaurantBinding.editTextWriteReviewRestaurant.setError(getResources().getString(R.string.error_write_review));
                    }
                    else if(fragmentWriteReviewRestaurantBinding.ratingBarDelicious.getRating() == 0.0f){
                        ToastHelper.display(getActivity() , getResources().getString(R.string.error_rate_delicious));
                    }
                    else if(fragmentWriteReviewRestaurantBinding.ratingBarAtmosphear.getRating() == 0.0f){
                        ToastHelper.display(getActivity() , getResources().getString(R.string.error_rate_atmosphear));
                    }
                    else if(fragmentWriteReviewRestaurantBinding.ratingBarService.getRating() == 0.0f){
                        ToastHelper.display(getActivity() , getResources().getString(R.string.error_rate_service));
                    }
                    else if(fragmentWriteReviewRestaurantBinding.ratingBarWorthiness.getRating() == 0.0f){
                        ToastHelper.display(getActivity() , getResources().getString(R.string.error_rate_worthiness));
                    }
                    else{
                        sendReviewRestaurantToServer();
                    }
                }
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration here is paired with unregistration in onPause, so the bus delivers events
        // to this fragment only while it is resumed.
        EventBusHelper.getInstance().register(this);
        RequestFacebook.getInstance().InitFacebookSDK(getActivity());
        mPause = false;
    }

    @Override
    public void onPause() {
        EventBusHelper.getInstance().unregister(this);
        RequestFacebook.getInstance().unRegisterFacebook(getActivity());
        mPause = true;
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // Cancelling makes the callbacks' isCanceled checks return early, so they never touch the
        // progress dialog or the activity after the view is gone.
        if (mCall != null) mCall.cancel();
        if (mProgressDialog != null) mProgressDialog.dismiss();
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results on to the Facebook helper, which the login dialog's Facebook
        // flow needs in order to finish.
        RequestFacebook.getInstance().onActivityResult(requestCode, resultCode, data);
        mPause = false;
    }

    public void sendReviewRestaurantToServer(){

        // When called from the click handler, this already runs on the UI thread, so the dialog is
        // shown at once, before the request is built.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mProgressDialog = ProgressDialog.show(mWriteReviewRestaurantActivity, "", "Sending", true);
            }
        });

        // sent to server
        OkHttpClient okHttpClient = new OkHttpClient();

        // rid and chid come from the host activity, not from the singleton checked in the click
        // handler. Ratings are sent as float text, so 4 stars becomes "4.0".
        RequestBody formBody = new FormBody.Builder()
                .add("rid", mWriteReviewRestaurantActivity.restaurantID)
                .add("chid", mWriteReviewRestaurantActivity.chID)
                .add("review", fragmentWriteReviewRestaurantBinding.editTextWriteReviewRestaurant.getText().toString())
                .add("rate1", fragmentWriteReviewRestaurantBinding.ratingBarDelicious.getRating()+"")
                .add("rate2", fragmentWriteReviewRestaurantBinding.ratingBarAtmosphear.getRating()+"")
                .add("rate3", fragmentWriteReviewRestaurantBinding.ratingBarService.getRating()+"")
                .add("rate4", fragmentWriteReviewRestaurantBinding.ratingBarWorthiness.getRating()+"")
                .build();

        Request request = new Request.Builder()
                .url(API_REVIEW_REST)
                .post(formBody)
                .build();

        Call call = okHttpClient.newCall(request);
        mCall = call;

        // enqueue runs the request on an OkHttp worker thread, so both callbacks must switch to
        // the UI thread before they touch views or the dialog.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, IOException e) {
                final FragmentActivity activity = getActivity();
                // getActivity() is null once the fragment is detached, and a cancelled call means
                // the view was destroyed; either way nothing is shown.
                if (activity == null || call.isCanceled()) return;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Checked again because cancellation can happen after the Runnable is
                        // posted but before it runs.
                        if (call.isCanceled()) return;
                        // A failure closes the dialog and shows a message. The screen stays open,
                        // so the user can press send again.
                        mProgressDialog.dismiss();
                        ToastHelper.display(activity, "Sending failed");
                    }
                });
            }

            @Override
            public void onResponse(final Call call, Response response) throws IOException {
                // The body is read here on the worker thread, and string() consumes it, so the UI
                // Runnable uses responseResult rather than the body.
                String responseResult = response.body().string();
                Log.e("response ", "onResponse(): " + responseResult);

                final FragmentActivity activity = getActivity();
                if (activity == null || call.isCanceled()) return;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (call.isCanceled()) return;
                        mProgressDialog.dismiss();
                        // An error status or a body of "0" is a refused review: the screen stays
                        // open, as after a failure.
                        if (!response.isSuccessful() || responseResult.equals("0")) {
                            ToastHelper.display(activity, "Sending failed");
                            return;
                        }
                        // Only a successful status with a body other than "0" reaches here, and
                        // the host activity decides what follows.
                        mWriteReviewRestaurantActivity.onWriteSuccess();
                    }
                });
            }
        });
    }

    private void showDialogLogin(){
        // The cancel listener is empty, so dismissing the dialog without logging in leaves the
        // form as it was.
        mDialogMainLogin = new DialogMainLogin(getActivity(), getActivity(), false, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {

            }
        });

        // Registering this fragment makes the dialog report back through loginSuccess or
        // loginFailed.
        mDialogMainLogin.setLoginCallbackListener(this);
        mDialogMainLogin.show();
    }

    @Override
    public void loginSuccess() {
        mDialogMainLogin.dismiss();
        // The login event is posted before the singleton's id is refreshed from the stored "chid"
        // preference; once it is refreshed, the next tap on send passes the login check.
        EventBusHelper.getInstance().post(new EventLogin());
        SingletonTemplate.getInstance().setCHID(SharePreferenceHelper.getInstance(getActivity()).getStringPreference("chid"));
    }

    @Override
    public void loginFailed(String error) {
        mDialogMainLogin.dismiss();
    }
}
