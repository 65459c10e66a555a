/*
 * Abstract data-binding base for a collapsible profile card: a header, a content LinearLayout and
 * two included detail-text bindings, plus a bindable PlaceOfWorkViewModel. Concrete subclasses
 * implement setProfile. getProfile returns whatever mProfile holds, which is null until it has
 * been set.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import features.profile.ui.PlaceOfWorkViewModel;
import features.profile.ui.SpikeCollapsibleCardHeader;

public abstract class ProfileCardBinding extends ViewDataBinding {
  @NonNull
  public final SpikeCollapsibleCardHeader header;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final DetailTextBinding leftSection;

  @NonNull
  public final DetailTextBinding rightSection;

  @Bindable
  protected PlaceOfWorkViewModel mProfile;

  /**
   * The root LinearLayout parameter is not stored; _root is the view ViewDataBinding keeps.
   */
  protected ProfileCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout root, SpikeCollapsibleCardHeader header, LinearLayout content,
      DetailTextBinding leftSection, DetailTextBinding rightSection) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.content = content;
    this.leftSection = leftSection;
    this.rightSection = rightSection;
  }

  public abstract void setProfile(@Nullable PlaceOfWorkViewModel profile);

  @Nullable
  public PlaceOfWorkViewModel getProfile() {
    return mProfile;
  }
}
