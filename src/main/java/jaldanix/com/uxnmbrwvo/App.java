package jaldanix.com.uxnmbrwvo;

import android.app.Application;
import android.content.Context;

import org.litepal.LitePal;

/**
 * The app's Application: gives code outside a screen the app's context.
 */
public class App extends Application {

    private static App instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        LitePal.initialize(this);
    }

    public static Context getContext() {
        return instance;
    }
}
