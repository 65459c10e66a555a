/*
 * Abstract data-binding base for a profile header layout; its constructor forwards the binding
 * component, root view and local field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import common.ui.CircularImageView;

public abstract class ProfileHeaderBinding extends ViewDataBinding {
    protected ProfileHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   TextView jobTitle, TextView tiles, CircularImageView profileImage) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
