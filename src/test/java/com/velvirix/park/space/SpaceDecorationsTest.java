/*
 * Lays out a RecyclerView with a three-column GridLayoutManager inside a Robolectric activity,
 * attaches one decoration, and reads the insets it gives chosen positions. grid builds the list
 * and lays it out, and insets asks the layout manager to run the decorations for one laid-out
 * child.
 */
package com.velvirix.park.space;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Looper;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.entity.SectionEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The grid decorations' insets on a laid-out three-column list. */
@RunWith(RobolectricTestRunner.class)
public class SpaceDecorationsTest {
    /**
     * A platform layout, so the test needs no app layout of its own.
     */
    private static final int ITEM = android.R.layout.simple_list_item_1;

    /**
     * Minimal section entry whose only state is whether it is a header.
     */
    private static class Entry implements SectionEntity {
        private final boolean header;

        Entry(boolean header) {
            this.header = header;
        }

        @Override
        public boolean isHeader() {
            return header;
        }
    }

    private static RecyclerView grid(RecyclerView.Adapter<?> adapter, RecyclerView.ItemDecoration decoration) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new GridLayoutManager(activity, 3));
        list.addItemDecoration(decoration);
        list.setAdapter(adapter);
        activity.setContentView(list);
        // Idling runs the layout pass, without which no view holder exists for insets to read.
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    private static Rect insets(RecyclerView list, int position) {
        Rect rect = new Rect();
        // The position must be laid out, or findViewHolderForAdapterPosition returns null here.
        list.getLayoutManager().calculateItemDecorationsForChild(list.findViewHolderForAdapterPosition(position).itemView, rect);
        return rect;
    }

    private static List<Entry> entries(boolean... headers) {
        List<Entry> entries = new ArrayList<>();
        for (boolean header : headers) {
            entries.add(new Entry(header));
        }
        return entries;
    }

    @Test
    public void spacingWithEdgesSplitsEachRowAndSpacesTheFirstRow() {
        RecyclerView list = grid(new BaseQuickAdapter<String, BaseViewHolder>(ITEM, new ArrayList<>(Collections.nCopies(6, ""))) {
            @Override
            protected void convert(BaseViewHolder holder, String item) {
            }
        }, new GridSpacingItemDecoration(3, 9, true, 0, 4));
        // Six items fill two rows. Column 1 gets 6 on each side, and column 0 gets 9 on the left
        // and 3 on the right, so both sum to 12. Only the first row gets the top of 4, and both
        // checked items get a bottom of 9.
        assertEquals(new Rect(6, 4, 6, 9), insets(list, 1));
        assertEquals(new Rect(9, 0, 3, 9), insets(list, 3));
    }

    @Test
    public void sectionGapsFollowSectionsAddedLater() {
        BaseSectionQuickAdapter<Entry, BaseViewHolder> adapter = new BaseSectionQuickAdapter<Entry, BaseViewHolder>(ITEM, ITEM,
                entries(true, false, false, false, false, true, false, false, false)) {
            @Override
            protected void convertHeader(BaseViewHolder holder, Entry item) {
            }

            @Override
            protected void convert(BaseViewHolder holder, Entry item) {
            }
        };
        RecyclerView list = grid(adapter, new GridSectionAverageGapItemDecoration(8, 8, 10, 12));
        float density = list.getResources().getDisplayMetrics().density;
        // The decoration's sizes are in dp, so the expectations apply the same density and
        // truncating casts.
        int gap = (int) (8 * density), side = (int) (10 * density), section = (int) (12 * density);
        // At density 1, gap is 8, side is 10 and section is 12, so average is (20 + 16) / 3 = 12,
        // and each cell's left plus right comes to 12.
        int average = (side * 2 + gap * 2) / 3;

        // Position 0 is a header and takes no inset.
        assertEquals(new Rect(0, 0, 0, 0), insets(list, 0));
        assertEquals(new Rect(side, section, average - side, 0), insets(list, 1));
        // Column 1 of the first row gets left 8 − 2 = 6 and right 12 − 8 + 2 = 6 at density 1.
        assertEquals(new Rect(gap - (average - side), section, average - gap + (average - side), 0), insets(list, 2));
        // Position 4 is alone on its section's second row, so it gets the gap above it and, as the
        // last row, the section space below.
        assertEquals(new Rect(side, gap, average - side, section), insets(list, 4));
        // Position 8 is the third column of the second section's only row, so it has section space
        // above and below.
        assertEquals(new Rect(average - side, section, side, section), insets(list, 8));

        adapter.addData(Arrays.asList(new Entry(true), new Entry(false)));
        shadowOf(Looper.getMainLooper()).idle();
        // The added header and item become positions 9 and 10. The lone item gets first-column
        // insets and section space on both ends, so the decoration follows data added after
        // layout.
        assertEquals(new Rect(side, section, average - side, section), insets(list, 10));
    }
}
