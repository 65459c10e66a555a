/*
 * Lists one employee's latenesses for a holiday year. The companion builds intents carrying mode,
 * employee ID and holiday year; injection supplies the repositories and settings; onCreate reads
 * the employee ID, and onResume or a pull-to-refresh reloads. Loading zips the lateness query with
 * the profile summary, then shows a title built from the employee's first name, a count label and
 * the lateness rows.
 */
package features.absence.lateness.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import cyrevel.com.cyrevel.R
import common.analytics.AnalyticsScreen
import common.analytics.AnalyticsTracker
import common.settings.AppPreferences
import common.settings.ProfileStore
import features.absence.common.ui.ListActivity
import features.absence.lateness.domain.Lateness
import features.profile.domain.models.ProfileSummary
import java.time.LocalDate
import javax.inject.Inject
import app.absence.lateness.LatenessByDateQuery
import app.absence.lateness.LatenessSorter
import app.absence.lateness.LatenessSummary
import legacy.cyrevel.common.AbsenceUnion
import legacy.cyrevel.common.Mode
import profile.ProfileSummarySource
import io.reactivex.rxjava3.core.Single

class ListLatenessActivity : ListActivity() {

  companion object LatenessIntents {
    /**
     * Fixes the mode to Mode.LATENESS for the shared intent builder.
     */
    fun createIntent(context: Context, employeeId: Int, holidayYear: LocalDate?): Intent {
      return createModeIntent(context, Mode.LATENESS, employeeId, holidayYear)
    }

    fun createModeIntent(
      context: Context,
      mode: Mode?,
      employeeId: Int,
      holidayYear: LocalDate?
    ): Intent {
      val intent = Intent(context, ListLatenessActivity::class.java)
      intent.putExtra("viewMode_key", mode)
      intent.putExtra("employeeId", employeeId)
      intent.putExtra("holidayYear", holidayYear)
      return intent
    }
  }

  private var settings: ProfileStore? = null
  private var preferences: AppPreferences? = null
  private var employeeId: Int = 0
  /**
   * Set by injectDependencies; loadLatenesses dereferences both repositories with !!, so injection
   * must happen before onResume.
   */
  private var latenessRepository: ProfileSummarySource? = null
  private var absenceRepository: LatenessByDateQuery? = null

  override val screen: AnalyticsScreen
    get() = AnalyticsScreen.LATENESS_LIST

  /**
   * True only when the stored profile marks the user as admin; false when settings, profile or
   * roles are absent.
   */
  override val isReadOnlyMode: Boolean
    get() = settings?.let {
      it.employeeProfile?.userRoles?.isAdmin ?: false
    } ?: false

  override val isManagerMode: Boolean
    get() = settings?.let {
      it.employeeProfile?.userRoles?.isManager ?: false
    } ?: false

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setOnRefreshListener { loadLatenesses() }

    // When the intent has no employeeId extra, this falls back to the logged-in user ID, or to
    // Integer.MIN_VALUE if preferences has not been injected by this point.
    employeeId = intent.getIntExtra(
      "employeeId",
      if (preferences == null) Integer.MIN_VALUE else preferences!!.loggedInUserId
    )
  }

  override fun onResume() {
    super.onResume()
    loadLatenesses()
  }

  private fun loadLatenesses() {
    setRefreshing(true)
    val latenessSource = absenceRepository!!.getLatenessByDate(employeeId, getHolidayYear())
    val summarySource = latenessRepository!!.getProfileSummary(employeeId)
    // Zip emits only after both sources succeed, pairing the lateness list with the profile
    // summary.
    subscriptions.subscribeSingle(
      Single.zip(latenessSource,
        summarySource) { t1, t2 -> pairWithSummary(t1, t2) },
      { latenessLoad ->

      val unions = mutableListOf<AbsenceUnion>()
      // Each lateness is wrapped as an AbsenceUnion in the order LatenessSorter returns.
      for (l in LatenessSorter.sortLatenessDescending(latenessLoad.latenesses)) {
        unions.add(AbsenceUnion(l))
      }
      showAbsences(
        formatTitle(latenessLoad.summary), buildCountLabel(
          unions
        ), unions, null
      )
      // The refresh indicator is cleared at the end of the success handler.
      setRefreshing(false)
    })
  }

  /**
   * Keeps only the lateness list from LatenessSummary.
   */
  private fun pairWithSummary(
    latenessSummary: LatenessSummary,
    summary: ProfileSummary
  ) = LatenessLoad(
    latenessSummary.lateness,
    summary
  )

  @Inject
  fun injectDependencies(
    latenessRepository: ProfileSummarySource,
    absenceRepository: LatenessByDateQuery,
    analytics: AnalyticsTracker,
    settings: ProfileStore,
    preferences: AppPreferences
  ) {
    this.latenessRepository = latenessRepository
    this.absenceRepository = absenceRepository
    this.analyticsTracker = analytics
    this.settings = settings
    this.preferences = preferences
  }

  /**
   * For three items this gives the lateness_with_value plural for 3, a space, then the thisYear
   * string; the size both selects the plural form and fills in its value.
   */
  private fun buildCountLabel(latenessList: List<*>): String {
    val countText = latenessList.size

    return String.format(
      "%s %s",
      resources.getQuantityString(
        R.plurals.lateness_with_value,
        countText,
        countText
      ),
      getString(R.string.thisYear)
    )
  }

  /**
   * Substitutes the employee's first name into the someones_latenesses format.
   */
  private fun formatTitle(summary: ProfileSummary): String {
    val titleFormat = getString(R.string.someones_latenesses)
    val firstName = summary.personalInfo.name.first
    return String.format(titleFormat, firstName)
  }


  private class LatenessLoad(val latenesses: List<Lateness>, val summary: ProfileSummary)
}
