/*
 * Holds a title, subtitle, names and name pairs; the lead accessors read the first pair.
 */
package names.summary

class NameSummary {

    lateinit var title: String
        private set

    lateinit var subtitle: String
        private set

    lateinit var names: List<String>
        private set

    lateinit var entries: List<NamePair>
        private set

    fun joinNames(): String = names.joinToString(", ")

    /**
     * first() throws when entries is empty.
     */
    fun getLeadFirst(): String = entries.first().first

    fun getLeadSecond(): String = entries.first().second
}
