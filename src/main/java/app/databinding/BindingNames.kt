/*
 * Kotlin type aliases let code refer to these bindings by the left-hand names. Each alias is the
 * same class as its right side, so no conversion or extra instance is involved.
 */
package app.databinding

/*
 * Binding names some screens use for layouts whose binding class carries another name here.
 */

typealias EmployeeHubFragmentBinding = BrandSearchListBinding
typealias FragmentPendingRequestBinding = PendingRequestBinding
typealias ItemShiftIssueBinding = ShiftIssueBinding
typealias SimpleCountIncludeBinding = SimpleCountBinding
typealias FragmentEmploymentDetailsBinding = ContractDetailsBinding2
