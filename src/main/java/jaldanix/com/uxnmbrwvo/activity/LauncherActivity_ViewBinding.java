/*
 * Binds the splash ad container for LauncherActivity by id as a FrameLayout, and throws if it is
 * missing; unbind does nothing.
 */
package jaldanix.com.uxnmbrwvo.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvirix.park.R;

public class LauncherActivity_ViewBinding implements Unbinder {

    public LauncherActivity_ViewBinding(LauncherActivity target, View source) {
        target.mSplashContainer = Utils.findRequiredViewAsType(source, R.id.splash_container, "field 'mSplashContainer'", FrameLayout.class);
    }

    @Override
    public void unbind() {

    }
}
