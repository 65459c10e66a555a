/*
 * Loads all dashboard data for one profile and assembles it into a DashboardVmo. loadDashboard
 * zips seven Single sources, so the result emits only after every source succeeds, and it fails as
 * soon as any one fails. Managers and admins take an extra branch that also fetches their contract
 * and management summaries; everyone else skips those calls and gets null summaries.
 * buildDashboardVmo then flattens the summary-card list into PersonalSummaries and derives the
 * overtime and isToilEnabled flags from the settings.
 */
package features.dashboard2

import app.config.VersionChecker
import app.staff.EmployeeRepository
import app.util.VersionName
import dashboard.DashboardProvider
import dashboard.SummaryCardsSource
import dashboard.summary.SummaryUnion
import eap.presentation.EapFlagSource
import features.profile.domain.models.Contract
import features.profile.domain.models.Profile
import features.summarycards.domain.models.SummaryType
import javax.inject.Inject
import notifications.repository.NotificationCountRepository
import app.overtime.OvertimeSettings
import overtime.settings.repository.OvertimeRepository
import io.reactivex.rxjava3.core.Single
import app.whatsnew.WhatsNewCheck

class DashboardVmoLoader @Inject constructor(
    private val whatsNewSource: WhatsNewCheck,
    private val notificationCountRepository: NotificationCountRepository,
    private val eapFlagSource: EapFlagSource,
    private val summaryCardsSource: SummaryCardsSource,
    private val versionChecker: VersionChecker,
    private val employeeRepository: EmployeeRepository,
    private val dashboardProvider: DashboardProvider,
    private val overtimeRepository: OvertimeRepository
) : DashboardVmoSource {

    // Only users with management roles get their contract and management summaries loaded
    private fun loadProfileWithManagementSummaries(profile: Profile): Single<Pair<Profile, ManagementSummaries?>> {
        return when {
            // Contract and management summaries are fetched together, so the pair emits only when
            // both succeed, and a failure in either one fails the whole dashboard load.
            profile.userRoles.isManager || profile.userRoles.isAdmin ->
                Single.zip(
                    employeeRepository.getContract(profile.contractHal.orEmpty(), profile.employeeId),
                    dashboardProvider()
                ) { contract, managementSummaries ->
                    withContract(profile, contract, managementSummaries)
                }

            else -> Single.just(Pair(profile, null))
        }
    }

    private fun withContract(
        profile: Profile,
        contract: Contract,
        managementSummaries: ManagementSummaries?
    ): Pair<Profile, ManagementSummaries?> {
        // Returns the profile with its contract set to the fetched one, paired with the management
        // summaries.
        return profile.copy(contract = contract) to managementSummaries
    }

    /**
     * Each single slot takes the first matching entry from the union list, so for unions [holiday
     * H1] and [holiday H2, error E], holidaySummary is H1 and errorSummaries is [E]. Notifications
     * accept only a count summary whose type is MY_NOTIFICATIONS. Both flags need isEnabled plus
     * the matching own-permission, so isEnabled true with canLogOwn false gives isOvertimeEnabled
     * false.
     */
    private fun buildDashboardVmo(
        profile: Profile,
        whatsNew: Boolean,
        notificationsCount: Int,
        eapEnabled: Boolean,
        profileAndSummaries: Pair<Profile, ManagementSummaries?>,
        summaryUnions: List<SummaryUnion>,
        isUpToDate: Boolean,
        overtimeSettings: OvertimeSettings
    ): DashboardVmo {
        // For non-managers, managementSummaries is null here and updatedProfile is the profile
        // that was passed in.
        val (updatedProfile, managementSummaries) = profileAndSummaries
        // Name, image URL and hasSubordinates are read from the profile passed in, while the
        // profile field uses the one carrying the fetched contract.
        return DashboardVmo(
            username = profile.personalDetails.personalInfo.name.first,
            profile = updatedProfile,
            profileImageUrl = profile.profileImageUrl,
            hasSubordinates = profile.hasSubordinates,
            managementSummaries = managementSummaries,
            summariesForMe = PersonalSummaries(
                errorSummaries = summaryUnions.mapNotNull { union -> union.errorSummary },
                myShiftsSummary = summaryUnions.mapNotNull { union -> union.myShiftsSummary }.firstOrNull(),
                casualWorkerNextAbsenceSummary = summaryUnions.mapNotNull { union -> union.casualWorkerNextAbsenceSummary }.firstOrNull(),
                holidaySummary = summaryUnions.mapNotNull { union -> union.holidaySummary }.firstOrNull(),
                myRotasSummary = summaryUnions.mapNotNull { union -> union.myRotasSummary }.firstOrNull(),
                overtimeSummary = summaryUnions.mapNotNull { union -> union.overtimeCardSummary }.firstOrNull(),
                notifications = summaryUnions.mapNotNull { union -> union.simpleCountSummary }
                    .firstOrNull { it.type == SummaryType.MY_NOTIFICATIONS },
                eapSummary = summaryUnions.mapNotNull { union -> union.eapSummary }.firstOrNull()
            ),
            isEapAvailable = eapEnabled,
            notificationsCount = notificationsCount,
            shouldShowWhatsNew = whatsNew,
            isUpToDate = isUpToDate,
            isOvertimeEnabled = overtimeSettings.isEnabled && overtimeSettings.canLogOwn,
            isToilEnabled = overtimeSettings.isEnabled && overtimeSettings.canUseOwnToil
        )
    }

    /**
     * The profile is used twice: directly for display fields, and through the management branch,
     * which may attach a contract.
     */
    override fun loadDashboard(profile: Profile): Single<DashboardVmo> {
        // Zip sources match the lambda parameters by position, and several of them are Boolean, so
        // a reordered source would still compile; keep the sources, the parameters and the
        // buildDashboardVmo call in the same order.
        return Single.zip(
            whatsNewSource(),
            notificationCountRepository.fetchNotificationCount(),
            eapFlagSource.observeEnabled(),
            loadProfileWithManagementSummaries(profile),
            summaryCardsSource.getSummaryCards(),
            versionChecker.isVersionSupported(VersionName("4.47.0")),
            overtimeRepository.observeSettings()
        ) { whatsNew, notificationsCount, eapEnabled, profileAndSummaries, summaryUnions, isUpToDate, overtimeSettings ->
            buildDashboardVmo(profile, whatsNew, notificationsCount, eapEnabled, profileAndSummaries, summaryUnions, isUpToDate, overtimeSettings)
        }
    }
}
