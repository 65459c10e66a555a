/*
 * Binds the employee selection layout, whose root is a LinearLayout, to typed fields. The fields
 * cover its search bar, search field, clear icon, employee list and an included employee summary.
 * Callers either call inflate, which hands the new view to bind, or pass an existing view to bind
 * directly. bind checks each required child in order and throws, naming the first missing id. So a
 * returned binding has every looked-up view present.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cyrevel.com.cyrevel.R;

/**
 * A {@link ViewBinding} implementation for the {@code employee_selection.xml} layout file.
 */
public final class EmployeeSelectionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final TextView clearIcon;

    @NonNull
    public final RecyclerView employeeList;

    /**
     * Binding for the included employee summary layout, built from the view with id
     * original_employee instead of being kept as a raw view.
     */
    @NonNull
    public final EmployeeSummaryBinding originalEmployee;

    @NonNull
    public final ConstraintLayout searchBar;

    @NonNull
    public final EditText searchField;

    private EmployeeSelectionBinding(@NonNull LinearLayout rootView, @NonNull TextView clearIcon,
            @NonNull RecyclerView employeeList, @NonNull EmployeeSummaryBinding originalEmployee,
            @NonNull ConstraintLayout searchBar, @NonNull EditText searchField,
            @NonNull TextView searchIcon) {
        this.root = rootView;
        this.clearIcon = clearIcon;
        this.employeeList = employeeList;
        this.originalEmployee = originalEmployee;
        this.searchBar = searchBar;
        this.searchField = searchField;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Always inflates with attachToRoot false so that bind receives the new layout's own root,
     * then adds it to parent only on request. When attachToParent is true, parent must be non-null
     * because addView is called on it.
     */
    @NonNull
    public static EmployeeSelectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.employee_selection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EmployeeSelectionBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported.
        int id;
        missingId: {
            id = R.id.clear_icon;
            TextView clearIcon = ViewBindings.findChildViewById(rootView, id);
            if (clearIcon == null) {
                break missingId;
            }

            id = R.id.employee_list;
            RecyclerView employeeList = ViewBindings.findChildViewById(rootView, id);
            if (employeeList == null) {
                break missingId;
            }

            id = R.id.original_employee;
            // Kept as a plain View because it is the root of an included layout, which
            // EmployeeSummaryBinding.bind then wraps.
            View originalEmployee = ViewBindings.findChildViewById(rootView, id);
            if (originalEmployee == null) {
                break missingId;
            }
            EmployeeSummaryBinding binding_originalEmployee = EmployeeSummaryBinding.bind(originalEmployee);

            // This id comes from the AppCompat library's resources rather than the app's own R
            // class, so the layout's search bar must carry that shared id.
            id = androidx.appcompat.R.id.search_bar;
            ConstraintLayout searchBar = ViewBindings.findChildViewById(rootView, id);
            if (searchBar == null) {
                break missingId;
            }

            id = R.id.search_field;
            EditText searchField = ViewBindings.findChildViewById(rootView, id);
            if (searchField == null) {
                break missingId;
            }

            id = R.id.search_icon;
            TextView searchIcon = ViewBindings.findChildViewById(rootView, id);
            if (searchIcon == null) {
                break missingId;
            }

            return new EmployeeSelectionBinding((LinearLayout) rootView, clearIcon, employeeList,
                    binding_originalEmployee, searchBar, searchField, searchIcon);
        }
        // Reached only through a break, with id naming the first child that was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
