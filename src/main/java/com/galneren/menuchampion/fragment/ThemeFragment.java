/*
 * Shows a photo over a swipeable set of themes and takes the user through checking in at a
 * restaurant, picking a dish and giving a rating from 1 to 5. Themes come from the fragment
 * arguments. When that list is empty, they come from a PList fetch that appends to the same list,
 * and then a horizontal RecyclerView strip and a ViewPager are built over it. The flow is chained:
 * location permission, then the location service check, then the check-in dialog, whose result
 * opens the dish dialog, whose result opens the rating dialog, which redraws the stars and ribbon.
 * mPause makes the dialog openers and late network results do nothing between onPause and the next
 * onResume or activity result.
 */
package com.galneren.menuchampion.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.galneren.menuchampion.R;
import com.galneren.menuchampion.activity.ThemeActivity;
import com.galneren.menuchampion.adapter.ItemThemeAdapter;
import com.galneren.menuchampion.adapter.pager.ThemePagerAdapter;
import com.galneren.menuchampion.callback.SearchRestaurantListener;
import com.galneren.menuchampion.databinding.FragmentThemeBinding;
import com.galneren.menuchampion.dialog.DialogCheckInRestaurantFragment;
import com.galneren.menuchampion.dialog.DialogRatingBar;
import com.galneren.menuchampion.dialog.DialogSelectDishFragment;
import com.galneren.menuchampion.helper.DeviceHelper;
import com.galneren.menuchampion.helper.GlideHelper;
import com.galneren.menuchampion.helper.IconDrawableHelper;
import com.galneren.menuchampion.helper.LocationHelper;
import com.galneren.menuchampion.helper.LoggingHelper;
import com.galneren.menuchampion.helper.PermissionHelper;
import com.galneren.menuchampion.helper.RecyclerViewHelper;
import com.galneren.menuchampion.helper.ToastHelper;
import com.galneren.menuchampion.model.ModelTheme;
import com.galneren.menuchampion.singleton.SingletonTemplate;
import com.galneren.menuchampion.uti.ControlAPI;
import com.galneren.menuchampion.uti.UriUtil;
import com.galneren.requestwebapi.parse.type.Array;
import com.galneren.requestwebapi.parse.xml.PList;
import com.galneren.requestwebapi.parse.xml.PListObject;
import com.galneren.requestwebapi.task.OkHttpRequestAPI;

import java.util.ArrayList;

/**
 * The request, the permission helper, the pager and the rating-bar buttons all call back into this
 * one instance. The host context must be a ThemeActivity that also implements
 * EventClickedListener.
 */
