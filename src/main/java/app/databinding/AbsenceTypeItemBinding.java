/*
 * Binds an item layout with a RelativeLayout root by finding seven child views by id, in a fixed
 * order, under the given root. bind checks that every one exists before building the binding and
 * throws a NullPointerException naming the first missing id. The binding exposes closeButton as a
 * public field next to the root returned by getRoot.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cyrevel.com.cyrevel.R;

public final class AbsenceTypeItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The view with id close, typed as a TextView.
   */
  @NonNull
  public final TextView closeButton;

  private AbsenceTypeItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView absenceTypeIcon, @NonNull RelativeLayout absenceTypeLayout,
      @NonNull TextView absenceTypeText, @NonNull TextView closeButton,
      @NonNull LinearLayout photoLayout, @NonNull RelativeLayout sorryForThisButTheres,
      @NonNull TextView textView2) {
    this.rootView = rootView;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Every one of the seven ids is required. A layout lacking any of them fails here, at bind time,
   * and the lookups stop at the first miss.
   */
  @NonNull
  public static AbsenceTypeItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.absenceType_IV;
      // The icon must be an ImageView. findChildViewById returns a generic type, so a view of
      // another class at this id throws ClassCastException on assignment.
      ImageView absenceTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (absenceTypeIcon == null) {
        break missingId;
      }

      id = R.id.absenceType_RL;
      RelativeLayout absenceTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (absenceTypeLayout == null) {
        break missingId;
      }

      id = R.id.absenceType_TV;
      TextView absenceTypeText = ViewBindings.findChildViewById(rootView, id);
      if (absenceTypeText == null) {
        break missingId;
      }

      id = R.id.close;
      TextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.photo_LL;
      LinearLayout photoLayout = ViewBindings.findChildViewById(rootView, id);
      if (photoLayout == null) {
        break missingId;
      }

      id = R.id.sorryForThisButTheresNoWayToDoMatchParent;
      RelativeLayout sorryForThisButTheres = ViewBindings.findChildViewById(rootView, id);
      if (sorryForThisButTheres == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout, or this cast throws ClassCastException.
      return new AbsenceTypeItemBinding((RelativeLayout) rootView, absenceTypeIcon,
          absenceTypeLayout, absenceTypeText, closeButton, photoLayout, sorryForThisButTheres,
          textView2);
    }
    // id still holds the value set just before the failed lookup. If, say, the close view is
    // absent, the message names R.id.close and the later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
