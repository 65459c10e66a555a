/*
 * Abstract data-binding base for an action sheet layout. It holds title, subtitle, detail, footer
 * and caption text views, plus bindable callbacks and labels that layout expressions can read.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ActionSheetBinding extends ViewDataBinding {
  @Bindable
  protected kotlin.jvm.functions.Function0<kotlin.Unit> primaryAction;

  @NonNull
  public final TextView title;

  @Bindable
  protected kotlin.jvm.functions.Function0<kotlin.Unit> secondaryAction;

  @Bindable
  protected kotlin.jvm.functions.Function0<kotlin.Unit> tertiaryAction;

  @Bindable
  protected String primaryText;

  @Bindable
  protected String secondaryText;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView detail;

  @NonNull
  public final TextView footer;

  @NonNull
  public final TextView caption;

  protected ActionSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView title, TextView subtitle, TextView detail, TextView footer,
      TextView caption) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.subtitle = subtitle;
    this.detail = detail;
    this.footer = footer;
    this.caption = caption;
  }
}
