/*
 * Holds typed references to the twenty-two views of the contact card dialog, each found once by
 * id, so callers can set text, images and visibility without their own lookups. Callers either use
 * an inflate overload, which always ends in bind, or call bind on a view they inflated themselves.
 * bind checks every id in a fixed order. It then either returns a binding whose fields are all
 * non-null or throws naming the first absent id. The binding keeps no state beyond these
 * references, and they never change after construction.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import common.ui.CircularImageView;
import cyrevel.com.cyrevel.R;

/**
 * View binding for the dialog_contact_card layout: the employee contact card dialog: avatar, name, job title, status, contact rows, location, managers and teams.
 */
public final class DialogContactCardBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which the ViewBinding interface requires; bind
   * supplies it after casting to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircularImageView avatar;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView jobTitleText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView statusTitle;

  @NonNull
  public final TextView statusIcon;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView phoneIcon;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView phoneChevron;

  @NonNull
  public final TextView emailIcon;

  @NonNull
  public final TextView emailText;

  @NonNull
  public final TextView emailChevron;

  @NonNull
  public final TextView locationIcon;

  @NonNull
  public final TextView locationLabel;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final TextView managersIcon;

  @NonNull
  public final TextView managersLabel;

  @NonNull
  public final TextView managersText;

  @NonNull
  public final View teamsDivider;

  @NonNull
  public final TextView teamsTitle;

  @NonNull
  public final TextView teamsText;

  /**
   * Only bind calls this, and only after every view was found, so each field is non-null. The
   * argument order must match the call in bind, because most neighbours share the type TextView
   * and a swap would still compile.
   */
  private DialogContactCardBinding(@NonNull LinearLayout rootView, @NonNull CircularImageView avatar, @NonNull TextView nameText, @NonNull TextView jobTitleText, @NonNull ProgressBar progressBar, @NonNull TextView statusTitle, @NonNull TextView statusIcon, @NonNull TextView statusText, @NonNull TextView phoneIcon, @NonNull TextView phoneText, @NonNull TextView phoneChevron, @NonNull TextView emailIcon, @NonNull TextView emailText, @NonNull TextView emailChevron, @NonNull TextView locationIcon, @NonNull TextView locationLabel, @NonNull TextView locationText, @NonNull TextView managersIcon, @NonNull TextView managersLabel, @NonNull TextView managersText, @NonNull View teamsDivider, @NonNull TextView teamsTitle, @NonNull TextView teamsText) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.nameText = nameText;
    this.jobTitleText = jobTitleText;
    this.progressBar = progressBar;
    this.statusTitle = statusTitle;
    this.statusIcon = statusIcon;
    this.statusText = statusText;
    this.phoneIcon = phoneIcon;
    this.phoneText = phoneText;
    this.phoneChevron = phoneChevron;
    this.emailIcon = emailIcon;
    this.emailText = emailText;
    this.emailChevron = emailChevron;
    this.locationIcon = locationIcon;
    this.locationLabel = locationLabel;
    this.locationText = locationText;
    this.managersIcon = managersIcon;
    this.managersLabel = managersLabel;
    this.managersText = managersText;
    this.teamsDivider = teamsDivider;
    this.teamsTitle = teamsTitle;
    this.teamsText = teamsText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogContactCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the root's own layout params are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContactCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and added afterwards, so a given parent still
    // supplies the root's layout params even when attachToParent is false.
    View root = inflater.inflate(R.layout.dialog_contact_card, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds the binding only when all twenty-two ids are found under rootView, checked in
   * declaration order.
   */
  @NonNull
  public static DialogContactCardBinding bind(@NonNull View rootView) {
    // Keeps the id currently being looked up, so after a failed lookup it still names the missing
    // view.
    int id;
    // A failed lookup breaks out of this labelled block, skipping the constructor call and falling
    // through to the error path; success returns from inside the block.
    missingId: {
      id = R.id.avatar;
      // findChildViewById searches the children of rootView and their descendants but not rootView
      // itself, and yields null when rootView is not a ViewGroup; in that case avatar is the id
      // reported.
      CircularImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.job_title_text;
      TextView jobTitleText = ViewBindings.findChildViewById(rootView, id);
      if (jobTitleText == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.status_title;
      TextView statusTitle = ViewBindings.findChildViewById(rootView, id);
      if (statusTitle == null) {
        break missingId;
      }

      id = R.id.status_icon;
      TextView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.phone_icon;
      TextView phoneIcon = ViewBindings.findChildViewById(rootView, id);
      if (phoneIcon == null) {
        break missingId;
      }

      id = R.id.phone_text;
      TextView phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.phone_chevron;
      TextView phoneChevron = ViewBindings.findChildViewById(rootView, id);
      if (phoneChevron == null) {
        break missingId;
      }

      id = R.id.email_icon;
      TextView emailIcon = ViewBindings.findChildViewById(rootView, id);
      if (emailIcon == null) {
        break missingId;
      }

      id = R.id.email_text;
      TextView emailText = ViewBindings.findChildViewById(rootView, id);
      if (emailText == null) {
        break missingId;
      }

      id = R.id.email_chevron;
      TextView emailChevron = ViewBindings.findChildViewById(rootView, id);
      if (emailChevron == null) {
        break missingId;
      }

      id = R.id.location_icon;
      TextView locationIcon = ViewBindings.findChildViewById(rootView, id);
      if (locationIcon == null) {
        break missingId;
      }

      id = R.id.location_label;
      TextView locationLabel = ViewBindings.findChildViewById(rootView, id);
      if (locationLabel == null) {
        break missingId;
      }

      id = R.id.location_text;
      TextView locationText = ViewBindings.findChildViewById(rootView, id);
      if (locationText == null) {
        break missingId;
      }

      id = R.id.managers_icon;
      TextView managersIcon = ViewBindings.findChildViewById(rootView, id);
      if (managersIcon == null) {
        break missingId;
      }

      id = R.id.managers_label;
      TextView managersLabel = ViewBindings.findChildViewById(rootView, id);
      if (managersLabel == null) {
        break missingId;
      }

      id = R.id.managers_text;
      TextView managersText = ViewBindings.findChildViewById(rootView, id);
      if (managersText == null) {
        break missingId;
      }

      id = R.id.teams_divider;
      // Any View subclass is accepted for teams_divider, since only View is required.
      View teamsDivider = ViewBindings.findChildViewById(rootView, id);
      if (teamsDivider == null) {
        break missingId;
      }

      id = R.id.teams_title;
      TextView teamsTitle = ViewBindings.findChildViewById(rootView, id);
      if (teamsTitle == null) {
        break missingId;
      }

      id = R.id.teams_text;
      TextView teamsText = ViewBindings.findChildViewById(rootView, id);
      if (teamsText == null) {
        break missingId;
      }

      // The root is cast without a check, so a root of another type throws ClassCastException here
      // even though every id was found.
      return new DialogContactCardBinding((LinearLayout) rootView, avatar, nameText, jobTitleText, progressBar, statusTitle, statusIcon, statusText, phoneIcon, phoneText, phoneChevron, emailIcon, emailText, emailChevron, locationIcon, locationLabel, locationText, managersIcon, managersLabel, managersText, teamsDivider, teamsTitle, teamsText);
    }
    // getResourceName turns the numeric id into a package:type/entry string; if only status_icon
    // is absent, id still holds R.id.status_icon and the message ends in id/status_icon.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order is reported; lookups after it never run, so
    // several absent views surface one failed bind at a time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
