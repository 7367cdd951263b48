/*
 * Reads two fields in both callbacks: the divider drawable, whose absence turns both into no-ops,
 * and an orientation int compared with RecyclerView.VERTICAL and HORIZONTAL. getItemOffsets uses
 * orientation to pick a single edge, while onDrawOver ignores it and paints a vertical strip left
 * of each child as well as a horizontal strip above it that runs to the RecyclerView's full width.
 */
package com.velvirix.park.space;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Reserves space for a divider before every item except the first and draws one before every
 * shown item, using the divider's intrinsic size both to reserve space and to draw.
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {

    private int orientation;
    private Drawable divider;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (divider == null) return;
        // Position 0 and views with no layout position (NO_POSITION is -1) get no inset, so the
        // first item sits flush.
        if (parent.getChildLayoutPosition(view) < 1) return;

        // Any orientation other than these two constants leaves outRect untouched.
        if (orientation == RecyclerView.VERTICAL) {
            outRect.top = divider.getIntrinsicHeight();
        } else if (orientation == RecyclerView.HORIZONTAL) {
            outRect.left = divider.getIntrinsicWidth();
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (divider == null) return;

        int childCount = parent.getChildCount();
        int width = parent.getWidth();

        for (int childViewIndex = 0; childViewIndex < childCount; childViewIndex++) {
            // 获取 childView，并计算相关绘制值
            View childView = parent.getChildAt(childViewIndex);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) childView.getLayoutParams();
            int dividerLeft = parent.getPaddingLeft() + childView.getPaddingLeft();
            // The horizontal strip ends at the child's top minus its top margin; with top 100,
            // margin 8 and a 2px-high divider it spans y 90 to 92.
            int dividerBottom = childView.getTop() - layoutParams.topMargin;
            int dividerTop = dividerBottom - divider.getIntrinsicHeight();
            int verticalTop = childView.getTop() + layoutParams.topMargin;
            int verticalBottom = childView.getBottom() + layoutParams.bottomMargin;
            int verticalRight = childView.getLeft() - layoutParams.leftMargin;
            int verticalLeft = verticalRight - divider.getIntrinsicWidth();

            // 开始分割线绘制
            divider.setBounds(verticalLeft, verticalTop, verticalRight, verticalBottom);
            // The same drawable is drawn twice per child, so each setBounds must come right before
            // its own draw.
            divider.draw(c);
            divider.setBounds(dividerLeft, dividerTop, width, dividerBottom);
            divider.draw(c);
        }
    }



}
