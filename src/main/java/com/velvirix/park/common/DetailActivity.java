/*
 * Shows one picture. start passes the DataModel as a Serializable extra. initViews reads it back,
 * titles the top bar with it and loads its path with Glide.
 */
package com.velvirix.park.common;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.velvirix.park.R;
import com.velvirix.park.base.BaseActivity;
import com.velvirix.park.model.DataModel;

/**
 * Detail of one picture: its title in the top bar (with back) over the picture.
 */
public class DetailActivity extends BaseActivity {

    public static void start(Context context, DataModel model) {
        context.startActivity(new Intent(context, DetailActivity.class).putExtra("model", model));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_detail;
    }

    @Override
    protected void initViews() {
        // The model is required: a start without the "model" extra leaves it null, and the
        // following lines throw.
        DataModel model = (DataModel) getIntent().getSerializableExtra("model");
        QMUITopBarLayout topBar = findViewById(R.id.topBar);
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        topBar.setTitle(model.getTitle());
        // The placeholder image stays until the picture has loaded.
        Glide.with(this).load(model.getPath()).placeholder(R.mipmap.defaulttuji).into((ImageView) findViewById(R.id.img));
    }
}
