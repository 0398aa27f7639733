// Stand-in support shared by the ad SDK stand-ins in stubs/ (Pangle, GDT, Baidu): placeholder views, main-looper posts, full-screen layers.
package standin;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class AdViews {
    public static final int SPLASH = 0xFF1E88E5, FEED = 0xFFFB8C00, INTERSTITIAL = 0xFF8E24AA, REWARD = 0xFF43A047;
    /** How long a splash stays, and how long a reward video plays. */
    public static final long SPLASH_MS = 3000, VIDEO_MS = 3000;

    private AdViews() {
    }

    public static boolean missing(String codeId) {
        return codeId == null || codeId.isEmpty();
    }

    public static void post(Runnable r) {
        postDelayed(r, 0);
    }

    public static void postDelayed(Runnable r, long ms) {
        new Handler(Looper.getMainLooper()).postDelayed(r, ms);
    }

    /** A solid coloured box with a word on it; onClick may be null. */
    public static TextView box(Context context, String word, int color, View.OnClickListener onClick) {
        TextView v = new TextView(context);
        v.setText(word);
        v.setTextColor(Color.WHITE);
        v.setTextSize(20);
        v.setGravity(Gravity.CENTER);
        v.setBackgroundColor(color);
        v.setMinimumHeight(120);
        v.setOnClickListener(onClick);
        return v;
    }

    public static void remove(View v) {
        if (v != null && v.getParent() instanceof ViewGroup) {
            ((ViewGroup) v.getParent()).removeView(v);
        }
    }

    /** Runs onShow once, when v first reaches a window (the ad is exposed). */
    public static void onShown(View v, Runnable onShow) {
        if (v.isAttachedToWindow()) {
            post(onShow);
            return;
        }
        v.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) {
                view.removeOnAttachStateChangeListener(this);
                onShow.run();
            }

            @Override
            public void onViewDetachedFromWindow(View view) {
            }
        });
    }

    /**
     * A splash: a "Splash" box with a "Skip" mark. onShow runs when it reaches a window; then, once,
     * onSkip on a skip or onTimeOver after SPLASH_MS. Taken off the window first, it ends silently.
     */
    public static FrameLayout splash(Context context, View.OnClickListener onClick, Runnable onShow,
                                     Runnable onSkip, Runnable onTimeOver) {
        FrameLayout layer = new FrameLayout(context);
        layer.addView(box(context, "Splash", SPLASH, onClick), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        TextView skip = mark(context, "Skip", layer);
        boolean[] done = {false};
        Runnable timeOver = () -> {
            if (!done[0]) {
                done[0] = true;
                onTimeOver.run();
            }
        };
        skip.setOnClickListener(v -> {
            if (!done[0]) {
                done[0] = true;
                onSkip.run();
            }
        });
        layer.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (!done[0]) {
                    onShow.run();
                    postDelayed(timeOver, SPLASH_MS);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                done[0] = true;
            }
        });
        return layer;
    }

    /**
     * Puts content over the whole activity with a close mark ("X"), hidden until the video ends when
     * closable is false. A close takes the layer away and runs onClose. Null without an activity.
     */
    public static FrameLayout cover(Activity activity, View content, boolean closable, Runnable onClose) {
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        ViewGroup root = activity.findViewById(android.R.id.content);
        FrameLayout layer = new FrameLayout(activity);
        layer.setClickable(true);
        remove(content);
        layer.addView(content, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        TextView close = mark(activity, "X", layer);
        close.setVisibility(closable ? View.VISIBLE : View.GONE);
        close.setOnClickListener(v -> {
            remove(layer);
            onClose.run();
        });
        root.addView(layer, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        return layer;
    }

    private static void showClose(FrameLayout layer) {
        layer.getChildAt(1).setVisibility(View.VISIBLE);
    }

    /**
     * A reward video over the activity: onShow when it shows, onDone after VIDEO_MS of play (the
     * close mark then appears), onClose when closed. False without an activity.
     */
    public static boolean video(Activity activity, View.OnClickListener onClick, Runnable onShow,
                                Runnable onDone, Runnable onClose) {
        FrameLayout layer = cover(activity, box(activity, "Reward", REWARD, onClick), false, onClose);
        if (layer == null) {
            return false;
        }
        onShown(layer, onShow);
        postDelayed(() -> {
            showClose(layer);
            onDone.run();
        }, VIDEO_MS);
        return true;
    }

    private static TextView mark(Context context, String word, FrameLayout layer) {
        TextView mark = box(context, word, 0x80000000, null);
        mark.setTextSize(14);
        mark.setPadding(24, 12, 24, 12);
        mark.setMinimumHeight(0);
        layer.addView(mark, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        return mark;
    }
}
