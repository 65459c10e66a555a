/*
 * Binds the mandatory leave summary layout: a header that is an absence item layout, the rota name
 * label, a start-and-end summary tile and the mandatory items list. bind looks up each view in
 * order. The header is wrapped in its own AbsenceItemBinding, so its children are reached through
 * that nested binding. Any missing view ends the lookup with an exception naming its id.
 */
package app.databinding;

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
import common.ui.widgets.tiles.SummaryTile;
import cyrevel.com.cyrevel.R;

/**
 * View binding for the activity_mandatory_leave_summary layout: the mandatory leave summary: header, rota name, date tile and the list of mandatory leave items.
 */
public final class MandatoryLeaveSummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is a nested binding, not a View; reach the header view itself through
   * absenceDetailHeader.getRoot().
   */
  @NonNull
  public final AbsenceItemBinding absenceDetailHeader;

  @NonNull
  public final TextView rotaNameLabel;

  @NonNull
  public final SummaryTile startAndEndTile;

  @NonNull
  public final RecyclerView mandatoryItemsList;

  private MandatoryLeaveSummaryBinding(@NonNull LinearLayout rootView, @NonNull AbsenceItemBinding absenceDetailHeader, @NonNull TextView rotaNameLabel, @NonNull SummaryTile startAndEndTile, @NonNull RecyclerView mandatoryItemsList) {
    this.rootView = rootView;
    this.absenceDetailHeader = absenceDetailHeader;
    this.rotaNameLabel = rotaNameLabel;
    this.startAndEndTile = startAndEndTile;
    this.mandatoryItemsList = mandatoryItemsList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MandatoryLeaveSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MandatoryLeaveSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the view below, so bind always receives this layout's root.
    View root = inflater.inflate(R.layout.activity_mandatory_leave_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MandatoryLeaveSummaryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.absence_detail_header;
      // Looked up as a plain View, because the nested binding below checks its type and children.
      View absenceDetailHeader = ViewBindings.findChildViewById(rootView, id);
      if (absenceDetailHeader == null) {
        break missingId;
      }
      // AbsenceItemBinding.bind runs its own lookups and may throw its own missing-view exception
      // before the checks below run.
      AbsenceItemBinding binding_absenceDetailHeader = AbsenceItemBinding.bind(absenceDetailHeader);

      id = R.id.rota_name_label;
      TextView rotaNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (rotaNameLabel == null) {
        break missingId;
      }

      id = R.id.start_and_end_tile;
      SummaryTile startAndEndTile = ViewBindings.findChildViewById(rootView, id);
      if (startAndEndTile == null) {
        break missingId;
      }

      id = R.id.mandatory_items_list;
      RecyclerView mandatoryItemsList = ViewBindings.findChildViewById(rootView, id);
      if (mandatoryItemsList == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new MandatoryLeaveSummaryBinding((LinearLayout) rootView, binding_absenceDetailHeader, rotaNameLabel, startAndEndTile, mandatoryItemsList);
    }
    // Only ids from this layout reach this point; a missing header child is reported by the nested
    // bind instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
