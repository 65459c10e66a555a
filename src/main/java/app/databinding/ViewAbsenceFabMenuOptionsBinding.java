/*
 * Exposes a floating action menu, the frame layout that contains its options, and five floating
 * action buttons from the absence fab-menu options layout. The data-binding library builds
 * instances through inflate, and all seven views are stored as final fields for callers to set up.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;

public abstract class ViewAbsenceFabMenuOptionsBinding extends ViewDataBinding {
  /**
   * The buttons and the menu come from the com.github.clans.fab library, not from the platform's
   * own floating action button.
   */
  @NonNull
  public final FloatingActionButton fabOptionOne;

  @NonNull
  public final FloatingActionButton fabOptionTwo;

  @NonNull
  public final FloatingActionButton fabOptionThree;

  @NonNull
  public final FloatingActionButton fabOptionFour;

  @NonNull
  public final FloatingActionButton fabOptionFive;

  @NonNull
  public final FrameLayout optionsContainer;

  @NonNull
  public final FloatingActionMenu fabMenu;

  protected ViewAbsenceFabMenuOptionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FloatingActionButton fabOptionOne, FloatingActionButton fabOptionTwo,
      FloatingActionButton fabOptionThree, FloatingActionButton fabOptionFour,
      FloatingActionButton fabOptionFive, FrameLayout optionsContainer,
      FloatingActionMenu fabMenu) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fabOptionOne = fabOptionOne;
    this.fabOptionTwo = fabOptionTwo;
    this.fabOptionThree = fabOptionThree;
    this.fabOptionFour = fabOptionFour;
    this.fabOptionFive = fabOptionFive;
    this.optionsContainer = optionsContainer;
    this.fabMenu = fabMenu;
  }

  @NonNull
  public static ViewAbsenceFabMenuOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplies the default component from DataBindingUtil, so callers need not pass one.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewAbsenceFabMenuOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is false, parent, if given, only supplies layout parameters; when true,
    // the inflated root is added to it, and the binding is still returned for that root.
    return ViewDataBinding.<ViewAbsenceFabMenuOptionsBinding>inflateInternal(inflater, cyrevel.com.cyrevel.R.layout.view_absence_fab_menu_options, parent, attachToParent, component);
  }
}
