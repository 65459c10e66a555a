/*
 * Abstract data-binding base for the fragment_request_form layout, exposing the absence request
 * form's widgets, buttons, scroll view and progress bar, plus one bindable RequestViewModel.
 * Callers get an instance through bind, which resolves the binding by that layout id. Subclasses
 * implement setViewModel, and the getter returns the stored model.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cyrevel.com.cyrevel.R;

import common.ui.widgets.LoadingFloatingActionButton;

import features.absence.journey.form.viewModels.RequestViewModel;
import features.absence.journey.form.widgets.AbsencePickerView2;
import features.absence.journey.form.widgets.DateTimeSelectionView;
import features.absence.journey.form.widgets.DurationSelectionView;
import features.absence.journey.form.widgets.EapBannerCard;
import features.absence.journey.form.widgets.InfoView;
import features.absence.journey.form.widgets.NotesView;
import features.absence.journey.form.widgets.OvertimeRewardPickerView;
import features.absence.journey.form.widgets.SearchView;
import features.absence.journey.form.widgets.SicknessDocumentsView;

public abstract class RequestFormBinding extends ViewDataBinding {
  @NonNull
  public final AbsencePickerView2 absencePicker;

  @NonNull
  public final InfoView infoView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final DateTimeSelectionView dateTimeSelection;

  @NonNull
  public final DurationSelectionView durationSelection;

  @NonNull
  public final EapBannerCard eapBanner;

  @NonNull
  public final LoadingFloatingActionButton saveButton;

  @NonNull
  public final LoadingFloatingActionButton submitButton;

  @NonNull
  public final SicknessDocumentsView sicknessDocuments;

  @NonNull
  public final View divider;

  @NonNull
  public final NotesView notesView;

  @NonNull
  public final OvertimeRewardPickerView overtimeRewardPicker;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final ProgressBar progressBar;

  @Bindable
  protected RequestViewModel viewModel;

  /**
   * Each widget argument is assigned to the final field of the same role, and _localFieldCount
   * tells ViewDataBinding how many observable fields the subclass tracks.
   */
  protected RequestFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AbsencePickerView2 absencePicker, InfoView infoView, LinearLayout container,
      DateTimeSelectionView dateTimeSelection, DurationSelectionView durationSelection,
      EapBannerCard eapBanner, LoadingFloatingActionButton saveButton,
      LoadingFloatingActionButton submitButton, SicknessDocumentsView sicknessDocuments,
      View divider, NotesView notesView, OvertimeRewardPickerView overtimeRewardPicker,
      ScrollView scrollView, SearchView searchView, ProgressBar progressBar, View root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.absencePicker = absencePicker;
    this.infoView = infoView;
    this.container = container;
    this.dateTimeSelection = dateTimeSelection;
    this.durationSelection = durationSelection;
    this.eapBanner = eapBanner;
    this.saveButton = saveButton;
    this.submitButton = submitButton;
    this.sicknessDocuments = sicknessDocuments;
    this.divider = divider;
    this.notesView = notesView;
    this.overtimeRewardPicker = overtimeRewardPicker;
    this.scrollView = scrollView;
    this.searchView = searchView;
    this.progressBar = progressBar;
  }

  public abstract void setViewModel(@Nullable RequestViewModel viewModel);

  /**
   * Returns the last model stored in the field, or null if none has been set.
   */
  @Nullable
  public RequestViewModel getViewModel() {
    return viewModel;
  }

  /**
   * Uses DataBindingUtil's default component, which is null unless one has been set globally.
   */
  public static RequestFormBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RequestFormBinding bind(@NonNull View view, @Nullable Object component) {
    // Hands the view and the fragment_request_form layout id to the data-binding library, which
    // builds the binding class registered for that layout; the result is cast to this type.
    return (RequestFormBinding)ViewDataBinding.bind(component, view, R.layout.fragment_request_form);
  }
}
