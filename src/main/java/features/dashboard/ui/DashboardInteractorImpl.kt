/*
 * Implements DashboardView by combining several repositories into dashboard streams. eventStream
 * first runs a set of prerequisite loads in parallel, caching the profile along the way. It then
 * loads the dashboard for that profile, triggers a status fetch, and maps the result to a
 * LegacyDashboardVmo. buildCards chooses the management or personal summaries and sorts them by a
 * fixed type order. Employee status reads and writes go through one EmployeeStatusController. That
 * controller shares this class's disposables and reports failures to whatever error handler is set
 * at the moment they happen.
 */
package features.dashboard.ui

import androidx.lifecycle.LiveData
import features.employees.data2.EmployeeStatusRepository
import features.employees.data2.EmployeeStatusWriter
import cyrevel.com.cyrevel.R
import common.analytics.RemoteConfigWrapper
import common.rx.SchedulerProvider
import common.settings.AppPreferences
import app.rota.shifts.EnabledSource
import features.dashboard2.DashboardVmo
import features.dashboard2.DashboardVmoSource
import features.profile.domain.models.EmployeeStatus
import features.profile.domain.models.Profile
import features.profile.ui.EmployeeStatusController
import features.profile.ui.EmployeeStatusVmo
import features.rotas.rotaplus.RotaRepository
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject
import dashboard.summary.SummaryUnion
import app.profile.ProfileRepository
import app.featureflags2.FeatureFlags
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import eap.presentation.EapFlagSource

class DashboardInteractorImpl @Inject constructor(
  private val dashboardRepository: DashboardVmoSource,
  private val profileRepository: EapFlagSource,
  private val statusRepository: ProfileRepository,
  private val leaveRepository: EnabledSource,
  private val rotaRepository: RotaRepository,
  private val analytics: RemoteConfigWrapper,
  private val contentRepository: FeatureFlags,
  private val refreshController: AppPreferences,
  schedulers: SchedulerProvider,
  employeeStatusRepository: EmployeeStatusRepository,
  employeeStatusWriter: EmployeeStatusWriter
) : DashboardView {

  private val disposables = CompositeDisposable()
  /**
   * The error lambda reads errorHandler each time it runs. A handler set later through
   * setErrorHandler still receives controller failures.
   */
  private val statusController = EmployeeStatusController(employeeStatusRepository, schedulers, employeeStatusWriter, disposables, R.string.fonticon_chair, R.color.White, R.color.White_low_alpha, { errorHandler?.invoke(it) })

  private var errorHandler: ((Throwable) -> Unit)? = null

  override fun setErrorHandler(handler: ((Throwable) -> Unit)?) {
    errorHandler = handler
  }

  fun getErrorHandler(): ((Throwable) -> Unit)? = errorHandler

  override fun refresh() {
    refreshController.setDashboardFeedbackCardDismissed(true)
  }

  override fun updateEmployeeStatus(status: EmployeeStatus) {
    // cachedProfile stays null until an eventStream subscription has finished loading the profile,
    // so earlier calls pass null.
    statusController.updateUserStatus(status, cachedProfile)
  }

  override val stateStream: Single<EnabledFeatures>
    get() = contentRepository.observeDashboardConfig()

  override val eventStream: Single<LegacyDashboardVmo>
    get() {
      // Each read of this property builds a new chain. Every subscription therefore repeats the
      // prerequisite loads and the dashboard load.
      return loadProfile().flatMap { loadDashboardFor(it) }
    }

  override val messageStream: Single<String>
    get() {
      // orEmpty makes sure the Single never emits a null phone number.
      return Single.just(analytics.advicePhoneNumber.orEmpty())
    }

  override fun buildCards(
    dashboard: LegacyDashboardVmo,
    selection: DashboardHeaderView.Selection
  ): List<SummaryUnion> {
    return when (selection) {
      DashboardHeaderView.Selection.MANAGEMENT ->
        dashboard.managementSummaries.sortedWith(ManagementOrder())
      DashboardHeaderView.Selection.ME ->
        dashboard.summariesForMe.sortedWith(MeOrder())
    }
  }

  override val status: LiveData<EmployeeStatusVmo>
    get() = statusController.state

  private fun loadDashboardFor(profile: Profile): Single<LegacyDashboardVmo> {
    return loadDashboard(profile)
  }

  private fun loadDashboard(profile: Profile): Single<LegacyDashboardVmo> {
    // The status fetch for the dashboard's employee runs before the mapping. The controller is
    // already refreshing by the time a subscriber receives the mapped dashboard.
    return dashboardRepository.loadDashboard(profile)
      .doOnSuccess { applyStatus(it) }
      .map { toDashboard(it) }
  }

  private fun applyStatus(dashboard: DashboardVmo) {
    statusController
      .fetchAndUpdateStatus(dashboard.profile.employeeGuid, true)
  }

  private fun toDashboard(dashboardVmo: DashboardVmo): LegacyDashboardVmo {
    return toDashboardState(dashboardVmo)
  }

  /**
   * The profile is written inside the merged loads, and it may be read from another thread later.
   * This happens both in the callable and in updateEmployeeStatus.
   */
  @Volatile
  private var cachedProfile: Profile? = null

  // Runs all prerequisite loads, then emits the profile cached along the way.
  private fun loadProfile(): Single<Profile> {
    // mergeArray subscribes to all four sources at once and completes only after every one
    // completes. The first error fails the whole stream. The profile is cached in doOnSuccess
    // before its source completes, so the callable after andThen can assert it is non-null.
    return Completable.mergeArray(
      Completable.fromAction { rotaRepository.clearCache() },
      statusRepository.getProfile(true).doOnSuccess { cacheProfile(it) }
        .ignoreElement(),
      leaveRepository.getEnabled().ignoreElement(),
      profileRepository.observeEnabled().ignoreElement()
    )
      .andThen(Single.fromCallable { getCachedProfile()!! })
  }

  private fun cacheProfile(profile: Profile) {
    this.cachedProfile = profile
  }

  private fun getCachedProfile(): Profile? = cachedProfile

  /**
   * Cards are ranked by the position of their type in DEFAULT_ORDER. MeOrder does the same with
   * FULL_ORDER.
   */
  class ManagementOrder : Comparator<SummaryUnion> {
    override fun compare(o1: SummaryUnion, o2: SummaryUnion) = compareValues(
        DEFAULT_ORDER.indexOf(typeOf(o1)), DEFAULT_ORDER.indexOf(
        typeOf(o2)
    )
    )
  }

  class MeOrder : Comparator<SummaryUnion> {
    override fun compare(o1: SummaryUnion, o2: SummaryUnion) = compareValues(
        FULL_ORDER.indexOf(typeOf(o1)), FULL_ORDER.indexOf(
        typeOf(
            o2
        )
    )
    )
  }
}
