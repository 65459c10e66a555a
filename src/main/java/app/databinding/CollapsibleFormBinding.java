/*
 * Abstract data-binding base for a form with three detail-text rows and a LinearLayout. Concrete
 * subclasses pass their views through the protected constructor, which forwards the binding
 * component, root and local field count to ViewDataBinding before storing the fields.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import features.profile.ui.SpikeCollapsibleCardHeader;

public abstract class CollapsibleFormBinding extends ViewDataBinding {
    @NonNull
    public final DetailTextBinding firstField;
    @NonNull
    public final DetailTextBinding secondField;
    @NonNull
    public final DetailTextBinding thirdField;
    @NonNull
    public final LinearLayout layout;

    protected CollapsibleFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
            DetailTextBinding firstField, DetailTextBinding secondField,
            SpikeCollapsibleCardHeader header, DetailTextBinding thirdField,
            LinearLayout layout, LinearLayout linearlayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstField = firstField;
        this.secondField = secondField;
        this.thirdField = thirdField;
        this.layout = linearlayout;
    }
}
