/*
 * Opens RequestFormActivity for a lateness request: the Boolean chooses createUrlIntent or
 * createReadOnlyUrlIntent, the String is the URL, and the activity's result is dropped as Unit.
 */
package absence.contracts

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import features.absence.common.domain.models.AbsenceType
import features.absence.journey.form.RequestFormActivity

class LatenessRequestContract : ActivityResultContract<Pair<Boolean, String>, Unit>() {
    override fun createIntent(context: Context, input: Pair<Boolean, String>): Intent {
        // A fresh Lateness instance is built on each call and serves as the type on both branches.
        val lateness = AbsenceType.Lateness()
        // True takes createUrlIntent; false rebuilds the input as URL then type, the order
        // createReadOnlyUrlIntent takes, so (false, url) becomes (url, lateness).
        return if (input.first) {
            RequestFormActivity.createUrlIntent(context = context, absenceUrl = input.second, absenceType = lateness)
        } else {
            RequestFormActivity.createReadOnlyUrlIntent(context, Pair(input.second, lateness))
        }
    }

    override fun parseResult(resultCode: Int, intent: Intent?) = handleResult(resultCode, intent)

    fun handleResult(resultCode: Int, intent: Intent?) {
    }
}
