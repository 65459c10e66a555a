/*
 * Declares the data-binding holder for the medical-document dialog layout: its buttons, titles,
 * body text, a radio group with two options, a message switcher and a RecyclerView of documents.
 * The class is abstract. inflate goes through ViewDataBinding's inflate path with the dialog
 * layout, which returns the concrete subclass that the data-binding mapper registers for that
 * layout. The three-argument inflate is the usual entry point and fills in the default binding
 * component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cyrevel.com.cyrevel.R;

public abstract class MedicalDocumentDialogBinding extends ViewDataBinding {
  @NonNull
  public final Button primaryButton;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView firstTitle;

  @NonNull
  public final TextView secondTitle;

  @NonNull
  public final TextView thirdTitle;

  @NonNull
  public final TextView fourthTitle;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final RadioButton firstRadioButton;

  @NonNull
  public final RadioButton secondRadioButton;

  @NonNull
  public final TextSwitcher messageSwitcher;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final RadioGroup optionsRadioGroup;

  @NonNull
  public final RecyclerView documentsList;

  @NonNull
  public final TextView firstBody;

  @NonNull
  public final TextView secondBody;

  /**
   * Several adjacent parameters share a type, so a swap in the subclass's call would still
   * compile. The order must therefore match exactly what the concrete subclass passes.
   */
  protected MedicalDocumentDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button primaryButton, ConstraintLayout rootLayout,
      FrameLayout firstArrow, TextView firstTitle, TextView secondTitle, TextView thirdTitle,
      TextView fourthTitle, FrameLayout secondArrow, ImageView iconImage,
      RadioButton firstRadioButton, RadioButton secondRadioButton, LinearLayout optionsContainer,
      TextSwitcher messageSwitcher, Button secondaryButton, RadioGroup optionsRadioGroup,
      RecyclerView documentsList, TextView firstBody, TextView extraText, Guideline verticalSplitter,
      TextView secondBody) {
    // _localFieldCount sizes the base class's table of observed fields before any view is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.rootLayout = rootLayout;
    this.firstTitle = firstTitle;
    this.secondTitle = secondTitle;
    this.thirdTitle = thirdTitle;
    this.fourthTitle = fourthTitle;
    this.iconImage = iconImage;
    this.firstRadioButton = firstRadioButton;
    this.secondRadioButton = secondRadioButton;
    this.messageSwitcher = messageSwitcher;
    this.secondaryButton = secondaryButton;
    this.optionsRadioGroup = optionsRadioGroup;
    this.documentsList = documentsList;
    this.firstBody = firstBody;
    this.secondBody = secondBody;
  }

  @NonNull
  public static MedicalDocumentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent returns whatever component was set as the app-wide data-binding default,
    // which may be null, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MedicalDocumentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates dialog_medical_document into root and attaches it only when
    // attachToRoot is true. The cast fails with a ClassCastException if that layout is registered
    // to another binding type.
    return (MedicalDocumentDialogBinding)ViewDataBinding.<MedicalDocumentDialogBinding>inflateInternal(inflater, R.layout.dialog_medical_document, root, attachToRoot, bindingComponent);
  }
}
