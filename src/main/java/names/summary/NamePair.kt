/*
 * Two strings writable only inside this class; reading one before assignment throws.
 */
package names.summary

class NamePair {

    lateinit var first: String
        private set

    lateinit var second: String
        private set
}
