/*
 * Binds one absence type row to its image and name views. inflate builds the row detached and adds
 * it to a parent when asked. bind finds both children or throws, naming the first id that is
 * missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cyrevel.com.cyrevel.R;

/**
 * View binding for the item_absence_type_image layout: one absence type row with its image and name.
 */
public final class ItemAbsenceTypeImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field names differ from the layout ids absenceType_IV and absenceType_TV, so look up those
   * ids in the layout, not these names.
   */
  @NonNull
  public final ImageView absenceTypeIV;

  @NonNull
  public final TextView absenceTypeNameTv;

  private ItemAbsenceTypeImageBinding(@NonNull LinearLayout rootView, @NonNull ImageView absenceTypeIV, @NonNull TextView absenceTypeNameTv) {
    this.rootView = rootView;
    this.absenceTypeIV = absenceTypeIV;
    this.absenceTypeNameTv = absenceTypeNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAbsenceTypeImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAbsenceTypeImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when attachToParent is true, so bind receives the row's own
    // root rather than the parent.
    View root = inflater.inflate(R.layout.item_absence_type_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAbsenceTypeImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The image is looked up before the name, so if both are missing the exception names
      // absenceType_IV.
      id = R.id.absenceType_IV;
      ImageView absenceTypeIV = ViewBindings.findChildViewById(rootView, id);
      if (absenceTypeIV == null) {
        break missingId;
      }

      id = R.id.absenceType_TV;
      TextView absenceTypeNameTv = ViewBindings.findChildViewById(rootView, id);
      if (absenceTypeNameTv == null) {
        break missingId;
      }

      // The cast requires the row's root to be a LinearLayout.
      return new ItemAbsenceTypeImageBinding((LinearLayout) rootView, absenceTypeIV, absenceTypeNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
