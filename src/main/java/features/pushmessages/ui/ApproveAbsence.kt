/*
 * Builds and posts Android notifications for absence requests and their approval, with WorkManager
 * workers doing the network work off the main thread. enqueueCreateRequest schedules
 * CreateRequestNotificationWorker, which loads the absence and its conflicts through
 * AbsenceActions. It then shows either a plain details notification or an interactive request with
 * Approve and Dismiss actions. Those actions broadcast to Receiver: Approve posts a progress
 * notification and enqueues ApproveAbsenceWorker, whose result posts an approved, error or failed
 * notification; Cancel removes the notification. Every notification shares one group, and the
 * object keeps an in-memory flag so the group summary is posted only once per process.
 */
package features.pushmessages.ui

import android.app.Notification
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.SpannedString
import absence.notification.AbsenceActions
import absence.notification.AbsenceNotification
import absence.planned.util.isSingleDay
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.text.bold
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.Operation
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.featureflags2.FeatureFlags
import app.util3.LocalDateFormats
import app.util3.putAllInto
import app.util3.toStringMap
import app.worker.WorkerProvider
import cyrevel.com.cyrevel.R
import features.absence.planned.domain.models.PlannedAbsence
import features.dashboard.ui.EnabledFeatures
import features.notifications.ui.NotificationIntentFactory
import features.pushmessages.ui.NotificationHelper.parseData
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import timber.log.Timber

object ApproveAbsence {

  /**
   * Group key shared by the request, status and summary notifications so the system bundles them
   * under one summary.
   */
  private const val ABSENCE_REQUEST_GROUP = "ABSENCE_REQUEST_NOTIFICATION_GROUP"
  private const val CREATE_REQUEST_WORKER_TAG = "CREATE_REQUEST_WORKER_TAG"
  private const val APPROVE_ABSENCE_TAG = "APPROVE_ABSENCE_TAG"
  /**
   * Lives only in object memory, so after the process restarts the summary is posted again on the
   * next request.
   */
  private var groupSummaryShown = false

  /**
   * Returns a prefix string and a date string. A single-day absence gets the day and month of its
   * start. Any other absence gets a range built from the start and end date labels.
   */
  private fun getAbsenceDateText(absence: PlannedAbsence, context: Context): Pair<String, String> {
    return if (absence.isSingleDay) {
      Pair(
        context.getString(R.string.notification_absence_date_prefix),
        with(LocalDateFormats) { absence.start.localDate.formatDayAndMonth() }
      )
    } else {
      Pair(
        context.getString(R.string.notification_absence_date_range_prefix),
        context.getString(
          R.string.notification_absence_date_range,
          with(LocalDateFormats) { absence.start.localDate.formatDateLabel() },
          with(LocalDateFormats) { absence.end.localDate.formatDateLabel() }
        )
      )
    }
  }

  /**
   * Posts an indeterminate, ongoing progress notification that cannot be swiped away, so the user
   * has feedback until the worker posts a result under its own id.
   */
  private fun showApproving(data: Bundle, context: Context) {

    val id = data.getString("localId")

    val notification = createBaseBuilder(data, context)
      .setContentText(context.getString(R.string.Approving))
      .setProgress(0, 0, true)
      .setPriority(NotificationCompat.PRIORITY_HIGH)
      .setOngoing(true)
      .setAutoCancel(false)
      .build()

    postNotification(id?.toInt() ?: 0, notification, context)
  }

  /**
   * Posts under absence.id with auto-cancel, and adds a delete intent so that swiping it away also
   * reaches Receiver's CANCEL branch.
   */
  private fun showApproved(absence: AbsenceNotification, context: Context) {
    val data: Bundle = absence.params.putAllInto()
    val approvedNotification = createBaseBuilder(data, context)
      .setContentText(context.getString(R.string.Approved_status))
      .setStyle(
        NotificationCompat.BigTextStyle()
          .bigText(context.getString(R.string.Approved_status))
          .setSummaryText(context.getString(R.string.Approved_summary))
      )
      .setDeleteIntent(createCancelIntent(data, absence.id, context))
      .setPriority(NotificationCompat.PRIORITY_DEFAULT)
      .setOngoing(false)
      .setAutoCancel(true)
      .build()
    postNotification(absence.id, approvedNotification, context)
  }

