/*
 * Supplies the activity with the analytics tracker and both EAP section use cases (single and
 * list) through injectDependencies.
 */
package features.eap.ui;

import common.analytics.AnalyticsTracker;

import eap.presentation.EapSectionUseCase;
import eap.presentation.EapSectionsUseCase;

public final class EapInfoActivityInjector {

    public static void inject(EapInfoActivity target, AnalyticsTracker analyticsTracker, EapSectionUseCase sectionUseCase, EapSectionsUseCase sectionsUseCase) {
        target.injectDependencies(analyticsTracker, sectionUseCase, sectionsUseCase);
    }
}
