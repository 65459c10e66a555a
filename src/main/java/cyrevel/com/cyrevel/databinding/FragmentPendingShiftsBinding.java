package cyrevel.com.cyrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import common.ui.ZeroStateView;
import common.ui.widgets.NewBrandToolbar;
import cyrevel.com.cyrevel.R;

/**
 * View binding for the fragment_pending_shifts layout: the legacy pending shifts: toolbar, header, list and the empty state.
 */
public final class FragmentPendingShiftsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NewBrandToolbar toolbar;

  @NonNull
  public final TextView header;

  @NonNull
  public final RecyclerView pendingShiftList;

  @NonNull
  public final ZeroStateView zeroState;

  private FragmentPendingShiftsBinding(@NonNull LinearLayout rootView, @NonNull NewBrandToolbar toolbar, @NonNull TextView header, @NonNull RecyclerView pendingShiftList, @NonNull ZeroStateView zeroState) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.header = header;
    this.pendingShiftList = pendingShiftList;
    this.zeroState = zeroState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPendingShiftsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPendingShiftsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_pending_shifts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPendingShiftsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      NewBrandToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.pending_shift_list;
      RecyclerView pendingShiftList = ViewBindings.findChildViewById(rootView, id);
      if (pendingShiftList == null) {
        break missingId;
      }

      id = R.id.zero_state;
      ZeroStateView zeroState = ViewBindings.findChildViewById(rootView, id);
      if (zeroState == null) {
        break missingId;
      }

      return new FragmentPendingShiftsBinding((LinearLayout) rootView, toolbar, header, pendingShiftList, zeroState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
