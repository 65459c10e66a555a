/*
 * Declares the views of fragment_announcement as public final fields, plus the two bound variables
 * the layout reads: an action handler and an Announcement. Callers inflate or bind through the
 * static methods, which go to ViewDataBinding and return the concrete binding for this layout. The
 * setters are abstract, so storing a value and refreshing the views happen in the subclass. The
 * getters here only read back the protected fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cyrevel.com.cyrevel.R;

import features.notifications.data.Announcement;
import features.dashboard.ui.AnnouncementFragment;
import android.widget.Button;
import androidx.constraintlayout.widget.Guideline;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views and variables of the fragment_announcement layout; AnnouncementBinding fills them in.
 */
public abstract class AnnouncementFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView actionButton;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final Button titleText;

  @NonNull
  public final Guideline pictureBottom;

  @NonNull
  public final TextView bodyText;

  /**
   * Bindable fields are read by the subclass's binding code; the getters return whatever was last
   * stored, or null if nothing has been.
   */
  @Bindable
  protected AnnouncementFragment.ActionHandler mAnnouncementViewState;

  @Bindable
  protected Announcement mAnnouncement;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields to track. The views are
   * stored as given and never reassigned.
   */
  protected AnnouncementFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView actionButton,
      ImageView iconImage,
      Button titleText,
      Guideline pictureBottom,
      TextView bodyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.pictureBottom = pictureBottom;
    this.bodyText = bodyText;
  }

  public abstract void setAnnouncementViewState(@Nullable AnnouncementFragment.ActionHandler AnnouncementViewState);

  @Nullable
  public AnnouncementFragment.ActionHandler getAnnouncementViewState() {
    return mAnnouncementViewState;
  }

  public abstract void setAnnouncement(@Nullable Announcement Announcement);

  @Nullable
  public Announcement getAnnouncement() {
    return mAnnouncement;
  }

  @NonNull
  public static AnnouncementFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The overloads without a component pass DataBindingUtil's default component, which is null
    // unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AnnouncementFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_announcement into root, attaching it when attachToRoot is
    // true, and returns the binding created for that layout.
    return ViewDataBinding.<AnnouncementFragmentBinding>inflateInternal(inflater, R.layout.fragment_announcement, root, attachToRoot, component);
  }

  @NonNull
  public static AnnouncementFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AnnouncementFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent the inflated view gets no parent-derived layout params, and the caller must
    // attach it.
    return ViewDataBinding.<AnnouncementFragmentBinding>inflateInternal(inflater, R.layout.fragment_announcement, null, false, component);
  }

  public static AnnouncementFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AnnouncementFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_announcement.
    return (AnnouncementFragmentBinding)bind(component, view, R.layout.fragment_announcement);
  }
}
