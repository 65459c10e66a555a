/*
 * Returns the same Fragment given at construction on every call.
 */
package features.absence.journey.form

import androidx.fragment.app.Fragment

class FragmentProvider2(
    private val fragment: Fragment
) : () -> Fragment {

    override fun invoke() = fragment
}
