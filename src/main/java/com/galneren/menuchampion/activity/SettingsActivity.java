package com.galneren.menuchampion.activity;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.galneren.menuchampion.R;
import com.galneren.menuchampion.databinding.ActivitySettingsBinding;
import com.galneren.menuchampion.databinding.FragmentSettingsBinding;
import com.galneren.menuchampion.eventbus.EventBusHelper;
import com.galneren.menuchampion.eventbus.EventLogout;
import com.galneren.menuchampion.helper.SharePreferenceHelper;

/**
 * The language used from the next start ("language" is "Thai" or "English", read by
 * SplashScreen) and logging out. The settings form is inflated straight into the container.
 */
public class SettingsActivity extends AppCompatActivity {

    ActivitySettingsBinding activitySettingsBinding;
    FragmentSettingsBinding fragmentSettingsBinding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    public void onBackPressed() {
        setResult(Activity.RESULT_CANCELED);
        finish();
        super.onBackPressed();
    }

    private void initView() {
        activitySettingsBinding = DataBindingUtil.setContentView(this, R.layout.activity_settings);
        fragmentSettingsBinding = FragmentSettingsBinding.inflate(getLayoutInflater(), activitySettingsBinding.frameLayoutContainer, true);
        activitySettingsBinding.imageViewBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Checked before the listener is set, so showing the saved value writes nothing.
        if (SharePreferenceHelper.getInstance(this).getLanguagePreference("language").equals("Thai")) {
            fragmentSettingsBinding.radioButtonThai.setChecked(true);
        } else {
            fragmentSettingsBinding.radioButtonEnglish.setChecked(true);
        }
        fragmentSettingsBinding.radioGroupLanguage.setOnCheckedChangeListener((group, checkedId) ->
                SharePreferenceHelper.getInstance(this).setStringPreference("language",
                        checkedId == R.id.radioButtonThai ? "Thai" : "English"));

        fragmentSettingsBinding.buttonLogout.setOnClickListener(v -> logout());
    }

    /**
     * EventLogout makes the main screen log out as its drawer does; RESULT_OK tells the profile
     * screen that opened this one (its logoutSuccess).
     */
    private void logout() {
        EventBusHelper.getInstance().post(new EventLogout());
        setResult(Activity.RESULT_OK);
        finish();
    }
}
