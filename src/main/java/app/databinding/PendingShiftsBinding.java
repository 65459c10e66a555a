/*
 * View binding for a pending-shifts screen rooted in a ConstraintLayout. bind looks up five
 * required children by id and returns an object exposing the header text, the shift RecyclerView,
 * the toolbar and a zero-state view. The lookups run in a fixed order inside a labelled block. The
 * first one that returns null breaks out, and that view's id is turned into a resource name for
 * the NullPointerException message.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cyrevel.com.cyrevel.R;

import common.ui.ZeroStateView;
import common.ui.widgets.NewBrandToolbar;

public final class PendingShiftsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView header;

  @NonNull
  public final RecyclerView pendingShiftList;

  @NonNull
  public final NewBrandToolbar toolbar;

  @NonNull
  public final ZeroStateView zeroState;

  private PendingShiftsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView header,
      @NonNull RecyclerView pendingShiftList, @NonNull NewBrandToolbar toolbar,
      @NonNull CardView toolbarWrapper, @NonNull ZeroStateView zeroState) {
    this.rootView = rootView;
    this.header = header;
    this.pendingShiftList = pendingShiftList;
    this.toolbar = toolbar;
    this.zeroState = zeroState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PendingShiftsBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it still holds the id of the view that
    // was not found. For example, if the toolbar is absent the message names R.id.toolbar.
    missingId: {
      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.pending_shift_list;
      RecyclerView pendingShiftList = ViewBindings.findChildViewById(rootView, id);
      if (pendingShiftList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      NewBrandToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_wrapper;
      CardView toolbarWrapper = ViewBindings.findChildViewById(rootView, id);
      if (toolbarWrapper == null) {
        break missingId;
      }

      id = R.id.zero_state_LL;
      ZeroStateView zeroState = ViewBindings.findChildViewById(rootView, id);
      if (zeroState == null) {
        break missingId;
      }

      // The root is cast without a check, so the view passed in must be a ConstraintLayout or a
      // ClassCastException follows.
      return new PendingShiftsBinding((ConstraintLayout) rootView, header, pendingShiftList, toolbar,
          toolbarWrapper, zeroState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
