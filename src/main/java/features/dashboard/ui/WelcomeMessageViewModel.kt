/*
 * Holds the welcome message shown on the dashboard: its text, a read time in seconds, an icon
 * string resource and an optional analytics event name. The FACTORY companion builds the preset
 * variants. It fills the text from string resources, with the user's name as the format argument,
 * and leaves every unset field at its constructor default.
 */
package features.dashboard.ui

import android.content.Context
import androidx.annotation.StringRes
import cyrevel.com.cyrevel.R

/**
 * Holds the content of a welcome message.
 */
data class WelcomeMessageViewModel(val title: String = "",
                                   val body: String = "",
                                   val footer: String = "",
                                   val readTimeSeconds: Float = 0F,
                                   @StringRes val iconStringId: Int = R.string.fonticon_xing,
                                   val isBirthday: Boolean = false,
                                   val isAnniversary: Boolean = false,
                                   val analyticsEvent: String? = null) {

    /**
     * Every preset factory uses NowIsTheBrightTime as the body, an empty footer and a read time of
     * 2 seconds.
     */
    companion object FACTORY {

        /**
         * Builds a message from ready-made text, keeping the default fonticon_xing icon and no
         * analytics event.
         */
        fun create(title: String,
                   body: String,
                   footer: String,
                   readTimeSeconds: Float,
                   isBirthday: Boolean = false,
                   isAnniversary: Boolean = false) = WelcomeMessageViewModel(title,
            body,
            footer,
            readTimeSeconds,
            isBirthday = isBirthday,
            isAnniversary = isAnniversary)

        /**
         * The time-of-day greetings keep the default icon and a null analytics event; choosing
         * between morning, afternoon and evening is left to the caller.
         */
        fun goodMorningMessage(context: Context, name: String) = WelcomeMessageViewModel(
            context.getString(R.string.good_morning, name),
            context.getString(R.string.NowIsTheBrightTime),
            readTimeSeconds = 2f)

        fun goodEveningMessage(context: Context, name: String) = WelcomeMessageViewModel(
            context.getString(R.string.good_evening, name),
            context.getString(R.string.NowIsTheBrightTime),
            readTimeSeconds = 2f)

        /**
         * Birthday and anniversary messages differ from the time-of-day greetings only in their
         * icon and in naming an analytics event.
         */
        fun birthdayMessage(context: Context, name: String) = WelcomeMessageViewModel(
            context.getString(R.string.happy_birthday, name),
            context.getString(R.string.NowIsTheBrightTime),
            readTimeSeconds = 2f,
            iconStringId = R.string.fonticon_cake,
            analyticsEvent = "Birthday")

        fun anniversaryMessage(context: Context, name: String) = WelcomeMessageViewModel(
            context.getString(R.string.anniversary_greeting, name),
            context.getString(R.string.NowIsTheBrightTime),
            readTimeSeconds = 2f,
            iconStringId = R.string.fonticon_crown,
            analyticsEvent = "Anniversary")

        fun goodAfternoonMessage(context: Context, name: String) = WelcomeMessageViewModel(
            context.getString(R.string.good_afternoon, name),
            context.getString(R.string.NowIsTheBrightTime),
            readTimeSeconds = 2f)
    }
}
