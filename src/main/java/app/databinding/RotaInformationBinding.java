/*
 * Abstract data-binding base for the rota information dialog, exposing its heading, detail, time,
 * note and close text views and a bindable RotaDetailViewModel. Subclasses implement setRotaInfo,
 * and getRotaInfo returns the model stored in mRotaInfo, null until set. bind attaches to an
 * existing view from dialog_fragment_rota_information, using the default component unless one is
 * given.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cyrevel.com.cyrevel.R;

import features.rotas.rotaplus.RotaDetailViewModel;

public abstract class RotaInformationBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final TextView hoursText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView roleText;

  @NonNull
  public final TextView startText;

  @NonNull
  public final TextView endText;

  @NonNull
  public final TextView breakText;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final TextView closeText;

  /**
   * Set by the subclass's setRotaInfo; the layout's expressions read the rota details from it.
   */
  @Bindable
  protected RotaDetailViewModel mRotaInfo;

  /**
   * Of the 21 views passed in, 11 are stored as fields. The heading text, guidelines, labels and
   * divider are accepted but not kept.
   */
  protected RotaInformationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView headingText, TextView titleText, TextView bodyText, TextView hoursText,
      TextView dateText, TextView roleText, Guideline centrelineHorizontal,
      TextView hoursLabel, TextView dateLabel, TextView startText, TextView endText,
      TextView breakText, TextView totalText, TextView noteText, View divider,
      TextView breakLabel, TextView totalLabel, TextView closeText, Guideline layoutLeft,
      TextView startLabel, TextView endLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.bodyText = bodyText;
    this.hoursText = hoursText;
    this.dateText = dateText;
    this.roleText = roleText;
    this.startText = startText;
    this.endText = endText;
    this.breakText = breakText;
    this.totalText = totalText;
    this.noteText = noteText;
    this.closeText = closeText;
  }

  /**
   * Implemented by the concrete binding, which is expected to store the model in mRotaInfo.
   */
  public abstract void setRotaInfo(@Nullable RotaDetailViewModel rotaInfo);

  @Nullable
  public RotaDetailViewModel getRotaInfo() {
    return mRotaInfo;
  }

  public static RotaInformationBinding bind(@NonNull View view) {
    // Fills in DataBindingUtil's default component, so both overloads bind the same way.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RotaInformationBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to create. The cast holds only for a view
    // inflated from dialog_fragment_rota_information.
    return (RotaInformationBinding)bind(component, view, R.layout.dialog_fragment_rota_information);
  }
}
