/*
 * Display model for a named section with a drawable image and text blocks. Only isHomePage can be
 * reassigned.
 */
package eap.presentation

import androidx.annotation.DrawableRes

data class EapSection(
        val name: String,
        @DrawableRes val imageResId: Int,
        var isHomePage: Boolean,
        val blocks: List<EapBlock>
) {

    data class EapBlock(
            val title: String?,
            val body: String
    )
}
