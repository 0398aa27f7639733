package com.ralreza.prototype.agreement;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;

import com.ralreza.prototype.base.AccountProvider;

/**
 * The user agreement: until it is accepted, check() asks for it (accept, or decline and leave);
 * check(activity, false) asks again even after it was accepted.
 */
public class AgreementManager {
    private final SharedPreferences preferences;

    public AgreementManager(Context context, AccountProvider accountProvider) {
        preferences = context.getSharedPreferences("agreement", Context.MODE_PRIVATE);
    }

    public boolean isAccepted() {
        return preferences.getBoolean("accepted", false);
    }

    public void check(final Activity activity, boolean onlyIfNeeded) {
        if (onlyIfNeeded && isAccepted()) return;
        new AlertDialog.Builder(activity)
                .setTitle(com.ralreza.adv.hhz.R.string.prototype_agreement_title)
                .setMessage(com.ralreza.adv.hhz.R.string.prototype_agreement_message)
                .setCancelable(false)
                .setPositiveButton(com.ralreza.adv.hhz.R.string.prototype_agreement_accept, (d, w) -> preferences.edit().putBoolean("accepted", true).apply())
                .setNegativeButton(com.ralreza.adv.hhz.R.string.prototype_agreement_decline, (d, w) -> {
                    preferences.edit().putBoolean("accepted", false).apply();
                    activity.finish();
                })
                .show();
    }
}
