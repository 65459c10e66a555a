/*
 * Supplies a CountySelectionActivity with a CountryRepository through its setter, the same
 * repository type the country screen takes.
 */
package features.profile.ui.details;

import profile.CountryRepository;

public final class CountySelectionActivityInjector {
    public static void inject(CountySelectionActivity instance, CountryRepository countryRepository) {
        instance.setCountryRepository(countryRepository);
    }
}
