package com.ralreza.prototype.ui.widget;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * The app's video view; isPlaying tells others (the main screen's push dialog) that a video plays.
 */
public class HLVideoView extends VideoView {
    public static boolean isPlaying;

    public HLVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnCompletionListener(null);
    }

    @Override
    public void setOnCompletionListener(final MediaPlayer.OnCompletionListener l) {
        super.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                isPlaying = false;
                if (l != null) {
                    l.onCompletion(mp);
                }
            }
        });
    }

    @Override
    public void start() {
        super.start();
        isPlaying = true;
    }

    @Override
    public void pause() {
        super.pause();
        isPlaying = false;
    }

    @Override
    public void stopPlayback() {
        super.stopPlayback();
        isPlaying = false;
    }
}
