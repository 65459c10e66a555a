/*
 * Binds the about-us layout (R.layout.activity_about_us) to typed views so callers can reach the
 * social-link texts, the feedback and licenses rows, the toolbar and the version text without
 * repeated lookups. inflate creates the view tree without attaching it, adds it to the parent if
 * asked, then passes it to bind. bind looks up each required child by ID in a fixed order and
 * builds the binding only when every one is found. The root must be a LinearLayout because bind
 * casts it. A missing child ends in a NullPointerException that names that child's resource.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cyrevel.com.cyrevel.R;

import common.ui.widgets.brandToolbar.BrandToolbar;

/**
 * Once built, the binding does not change: every public field is final and is set once in the
 * private constructor, which only bind calls.
 */
public final class AboutUsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView facebookText;

  @NonNull
  public final AppCompatTextView instagramText;

  @NonNull
  public final ConstraintLayout feedbackItem;

  @NonNull
  public final ConstraintLayout licensesItem;

  @NonNull
  public final AppCompatTextView linkedinText;

  @NonNull
  public final BrandToolbar toolbar;

  @NonNull
  public final AppCompatTextView twitterText;

  @NonNull
  public final TextView versionText;

  /**
   * Takes all sixteen children that bind resolved, plus the root; the guidelines, icons, chevrons
   * and titles are accepted here but are not kept as fields.
   */
  private AboutUsBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView facebookText,
      @NonNull Guideline guidelineFeedback, @NonNull Guideline guidelineLicenses,
      @NonNull TextView iconFeedback, @NonNull TextView iconLicenses,
      @NonNull AppCompatTextView instagramText, @NonNull ConstraintLayout feedbackItem,
      @NonNull ConstraintLayout licensesItem, @NonNull AppCompatTextView linkedinText,
      @NonNull TextView rightChevron, @NonNull TextView rightChevronFeedback,
      @NonNull TextView titleFeedback, @NonNull TextView titleLicenses, @NonNull BrandToolbar toolbar,
      @NonNull AppCompatTextView twitterText, @NonNull TextView versionText) {
    this.rootView = rootView;
    this.facebookText = facebookText;
    this.instagramText = instagramText;
    this.feedbackItem = feedbackItem;
    this.licensesItem = licensesItem;
    this.linkedinText = linkedinText;
    this.toolbar = toolbar;
    this.twitterText = twitterText;
    this.versionText = versionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root and not the parent,
    // while passing parent still lets the inflater build layout params for it. If attachToParent
    // is true, parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutUsBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup being tried, so after a break the code below the block
    // can report exactly which view was absent.
    int id;
    // Labeled block: each lookup breaks out on null and skips the constructor call, so reaching
    // the return means all sixteen children were found.
    missingId: {
      id = R.id.facebook_TV;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when nothing carries the ID.
      AppCompatTextView facebookText = ViewBindings.findChildViewById(rootView, id);
      if (facebookText == null) {
        break missingId;
      }

      id = R.id.guideline_feedback;
      Guideline guidelineFeedback = ViewBindings.findChildViewById(rootView, id);
      if (guidelineFeedback == null) {
        break missingId;
      }

      id = R.id.guideline_licenses;
      Guideline guidelineLicenses = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLicenses == null) {
        break missingId;
      }

      id = R.id.icon_feedback;
      TextView iconFeedback = ViewBindings.findChildViewById(rootView, id);
      if (iconFeedback == null) {
        break missingId;
      }

      id = R.id.icon_licenses;
      TextView iconLicenses = ViewBindings.findChildViewById(rootView, id);
      if (iconLicenses == null) {
        break missingId;
      }

      id = R.id.instagram_TV;
      AppCompatTextView instagramText = ViewBindings.findChildViewById(rootView, id);
      if (instagramText == null) {
        break missingId;
      }

      id = R.id.item_feedback;
      ConstraintLayout feedbackItem = ViewBindings.findChildViewById(rootView, id);
      if (feedbackItem == null) {
        break missingId;
      }

      id = R.id.item_licenses;
      ConstraintLayout licensesItem = ViewBindings.findChildViewById(rootView, id);
      if (licensesItem == null) {
        break missingId;
      }

      id = R.id.linkedin_TV;
      AppCompatTextView linkedinText = ViewBindings.findChildViewById(rootView, id);
      if (linkedinText == null) {
        break missingId;
      }

      id = R.id.right_chevron;
      TextView rightChevron = ViewBindings.findChildViewById(rootView, id);
      if (rightChevron == null) {
        break missingId;
      }

      id = R.id.right_chevron_feedback;
      TextView rightChevronFeedback = ViewBindings.findChildViewById(rootView, id);
      if (rightChevronFeedback == null) {
        break missingId;
      }

      id = R.id.title_feedback;
      TextView titleFeedback = ViewBindings.findChildViewById(rootView, id);
      if (titleFeedback == null) {
        break missingId;
      }

      id = R.id.title_licenses;
      TextView titleLicenses = ViewBindings.findChildViewById(rootView, id);
      if (titleLicenses == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BrandToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.twitter_TV;
      AppCompatTextView twitterText = ViewBindings.findChildViewById(rootView, id);
      if (twitterText == null) {
        break missingId;
      }

      id = R.id.version_TV;
      TextView versionText = ViewBindings.findChildViewById(rootView, id);
      if (versionText == null) {
        break missingId;
      }

      // This cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new AboutUsBinding((LinearLayout) rootView, facebookText, guidelineFeedback,
          guidelineLicenses, iconFeedback, iconLicenses, instagramText, feedbackItem, licensesItem,
          linkedinText, rightChevron, rightChevronFeedback, titleFeedback, titleLicenses, toolbar,
          twitterText, versionText);
    }
    // getResourceName turns the int ID into its full resource name, so a missing version text is
    // reported by its version_TV entry and not by a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
