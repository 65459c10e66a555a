/*
 * Supplies a CountrySelectionActivity with its CountryRepository through the activity's setter,
 * and sets nothing else.
 */
package features.profile.ui.details;

import profile.CountryRepository;

public final class CountrySelectionActivityInjector {
    public static void inject(CountrySelectionActivity instance, CountryRepository countryRepository) {
        instance.setCountryRepository(countryRepository);
    }
}
