/*
 * Declares the data-binding holder for a collapsible card that lists eighteen detail rows, each
 * one a nested DetailTextBinding, along with the card, its header and the container around the
 * rows. The class is abstract, so a concrete subclass supplies the views through the constructor
 * and implements ViewDataBinding's binding steps that apply viewModel to them. Callers read the
 * public fields directly.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import features.profile.ui.RoleViewModel;
import features.profile.ui.SpikeCollapsibleCardHeader;

public abstract class EndDateField extends ViewDataBinding {
  @NonNull
  public final DetailTextBinding firstDetailRow;

  @NonNull
  public final DetailTextBinding secondDetailRow;

  @NonNull
  public final DetailTextBinding thirdDetailRow;

  @NonNull
  public final DetailTextBinding fourthDetailRow;

  @NonNull
  public final DetailTextBinding fifthDetailRow;

  @NonNull
  public final DetailTextBinding sixthDetailRow;

  @NonNull
  public final DetailTextBinding seventhDetailRow;

  @NonNull
  public final DetailTextBinding eighthDetailRow;

  @NonNull
  public final DetailTextBinding ninthDetailRow;

  @NonNull
  public final DetailTextBinding tenthDetailRow;

  @NonNull
  public final DetailTextBinding eleventhDetailRow;

  @NonNull
  public final DetailTextBinding twelfthDetailRow;

  @NonNull
  public final DetailTextBinding thirteenthDetailRow;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final SpikeCollapsibleCardHeader collapsibleHeader;

  @NonNull
  public final LinearLayout detailsContainer;

  /**
   * The fourteenth to eighteenth rows are declared after the card, header and container fields,
   * which mirrors the constructor's parameter order rather than the row numbering.
   */
  @NonNull
  public final DetailTextBinding fourteenthDetailRow;

  @NonNull
  public final DetailTextBinding fifteenthDetailRow;

  @NonNull
  public final DetailTextBinding sixteenthDetailRow;

  @NonNull
  public final DetailTextBinding seventeenthDetailRow;

  @NonNull
  public final DetailTextBinding eighteenthDetailRow;

  @Bindable
  protected RoleViewModel viewModel;

  /**
   * _localFieldCount tells the base class how many observable fields this binding tracks. Every
   * other argument maps one to one onto a final field, in the order the fields are declared.
   */
  protected EndDateField(Object _bindingComponent, View _root, int _localFieldCount,
      DetailTextBinding firstDetailRow, DetailTextBinding secondDetailRow,
      DetailTextBinding thirdDetailRow, DetailTextBinding fourthDetailRow,
      DetailTextBinding fifthDetailRow, DetailTextBinding sixthDetailRow,
      DetailTextBinding seventhDetailRow, DetailTextBinding eighthDetailRow,
      DetailTextBinding ninthDetailRow, DetailTextBinding tenthDetailRow,
      DetailTextBinding eleventhDetailRow, DetailTextBinding twelfthDetailRow,
      DetailTextBinding thirteenthDetailRow, MaterialCardView cardView,
      SpikeCollapsibleCardHeader collapsibleHeader, LinearLayout detailsContainer,
      DetailTextBinding fourteenthDetailRow, DetailTextBinding fifteenthDetailRow,
      DetailTextBinding sixteenthDetailRow, DetailTextBinding seventeenthDetailRow,
      DetailTextBinding eighteenthDetailRow) {
    // super must run first so that the base class ties the holder to _root and the binding
    // component before any row binding is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.firstDetailRow = firstDetailRow;
    this.secondDetailRow = secondDetailRow;
    this.thirdDetailRow = thirdDetailRow;
    this.fourthDetailRow = fourthDetailRow;
    this.fifthDetailRow = fifthDetailRow;
    this.sixthDetailRow = sixthDetailRow;
    this.seventhDetailRow = seventhDetailRow;
    this.eighthDetailRow = eighthDetailRow;
    this.ninthDetailRow = ninthDetailRow;
    this.tenthDetailRow = tenthDetailRow;
    this.eleventhDetailRow = eleventhDetailRow;
    this.twelfthDetailRow = twelfthDetailRow;
    this.thirteenthDetailRow = thirteenthDetailRow;
    this.cardView = cardView;
    this.collapsibleHeader = collapsibleHeader;
    this.detailsContainer = detailsContainer;
    this.fourteenthDetailRow = fourteenthDetailRow;
    this.fifteenthDetailRow = fifteenthDetailRow;
    this.sixteenthDetailRow = sixteenthDetailRow;
    this.seventeenthDetailRow = seventeenthDetailRow;
    this.eighteenthDetailRow = eighteenthDetailRow;
  }
}
