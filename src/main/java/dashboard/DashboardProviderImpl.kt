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

/**
 * Gathers dashboard cards, turning each source's failure into an error card.
 */
internal class DashboardProviderImpl @Inject constructor(
    private val countSource: CountSummarySource,
    private val employeeOffSource: EmployeesOffTodayRepository,
    private val summarySource: SummarySource
) : DashboardProvider {

    /**
     * Picks the first card of each kind; every error card is kept.
     */
    override operator fun invoke(): Single<ManagementSummaries> =
        getCards().map {
            ManagementSummaries(
                errorSummaries = it.mapNotNull(SummaryUnion::getErrorSummary),
                todaySummary = it.mapNotNull(SummaryUnion::getEmployeesOffToday).firstOrNull(),
                pendingSummary = it.mapNotNull(SummaryUnion::getPendingRequestsSummary)
                    .firstOrNull(),
                rotasSummary = it.mapNotNull(SummaryUnion::getCompanyRotasSummary).firstOrNull()
            )
        }

    /**
     * Sources are zipped, so each must recover from errors itself or the whole dashboard fails.
     */
    fun getCards(): Single<List<SummaryUnion>> = Single.zip(
        getEmployeesOffCards(),
        getCountCards(),
        getRotaCards(),
        { employeesOff, toilCard, rotasCard ->
            mutableListOf<SummaryUnion>().apply {
                // Order is employees off, rotas if present, then pending count.
                add(employeesOff)
                if (rotasCard.isPresent) {
                    add(rotasCard.get())
                }
                add(toilCard)
            }
        }
    )

    private fun getCountCards(): Single<SummaryUnion> = countSource.getCountSummary()
        .map { SummaryUnion.factory.fromSimpleCount(it) }
        .onErrorReturn {
            SummaryUnion.factory.fromError(
                ErrorSummary.of(
                    SummaryType.PENDING_REQUESTS,
                    it
                )
            )
        }

    private fun getEmployeesOffCards(): Single<SummaryUnion> = employeeOffSource.fetchEmployeesOffToday()
        .map { SummaryUnion.factory.fromEmployeesOff(it) }
        .onErrorReturn {
            SummaryUnion.factory.fromError(
                ErrorSummary.of(
                    SummaryType.EMPLOYEES_OFF_TODAY,
                    it
                )
            )
        }

    // The rotas summary is left out when it is not in use, so the card is optional
    private fun getRotaCards(): Single<Optional<SummaryUnion>> = summarySource.getSummary()
        .filter(CompanyRotasSummary::isFeatureInUse)
        .map { SummaryUnion.factory.fromCompanyRotas(it) }
        .onErrorReturn {
            // Errors become a card here, before the empty default, so a failed rotas fetch still
            // shows.
            SummaryUnion.factory.fromError(
                ErrorSummary.of(
                    SummaryType.COMPANY_ROTAS,
                    it
                )
            )
        }
        .map { Optional.of<SummaryUnion>(it) }
        .defaultIfEmpty(Optional.empty())
}
