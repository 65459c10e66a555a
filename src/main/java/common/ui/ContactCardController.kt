/*
 * Opens a contact card dialog for an employee and fills it with data loaded from
 * EmployeeLocationSource. showCard shows the dialog with a progress indicator and subscribes
 * through the caller's SubscriptionHelper. On success it hides the progress indicator and binds
 * the result. On error it logs and hides the progress indicator, leaving the card unbound. The
 * dialog's phone and email actions call back into this controller, which starts the matching
 * intents from the same context. The constructor is private, so instances come from the nested
 * factory.
 */
package common.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import cyrevel.com.cyrevel.R
import common.analytics.AnalyticsEvent
import common.analytics.AnalyticsTracker
import common.rx.SubscriptionHelper
import features.rotas.rotaplus.ParticipantVmo
import javax.inject.Inject
import legacy.cyrevel.employeeHub.fragments.ui.EmployeeLocationSource
import logging.Logger

class ContactCardController private constructor
(
    val context: Context,
    private val subscriptions: SubscriptionHelper,
    private val hubRepository: EmployeeLocationSource,
    private val analytics: AnalyticsTracker
)
{
    private fun handleEmail(email: String) {

        // The email path logs an analytics event before launching. The phone path logs none.
        analytics.logEvent(AnalyticsEvent.CONTACT_CARD_EMAIL_SELECTED)

        // ACTION_SENDTO with a mailto Uri targets email apps, and the address goes in as the
        // scheme-specific part.
        val emailIntent = Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", email, null)).apply {
            putExtra(Intent.EXTRA_TEXT, "")
        }

        val title: String = context.getString(R.string.send_email_chooser)
        val chooser: Intent = Intent.createChooser(emailIntent, title)
        context.startActivity(chooser)
    }

    private fun handlePhoneNumber(number: String) {
        val intent: Intent = PhoneIntents.createDialIntent(number)
        context.startActivity(intent)
    }

    fun showCard(employeeId: Int) {

        val dialog = DialogContactCard(context, ::handlePhoneNumber, ::handleEmail)
        dialog.show()
        dialog.setProgressVisible(true)

        // The helper handles the subscription, so whatever owns that helper controls how long the
        // load stays active after the dialog is shown.
        subscriptions.subscribe(hubRepository.observeLocation(employeeId),
                {
                    dialog.setProgressVisible(false)
                    dialog.bind(it)
                },
                {
                    Logger.d(it)
                    dialog.setProgressVisible(false)
                })
    }

    fun showCardForParticipant(vmo: ParticipantVmo) {
        showCard(vmo.userId.toInt())
    }

    // The factory gets the repository and analytics through injection. The caller supplies the
    // context and the SubscriptionHelper for each controller.
    class ContactCardControllerFactory @Inject constructor(
            private val hubRepository: EmployeeLocationSource,
            private val analytics: AnalyticsTracker
    ) {

        fun create(
                context: Context,
                helper: SubscriptionHelper
        ): ContactCardController {
            return ContactCardController(
                    context,
                    helper,
                    hubRepository,
                    analytics)
        }
    }
}
