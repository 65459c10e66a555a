package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cyrevel.com.cyrevel.R;

/**
 * Binding of the role information card that the employment details include; the card has no
 * bound views of its own.
 */
public abstract class ProfileSpikeCardsBinding extends ViewDataBinding {
  protected ProfileSpikeCardsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static ProfileSpikeCardsBinding bind(@NonNull View view) {
    return (ProfileSpikeCardsBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.spike_view_role_information);
  }
}
