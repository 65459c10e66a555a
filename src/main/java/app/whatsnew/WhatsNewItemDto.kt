/*
 * Mutable Gson target for a what's-new entry; the serialized names match the JSON keys, and
 * WhatsNewItemMapper turns it into a WhatsNewItem.
 */
package app.whatsnew

import com.google.gson.annotations.SerializedName

class WhatsNewItemDto {

    /**
     * Reading any lateinit field that Gson left unset throws.
     */
    @SerializedName("displayFor")
    lateinit var audiences: List<String>

    /**
     * Stays 0 when the JSON omits the key.
     */
    @SerializedName("itemCode")
    var itemCode: Long = 0

    @SerializedName("title")
    lateinit var title: String

    @SerializedName("body")
    lateinit var body: String

    @SerializedName("imageRes")
    lateinit var imageRes: String

    @SerializedName("hidden")
    var hidden: Boolean = false

    @SerializedName("deepLink")
    var deepLink: String? = null

    @SerializedName("buttonText")
    var buttonText: String? = null

    @SerializedName("id")
    var itemId: String? = null
}
