/*
 * View binding for the duration-in-days selection screen, pairing a number picker with text views,
 * a title bar and an included toolbar layout. inflate builds fragment_duration_days_selection and
 * hands its root to bind, which checks nine child ids in order and throws on the first one absent.
 * The toolbar child is wrapped in its own ListItemBinding, so its views are reached through the
 * toolbar field rather than directly.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cyrevel.com.cyrevel.R;

import com.shawnlin.numberpicker.NumberPicker;

public final class DurationDaysSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView contractedDaysPerWeek;

  @NonNull
  public final TextView datesTextView;

  @NonNull
  public final NumberPicker daysPicker;

  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ListItemBinding toolbar;

  @NonNull
  public final TextView yearXofY;

  private DurationDaysSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView back,
      @NonNull TextView contractedDaysPerWeek, @NonNull TextView datesTextView,
      @NonNull NumberPicker daysPicker, @NonNull TextView textView7,
      @NonNull ConstraintLayout titleBar, @NonNull TextView titleText,
      @NonNull ListItemBinding toolbar, @NonNull TextView yearXofY) {
    this.rootView = rootView;
    this.contractedDaysPerWeek = contractedDaysPerWeek;
    this.datesTextView = datesTextView;
    this.daysPicker = daysPicker;
    this.titleBar = titleBar;
    this.titleText = titleText;
    this.toolbar = toolbar;
    this.yearXofY = yearXofY;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DurationDaysSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the returned view is the layout root; attaching, if requested,
    // happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_duration_days_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DurationDaysSelectionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is updated before each lookup, so after a break it holds the id of the first missing
    // view.
    missingId: {
      id = R.id.back;
      TextView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.contracted_days_per_week;
      TextView contractedDaysPerWeek = ViewBindings.findChildViewById(rootView, id);
      if (contractedDaysPerWeek == null) {
        break missingId;
      }

      id = R.id.datesTextView;
      TextView datesTextView = ViewBindings.findChildViewById(rootView, id);
      if (datesTextView == null) {
        break missingId;
      }

      id = R.id.daysPicker;
      NumberPicker daysPicker = ViewBindings.findChildViewById(rootView, id);
      if (daysPicker == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.titleBar;
      ConstraintLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Field names differ from ids here: titleText comes from R.id.titleTextView, and yearXofY
      // below comes from R.id.yearXofYTextView.
      id = R.id.titleTextView;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar view is only checked for presence here. The nested ListItemBinding is then
      // created from it, so any exception thrown by ListItemBinding.bind comes out of this call
      // instead of going through the message below.
      ListItemBinding binding_toolbar = ListItemBinding.bind(toolbar);

      id = R.id.yearXofYTextView;
      TextView yearXofY = ViewBindings.findChildViewById(rootView, id);
      if (yearXofY == null) {
        break missingId;
      }

      // Assumes the root is a ConstraintLayout; the cast throws ClassCastException otherwise.
      return new DurationDaysSelectionBinding((ConstraintLayout) rootView, back,
          contractedDaysPerWeek, datesTextView, daysPicker, textView7, titleBar, titleText,
          binding_toolbar, yearXofY);
    }
    // Builds the error from the resource name of the missing id, such as one ending in
    // id/daysPicker.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
