/*
 * Hosts the form for writing a champion review: a title, a restaurant, a cover picture, review
 * text, a three-column grid of six photo slots and four rating bars. Everything is then sent as
 * one file upload. Views come from the data-binding object inflated in onCreateView. The host
 * activity, cast in onAttach, holds the shared state the form reads and writes: restaurant id and
 * name, the cover file, the picked photos and their count. Clicks go through onClick, and results
 * from other screens arrive over the event bus while the fragment is resumed. Sending runs
 * checkInputValidator, getAPIKey and uploadFile in that order, and form values survive recreation
 * through saveState and restoreItem.
 */
package com.galneren.menuchampion.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.galneren.menuchampion.R;
import com.galneren.menuchampion.activity.ChampionReviewActivity;
import com.galneren.menuchampion.adapter.ItemGalleryReviewAdapter;
import com.galneren.menuchampion.adapter.listerner.OnTouchImageListener;
import com.galneren.menuchampion.callback.ChooseCameraListener;
import com.galneren.menuchampion.callback.SearchRestaurantListener;
import com.galneren.menuchampion.databinding.FragmentChampionReviewBinding;
import com.galneren.menuchampion.dialog.DialogCameraMode;
import com.galneren.menuchampion.dialog.DialogCheckInRestaurantFragment;
import com.galneren.menuchampion.dialog.DialogLoadingAnimation;
import com.galneren.menuchampion.eventbus.EventBusHelper;
import com.galneren.menuchampion.eventbus.EventRequestLocation;
import com.galneren.menuchampion.helper.ActivityHelper;
import com.galneren.menuchampion.helper.GlideHelper;
import com.galneren.menuchampion.helper.InputValidatorHelper;
import com.galneren.menuchampion.helper.LocationHelper;
import com.galneren.menuchampion.helper.RecyclerViewHelper;
import com.galneren.menuchampion.helper.ToastHelper;
import com.galneren.menuchampion.model.ModelMultiplePicker;
import com.galneren.menuchampion.singleton.SingletonTemplate;
import com.galneren.menuchampion.uti.AppConstants;
import com.galneren.menuchampion.view.decoration.GridBottomOffsetItemDecoration;
import com.galneren.menuchampion.view.decoration.GridTopOffsetItemDecoration;
import com.galneren.menuchampion.view.decoration.ItemGridDecoration;
import com.galneren.requestwebapi.task.UploadFileTask;
import com.squareup.otto.Subscribe;

import java.io.File;
import java.util.ArrayList;

/**
 * Implements View.OnClickListener so that one onClick serves the four clickable views registered
 * in onViewCreated.
 */
public class ChampionReviewFragment extends Fragment implements View.OnClickListener {


    public FragmentChampionReviewBinding fragmentChampionReviewBinding;
    /**
     * Holds the six slots the gallery grid shows. refreshAdapter and resetPath overwrite a slot's
     * path and caption in place rather than adding entries.
     */
    public ArrayList<ModelMultiplePicker> itemGallery;
    public ItemGalleryReviewAdapter itemGalleryGalleryReviewAdapter;
    private ChampionReviewActivity mChampionReviewActivity;
    public DialogCheckInRestaurantFragment dialogCheckInRestaurantFragment;
    private ChooseCameraListener mChooseCameraListener;
    DialogLoadingAnimation mDialogLoadingAnimation;
    /**
     * True from onPause until the next onResume or onActivityResult. startLoading and
     * openDialogCheckedInRest check it so that no dialog is shown while the fragment is not in
     * front.
     */
    boolean mPause = false;
    private GridTopOffsetItemDecoration mStartOffsetItemDecoration;
    private ItemGridDecoration mDividerItemDecoration;
    private GridBottomOffsetItemDecoration mEndOffsetItemDecoration;
    /**
     * Set the first time addDecoration runs, so later calls do not add a second set of dividers
     * and offsets to the grid.
     */
    private boolean mAddDecoration;

