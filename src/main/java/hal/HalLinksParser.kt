/*
 * Maps a HAL links object to the get, edit and reset links of a mandatory item.
 */
package hal

import common.data.HalLinksForMandatoryItem
import org.json.JSONObject

/**
 * Reads the self, edit and reset links of a HAL "_links" object; a missing object or link gives
 * an empty link.
 */
object HalLinksParser {

    fun parse(links: JSONObject?): HalLinksForMandatoryItem =
        HalLinksForMandatoryItem(
            get = href(links, "self"),
            edit = href(links, "edit"),
            reset = href(links, "reset")
        )

    /**
     * A null links object, an absent rel or an absent href each yield an empty string, so parse
     * never throws on them.
     */
    private fun href(links: JSONObject?, rel: String): String =
        links?.optJSONObject(rel)?.optString("href", "") ?: ""
}
