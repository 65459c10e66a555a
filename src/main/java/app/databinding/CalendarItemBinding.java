/*
 * Wraps the item_calendar layout. inflate builds the view tree and hands its root to bind, which
 * looks up each required child by id and packs the views into one immutable holder whose fields
 * callers use directly. The pendingBadge child is itself an included layout, so bind wraps it in
 * its own FrameBinding instead of exposing the raw view. A missing child stops binding with a
 * NullPointerException naming that id, so a layout edit that drops or renames a view fails on
 * first bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cyrevel.com.cyrevel.R;

import common.ui.CircularImageView;

public final class CalendarItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bankHolidayStar;

  @NonNull
  public final TextView chevronView;

  @NonNull
  public final TextView dateView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final FrameBinding pendingBadge;

  @NonNull
  public final CircularImageView profileImage;

  @NonNull
  public final TextView userNameTextView;

  private CalendarItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bankHolidayStar,
      @NonNull TextView chevronView, @NonNull TextView dateView,
      @NonNull TextView descriptionTextView, @NonNull FrameBinding pendingBadge,
      @NonNull RelativeLayout profileContainer, @NonNull CircularImageView profileImage,
      @NonNull TextView userNameTextView) {
    this.rootView = rootView;
    this.bankHolidayStar = bankHolidayStar;
    this.chevronView = chevronView;
    this.dateView = dateView;
    this.descriptionTextView = descriptionTextView;
    this.pendingBadge = pendingBadge;
    this.profileImage = profileImage;
    this.userNameTextView = userNameTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the view afterwards, because inflating attached
    // would return the parent rather than the layout root that bind needs. Passing parent still
    // lets the root's layout params be built from it. Passing attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.item_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported.
    int id;
    // The first missing view breaks out of this block, so id still holds that view's id when the
    // code below reads it; only a complete set of lookups reaches the return.
    missingId: {
      id = R.id.bankHolidayStar;
      ImageView bankHolidayStar = ViewBindings.findChildViewById(rootView, id);
      if (bankHolidayStar == null) {
        break missingId;
      }

      id = R.id.chevronView;
      TextView chevronView = ViewBindings.findChildViewById(rootView, id);
      if (chevronView == null) {
        break missingId;
      }

      id = R.id.date;
      TextView dateView = ViewBindings.findChildViewById(rootView, id);
      if (dateView == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.pendingBadge;
      View pendingBadge = ViewBindings.findChildViewById(rootView, id);
      if (pendingBadge == null) {
        break missingId;
      }
      // Binds the badge's own included layout; any exception from FrameBinding.bind propagates
      // from here before the later lookups run.
      FrameBinding binding_pendingBadge = FrameBinding.bind(pendingBadge);

      id = R.id.profileContainer;
      RelativeLayout profileContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileContainer == null) {
        break missingId;
      }

      id = R.id.profileImage;
      CircularImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.userNameTextView;
      TextView userNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (userNameTextView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; a root of any other type throws
      // ClassCastException here.
      return new CalendarItemBinding((ConstraintLayout) rootView, bankHolidayStar, chevronView,
          dateView, descriptionTextView, binding_pendingBadge, profileContainer, profileImage,
          userNameTextView);
    }
    // getResourceName yields the full package:type/entry name, so the message points at the exact
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
