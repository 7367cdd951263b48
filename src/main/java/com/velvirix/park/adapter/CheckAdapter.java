/*
 * Shows strings with one highlighted row: the row at selectedPosition gets its text view selected
 * and its line shown, and every other row is deselected with the line hidden. selectedPosition
 * starts at 0 and is not changed here, so the first row is the one highlighted.
 */
package com.velvirix.park.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.velvirix.park.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class CheckAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private int selectedPosition;

    @Override
    protected void convert(@NonNull BaseViewHolder holder, String item) {
        holder.setText(2131296356, item);
        final ImageView lineView = holder.getView(R.id.line);
        final View view = holder.getView(2131296356);
        // Both branches set both the selected state and visibility, because a recycled holder
        // would otherwise keep the state of the row it showed before.
        if (holder.getAdapterPosition() == this.selectedPosition) {
            view.setSelected(true);
            lineView.setVisibility(View.VISIBLE);
        }
        else {
            view.setSelected(false);
            lineView.setVisibility(View.GONE);
        }
    }

    protected CheckAdapter() {
        super(0);
    }
}
