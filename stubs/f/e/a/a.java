/*
 * Stand-in for the recorder f.e.a.a (not served): records the microphone through Android's
 * MediaRecorder into a file in the app's cache and reports its level and path to a listener.
 */
package f.e.a;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;

public class a {

    /** Builds a recorder: audio source, output format, audio encoder and level interval. */
    public static class c {
        private final Context context;
        private int source;
        private int format;
        private int encoder;
        private int interval;

        public c(Context context) {
            this.context = context;
        }

        /** Audio source, one of MediaRecorder.AudioSource. */
        public c h(int source) {
            this.source = source;
            return this;
        }

        /** Output format, one of MediaRecorder.OutputFormat. */
        public c g(int format) {
            this.format = format;
            return this;
        }

        /** Audio encoder, one of MediaRecorder.AudioEncoder. */
        public c j(int encoder) {
            this.encoder = encoder;
            return this;
        }

        /** Milliseconds between two level reports. */
        public c i(int interval) {
            this.interval = interval;
            return this;
        }

        public a f() {
            return new a(this);
        }
    }

    /** Hears the recorder: a error, b file written, c level 0..100, start and stop. */
    public interface d_2 {
        void a(int what);

        void b(String path);

        void c(int percent);

        void start();

        void stop();
    }

    private final c config;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private d_2 listener;
    private MediaRecorder recorder;
    private String path;

    private final Runnable level = new Runnable() {
        @Override
        public void run() {
            listener.c(recorder.getMaxAmplitude() * 100 / Short.MAX_VALUE);
            handler.postDelayed(this, config.interval);
        }
    };

    private a(c config) {
        this.config = config;
    }

    public void o(d_2 listener) {
        this.listener = listener;
    }

    /** Path of the last recording. */
    public String k() {
        return path;
    }

    public boolean m() {
        return recorder != null;
    }

    /** Starts recording into a new file. */
    public void p() {
        path = new File(config.context.getCacheDir(), "record_" + System.currentTimeMillis() + ".m4a").getPath();
        recorder = new MediaRecorder();
        recorder.setAudioSource(config.source);
        recorder.setOutputFormat(config.format);
        recorder.setAudioEncoder(config.encoder);
        recorder.setOutputFile(path);
        recorder.setOnErrorListener((mr, what, extra) -> listener.a(what));
        try {
            recorder.prepare();
        } catch (IOException e) {
            n();
            listener.a(MediaRecorder.MEDIA_RECORDER_ERROR_UNKNOWN);
            return;
        }
        recorder.start();
        listener.start();
        handler.postDelayed(level, config.interval);
    }

    /** Stops recording; the file at k() is complete. */
    public void q() {
        recorder.stop();
        n();
        listener.stop();
        listener.b(path);
    }

    /** Frees the recorder. */
    public void n() {
        handler.removeCallbacks(level);
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
    }
}