  /**
   * Used when the approve call succeeds but returns the ERROR state. It is tinted orange and uses
   * the system error icon to mark the failure.
   */
  private fun showApproveError(absence: AbsenceNotification, context: Context) {
    val data: Bundle = absence.params.putAllInto()
    val onApproveError = createBaseBuilder(data, context)
      .setContentText(context.getString(R.string.It_was_not_possible_to_approve_absence))
      .setStyle(
        NotificationCompat.BigTextStyle()
          .setBigContentTitle(context.getString(R.string.an_error_has_occurred))
          .bigText(context.getString(R.string.It_was_not_possible_to_approve_absence))
      )
      .setPriority(NotificationCompat.PRIORITY_DEFAULT)
      .setOngoing(false)
      .setColor(
        ContextCompat.getColor(
          context, R.color.orange
        )
      )
      .setSmallIcon(android.R.drawable.stat_notify_error)
      .setAutoCancel(true)
      .build()
    postNotification(absence.id, onApproveError, context)
  }

  /**
   * For the NON_INTERACTIVE state: the absence params go through NotificationHelper as an ordinary
   * push, with no approve actions.
   */
  private fun showApproveDetails(absence: AbsenceNotification, context: Context, enabledFeatures: EnabledFeatures) {
    val data: Bundle = absence.params.putAllInto()
    NotificationHelper.showNotification(parseData(data.toStringMap()),context, enabledFeatures)
  }

  private fun postNotification(id: Int, notification: Notification, context: Context) {
    NotificationManagerCompat.from(context).notify(id, notification)
  }

  /**
   * Called only after the approve worker has used up its retries. It rebuilds a Bundle by turning
   * every input value into a string, and returns without posting if localId is missing or not an
   * integer.
   */
  private fun showApproveFailed(input: Data, context: Context) {
    val data = Bundle()
    input.keyValueMap.forEach { (key, value) -> data.putString(key, value.toString()) }
    val id = data.getString("localId")?.toIntOrNull() ?: return
    val notification = createBaseBuilder(data, context)
      .setContentText(context.getString(R.string.It_was_not_possible_to_approve_absence))
      .setPriority(NotificationCompat.PRIORITY_DEFAULT)
      .setOngoing(false)
      .setColor(ContextCompat.getColor(context, R.color.orange))
      .setSmallIcon(android.R.drawable.stat_notify_error)
      .setAutoCancel(true)
      .build()
    postNotification(id, notification, context)
  }

  /**
   * PendingIntent request codes use absence.id, so each absence has its own intents.
   * FLAG_UPDATE_CURRENT refreshes the extras of an existing intent with the same id and action.
   */
  private fun showApproveRequest(absence: AbsenceNotification, context: Context) {
    val manager = NotificationManagerCompat.from(context)
    val data: Bundle = absence.params.putAllInto()
    val absenceModel = absence.absence
    val absenceCount = absence.conflictCount

    val id = absence.id
    val absenceApproveIntent = Intent(context, Receiver::class.java)
    absenceApproveIntent.putExtra("notification", data)
    val approveAction = AbsenceNotificationAction.APPROVE.name
    absenceApproveIntent.action = approveAction
    val absenceApprovePendingIntent =
      PendingIntent.getBroadcast(context, id, absenceApproveIntent, PendingIntent.FLAG_UPDATE_CURRENT)
    // Runs before createBaseBuilder, so the notificationId it writes into data also ends up in the
    // base builder's parsed params.
    val absenceCancelPendingIntent = createCancelIntent(data, id, context)

    // absence.absence must be non-null here. If it is null, the `!!` throws, and the worker's
    // second try block turns that into a retry or a failure.
    val absenceDateValues = getAbsenceDateText(absenceModel!!, context)
    val absenceDatePrefixText = absenceDateValues.first
    val absenceDateText = absenceDateValues.second

    // With conflictCount 0 the fixed noConflicts text is used. With 2 the plural resource is
    // picked for quantity 2 and formatted with 2.
    val absenceCountText = if (absenceCount == 0) {
      context.getString(R.string.noConflicts)
    } else {
      context.resources.getQuantityString(
        R.plurals.new_conflicts,
        absenceCount,
        absenceCount
      )
    }

    if (!groupSummaryShown) {
      createSummaryNotification(context)
    }

    val notification = createBaseBuilder(data, context)
      .setContentTitle(data["message"] as String)
      .setGroup(ABSENCE_REQUEST_GROUP)
      .setSound(
        Uri.parse(
          "android.resource://"
            + context.packageName + "/" + R.raw.transition
        )
      )
      .setDeleteIntent(absenceCancelPendingIntent)

    // Produces text such as "<prefix> <bold date> (<conflict text>)", with only the date in bold.
    val spannableSummary = SpannableStringBuilder()
      .append(absenceDatePrefixText)
      .append(" ")
      .bold { append(absenceDateText) }
      .append(" ")
      .append("(" + absenceCountText + ")")

    // The Dismiss action reuses the cancel intent, so pressing Dismiss and swiping the
    // notification away both end in Receiver's CANCEL branch.
    val notificationApproveRequest = notification
      .setContentText(SpannedString(spannableSummary))
      .setPriority(NotificationCompat.PRIORITY_MAX)
      .setAutoCancel(true)
      .setOngoing(false)
      .addAction(
        NotificationCompat.Action(
          R.mipmap.black_tick,
          context.getString(R.string.Approve_action),
          absenceApprovePendingIntent
        )
      )
      .addAction(
        NotificationCompat.Action(
          R.mipmap.black_next,
          context.getString(R.string.Dismiss),
          absenceCancelPendingIntent
        )
      )
      .build()
    manager.notify(id, notificationApproveRequest)
  }

