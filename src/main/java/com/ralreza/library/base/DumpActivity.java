/*
 * Shows a throwable's stack trace as scrollable text on its own screen. show renders the trace to
 * a string and starts this activity with it as an extra. onCreate puts that text in the text1 view
 * and adds a long-click listener to it.
 */
package com.ralreza.library.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.method.ScrollingMovementMethod;
import android.widget.TextView;

import java.io.PrintWriter;
import java.io.StringWriter;

public class DumpActivity extends Activity {

    private static final String EXTRA_MESSAGE = "arg_msg";

    public static void show(Context context, Throwable e, boolean newTask) {
        StringWriter writer = new StringWriter();
        e.printStackTrace(new PrintWriter(writer));

        Intent i = new Intent(context, DumpActivity.class);
        // A non-Activity context has no task to join, so it needs FLAG_ACTIVITY_NEW_TASK; callers
        // can also force it with newTask.
        if (newTask || !(context instanceof Activity)) {
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        i.putExtra(EXTRA_MESSAGE, writer.toString());
        context.startActivity(i);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(
            R.layout.activity_dump
        );
        Intent i = getIntent();
        // Without the extra, the layout shows no text and gets no listener.
        if (i.hasExtra(EXTRA_MESSAGE)) {
            TextView tv = findViewById(android.R.id.text1);
            tv.setMovementMethod(new ScrollingMovementMethod());
            tv.setText(i.getStringExtra(EXTRA_MESSAGE));
            tv.setOnLongClickListener(new DumpLongClickListener(this));
        }
    }

}
