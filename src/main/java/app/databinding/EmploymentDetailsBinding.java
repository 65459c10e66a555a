/*
 * Abstract data-binding class for the spike_fragment_employment_details layout, holding four child
 * views and two bindable fields. A library-generated subclass implements the setters. Callers bind
 * an existing view through bind, then push a profile item, a place-of-work view model and a role
 * view model through the setters. getProfile and getEmploymentDetails return whatever the subclass
 * stored in the protected fields.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cyrevel.com.cyrevel.R;

import features.profile.ui.CollapsibleCardItem;
import features.profile.ui.PlaceOfWorkViewModel;
import features.profile.ui.RoleViewModel;

public abstract class EmploymentDetailsBinding extends ViewDataBinding {

  @NonNull
  public final CollapsibleCardBinding employerNameField;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ProfileCardBinding startDateField;

  @NonNull
  public final EndDateField endDateField;

  /**
   * Written by the subclass's setProfile and read back by getProfile; it is null until a profile
   * is set.
   */
  @Bindable
  protected CollapsibleCardItem mProfile;

  @Bindable
  protected PlaceOfWorkViewModel mEmploymentDetails;

  protected EmploymentDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CollapsibleCardBinding employerNameField, LinearLayout container, NotesSectionBinding notes,
      TextView pensionWarning, PensionCardBinding pensionCard, ProfileCardBinding startDateField,
      EndDateField endDateField, TerminationDetailsBinding terminationDetails,
      TextView terminationWarning) {
    super(_bindingComponent, _root, _localFieldCount);
    this.employerNameField = employerNameField;
    this.container = container;
    this.startDateField = startDateField;
    this.endDateField = endDateField;
  }

  public abstract void setProfile(@Nullable CollapsibleCardItem profile);

  @Nullable
  public CollapsibleCardItem getProfile() {
    return mProfile;
  }

  public abstract void setEmploymentDetails(@Nullable PlaceOfWorkViewModel employmentDetails);

  @Nullable
  public PlaceOfWorkViewModel getEmploymentDetails() {
    return mEmploymentDetails;
  }

  public abstract void setEmploymentOptions(@Nullable RoleViewModel employmentOptions);

  /**
   * Binds with the default component from DataBindingUtil, which may be null.
   */
  public static EmploymentDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EmploymentDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The data binding library looks up the binding class registered for this layout id and binds
    // the existing view tree to it. The cast expects that class to extend this one.
    return (EmploymentDetailsBinding) ViewDataBinding.bind(component, view, R.layout.spike_fragment_employment_details);
  }
}
