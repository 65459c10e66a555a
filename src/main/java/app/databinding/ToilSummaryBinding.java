/*
 * Abstract data binding for the fragment_toil_summary layout, exposing primary and secondary
 * buttons, an AbsenceMenuOptionsView, a TabLayout paired with a ViewPager2, and a summary
 * TextView. It declares no bindable variables, so callers inflate it and then work with the views
 * directly. Both inflate overloads end in inflateInternal with the layout ID.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import cyrevel.com.cyrevel.R;

import com.google.android.material.tabs.TabLayout;

public abstract class ToilSummaryBinding extends ViewDataBinding {

    @NonNull
    public final Button primaryButton;
    @NonNull
    public final common.ui.widgets.AbsenceMenuOptionsView absenceMenu;
    @NonNull
    public final Button secondaryButton;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final TextView summaryText;
    @NonNull
    public final ViewPager2 pager;

    /**
     * Parameter primary becomes primaryButton and secondary becomes secondaryButton; the menu
     * container and the three tab items are not exposed as fields.
     */
    protected ToilSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button primary, androidx.constraintlayout.widget.ConstraintLayout menuContainer, common.ui.widgets.AbsenceMenuOptionsView absenceMenu, android.widget.Button secondary, com.google.android.material.tabs.TabLayout tabLayout, com.google.android.material.tabs.TabItem tabItem1, com.google.android.material.tabs.TabItem tabItem2, com.google.android.material.tabs.TabItem tabItem3, android.widget.TextView summaryText, androidx.viewpager2.widget.ViewPager2 pager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = primary;
        this.absenceMenu = absenceMenu;
        this.secondaryButton = secondary;
        this.tabLayout = tabLayout;
        this.summaryText = summaryText;
        this.pager = pager;
    }

    @NonNull
    public static ToilSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil.getDefaultComponent so any globally set component
        // supplies adapters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ToilSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates fragment_toil_summary into root, attaching only when attachToRoot is true, and
        // casts the returned binding to this type.
        return (ToilSummaryBinding)inflateInternal(inflater, R.layout.fragment_toil_summary, root, attachToRoot, component);
    }
}
