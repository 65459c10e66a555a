package app.util

/**
 * Wrapper for strongly typing versions, with
 * understanding of MAJOR.MINOR.PATCH notation
 */
@JvmInline
value class VersionName(
    val value: String
) {

    /**
     * Compare semantic versioning strings (MAJOR.MINOR.PATCH)
     * Returns: -1 if this < other, 0 if this == other, 1 if this > other.
     * A "DevBuild" version on either side compares as equal.
     */
    fun compareVersions(other: VersionName): Int {
        // "DevBuild" matches any version, so the check ends before parsing and never throws for
        // it.
        if (value == "DevBuild" || other.value == "DevBuild") {
            return 0
        }

        val (major1, minor1, patch1) = parseParts()
        val (major2, minor2, patch2) = other.parseParts()

        // Major decides first, then minor, then patch: "2.0.0" is greater than "1.9.9".
        return when {
            major1 > major2 -> 1
            major1 < major2 -> -1
            minor1 > minor2 -> 1
            minor1 < minor2 -> -1
            patch1 > patch2 -> 1
            patch1 < patch2 -> -1
            else -> 0
        }
    }

    /**
     * Throws NumberFormatException on any non-numeric part, such as "1.2.3-beta". Fewer than three
     * parts throws on destructuring; parts after the third are ignored.
     */
    private fun parseParts(): List<Int> = value.split(".").map(String::toInt)

    companion object {
        /** Wraps a version string; same as the constructor. */
        fun exposed(value: String): VersionName = VersionName(value)
    }
}
