/*
 * Carries one immutable Boolean, isAdmin, compared by value as a data class.
 */
package dashboard.summary

data class BrightExchangeSummary(val isAdmin: Boolean)
