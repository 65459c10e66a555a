/*
 * Fills FragmentRotaDetailBinding's two toggles, rota list, toggle wrapper and toolbar from one id
 * lookup, and keeps the rota, editable flag and rota detail that the screen sets. Each setter
 * stores its value, sets the dirty bit and schedules a rebind. executeBindings clears the bit and
 * copies the detail's name into the toolbar title.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ToggleButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import common.ui.widgets.NewBrandToolbar;
import cyrevel.com.cyrevel.BR;
import cyrevel.com.cyrevel.R;
import features.rotas.rotaplus.ParticipantActions;
import features.rotas.rotaplus.RotaDetailVmo;

/**
 * Binding for the fragment_rota_detail layout: looks its views up by id once, and keeps the variables the
 * screen sets so that the bound views can be refreshed from them.
 */
public class RotaShiftsBinding extends FragmentRotaDetailBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot 0 is the root, so five ids give the array size 6 that is passed to mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.left_toggle, 1);
    sViewsWithIds.put(R.id.right_toggle, 2);
    sViewsWithIds.put(R.id.rotaList, 3);
    sViewsWithIds.put(R.id.toggle_wrapper, 4);
    sViewsWithIds.put(R.id.toolbar, 5);
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public RotaShiftsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private RotaShiftsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ToggleButton) bindings[1]
        , (ToggleButton) bindings[2]
        , (RecyclerView) bindings[3]
        , (CardView) bindings[4]
        , (NewBrandToolbar) bindings[5]
        );
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only the rota variable can be set by id, and a value that is not a ParticipantActions fails
    // the cast. editable and rotaDetail must be set through their setters.
    if (BR.rota == variableId) {
      setRota((ParticipantActions) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setRota(@Nullable ParticipantActions rota) {
    this.mRota = rota;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Unlike the other setters, this one also notifies observers of the rota property.
    notifyPropertyChanged(BR.rota);
    super.requestRebind();
  }

  @Override
  public void setEditable(boolean editable) {
    // Sets the same single dirty bit as the other setters, so any change leads to a full rebind.
    this.mEditable = editable;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    super.requestRebind();
  }

  @Override
  public void setRotaDetail(@Nullable RotaDetailVmo rotaDetail) {
    this.mRotaDetail = rotaDetail;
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
    // The flags are cleared before the title is set, so a setter called during the update marks a
    // fresh rebind instead of being lost. With a null detail, the toolbar keeps whatever title it
    // had.
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // The list and toggles are filled by the screen that owns this binding; the toolbar shows the
    // rota's name.
    if (mRotaDetail != null) toolbar.setTitle(mRotaDetail.getName());
  }
}
