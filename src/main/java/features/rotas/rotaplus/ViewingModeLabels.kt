package features.rotas.rotaplus

fun modeLabel(mode: ViewingMode): String =
    when (mode) {
        ViewingMode.PERSONAL -> "Personal"
        ViewingMode.SUBORDINATES -> "Subordinates"
    }

/**
 * The personal view starts on MyShifts and the subordinates view on AllShifts.
 */
fun shiftFilterModeFor(mode: ViewingMode): ShiftFilterMode =
    when (mode) {
        ViewingMode.PERSONAL -> ShiftFilterMode.MyShifts
        ViewingMode.SUBORDINATES -> ShiftFilterMode.AllShifts
    }
