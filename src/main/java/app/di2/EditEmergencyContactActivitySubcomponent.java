/*
 * Declares a subcomponent whose Builder takes an EditEmergencyContactActivity and returns an
 * AndroidInjector that fills its injected members.
 */
package app.di2;

import dagger.android.AndroidInjector;
import features.profile.ui.emergencyContacts.EditEmergencyContactActivity;

@dagger.Subcomponent
public interface EditEmergencyContactActivitySubcomponent extends AndroidInjector<EditEmergencyContactActivity> {

    @dagger.Subcomponent.Factory

    public interface Builder extends AndroidInjector.Factory<EditEmergencyContactActivity> {
    }
}
