package com.ralreza.library.base;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

/**
 * Long click on the dump text copies it to the clipboard.
 */
public class DumpLongClickListener implements View.OnLongClickListener {

    private final Activity activity;

    public DumpLongClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("dump", ((TextView) v).getText()));
        return true;
    }
}
