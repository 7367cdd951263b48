/*
 * Runs the app the way a device would. It starts a config server on a free local port, points
 * api.baseUrl at it, launches a chosen screen with extras parsed from system properties, and
 * replays a list of taps and swipes. follow() is the hub: it starts a pending intent, pumps the
 * main looper while other threads answer, and repeats for up to six screens. At the end it prints
 * the visible text of the shown screen and of any open dialog, and writes a PNG of both.
 */
package com.velvirix.park;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.os.Process;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;


import com.qmuiteam.qmui.widget.tab.QMUIBasicTabSegment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowWebView;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import server.ConfigServer;

/**
 * The app's start: runs a screen in Robolectric, the app's host, as a phone's activity manager
 * would, follows the screens it opens, then prints the shown screen's visible text and saves a
 * picture of it as target/screen.png. The app asks the stand-in config server, which runs on
 * 127.0.0.1 for the while.
 *
 * mvn -q test -Dtest=AppHost [-Dscreen=CLASS] [-Dextras="key=value;number=3"] [-Dtap="word,word"]
 * (tap: clicks the shown view or tab with that text, or "#name" the one with that id, or "<"
 * swipes left, in order, and follows what it opens)
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppHost {

    @Test
    public void start() throws Exception {
        ShadowEnvironment.addExternalDir("sdcard"); // a phone's shared storage, not yet open to the app
        // Sets the app-op for all-files access to its default mode for this uid and package, so a
        // check of that op does not find it allowed.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(AppOpsManager.class)).setMode(
                "android:manage_external_storage", Process.myUid(), "com.velvirix.park", AppOpsManager.MODE_DEFAULT);
        // Port 0 lets the system pick a free port; the real one is read back from the server's
        // address.
        HttpServer server = ConfigServer.start(0);
        // Set before any screen starts, since screens may call the server as they open.
        System.setProperty("api.baseUrl", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        // finally stops the server even when a screen throws, without waiting for open exchanges.
        try {
            show();
        } finally {
            server.stop(0);
        }
    }

    private void show() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Without -Dscreen the run starts from StartActivity.
        String screen = System.getProperty("screen", "cat.park.pten.activity.StartActivity");
        Intent intent = new Intent().setClassName(app, screen);
        // Pairs are split on ';'. An empty property gives one empty string, which has no '=' and
        // is skipped.
        for (String pair : System.getProperty("extras", "").split(";")) {
            int eq = pair.indexOf('=');
            // eq > 0 also skips pairs with no key, such as "=5".
            if (eq > 0) {
                String key = pair.substring(0, eq), value = pair.substring(eq + 1);
                // A value made of an optional minus sign and digits becomes an int extra, so
                // "type=1" puts the int 1 while "title=abc" puts a string. Digits beyond the int
                // range make parseInt throw.
                if (value.matches("-?\\d+")) {
                    intent.putExtra(key, Integer.parseInt(value));
                } else {
                    intent.putExtra(key, value);
                }
            }
        }
        // The first hop starts the given intent; follow returns the last screen it reached.
        Activity shown = follow(app, intent, null);
        // Taps run in order, each against whatever is shown after the previous one settled.
        for (String word : System.getProperty("tap", "").split(",")) {
            if (word.isEmpty()) {
                continue;
            }
            Dialog dialog = ShadowDialog.getLatestDialog();
            // A showing dialog lies above the screen, so it takes the tap instead of the activity.
            View root = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : shown.getWindow().getDecorView();
            // For a swipe the whole root is the target, which is also what marks the gesture as a
            // swipe below.
            View target = word.equals("<") ? root : find(root, word);
            System.out.println("== tap " + word + (target == null ? ": not shown" : ""));
            if (target != null) {
                int[] at = new int[2];
                target.getLocationInWindow(at);
                // Centre of the target in window coordinates.
                float x = at[0] + target.getWidth() / 2f, y = at[1] + target.getHeight() / 2f;
                // "<" swipes from the right of the screen's middle to the left, a tap stays put
                float dx = target == root ? root.getWidth() * 0.6f : 0;
                long now = SystemClock.uptimeMillis();
                // Example on the 720 px root that 360dp at xhdpi gives: dx is 432, so the gesture
                // starts at x+216 and ends at x-216 after ten 20 ms steps. For a tap dx is 0 and
                // every event stays on the centre.
                root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x + dx / 2, y, 0));
                // Ten events 20 ms apart, the last being UP, so a tap is a 200 ms press without
                // movement.
                for (int step = 1; step <= 10; step++) {
                    root.dispatchTouchEvent(MotionEvent.obtain(now, now + 20 * step,
                            step < 10 ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_UP, x + dx / 2 - dx * step / 10, y, 0));
                }
                if (dx > 0) { // frames, which move a page that settles
                    // The bitmap is only a drawing surface. Drawing each frame while the clock
                    // moves 16 ms lets a scrolling page animate, and 60 frames come to about one
                    // second.
                    Canvas frame = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
                    for (int i = 0; i < 60; i++) {
                        root.draw(frame);
                        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
                    }
                }
                // Follows any screen the tap opened; if it opened none, the same screen stays
                // shown.
                shown = follow(app, null, shown);
            }
        }
        // A screen that finished itself has nothing to print or picture.
        if (shown.isFinishing()) {
            System.out.println("== " + shown.getClass().getName() + " closed");
            return;
        }
        System.out.println("== shown: " + shown.getClass().getName());
        View root = shown.getWindow().getDecorView();
        // Taking the max with 1 keeps createBitmap from failing on a root that was never laid out.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        printText(root);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== dialog:");
            View dialogView = dialog.getWindow().getDecorView();
            printText(dialogView);
            // Dims the screen picture with half-transparent black, then draws the dialog centred
            // over it.
            canvas.drawColor(0x80000000);
            canvas.translate((bitmap.getWidth() - dialogView.getWidth()) / 2f, (bitmap.getHeight() - dialogView.getHeight()) / 2f);
            dialogView.draw(canvas);
        }
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== picture: " + png.getAbsolutePath());
    }

    /** Lets the app run, then starts each screen it opened, as the system would. */
    private static Activity follow(Application app, Intent intent, Activity shown) throws Exception {
        // At most six hops, so screens that keep starting one another cannot loop forever.
        for (int hop = 0; hop < 6; hop++) {
            if (intent != null) {
                System.out.println("== started " + intent.getComponent().getClassName());
                // setup() brings the new screen to resumed, as after a real start.
                shown = Robolectric.buildActivity(
                        Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            }
            // Twenty rounds of 250 ms looper time plus 50 ms real sleep give about 5 s of app time
            // and 1 s of wall time for server answers to reach the main thread.
            for (int i = 0; i < 20; i++) { // answers of the config server come from other threads
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
                Thread.sleep(50);
            }
            intent = shadowOf(app).getNextStartedActivity();
            // An intent without a component, such as a settings or browser action, has no class to
            // build, so it is logged and following stops.
            if (intent != null && intent.getComponent() == null) {
                System.out.println("== asked the system for " + intent.getAction() + " " + intent.getData());
                intent = null;
            }
            if (intent == null) {
                break;
            }
        }
        return shown;
    }

    private static View find(View view, String word) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) { // hidden, or off the screen
            return null;
        }
        // A TextView matches on its exact text, and a "#name" word matches on the view's resource
        // entry name; && binds before ||, so each side is its own test.
        if (view instanceof TextView && word.equals(((TextView) view).getText().toString())
                || word.startsWith("#") && word.equals("#" + idName(view))) {
            return view;
        }
        if (view instanceof QMUIBasicTabSegment) { // a tab strip draws its tabs' text itself
            QMUIBasicTabSegment tabs = (QMUIBasicTabSegment) view;
            for (int i = 0; i < tabs.getTabCount(); i++) {
                if (word.equals(String.valueOf(tabs.getTab(i).getText()))) {
                    // Tab i is taken to be child i of the strip's first child, the container
                    // holding the tab views.
                    return ((ViewGroup) tabs.getChildAt(0)).getChildAt(i);
                }
            }
        }
        // Depth-first in child order, so the first match found in that order wins.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), word);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String idName(View view) {
        try {
            // Ids whose top byte is 0 are not resource ids (View.generateViewId makes such ids),
            // so they get no name.
            return view.getId() == View.NO_ID || view.getId() >>> 24 == 0 ? null : view.getResources().getResourceEntryName(view.getId());
        } catch (Resources.NotFoundException e) {
            return null; // an id made at run time
        }
    }

    private static void printText(View view) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) { // hidden, or off the screen
            return;
        }
        CharSequence text = null;
        // An empty EditText prints its hint in brackets, or nothing when it has no hint.
        if (view instanceof EditText && ((EditText) view).getText().length() == 0) {
            CharSequence hint = ((EditText) view).getHint();
            text = hint == null ? null : "[" + hint + "]";
        } else if (view instanceof WebView) {
            // The shadow's last data load wins over its last URL, so pages given as HTML print
            // that HTML.
            ShadowWebView web = shadowOf((WebView) view);
            text = web.getLastLoadDataWithBaseURL() != null
                    ? "[web page] " + web.getLastLoadDataWithBaseURL().data : "[web page] " + web.getLastLoadedUrl();
        } else if (view instanceof TextView) {
            text = ((TextView) view).getText();
        } else {
            // Other views print text only if they have a public no-argument getText that returns a
            // CharSequence.
            try {
                Object value = view.getClass().getMethod("getText").invoke(view);
                if (value instanceof CharSequence) {
                    text = (CharSequence) value;
                }
            } catch (ReflectiveOperationException ignored) {
                // a view without text
            }
        }
        if (view instanceof QMUIBasicTabSegment) { // tabs draw their text themselves; * marks the selected one
            QMUIBasicTabSegment tabs = (QMUIBasicTabSegment) view;
            StringBuilder line = new StringBuilder("[tabs]");
            for (int i = 0; i < tabs.getTabCount(); i++) {
                line.append(i == tabs.getSelectedIndex() ? " *" : " ").append(tabs.getTab(i).getText());
            }
            text = line;
        }
        // Empty text prints nothing, but the children are still walked.
        if (text != null && text.length() > 0) {
            System.out.println(text);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printText(group.getChildAt(i));
            }
        }
    }
}
