/*
 * Stand-in for NiceVideoPlayer (not served): plays one url in Android's VideoView.
 */
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.VideoView;

import java.util.Map;

public class NiceVideoPlayer extends VideoView {

    public NiceVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets the url to play, with the request headers (or null). */
    public void setUp(String url, Map<String, String> headers) {
        setVideoURI(Uri.parse(url), headers);
    }

    /** Stops playing and frees the player. */
    public void release() {
        stopPlayback();
    }
}
