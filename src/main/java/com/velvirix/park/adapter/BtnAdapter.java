/*
 * Shows a list of BtnModel items supplied at construction in the item_btn row. Glide loads each
 * item's image field into the left ImageView with a placeholder while loading, and the title field
 * is shown as text.
 */
package com.velvirix.park.adapter;

import android.widget.ImageView;

import com.velvirix.park.R;
import com.velvirix.park.model.BtnModel;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class BtnAdapter extends BaseQuickAdapter<BtnModel, BaseViewHolder> {

    public BtnAdapter(List<BtnModel> data) {
        super(R.layout.item_btn, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BtnModel item) {

        // findView returns the view by ID, and the cast assumes leftImage in item_btn is an
        // ImageView.
        Glide.with(getContext()).load(item.image).placeholder(R.mipmap.defaulttuji).into((ImageView) helper.findView(R.id.leftImage));
        helper.setText(R.id.title,item.title);

    }
}
