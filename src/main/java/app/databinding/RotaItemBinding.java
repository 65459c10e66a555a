/*
 * Abstract data-binding base for the item_rota layout. It holds six text views plus a bindable
 * click listener and a RotaItemVmo model, whose setters the concrete subclass implements. Both
 * inflate overloads go through inflateInternal with the layout id, which returns the binding
 * registered for item_rota.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cyrevel.com.cyrevel.R;

import features.rotas.rotaplus.RotaItemVmo;

public abstract class RotaItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView dayText;

  @NonNull
  public final TextView endTimeText;

  @NonNull
  public final TextView startTimeText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView roleText;

  @NonNull
  public final TextView statusText;

  /**
   * The getters return only the last value stored here; storing it is left to the subclass
   * setters.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  @Bindable
  protected RotaItemVmo mRotaViewModel;

  /**
   * centerGuide is part of the constructor signature but is not stored.
   */
  protected RotaItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline centerGuide, TextView dayText, TextView endTimeText, TextView startTimeText,
      TextView nameText, TextView roleText, TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dayText = dayText;
    this.endTimeText = endTimeText;
    this.startTimeText = startTimeText;
    this.nameText = nameText;
    this.roleText = roleText;
    this.statusText = statusText;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  public abstract void setRotaViewModel(@Nullable RotaItemVmo rotaViewModel);

  @Nullable
  public RotaItemVmo getRotaViewModel() {
    return mRotaViewModel;
  }

  @NonNull
  public static RotaItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot follows the LayoutInflater rule: when it is true, the new view is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RotaItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RotaItemBinding>inflateInternal(inflater, R.layout.item_rota, root, attachToRoot, component);
  }
}
