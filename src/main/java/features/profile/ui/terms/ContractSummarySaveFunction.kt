/*
 * Adapts the fragment's save into a function that passes the form-field list straight through.
 */
package features.profile.ui.terms

import common.ui.widgets.TextFormFieldView

private class ContractSummarySaveFunction(private val fragment: LegacyEmploymentDetailsFragment) : (List<TextFormFieldView>) -> Unit {
    override fun invoke(p1: List<TextFormFieldView>) {
        fragment.save(p1)
    }
}
