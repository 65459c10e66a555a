package features.absence.planned.ui.details.mandatory;

/**
 * Sets the mapper field (public as a lateinit, its setter internal) rather than injectDependencies.
 */
public final class MandatoryLeaveSummaryActivityInjector {
    public static void inject(MandatoryLeaveSummaryActivity target, MandatoryLeaveSummaryMapper mandatoryLeaveSummaryMapper) {
        target.mapper = mandatoryLeaveSummaryMapper;
    }
}
