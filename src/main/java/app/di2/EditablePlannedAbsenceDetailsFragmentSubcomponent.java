/*
 * Declares a subcomponent whose Builder takes an EditablePlannedAbsenceDetailsFragment and returns
 * an AndroidInjector that fills the fragment's injected members.
 */
package app.di2;

import dagger.android.AndroidInjector;
import features.absence.planned.ui.details.EditablePlannedAbsenceDetailsFragment;

@dagger.Subcomponent
public interface EditablePlannedAbsenceDetailsFragmentSubcomponent extends AndroidInjector<EditablePlannedAbsenceDetailsFragment> {

    @dagger.Subcomponent.Factory

    public interface Builder extends AndroidInjector.Factory<EditablePlannedAbsenceDetailsFragment> {
    }
}
