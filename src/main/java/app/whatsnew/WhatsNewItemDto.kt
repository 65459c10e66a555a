package app.whatsnew

import com.google.gson.annotations.SerializedName

/**
 * Fields missing from the data keep their defaults, itemCode 0 and hidden false; an unset lateinit
 * field throws when read.
 */
class WhatsNewItemDto {

    @c_2("displayFor")
    lateinit var audiences: List<String>

    @c_2("itemCode")
    var itemCode: Long = 0

    @c_2("title")
    lateinit var title: String

    @c_2("body")
    lateinit var body: String

    @c_2("imageRes")
    lateinit var imageRes: String

    @c_2("hidden")
    var hidden: Boolean = false

    @c_2("deepLink")
    var deepLink: String? = null

    @c_2("buttonText")
    var buttonText: String? = null

    @c_2("id")
    var itemId: String? = null
}
