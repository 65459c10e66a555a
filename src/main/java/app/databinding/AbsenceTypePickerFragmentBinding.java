/*
 * View binding for absence_type_picker_fragment: bind finds the included toolbar, wraps it in
 * CardSubtitleBinding, then finds the recycler view. Both inflate forms go through bind. The root
 * must be a LinearLayout, since bind casts it.
 */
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
import cyrevel.com.cyrevel.R;

/**
 * View binding for the absence_type_picker_fragment layout: the absence type step: toolbar and the list of absence types.
 */
public final class AbsenceTypePickerFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardSubtitleBinding toolbarBinding;

  @NonNull
  public final RecyclerView recyclerView;

  private AbsenceTypePickerFragmentBinding(@NonNull LinearLayout rootView, @NonNull CardSubtitleBinding toolbarBinding, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.toolbarBinding = toolbarBinding;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AbsenceTypePickerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AbsenceTypePickerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is done afterwards with addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.absence_type_picker_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AbsenceTypePickerFragmentBinding bind(@NonNull View rootView) {
    int id;
    // A missing view leaves the block early with id set to that view's id; when both views are
    // found it returns, and the throw below is not reached.
    missingId: {
      id = R.id.toolbar_binding;
      View toolbarBinding = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBinding == null) {
        break missingId;
      }
      CardSubtitleBinding binding_toolbarBinding = CardSubtitleBinding.bind(toolbarBinding);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new AbsenceTypePickerFragmentBinding((LinearLayout) rootView, binding_toolbarBinding, recyclerView);
    }
    // The message names the missing view by its resource name, showing which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
