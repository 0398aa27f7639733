/*
 * A toolbar layout with a centered one-line title and left and right horizontal containers for
 * buttons built from JSON descriptions. addButton parses a ButtonConfig, inflates a text or image
 * button into one container and tags it with its handler string. While the view is attached, each
 * image URL in actionImages is downloaded on a thread pool and handed back through a Handler
 * created on attach, whose callback sets the bitmap on its action item on the UI thread. Detaching
 * clears the handler and shuts the pool down, so downloads that finish late are dropped.
 */
package com.lambda.library.jsbridgex;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

public class LToolbar extends FrameLayout {

    public TextView titleView;

    /**
     * Maps each action to an image URL; it is read only on attach, so entries added later are not
     * fetched until the next attach.
     */
    public Map<HLAction, String> actionImages = new HashMap<>();

    public List<OnMenuItemClickListener> clickListeners = new ArrayList<>();

    public LinearLayout leftContainer;

    public LinearLayout rightContainer;

    /**
     * Created on attach when missing or shut down, and shut down again on detach.
     */
    public ExecutorService executor;

    /**
     * Non-null only while attached; download threads check it before posting a result.
     */
    public Handler handler;

    public Handler.Callback callback = new Handler.Callback(){
        @Override
        public boolean handleMessage(Message msg) {
            Object obj = msg.obj;
            if(obj instanceof GetImageResp){
                ((GetImageResp) obj).applyDrawable();
            }
            // Returning true marks every message as handled, whatever its payload.
            return true;
        }
    };

