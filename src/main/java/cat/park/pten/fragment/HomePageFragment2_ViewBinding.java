/*
 * Connects a HomePageFragment2 to its layout. The list RecyclerView is looked up into the
 * fragment's field, and the four menu views forward clicks to HomePageFragment2.onClick, which
 * records the menu id and requests a dialog ad. unbind clears the field and the target.
 */
package cat.park.pten.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvirix.park.R;

public class HomePageFragment2_ViewBinding implements Unbinder {
  private HomePageFragment2 target;

  public HomePageFragment2_ViewBinding(final HomePageFragment2 target, View source) {
    this.target = target;
    // Throws with the message 'field 'list'' if the id is absent or the view is not a
    // RecyclerView.
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.menu1, "method 'onClick'");
    // The same view passes through to onClick, whose switch in onAdClosed depends on its id. Rapid
    // repeat taps are dropped by the debouncing base.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu2, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu3, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu4, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The listeners are left on the menu views, each still holding the captured target.
    target.list = null;
    target = null;
  }
}
