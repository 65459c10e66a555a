/*
 * Abstract data-binding base for the fragment_shift_issues_pane layout, exposing its RecyclerView
 * to callers. Both bind entry points resolve to ViewDataBinding.bind with that layout id; the
 * plain bind supplies the app-wide default binding component.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cyrevel.com.cyrevel.R;

public abstract class IssueFilterBindingBase extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  protected IssueFilterBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout filterBottomSheetLayout, RecyclerView recyclerView, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public static IssueFilterBindingBase bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IssueFilterBindingBase bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The view is bound against this layout id and the result is cast to this type, so the view
    // must come from that layout.
    return (IssueFilterBindingBase)bind(component, view, R.layout.fragment_shift_issues_pane);
  }
}
