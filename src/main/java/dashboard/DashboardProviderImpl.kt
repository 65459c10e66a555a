/*
 * Assembles the dashboard summaries from three sources: employees off today, the pending-requests
 * count and the company rotas summary. getCards zips the three into one list, and invoke picks
 * each kind of card out of that list. Each source turns its own error into an error card, so one
 * failing source does not fail the zip. The others still show.
 */
package dashboard

import absence.repository.EmployeesOffTodayRepository
import java.util.Optional
import dashboard.summary.CompanyRotasSummary
import dashboard.summary.ErrorSummary
import dashboard.summary.SummaryUnion
import features.dashboard2.ManagementSummaries
import features.summarycards.domain.models.SummaryType
import javax.inject.Inject
import io.reactivex.rxjava3.core.Single

internal class DashboardProviderImpl @Inject constructor(
    private val countSource: CountSummarySource,
    private val employeeOffSource: EmployeesOffTodayRepository,
    private val summarySource: SummarySource
) : DashboardProvider {

    override operator fun invoke(): Single<ManagementSummaries> =
        getCards().map {
            // errorSummaries keeps every card whose errorSummary is non-null. Each other field
            // takes only the first non-null match.
            ManagementSummaries(
                errorSummaries = it.mapNotNull(SummaryUnion::errorSummary),
                employeesOffToday = it.mapNotNull(SummaryUnion::employeesOffToday).firstOrNull(),
                pendingRequests = it.mapNotNull(SummaryUnion::pendingRequestsSummary)
                    .firstOrNull(),
                companyRotasSummary = it.mapNotNull(SummaryUnion::companyRotasSummary).firstOrNull()
            )
        }

    fun getCards(): Single<List<SummaryUnion>> = Single.zip(
        getEmployeesOffCards(),
        getCountCards(),
        getRotaCards(),
        { employeesOff, toilCard, rotasCard ->
            mutableListOf<SummaryUnion>().apply {
                add(employeesOff)
                // The rotas card is absent when the feature is not in use. It is placed between
                // the employees-off card and the pending-requests card.
                if (rotasCard.isPresent) {
                    add(rotasCard.get())
                }
                add(toilCard)
            }
        }
    )

    private fun getCountCards(): Single<SummaryUnion> = countSource.getCountSummary()
        .map { SummaryUnion.withPendingRequestsSummary(it) }
        .onErrorReturn {
            // The failure becomes an error card tagged PENDING_REQUESTS, so this Single emits
            // instead of erroring the zip.
            SummaryUnion.withErrorSummary(
                ErrorSummary.fromThrowable(
                    SummaryType.PENDING_REQUESTS,
                    it
                )
            )
        }

    private fun getEmployeesOffCards(): Single<SummaryUnion> = employeeOffSource.fetchEmployeesOffToday()
        .map { SummaryUnion.withEmployeesOffToday(it) }
        .onErrorReturn {
            // The failure becomes an error card tagged EMPLOYEES_OFF_TODAY, keeping the zip in
            // getCards alive.
            SummaryUnion.withErrorSummary(
                ErrorSummary.fromThrowable(
                    SummaryType.EMPLOYEES_OFF_TODAY,
                    it
                )
            )
        }

    // The rotas summary is left out when it is not in use, so the card is optional
    private fun getRotaCards(): Single<Optional<SummaryUnion>> = summarySource.getSummary()
        .filter { it.featureInUse }
        .map { SummaryUnion.withCompanyRotasSummary(it) }
        .onErrorReturn {
            // The error card is tagged COMPANY_ROTAS and is kept even though featureInUse could
            // not be read. After this step, defaultIfEmpty turns the empty case into
            // Optional.empty, which converts the Maybe into a Single.
            SummaryUnion.withErrorSummary(
                ErrorSummary.fromThrowable(
                    SummaryType.COMPANY_ROTAS,
                    it
                )
            )
        }
        .map { Optional.of<SummaryUnion>(it) }
        .defaultIfEmpty(Optional.empty())
}
