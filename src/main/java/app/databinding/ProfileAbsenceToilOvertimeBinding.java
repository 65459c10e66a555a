/*
 * Declares the typed view fields of the profile_absences_toil_overtime_item layout as an abstract
 * data binding, whose concrete instance comes from the data binding library when inflateInternal
 * inflates that layout. Both inflate overloads end in that single call, and the shorter one
 * supplies the default binding component. The fields give callers direct access to the included
 * header, the overtime container, the detail and item layouts, and the date, title, status, detail
 * and footer labels.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cyrevel.com.cyrevel.R;

public abstract class ProfileAbsenceToilOvertimeBinding extends ViewDataBinding {
  @NonNull
  public final TextView absenceDate;

  @NonNull
  public final TextView absenceTitle;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final ConstraintLayout detailLayout;

  @NonNull
  public final TextView footerText;

  /**
   * Binding of an included header layout, so that header's own views are reached through this
   * object rather than by id.
   */
  @NonNull
  public final AbsenceTypeFailedBinding includedHeader;

  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final FrameLayout statusFrame;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final LinearLayout overtimeContainer;

  // The four extra labels are passed in but not kept as fields.
  protected ProfileAbsenceToilOvertimeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AbsenceTypeFailedBinding includedHeader,
      LinearLayout overtimeContainer, ConstraintLayout detailLayout, TextView absenceDate,
      TextView absenceTitle, FrameLayout statusFrame, TextView detailText, TextView firstLabel,
      TextView secondLabel, TextView thirdLabel, TextView fourthLabel,
      ConstraintLayout itemLayout, TextView footerText, TextView statusText) {
    // _localFieldCount tells the base class how many observable fields its subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.absenceDate = absenceDate;
    this.absenceTitle = absenceTitle;
    this.detailText = detailText;
    this.detailLayout = detailLayout;
    this.footerText = footerText;
    this.includedHeader = includedHeader;
    this.itemLayout = itemLayout;
    this.statusFrame = statusFrame;
    this.statusText = statusText;
    this.overtimeContainer = overtimeContainer;
  }

  @NonNull
  public static ProfileAbsenceToilOvertimeBinding inflate(
      @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
      final boolean attachToParent) {
    // Uses whatever component was set globally through DataBindingUtil, which can be null.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProfileAbsenceToilOvertimeBinding inflate(
      @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
      final boolean attachToParent, @Nullable final Object bindingComponent) {
    // The returned ViewDataBinding is cast to this type, and attachToParent goes to the library,
    // which adds the root to parent when it is true.
    return (ProfileAbsenceToilOvertimeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.profile_absences_toil_overtime_item, parent, attachToParent, bindingComponent);
  }
}
