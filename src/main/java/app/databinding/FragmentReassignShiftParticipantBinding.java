/*
 * Binds the reassign-shift-participant screen. The constructor maps the layout's eight id'd views
 * into an array, hands them to the base class, then marks the binding dirty and schedules a
 * rebind. Setting either view model sets the dirty bit and requests a rebind. The rebind clears
 * the flags and points the floating action button at the current reassign view model. All flag
 * reads and writes happen inside synchronized blocks on the binding, so a setter on one thread and
 * a rebind on another see a consistent flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import common.ui.widgets.NewBrandToolbar;
import cyrevel.com.cyrevel.BR;
import cyrevel.com.cyrevel.R;
import features.rotas.rotaplus.ShiftParticipantViewModel;
import features.rotas.rotaplus.shareable.TextCreator;

/**
 * Binding for the fragment_reassign_shift_participant layout: looks its views up by id once, and keeps the variables the
 * screen sets so that the bound views can be refreshed from them.
 */
public class FragmentReassignShiftParticipantBinding extends ReassignShiftParticipantBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Each id maps to the slot of the bindings array that mapBindings fills. Slot 0 is the root,
    // so eight ids plus the root give the size 9 passed to mapBindings below.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.back_button, 1);
    sViewsWithIds.put(R.id.fab, 2);
    sViewsWithIds.put(R.id.coordinator, 3);
    sViewsWithIds.put(R.id.participant_list, 4);
    sViewsWithIds.put(R.id.recycler_view_place_holder, 5);
    sViewsWithIds.put(R.id.searchInput, 6);
    sViewsWithIds.put(R.id.toolbar, 7);
    sViewsWithIds.put(R.id.view, 8);
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  /**
   * mapBindings walks the inflated tree once and returns the views placed at the indexes given in
   * sViewsWithIds.
   */
  public FragmentReassignShiftParticipantBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private FragmentReassignShiftParticipantBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 is the count of observed fields, so onFieldChange never has a change to handle.
    super(bindingComponent, root, 0
        , (ImageButton) bindings[1]
        , (FloatingActionButton) bindings[2]
        , (CoordinatorLayout) bindings[3]
        , (RecyclerView) bindings[4]
        , (CardView) bindings[5]
        , (EditText) bindings[6]
        , (NewBrandToolbar) bindings[7]
        , (CardView) bindings[8]
        );
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // Setting the dirty bit here makes the first rebind bind every view even if no setter is ever
    // called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // This assigns rather than ORs, which drops the all-ones starting value down to the single
      // bit this binding uses.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // This returns true from construction until executeBindings next runs and zeroes the flags.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variable id is accepted and every call returns false, so callers must use the typed
    // setters such as setReassignViewModel.
    boolean variableSet = true;
    {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setReassignViewModel(@Nullable ShiftParticipantViewModel reassignViewModel) {
    // The field is written outside the lock; the dirty bit set next is what makes the rebind read
    // it.
    this.reassignViewModel = reassignViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    super.requestRebind();
  }

  @Override
  public void setShareViewModel(@Nullable TextCreator shareViewModel) {
    this.shareViewModel = shareViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // The list and search are filled by the screen that owns this binding; the button reassigns
    // the shift to the chosen employee.
    final ShiftParticipantViewModel viewModel = reassignViewModel;
    // A null model clears the listener. Otherwise the lambda holds the model captured above, so a
    // model set later only reaches the button after the next rebind.
    fab.setOnClickListener(viewModel == null ? null : v -> viewModel.reassignShift());
  }
}
