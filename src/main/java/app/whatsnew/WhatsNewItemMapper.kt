/*
 * Converts a DTO into a WhatsNewItem, copying every field unchanged except the audience names.
 */
package app.whatsnew

import features.whatsnew.domain.Audience
import java.util.Locale

object WhatsNewItemMapper {

    @JvmStatic
    fun toItem(dto: WhatsNewItemDto) = WhatsNewItem(
        displayFor = dto.audiences.map { Audience.valueOf(it.uppercase(Locale.UK)) },
        title = dto.title,
        body = dto.body,
        imageRes = dto.imageRes,
        itemCode = dto.itemCode,
        hidden = dto.hidden,
        deepLink = dto.deepLink,
        buttonText = dto.buttonText,
        id = dto.itemId
    )
}
