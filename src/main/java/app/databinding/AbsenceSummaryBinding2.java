/*
 * Binds a summary row whose root is a ConstraintLayout. bind looks up each required child view by
 * resource id in a fixed order. At the first id with no matching view it leaves the labeled block
 * and throws a NullPointerException naming that id; otherwise it builds the binding. Callers then
 * read the kept views through the public fields and reach the root through getRoot.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cyrevel.com.cyrevel.R;

import com.airbnb.lottie.LottieAnimationView;

public final class AbsenceSummaryBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView absenceCount;

  @NonNull
  public final TextView absenceType;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final TextView icon;

  @NonNull
  public final LottieAnimationView loaderAnimation;

  @NonNull
  public final View separatorBar;

  @NonNull
  public final TextView subtext;

  /**
   * Private, so every instance comes from bind, which passes only views it has already found.
   * Several of these views are checked for presence in bind but not kept in fields.
   */
  private AbsenceSummaryBinding2(@NonNull ConstraintLayout rootView, @NonNull TextView absenceCount,
      @NonNull TextView absenceType, @NonNull TextView actionText, @NonNull TextView carryOver,
      @NonNull TextView flag, @NonNull TextView icon, @NonNull LottieAnimationView loaderAnimation,
      @NonNull ConstraintLayout miniFlagNotice, @NonNull TextView miniFlagNoticeText,
      @NonNull View separatorBar, @NonNull TextView subtext) {
    this.rootView = rootView;
    this.absenceCount = absenceCount;
    this.absenceType = absenceType;
    this.actionText = actionText;
    this.icon = icon;
    this.loaderAnimation = loaderAnimation;
    this.separatorBar = separatorBar;
    this.subtext = subtext;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be a ConstraintLayout, because the return statement casts it and any other type
   * throws ClassCastException there. For example, if absence_count and absence_type are found but
   * action_text is not, id still holds R.id.action_text when the block is left, so the message
   * names that id and the later lookups never run.
   */
  @NonNull
  public static AbsenceSummaryBinding2 bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each break skips the return at the end of the block and lands on the error path below, with
    // id still set to the lookup that failed.
    missingId: {
      id = R.id.absence_count;
      TextView absenceCount = ViewBindings.findChildViewById(rootView, id);
      if (absenceCount == null) {
        break missingId;
      }

      id = R.id.absence_type;
      TextView absenceType = ViewBindings.findChildViewById(rootView, id);
      if (absenceType == null) {
        break missingId;
      }

      id = R.id.action_text;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.carry_over;
      TextView carryOver = ViewBindings.findChildViewById(rootView, id);
      if (carryOver == null) {
        break missingId;
      }

      id = R.id.flag;
      TextView flag = ViewBindings.findChildViewById(rootView, id);
      if (flag == null) {
        break missingId;
      }

      id = R.id.icon;
      TextView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.loader_animation;
      LottieAnimationView loaderAnimation = ViewBindings.findChildViewById(rootView, id);
      if (loaderAnimation == null) {
        break missingId;
      }

      id = R.id.mini_flag_notice;
      ConstraintLayout miniFlagNotice = ViewBindings.findChildViewById(rootView, id);
      if (miniFlagNotice == null) {
        break missingId;
      }

      id = R.id.mini_flag_notice_text;
      TextView miniFlagNoticeText = ViewBindings.findChildViewById(rootView, id);
      if (miniFlagNoticeText == null) {
        break missingId;
      }

      id = R.id.separator_bar;
      View separatorBar = ViewBindings.findChildViewById(rootView, id);
      if (separatorBar == null) {
        break missingId;
      }

      id = R.id.subtext;
      TextView subtext = ViewBindings.findChildViewById(rootView, id);
      if (subtext == null) {
        break missingId;
      }

      return new AbsenceSummaryBinding2((ConstraintLayout) rootView, absenceCount, absenceType,
          actionText, carryOver, flag, icon, loaderAnimation, miniFlagNotice, miniFlagNoticeText,
          separatorBar, subtext);
    }
    // getResources().getResourceName turns the numeric id into its package:type/entry form so the
    // message is readable; an id unknown to the resources makes this call throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
