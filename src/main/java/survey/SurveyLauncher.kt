package survey

import android.app.Activity
import cyrevel.com.cyrevel.R
import k4.d_2

object SurveyLauncher {

    fun launchSurvey(activity: Activity) {
        // The survey is chosen by the hash in string resources; the provider number is passed
        // through unchanged.
        d_2().h(activity, Constants.PROVIDER, activity.getString(R.string.surveymonkey_survey_hash))
    }

    private object Constants {
        const val PROVIDER = 957
    }
}
