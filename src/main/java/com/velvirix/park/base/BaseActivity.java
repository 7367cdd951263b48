package com.velvirix.park.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

/**
 * Base of every screen: inflates getLayoutId(), binds the screen's _ViewBinding, then runs the
 * view hook and the data hook.
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected Context context;
    protected Activity activity;

    protected abstract int getLayoutId();

    protected void initViews() {
    }

    protected void initData() {
    }

    /**
     * Hook for screens that take over the back key. A screen that does not override it closes on
     * back as usual.
     */
    protected void handleBack() {
    }

    protected boolean isSwipeBackEnabled() {
        return true;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        activity = this;
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initViews();
        initData();
    }

    @Override
    public void onBackPressed() {
        for (Class<?> c = getClass(); c != BaseActivity.class; c = c.getSuperclass()) {
            try {
                c.getDeclaredMethod("handleBack");
                handleBack();
                return;
            } catch (NoSuchMethodException ignored) {
                // not overridden at this level
            }
        }
        super.onBackPressed();
    }
}
