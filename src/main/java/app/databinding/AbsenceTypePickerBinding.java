/*
 * Abstract data binding for the absence type picker layout, holding its card view and frame
 * container. Both inflate overloads end in ViewDataBinding.inflateInternal, which inflates
 * view_absence_type_picker and returns the concrete subclass bound to it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cyrevel.com.cyrevel.R;

import features.absence.journey.form.widgets.AbsenceCardView;

public abstract class AbsenceTypePickerBinding extends ViewDataBinding {
  @NonNull
  public final AbsenceCardView absenceCard;

  @NonNull
  public final FrameLayout frameContainer;

  /**
   * Only subclasses call this constructor. They pass the views already found in the inflated
   * layout together with the count of observed fields.
   */
  protected AbsenceTypePickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AbsenceCardView absenceCard, FrameLayout frameContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.absenceCard = absenceCard;
    this.frameContainer = frameContainer;
  }

  /**
   * Passes the app-wide default DataBindingComponent, which is null unless one was set through
   * DataBindingUtil.
   */
  @NonNull
  public static AbsenceTypePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.view_absence_type_picker under root, using the given component. The view is
   * added to root only when attachToRoot is true.
   */
  @Deprecated
  @NonNull
  public static AbsenceTypePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AbsenceTypePickerBinding>inflateInternal(inflater, R.layout.view_absence_type_picker, root, attachToRoot, component);
  }
}