  private fun createSummaryNotification(context: Context) {
    // Uses the fixed id 1 on the "default" channel. Any other notification posted with id 1 would
    // replace this summary.
    val summaryNotification = NotificationCompat.Builder(context, "default")
      .setContentTitle("Absence requests")
      .setGroupSummary(true)
      .setGroup(ABSENCE_REQUEST_GROUP)
      .setSmallIcon(R.drawable.xing_transparent)
      .setStyle(NotificationCompat.BigTextStyle())
      .build()

    val manager = NotificationManagerCompat.from(context)
    manager.notify(1, summaryNotification)
    groupSummaryShown = true
  }

  /**
   * Changes the Bundle passed in by adding notificationId. It shares request code id with the
   * approve intent, but the different action makes them separate PendingIntents.
   */
  private fun createCancelIntent(data: Bundle, id: Int, context: Context): PendingIntent {
    data.putString("notificationId", id.toString())
    val absenceCancelIntent = Intent(context, Receiver::class.java)
    absenceCancelIntent.putExtra("notification", data)
    absenceCancelIntent.action = AbsenceNotificationAction.CANCEL.name

    return PendingIntent.getBroadcast(
      context, id,
      absenceCancelIntent,
      PendingIntent.FLAG_UPDATE_CURRENT
    )
  }

  /**
   * The intent action must be the name of an AbsenceNotificationAction constant. A missing action
   * becomes "", and valueOf throws for it as for any unknown name.
   */
  class Receiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
      val data = intent.getBundleExtra("notification")
      val action = intent.action ?: ""
      val approveAction = AbsenceNotificationAction.valueOf(action)
      when (approveAction) {
        AbsenceNotificationAction.APPROVE -> {
          // The progress notification is shown before the work is enqueued, so feedback appears
          // even while the work waits to run.
          showApproving(data!!, context)

          // The backoff starts at 2000 ms and grows exponentially. Unlike the create-request work,
          // no network constraint is set here.
          val worker = OneTimeWorkRequest.Builder(ApproveAbsenceWorker::class.java)
            .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 2000, TimeUnit.MILLISECONDS)
            .setInputData(Data.Builder().putAll(data.toStringMap()).build())
            .addTag(APPROVE_ABSENCE_TAG)
            .build()

          WorkManager.getInstance(context).enqueue(worker)
        }

        AbsenceNotificationAction.CANCEL -> {
          // Reads back the id that createCancelIntent stored as a string. Integer.parseInt throws
          // if it is absent or not numeric.
          NotificationManagerCompat.from(context)
            .cancel(Integer.parseInt(data!!.getString("notificationId")))
        }

