/*
 * Abstract data-binding base for a collapsible card layout. It holds the card view, its header
 * widget, the content container and five nested DetailTextBinding sections as final references
 * fixed at construction. It also has a bindable item that subclasses assign through setItem.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import features.profile.ui.CollapsibleCardItem;
import features.profile.ui.SpikeCollapsibleCardHeader;

public abstract class CollapsibleCardBinding extends ViewDataBinding {

  public final DetailTextBinding header;

  public final MaterialCardView cardView;

  public final SpikeCollapsibleCardHeader cardHeader;

  public final LinearLayout contentContainer;

  public final DetailTextBinding firstSection;

  public final DetailTextBinding secondSection;

  public final DetailTextBinding thirdSection;

  public final DetailTextBinding fourthSection;

  /**
   * getItem returns whatever a subclass stored here, and null until one is set.
   */
  @Bindable
  protected CollapsibleCardItem item;

  protected CollapsibleCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DetailTextBinding header, MaterialCardView cardView, SpikeCollapsibleCardHeader cardHeader,
      LinearLayout contentContainer, DetailTextBinding firstSection,
      DetailTextBinding secondSection, DetailTextBinding thirdSection,
      DetailTextBinding fourthSection) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.cardView = cardView;
    this.cardHeader = cardHeader;
    this.contentContainer = contentContainer;
    this.firstSection = firstSection;
    this.secondSection = secondSection;
    this.thirdSection = thirdSection;
    this.fourthSection = fourthSection;
  }

  /**
   * Implemented by a subclass; null is accepted.
   */
  public abstract void setItem(@Nullable CollapsibleCardItem item);

  @Nullable
  public CollapsibleCardItem getItem() {
    return item;
  }
}
