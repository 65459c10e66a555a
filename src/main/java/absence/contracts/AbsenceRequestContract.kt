/*
 * Builds the intent that opens RequestFormActivity from a pair of absence URL and AbsenceType, as
 * an ActivityResultContract whose output is Unit whatever the activity returns.
 */
package absence.contracts

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import features.absence.common.domain.models.AbsenceType
import features.absence.journey.form.RequestFormActivity

class AbsenceRequestContract : ActivityResultContract<Pair<String, AbsenceType>, Unit>() {
    override fun createIntent(context: Context, input: Pair<String, AbsenceType>): Intent {
        // Only MandatoryLeave takes createReadOnlyUrlIntent, which gets the pair unchanged; any
        // other type, such as Sickness, is split into URL and type for createUrlIntent.
        return if (input.second is AbsenceType.MandatoryLeave) {
            RequestFormActivity.createReadOnlyUrlIntent(context, input)
        } else {
            RequestFormActivity.createUrlIntent(context = context, absenceUrl = input.first, absenceType = input.second)
        }
    }

    override fun parseResult(resultCode: Int, intent: Intent?) = handleResult(resultCode, intent)

    fun handleResult(resultCode: Int, intent: Intent?) {
    }
}
