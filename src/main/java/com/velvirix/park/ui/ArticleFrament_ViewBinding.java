/*
 * Binds the four views ArticleFrament declares with @BindView: the constructor finds each id under
 * source and assigns the typed view to the fragment's field, and unbind nulls those fields and the
 * target reference.
 */
package com.velvirix.park.ui;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvirix.park.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public class ArticleFrament_ViewBinding implements Unbinder {
    private ArticleFrament target;

    @UiThread
    public ArticleFrament_ViewBinding(ArticleFrament target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is absent or the view has another type, so the
        // layout must contain all four.
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.qibDetail = Utils.findRequiredViewAsType(source, R.id.qibDetail, "field 'qibDetail'", QMUIAlphaImageButton.class);
        target.flFeed = Utils.findRequiredViewAsType(source, R.id.flFeed, "field 'flFeed'", FrameLayout.class);
        target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", QMUIRadiusImageView2.class);
    }

    @Override
    public void unbind() {
        target.rv = null;
        target.qibDetail = null;
        target.flFeed = null;
        target.img = null;
        target = null;
    }
}
