package com.galneren.menuchampion.activity;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.galneren.menuchampion.R;
import com.galneren.menuchampion.databinding.ActivityCreateMenuNameBinding;
import com.galneren.menuchampion.databinding.FragmentCreateMenuNameBinding;

/**
 * Names a dish that is not in the list yet. It is started by DialogSelectDishFragment with request
 * code 105, and its host (ThemeActivity) takes "did" and "dish_name" from the result like a dish
 * picked from the list. A new name has no dish-name id yet, so "did" is "0".
 */
public class CreateNewMenuActivity extends AppCompatActivity {

    ActivityCreateMenuNameBinding activityCreateMenuNameBinding;
    FragmentCreateMenuNameBinding fragmentCreateMenuNameBinding;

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
        activityCreateMenuNameBinding = DataBindingUtil.setContentView(this, R.layout.activity_create_menu_name);
        fragmentCreateMenuNameBinding = FragmentCreateMenuNameBinding.inflate(getLayoutInflater(), activityCreateMenuNameBinding.frameLayoutContainer, true);
        activityCreateMenuNameBinding.imageViewBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        fragmentCreateMenuNameBinding.buttonCreateMenuName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String nameEnglish = fragmentCreateMenuNameBinding.editTextNameEnglish.getText().toString();
                String nameThai = fragmentCreateMenuNameBinding.editTextNameThai.getText().toString();
                // One of the two names is enough; the English one is taken when both are given.
                if (nameEnglish.equals("") && nameThai.equals("")) {
                    fragmentCreateMenuNameBinding.editTextNameEnglish.setError("please write menu name");
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("did", "0");
                    intent.putExtra("dish_name", nameEnglish.equals("") ? nameThai : nameEnglish);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            }
        });
    }
}
