/*
 * Maps an accept or decline response to the colour and text shown for it. Only Error gets its own
 * colour. The string mapping lists each case with no else branch, so adding a response type stops
 * it compiling until a string is chosen.
 */
package features.rotas.rotaplus

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import cyrevel.com.cyrevel.R

@ColorRes
fun responseColorRes(response: AcceptDeclineResponse) = when (response) {
    AcceptDeclineResponse.Error -> R.color.orange
    else -> R.color.Pink1
}

@StringRes
fun responseStringRes(response: AcceptDeclineResponse) = when (response) {
    AcceptDeclineResponse.Accepted -> R.string.SHIFT_ACCEPTED
    AcceptDeclineResponse.Declined -> R.string.SHIFT_DECLINED
    AcceptDeclineResponse.Error -> R.string.an_error_has_occurred
}
