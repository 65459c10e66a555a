/*
 * Binds an existing View to ContractDetailsBinding2, exposing that binding step as a plain
 * function.
 */
package features.profile.ui.terms

import android.view.View
import app.databinding.ContractDetailsBinding2

internal object MainBindingFunction : Function1<View, ContractDetailsBinding2>{

    override fun invoke(view: View): ContractDetailsBinding2 {
        return ContractDetailsBinding2.bind(view)
    }
}
