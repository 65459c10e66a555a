package dashboard

import dashboard.summary.SimpleCountSummary
import features.absence.planned.data.PlannedAbsenceRepository
import javax.inject.Inject
import p6.ToilUseCase
import io.reactivex.rxjava3.core.Single

/**
 * Combines planned absence and TOIL counts into one pending total.
 */
internal class CountSummarySourceImpl @Inject constructor(
    private val absenceCount: PlannedAbsenceRepository,
    private val listSource: ToilUseCase
) : CountSummarySource {

    override fun getCountSummary(): Single<SimpleCountSummary> = Single.zip(
        absenceCount.getCount(),
        listSource(),
        { absences, toils ->
            SimpleCountSummary
                .ofCombinedCount(count = absences + toils.size)
        }
    )

}
