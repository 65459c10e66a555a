package features.absence.planned.domain.models

import features.absence.common.domain.models.Duration
import java.io.Serializable

// Amounts to deduct from one or more holiday entitlements, keyed by holiday period
data class HolidayEntitlementDeductionCollection(
    private val map: MutableMap<HolidayPeriod, Duration?> = mutableMapOf()
) : Serializable {

    fun addAll(deductions: Iterable<HolidayEntitlementDeduction>) {
        deductions.forEach { put(it.holidayPeriod, it.amountToDeduct) }
    }

    fun clear() = map.clear()

    /**
     * Periods put with a null amount are left out.
     */
    fun toList(): List<Pair<HolidayPeriod, Duration>> = map.mapNotNull { (period, amount) -> amount?.let { period to it } }

    val deductions: List<HolidayEntitlementDeduction>
        get() = sortedPeriods.map {
            // The !! throws if a period was put with a null amount.
            HolidayEntitlementDeduction(it, map[it]!!)
        }

    /**
     * First and second follow start date order, not the order of insertion.
     */
    val firstAmount: Duration?
        get() = deductions.firstOrNull()?.amountToDeduct

    val secondAmount: Duration?
        get() = deductions.getOrNull(1)?.amountToDeduct

    fun getAmount(period: HolidayPeriod) = map[period]

    val isEmpty
        get() = map.isEmpty()

    /**
     * True when at least one period has a non-zero amount to deduct.
     */
    val isDeducted: Boolean
        get() = map.values.any { it != null && !it.isZero() }

    fun <T> mapEntries(transform: (Map.Entry<HolidayPeriod, Duration?>) -> T) =
        map.entries.map(transform)

    /**
     * Periods with a null start date go first, since sortedBy puts nulls before other keys.
     */
    val sortedPeriods: List<HolidayPeriod>
        get() = map.keys.sortedBy { it.startDate }

    fun put(period: HolidayPeriod, amount: Duration?) {
        // Putting a period again replaces its amount, so each period holds at most one entry.
        map.put(period, amount)
    }

    operator fun set(period: HolidayPeriod, amount: Duration?) = put(period, amount)

    fun update(period: HolidayPeriod, amount: Duration?) = put(period, amount)

    val items: List<HolidayEntitlementDeduction>
        get() = deductions

    /** The amount deducted from the first period; null while nothing is put. */
    val duration: Duration?
        get() = firstAmount

    /** The amount deducted from the second period; zero when the absence stays in one period. */
    val originalDuration: Duration
        get() = secondAmount ?: Duration.zeroDays()

    /**
     * Removes the later of two periods; with fewer than two it does nothing.
     */
    fun removeSecond() {
        sortedPeriods.getOrNull(1)?.let {
            map.remove(it)
        }
    }
}
