/*
 * Binds a CardView item layout that shows a conflict box with an icon and text, plus an included
 * shift-time layout. inflate builds the view tree and calls bind, which finds the four required
 * children by ID, wraps the included one in its own ShiftTimeBinding, and passes everything to the
 * private constructor. Callers read the public final fields; getRoot returns the CardView.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cyrevel.com.cyrevel.R;

public final class ItemShiftCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout conflictBox;

  @NonNull
  public final TextView conflictIcon;

  @NonNull
  public final TextView conflictText;

  /**
   * Nested binding for the included layout; its views are reached through this object rather than
   * directly on the card.
   */
  @NonNull
  public final ShiftTimeBinding itemShift;

  private ItemShiftCardBinding(@NonNull CardView rootView, @NonNull LinearLayout conflictBox,
      @NonNull TextView conflictIcon, @NonNull TextView conflictText,
      @NonNull ShiftTimeBinding itemShift) {
    this.rootView = rootView;
    this.conflictBox = conflictBox;
    this.conflictIcon = conflictIcon;
    this.conflictText = conflictText;
    this.itemShift = itemShift;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * If attachToParent is true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static ItemShiftCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false still lets parent supply layout parameters, and attaching is done
    // separately just after.
    View root = inflater.inflate(R.layout.item_shift_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShiftCardBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every lookup, so a break leaves it pointing at the first missing view
    // for the error message below.
    missingId: {
      id = R.id.conflict_box;
      LinearLayout conflictBox = ViewBindings.findChildViewById(rootView, id);
      if (conflictBox == null) {
        break missingId;
      }

      id = R.id.conflict_icon;
      TextView conflictIcon = ViewBindings.findChildViewById(rootView, id);
      if (conflictIcon == null) {
        break missingId;
      }

      id = R.id.conflict_text;
      TextView conflictText = ViewBindings.findChildViewById(rootView, id);
      if (conflictText == null) {
        break missingId;
      }

      // The included layout is looked up as a plain View by the ID of its include tag and only
      // then bound as a ShiftTimeBinding.
      id = R.id.item_shift;
      View itemShift = ViewBindings.findChildViewById(rootView, id);
      if (itemShift == null) {
        break missingId;
      }
      // ShiftTimeBinding.bind checks the included layout's own children, so a view missing inside
      // it surfaces from that call rather than from this method's message.
      ShiftTimeBinding binditemShift = ShiftTimeBinding.bind(itemShift);

      // The root is cast unchecked, so binding a view that is not a CardView throws
      // ClassCastException.
      return new ItemShiftCardBinding((CardView) rootView, conflictBox, conflictIcon, conflictText,
          binditemShift);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
