/*
 * Builds the fragment_toil_page binding: mapBindings finds ten views by id and the private
 * constructor passes them to FragmentToilPageBinding by index. Those views are the list, the
 * refresh layout, four title texts, the header, the date and total texts, and the zero state. No
 * variables or expressions are declared, so setVariable returns false for every id and a binding
 * pass only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import common.ui.ZeroStateView;
import cyrevel.com.cyrevel.BR;
import cyrevel.com.cyrevel.R;

/**
 * Binding for the fragment_toil_page layout: looks its views up by id once, and keeps the variables the
 * screen sets so that the bound views can be refreshed from them.
 */
public class ToilBalanceBinding extends FragmentToilPageBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Each value is the view's slot in the bindings array. The constructor casts slot 1 to
    // RecyclerView, 2 to SwipeRefreshLayout, 7 to ConstraintLayout, 10 to ZeroStateView and the
    // rest to TextView, so changing a view's type in the layout means changing its cast too.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.list, 1);
    sViewsWithIds.put(R.id.refresh_layout, 2);
    sViewsWithIds.put(R.id.remove_title, 3);
    sViewsWithIds.put(R.id.expiring_title, 4);
    sViewsWithIds.put(R.id.total_title, 5);
    sViewsWithIds.put(R.id.titleTextView, 6);
    sViewsWithIds.put(R.id.header, 7);
    sViewsWithIds.put(R.id.dateTextView, 8);
    sViewsWithIds.put(R.id.total_text_view, 9);
    sViewsWithIds.put(R.id.zeroStateView, 10);
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ToilBalanceBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Eleven slots: the root at 0 plus the ten ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private ToilBalanceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The slot order here decides which superclass field gets each view; swapping two indexes of
    // the same type would compile but bind the wrong views.
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[1]
        , (SwipeRefreshLayout) bindings[2]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        , (TextView) bindings[5]
        , (TextView) bindings[6]
        , (ConstraintLayout) bindings[7]
        , (TextView) bindings[8]
        , (TextView) bindings[9]
        , (ZeroStateView) bindings[10]
        );
    ((View) bindings[0]).setTag(null);
    // Stores this binding on the root, so a later bind of the same view returns it.
    setRootTag(root);
    // Leaves the flag at 0x1 and schedules one pass, which clears it.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces any bits with 0x1, under the same lock that executeBindings uses to clear them.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Only this one flag is checked; there are no contained bindings to ask.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Always overwritten, so every variable id gives false.
    boolean variableSet = true;
    {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so no observable field can report a change.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Resetting the flag ends the pass; no view is written here.
      mDirtyFlags = 0;
    }
    // The views are filled by the screen that owns this binding; nothing is computed from the
    // variables here.
  }
}