public class ThemeFragment extends Fragment implements OkHttpRequestAPI.APIListener,
                                                       PermissionHelper.RequestListener,
                                                       ViewPager.OnPageChangeListener,
                                                       View.OnClickListener {


    /*******************************************
     * Init Variable
     *******************************************/
    private ThemeActivity themeActivity;

    //URI
    private String mPhotoPath;

    // Model Theme
    private ArrayList<ModelTheme> modelThemeArrayList;

    // Declare adapter
    private ItemThemeAdapter itemThemeAdapter;
    private ThemePagerAdapter themePagerAdapter;

    // Declare request
    private OkHttpRequestAPI okHttpRequestAPI;

    // ViewBinding
    FragmentThemeBinding fragmentThemeBinding;

    // Variable
    public String mRestId = "";
    public String mRestName = "";
    public String mDishId = "";
    public String mDishName = "";
    /**
     * Empty until a rating is set. Star taps store "1" to "4", and the champion icon stores "5".
     */
    public String mRating = "";
    /**
     * Set in onPause and cleared in onResume or onActivityResult. While it is true, onAllTaskDone,
     * the error toast, showDialogSetting, openDialogCheckedInRest and openDialogSelectDish do
     * nothing.
     */
    private boolean mPause = false;

    // Dialog Fragment
    public DialogSelectDishFragment dialogSelectDishFragment;
    /**
     * Kept in fields so the dish listener can dismiss both the check-in and dish dialogs after a
     * choice.
     */
    public DialogCheckInRestaurantFragment dialogCheckInRestaurantFragment;

    // Dialog
    private DialogRatingBar dialogRatingBar;

    // AlertDialog
    private AlertDialog mAlertDialog;

    //Listener
    private EventClickedListener listener;

    // Fields the ButterKnife binder sets (nothing calls ButterKnife.bind).
    com.galneren.menuchampion.view.imageview.SquareImageView imageViewThumbnail;
    ViewPager viewPagerThemeGallery;
    android.widget.FrameLayout squareFrameLayout;
    android.support.v7.widget.RecyclerView recyclerViewTheme;
    com.galneren.menuchampion.view.imageview.AdjustableImageView imageViewRibbin;
    com.galneren.menuchampion.view.imageview.AdjustableImageView imageViewPlace;
    com.galneren.menuchampion.view.font.HelvethaicaTextView textViewPlace;
    com.galneren.menuchampion.view.imageview.AdjustableImageView imageViewDish;
    com.galneren.menuchampion.view.font.HelvethaicaTextView textViewDish;
    com.galneren.menuchampion.view.imageview.AdjustableImageView imageViewOneStar;
    com.galneren.menuchampion.view.imageview.AdjustableImageView imageViewTwoStar;
    com.galneren.menuchampion.view.imageview.AdjustableImageView imageViewThreeStar;
    com.galneren.menuchampion.view.imageview.AdjustableImageView imageViewFourStar;
    com.galneren.menuchampion.view.imageview.AdjustableImageView imageViewMenuChampion;


    /**
     * Both arguments must be non-null: a null photoPath throws here, and a null list makes
     * onActivityCreated throw on size(). Only the path part of photoPath is kept, and
     * downloaderImage later rebuilds a file Uri from it. An empty list makes the fragment fetch
     * themes instead.
     */
    public static ThemeFragment newInstance(Uri photoPath, ArrayList<ModelTheme> modelThemes) {
        ThemeFragment applyThemeFragment = new ThemeFragment();

        Bundle bundle = new Bundle();
        bundle.putString("photo_path", photoPath.getPath());
        bundle.putParcelableArrayList("THEME_LIST", modelThemes);
        applyThemeFragment.setArguments(bundle);

        return applyThemeFragment;
    }


    /**
     * Implemented by the host activity. onSaveTheme receives the whole list once a fetch has
     * filled it, and onThemeSelected receives the getlTheme value of each page the user lands on.
     */
    public interface EventClickedListener {
        void onThemeSelected(String themeId);

        void onSaveTheme(ArrayList<ModelTheme> modelThemeArrayList);
    }

    /*****************************************
     * Override Life Cycle
     *****************************************/

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both casts throw ClassCastException unless the host is a ThemeActivity that also
        // implements EventClickedListener. Both fields end up pointing at the same object.
        themeActivity = ((ThemeActivity) context);
        listener = (EventClickedListener) context;

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is the list the fetch later appends to, and onActivityCreated calls size() on it,
        // so the arguments must hold one.
        modelThemeArrayList = getArguments().getParcelableArrayList("THEME_LIST");
        mPhotoPath = getArguments().getString("photo_path");
    }

    @Override
    public
    @Nullable
    View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                      @Nullable Bundle savedInstanceState) {

        // Inflated without attaching to container. Every later view access in this class goes
        // through this binding.
        fragmentThemeBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_theme, container, false);
        return fragmentThemeBinding.getRoot();
    }

    @Override
    public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Needs mPhotoPath from onCreate and the binding from onCreateView, and both have run by
        // now.
        downloaderImage();

        // Set Recycler Horzontal
        RecyclerViewHelper.setLinearLayoutHorizontalManager(getActivity(), fragmentThemeBinding.recyclerView);
        RecyclerViewHelper.addItemDecorationHorizontal(false, getActivity(), fragmentThemeBinding.recyclerView);

        //Action Button
        fragmentThemeBinding.menuRatingBar.imageViewPlace.setOnClickListener(this);
        // All seven rating-bar views send clicks to onClick, which switches on the view id.
        fragmentThemeBinding.menuRatingBar.imageViewOneStar.setOnClickListener(this);
        fragmentThemeBinding.menuRatingBar.imageViewTwoStar.setOnClickListener(this);
        fragmentThemeBinding.menuRatingBar.imageViewThreeStar.setOnClickListener(this);
        fragmentThemeBinding.menuRatingBar.imageViewFourStar.setOnClickListener(this);
        fragmentThemeBinding.menuRatingBar.imageViewMenuChampion.setOnClickListener(this);
        fragmentThemeBinding.menuRatingBar.imageViewDish.setOnClickListener(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A non-empty argument list is shown at once and the location flow starts. An empty one
        // starts the fetch, and onAllTaskDone then runs the same three steps.
        if (modelThemeArrayList.size() > 0) {

            setAdapterTheme();
            setAdapterViewPager();
            checkPermission();
        } else {
            initOkHttp();
        }

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Added here and removed in onPause, so page changes are handled only while the fragment
        // is resumed.
        fragmentThemeBinding.viewPagerThemeGallery.addOnPageChangeListener(this);
        // wasPaused is false on the first resume after creation, so the replay only follows a
        // pause. Example: the fetch completes while paused, so onAllTaskDone returns early and
        // itemThemeAdapter stays null. The list is non-empty, so the adapters are built here. If
        // nothing was parsed, the list is empty and a new request starts.
        boolean wasPaused = mPause;
        mPause = false;
        // A theme fetch cut short or ignored while paused is finished or started again here.
        if (wasPaused && itemThemeAdapter == null) {
            if (modelThemeArrayList.size() > 0) {
                onAllTaskDone(null);
            } else {
                initOkHttp();
            }
        }
    }

    @Override
    public void onPause() {
        // Listener removal and request cancel happen before mPause is set. Any callback that still
        // arrives later sees mPause true and shows nothing.
        fragmentThemeBinding.viewPagerThemeGallery.removeOnPageChangeListener(this);
        cancelRequest();
        mPause = true;
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cleared so that handlerRequestLocation can open the check-in dialog.
        mPause = false;
        // 100 is the request code showDialogSetting uses when it opens the location settings
        // screen.
        if (requestCode == 100) {
            handlerRequestLocation();
        }
    }

    public void handlerRequestLocation() {
        // The Handler binds to the calling thread's looper, and post runs the check on a later
        // pass of that loop instead of inside onActivityResult.
        Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                // If location was turned on in settings, the check-in dialog opens. Otherwise only
                // a toast appears, and the settings dialog is not offered again.
                if (LocationHelper.checkLocationService(getActivity())) {
                    openDialogCheckedInRest();
                } else {
                    ToastHelper.display(getActivity(), getActivity().getResources().getString(R.string.alert_location));
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onGranted(ArrayList<String> acceptedPermissions) {
        // On Android M and above, a granted permission continues to the same service check that
        // older versions reach directly from checkPermission.
        checkEnableLocation();
    }


    /**
     * A denial ends the flow without any message. Tapping the place icon starts it again.
     */
    @Override
    public void onDenied(ArrayList<String> deniedPermissions) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private void initOkHttp() {
        // Each call builds a new request and replaces the field, so cancelRequest only reaches the
        // latest one. When the list already holds themes, the adapters are built at once and no
        // request is sent.
        okHttpRequestAPI = new OkHttpRequestAPI(ControlAPI.getAPIbyRefKey("getTheme", ""), getActivity());
        okHttpRequestAPI.setAPIListener(this);
        if (modelThemeArrayList.size() > 0) {
            setAdapterTheme();
            setAdapterViewPager();
        } else {
            okHttpRequestAPI.callRequest();
        }
    }

    @Override
    public void onStartLoadAPI(String urlRequest) {
        LoggingHelper.onPrintLog(ThemeFragment.class.getSimpleName(), "API = " + urlRequest, true);
    }


    @Override
    public void onResponsePList(PList response, String urlRequest) {
        // The root is cast to a PList Array, so a response whose root is not an array throws
        // ClassCastException. Nothing is cleared first, so each element is appended after whatever
        // the list already holds.
        Array themes = (Array) response.getRootElement();

        for (PListObject object : themes) {
            modelThemeArrayList.add(new ModelTheme(object));
        }
    }

    @Override
    public void onAllTaskDone(String urlRequest) {

        // Results that arrive while paused are dropped here. onResume calls this again if
        // itemThemeAdapter is still null by then.
        if (!mPause) {
            if (modelThemeArrayList != null && modelThemeArrayList.size() > 0) {
                // The first theme is marked checked before the list goes to the host and the
                // adapters, so all of them receive it already checked.
                modelThemeArrayList.get(0).setChecked(true);
                listener.onSaveTheme(modelThemeArrayList);
                setAdapterTheme();
                setAdapterViewPager();
                // Once the themes are shown, the location flow starts, just as in
                // onActivityCreated.
                checkPermission();
            } else {
                // An empty or missing list only shows a toast. The adapters stay unset, so a
                // resume after a later pause fetches again.
                ToastHelper.display(getContext(), getString(R.string.no_item_gallery_found));
            }
        }
    }

    @Override
    public void onResponseError(String messaageError, String urlRequest) {

        // A failed fetch cancels the task and tells the user; the list stays empty until the next
        // resume fetches again.
        cancelRequest();
        if (!mPause) {
            ToastHelper.display(getContext(), messaageError);
        }
    }

    @Override
    public void onClick(View view) {

        // Each star id stores a fixed rating string, which checkRating turns into icons and a
        // ribbon. Example: tapping imageViewThreeStar sets mRating to "3", lights stars one to
        // three and shows star_three. The dish icon opens the dish dialog with whatever mRestId
        // holds, which is empty before any check-in.
        switch (view.getId()) {
            case R.id.imageViewPlace: {

                checkPermission();
                break;
            }
            case R.id.imageViewOneStar: {

                mRating = "1";
                checkRating(mRating);
                break;
            }
            case R.id.imageViewTwoStar: {

                mRating = "2";
                checkRating(mRating);
                break;
            }
            case R.id.imageViewThreeStar: {

                mRating = "3";
                checkRating(mRating);
                break;
            }
            case R.id.imageViewFourStar: {

                mRating = "4";
                checkRating(mRating);
                break;
            }
            case R.id.imageViewMenuChampion: {
                mRating = "5";
                checkRating(mRating);
                break;
            }
            case R.id.imageViewDish: {

                openDialogSelectDish();
                break;
            }
            default:
                break;
        }
    }


    /*******************************************
     * Handler Functions
     *******************************************/

    private void setAdapterTheme() {

        // Each call creates a new adapter. It gets the same list object this fragment keeps, plus
        // the photo path.
        itemThemeAdapter = new ItemThemeAdapter(getActivity());
        itemThemeAdapter.addItem(modelThemeArrayList);
        itemThemeAdapter.setPath(mPhotoPath);
        itemThemeAdapter.setListener(new ItemThemeAdapter.ItemClickedListener() {
            @Override
            public void onClicked(int position, ArrayList<ModelTheme> modelThemeArrayList) {
                // Tapping a strip item moves the pager with animation. The resulting
                // onPageSelected then scrolls the strip and updates the checks, so taps and swipes
                // share one path.
                fragmentThemeBinding.viewPagerThemeGallery.setCurrentItem(position, true);
            }
        });

        fragmentThemeBinding.recyclerView.setAdapter(itemThemeAdapter);
        fragmentThemeBinding.recyclerView.computeHorizontalScrollOffset();
    }

    private void setScrollSmoother(final int currentPosition) {
        // The cast assumes the strip uses a LinearLayoutManager and throws ClassCastException for
        // any other manager. The chosen item is placed 150 px in from the strip's start edge.
        LinearLayoutManager centerLayoutManager = (LinearLayoutManager) fragmentThemeBinding.recyclerView.getLayoutManager();
        centerLayoutManager.scrollToPositionWithOffset(currentPosition, 150);
    }

    private void setAdapterViewPager() {

        themePagerAdapter = new ThemePagerAdapter(getContext());
        themePagerAdapter.addItem(modelThemeArrayList);
        fragmentThemeBinding.viewPagerThemeGallery.setAdapter(themePagerAdapter);
        // Keeps one page on each side of the current one alive, which is the lowest limit
        // ViewPager accepts.
        fragmentThemeBinding.viewPagerThemeGallery.setOffscreenPageLimit(1);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {


    }

    @Override
    public void onPageSelected(int position) {
        // position indexes both the pager and the list, which hold the same items. setAdapterTheme
        // always runs before setAdapterViewPager, so itemThemeAdapter is set by the time a page
        // can be selected. The strip scrolls first, then resetItemChecked receives the list and
        // adapter, and then the host gets that theme's id.
        setScrollSmoother(position);
        modelThemeArrayList.get(position).resetItemChecked(modelThemeArrayList, itemThemeAdapter, position);
        listener.onThemeSelected(modelThemeArrayList.get(position).getlTheme());
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    private void downloaderImage() {
        // Loads the photo into the thumbnail, resized with the singleton's width used for both
        // sides, so the result is square.
        Uri uri = UriUtil.generatorUri(mPhotoPath, "file");
        GlideHelper.downloadImageFromFileWithResize(getActivity(), uri
                , SingletonTemplate.getInstance().getWidth()
                , SingletonTemplate.getInstance().getWidth()
                , fragmentThemeBinding.imageViewThumbnail);
    }

    /**
     * Draws squareFrameLayout and everything inside it into a new bitmap of the view's current
     * size. It must run after layout, because before that the size is 0 and createBitmap throws
     * IllegalArgumentException. ARGB_8888 uses 4 bytes per pixel, so a 1080 by 1080 frame takes
     * 4,665,600 bytes.
     */
    public Bitmap getBitmapFromLayout() {
        Bitmap returnedBitmap;
        //Define a bitmap with the same size as the view
        returnedBitmap = Bitmap.createBitmap(
                fragmentThemeBinding.squareFrameLayout.getWidth(),
                fragmentThemeBinding.squareFrameLayout.getHeight(),
                Bitmap.Config.ARGB_8888);
        //Bind a canvas to it
        Canvas canvas = new Canvas(returnedBitmap);
        //Draw the view onto the canvas
        fragmentThemeBinding.squareFrameLayout.draw(canvas);

        return returnedBitmap;
    }

    /*******************************************
     * Change Rate Sticker
     *******************************************/
    public void changeRibbinResource(int imageResource) {

        // checkRating makes the ribbon visible before calling this.
        fragmentThemeBinding.imageViewRibbin.setImageResource(imageResource);
    }


    /*******************************************
     * cancel Request
     *******************************************/
    public void cancelRequest() {
        // Does nothing before initOkHttp has created a request. Otherwise it cancels only the
        // latest request.
        if (okHttpRequestAPI != null) {
            okHttpRequestAPI.cancelTask();
        }
    }

    /*******************************************
     * Handler
     *******************************************/
    public void checkPermission() {

        // From Android M, permissions are requested at runtime, and the helper answers through
        // onGranted or onDenied. The helper comes from getInstance, and this fragment is set as
        // its listener.
        if (DeviceHelper.isAndroidM()) {
            PermissionHelper permissionHelper = PermissionHelper.getInstance();
            permissionHelper.setListener(ThemeFragment.this);
            permissionHelper.requestLocation(getActivity());
        } else {
            checkEnableLocation();
        }
    }

    private void checkEnableLocation() {
        // Permission alone is not enough: the location service must also be on. Otherwise the user
        // is offered the settings screen.
        if (LocationHelper.checkLocationService(getActivity())) {
            openDialogCheckedInRest();
        } else {
            // Display normal Dialog.
            showDialogSetting();
        }
    }

    private void showDialogSetting() {
        // While paused, nothing is shown and the flow stops until the place icon is tapped again.
        if (!mPause) {
            AlertDialog.Builder mAlertDialogBuilder = new AlertDialog.Builder(getActivity());
            mAlertDialogBuilder.setMessage(getActivity().getResources().getString(R.string.alert_location));
            mAlertDialogBuilder.setPositiveButton(getResources().getString(R.string.setting),
                    (dialog, id) -> {
                        Intent myIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        // Request code 100 brings the result back to onActivityResult, which
                        // checks the service again.
                        startActivityForResult(myIntent, 100);
                    });

            // Both the cancel button and a back-press only close the dialog.
            mAlertDialogBuilder.setNegativeButton(getActivity().getResources().getString(R.string.cancel),
                    (dialog, id) -> {
                    });
            mAlertDialogBuilder.setOnCancelListener(dialog -> {

            });

            mAlertDialog = mAlertDialogBuilder.create();
            mAlertDialog.show();
        }
    }

    public void openDialogCheckedInRest() {
        if (!mPause) {

            dialogCheckInRestaurantFragment = DialogCheckInRestaurantFragment.newInstance();
            // The check-in dialog gets the host activity and reports the chosen restaurant through
            // onEventCheckdIn. Only the id and name go on to handlerCheckIn; latitude and
            // longitude are not used.
            dialogCheckInRestaurantFragment.setActivity(themeActivity);
            dialogCheckInRestaurantFragment.setListener(new SearchRestaurantListener() {
                @Override
                public void onSelectedRestaurantName(String restname) {

                }

                @Override
                public void onEventCheckdIn(String resId, String resName, double latitude, double longitude) {
                    handlerCheckIn(resId, resName);
                }
            });
            dialogCheckInRestaurantFragment.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AppSubTheme);
            dialogCheckInRestaurantFragment.show(getActivity().getSupportFragmentManager(), "DialogCheckInRestaurantFragment");
        }
    }

    public void onRecievedRestaurantInfo(String resId, String resName) {
        // Lets other code send a check-in through the same handler the dialog uses.
        handlerCheckIn(resId, resName);
    }

    public void openDialogSelectDish() {
        if (!mPause) {
            // Built with mRestId, which is still empty if no check-in has happened.
            dialogSelectDishFragment = DialogSelectDishFragment.newInstance(mRestId);
            dialogSelectDishFragment.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AppSubTheme);
            dialogSelectDishFragment.show(getActivity().getSupportFragmentManager(), "DialogCheckInRestaurantFragment");
            dialogSelectDishFragment.setListener(new DialogSelectDishFragment.SelectDishListener() {
                @Override
                public void onSelectedDish(String dishname, String dishId) {
                    // A dish choice closes both dialogs, including the check-in dialog if it is
                    // still open, before the dish is recorded. closeDialog ignores a dialog that
                    // was never created.
                    closeDialog(dialogCheckInRestaurantFragment);
                    closeDialog(dialogSelectDishFragment);
                    handlerSelectDishname(dishId, dishname);
                }
            });
        }
    }

    public void onSelectedDish(String dishId, String dishName) {
        // Takes dishId first, while SelectDishListener.onSelectedDish passes the name first. Both
        // paths end in handlerSelectDishname(id, name).
        closeDialog(dialogSelectDishFragment);
        handlerSelectDishname(dishId, dishName);
    }

    public void handlerCheckIn(String restID, String restName) {
        mRestId = restID;
        mRestName = restName;
        // runOnUiThread runs the block at once when already on the main thread and posts it
        // otherwise, so the view changes work from any calling thread. The fields themselves are
        // written before that.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                fragmentThemeBinding.menuRatingBar.textViewPlace.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
                IconDrawableHelper.setColorFilterYellow(fragmentThemeBinding.menuRatingBar.imageViewPlace);
                ToastHelper.display(getActivity(), "Checkin at : " + mRestName);
            }
        });

        // Opens the dish dialog only while no dish has been chosen. A later check-in keeps the
        // earlier dish.
        if (mDishId.equals("")) {
            openDialogSelectDish();
        }
    }

    public void handlerSelectDishname(String dishId, String dishName) {
        mDishId = dishId;
        mDishName = dishName;
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                fragmentThemeBinding.menuRatingBar.textViewDish.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
                IconDrawableHelper.setColorFilterYellow(fragmentThemeBinding.menuRatingBar.imageViewDish);
                ToastHelper.display(getActivity(), "You eating : " + mDishName);
            }
        });

        // Chains to the rating dialog only while mRating is empty. A star tapped earlier skips
        // this dialog and keeps that rating.
        if (mRating.equals("")) {
            showDialogRating();
        }
    }

    public void showDialogRating() {

        dialogRatingBar = new DialogRatingBar(getActivity(), false, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                // Cancelling only dismisses the dialog, so mRating and the star icons stay as they
                // were.
                closeDialog(dialogRatingBar);
            }
        }, true);
        dialogRatingBar.setListener(new DialogRatingBar.RatingListener() {

            @Override
            public void onRatingChanged(String apiRatingKey) {

                // The key from the dialog becomes the rating. checkRating changes the icons only
                // when the key is "1" to "5".
                mRating = apiRatingKey;
                closeDialog(dialogRatingBar);
                checkRating(mRating);

            }
        });
        dialogRatingBar.show();
    }

    public void checkRating(String mRating) {

        // The ribbon is shown before the value is tested, so any string reveals it. Stars up to
        // the rating get the active drawable and the rest the plain one, and the champion icon is
        // active only for "5". Example: "2" lights stars one and two, leaves three and four plain
        // and shows star_two. The parameter hides the field of the same name.
        fragmentThemeBinding.imageViewRibbin.setVisibility(View.VISIBLE);
        if (mRating.equals("1")) {
            changeStar(fragmentThemeBinding.menuRatingBar.imageViewOneStar, R.drawable.rate_star_active_photo);
            changeStar(fragmentThemeBinding.menuRatingBar.imageViewTwoStar, R.drawable.rate_star_photo);
            changeStar(fragmentThemeBinding.menuRatingBar.imageViewThreeStar, R.drawable.rate_star_photo);
            changeStar(fragmentThemeBinding.menuRatingBar.imageViewFourStar, R.drawable.rate_star_photo);
            changeStar(fragmentThemeBinding.menuRatingBar.imageViewMenuChampion, R.drawable.champion_photo);
            changeRibbinResource(R.drawable.star_one);

        } else if (mRating.equals("2")) {
            changeStar(fragmentThemeBinding.menuRatingBar.imageViewOneStar, R.drawable.rate_star_active_photo);
            changeStar(fragmentThemeBinding.menuRatingBar.imageViewTwoStar, R.drawable.rate_star_active_photo);
            changeStar(fragmentThemeBinding.menuRatingBar.imageViewThreeStar, R.drawable.rate_star_photo);
            changeStar(fragmentThemeBinding.menuRatingBar.imageViewFourStar, R.drawable.rate_star_photo);
            changeStar(fragmentThemeBinding.menuRatingBar.imageViewMenuChampion, R.drawable.champion_photo);
            changeRibbinResource(R.drawable.star_two);

        } else if (mRating.equals("3")) {
            changeStar(fragmentThemeBinding.menuRatingBar.imageViewOneStar, R.drawable.rate_star_active_photo);
            changeStar(fragmentThemeBinding.menuRatingBar.imageViewTwoStar, R.drawable.rate_star_active_photo);
            changeStar(fragmentThemeBinding.menuRatingBar.imageViewThreeStar, R.drawable.rate_star_active_photo);
            changeStar(fragmentThemeBinding.menuRatingBar.imageViewFourStar, R.drawable.rate_star_photo);
            changeStar(fragmentThemeBinding.menuRatingBar.imageViewMenuChampion, R.drawable.champion_photo);
            changeRibbinResource(R.drawable.star_three);

        } else if (mRating.equals("4")) {
            changeStar(fragmentThemeBinding.menuRatingBar.imageViewOneStar, R.drawable.rate_star_active_photo);
            changeStar(fragmentThemeBinding.menuRatingBar.imageViewTwoStar, R.drawable.rate_star_active_photo);
            changeStar(fragmentThemeBinding.menuRatingBar.imageViewThreeStar, R.drawable.rate_star_active_photo);
            changeStar(fragmentThemeBinding.menuRatingBar.imageViewFourStar, R.drawable.rate_star_active_photo);
            changeStar(fragmentThemeBinding.menuRatingBar.imageViewMenuChampion, R.drawable.champion_photo);
            changeRibbinResource(R.drawable.star_four);

        } else if (mRating.equals("5")) {
            changeStar(fragmentThemeBinding.menuRatingBar.imageViewOneStar, R.drawable.rate_star_active_photo);
            changeStar(fragmentThemeBinding.menuRatingBar.imageViewTwoStar, R.drawable.rate_star_active_photo);
            changeStar(fragmentThemeBinding.menuRatingBar.imageViewThreeStar, R.drawable.rate_star_active_photo);
            changeStar(fragmentThemeBinding.menuRatingBar.imageViewFourStar, R.drawable.rate_star_active_photo);
            changeStar(fragmentThemeBinding.menuRatingBar.imageViewMenuChampion, R.drawable.champion_active_photo);
            changeRibbinResource(R.drawable.star_five);
        }
    }

    /**
     * There are two overloads because DialogFragment and Dialog are unrelated types. A null
     * argument means the dialog was never created and is ignored.
     */
    public void closeDialog(DialogFragment fragment) {
        if (fragment != null) {
            fragment.dismiss();
        }
    }

    public void closeDialog(Dialog dialog) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public void changeStar(ImageView imageView, int res) {
        imageView.setImageResource(res);
    }
}
