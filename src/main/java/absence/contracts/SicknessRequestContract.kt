/*
 * Opens RequestFormActivity for a sickness request: the Boolean picks createUrlIntent when true or
 * createReadOnlyUrlIntent when false, the String is the URL, and the result is dropped as Unit.
 */
package absence.contracts

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import features.absence.common.domain.models.AbsenceType
import features.absence.journey.form.RequestFormActivity

class SicknessRequestContract : ActivityResultContract<Pair<Boolean, String>, Unit>() {
    override fun createIntent(context: Context, input: Pair<Boolean, String>): Intent {
        val sickness = AbsenceType.Sickness()
        // Both branches share one new Sickness instance; the read-only builder takes a URL-first
        // pair, so the flag-first input is reordered, e.g. (false, url) becomes (url, sickness).
        return if (input.first) {
            RequestFormActivity.createUrlIntent(context = context, absenceUrl = input.second, absenceType = sickness)
        } else {
            RequestFormActivity.createReadOnlyUrlIntent(context, Pair(input.second, sickness))
        }
    }

    override fun parseResult(resultCode: Int, intent: Intent?) = handleResult(resultCode, intent)

    fun handleResult(resultCode: Int, intent: Intent?) {
    }
}
