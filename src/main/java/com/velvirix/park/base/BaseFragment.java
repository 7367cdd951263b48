/*
 * Gives pages a shared lifecycle. onAttach stores the context and host activity, and onCreateView
 * inflates getLayoutId(). onViewCreated binds the fields with ButterKnife before it calls
 * initView, so the bound views are ready there. The base also keeps at most one loading dialog at
 * a time and routes the return from PermissionChecker's settings screen to a hook.
 */
package com.velvirix.park.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import lib.permissions.core.PermissionChecker;

/**
 * Base of every page: inflates getLayoutId(), binds the page's _ViewBinding and runs initView.
 */
public abstract class BaseFragment extends Fragment {

    protected Context context;
    protected Activity activity;
    private QMUITipDialog loadingDialog;

    protected abstract int getLayoutId();

    protected void initView() {
    }

    /**
     * Called when the user comes back from the settings screen PermissionChecker opened.
     */
    protected void onReturnFromSettings() {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        // requireActivity throws when the fragment has no host, so from here on activity is
        // non-null.
        this.activity = requireActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        initView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code counts: the hook runs whether or not the user changed anything on the
        // settings screen.
        if (requestCode == PermissionChecker.REQUEST_SETTINGS) {
            onReturnFromSettings();
        }
    }

    protected void showLoading(String text) {
        // Dismisses any dialog still showing, so a second call replaces it rather than leaving the
        // first on screen with no reference to it.
        hideLoading();
        loadingDialog = new QMUITipDialog.Builder(context)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(text)
                .create();
        loadingDialog.show();
    }

    protected void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * Shows a short tip that closes itself after 1.5 s.
     */
    protected void showTip(View view, String text) {
        QMUITipDialog tip = new QMUITipDialog.Builder(context)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_INFO)
                .setTipWord(text)
                .create();
        tip.show();
        // The dismiss runs on the given view's queue after 1500 ms. Tips are not tracked, so
        // several calls can show overlapping tips.
        view.postDelayed(tip::dismiss, 1500);
    }
}
