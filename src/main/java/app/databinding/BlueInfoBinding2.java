/*
 * Abstract data-binding base for a layout holding a BlueInfoView; it passes the component, root
 * and local field count to ViewDataBinding and keeps no view reference.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import features.absence.journey.common.ui.BlueInfoView;

public abstract class BlueInfoBinding2 extends ViewDataBinding {
  protected BlueInfoBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      BlueInfoView blueInfoView) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
