/*
 * Shows a borderless dialog that fills the window and holds an LWebView from the dialog_bridge
 * layout. onCreateView finds the web view. onViewCreated runs after it, attaches the web and
 * chrome clients, makes the view transparent and loads the page.
 */
package com.lambda.library.jsbridgex;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.DialogFragment;

public class BridgeDialog extends AppCompatDialogFragment {

    public LWebView webView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-frame style with theme 0 keeps the default theme for that style.
        setStyle(DialogFragment.STYLE_NO_FRAME, 0);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        if(null != window){
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // Match-parent on both axes stretches the dialog window to full size; this step is
            // skipped when the dialog has no window.
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(layoutParams);
        }
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_bridge, container, false);
        webView = view.findViewById(R.id.bridge);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        webView.setWebViewClient(new LWebViewClient(webView));
        webView.setChromeClient(new LChromeClient(webView));
        webView.setTransparent(true);
        // The URL is read from the jsbridgex.dialog.url system property, with a built-in default
        // when that property is unset.
        webView.loadUrl(System.getProperty("jsbridgex.dialog.url", "http://172.16.0.12:8888/emulator/index.html"));
    }
}
