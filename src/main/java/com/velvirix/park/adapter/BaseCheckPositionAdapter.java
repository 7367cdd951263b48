/*
 * Generic adapter base that passes layout id 0 to BaseQuickAdapter, so no item layout is set here.
 */
package com.velvirix.park.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public abstract class BaseCheckPositionAdapter<T,VH extends BaseViewHolder> extends BaseQuickAdapter<T,VH> {

    protected BaseCheckPositionAdapter(){
        super(0);
    }
}
