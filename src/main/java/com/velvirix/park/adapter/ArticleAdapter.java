package com.velvirix.park.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.media.R;

import com.velvirix.park.model.DataModel;
import com.velvirix.park.util.RandomUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class ArticleAdapter extends BaseQuickAdapter<DataModel, BaseViewHolder> {
    public ArticleAdapter() {
        super(com.velvirix.park.R.layout.item_article);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataModel item) {
        // The image comes from item.getImg(), with the defaulttuji resource passed in the same
        // chain.
        RequestBuilder<Drawable> drawable = Glide.with(getContext())
                .load(item.getImg())
                .placeholder(com.velvirix.park.R.mipmap.defaulttuji);
        drawable.into((ImageView) helper.getView(com.velvirix.park.R.id.leftImage));
        helper.setText(R.id.title,item.getTitle());
        // The count is random on each bind, so it changes whenever a row is rebound. For example,
        // 7 gives "7W人看过".
        helper.setText(com.velvirix.park.R.id.watch,RandomUtils.randomInt(2,20)+"W人看过");
    }
}
