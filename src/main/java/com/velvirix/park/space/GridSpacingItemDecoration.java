/*
 * Gives grid cells column spacing with or without outer edges and skips the first headerCount
 * adapter positions, which get zero insets; positions after them are counted from 0 to pick the
 * column and row.
 */
package com.velvirix.park.space;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int spanCount;
    private int spacing;

    private boolean includeEdge;
    private int headerCount;

    private int verticalSpacing; // 行间距

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge, int headerCount, int verticalSpacing) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
        this.headerCount = headerCount;
        this.verticalSpacing = verticalSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);

        position = position - headerCount; // 去掉header相关的个数

        if (position >= 0) {
            int column = position%spanCount;

            if (includeEdge) {
                // Edge mode with 3 spans and 12px gives left/right 12/4, 8/8 and 4/12, so both
                // outer edges and each inner gap measure 12.
                outRect.left = spacing - column * spacing / spanCount;
                outRect.right = (column + 1) * spacing / spanCount;

                // In edge mode only the first row gets verticalSpacing on top, while every cell
                // gets spacing below.
                if (position < spanCount) {
                    outRect.top = verticalSpacing;
                }

                outRect.bottom = spacing;
            } else {
                // Without edges the split matches GridSpaceItemDecoration, with verticalSpacing
                // above every row after the first.
                outRect.left = column * spacing / spanCount;
                outRect.right = spacing - (column + 1) * spacing / spanCount;
                if (position >= spanCount) {
                    outRect.top = verticalSpacing;
                }
            }
        } else { // header 这些不进行处理
            outRect.left = 0;
            outRect.right = 0;
            outRect.top = 0;
            outRect.bottom = 0;
        }
    }
}
