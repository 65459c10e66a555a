/*
 * Opens RequestFormActivity through createUrlIntent for every absence type, with no read-only
 * branch as in AbsenceRequestContract, and yields Unit.
 */
package absence.contracts

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import features.absence.common.domain.models.AbsenceType
import features.absence.journey.form.RequestFormActivity

class AbsenceTypeRequestContract : ActivityResultContract<Pair<String, AbsenceType>, Unit>() {
    override fun createIntent(context: Context, input: Pair<String, AbsenceType>): Intent {
        return RequestFormActivity.createUrlIntent(context = context, absenceUrl = input.first, absenceType = input.second)
    }

    /**
     * handleResult ignores both arguments, so parseResult gives Unit for success and cancel alike.
     */
    override fun parseResult(resultCode: Int, intent: Intent?) = handleResult(resultCode, intent)

    fun handleResult(resultCode: Int, intent: Intent?) {
    }
}