    public LToolbar(@NonNull Context context) {
        super(context, null, 0);
        new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view instanceof HLActionItem && clickListeners.size() > 0) {
                    HLActionItem item = (HLActionItem) view;
                    for (OnMenuItemClickListener clickListener : clickListeners) {
                        if (clickListener.onMenuItemClick(item.getOrder())) {
                            return;
                        }
                    }
                }
            }
        };
        titleView = new TextView(context);
        // One line with an end ellipsis; onMeasure caps the width at half the toolbar, so long
        // titles get cut.
        titleView.setLines(1);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setMaxLines(1);
        titleView.getPaint().setFakeBoldText(true);
        LayoutParams titleLayout = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        titleLayout.gravity = Gravity.CENTER;
        addView(titleView, titleLayout);
        float density = context.getResources().getDisplayMetrics().density;
        // No attribute set is passed, so only theme defaults for the LToolbar styleable apply.
        TypedArray ta = context.obtainStyledAttributes(null, R.styleable.LToolbar);
        String title = ta.getString(R.styleable.LToolbar_title);
        titleView.setText(title);
        int titleColor = ta.getColor(R.styleable.LToolbar_titleColor, Color.BLACK);
        titleView.setTextColor(titleColor);
        // Defaults to 24dp in pixels, such as 48px at density 2, and is applied below as raw
        // pixels.
        int titleSize = ta.getDimensionPixelSize(R.styleable.LToolbar_titleTextSize, (int) (density * 24));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);
        // The TypedArray must be recycled after its last read.
        ta.recycle();

        leftContainer = new LinearLayout(context);
        leftContainer.setOrientation(LinearLayout.HORIZONTAL);
        // Both containers fill the toolbar height and sit at the start and end edges, layered in
        // the FrameLayout with the centered title.
        LayoutParams leftLayout = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        leftLayout.gravity = Gravity.START;
        addView(leftContainer, leftLayout);

        rightContainer = new LinearLayout(context);
        rightContainer.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams rightLayout = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        rightLayout.gravity = Gravity.END;
        addView(rightContainer, rightLayout);
    }

    /**
     * Parses action as a ButtonConfig, which throws JSONException on bad input and adds nothing.
     * Type 1 makes a text button, and type 2 makes an image button from the drawable with that
     * name. Any other type adds nothing and returns null. The listener l can read the handler
     * string back from the view's tag.
     */
    public ButtonConfig addButton(String action, View.OnClickListener l) throws JSONException {
        ButtonConfig config = new ButtonConfig(action);
        View v = null;
        if (config.type == 1){
            Button btn = (Button) LayoutInflater.from(getContext()).inflate(R.layout.layout_normal_button, rightContainer, false);
            btn.setText(config.resource);
            // -1 means no color; since -1 is opaque white as an ARGB int, white text cannot be
            // requested this way.
            if (config.color != -1) {
                btn.setTextColor(config.color);
            }
            v = btn;
        }else if(config.type == 2){
            Context context = getContext();
            ImageView img = (ImageView) LayoutInflater.from(context).inflate(R.layout.layout_image_button, rightContainer, false);
            String resource = config.resource;
            // getIdentifier returns 0 when no drawable has that name, and the layout's image then
            // stays.
            int imageId = context.getResources().getIdentifier(resource, "drawable", context.getPackageName());
            if (imageId > 0) {
                img.setImageResource(imageId);
            }
            v = img;
        }
        if(v != null){
            v.setTag(config.handler);
            v.setOnClickListener(l);
            // pos 0, the default, goes to the right container; any other value goes to the left.
            if(config.position == 0){
                rightContainer.addView(v);
            }else{
                leftContainer.addView(v);
            }

        }
        return v == null ? null : config;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Created here, so it binds to the looper of the thread that attaches the view.
        handler = new Handler(callback);
        if (actionImages.size() > 0) {
            if (executor == null || executor.isShutdown()) {
                executor = Executors.newCachedThreadPool();
            }
            Set<Map.Entry<HLAction, String>> entries = actionImages.entrySet();
            for (Map.Entry<HLAction, String> entry : entries) {
                // Each entry gets its own task; the returned Futures are not kept.
                executor.submit(new ImageDownloader(entry.getKey(), entry.getValue()));
            }
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // Cleared before shutdown, so downloads still running see null and drop their result;
        // shutdown still lets tasks already submitted finish.
        handler = null;
        if (executor != null) {
            executor.shutdown();
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Caps the title at half the toolbar's measured width, such as 360px for a 720px toolbar.
        titleView.setMaxWidth(getMeasuredWidth() / 2);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setTitleColor(@ColorInt int color) {
        titleView.setTextColor(color);
    }

    public final class HLAction {

        public HLActionItem item;

    }

    /**
     * Carries a downloaded bitmap and its target item from a pool thread to the handler callback.
     */
    private static final class GetImageResp {
        public final HLActionItem item;

        public final Bitmap bitmap;

        public GetImageResp(HLActionItem item, Bitmap bitmap) {
            this.item = item;
            this.bitmap = bitmap;
        }

        public final void applyDrawable() {
            BitmapDrawable drawable = new BitmapDrawable(item.getResources(), bitmap);
            // setCompoundDrawables uses the drawable's own bounds, so they are set to its
            // intrinsic size first.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            item.setCompoundDrawables(drawable, null, null, null);
            ViewCompat.postInvalidateOnAnimation(item);
        }
    }

    /**
     * Downloads one URL, decodes it into a bitmap and posts it, together with the action's item,
     * to the handler.
     */
    private final class ImageDownloader implements Runnable {
        public final HLAction action;
        public final String url;

        public ImageDownloader(HLAction action, String url) {
            this.action = action;
            this.url = url;
        }

        @Override
        public void run() {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                Bitmap bitmap;
                try {
                    // Connect timeout is 6 seconds and read timeout is 3 seconds.
                    connection.setConnectTimeout(6000);
                    connection.setReadTimeout(3000);
                    connection.setRequestMethod("GET");
                    InputStream in = connection.getInputStream();
                    try {
                        // decodeStream returns null for data it cannot decode, and that null is
                        // still posted.
                        bitmap = BitmapFactory.decodeStream(in);
                    } finally {
                        in.close();
                    }
                } finally {
                    connection.disconnect();
                }
                // Reads the field once, so a detach on another thread cannot clear it between the
                // check and the use.
                Handler h = handler;
                if (h == null) {
                    return;
                }
                Message msg = h.obtainMessage();
                msg.obj = new GetImageResp(action.item, bitmap);
                msg.sendToTarget();
            } catch (Exception e) {
                // Because tasks go through submit, this exception is stored in the discarded
                // Future and does not stop the thread.
                throw new RuntimeException(e);
            }
        }
    }

    public interface OnMenuItemClickListener {
        /**
         * order is the clicked item's getOrder value; returning true stops the remaining
         * listeners.
         */
        boolean onMenuItemClick(int order);
    }

    public final static class ButtonConfig {
        public final int type;
        public final String resource;
        public final int color;
        public final String handler;
        public final int position;

        public ButtonConfig(String action) throws JSONException {
            JSONObject object = new JSONObject(action);
            // name is required though its value is unused; a missing key throws JSONException.
            object.getString("name");
            // type and res are required; color defaults to -1, handler to an empty string and pos
            // to 0.
            type = object.getInt("type");
            resource = object.getString("res");
            color = object.optInt("color", -1);
            handler = object.optString("handler");
            position = object.optInt("pos", 0);
        }
    }
}
