package com.ralreza.prototype.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ralreza.adv.hhz.R;
import com.ralreza.prototype.ui.base.BaseActivity;
import com.ralreza.prototype.ui.fragment.BindPhoneFragment;

/**
 * Hosts the phone binding (BindPhoneFragment).
 */
public class BindPhoneActivity extends BaseActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, BindPhoneActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.content, BindPhoneFragment.newInstance()).commit();
        }
    }
}
