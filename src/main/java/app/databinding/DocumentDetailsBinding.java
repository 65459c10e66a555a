/*
 * View binding for the document details screen, rooted at a CoordinatorLayout. The inflate
 * overloads expand activity_document_details without attaching it, optionally add the root to a
 * parent themselves, and then hand the root to bind. bind resolves every required child by ID and
 * either constructs the binding or throws with the missing view's resource name. The constructor
 * keeps sixteen children as public fields and the root for getRoot.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cyrevel.com.cyrevel.R;

import com.google.android.material.card.MaterialCardView;

/**
 * View binding for the document details screen. Several views (frameLayout, uploadedOn,
 * view5 to view7) must exist, but they are not kept as fields.
 */
@SuppressWarnings("unused")
public final class DocumentDetailsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final TextView chevron;

  @NonNull
  public final Button clearDateButton;

  @NonNull
  public final FrameLayout deleteButton;

  @NonNull
  public final FrameLayout downloadButton;

  @NonNull
  public final TextView dueDateLabel;

  @NonNull
  public final TextView fileIconType;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final TextView fileSize;

  @NonNull
  public final TextView fileType;

  @NonNull
  public final TextView followUp;

  /**
   * Typed as plain View, so callers need a cast for any widget-specific method.
   */
  @NonNull
  public final View followUpButton;

  @NonNull
  public final TextView followUpDate;

  @NonNull
  public final LinearLayout followUpLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView uploadedDate;

  /**
   * Parameter order must match the argument order in bind exactly. Many neighbouring parameters
   * are TextView, so a swap would compile and silently bind the wrong views.
   */
  private DocumentDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageButton backButton, @NonNull TextView chevron, @NonNull Button clearDateButton,
      @NonNull FrameLayout deleteButton, @NonNull FrameLayout downloadButton,
      @NonNull TextView dueDateLabel, @NonNull TextView fileIconType, @NonNull TextView fileName,
      @NonNull TextView fileSize, @NonNull TextView fileType, @NonNull TextView followUp,
      @NonNull View followUpButton, @NonNull TextView followUpDate,
      @NonNull LinearLayout followUpLayout,
      @NonNull MaterialCardView frameLayout, @NonNull ProgressBar progressBar,
      @NonNull TextView uploadedDate, @NonNull TextView uploadedOn, @NonNull View view5,
      @NonNull View view6, @NonNull View view7) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.chevron = chevron;
    this.clearDateButton = clearDateButton;
    this.deleteButton = deleteButton;
    this.downloadButton = downloadButton;
    this.dueDateLabel = dueDateLabel;
    this.fileIconType = fileIconType;
    this.fileName = fileName;
    this.fileSize = fileSize;
    this.fileType = fileType;
    this.followUp = followUp;
    this.followUpButton = followUpButton;
    this.followUpDate = followUpDate;
    this.followUpLayout = followUpLayout;
    this.progressBar = progressBar;
    this.uploadedDate = uploadedDate;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attachment, so the inflated root gets no layout params from a parent.
   */
  @NonNull
  public static DocumentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DocumentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and attaches by hand afterwards, so the view passed to
    // bind is the inflated layout root. LayoutInflater would return the parent instead when
    // attaching.
    View root = inflater.inflate(R.layout.activity_document_details, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind can still throw on a missing ID after the root has already been added to the parent.
    return bind(root);
  }

  /**
   * Checks the 21 children in order and reports the first one missing by its resource name.
   */
  @NonNull
  public static DocumentDetailsBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so when a break happens it names the child that failed.
    int id;
    missingId: {
      id = R.id.back_button;
      // findChildViewById is generic and its result type comes from the assignment, so a view of
      // another class under this ID fails here with ClassCastException rather than breaking out.
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.chevron;
      TextView chevron = ViewBindings.findChildViewById(rootView, id);
      if (chevron == null) {
        break missingId;
      }

      id = R.id.clear_date;
      Button clearDateButton = ViewBindings.findChildViewById(rootView, id);
      if (clearDateButton == null) {
        break missingId;
      }

      id = R.id.delete_button;
      FrameLayout deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.download_button;
      FrameLayout downloadButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.due_date_label;
      TextView dueDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (dueDateLabel == null) {
        break missingId;
      }

      id = R.id.file_icon_type;
      TextView fileIconType = ViewBindings.findChildViewById(rootView, id);
      if (fileIconType == null) {
        break missingId;
      }

      id = R.id.file_name;
      TextView fileName = ViewBindings.findChildViewById(rootView, id);
      if (fileName == null) {
        break missingId;
      }

      id = R.id.file_size;
      TextView fileSize = ViewBindings.findChildViewById(rootView, id);
      if (fileSize == null) {
        break missingId;
      }

      id = R.id.file_type;
      TextView fileType = ViewBindings.findChildViewById(rootView, id);
      if (fileType == null) {
        break missingId;
      }

      id = R.id.follow_up;
      TextView followUp = ViewBindings.findChildViewById(rootView, id);
      if (followUp == null) {
        break missingId;
      }

      id = R.id.follow_up_button;
      // Looked up as plain View, so any widget type under this ID passes.
      View followUpButton = ViewBindings.findChildViewById(rootView, id);
      if (followUpButton == null) {
        break missingId;
      }

      id = R.id.follow_up_date;
      TextView followUpDate = ViewBindings.findChildViewById(rootView, id);
      if (followUpDate == null) {
        break missingId;
      }

      id = R.id.follow_up_layout;
      LinearLayout followUpLayout = ViewBindings.findChildViewById(rootView, id);
      if (followUpLayout == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      MaterialCardView frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.uploaded_date;
      TextView uploadedDate = ViewBindings.findChildViewById(rootView, id);
      if (uploadedDate == null) {
        break missingId;
      }

      id = R.id.uploaded_on;
      TextView uploadedOn = ViewBindings.findChildViewById(rootView, id);
      if (uploadedOn == null) {
        break missingId;
      }

      // view5 to view7 are only checked for presence; any View type is accepted.
      id = R.id.view5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      id = R.id.view6;
      View view6 = ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }

      id = R.id.view7;
      View view7 = ViewBindings.findChildViewById(rootView, id);
      if (view7 == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout here, so a different root type throws
      // ClassCastException even after all 21 children were found.
      return new DocumentDetailsBinding((CoordinatorLayout) rootView, backButton, chevron,
          clearDateButton, deleteButton, downloadButton, dueDateLabel, fileIconType, fileName,
          fileSize, fileType, followUp, followUpButton, followUpDate, followUpLayout, frameLayout, progressBar,
          uploadedDate, uploadedOn, view5, view6, view7);
    }
    // Example: a layout without R.id.progress_bar breaks out with id set to that ID, and
    // getResourceName turns it into the readable name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
