/*
 * Binds a RelativeLayout-rooted list item by looking up its required child views once and exposing
 * five of them as final fields. The static bind method checks eleven child ids in a fixed order.
 * It either builds the binding or throws an exception naming the first id it could not find.
 * getRoot then returns the same root view that was given to bind.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cyrevel.com.cyrevel.R;

public final class AbsenceItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView absenceStatusLabel;

  @NonNull
  public final TextView absenceTypeLabel;

  @NonNull
  public final TextView closeIcon;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final TextView kebabMenuIcon;

  /**
   * Private so that bind is the only way to create an instance. bind calls it only after every
   * lookup has returned a view, so each argument is non-null.
   */
  private AbsenceItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView absenceStatusLabel, @NonNull TextView absenceTypeLabel,
      @NonNull TextView approvedStatus, @NonNull TextView cancelledStatus,
      @NonNull TextView closeIcon, @NonNull TextView declinedStatus,
      @NonNull RelativeLayout absenceItem, @NonNull ImageView headerImage,
      @NonNull TextView kebabMenuIcon, @NonNull TextView paidStatus,
      @NonNull TextView pendingStatus, @NonNull TextView unpaidStatus) {
    this.rootView = rootView;
    this.absenceStatusLabel = absenceStatusLabel;
    this.absenceTypeLabel = absenceTypeLabel;
    this.closeIcon = closeIcon;
    this.headerImage = headerImage;
    this.kebabMenuIcon = kebabMenuIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AbsenceItemBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. Because it is assigned just before each search,
    // after a break it names exactly the view that was missing.
    int id;
    // Labeled block: any failed lookup breaks out to the throw below, while full success returns
    // from inside. The throw is therefore reached only when a view is missing.
    missingId: {
      id = R.id.absenceStatusLabel;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when no descendant carries the id.
      TextView absenceStatusLabel = ViewBindings.findChildViewById(rootView, id);
      if (absenceStatusLabel == null) {
        break missingId;
      }

      id = R.id.absenceTypeLabel;
      TextView absenceTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (absenceTypeLabel == null) {
        break missingId;
      }

      id = R.id.approvedStatus;
      TextView approvedStatus = ViewBindings.findChildViewById(rootView, id);
      if (approvedStatus == null) {
        break missingId;
      }

      id = R.id.cancelledStatus;
      TextView cancelledStatus = ViewBindings.findChildViewById(rootView, id);
      if (cancelledStatus == null) {
        break missingId;
      }

      id = R.id.closeIcon;
      TextView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.declinedStatus;
      TextView declinedStatus = ViewBindings.findChildViewById(rootView, id);
      if (declinedStatus == null) {
        break missingId;
      }

      // The root itself is the item container, so it is cast rather than looked up. A root that is
      // not a RelativeLayout fails here with ClassCastException.
      RelativeLayout absenceItem = (RelativeLayout) rootView;

      id = R.id.headerImage;
      ImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.kebabMenuIcon;
      TextView kebabMenuIcon = ViewBindings.findChildViewById(rootView, id);
      if (kebabMenuIcon == null) {
        break missingId;
      }

      id = R.id.paidStatus;
      TextView paidStatus = ViewBindings.findChildViewById(rootView, id);
      if (paidStatus == null) {
        break missingId;
      }

      id = R.id.pendingStatus;
      TextView pendingStatus = ViewBindings.findChildViewById(rootView, id);
      if (pendingStatus == null) {
        break missingId;
      }

      id = R.id.unpaidStatus;
      TextView unpaidStatus = ViewBindings.findChildViewById(rootView, id);
      if (unpaidStatus == null) {
        break missingId;
      }

      return new AbsenceItemBinding((RelativeLayout) rootView, absenceStatusLabel, absenceTypeLabel,
          approvedStatus, cancelledStatus, closeIcon, declinedStatus, absenceItem, headerImage,
          kebabMenuIcon, paidStatus, pendingStatus, unpaidStatus);
    }
    // Example: if approvedStatus and cancelledStatus exist but closeIcon does not, id still holds
    // R.id.closeIcon, and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
