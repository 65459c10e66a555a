/*
 * A binding base for the item_rota_conflict layout that exposes titleText and one bindable
 * variable, rotaConflict, of type RotaFilterOption. The concrete binding implements
 * setRotaConflict and stores the value in mRotaConflict, which getRotaConflict returns. Both
 * inflate overloads end in inflateInternal with this layout ID.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cyrevel.com.cyrevel.R;

import features.rotas.rotaplus.RotaFilterOption;

public abstract class ItemRotaConflictBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  /**
   * Null until setRotaConflict runs on the concrete binding.
   */
  @Bindable
  protected RotaFilterOption mRotaConflict;

  protected ItemRotaConflictBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView countText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
  }

  public abstract void setRotaConflict(@Nullable RotaFilterOption rotaConflict);

  @Nullable
  public RotaFilterOption getRotaConflict() {
    return mRotaConflict;
  }

  @NonNull
  public static ItemRotaConflictBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRotaConflictBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Builds a new view tree on each call, so each item gets its own binding instance.
    return ViewDataBinding.<ItemRotaConflictBinding>inflateInternal(inflater, R.layout.item_rota_conflict, root, attachToRoot, component);
  }

}
