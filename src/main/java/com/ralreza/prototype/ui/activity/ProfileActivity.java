package com.ralreza.prototype.ui.activity;

import android.os.Bundle;

import com.ralreza.adv.hhz.R;
import com.ralreza.prototype.ui.base.BaseActivity;
import com.ralreza.prototype.ui.fragment.UserInfoFragment;

/**
 * Hosts the profile (UserInfoFragment) with the route and mini-program data it was opened with.
 */
public class ProfileActivity extends BaseActivity {
    public static final String ARG_MINI_DATA = "arg_mini_data";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content, UserInfoFragment.newInstance(getRoute(), getIntent().getStringExtra(ARG_MINI_DATA))).commit();
        }
    }
}
