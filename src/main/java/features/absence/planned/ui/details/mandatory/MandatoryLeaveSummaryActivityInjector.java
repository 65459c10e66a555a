package features.absence.planned.ui.details.mandatory;

/**
 * Sets the mapper through a setter rather than injectDependencies.
 */
public final class MandatoryLeaveSummaryActivityInjector {
    public static void inject(MandatoryLeaveSummaryActivity target, MandatoryLeaveSummaryMapper mandatoryLeaveSummaryMapper) {
        target.setMapper(mandatoryLeaveSummaryMapper);
    }
}
