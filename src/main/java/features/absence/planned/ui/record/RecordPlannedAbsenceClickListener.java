/*
 * Adapts a dialog button callback to the activity's static onDialogClick handler. It passes along
 * the activity captured at construction, the dialog and the clicked button index.
 */
package features.absence.planned.ui.record;

import android.content.DialogInterface;

public final class RecordPlannedAbsenceClickListener implements DialogInterface.OnClickListener {
    public final RecordPlannedAbsenceActivity activity;

    public RecordPlannedAbsenceClickListener(RecordPlannedAbsenceActivity recordPlannedAbsenceActivity) {
        this.activity = recordPlannedAbsenceActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        RecordPlannedAbsenceActivity.onDialogClick(this.activity, dialogInterface, i);
    }
}
