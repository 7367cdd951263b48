/*
 * Binds each DataModel to the item_article row: Glide loads the item image into the left ImageView
 * with a placeholder while loading, the title is shown as text, and the watch label gets a random
 * number from RandomUtils.randomInt(2, 20) followed by a fixed suffix.
 */
package com.velvirix.park.adapter;

import android.widget.ImageView;

import com.velvirix.park.R;
import com.velvirix.park.model.DataModel;
import com.velvirix.park.util.RandomUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class ArticleAdapter extends BaseQuickAdapter<DataModel, BaseViewHolder> {
    public ArticleAdapter() {
        super(R.layout.item_article);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataModel item) {
        Glide.with(getContext())
                .load(item.getImg())
                .placeholder(R.mipmap.defaulttuji)
                .into((ImageView) helper.getView(R.id.leftImage));
        helper.setText(R.id.title,item.getTitle());
        // The number is drawn again on every bind, so a recycled or rescrolled row can show a
        // different value for the same item.
        helper.setText(R.id.watch,RandomUtils.randomInt(2,20)+"W人看过");
    }
}
