/*
 * Abstract data binding base for the shift participant reassignment fragment. It keeps six of the
 * layout's views and declares two bindable variables, whose setters a subclass implements. bind
 * attaches it to a view that is already inflated. The two CardView constructor parameters,
 * recyclerViewPlaceHolder and view, are accepted but not stored, so no field reaches them.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cyrevel.com.cyrevel.R;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import common.ui.widgets.NewBrandToolbar;

import features.rotas.rotaplus.ShiftParticipantViewModel;
import features.rotas.rotaplus.shareable.TextCreator;

public abstract class ReassignShiftParticipantBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final RecyclerView participantList;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final NewBrandToolbar toolbar;

  /**
   * Null until the subclass setter assigns it; getReassignViewModel returns whatever value is
   * current.
   */
  @Bindable
  protected ShiftParticipantViewModel reassignViewModel;

  @Bindable
  protected TextCreator shareViewModel;

  protected ReassignShiftParticipantBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backButton, FloatingActionButton fab, CoordinatorLayout coordinator,
      RecyclerView participantList, CardView recyclerViewPlaceHolder, EditText searchInput,
      NewBrandToolbar toolbar, CardView view) {
    // _localFieldCount goes straight to ViewDataBinding; the subclass decides its value.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.fab = fab;
    this.coordinator = coordinator;
    this.participantList = participantList;
    this.searchInput = searchInput;
    this.toolbar = toolbar;
  }

  public abstract void setReassignViewModel(@Nullable ShiftParticipantViewModel reassignViewModel);

  @Nullable
  public ShiftParticipantViewModel getReassignViewModel() {
    return reassignViewModel;
  }

  public abstract void setShareViewModel(@Nullable TextCreator shareViewModel);

  @Nullable
  public TextCreator getShareViewModel() {
    return shareViewModel;
  }

  public static ReassignShiftParticipantBinding bind(@NonNull View view) {
    // Delegates with the application's default binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReassignShiftParticipantBinding bind(@NonNull View view, @Nullable Object component) {
    // Asks the data binding library for the binding of fragment_reassign_shift_participant on this
    // view and casts the result to this type.
    return (ReassignShiftParticipantBinding)bind(component, view, R.layout.fragment_reassign_shift_participant);
  }
}
