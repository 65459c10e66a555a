package features.brightlabs

import cyrevel.com.cyrevel.R
import common.ui.FeedbackPopupConfig
import features.rotas.rotaplus.shareable.TextCreators

/**
 * Popup shown when the user turns the old rota journey back on; beaconName identifies the feature
 * being left.
 */
val feedbackPopup: FeedbackPopupConfig = FeedbackPopupConfig.create(
    commentQuestion = TextCreators.create(R.string.We_are_sorry_to_see),
    beaconName = "mobileRotaPlus"
)
