package features.rotas.legacy

import v8.p_2

internal interface ShiftSource {
    /**
     * Produces the three grouped section lists behind the type p_2.
     */
    fun loadShiftSections(): p_2<ShiftSectionGroups>
}
