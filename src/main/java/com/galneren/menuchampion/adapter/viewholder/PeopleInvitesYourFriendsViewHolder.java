/*
 * Fills in a follow or invite card that has a title, a detail text and a Facebook login button.
 * The two-argument constructor only sets the title. The longer constructors set the detail text,
 * then choose the button state from the CHID held in SingletonTemplate: with a usable CHID the
 * button is made visible, and otherwise it gets the Facebook login label. Text changes go through
 * setText and setTextButton.
 */
package com.galneren.menuchampion.adapter.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.galneren.menuchampion.R;
import com.galneren.menuchampion.activity.MainActivity;
import com.galneren.menuchampion.singleton.SingletonTemplate;

public class PeopleInvitesYourFriendsViewHolder extends RecyclerView.ViewHolder {

    public Button buttonLoginFacebook;
    public TextView textViewTitleFollow;
    public TextView textViewDetailFollow;

    public PeopleInvitesYourFriendsViewHolder(View itemView, Context context) {
        super(itemView);
        buttonLoginFacebook = (Button) itemView.findViewById(R.id.buttonLoginFacebook);
        textViewTitleFollow = (TextView) itemView.findViewById(R.id.textViewTitleFollow);
        textViewDetailFollow = (TextView) itemView.findViewById(R.id.textViewDetailFollow);
        // Only the title is set here; the detail text and the button keep whatever the layout
        // gives them.
        setText(textViewTitleFollow,context.getResources().getString(R.string.invite_your_friends));
    }

    public PeopleInvitesYourFriendsViewHolder(View itemView, Context context, MainActivity activityMain) {
        super(itemView);
        buttonLoginFacebook = (Button) itemView.findViewById(R.id.buttonLoginFacebook);
        textViewTitleFollow = (TextView) itemView.findViewById(R.id.textViewTitleFollow);
        textViewDetailFollow = (TextView) itemView.findViewById(R.id.textViewDetailFollow);
        setText(textViewDetailFollow,context.getResources().getString(R.string.follow_up_mode_follow));
        // With a usable CHID only visibility changes and the button keeps its layout text;
        // otherwise only the text changes and visibility stays as the layout set it.
        if (isCHID(activityMain)) {
            buttonLoginFacebook.setVisibility(View.VISIBLE);
        } else {
            setTextButton(buttonLoginFacebook,context.getResources().getString(R.string.dialog_login_main_login_facebook));
        }
    }

    public PeopleInvitesYourFriendsViewHolder(View itemView, Context context, MainActivity activityMain, boolean loginFacebook) {
        super(itemView);
        buttonLoginFacebook = (Button) itemView.findViewById(R.id.buttonLoginFacebook);
        textViewTitleFollow = (TextView) itemView.findViewById(R.id.textViewTitleFollow);
        textViewDetailFollow = (TextView) itemView.findViewById(R.id.textViewDetailFollow);
        setText(textViewDetailFollow,context.getResources().getString(R.string.follow_up_mode_follow));
        if (isCHID(activityMain)) {
            buttonLoginFacebook.setVisibility(View.VISIBLE);
        } else {
            setTextButton(buttonLoginFacebook,context.getResources().getString(R.string.dialog_login_main_login_facebook));
        }
    }

    public void setTextButton(Button button,String text) {
        button.setText(text);
    }

    public void setText(TextView textView,String text) {
        textView.setText(text);
    }

    /**
     * Treats the CHID as present only when it is non-null, not empty and not "0"; for example, "0"
     * and "" give false and "1024" gives true.
     */
    public boolean isCHID(MainActivity activityMain) {
        String CHID = SingletonTemplate.getInstance().getCHID();
        return CHID != null && !CHID.equals("") && !CHID.equals("0");
    }

}
