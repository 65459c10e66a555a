package app.di2;

import dagger.android.AndroidInjector;
import features.absence.planned.ui.details.EditablePlannedAbsenceDetailsFragment;

/**
 * Injector for EditablePlannedAbsenceDetailsFragment; the Builder supplies its factory.
 */
public interface EditablePlannedAbsenceDetailsFragmentSubcomponent extends AndroidInjector<EditablePlannedAbsenceDetailsFragment> {

    public interface Builder extends AndroidInjector.Factory<EditablePlannedAbsenceDetailsFragment> {
    }
}
