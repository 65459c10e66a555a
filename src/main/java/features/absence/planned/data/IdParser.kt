package features.absence.planned.data

/**
 * Returns the integer value of id. A null or non-numeric id throws UnsupportedOperationException,
 * for example "12" gives 12 and "a1" throws.
 */
fun parseId(id: String?): Int {
    id
        ?.toIntOrNull()
        ?.let { return it }

    throw UnsupportedOperationException("Couldn't convert this id to an int: $id")
}
