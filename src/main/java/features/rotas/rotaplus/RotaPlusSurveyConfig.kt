package features.rotas.rotaplus

import cyrevel.com.cyrevel.R
import common.ui.FeedbackPopupConfig
import features.rotas.rotaplus.shareable.TextCreators

/**
 * Survey settings for the shifts design feedback popup.
 */
object RotaPlusSurveyConfig {

    /**
     * The feature key string identifies this survey, so changing it makes it a different survey.
     */
    val surveyConfig = FeedbackPopupConfig(
        topic = TextCreators.create(R.string.how_easy_do_you_find_the_new_shifts_design),
        lowLabel = TextCreators.create(R.string.not_easy),
        highLabel = TextCreators.create(R.string.very_easy),
        subject = TextCreators.create(R.string.what_could_we_improve_on_shifts_rotas),
        featureKey = "mobileRotaPlus")
}