        else -> {}
      }
    }
  }

  /**
   * data must hold localId as an integer string, because it is the PendingIntent request code.
   * FLAG_CANCEL_CURRENT replaces any earlier view intent that has the same code. The title falls
   * back to "" when message is not a String.
   */
  private fun createBaseBuilder(data: Bundle, context: Context): NotificationCompat.Builder {
    val title = data["message"] as? String ?: ""
    val params = data.toStringMap()

    val dataMapper = parseData(params)

    val intent = NotificationIntentFactory
      .createIntent(
        notification = dataMapper,
        context = context
      )

    val issuedPendingIntent = PendingIntent.getActivity(
      context,
      Integer.parseInt(data.getString("localId")), // TODO: what would be default ?
      intent,
      PendingIntent.FLAG_CANCEL_CURRENT
    )

    return NotificationCompat.Builder(context, "default")
      .setPriority(NotificationCompat.PRIORITY_DEFAULT)
      .setStyle(NotificationCompat.BigTextStyle())
      .setColor(ContextCompat.getColor(context, R.color.Pink1))
      .setContentTitle(title)
      .setGroup(ABSENCE_REQUEST_GROUP)
      .setGroupAlertBehavior(NotificationCompat.GROUP_ALERT_ALL)
      .setSmallIcon(R.drawable.xing_transparent)
      .addAction(
        NotificationCompat.Action(
          R.mipmap.black_next,
          context.getString(R.string.View_details), issuedPendingIntent
        )
      )
  }

  /**
   * Entry point for a new request. The string params become the worker input, the work runs only
   * with a connected network, and the returned Operation reports whether the enqueue succeeded.
   */
  fun enqueueCreateRequest(context: Context, params: Map<String, String>): Operation {

    val worker = OneTimeWorkRequest.Builder(CreateRequestNotificationWorker::class.java)
      .setInputData(Data.Builder().putAll(params).build())
      .setConstraints(
        Constraints.Builder()
          .setRequiredNetworkType(NetworkType.CONNECTED)
          .build()
      )
      .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 2000, TimeUnit.MILLISECONDS)
      .addTag(CREATE_REQUEST_WORKER_TAG)
      .build()

    return WorkManager.getInstance(context).enqueue(worker)
  }

  class CreateRequestNotificationWorker(
    appContext: Context,
    params: WorkerParameters,
    private val interactor: AbsenceActions,
    private val brightLabsOptionsUseCase: FeatureFlags
  ) : Worker(
    appContext, params
  ) {

    /**
     * Channels are created first so the "default" channel exists before anything is posted.
     */
    override fun doWork(): Result = run {

      NotificationHelper.createChannels(applicationContext)

      // blockingGet waits on the worker's background thread. Any error, including a network
      // failure, is caught below.
      val absence = try {
        interactor.loadConflicts(inputData.keyValueMap.mapValues { it.value.toString() }).blockingGet()
      } catch (error: Throwable) {
        Timber.d(error)
        // runAttemptCount starts at 0, so runs 0, 1 and 2 ask for a retry and run 3 reports
        // failure: four runs in total at most.
        return@run if (runAttemptCount >= 3) {
          Result.failure()
        } else {
          Result.retry()
        }
      }

      try {
        // NON_INTERACTIVE absences get a details-only notification; every other state gets the
        // interactive request.
        if (absence.state == AbsenceNotificationState.NON_INTERACTIVE) {
          showApproveDetails(absence, applicationContext, brightLabsOptionsUseCase.getDashboardConfig())
        } else {
          showApproveRequest(absence, applicationContext)
        }

        // The same retry rule is applied to errors while building or posting the notification,
        // such as a null absence model.
        Result.success()
      } catch (error: Throwable) {
        Timber.d(error)
        if (runAttemptCount >= 3) {
          Result.failure()
        } else {
          Result.retry()
        }
      }
    }

    /**
     * Lets the app's WorkerProvider setup build this worker with injected dependencies instead of
     * WorkManager's default reflection.
     */
    class CreateRequestNotificationWorkerFactory @Inject constructor(
      private val interactor: AbsenceActions,
      private val brightLabsOptionsUseCase: FeatureFlags
    ) : WorkerProvider {
      override fun create(context: Context, parameters: WorkerParameters): ListenableWorker {
        return CreateRequestNotificationWorker(context, parameters, interactor, brightLabsOptionsUseCase)
      }
    }

  }

  class ApproveAbsenceWorker(
    appContext: Context,
    params: WorkerParameters,
    private val interactor: AbsenceActions
  ) : Worker(appContext, params) {

    /**
     * Receives the Receiver's bundle as string input data and asks AbsenceActions to approve the
     * absence.
     */
    override fun doWork(): Result = run {
      val absence = try {
        NotificationHelper.createChannels(applicationContext)
        interactor.approveAbsence(inputData.keyValueMap.mapValues { it.value.toString() }).blockingGet()
      } catch (error: Throwable) {
        Timber.d(error)
        return@run if (runAttemptCount >= 3) {
          // Wrapped in runCatching so that a failure while building the failed notification cannot
          // stop the worker from returning failure.
          runCatching { showApproveFailed(inputData, applicationContext) }.onFailure { Timber.d(it) }
          Result.failure()
        } else {
          Result.retry()
        }
      }
      try {
        // Only APPROVED and ERROR post a result notification; other states post nothing and still
        // count as success.
        when (absence.state) {
          AbsenceNotificationState.APPROVED -> showApproved(absence, applicationContext)
          AbsenceNotificationState.ERROR -> showApproveError(absence, applicationContext)
          else -> {}
        }
        Result.success()
      } catch (error: Throwable) {
        Timber.d(error)
        if (runAttemptCount >= 3) {
          Result.failure()
        } else {
          Result.retry()
        }
      }
    }

    /**
     * Builds ApproveAbsenceWorker with the injected AbsenceActions in the same way as the
     * create-request factory.
     */
    class ApproveAbsenceWorkerFactory @Inject constructor(
      private val interactor: AbsenceActions
    ) : WorkerProvider {
      override fun create(context: Context, parameters: WorkerParameters): ListenableWorker {
        return ApproveAbsenceWorker(context, parameters, interactor)
      }
    }

  }
}
