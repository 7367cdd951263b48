/*
 * Assigns CatFrament's views to its fields and routes clicks on the record and finish buttons to
 * its onClick. Fields are set in the constructor and cleared again in unbind.
 */
package cat.park.pten.fragment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvirix.park.R;
import com.qmuiteam.qmui.widget.QMUIEmptyView;

public class CatFrament_ViewBinding implements Unbinder {
  private CatFrament target;

  public CatFrament_ViewBinding(final CatFrament target, View source) {
    this.target = target;
    View view;
    // One lookup serves both the field and the click listener, so the error text names both.
    view = Utils.findRequiredView(source, R.id.recordBtn, "field 'recordBtn' and method 'onClick'");
    target.recordBtn = Utils.castView(view, R.id.recordBtn, "field 'recordBtn'", ImageButton.class);
    // ButterKnife's debouncing listener drops clicks that arrive in quick succession before
    // forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.result = Utils.findRequiredViewAsType(source, R.id.result, "field 'result'", TextView.class);
    target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", QMUIEmptyView.class);
    // finishBtn has no field; only its click is wired, and the view must still exist or the lookup
    // throws.
    view = Utils.findRequiredView(source, R.id.finishBtn, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Nulls the fields, but the click listeners stay attached to their views.
   */
  @Override
  public void unbind() {
    target.recordBtn = null;
    target.result = null;
    target.empty_view = null;
    target = null;
  }
}
