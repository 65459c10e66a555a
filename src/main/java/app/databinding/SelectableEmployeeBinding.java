/*
 * Abstract data binding for the item_selectable_employee row: avatar, name and detail text, a
 * ConflictsCountView, a selection icon and the container. Three bindable values feed it: a
 * conflicts count, a nullable selected flag and an EmployeeSummary. Each is written by an abstract
 * setter that the concrete subclass implements and read back through a plain getter. Instances are
 * created through inflate, which by default uses the global DataBindingComponent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cyrevel.com.cyrevel.R;

public abstract class SelectableEmployeeBinding extends ViewDataBinding {

    @NonNull
    public final common.ui.CircularImageView avatar;
    @NonNull
    public final features.rotas.rotaplus.ConflictsCountView conflictsView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView detailText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView statusIcon;
    /**
     * Primitive int, so getConflictsCount returns 0 rather than null before any set.
     */
    @Bindable
    protected int mConflictsCount;
    /**
     * Boxed Boolean, so it can be null; getSelected returns null until setSelected is called.
     */
    @Bindable
    protected Boolean mSelected;
    @Bindable
    protected features.employees.domain.models.EmployeeSummary mEmployee;

    /**
     * Parameter names follow layout IDs while the fields use other names: conflictsCount becomes
     * conflictsView, name becomes nameText, employeeDetail becomes detailText and iconSelected
     * becomes statusIcon.
     */
    protected SelectableEmployeeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , common.ui.CircularImageView avatar, features.rotas.rotaplus.ConflictsCountView conflictsCount, androidx.constraintlayout.widget.ConstraintLayout container, TextView name, TextView employeeDetail, androidx.appcompat.widget.AppCompatImageView iconSelected) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.conflictsView = conflictsCount;
        this.container = container;
        this.nameText = name;
        this.detailText = employeeDetail;
        this.statusIcon = iconSelected;
    }

    @NonNull
    public static SelectableEmployeeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil.getDefaultComponent so any globally set component
        // supplies adapters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static SelectableEmployeeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates item_selectable_employee into root, attaching only when attachToRoot is true,
        // and casts the returned binding to this type.
        return (SelectableEmployeeBinding)inflateInternal(inflater, R.layout.item_selectable_employee, root, attachToRoot, component);
    }

    public abstract void setConflictsCount(int ConflictsCount);

    public int getConflictsCount() {
      return mConflictsCount;
    }
    public abstract void setSelected(@Nullable Boolean Selected);

    @Nullable
    public Boolean getSelected() {
      return mSelected;
    }
    public abstract void setEmployee(@Nullable features.employees.domain.models.EmployeeSummary Employee);

    @Nullable
    public features.employees.domain.models.EmployeeSummary getEmployee() {
      return mEmployee;
    }

}
