/*
 * Binds DataModel items to the item_image row: Glide loads the item image into the left ImageView
 * with a placeholder while loading, and the watch label shows RandomUtils.randomInt(20, 100)
 * followed by a fixed suffix.
 */
package com.velvirix.park.adapter;

import android.widget.ImageView;

import com.velvirix.park.R;
import com.velvirix.park.model.DataModel;
import com.velvirix.park.util.RandomUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class ImageAdapter extends BaseQuickAdapter<DataModel, BaseViewHolder> {

    public ImageAdapter() {
        super(R.layout.item_image);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataModel item) {

        Glide.with(getContext()).load(item.getImg()).placeholder(R.mipmap.defaulttuji).into((ImageView) helper.findView(R.id.leftImage));
        // The count is not read from the item; it is drawn again on every bind, so the same row
        // can show different numbers.
        helper.setText(R.id.watch,RandomUtils.randomInt(20,100)+"人");

    }

}
