/*
 * Abstract data binding for the fragment_notifications layout, holding the zero-state view, the
 * notification RecyclerView, its SwipeRefreshLayout and the brand toolbar. The two bind overloads
 * attach it to an already inflated view, the shorter one using the default DataBindingComponent.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cyrevel.com.cyrevel.R;

public abstract class NotificationsBinding extends ViewDataBinding {

    @NonNull
    public final common.ui.ZeroStateView zeroState;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView notificationList;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;
    @NonNull
    public final common.ui.widgets.brandToolbar.BrandToolbar toolbar;

    /**
     * Views are stored exactly as received; the superclass keeps the root and the local field
     * count.
     */
    protected NotificationsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , common.ui.ZeroStateView zeroState, androidx.recyclerview.widget.RecyclerView notificationList, androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout, common.ui.widgets.brandToolbar.BrandToolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.zeroState = zeroState;
        this.notificationList = notificationList;
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
    }

    public static NotificationsBinding bind(@NonNull View view) {
        // Delegates with DataBindingUtil.getDefaultComponent so any globally set component
        // supplies adapters.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static NotificationsBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout ID selects which binding the framework builds for the view, and the result is
        // cast to this type.
        return (NotificationsBinding)bind(component, view, R.layout.fragment_notifications);
    }
}
