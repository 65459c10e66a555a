package features.rotas.rotaplus

import cyrevel.com.cyrevel.R
import common.ui.FeedbackPopupConfig
import features.rotas.rotaplus.shareable.TextCreators

/**
 * Survey settings for the shifts design feedback popup.
 */
object RotaPlusSurveyConfig {

    /**
     * The beacon name string identifies this survey, so changing it makes it a different survey.
     */
    val surveyConfig = FeedbackPopupConfig(
        scoreQuestion = TextCreators.create(R.string.how_easy_do_you_find_the_new_shifts_design),
        lowScoreLabel = TextCreators.create(R.string.not_easy),
        highScoreLabel = TextCreators.create(R.string.very_easy),
        commentQuestion = TextCreators.create(R.string.what_could_we_improve_on_shifts_rotas),
        beaconName = "mobileRotaPlus")
}
