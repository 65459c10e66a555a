package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import common.ui.widgets.brandSearchField.BrandSearchField;
import cyrevel.com.cyrevel.R;

/**
 * View binding for the employee_hub_fragment layout: the searchable employee list of the who-for step.
 */
public final class EmployeeHubFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrandSearchField brandSearchField;

  @NonNull
  public final RecyclerView recyclerView;

  private EmployeeHubFragmentBinding(@NonNull LinearLayout rootView, @NonNull BrandSearchField brandSearchField, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.brandSearchField = brandSearchField;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmployeeHubFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmployeeHubFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.employee_hub_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmployeeHubFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.brand_search_field;
      BrandSearchField brandSearchField = ViewBindings.findChildViewById(rootView, id);
      if (brandSearchField == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new EmployeeHubFragmentBinding((LinearLayout) rootView, brandSearchField, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
