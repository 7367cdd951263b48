/*
 * Computes grid insets for a BaseSectionQuickAdapter whose SectionEntity headers split items into
 * sections, giving each section outer side margins, column gaps between cells, row gaps between
 * rows, and a section margin above its first row and below its last. getItemOffsets attaches to
 * whichever adapter the RecyclerView holds, and the registered observer rebuilds the sections list
 * on change, insert or remove. The dp values are turned into pixels once, on the first non-header
 * item, and kept in the px fields together with averageGapPx.
 */
package com.velvirix.park.space;

import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.entity.SectionEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class GridSectionAverageGapItemDecoration extends RecyclerView.ItemDecoration {

    private float columnGap, rowGap, sideMargin, sectionMargin;
    /**
     * A value of -1 in the column or row gap field marks the values as not yet converted;
     * averageGapPx is the horizontal space each cell gives up.
     */
    private int columnGapPx = -1, rowGapPx = -1, sideMarginPx, sectionMarginPx, averageGapPx;

    /**
     * Changes, insertions and removals rebuild the whole section list; range-changed and moved
     * events are not overridden and keep the old sections.
     */
    private RecyclerView.AdapterDataObserver adapterObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            rebuildSections();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            rebuildSections();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            rebuildSections();
        }
    };
    private BaseSectionQuickAdapter adapter;
    /**
     * Inclusive ranges of the indices passed to adapter.getItem, one per run of items between
     * headers.
     */
    private List<Section> sections = new ArrayList<>();

    /**
     * The gaps and margins are in dp. They are turned into pixels on the first layout pass.
     */
    public GridSectionAverageGapItemDecoration(float columnGap, float rowGap, float sideMargin, float sectionMargin) {
        this.columnGap = columnGap;
        this.rowGap = rowGap;
        this.sideMargin = sideMargin;
        this.sectionMargin = sectionMargin;
    }

    /**
     * Linear scan returning the first section whose inclusive range holds pos, or null if none
     * does.
     */
    private Section findSection(int pos) {
        for (Section section : sections) {
            if (section.containsPosition(pos)) {
                return section;
            }
        }
        return null;
    }

    /**
     * 判断是否在最后一行，根据不同的情况做不同的判断
     */
    private boolean isInLastRow(int pos, int itemCountPerRow, int itemCountInGroupType) {
        // pos is 1-based within the section: with 7 items and 3 per row, lastRowCount is 1 and
        // only pos 7 qualifies; with 6 items a full last row of 3 makes pos 4 to 6 qualify.
        int lastRowCount = itemCountInGroupType % itemCountPerRow;
        if (lastRowCount == 0) {
            lastRowCount = itemCountPerRow;
        }
        return pos > itemCountInGroupType - lastRowCount; // 判断是否位于最后一行
    }

    private void rebuildSections() {
        if (adapter == null) {
            return;
        }
        // 重新计算sections
        sections.clear();
        Section currentSection = new Section();
        int itemCount = adapter.getItemCount();
        // 过滤出Section集合
        for (int pos = 0; pos < itemCount; pos++) {
            SectionEntity item = (SectionEntity) adapter.getItem(pos);
            // A header closes the running section at the item before it and opens one starting
            // after it, and a header at index 0 closes nothing; items [H, a, b, H, c] give
            // sections 1..2 and 4..4. Null items count as normal items.
            if (item != null && item.isHeader()) {
                if (pos != 0) {
                    currentSection.endPosition = pos - 1;
                    sections.add(currentSection);
                }
                currentSection = new Section();
                currentSection.startPosition = pos + 1;
            } else {
                currentSection.endPosition = pos;
            }
        }
        // Section does not override equals, so contains compares by identity; with no headers one
        // section spans every item, and an empty adapter leaves a single section 0..0.
        if (!this.sections.contains(currentSection)) {
            this.sections.add(currentSection);
        }
    }

    private void attachAdapter(BaseSectionQuickAdapter<SectionEntity, BaseViewHolder> pAdapter) {
        // Detaching from the previous adapter first stops its changes from rebuilding sections
        // meant for the new one.
        if (adapter != null) {
            adapter.unregisterAdapterDataObserver(adapterObserver);
        }

        adapter = pAdapter;
        adapter.registerAdapterDataObserver(adapterObserver);
        rebuildSections();
    }

    /**
     * 动态计算单位
     */
    private void updateSpacing(RecyclerView parent, int spanCount) {
        DisplayMetrics metrics = new DisplayMetrics();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            parent.getDisplay().getMetrics(metrics);
        }
        columnGapPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, columnGap, metrics);
        rowGapPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rowGap, metrics);
        sideMarginPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, sideMargin, metrics);
        sectionMarginPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, sectionMargin, metrics);

        // With 3 spans, 15px side margins and a 9px column gap this is (30 + 18) / 3 = 16px per
        // cell.
        averageGapPx = (sideMarginPx * 2 + columnGapPx * (spanCount - 1)) / spanCount; // 比如3列，则有2个缝隙，
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (parent.getLayoutManager() instanceof GridLayoutManager
                && parent.getAdapter() instanceof BaseSectionQuickAdapter) {
            GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
            BaseSectionQuickAdapter pAdapter = (BaseSectionQuickAdapter) parent.getAdapter();
            // Reference comparison; a newly set adapter is attached and its sections rebuilt
            // before they are read.
            if (adapter != pAdapter) { // 切换adapter 的情况
                attachAdapter(pAdapter);
            }

            int spanCount = layoutManager.getSpanCount();
            // Subtracting header layouts turns the adapter position into the index used by getItem
            // and the section ranges.
            int orgPos = parent.getChildAdapterPosition(view) - adapter.getHeaderLayoutCount();
            SectionEntity item = (SectionEntity) pAdapter.getItem(orgPos);
            if (item == null || item.isHeader()) {
                outRect.set(0, 0, 0, 0);
                return; // 大标题切割线处理
            }
            Section section = findSection(orgPos);

            // 重新计算offset
            if (columnGapPx < 0 || rowGapPx < 0) {
                updateSpacing(parent, spanCount);
            }

            int t = rowGapPx;
            int b = 0;
            int l, r;

            int groupGap = sectionMarginPx;


            int sectionPos = orgPos + 1 - section.startPosition; /*ognPos 是从1开始*/
            // spanIndex 1 is the first column and 0 the last (sectionPos a multiple of spanCount);
            // with spanCount 1 every cell takes the last-column branch.
            int spanIndex = sectionPos % spanCount;

            // Using the 16px example: first column l 15 r 1, middle l 8 r 8, last l 1 r 15, so
            // neighbouring insets add up to the 9px gap and each cell loses 16px.
            if (spanIndex == 1) {
                // 左侧
                l = sideMarginPx;
                r = averageGapPx - sideMarginPx;
            } else if (spanIndex == 0) { // 说明是最后一个
                // 右侧
                r = sideMarginPx;
                l = averageGapPx - sideMarginPx;
            } else {
                // 中间位置
                l = columnGapPx - (averageGapPx - sideMarginPx);
                r = averageGapPx - l;
            }


            outRect.left = l;
            outRect.right = r;

            //获取position在第几行
            if ((sectionPos - spanCount) <= 0) {
                t = groupGap;
            }

            // Only last-row cells get a bottom inset; rows inside a section are separated by their
            // top inset alone.
            if (isInLastRow(sectionPos, spanCount, section.getSize())) {
                b = groupGap;
            }

            outRect.top = t;
            outRect.bottom = b;
        } else {
            super.getItemOffsets(outRect, view, parent, state);
        }
    }

    private class Section {
        public int startPosition = 0;
        public int endPosition = 0;

        public boolean containsPosition(int pos) {
            return pos >= startPosition && pos <= endPosition;
        }

        public int getSize() {
            return endPosition - startPosition + 1;
        }

        @Override
        public String toString() {
            return "Section{" +
                    "startPos=" + startPosition +
                    ", endPos=" + endPosition +
                    '}';
        }
    }

}
