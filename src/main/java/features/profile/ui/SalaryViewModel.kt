/*
 * Holds payroll number, pay amount and payment frequency as mutable text.
 */
package features.profile.ui

data class SalaryViewModel(
    var payrollNumber: String,
    var amount: String,
    var paymentFrequency: String
)
