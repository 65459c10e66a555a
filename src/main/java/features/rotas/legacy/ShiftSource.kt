package features.rotas.legacy

import io.reactivex.rxjava3.core.Single

interface ShiftSource {
    /**
     * Produces the three grouped section lists behind the type Single.
     */
    fun loadShiftSections(): Single<ShiftSectionGroups>
}
