/*
 * Inflates and binds a team list item whose root is a RelativeLayout. bind walks nine ids in a
 * fixed order and fails with a NullPointerException naming the first missing one. It also passes
 * the root itself as a further view without looking it up. The binding exposes the avatar,
 * subtitle, acronym and name views as public fields. inflate creates the row detached, optionally
 * adds it to the parent, and then calls bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cyrevel.com.cyrevel.R;

import common.ui.CircularImageView;

public final class TeamItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircularImageView avatarPhoto;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView teamAcronym;

  @NonNull
  public final TextView teamName;

  private TeamItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView appCompatTextView, @NonNull View avatarDivider,
      @NonNull CircularImageView avatarPhoto, @NonNull RelativeLayout rootView2,
      @NonNull ImageView circleTeam, @NonNull LinearLayout linearLayout,
      @NonNull TextView notificationCount, @NonNull TextView subtitle,
      @NonNull TextView teamAcronym, @NonNull TextView teamName) {
    this.rootView = rootView;
    this.avatarPhoto = avatarPhoto;
    this.subtitle = subtitle;
    this.teamAcronym = teamAcronym;
    this.teamName = teamName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflating detached returns the row's own root for bind. With attachToParent true, parent must
   * be non-null for addView.
   */
  @NonNull
  public static TeamItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * All nine ids must resolve, and the checks run in the listed order. If both avatar_photo and
   * subtitle are absent, the message names avatar_photo.
   */
  @NonNull
  public static TeamItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.appCompatTextView;
      AppCompatTextView appCompatTextView = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView == null) {
        break missingId;
      }

      // avatar_divider is looked up as a plain View, so a view of any class with that id passes.
      id = R.id.avatar_divider;
      View avatarDivider = ViewBindings.findChildViewById(rootView, id);
      if (avatarDivider == null) {
        break missingId;
      }

      id = R.id.avatar_photo;
      CircularImageView avatarPhoto = ViewBindings.findChildViewById(rootView, id);
      if (avatarPhoto == null) {
        break missingId;
      }

      // The root is passed as rootView2 without a lookup. If the root is not a RelativeLayout,
      // this cast throws ClassCastException before circle_team and the later ids are checked, so
      // no missing-id message is produced.
      RelativeLayout rootView2 = (RelativeLayout) rootView;

      id = R.id.circle_team;
      ImageView circleTeam = ViewBindings.findChildViewById(rootView, id);
      if (circleTeam == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // The count, subtitle, acronym and name must all be TextViews. Another class at any of these
      // ids throws ClassCastException on assignment.
      id = R.id.notificationCount;
      TextView notificationCount = ViewBindings.findChildViewById(rootView, id);
      if (notificationCount == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.team_acronym;
      TextView teamAcronym = ViewBindings.findChildViewById(rootView, id);
      if (teamAcronym == null) {
        break missingId;
      }

      id = R.id.team_name;
      TextView teamName = ViewBindings.findChildViewById(rootView, id);
      if (teamName == null) {
        break missingId;
      }

      // Casts rootView again, so the root field and rootView2 are the same object.
      return new TeamItemBinding((RelativeLayout) rootView, appCompatTextView, avatarDivider,
          avatarPhoto, rootView2, circleTeam, linearLayout, notificationCount, subtitle, teamAcronym,
          teamName);
    }
    // id still holds the id of the failed lookup, for example R.id.team_name when only the name
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
