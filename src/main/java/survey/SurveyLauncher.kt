/*
 * Opens a SurveyMonkey feedback survey from an activity.
 */
package survey

import android.app.Activity
import cyrevel.com.cyrevel.R
import com.surveymonkey.surveymonkeyandroidsdk.SurveyMonkey

object SurveyLauncher {

    fun launchSurvey(activity: Activity) {
        // The survey hash comes from string resources; the result is delivered back to the given
        // activity.
        SurveyMonkey().startSMFeedbackActivityForResult(activity, Constants.PROVIDER, activity.getString(R.string.surveymonkey_survey_hash))
    }

    private object Constants {
        const val PROVIDER = 957
    }
}
