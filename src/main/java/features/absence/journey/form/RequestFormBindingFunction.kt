package features.absence.journey.form

import android.view.View
import cyrevel.com.cyrevel.databinding.FragmentRequestFormBinding

/**
 * Binds an already inflated view to the request form binding.
 */
internal object RequestFormBindingFunction : (View) -> FragmentRequestFormBinding {

    override fun invoke(p1: View) = FragmentRequestFormBinding.bind(p1)
}
