/*
 * Binds the planned absence summary layout by looking up each required child by id under the root
 * LinearLayout, and wraps the three included layouts in their own nested bindings. The outer bind
 * checks the ids in a fixed order inside a labelled block. The first missing view breaks out, and
 * the id recorded at that moment becomes the resource name in the NullPointerException.
 * EmployeeHeader and Actions repeat this scheme on their own roots, while Notes only casts its
 * root.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cyrevel.com.cyrevel.R;

import common.ui.widgets.tiles.SummaryTile;

/**
 * View binding for the fragment_planned_absence_summary layout: the employee header, the when,
 * time and duration tiles, the extra tiles, the notes and the submit action.
 */
public final class SummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding, not a view; its getRoot gives the included header's view.
   */
  @NonNull
  public final EmployeeHeader employeeHeader;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final SummaryTile whenTile;

  @NonNull
  public final SummaryTile timeTile;

  @NonNull
  public final SummaryTile durationTile;

  @NonNull
  public final LinearLayout tilesContainer;

  /**
   * A nested binding, not a view; notesLayout.getRoot() gives the included layout.
   */
  @NonNull
  public final Notes notesLayout;

  /**
   * A nested binding; the button is reached as actions.submitButton.
   */
  @NonNull
  public final Actions actions;

  private SummaryBinding(@NonNull LinearLayout rootView, @NonNull EmployeeHeader employeeHeader,
      @NonNull ScrollView scrollView, @NonNull SummaryTile whenTile, @NonNull SummaryTile timeTile,
      @NonNull SummaryTile durationTile, @NonNull LinearLayout tilesContainer,
      @NonNull Notes notesLayout, @NonNull Actions actions) {
    this.rootView = rootView;
    this.employeeHeader = employeeHeader;
    this.scrollView = scrollView;
    this.whenTile = whenTile;
    this.timeTile = timeTile;
    this.durationTile = durationTile;
    this.tilesContainer = tilesContainer;
    this.notesLayout = notesLayout;
    this.actions = actions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SummaryBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so after a break it names the view that was absent. For
    // example, with no whenTile, id holds R.id.whenTile and the message names whenTile.
    int id;
    missingId: {
      id = R.id.employeeHeader;
      View employeeHeader = ViewBindings.findChildViewById(rootView, id);
      if (employeeHeader == null) {
        break missingId;
      }
      // The include is bound as soon as it is found. A missing child inside the header therefore
      // throws from EmployeeHeader.bind before later ids of this layout are checked.
      EmployeeHeader binding_employeeHeader = EmployeeHeader.bind(employeeHeader);

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.whenTile;
      SummaryTile whenTile = ViewBindings.findChildViewById(rootView, id);
      if (whenTile == null) {
        break missingId;
      }

      id = R.id.timeTile;
      SummaryTile timeTile = ViewBindings.findChildViewById(rootView, id);
      if (timeTile == null) {
        break missingId;
      }

      id = R.id.durationTile;
      SummaryTile durationTile = ViewBindings.findChildViewById(rootView, id);
      if (durationTile == null) {
        break missingId;
      }

      id = R.id.tilesContainer;
      LinearLayout tilesContainer = ViewBindings.findChildViewById(rootView, id);
      if (tilesContainer == null) {
        break missingId;
      }

      id = R.id.notesLayout;
      View notesLayout = ViewBindings.findChildViewById(rootView, id);
      if (notesLayout == null) {
        break missingId;
      }
      Notes binding_notesLayout = Notes.bind(notesLayout);

      id = R.id.actions;
      View actions = ViewBindings.findChildViewById(rootView, id);
      if (actions == null) {
        break missingId;
      }
      Actions binding_actions = Actions.bind(actions);

      // The cast assumes a LinearLayout root; any other root throws ClassCastException.
      return new SummaryBinding((LinearLayout) rootView, binding_employeeHeader, scrollView,
          whenTile, timeTile, durationTile, tilesContainer, binding_notesLayout, binding_actions);
    }
    // Reached only through a break. getResourceName turns the recorded id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /** Binding for the included inc_summary_employee_header layout. */
  public static final class EmployeeHeader implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView detailText;

    private EmployeeHeader(@NonNull LinearLayout rootView, @NonNull ImageView avatarImage,
        @NonNull TextView nameText, @NonNull TextView detailText) {
      this.rootView = rootView;
      this.avatarImage = avatarImage;
      this.nameText = nameText;
      this.detailText = detailText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static EmployeeHeader bind(@NonNull View rootView) {
      int id;
      // Same labelled-block scheme as the outer bind, with lookups limited to this header's
      // subtree.
      missingId: {
        id = R.id.avatarImage;
        ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
        if (avatarImage == null) {
          break missingId;
        }

        id = R.id.nameText;
        TextView nameText = ViewBindings.findChildViewById(rootView, id);
        if (nameText == null) {
          break missingId;
        }

        id = R.id.detailText;
        TextView detailText = ViewBindings.findChildViewById(rootView, id);
        if (detailText == null) {
          break missingId;
        }

        // Any root other than a LinearLayout fails this cast.
        return new EmployeeHeader((LinearLayout) rootView, avatarImage, nameText, detailText);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
  }

  /** Binding for the included inc_summary_notes layout, whose root holds the notes field. */
  public static final class Notes implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private Notes(@NonNull LinearLayout rootView) {
      this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static Notes bind(@NonNull View rootView) {
      // No child is looked up, so this never fails for a missing view; only the cast can throw.
      return new Notes((LinearLayout) rootView);
    }
  }

  /** Binding for the included inc_summary_actions layout. */
  public static final class Actions implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button submitButton;

    private Actions(@NonNull LinearLayout rootView, @NonNull Button submitButton) {
      this.rootView = rootView;
      this.submitButton = submitButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static Actions bind(@NonNull View rootView) {
      // With a single required child, the check is done inline without a labelled block.
      int id = R.id.submitButton;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
      return new Actions((LinearLayout) rootView, submitButton);
    }
  }
}
