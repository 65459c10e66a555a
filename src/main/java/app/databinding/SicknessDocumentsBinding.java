/*
 * Abstract data-binding base for the sickness-documents card, exposing its root, content
 * container, collapsible header and three text views. Both inflate overloads end in
 * ViewDataBinding.inflateInternal with R.layout.view_prototype_sickness_documents. The result is
 * cast to this type, so the concrete binding comes from the data-binding runtime's mapping for
 * that layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cyrevel.com.cyrevel.R;

import common.ui.widgets.CollapsibleCardHeader;

public abstract class SicknessDocumentsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final CollapsibleCardHeader header;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView detailText;

  /**
   * Subclasses pass in every view they resolved; only six are kept as public fields, and view and
   * details are not stored.
   */
  protected SicknessDocumentsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, View view, LinearLayout contentLayout,
      CollapsibleCardHeader header, TextView titleText, TextView subtitleText,
      ConstraintLayout details, TextView detailText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.header = header;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
  }

  @NonNull
  public static SicknessDocumentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default DataBindingComponent so that adapters registered there apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SicknessDocumentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; attachToRoot decides whether inflateInternal adds the inflated tree to it.
    return (SicknessDocumentsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_prototype_sickness_documents, root, attachToRoot, component);
  }
}
