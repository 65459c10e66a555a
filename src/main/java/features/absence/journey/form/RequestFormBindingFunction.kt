/*
 * Exposes RequestFormBinding.bind as a function object that maps an inflated form view to its
 * binding.
 */
package features.absence.journey.form

import android.view.View
import app.databinding.RequestFormBinding

internal object RequestFormBindingFunction : (View) -> RequestFormBinding {

    override fun invoke(p1: View) = RequestFormBinding.bind(p1)
}
