/*
 * Abstract data-binding class for a summary item with title and subtitle text views and seven
 * bindable values: click listener, count, enabled, label, state, position and visible. The setters
 * are abstract, so subclasses decide how each value is stored and rebound. The getters just read
 * the protected fields.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import features.rotas.rotaplus.shareable.TextCreator;

public abstract class SummaryBinding extends ViewDataBinding {

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @Bindable
  protected View.OnClickListener clickListener;

  /**
   * count and position are ints and enabled and visible are booleans, so they read 0 and false
   * until a setter stores a value.
   */
  @Bindable
  protected int count;

  @Bindable
  protected boolean enabled;

  @Bindable
  protected String label;

  @Bindable
  protected TextCreator state;

  @Bindable
  protected int position;

  @Bindable
  protected boolean visible;

  protected SummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout countOverlay, TextView subtitle, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.subtitle = subtitle;
    this.title = title;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return clickListener;
  }

  public abstract void setCount(int count);

  public int getCount() {
    return count;
  }

  public abstract void setEnabled(boolean enabled);

  public boolean getEnabled() {
    return enabled;
  }

  public abstract void setLabel(@Nullable String label);

  @Nullable
  public String getLabel() {
    return label;
  }

  public abstract void setPosition(int position);

  public int getPosition() {
    return position;
  }

  public abstract void setVisible(boolean visible);

  public boolean getVisible() {
    return visible;
  }
}
