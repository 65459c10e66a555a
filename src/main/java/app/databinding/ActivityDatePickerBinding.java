/*
 * Holds typed references to the views of the activity_date_picker layout, whose root must be a
 * ConstraintLayout. Either inflate overload builds the view tree and hands its root to bind. bind
 * looks up six required children by ID in a fixed order and builds the binding only when all of
 * them are found. The first missing ID is turned into its resource name and reported in a
 * NullPointerException, so a removed or renamed view fails at bind time rather than on later use.
 * Four of the found views are kept as public fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cyrevel.com.cyrevel.R;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import common.ui.widgets.datePicker.DatePickerView;

public final class ActivityDatePickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton acceptButton;

  @NonNull
  public final DatePickerView calendarView;

  @NonNull
  public final AppCompatTextView closeIcon;

  @NonNull
  public final TextView dateTextView;

  private ActivityDatePickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton acceptButton, @NonNull DatePickerView calendarView,
      @NonNull AppCompatTextView closeIcon, @NonNull TextView dateTextView,
      @NonNull LinearLayout headerContainer, @NonNull TextView title) {
    this.rootView = rootView;
    this.acceptButton = acceptButton;
    this.calendarView = calendarView;
    this.closeIcon = closeIcon;
    this.dateTextView = dateTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the XML root's layout params are not resolved against any
    // container and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than the parent;
    // attaching is done separately by addView, which keeps root as the view handed to bind.
    View root = inflater.inflate(R.layout.activity_date_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDatePickerBinding bind(@NonNull View rootView) {
    // Holds the ID currently being searched, so that after a break out of the labeled block the
    // exception can name the view that was not found.
    int id;
    missingId: {
      id = R.id.acceptButton;
      FloatingActionButton acceptButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptButton == null) {
        break missingId;
      }

      id = R.id.calendarView;
      DatePickerView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.closeIcon;
      AppCompatTextView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.dateTextView;
      TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.headerContainer;
      LinearLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast assumes the root is a ConstraintLayout,
      // and any other root type throws ClassCastException.
      return new ActivityDatePickerBinding((ConstraintLayout) rootView, acceptButton, calendarView,
          closeIcon, dateTextView, headerContainer, textView4);
    }
    // For example, if acceptButton is present but calendarView is absent, id still holds
    // R.id.calendarView here, and the message ends with that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
