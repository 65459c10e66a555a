/*
 * Builds the welcome message by zipping the user's profile with the daily summary. The Single
 * emits once both sources emit, and fails if either one fails. buildVmo takes the title from the
 * profile and the hour, and always takes headline, body and footer from the summary.
 */
package features.dashboard.ui

import android.content.Context
import app.profile.ProfileRepository
import summary.DailySummary
import summary.SummaryRepository
import features.profile.domain.models.Profile
import javax.inject.Inject
import io.reactivex.rxjava3.core.Single

class DashboardVmoFactoryImpl @Inject constructor(
        private val context: Context,
        private val profileRepository: ProfileRepository,
        private val summaryRepository: SummaryRepository
) : DashboardVmoFactory {
    
    override fun create(hourOfDay: Int): Single<WelcomeMessageViewModel> {
        return Single.zip(
            profileRepository.getProfile(false),
            summaryRepository.findSummary()
        ) { profile, summary ->
            buildVmo(hourOfDay, profile, summary)
        }
    }
    

    /**
     * A birthday takes priority over a work anniversary, and both take priority over the
     * time-of-day greeting.
     */
    private fun buildVmo(hourOfDay: Int, profile: Profile, summary: DailySummary): WelcomeMessageViewModel {
        val name = profile.personalDetails.personalInfo.name.first

        return when {
            profile.personalDetails.personalInfo.isBirthday -> WelcomeMessageViewModel.FACTORY.create(
                WelcomeMessageViewModel.FACTORY.birthdayMessage(context, name).title,
                summary.headline(),
                summary.body(),
                summary.footer(),
                isBirthday = true
            )
            
            profile.terms.embeddedContract.isAnniversaryToday -> WelcomeMessageViewModel.FACTORY.create(
                WelcomeMessageViewModel.FACTORY.anniversaryMessage(context, name).title,
                summary.headline(),
                summary.body(),
                summary.footer(),
                isAnniversary = true
            )

            else -> {
                // Hours below 12 give morning, 12 to 17 give afternoon, and 18 or more give
                // evening; for example 11 is morning, 12 is afternoon and 18 is evening. A
                // negative hour counts as morning.
                val message = when {
                    hourOfDay < 12 -> WelcomeMessageViewModel.FACTORY.goodMorningMessage(context, name)
                    hourOfDay < 18 -> WelcomeMessageViewModel.FACTORY.goodAfternoonMessage(context, name)
                    else -> WelcomeMessageViewModel.FACTORY.goodEveningMessage(context, name)
                }
                WelcomeMessageViewModel.FACTORY.create(
                    message.title,
                    summary.headline(),
                    summary.body(),
                    summary.footer()
                )
            }
        }
    } 
}
