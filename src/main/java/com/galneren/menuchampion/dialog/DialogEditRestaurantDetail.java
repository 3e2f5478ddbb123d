/*
 * Builds an edit dialog for one restaurant, prefilled from the first element of the given list,
 * with text fields for address, contact and parking and two tappable time labels. Tapping a time
 * label sets the fragment's isSelectedOpenTime flag and opens the fragment's time picker;
 * setOpenTime and setClsoeTime then write a chosen time into the matching label. The Save button
 * only dismisses the dialog and fires the registered SaveRestaurantCallback, so the receiver reads
 * the entered values from the public EditText fields. setCallback must run before Save is tapped,
 * and showDialogEditRestaurantDetail must run before the setters or field reads, because the views
 * are looked up there.
 */
package com.galneren.menuchampion.dialog;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.galneren.menuchampion.R;
import com.galneren.menuchampion.activity.RestaurantDetailActivity;
import com.galneren.menuchampion.fragment.RestaurantDetailFragment;
import com.galneren.menuchampion.model.ModelRestaurntDetails;

import java.util.ArrayList;

public class DialogEditRestaurantDetail {

    /**
     * Public so the receiver of onSaveRest can read the edited values; they stay null until the
     * dialog has been shown.
     */
    public EditText editTextTitleRestAddress, editTextTitleRestContact, editTextTitleRestParking;
    private TextView textViewRestOpenTime, textViewRestCloseTime;
    private SaveRestaurantCallback saveRestaurantCallback;

    public interface SaveRestaurantCallback {
        void onSaveRest();
    }

    public void setCallback(SaveRestaurantCallback saveRestCallback) {
        this.saveRestaurantCallback = saveRestCallback;
    }

    /**
     * Inflates the layout, then wires and prefills it through initView, then adds the Close and
     * Save buttons before showing. Each call builds a new dialog and points the view fields at
     * that dialog's views.
     */
    public void showDialogEditRestaurantDetail(final RestaurantDetailActivity restaurantDetailActivity, final RestaurantDetailFragment restaurantDetailFragment, ArrayList<ModelRestaurntDetails> modelRestaurntDetailsArrayList) {
        AlertDialog.Builder builderSingle = new AlertDialog.Builder(restaurantDetailActivity);
        View view = LayoutInflater.from(restaurantDetailActivity).inflate(R.layout.dialog_edit_restaurant_detail, null);
        initView(restaurantDetailActivity, view, restaurantDetailFragment, modelRestaurntDetailsArrayList);
        builderSingle.setNegativeButton(restaurantDetailActivity.getResources().getString(R.string.close), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builderSingle.setPositiveButton(restaurantDetailActivity.getResources().getString(R.string.rest_detail_save), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The dialog is dismissed before the callback runs, but the EditText fields still
                // hold its views, so the receiver can read them.
                dialog.dismiss();
                // NOTE: Edit restaurant
                saveRestaurantCallback.onSaveRest();
            }
        });

        builderSingle.setView(view);
        builderSingle.show();
    }

    private void initView(final RestaurantDetailActivity restaurantDetailActivity, View view, final RestaurantDetailFragment restaurantDetailFragment, ArrayList<ModelRestaurntDetails> modelRestaurntDetailsArrayList) {

        findViewByIdTextView(view, R.id.textViewTitleRestAddress);
        findViewByIdTextView(view, R.id.textViewTitleRestContact);
        findViewByIdTextView(view, R.id.textViewTitleRestParking);
        findViewByIdTextView(view, R.id.textViewTitleRestOpenTime);

        // -- NOTE: OpenTime
        textViewRestOpenTime = findViewByIdTextView(view, R.id.textViewRestOpenTime);
        textViewRestCloseTime = findViewByIdTextView(view, R.id.textViewRestCloseTime);
        // Only element 0 of the list is read, and an empty list throws IndexOutOfBoundsException
        // here.
        textViewRestOpenTime.setText(modelRestaurntDetailsArrayList.get(0).getOpenTime());
        textViewRestOpenTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag tells which label the shared picker is for: true here, false for the
                // close-time label.
                restaurantDetailFragment.isSelectedOpenTime = true;
                restaurantDetailFragment.timePickerDialog.show(restaurantDetailActivity.getSupportFragmentManager(), "timepicker");
            }
        });
        textViewRestCloseTime.setText(modelRestaurntDetailsArrayList.get(0).getCloseTime());
        textViewRestCloseTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                restaurantDetailFragment.isSelectedOpenTime = false;
                restaurantDetailFragment.timePickerDialog.show(restaurantDetailActivity.getSupportFragmentManager(), "timepicker");
            }
        });

        editTextTitleRestAddress = findViewByIdEditText(view, R.id.editTextRestAddress);
        // Address starts as editable text. Contact and parking below get the stored values only as
        // hints, so those two fields start empty and return empty text unless the user types.
        editTextTitleRestAddress.setText(modelRestaurntDetailsArrayList.get(0).getAddress());
        editTextTitleRestContact = findViewByIdEditText(view, R.id.editTextRestContact);
        editTextTitleRestContact.setHint(modelRestaurntDetailsArrayList.get(0).getRestTel());
        editTextTitleRestParking = findViewByIdEditText(view, R.id.editTextRestParking);
        editTextTitleRestParking.setHint(modelRestaurntDetailsArrayList.get(0).getParking());

    }

    /**
     * Writes a picked time into the label. Calling it before the dialog is shown throws
     * NullPointerException.
     */
    public void setOpenTime(String time) {
        textViewRestOpenTime.setText(time);
    }

    public void setClsoeTime(String time) {
        textViewRestCloseTime.setText(time);
    }

    private EditText findViewByIdEditText(View view, int viewEditTextIn) {
        EditText editText = (EditText) view.findViewById(viewEditTextIn);
        return editText;
    }

    private TextView findViewByIdTextView(View view, int viewTextViewIn) {
        TextView textView = (TextView) view.findViewById(viewTextViewIn);
        return textView;
    }

}
