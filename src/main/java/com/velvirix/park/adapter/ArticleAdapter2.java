/*
 * Binds DataModel items to the item_article2 row layout, showing only each item's title and
 * leaving the image and any other model fields unused.
 */
package com.velvirix.park.adapter;

import com.velvirix.park.R;
import com.velvirix.park.model.DataModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class ArticleAdapter2 extends BaseQuickAdapter<DataModel, BaseViewHolder> {
    public ArticleAdapter2() {
        super(R.layout.item_article2);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataModel item) {
        helper.setText(R.id.title,item.getTitle());
    }

}