    // Fields the ButterKnife binder sets (nothing calls ButterKnife.bind).
    com.galneren.menuchampion.view.font.HelvethaicaEditText editTextRestaurantName;
    android.support.v7.widget.RecyclerView recyclerView;
    com.galneren.menuchampion.view.imageview.AdjustableImageView imageViewCoverRestaurat;
    com.galneren.menuchampion.view.imageview.AdjustableImageView imageViewTitle;
    com.galneren.menuchampion.view.font.HelvethaicaEditText editTextTitleName;
    android.support.design.widget.TextInputLayout textInputTitleName;
    com.galneren.menuchampion.view.imageview.AdjustableImageView imageViewRestaurant;
    android.support.design.widget.TextInputLayout textInputRestName;
    com.galneren.menuchampion.view.imageview.AdjustableImageView imageViewContent;
    com.galneren.menuchampion.view.font.HelvethaicaEditText editTextWriteContent;
    android.support.design.widget.TextInputLayout textInputWriteReview;
    com.galneren.menuchampion.view.font.HelvethaicaTextView textViewTitleUpload;
    com.galneren.menuchampion.view.font.HelvethaicaTextView textViewTitleRating;
    com.galneren.menuchampion.view.font.HelvethaicaTextView textViewTitleDelicious;
    android.widget.RatingBar ratingBarDelicious;
    com.galneren.menuchampion.view.font.HelvethaicaTextView textViewTitleAtmosphear;
    android.widget.RatingBar ratingBarAtmosphear;
    com.galneren.menuchampion.view.font.HelvethaicaTextView textViewTitleService;
    android.widget.RatingBar ratingBarService;
    com.galneren.menuchampion.view.font.HelvethaicaTextView textViewTitleWorthiness;
    android.widget.RatingBar ratingBarWorthiness;
    android.support.v7.widget.CardView cardViewRatingBar;
    android.support.v4.widget.NestedScrollView scrollVew;
    com.galneren.menuchampion.view.font.HelvethaicaButton buttonSentReview;
    View view;


