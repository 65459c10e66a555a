/*
 * Holds typed references to a notes card whose root is a MaterialCardView: a TextFormFieldView,
 * the LinearLayout holding the note fields, a CollapsibleCardHeader and the outer section layout.
 * bind looks up the four IDs in order and throws a NullPointerException naming the first missing
 * one. The root is cast only after every lookup succeeds, so a root of another type fails with
 * ClassCastException instead.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cyrevel.com.cyrevel.R;

import com.google.android.material.card.MaterialCardView;

import common.ui.widgets.CollapsibleCardHeader;
import common.ui.widgets.TextFormFieldView;

public final class NotesSectionBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextFormFieldView notesField;

  @NonNull
  public final LinearLayout notesFields;

  /**
   * Bound from the ID notes_fields_collapsible_header, so the field name does not match its layout
   * ID.
   */
  @NonNull
  public final CollapsibleCardHeader notesFieldsHeader;

  @NonNull
  public final LinearLayout notesSection;

  private NotesSectionBinding(@NonNull MaterialCardView rootView,
      @NonNull TextFormFieldView notesField, @NonNull LinearLayout notesFields,
      @NonNull CollapsibleCardHeader notesFieldsHeader, @NonNull LinearLayout notesSection) {
    this.rootView = rootView;
    this.notesField = notesField;
    this.notesFields = notesFields;
    this.notesFieldsHeader = notesFieldsHeader;
    this.notesSection = notesSection;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static NotesSectionBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress so the exception below can name the missing view.
    int id;
    missingId: {
      id = R.id.notes_field;
      // findChildViewById searches the descendants of rootView, never rootView itself.
      TextFormFieldView notesField = ViewBindings.findChildViewById(rootView, id);
      if (notesField == null) {
        break missingId;
      }

      id = R.id.notes_fields;
      LinearLayout notesFields = ViewBindings.findChildViewById(rootView, id);
      if (notesFields == null) {
        break missingId;
      }

      id = R.id.notes_fields_collapsible_header;
      CollapsibleCardHeader notesFieldsHeader = ViewBindings.findChildViewById(rootView, id);
      if (notesFieldsHeader == null) {
        break missingId;
      }

      id = R.id.notes_section;
      LinearLayout notesSection = ViewBindings.findChildViewById(rootView, id);
      if (notesSection == null) {
        break missingId;
      }

      return new NotesSectionBinding((MaterialCardView) rootView, notesField, notesFields,
          notesFieldsHeader, notesSection);
    }
    // Reached only through a break; the message carries the readable resource name of the missing
    // ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
