/*
 * Feedback form for a sender with no customer id. Tapping send requires the feedback text, fills
 * any blank name, phone or email with a placeholder, and posts everything to the "feedBack" API
 * through OkHttpClientPost. A loading dialog stays up while the request runs. Success shows a
 * toast and finishes the host activity; failure only closes the dialog, so the form keeps its
 * text.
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
import com.galneren.menuchampion.activity.FeedbackByUnknownActivity;
import com.galneren.menuchampion.databinding.FragmentFeedbackByUnknownBinding;
import com.galneren.menuchampion.dialog.DialogLoadingAnimation;
import com.galneren.menuchampion.helper.ToastHelper;
import com.galneren.menuchampion.uti.ControlAPI;
import com.galneren.requestwebapi.task.OkHttpClientPost;

import java.net.URLEncoder;
import java.util.Hashtable;

public class FeedbackByUnknownFragment extends Fragment {
    public static FeedbackByUnknownFragment newInstance() {
        return new FeedbackByUnknownFragment();
    }
    private boolean mPause = false;
    private DialogLoadingAnimation dialogLoadingAnimation;
    FragmentFeedbackByUnknownBinding fragmentFeedbackByUnknownBinding;
    /**
     * Set in onAttach; the host must be a FeedbackByUnknownActivity or the cast throws
     * ClassCastException.
     */
    FeedbackByUnknownActivity feedbackByUnknownActivity;

    // Fields the ButterKnife binder sets (nothing calls ButterKnife.bind).
    com.galneren.menuchampion.view.font.HelvethaicaEditText editTextFeedback;
    com.galneren.menuchampion.view.font.HelvethaicaEditText editTextName;
    com.galneren.menuchampion.view.font.HelvethaicaEditText editTextTel;
    com.galneren.menuchampion.view.font.HelvethaicaEditText editTextEMail;
    com.galneren.menuchampion.view.font.HelvethaicaButton buttonSendFeedback;
    @Override
    public void onAttach( Context context ){
        super.onAttach( context );
        feedbackByUnknownActivity = ( FeedbackByUnknownActivity ) context;
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        fragmentFeedbackByUnknownBinding = DataBindingUtil.inflate( inflater, R.layout.fragment_feedback_by_unknown, container,false );
        return fragmentFeedbackByUnknownBinding.getRoot();
    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        fragmentFeedbackByUnknownBinding.buttonSendFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {// set params
                // The customer id sent from this form is always "0".
                String chid = "0";
                String caption = fragmentFeedbackByUnknownBinding.editTextFeedback.getText().toString();
                String name = fragmentFeedbackByUnknownBinding.editTextName.getText().toString();
                String contact = fragmentFeedbackByUnknownBinding.editTextTel.getText().toString();
                String email = fragmentFeedbackByUnknownBinding.editTextEMail.getText().toString();
                // check for '' strings
                if (!isEmpty(caption)){
                    if (isEmpty(name)){
                        name="unknownUser";
                    }
                    if (isEmpty(email)){
                        email="unknownEmail";
                    }
                    if (isEmpty(contact)){
                        contact="0000000000";
                    }
                    try {
                        SendFeedBack(chid,caption,name,contact,email);
                    }catch (Exception e){

                    }
                }else {
                    // The error shows on the feedback field and focus moves there, so no request
                    // is sent.
                    fragmentFeedbackByUnknownBinding.editTextFeedback.setError("please enter your feedback ");
                    fragmentFeedbackByUnknownBinding.editTextFeedback.requestFocus();
                }
            }
        });
    }
    /**
     * True only for exactly "", so text made only of spaces counts as filled in.
     */
    private boolean isEmpty(String text){
        boolean isEmpty = false;
        if (text.equals("")){
            isEmpty = true;
        }
        return isEmpty;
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
        mPause = false;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Send feedback
     */
    private void SendFeedBack(String chid,String caption,String name,String contact,String email)
            throws  IllegalArgumentException{
        showDialog();
        final OkHttpClientPost okHttpClientPost = new OkHttpClientPost(getAPI(chid, caption, name, contact, email));
                okHttpClientPost.setContext(getActivity());
                okHttpClientPost.setActivity(feedbackByUnknownActivity);
                okHttpClientPost.setListener(new OkHttpClientPost.RequestListener() {
                    @Override
                    public void onResponseSuccess(String result) {
                        clseDialog();
                        ToastHelper.display(feedbackByUnknownActivity,"Feedback sent.We'll take your feedback to improve better");
                        // On success the host activity is closed, which ends the form.
                        getActivity().finish();
                    }
                    @Override
                    public void onResponseFailed(String message) {
                        clseDialog();
                    }
                });
                okHttpClientPost.request();
    }
    private Hashtable<String, Object> getParameter(String chid,String caption,String name,String contact,String email) {
        Hashtable<String, Object> pairs = new Hashtable<>();
        pairs.put("chid", chid);
        // Caption, name, contact and email are URL-encoded, with spaces becoming '+', e.g. "good food"
        // becomes "good+food".
        pairs.put("caption", URLEncoder.encode( caption ));
        pairs.put("name", URLEncoder.encode( name ));
        pairs.put("contact", URLEncoder.encode( contact ));
        pairs.put("email",URLEncoder.encode( email ));
        return pairs;
    }
    /**
     * Builds the URL from the "feedBack" key and the encoded parameters. The contains check skips
     * the regex replace when the URL has no spaces.
     */
    private String getAPI(String chid,String caption,String name,String contact,String email) {
        String API = ControlAPI.getAPIbyRefKey("feedBack", getParameter(chid,caption,name,contact,email));
        // Spaces still in the built URL become %20.
        if (API.contains(" ")){
            API = API.replaceAll(" ","%20");
        }
        return API;
    }

    /**
     * SHOW PROGRESS
     */
    private void showDialog(){
        // Each call makes a new dialog and replaces the field; clseDialog dismisses only the
        // latest one.
        dialogLoadingAnimation = new DialogLoadingAnimation(getActivity());
        dialogLoadingAnimation.show();
    }

    /**
     * CLOSE PROGRESS
     */
    private void clseDialog(){
        // showDialog must have run first, or the field is null and this call throws.
        dialogLoadingAnimation.dismiss();
    }
}
