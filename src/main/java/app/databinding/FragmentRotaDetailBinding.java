/*
 * A binding base for fragment_rota_detail with three bindable variables, rota, editable and
 * rotaDetail, plus typed references to the two toggles, the list and the toolbar. Each variable
 * has an abstract setter implemented by the concrete binding and a plain getter that reads the
 * protected field. bind attaches to an existing view tree by passing the layout ID to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cyrevel.com.cyrevel.R;

import common.ui.widgets.NewBrandToolbar;

import features.rotas.rotaplus.ParticipantActions;
import features.rotas.rotaplus.RotaDetailVmo;

public abstract class FragmentRotaDetailBinding extends ViewDataBinding {
  /**
   * Typed as ParticipantActions although it is named rota; it stays null until setRota is called.
   */
  @Bindable
  protected ParticipantActions mRota;

  /**
   * A primitive boolean, so getEditable reports false on a fresh binding until setEditable is
   * called.
   */
  @Bindable
  protected boolean mEditable;

  @NonNull
  public final ToggleButton leftToggle;

  @NonNull
  public final ToggleButton rightToggle;

  @NonNull
  public final RecyclerView rotaList;

  /**
   * Null until setRotaDetail is called on the concrete binding.
   */
  @Bindable
  protected RotaDetailVmo mRotaDetail;

  @NonNull
  public final NewBrandToolbar toolbar;

  protected FragmentRotaDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToggleButton leftToggle, ToggleButton rightToggle, RecyclerView rotaList,
      CardView toggleWrapper, NewBrandToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftToggle = leftToggle;
    this.rightToggle = rightToggle;
    this.rotaList = rotaList;
    this.toolbar = toolbar;
  }

  public abstract void setRota(@Nullable ParticipantActions rota);

  @Nullable
  public ParticipantActions getRota() {
    return mRota;
  }

  public abstract void setEditable(boolean editable);

  public boolean getEditable() {
    return mEditable;
  }

  public abstract void setRotaDetail(@Nullable RotaDetailVmo rotaDetail);

  @Nullable
  public RotaDetailVmo getRotaDetail() {
    return mRotaDetail;
  }

  public static FragmentRotaDetailBinding bind(@NonNull View view) {
    // Uses DataBindingUtil's default component, which is null unless the app has set one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRotaDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID tells ViewDataBinding which binding type to create for this view tree.
    return (FragmentRotaDetailBinding)bind(component, view, R.layout.fragment_rota_detail);
  }
}
