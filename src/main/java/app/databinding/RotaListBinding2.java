/*
 * Abstract data binding for the fragment_rota_list layout, exposing a ViewPager2, a TabLayout and
 * a brand toolbar, plus a bindable title string. bind attaches to an already inflated view, and
 * the concrete subclass implements setTitle to push the title into the views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cyrevel.com.cyrevel.R;

public abstract class RotaListBinding2 extends ViewDataBinding {

    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 viewPager;
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;
    @NonNull
    public final common.ui.widgets.NewBrandToolbar brandToolbar;
    /**
     * Holds the last title passed to setTitle; getTitle returns null before any call.
     */
    @Bindable
    protected String mTitle;

    /**
     * Only the pager, tabs and toolbar become fields; the divider and search card are reachable
     * only by lookup from the root.
     */
    protected RotaListBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , View topDivider, androidx.cardview.widget.CardView searchCard, androidx.viewpager2.widget.ViewPager2 viewPager, com.google.android.material.tabs.TabLayout tabLayout, common.ui.widgets.NewBrandToolbar brandToolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
        this.brandToolbar = brandToolbar;
    }

    public static RotaListBinding2 bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static RotaListBinding2 bind(@NonNull View view, @Nullable Object component) {
        // The layout ID selects the binding the framework builds, and the result is cast to this
        // type.
        return (RotaListBinding2)bind(component, view, R.layout.fragment_rota_list);
    }

    public abstract void setTitle(@Nullable String Title);

    @Nullable
    public String getTitle() {
      return mTitle;
    }

}
