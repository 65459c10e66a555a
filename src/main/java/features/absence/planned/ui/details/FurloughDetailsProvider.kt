package features.absence.planned.ui.details

import v8.a_2

interface FurloughDetailsProvider {
    /**
     * Returns the a_2 produced for the given furlough id.
     */
    fun loadFurlough(furloughId: String): a_2
}
