/*
 * Binds a day-by-day shifts screen: a ConstraintLayout with a branded toolbar, previous, current
 * and next day labels, a ViewPager and a zero-state view. bind requires eight children, including
 * a title header and a toolbar wrapper card, and throws naming the first one absent. The binding
 * exposes six of them plus the root, so the header and the wrapper are reachable only through the
 * view tree.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import cyrevel.com.cyrevel.R;

import common.ui.ZeroStateView;
import common.ui.widgets.NewBrandToolbar;

public final class ShiftsPagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dayValue;

  @NonNull
  public final TextView nextDayValue;

  @NonNull
  public final TextView previousDayValue;

  @NonNull
  public final ZeroStateView shiftsZeroState;

  @NonNull
  public final NewBrandToolbar toolbar;

  /**
   * The ViewPager itself, with no adapter set here; paging setup is left to the caller.
   */
  @NonNull
  public final ViewPager viewPager;

  private ShiftsPagerBinding(@NonNull ConstraintLayout rootView, @NonNull TextView dayValue,
      @NonNull TextView nextDayValue, @NonNull TextView previousDayValue,
      @NonNull ZeroStateView shiftsZeroState, @NonNull LinearLayout titleHeader,
      @NonNull NewBrandToolbar toolbar, @NonNull CardView toolbarWrapper,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.dayValue = dayValue;
    this.nextDayValue = nextDayValue;
    this.previousDayValue = previousDayValue;
    this.shiftsZeroState = shiftsZeroState;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShiftsPagerBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    // Lookups run day, next day, previous day, zero state, title header, toolbar, toolbar wrapper,
    // view pager, so a layout missing both the zero state and the pager reports shifts_zero_state.
    missingId: {
      id = R.id.day_value;
      TextView dayValue = ViewBindings.findChildViewById(rootView, id);
      if (dayValue == null) {
        break missingId;
      }

      id = R.id.next_day_value;
      TextView nextDayValue = ViewBindings.findChildViewById(rootView, id);
      if (nextDayValue == null) {
        break missingId;
      }

      id = R.id.previous_day_value;
      TextView previousDayValue = ViewBindings.findChildViewById(rootView, id);
      if (previousDayValue == null) {
        break missingId;
      }

      id = R.id.shifts_zero_state;
      ZeroStateView shiftsZeroState = ViewBindings.findChildViewById(rootView, id);
      if (shiftsZeroState == null) {
        break missingId;
      }

      id = R.id.title_header;
      LinearLayout titleHeader = ViewBindings.findChildViewById(rootView, id);
      if (titleHeader == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar id must resolve to a NewBrandToolbar; another view class under that id throws
      // ClassCastException at this assignment instead of reaching the missing-view path.
      NewBrandToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_wrapper;
      CardView toolbarWrapper = ViewBindings.findChildViewById(rootView, id);
      if (toolbarWrapper == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; the cast fails for any other top-level view type.
      return new ShiftsPagerBinding((ConstraintLayout) rootView, dayValue, nextDayValue,
          previousDayValue, shiftsZeroState, titleHeader, toolbar, toolbarWrapper, viewPager);
    }
    // getResourceName turns the failing id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
