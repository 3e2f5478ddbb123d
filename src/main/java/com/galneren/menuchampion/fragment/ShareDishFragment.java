/*
 * Shows a form for sharing a dish photo. newInstance packs the photo path and names into the
 * arguments, onCreate unpacks them, and onActivityCreated loads the thumbnail and fills the name
 * fields of the data-bound layout. The hosting context must implement DetailListener. Price and
 * comment edits reach it through text watchers registered only between onResume and onPause. Taps
 * on the Facebook icon either ask it for a login prompt or report the toggled share flag.
 */
package com.galneren.menuchampion.fragment;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galneren.menuchampion.R;
import com.galneren.menuchampion.databinding.FragmentShareDishBinding;
import com.galneren.menuchampion.helper.GlideHelper;
import com.galneren.menuchampion.helper.SharePreferenceHelper;
import com.galneren.menuchampion.singleton.SingletonTemplate;
import com.galneren.menuchampion.uti.UriUtil;

public class ShareDishFragment extends Fragment implements View.OnClickListener {

    /**
     * Set in onAttach; the watchers and onClick call it with no null check, so they rely on the
     * fragment being attached.
     */
    private DetailListener mDetailListener;
    private String mPhotoPath = "";
    private String mDishName;
    private String mRestName;
    private boolean mPause = false;
    /**
     * Starts false and is flipped by each changeIconFacebook call, so the first logged-in tap
     * reports true.
     */
    private boolean isShareFacebook = false;

    FragmentShareDishBinding fragmentShareDishBinding;

    private TextWatcher mTextWatcherPrice = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        // Sends the whole current text after every edit: typing "12" sends "1" and then "12".
        @Override public void afterTextChanged(Editable editable) {
            mDetailListener.onPrice(editable.toString());
        }
    };

    private TextWatcher mTextWatcherCaption = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override public void afterTextChanged(Editable editable) {
            mDetailListener.onCaption(editable.toString());
        }
    };

    // Fields the ButterKnife binder sets (nothing calls ButterKnife.bind).
    com.galneren.menuchampion.view.imageview.SquareImageView imageViewThumbnail;
    android.widget.EditText editTextDishName;
    android.widget.EditText editTextRestName;
    android.widget.EditText editTextPriceBath;
    android.widget.EditText editTextComment;
    android.widget.TextView textViewTiteShare;
    com.galneren.menuchampion.view.imageview.AdjustableImageView imageViewShareFacebook;
    com.galneren.menuchampion.view.imageview.AdjustableImageView imageViewShareIG;

    public ShareDishFragment() {

    }

    /**
     * Only uri.getPath() is kept, so the scheme and any query are dropped, and a null uri throws
     * here. Arguments survive fragment recreation, which is why onCreate reads the values back
     * from them.
     */
    public static ShareDishFragment newInstance(Uri uri, String dishName, String restName) {

        ShareDishFragment shareDishFragment = new ShareDishFragment();

        Bundle bundle = new Bundle();
        bundle.putString("photo_path", uri.getPath());
        bundle.putString("DNAME", dishName);
        bundle.putString("RNAME", restName);


        shareDishFragment.setArguments(bundle);

        return shareDishFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Throws ClassCastException if the host does not implement DetailListener.
        mDetailListener = (DetailListener)context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is set only when the fragment is built through newInstance or
        // setArguments; the bare constructor leaves it null.
        mPhotoPath = getArguments().getString("photo_path");
        mDishName=getArguments().getString("DNAME");
        mRestName=getArguments().getString("RNAME");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        fragmentShareDishBinding=DataBindingUtil.inflate(inflater,R.layout.fragment_share_dish,container,false);

        return fragmentShareDishBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Turns the bare stored path back into a Uri, passing "file" as the scheme argument.
        Uri uri = UriUtil.generatorUri(mPhotoPath, "file");
        // The singleton's width is passed for both size arguments.
        GlideHelper.downloadImageFromFileWithResize(getActivity(), uri, SingletonTemplate.getInstance().getWidth(), SingletonTemplate.getInstance().getWidth()  , fragmentShareDishBinding.imageViewThumbnail);
        fragmentShareDishBinding.editTextDishName.setText(mDishName);
        fragmentShareDishBinding.editTextRestName.setText(mRestName);
        // Both share icons route to onClick below, which acts only on the Facebook id.
        fragmentShareDishBinding.imageViewShareFacebook.setOnClickListener(this);
        fragmentShareDishBinding.imageViewShareIG.setOnClickListener(this);
    }



    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Added here and removed in onPause so repeated pause and resume cycles never stack
        // duplicate watchers. Text restored into the fields before resume is not reported.
        fragmentShareDishBinding.editTextPriceBath.addTextChangedListener(mTextWatcherPrice);
        fragmentShareDishBinding.editTextComment.addTextChangedListener(mTextWatcherCaption);
        mPause = false;

    }

    @Override
    public void onPause() {
        mPause = true;
        fragmentShareDishBinding.editTextPriceBath.removeTextChangedListener(mTextWatcherPrice);
        fragmentShareDishBinding.editTextComment.removeTextChangedListener(mTextWatcherCaption);
        super.onPause();
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mPause = false;
    }

    @Override
    public void onClick(View v) {
        // Ids other than the Facebook icon fall through with no action.
        switch((v.getId())){
            case R.id.imageViewShareFacebook:
                // A stored facebookid of "0" is treated as not logged in: the listener is asked
                // for a login prompt, and the share flag and icon stay unchanged.
                if(getFBID().equals("0")) {
                    mDetailListener.onAlertDialogLoginWithFacebook();
                }else{
                    // The flag and icon are flipped first, then the new flag value is reported.
                    mDetailListener.onShareFacebook(changeIconFacebook());
                }
                break;
        }
    }
    /**
     * Reads the "facebookid" string through the shared-preference helper for the current activity.
     */
    public String getFBID(){
        String fbid = SharePreferenceHelper.getInstance(getActivity()).getStringPreference("facebookid");
        return fbid;

    }
    /**
     * Flips isShareFacebook and sets the icon for the new state: true shows share_facebook_photo
     * and false shows share_facebook_photo_active. It returns the new value, so two taps report
     * true and then false.
     */
    public boolean changeIconFacebook(){
        if(isShareFacebook){
            isShareFacebook=false;
            fragmentShareDishBinding.imageViewShareFacebook.setImageResource(R.drawable.share_facebook_photo_active);
        }else{
            isShareFacebook=true;
            fragmentShareDishBinding.imageViewShareFacebook.setImageResource(R.drawable.share_facebook_photo);
        }
        return isShareFacebook;
    }
    /**
     * Host callbacks; onPrice and onCaption get the raw field text, with no parsing or checks in
     * this class.
     */
    public interface DetailListener {
        void onPrice(String priceBath);
        void onCaption(String caption);
        void onShareFacebook(boolean value);
        void onAlertDialogLoginWithFacebook();
    }
}
