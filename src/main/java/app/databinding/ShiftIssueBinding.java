/*
 * Declares the typed views and the two bindable variables of the item_shift_issue layout, and
 * leaves setClickHandler and setShiftItem abstract for a concrete subclass that writes the
 * protected fields. Every inflate and bind factory goes through ViewDataBinding with
 * R.layout.item_shift_issue, which maps the views and returns the binding for that layout. The
 * constructor only stores the views it is given. The getters return the last values held in
 * mClickHandler and mShiftItem, or null before a setter has run.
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

import android.widget.TextView;

/**
 * Views and variables of the item_shift_issue layout; RotaShiftItemBinding fills them in.
 */
public abstract class ShiftIssueBinding extends ViewDataBinding {
  @NonNull
  public final common.ui.CircularImageView avatarView;

  @NonNull
  public final androidx.constraintlayout.widget.Guideline dateGuide;

  @NonNull
  public final android.widget.TextView fourthLabel;

  @NonNull
  public final android.widget.TextView thirdLabel;

  @NonNull
  public final android.widget.TextView firstLabel;

  @NonNull
  public final androidx.constraintlayout.widget.Guideline employeeSectionGuide;

  @NonNull
  public final android.widget.TextView secondLabel;

  @NonNull
  public final android.widget.TextView eighthLabel;

  @NonNull
  public final android.widget.TextView fifthLabel;

  @NonNull
  public final android.widget.TextView seventhLabel;

  @NonNull
  public final android.widget.TextView sixthLabel;

  /**
   * Written by the subclass's setter and read back by getClickHandler; it stays null until a
   * listener is set.
   */
  @Bindable
  protected android.view.View.OnClickListener mClickHandler;

  /**
   * The item shown by this row; null is accepted, so the bound views must cope with there being no
   * item.
   */
  @Bindable
  protected features.rotas.rotaplus.ShiftIssueVmo mShiftItem;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged. The subclass passes the views by position,
   * so reordering these parameters would put views into the wrong fields.
   */
  protected ShiftIssueBinding(Object _bindingComponent, View _root, int _localFieldCount,
      common.ui.CircularImageView avatarView,
      androidx.constraintlayout.widget.Guideline dateGuide,
      android.widget.TextView fourthLabel,
      android.widget.TextView thirdLabel,
      android.widget.TextView firstLabel,
      androidx.constraintlayout.widget.Guideline employeeSectionGuide,
      android.widget.TextView secondLabel,
      android.widget.TextView eighthLabel,
      android.widget.TextView fifthLabel,
      android.widget.TextView seventhLabel,
      android.widget.TextView sixthLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarView = avatarView;
    this.dateGuide = dateGuide;
    this.fourthLabel = fourthLabel;
    this.thirdLabel = thirdLabel;
    this.firstLabel = firstLabel;
    this.employeeSectionGuide = employeeSectionGuide;
    this.secondLabel = secondLabel;
    this.eighthLabel = eighthLabel;
    this.fifthLabel = fifthLabel;
    this.seventhLabel = seventhLabel;
    this.sixthLabel = sixthLabel;
  }

  /**
   * The subclass implements this; null is allowed and leaves getClickHandler returning null.
   */
  public abstract void setClickHandler(@Nullable android.view.View.OnClickListener ClickHandler);

  @Nullable
  public android.view.View.OnClickListener getClickHandler() {
    return mClickHandler;
  }

  public abstract void setShiftItem(@Nullable features.rotas.rotaplus.ShiftIssueVmo ShiftItem);

  @Nullable
  public features.rotas.rotaplus.ShiftIssueVmo getShiftItem() {
    return mShiftItem;
  }

  @NonNull
  public static ShiftIssueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes DataBindingUtil's default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShiftIssueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root, adds it to root when attachToRoot is true,
    // and returns the binding typed for this layout.
    return ViewDataBinding.<ShiftIssueBinding>inflateInternal(inflater, R.layout.item_shift_issue, root, attachToRoot, component);
  }

  @NonNull
  public static ShiftIssueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShiftIssueBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and detached. A null root means the layout's root layout params are
    // not resolved against any container, and the caller must add the view itself.
    return ViewDataBinding.<ShiftIssueBinding>inflateInternal(inflater, R.layout.item_shift_issue, null, false, component);
  }

  public static ShiftIssueBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShiftIssueBinding bind(@NonNull View view, @Nullable Object component) {
    // bind uses the layout id to choose the binding class; the cast holds only when view is the
    // root of an item_shift_issue layout.
    return (ShiftIssueBinding)bind(component, view, R.layout.item_shift_issue);
  }
}
