package com.velvirix.park;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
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
 * mvn -q test -Dtest=AppHost [-Dscreen=CLASS] [-Dextras="key=value;number=3"]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppHost {

    @Test
    public void start() throws Exception {
        HttpServer server = ConfigServer.start(0);
        System.setProperty("api.baseUrl", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        try {
            show();
        } finally {
            server.stop(0);
        }
    }

    private void show() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String screen = System.getProperty("screen", "cat.park.pten.activity.StartActivity");
        Intent intent = new Intent().setClassName(app, screen);
        for (String pair : System.getProperty("extras", "").split(";")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                String key = pair.substring(0, eq), value = pair.substring(eq + 1);
                if (value.matches("-?\\d+")) {
                    intent.putExtra(key, Integer.parseInt(value));
                } else {
                    intent.putExtra(key, value);
                }
            }
        }
        Activity shown = null;
        for (int hop = 0; hop < 5 && intent != null; hop++) {
            System.out.println("== started " + intent.getComponent().getClassName());
            shown = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            for (int i = 0; i < 20; i++) { // answers of the config server come from other threads
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
                Thread.sleep(50);
            }
            intent = shadowOf(app).getNextStartedActivity();
            if (intent != null && intent.getComponent() == null) {
                System.out.println("== asked the system for " + intent.getAction() + " " + intent.getData());
                intent = null;
            }
        }
        if (shown.isFinishing()) {
            System.out.println("== " + shown.getClass().getName() + " closed");
            return;
        }
        System.out.println("== shown: " + shown.getClass().getName());
        View root = shown.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        printText(root);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== dialog:");
            View dialogView = dialog.getWindow().getDecorView();
            printText(dialogView);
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

    private static void printText(View view) {
        if (!view.isShown()) {
            return;
        }
        CharSequence text = null;
        if (view instanceof EditText && ((EditText) view).getText().length() == 0) {
            CharSequence hint = ((EditText) view).getHint();
            text = hint == null ? null : "[" + hint + "]";
        } else if (view instanceof WebView) {
            ShadowWebView web = shadowOf((WebView) view);
            text = web.getLastLoadDataWithBaseURL() != null
                    ? "[web page] " + web.getLastLoadDataWithBaseURL().data : "[web page] " + web.getLastLoadedUrl();
        } else if (view instanceof TextView) {
            text = ((TextView) view).getText();
        } else {
            try {
                Object value = view.getClass().getMethod("getText").invoke(view);
                if (value instanceof CharSequence) {
                    text = (CharSequence) value;
                }
            } catch (ReflectiveOperationException ignored) {
                // a view without text
            }
        }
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
