/*
 * Launches OvertimeSummaryShellActivity with a String and an optional Tab, and returns Unit
 * whatever result code comes back.
 */
package absence.contracts

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import features.absence.journey.toil.ui.summary.OvertimeSummaryShellActivity
import features.absence.journey.toil.ui.summary.pages.Tab

internal class OvertimeSummaryContract : ActivityResultContract<Pair<String, Tab?>, Unit>() {
    override fun createIntent(context: Context, input: Pair<String, Tab?>): Intent {
        // A null tab is replaced by Tab.Requests, so a pair with null as its second value passes
        // Tab.Requests to createIntent; any other tab passes through.
        return OvertimeSummaryShellActivity.createIntent(context, input.first, input.second ?: Tab.Requests)
    }

    override fun parseResult(resultCode: Int, intent: Intent?) = handleResult(resultCode, intent)

    fun handleResult(resultCode: Int, intent: Intent?) {
    }
}
