/*
 * Shows a feedback form and posts the user's text to a web API. onCreateView inflates the layout
 * with data binding, and onActivityCreated then wires the send button through that binding. A
 * click reads the feedback and phone text and asks for feedback when it is empty; otherwise it
 * sends a request that also carries the stored first name and email. A successful response shows a
 * toast and finishes the host activity, while a failed one only dismisses the loading dialog.
 */
package com.galneren.menuchampion.fragment;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galneren.menuchampion.R;
import com.galneren.menuchampion.activity.FeedbackByUserlActivity;
import com.galneren.menuchampion.databinding.FragmentFeedbackByEmailBinding;
import com.galneren.menuchampion.dialog.DialogLoadingAnimation;
import com.galneren.menuchampion.helper.SharePreferenceHelper;
import com.galneren.menuchampion.helper.ToastHelper;
import com.galneren.menuchampion.singleton.SingletonTemplate;
import com.galneren.menuchampion.uti.ControlAPI;
import com.galneren.requestwebapi.task.OkHttpClientPost;

import java.net.URLEncoder;
import java.util.Hashtable;

public class FeedbackByUserFragment extends Fragment {

    /**
     * Set in onCreateView and read in the send button's click listener, so it must exist before
     * onActivityCreated runs.
     */
    FragmentFeedbackByEmailBinding fragmentFeedbackByEmailBinding;
    /**
     * Paused state: true after onPause, false after onResume or onActivityResult.
     */
    private boolean mPause = false;

    /**
     * Host activity stored in onAttach. It serves as the Context for preferences, the loading
     * dialog and the toast.
     */
    private FeedbackByUserlActivity feedbackByUserlActivity;

    // Fields the ButterKnife binder sets (nothing calls ButterKnife.bind).
    com.galneren.menuchampion.view.font.HelvethaicaEditText editTextFeedback;
    com.galneren.menuchampion.view.font.HelvethaicaEditText editTextTel;
    com.galneren.menuchampion.view.font.HelvethaicaButton buttonSendFeedback;

    public FeedbackByUserFragment() {
    }

    public static FeedbackByUserFragment newInstance() {
        FeedbackByUserFragment fragment = new FeedbackByUserFragment();
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a FeedbackByUserlActivity, or this cast throws ClassCastException.
        feedbackByUserlActivity = (FeedbackByUserlActivity) context;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root view to
        // container itself.
        fragmentFeedbackByEmailBinding =
                DataBindingUtil.inflate(inflater, R.layout.fragment_feedback_by_email, container, false);
        return fragmentFeedbackByEmailBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        fragmentFeedbackByEmailBinding.buttonSendFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String txtFeedback = fragmentFeedbackByEmailBinding.editTextFeedback.getText().toString();

                String tel = fragmentFeedbackByEmailBinding.editTextTel.getText().toString();
                if (tel.equals(""))
                    tel = "";

                // Only an exactly empty string is rejected, so text of only spaces is still sent.
                // On empty input the field shows an error, takes focus, and no request is made.
                if (txtFeedback.equals("")) {
                    fragmentFeedbackByEmailBinding.editTextFeedback.setError("please enter your feedback");
                    fragmentFeedbackByEmailBinding.editTextFeedback.requestFocus();
                } else
                    try {
                        // Any exception raised while building or starting the request is caught
                        // here, so the click then ends with no message.
                        SendFeedBack(txtFeedback, tel);
                    } catch (Exception e) {
                    }

            }
        });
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
        super.onPause();
        mPause = true;
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Coming back with an activity result also marks the fragment as not paused.
        mPause = false;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * The feedback, name, contact and email are all URL-encoded before they go into the
     * parameters.
     */
    private void SendFeedBack(String txtFeedback, String strTelNo) {
        // Collects the parameters in a Hashtable, resolves the URL for the "feedBack" key through
        // ControlAPI, shows a loading dialog and starts the POST. Both callbacks dismiss the
        // dialog.
        Hashtable<String, Object> parameter;
        parameter = new Hashtable<String, Object>();
        parameter.put("chid", SingletonTemplate.getInstance().getCHID());

        // The one-argument encode uses the platform default charset and turns each space into '+'.
        // For example "good food" becomes "good+food", so encoded values contain no spaces.
        parameter.put("feedback", URLEncoder.encode(txtFeedback));
        // Hashtable rejects null values, so each preference read here must be non-null. A
        // NullPointerException from encode or put reaches the click handler's catch.
        parameter.put("name", URLEncoder.encode(SharePreferenceHelper.getInstance(feedbackByUserlActivity).getStringPreference("firstname")));
        parameter.put("contact", URLEncoder.encode(strTelNo));
        parameter.put("email", URLEncoder.encode(SharePreferenceHelper.getInstance(feedbackByUserlActivity).getStringPreference("email")));

        String STR_URL = ControlAPI.getAPIbyRefKey("feedBack", parameter);
        // The encoded values hold no spaces, so any space here comes from the URL that ControlAPI
        // built. Each one is replaced, e.g. "a b" becomes "a%20b".
        if (STR_URL.contains(" ")) {
            STR_URL = STR_URL.replaceAll(" ", "%20");
        }
        // The dialog stays up until one of the two callbacks dismisses it.
        final DialogLoadingAnimation dialogLoadingAnimation = new DialogLoadingAnimation(feedbackByUserlActivity);
        dialogLoadingAnimation.show();
        OkHttpClientPost okHttpClientPost = new OkHttpClientPost(STR_URL);
        okHttpClientPost.setContext(getActivity());
        okHttpClientPost.setActivity(feedbackByUserlActivity);
        okHttpClientPost.setListener(new OkHttpClientPost.RequestListener() {

            @Override
            public void onResponseSuccess(final String result) {
                dialogLoadingAnimation.dismiss();
                ToastHelper.display(feedbackByUserlActivity, "Feedback sent.We'll take your feedback to improve better");
                // Finishing the host activity closes the feedback screen after a successful send.
                getActivity().finish();
            }

            @Override
            public void onResponseFailed(String messageError) {
                // The error message is not shown. The form keeps its text, so the user can press
                // send again.
                dialogLoadingAnimation.dismiss();
            }
        });
        // The URL, contexts and listener are all set before request() starts the call.
        okHttpClientPost.request();
    }
}
