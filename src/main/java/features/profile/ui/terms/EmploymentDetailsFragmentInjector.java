/*
 * Supplies an EmploymentDetailsFragment with its EmploymentDetailsLoader through injectViewModel.
 */
package features.profile.ui.terms;

public final class EmploymentDetailsFragmentInjector {
    public static void inject(EmploymentDetailsFragment instance, EmploymentDetailsLoader loader) {
        instance.injectViewModel(loader);
    }
}
