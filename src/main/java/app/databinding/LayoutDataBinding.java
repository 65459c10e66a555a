package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * A {@link ViewDataBinding} with no views or variables of its own.
 */
public abstract class LayoutDataBinding extends ViewDataBinding {
    /**
     * _localFieldCount is passed straight through to ViewDataBinding.
     */
    protected LayoutDataBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
