package com.ralreza.prototype.ui.activity;

import android.os.Bundle;

import com.ralreza.adv.hhz.R;
import com.ralreza.prototype.ui.base.BaseActivity;
import com.ralreza.prototype.ui.fragment.BindPhoneFragment;

/**
 * Hosts the phone binding (BindPhoneFragment).
 */
public class BindPhoneActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.content, BindPhoneFragment.newInstance()).commit();
        }
    }
}
