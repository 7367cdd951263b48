/*
 * Connects a SettingFragment to its layout. Four view fields are filled, and clicks on the notice
 * switch and the advice, privacy and user entries go to viewClick. viewClick then either opens a
 * screen or flips the personalized-recommendation setting. unbind nulls the four fields before the
 * target.
 */
package cat.park.pten.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvirix.park.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class SettingFragment_ViewBinding implements Unbinder {
  private SettingFragment target;

  public SettingFragment_ViewBinding(final SettingFragment target, View source) {
    this.target = target;
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
    View view;
    // qib_user_notice is both a field and a click source. It is found once, cast into the field,
    // and then given the listener, so a view that is not an ImageView fails at the cast with the
    // field name in the message.
    view = Utils.findRequiredView(source, R.id.qib_user_notice, "field 'qib_user_notice' and method 'viewClick'");
    target.qib_user_notice = Utils.castView(view, R.id.qib_user_notice, "field 'qib_user_notice'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The click goes to viewClick with the view itself, and viewClick tells the entries apart
        // by id.
        target.viewClick(v);
      }
    });
    target.flFeed = Utils.findRequiredViewAsType(source, R.id.fl_feed, "field 'flFeed'", FrameLayout.class);
    target.tvProvider = Utils.findRequiredViewAsType(source, R.id.tv_provider, "field 'tvProvider'", TextView.class);
    // The advice, privacy and user entries only need clicks, so they are found but never stored in
    // the fragment.
    view = Utils.findRequiredView(source, R.id.qib_advice, "method 'viewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.qib_private, "method 'viewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.qib_user, "method 'viewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The fields are cleared, but every listener stays on its view and keeps the captured target.
    target.topBar = null;
    target.qib_user_notice = null;
    target.flFeed = null;
    target.tvProvider = null;
    target = null;
  }
}
