/*
 * Reads the dashboard config, then loads the shift preferences and returns a copy whose
 * oldRotaEnabled comes from the config's oldRota flag. Empty preferences give an empty Maybe.
 */
package dashboard

import app.featureflags2.FeatureFlags
import dashboard.summary.CompanyRotasSummary
import data.ShiftsRepository
import javax.inject.Inject
import io.reactivex.rxjava3.core.Maybe

internal class SummarySourceImpl @Inject constructor(
    private val dataSource: ShiftsRepository,
    private val dashboardSettings: FeatureFlags,
) : SummarySource {

    override fun getSummary(): Maybe<CompanyRotasSummary> {
        return dashboardSettings.observeDashboardConfig()
            .flatMapMaybe { features ->
                dataSource.getShiftPreferences()
                    .map { it.copy(oldRotaEnabled = features.oldRota) }
            }
    }

}
