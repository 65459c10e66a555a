/*
 * Builds the pending-requests summary by zipping the planned absence count with the list from the
 * ToilUseCase and adding the list size to the count. For example, 3 absences and 2 list entries
 * give 5. If either source fails, the zipped Single fails.
 */
package dashboard

import dashboard.summary.SimpleCountSummary
import features.absence.planned.domain.usecases.PlannedAbsenceListProvider
import javax.inject.Inject
import app.toil.ToilUseCase
import io.reactivex.rxjava3.core.Single

internal class CountSummarySourceImpl @Inject constructor(
    private val absenceCount: PlannedAbsenceListProvider,
    private val listSource: ToilUseCase
) : CountSummarySource {

    override fun getCountSummary(): Single<SimpleCountSummary> = Single.zip(
        absenceCount.count,
        listSource(),
        { absences, toils ->
            SimpleCountSummary
                .ofPendingRequests(count = absences + toils.size)
        }
    )

}
