/*
 * Spaces grid cells evenly between columns with no outer edge inset and adds verticalSpacing above
 * every row but the first, taking each cell's column from its adapter position modulo spanCount,
 * which assumes every item takes one span.
 */
package com.velvirix.park.space;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private int verticalSpacing;

    private int spanCount;
    private int spacing;

    public GridSpaceItemDecoration(int spanCount, int verticalSpacing, int spacing) {
        this.spanCount = spanCount;
        this.verticalSpacing = verticalSpacing;
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);

        int column = position % spanCount;

        // 计算左右
        outRect.left = column * spacing / spanCount;
        outRect.right = spacing - (column + 1) * spacing / spanCount;

        // 计算上部
        if (position >= spanCount) {
            outRect.top = verticalSpacing;
        }
    }
}
