/*
 * Stand-in for the SurveyMonkey Android SDK (com.surveymonkey:surveymonkey-android-sdk, not served
 * here): opens the survey of the given collector hash in the device's browser, started for a result
 * with the caller's request code as the SDK's feedback activity is.
 */
package com.surveymonkey.surveymonkeyandroidsdk;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class SurveyMonkey {
    private static final String SURVEY_BASE_URL = "https://www.surveymonkey.com/r/";

    public void startSMFeedbackActivityForResult(Activity context, int requestCode, String collectorHash) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(SURVEY_BASE_URL + Uri.encode(collectorHash)));
        context.startActivityForResult(intent, requestCode);
    }
}
