/*
 * Connects Page1Fragment's view fields to its layout. The constructor looks each field up in the
 * inflated view, and unbind clears them again.
 */
package com.velvirix.park.ui;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvirix.park.R;

/**
 * Binds Page1Fragment's category row, image grid and feed ad container.
 */
public class Page1Fragment_ViewBinding implements Unbinder {
    private Page1Fragment target;

    @UiThread
    public Page1Fragment_ViewBinding(Page1Fragment target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is missing or its view has another type. The
        // description string names the field in that error.
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.rv1 = Utils.findRequiredViewAsType(source, R.id.rv1, "field 'rv1'", RecyclerView.class);
        target.flFeed = Utils.findRequiredViewAsType(source, R.id.flFeed, "field 'flFeed'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        target.rv = null;
        target.rv1 = null;
        target.flFeed = null;
        target = null;
    }
}
