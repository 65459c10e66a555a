/*
 * Hosts the absence request form in a navigation graph and builds the intents that open it. Each
 * factory stores an Args variant under the "absence" key, and some also add an "overtime" or
 * "readOnly" flag. onCreate passes all intent extras to the graph as start destination arguments,
 * so these keys are what the form's first screen receives.
 */
package features.absence.journey.form

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import cyrevel.com.cyrevel.R
import common.ui.BaseScreenActivity
import features.absence.common.domain.models.AbsenceType
import features.absence.journey.form.viewModels.RequestViewModel
import features.absence.journey.form.viewModels.RequestViewModel.Args

class RequestFormActivity : BaseScreenActivity() {

    companion object IntentFactory {
        /**
         * Opens an absence by its id together with its url and type.
         */
        fun createIdIntent(
            context: Context, id: Int, url: String, type: AbsenceType
        ) = Intent(context, RequestFormActivity::class.java).also {
            it.putExtra(
                "absence", RequestViewModel.Args.Id(id, url, type)
            )
        }

        /**
         * A null absenceUrl becomes an empty string through orEmpty() before it is wrapped in
         * Args.Url.
         */
        fun createUrlIntent(context: Context, absenceUrl: String?, absenceType: AbsenceType) =
            Intent(context, RequestFormActivity::class.java).also {
                it.putExtra(
                    "absence",
                    RequestViewModel.Args.Url(absenceUrl.orEmpty(), absenceType)
                )
            }

        /**
         * The type is always AbsenceType.Overtime, whatever the href points to.
         */
        fun createOvertimeIntent(context: Context, href: String) =
            Intent(context, RequestFormActivity::class.java).also {
                it.putExtra(
                    "absence",
                    Args.Url(
                        href, AbsenceType.Overtime()
                    )
                )
                // Marks the request as overtime next to the url arguments.
                it.putExtra("overtime", true)
            }

        /**
         * Without arguments this opens a Holiday request with no start date.
         */
        fun createFixedIntent(
            context: Context,
            startDate: Int? = null,
            absenceType: AbsenceType = AbsenceType.Holiday()
        ) = Intent(context, RequestFormActivity::class.java).also {
            it.putExtra(
                "absence", Args.Fixed(startDate, absenceType)
            )
        }

        /**
         * The triple is read in order as id, url and type, the same order Args.Id takes.
         */
        fun createReadOnlyIdIntent(
            context: Context, args: Triple<Int, String, AbsenceType>
        ) = Intent(context, RequestFormActivity::class.java).also {
            it.putExtra(
                "absence", Args.Id(
                    args.first, args.second, args.third
                )
            )
            it.putExtra("readOnly", true)
        }

        /**
         * The pair is read as url then type, and the request opens read-only.
         */
        fun createReadOnlyUrlIntent(context: Context, args: Pair<String, AbsenceType>) =
            Intent(context, RequestFormActivity::class.java).also {
                it.putExtra(
                    "absence", Args.Url(
                        args.first, args.second
                    )
                )
                it.putExtra("readOnly", true)
            }
    }

    /**
     * The cast throws if the nav_host_fragment container does not hold a NavHostFragment, so it
     * may only be called after setContentView.
     */
    private fun findNavController() =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before findNavController, because the nav host fragment is created by this
        // layout.
        setContentView(R.layout.activity_request_form)
        // The intent extras become the start destination's arguments.
        findNavController().setGraph(R.navigation.nav_absence_request_form, intent.extras)
    }
}
