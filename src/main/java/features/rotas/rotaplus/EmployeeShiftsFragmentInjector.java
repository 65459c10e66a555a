/*
 * Hands an EmployeeShiftsFragment an analytics tracker, two ViewModelProvider factories, a contact
 * card controller factory and a date picker controller factory in one injectDependencies call.
 */
package features.rotas.rotaplus;

import androidx.lifecycle.ViewModelProvider;

import common.analytics.AnalyticsTracker;
import common.ui.ContactCardController;

import features.absence.journey.form.widgets.DatePickerController;

public final class EmployeeShiftsFragmentInjector {
    public static void inject(EmployeeShiftsFragment instance, AnalyticsTracker analyticsTracker, ViewModelProvider.Factory viewModelFactory, ViewModelProvider.Factory viewModelFactory2, ContactCardController.ContactCardControllerFactory contactCardControllerFactory, DatePickerController.DatePickerControllerFactory datePickerControllerFactory) {
        // The two ViewModelProvider.Factory arguments have the same type, so code that swaps them
        // still compiles; only their position decides which one the fragment receives.
        instance.injectDependencies(analyticsTracker, viewModelFactory, viewModelFactory2, contactCardControllerFactory, datePickerControllerFactory);
    }
}
