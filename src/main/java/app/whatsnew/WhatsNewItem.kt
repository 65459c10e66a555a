/*
 * Immutable what's-new entry after mapping, with audiences, display text, an ordering code and
 * optional link fields.
 */
package app.whatsnew

import features.whatsnew.domain.Audience

data class WhatsNewItem(
    val displayFor: List<Audience>,
    val title: String,
    val body: String,
    val imageRes: String,
    val itemCode: Long,
    val hidden: Boolean,
    val deepLink: String?,
    val buttonText: String?,
    val id: String?
)
