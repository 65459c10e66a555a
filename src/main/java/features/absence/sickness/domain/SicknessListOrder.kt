package features.absence.sickness.domain

// Current and upcoming sicknesses first (earliest start first), then past ones (latest start first).
fun List<Sickness>.orderSicknesses() = listOf(
        filter { !it.isPastSickness }.sortedBy { it.startLocalDate },
        sortedByDescending {
            it.startLocalDate
        }.filter {
            it.isPastSickness
        }).flatten()