    public static ChampionReviewFragment newInstance() {
        return new ChampionReviewFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both casts take the same context, so the host has to be a ChampionReviewActivity that
        // also implements ChooseCameraListener; any other host throws ClassCastException here. The
        // methods below rely on mChampionReviewActivity being set at this point.
        mChooseCameraListener = (ChooseCameraListener) context;
        mChampionReviewActivity = (ChampionReviewActivity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // On a fresh start the six empty slots are made here. After recreation itemGallery stays
        // null until restoreItem reads the saved list in onActivityCreated.
        if (savedInstanceState == null) {
            initGalleryList();
        }
    }

    private void initGalleryList() {
        itemGallery = new ArrayList<>();
        // Six slots match the limit that onChooseImage enforces with countSelected == 6. Each slot
        // starts from two empty strings.
        for (int i = 0; i < 6; i++) {
            itemGallery.add(new ModelMultiplePicker("", ""));
        }
    }

    /**
     * Reads back what saveState wrote, using the same keys. It must run after onCreateView because
     * it writes into the bound widgets. The gallery list is replaced by the saved one before
     * setAdapterGalleryReview builds the adapter around it, so the grid shows the restored slots.
     * A key missing from the bundle yields Bundle's defaults: null text and a rating of 0.
     */
    private void restoreItem(Bundle savedInstanceState) {
        itemGallery = savedInstanceState.getParcelableArrayList("gallery");
        mChampionReviewActivity.restaurantID = savedInstanceState.getString("rid");
        fragmentChampionReviewBinding.editTextRestaurantName.setText(savedInstanceState.getString("rest_name"));
        fragmentChampionReviewBinding.editTextWriteContent.setText(savedInstanceState.getString("CONTENT"));
        fragmentChampionReviewBinding.editTextTitleName.setText(savedInstanceState.getString("TITLE"));
        fragmentChampionReviewBinding.ratingBarDelicious.setRating(savedInstanceState.getFloat("RATE1"));
        fragmentChampionReviewBinding.ratingBarAtmosphear.setRating(savedInstanceState.getFloat("RATE2"));
        fragmentChampionReviewBinding.ratingBarService.setRating(savedInstanceState.getFloat("RATE3"));
        fragmentChampionReviewBinding.ratingBarWorthiness.setRating(savedInstanceState.getFloat("RATE4"));
        setAdapterGalleryReview();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates without attaching (false) because the fragment manager adds the returned root
        // to container itself. The binding is kept for every later view access.
        fragmentChampionReviewBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_champion_review, container, false);
        return fragmentChampionReviewBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each of these four ids has a case in onClick. handleCoverRestaurant later swaps the
        // cover's click listener for a touch listener.
        fragmentChampionReviewBinding.imageViewCoverRestaurat.setOnClickListener(this);
        fragmentChampionReviewBinding.textViewTitleUpload.setOnClickListener(this);
        fragmentChampionReviewBinding.view.setOnClickListener(this);
        fragmentChampionReviewBinding.buttonSentReview.setOnClickListener(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // the binding exists from here on, so saved state is restored now
        if (savedInstanceState != null) {
            restoreItem(savedInstanceState);
        } else {
            // On a fresh start the slots from initGalleryList already exist, so only the adapter
            // and decorations are built.
            setAdapterGalleryReview();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Writes the form into outState under the keys restoreItem reads. A key renamed on only
        // one side loses that value on recreation.
        saveState(outState);
    }

    private void saveState(Bundle outState) {
        outState.putParcelableArrayList("gallery", itemGallery);
        outState.putString("rid", mChampionReviewActivity.restaurantID);
        outState.putString("rest_name", fragmentChampionReviewBinding.editTextRestaurantName.getText().toString());
        outState.putString("CONTENT", fragmentChampionReviewBinding.editTextWriteContent.getText().toString());
        outState.putString("TITLE", fragmentChampionReviewBinding.editTextTitleName.getText().toString());
        // RATE1 to RATE4 follow the order delicious, atmosphere, service, worthiness, the same
        // order getAPIKey uses for rating_1 to rating_4.
        outState.putFloat("RATE1", fragmentChampionReviewBinding.ratingBarDelicious.getRating());
        outState.putFloat("RATE2", fragmentChampionReviewBinding.ratingBarAtmosphear.getRating());
        outState.putFloat("RATE3", fragmentChampionReviewBinding.ratingBarService.getRating());
        outState.putFloat("RATE4", fragmentChampionReviewBinding.ratingBarWorthiness.getRating());
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        mPause = false;
        // Registering only while resumed means onRecievedActivityResult fires only while the
        // fragment is in front. onPause undoes this before calling the superclass.
        EventBusHelper.getInstance().register(this);
    }

    @Override
    public void onPause() {
        EventBusHelper.getInstance().unregister(this);
        mPause = true;
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Clears mPause first because results are delivered before onResume, and
        // openDialogCheckedInRest would otherwise skip the dialog.
        mPause = false;
        // Only request code 100 is handled; every other code is ignored here.
        if (requestCode == 100) {

            // Posting defers the location check to a later turn of this thread's message loop,
            // after the current result delivery has returned. With location services on, the
            // restaurant picker opens; otherwise a toast asks for location.
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    if (LocationHelper.checkLocationService(getActivity())) {
                        openDialogCheckedInRest();
                    } else {
                        ToastHelper.display(getActivity(), getActivity().getResources().getString(R.string.alert_location));
                    }
                }
            });


        }
    }

    @Override
    public void onClick(View view) {
        // Dispatches on the tapped view's id. Any id not listed falls through with no action.
        switch (view.getId()) {

            case R.id.imageViewCoverRestaurat:
                // Starts the cover camera activity from the host activity, tagged cover_rest.
                ActivityHelper.startCameraCoverRestaurantActivity(mChampionReviewActivity, "cover_rest");
                break;
            case R.id.view:
                // Hands off to the activity's permission check instead of opening the restaurant
                // picker here. openDialogCheckedInRest is reached from onActivityResult.
                mChampionReviewActivity.checkPermission();
                break;
            case R.id.textViewTitleUpload:
                openDialogChooseMode();
                break;
            case R.id.buttonSentReview:
                // The upload starts only when every check passes. A failing check has already
                // shown its own message, so nothing more happens here.
                if (checkInputValidator()) {
                    uploadFile(getAPIKey());
                }
                break;
        }
    }

    // activity results are delivered to this fragment through the event bus
    @Subscribe
    public void onRecievedActivityResult(EventRequestLocation eventRequestLocation) {
        // Unpacks the event into three arguments, so results sent over the bus take the same path
        // as results the framework delivers directly.
        this.onActivityResult(eventRequestLocation.getRequestCode(), eventRequestLocation.getResultCode(), eventRequestLocation.getData());
    }

    private void setAdapterGalleryReview() {
        // Uses three columns, so the six slots form two rows of three.
        RecyclerViewHelper.setGridLayoutManager(getActivity(), fragmentChampionReviewBinding.recyclerView, 3);
        itemGalleryGalleryReviewAdapter = new ItemGalleryReviewAdapter(getActivity(), itemGallery) {
            @Override
            public void onChooseImage(int positiion) {
                // Reads the activity's count of picked photos, not the slot list. At six picks a
                // toast reports the maximum and the chooser does not open.
                if (mChampionReviewActivity.countSelected == 6) {
                    Toast.makeText(getActivity(), getResources().getString(R.string.max_selected), Toast.LENGTH_SHORT).show();
                } else {
                    openDialogChooseMode();
                }
            }

            @Override
            public void onEditImage(int pos) {
                // pos is not passed on; the caption editor receives the activity's whole picked
                // list.
                ActivityHelper.startEditCaptionActivity(mChampionReviewActivity, mChampionReviewActivity.itemPicker);
            }

            @Override
            public void onDeletedImage(int positiion) {
                // The activity drops the pick first, then the slot is blanked. The adapter is set
                // again, and notifyDataSetChanged is the adapter's own method here, so every slot
                // redraws from the updated list.
                mChampionReviewActivity.removeItemSelected(positiion, itemGallery);
                resetPath(positiion);
                fragmentChampionReviewBinding.recyclerView.setAdapter(itemGalleryGalleryReviewAdapter);
                notifyDataSetChanged();
            }
        };
        fragmentChampionReviewBinding.recyclerView.setAdapter(itemGalleryGalleryReviewAdapter);
        // Runs after each adapter build and relies on mAddDecoration so the decorations are added
        // only once.
        addDecoration();
    }

    private void addDecoration() {
        if (!mAddDecoration) {
            mAddDecoration = true;
            // Adds dividers, then the top offset, then the bottom offset to the same RecyclerView.
            // One drawable serves both directions, and the 3 equals the grid's column count.
            Drawable dividerDrawable = ContextCompat.getDrawable(getActivity(), R.drawable.grid_divider);
            mDividerItemDecoration = new ItemGridDecoration(dividerDrawable, dividerDrawable, 3);
            fragmentChampionReviewBinding.recyclerView.addItemDecoration(mDividerItemDecoration);
            addDecorationStartOffset();
            addDecorationBottomOffset();
        }
    }


    private void addDecorationStartOffset() {
        // The 3 here again equals the grid's column count; the bottom offset below takes the same
        // arguments.
        mStartOffsetItemDecoration = new GridTopOffsetItemDecoration(9, 3);
        fragmentChampionReviewBinding.recyclerView.addItemDecoration(mStartOffsetItemDecoration);
    }

    private void addDecorationBottomOffset() {
        mEndOffsetItemDecoration = new GridBottomOffsetItemDecoration(9, 3);
        fragmentChampionReviewBinding.recyclerView.addItemDecoration(mEndOffsetItemDecoration);
    }

    /**
     * Blanks both the path and the caption of one slot so it shows as empty again. pos must be a
     * valid index into itemGallery.
     */
    private void resetPath(int pos) {
        itemGallery.get(pos).setPath("");
        itemGallery.get(pos).setCaption("");
    }

    /**
     * Copies the path and caption of each picked item into the slot with the same index, redraws
     * only those slots and returns how many were copied. itemPicker must not be longer than
     * itemGallery, or get(i) throws. Slots past itemPicker's length keep their old content.
     * Example: three picks update slots 0 to 2, send three change notices and return 3.
     */
    public int refreshAdapter(ArrayList<ModelMultiplePicker> itemPicker) {
        for (int i = 0; i < itemPicker.size(); i++) {
            itemGallery.get(i).setPath(itemPicker.get(i).getPath());
            itemGallery.get(i).setCaption(itemPicker.get(i).getCaption());
            itemGalleryGalleryReviewAdapter.notifyItemChanged(i);
        }
        return itemPicker.size();
    }


    public void handleCoverRestaurant(Uri data) {
        // The load runs on the UI thread so this method can be called from any thread. The cover's
        // width is passed for both target sizes, so the image is resized to a square: a view 540
        // pixels wide asks for 540 by 540. Clearing the color filter draws the picture in its own
        // colors.
        getActivity().runOnUiThread(() -> {
            fragmentChampionReviewBinding.imageViewCoverRestaurat.clearColorFilter();
            GlideHelper.downloadImageFromFileWithResize(getActivity(), data, fragmentChampionReviewBinding.imageViewCoverRestaurat.getWidth(),
                    fragmentChampionReviewBinding.imageViewCoverRestaurat.getWidth(), fragmentChampionReviewBinding.imageViewCoverRestaurat);

        });
        // The click listener is removed and a touch listener takes over. Its action-up reopens the
        // cover camera, so a tap can still retake the cover after one has been chosen.
        fragmentChampionReviewBinding.imageViewCoverRestaurat.setOnClickListener(null);
        OnTouchImageListener onTouchImageListener = new OnTouchImageListener(getActivity());

        onTouchImageListener.setOnTouchCallback(new OnTouchImageListener.TouchCallBack() {
            @Override
            public void onTouchActionUp(View view) {
                ActivityHelper.startCameraCoverRestaurantActivity(mChampionReviewActivity, "cover_rest");
            }

        });

        fragmentChampionReviewBinding.imageViewCoverRestaurat.setOnTouchListener(onTouchImageListener);
    }


    /**
     * Runs nine checks in a fixed order and stops at the first failure. Each failure gets its own
     * message, either a field error with focus or a toast, and the result is true only when all
     * nine pass. Example: if both the title and the cover fail, only the title error appears.
     */
    private boolean checkInputValidator() {
        if (!InputValidatorHelper.checkTitleName(fragmentChampionReviewBinding.editTextTitleName.getText().toString())) {
            fragmentChampionReviewBinding.editTextTitleName.requestFocus();
            fragmentChampionReviewBinding.editTextTitleName.setError(getResources().getString(R.string.error_write_title_name));
        } else if (!InputValidatorHelper.checkCoverRestaurant(mChampionReviewActivity.fileCoverRestaurant)) {
            ToastHelper.display(getActivity(), getResources().getString(R.string.error_pick_cover_rest));
        } else if (!InputValidatorHelper.checkRestaurantName(fragmentChampionReviewBinding.editTextRestaurantName.getText().toString())) {
            fragmentChampionReviewBinding.editTextRestaurantName.requestFocus();
            fragmentChampionReviewBinding.editTextRestaurantName.setError(getResources().getString(R.string.error_write_rest_name));
            // A failing restaurant name also starts the activity's permission check, the same step
            // onClick takes for the view id.
            mChampionReviewActivity.checkPermission();
        } else if (!InputValidatorHelper.checkReviewContent(fragmentChampionReviewBinding.editTextWriteContent.getText().toString())) {
            fragmentChampionReviewBinding.editTextWriteContent.requestFocus();
            fragmentChampionReviewBinding.editTextWriteContent.setError(getResources().getString(R.string.error_write_review));
        } else if (!InputValidatorHelper.checkGalleryReview(mChampionReviewActivity.itemPicker)) {
            ToastHelper.display(getActivity(), getResources().getString(R.string.min_selected));
            // A failing gallery check also opens the camera mode chooser straight away.
            openDialogChooseMode();
        } else if (!InputValidatorHelper.checkRatingBar(fragmentChampionReviewBinding.ratingBarDelicious)) {
            ToastHelper.display(getActivity(), getResources().getString(R.string.error_rate_delicious));
        } else if (!InputValidatorHelper.checkRatingBar(fragmentChampionReviewBinding.ratingBarAtmosphear)) {
            ToastHelper.display(getActivity(), getResources().getString(R.string.error_rate_atmosphear));
        } else if (!InputValidatorHelper.checkRatingBar(fragmentChampionReviewBinding.ratingBarService)) {
            ToastHelper.display(getActivity(), getResources().getString(R.string.error_rate_service));
        } else if (!InputValidatorHelper.checkRatingBar(fragmentChampionReviewBinding.ratingBarWorthiness)) {
            ToastHelper.display(getActivity(), getResources().getString(R.string.error_rate_worthiness));
        } else {
            return true;
        }
        return false;
    }

    /**
     * Builds the upload URL as one query string on API_BASE_URL, appending each value in its plain
     * Java string form. Only chid, rid, lat, lon, fbid, the four ratings and nation vary; the rest
     * are fixed. Example: a delicious rating of 4 stars adds &rating_1=4.0, because the float
     * prints with a decimal.
     */
    private String getAPIKey() {
        String API = com.galneren.menuchampion.uti.AppConstants.API_BASE_URL + "/api/saveDish.php";
        API += "?dnid=" + 5115;
        API += "&name=champion_review";
        try {
            // If this lookup throws NullPointerException, chid falls back to 0 and the rest of the
            // URL is still built.
            API += "&chid=" + SingletonTemplate.getInstance().getCHID();
        } catch (NullPointerException e) {
            API += "&chid=" + 0;
            Log.d("UploadReview", "CHID NOT NULL");
        }
        API += "&rid=" + mChampionReviewActivity.restaurantID;
        API += "&lat=" + SingletonTemplate.getInstance().getLatitude();
        API += "&lon=" + SingletonTemplate.getInstance().getLontitude();
        API += "&rate=" + 0;
        API += "&comment=champion_review";
        API += "&price=" + 0;
        API += "&video_width=" + 0;
        API += "&video_height=" + 0;
        API += "&act=";
        API += "&fbid=" + SingletonTemplate.getInstance().getFBID();
        API += "&rating_1=" + fragmentChampionReviewBinding.ratingBarDelicious.getRating();
        API += "&rating_2=" + fragmentChampionReviewBinding.ratingBarAtmosphear.getRating();
        API += "&rating_3=" + fragmentChampionReviewBinding.ratingBarService.getRating();
        API += "&rating_4=" + fragmentChampionReviewBinding.ratingBarWorthiness.getRating();
        API += "&action=" + "champion_review" + "&type=" + "android";
        API += "&version=" + 30;
        // Any language other than exactly th is sent as en.
        if (AppConstants.Device_Language.equals("th")) {
            API += "&nation=th";
        } else {
            API += "&nation=en";
        }
        return API;
    }


    /**
     * Sets up one UploadFileTask, adds the form as named string and file parts, and runs it. The
     * listener shows and hides the loading dialog and reacts to the result. Parts are topic and
     * content from the text fields, pic for the cover file, then gallery[i] and caption[i] for
     * each picked photo, indexed from 0. Example: two photos add gallery[0], caption[0],
     * gallery[1] and caption[1].
     */
    private void uploadFile(String API) {
        UploadFileTask uploadFileTask = new UploadFileTask();
        uploadFileTask.setContext(getActivity());
        uploadFileTask.setAPI(API);
        uploadFileTask.setCharset("UTF-8");


        uploadFileTask.setListener(new UploadFileTask.UploadListener() {
            @Override
            public void onUploadSuccess(StringBuilder message) {
                stopLoading();
                // A fragment that has left its activity (turned or closed) has no screen to tell.
                if (getActivity() == null) {
                    return;
                }
                // A body of exactly "0" is a refused upload; any other body is the new review's id.
                if (message.toString().equals("0")) {
                    ToastHelper.display(getActivity(), "Can't upload Please try aging !!");
                } else {
                    Toast.makeText(getActivity(), getString(R.string.got_exp_post_champion), Toast.LENGTH_LONG).show();
                    getActivity().setResult(Activity.RESULT_OK);
                    getActivity().finish();
                }
            }

            @Override
            public void onPreUpload() {

                startLoading();
            }

            @Override
            public void onUploadFailed(String message) {
                // A failed upload only hides the loading dialog; the form keeps its content so the
                // user can send again.
                stopLoading();

            }

            private void startLoading() {
                // No dialog is made while paused, so mDialogLoadingAnimation may still be null, or
                // hold an earlier dialog, when stopLoading runs.
                if (!mPause) {
                    mDialogLoadingAnimation = new DialogLoadingAnimation(getActivity());
                    mDialogLoadingAnimation.show();
                }
            }

            private void stopLoading() {
                // Skipped once the fragment has left its activity. Otherwise the dismissal is
                // posted to the UI thread, and the null check covers an upload that started while
                // paused.
                if (getActivity() != null) {
                    getActivity().runOnUiThread(() -> {
                        if (mDialogLoadingAnimation != null) {
                            mDialogLoadingAnimation.stopAnimation();
                            mDialogLoadingAnimation.dismiss();
                        }
                    });
                }
            }
        });
        uploadFileTask.addString("topic", fragmentChampionReviewBinding.editTextTitleName.getText().toString());
        uploadFileTask.addString("content", fragmentChampionReviewBinding.editTextWriteContent.getText().toString());
        uploadFileTask.addFile("pic", mChampionReviewActivity.fileCoverRestaurant);
        for (int i = 0; i < mChampionReviewActivity.itemPicker.size(); i++) {
            // Each path becomes a File exactly as stored, and the i-th gallery part shares index i
            // with its caption.
            uploadFileTask.addFile("gallery[" + i + "]", new File(mChampionReviewActivity.itemPicker.get(i).getPath()));
            uploadFileTask.addString("caption[" + i + "]", mChampionReviewActivity.itemPicker.get(i).getCaption());
        }

        // Runs only after the listener and every part have been set.
        uploadFileTask.execute();
    }

    /**
     * What DismissLoadingDialog runs: the body of the dismiss lambda in uploadFile's stopLoading,
     * the only lambda here that captures just the fragment.
     */
    static void dismissLoadingDialog(ChampionReviewFragment championReviewFragment) {
        // Uses the same null check as stopLoading, so it does nothing when no loading dialog was
        // ever made.
        if (championReviewFragment.mDialogLoadingAnimation != null) {
            championReviewFragment.mDialogLoadingAnimation.stopAnimation();
            championReviewFragment.mDialogLoadingAnimation.dismiss();
        }
    }

    /**
     * Skipped while paused. The picker gets the activity and a listener. Choosing a name writes it
     * into the activity and the restaurant field. Checking in stores the restaurant id, which
     * getAPIKey later sends as rid.
     */
    public void openDialogCheckedInRest() {
        if (!mPause) {
            dialogCheckInRestaurantFragment = DialogCheckInRestaurantFragment.newInstance();
            dialogCheckInRestaurantFragment.setActivity(mChampionReviewActivity);
            dialogCheckInRestaurantFragment.setListener(new SearchRestaurantListener() {
                @Override
                public void onSelectedRestaurantName(String restName) {
                    mChampionReviewActivity.restaurantName = restName;
                    fragmentChampionReviewBinding.editTextRestaurantName.setText(mChampionReviewActivity.restaurantName);
                }

                @Override
                public void onEventCheckdIn(String rID, String restName, double lat, double lon) {
                    // The toast reads the name stored by onSelectedRestaurantName, not the
                    // restName argument passed here.
                    ToastHelper.display(getActivity(), "You Select : " + mChampionReviewActivity.restaurantName);
                    mChampionReviewActivity.restaurantID = rID;
                }
            });
            dialogCheckInRestaurantFragment.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AppSubTheme);
            // The dialog is kept in dialogCheckInRestaurantFragment and shown under a fixed tag on
            // the activity's fragment manager.
            dialogCheckInRestaurantFragment.show(getActivity().getSupportFragmentManager(), "DialogCheckInRestaurantFragment");
        }
    }

    private void openDialogChooseMode() {
        // The host activity, cast to ChooseCameraListener in onAttach, receives the chosen mode.
        DialogCameraMode dialogCameraMode = new DialogCameraMode(getActivity(), R.style.DialogSlideInAnimation);
        dialogCameraMode.setModeSelected(mChooseCameraListener);
        dialogCameraMode.show();
    }

    /**
     * Runnable holding one fragment. run() forwards to ChampionReviewFragment.dismissLoadingDialog with
     * that fragment.
     */
    static final class DismissLoadingDialog implements Runnable {
        private final ChampionReviewFragment fragment;

        /**
         * Stores only the fragment, which is all that dismissLoadingDialog needs.
         */
        private DismissLoadingDialog(ChampionReviewFragment championReviewFragment) {
            this.fragment = championReviewFragment;
        }

        private static Runnable create(ChampionReviewFragment championReviewFragment) {
            return new DismissLoadingDialog(championReviewFragment);
        }

        public static Runnable forFragment(ChampionReviewFragment championReviewFragment) {
            // Returns the same kind of runnable as create, a new instance bound to the given
            // fragment.
            return new DismissLoadingDialog(championReviewFragment);
        }

        public void run() {
            ChampionReviewFragment.dismissLoadingDialog(this.fragment);
        }
    }
}
