/*
 * Drives the vaccination part of a profile form. initFields seeds the picker, date, yes/no and
 * notes fields from a VaccInfo record, and each edit then goes through saveCovidDetails.
 * saveCovidDetails rebuilds the record from the bound views, refreshes which fields and buttons
 * show, and posts the record through a request from saveRequestFactory. Pass status is fetched
 * once when fields are set up, and the send-pass dialog path updates it. The shared state lives in
 * vaccInfo, covidPass and employeeId, so initFields has to run before anything else reads them.
 */
package features.profile.ui.details

import android.content.DialogInterface
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import app.databinding.VaccinationFormBinding
import app.profile.VaccPassStatusDto
import app.profile.VaccinationApi
import app.util3.consume
import app.util3.toSnakeCase
import cyrevel.com.cyrevel.R
import common.analytics.AnalyticsEvent
import common.analytics.AnalyticsParameter
import common.analytics.AnalyticsTracker
import common.rx.SubscriptionHelper
import common.ui.widgets.AlertDialogFactory
import common.ui.widgets.TextFormFieldView
import features.profile.domain.models.VaccInfo
import features.profile.domain.models.hasShareCode
import features.profile.ui.common.FormFieldInitializer
import features.profile.ui.parseDate
import java.time.LocalDate
import java.util.Objects
import logging.Logger

/**
 * Holds no view of its own: it writes into the views of the supplied binding and runs all network
 * work through the shared SubscriptionHelper.
 */
class MedicalInfoController(
    private val fragment: Fragment,
    private val binding: VaccinationFormBinding,
    private val fieldInitializer: FormFieldInitializer,
    private val analytics: AnalyticsTracker?,
    private val subscriptions: SubscriptionHelper,
    private val saveRequestFactory: VaccInfoFactory,
    private val passRepository: VaccinationApi
) {
    /**
     * Stays null until initFields gives it a record; while null, buildVaccInfo leaves it null and
     * no save is sent.
     */
    private var vaccInfo: VaccInfo? = null
    /**
     * Filled only by a successful getPassStatus call; while null, the status label shows the None
     * string and the button label falls to its last case.
     */
    private var covidPass: VaccPassStatusDto? = null
    /**
     * Reading this before setEmployeeId or initFields throws UninitializedPropertyAccessException,
     * so getEmployeeId depends on that order.
     */
    private lateinit var employeeId: String

    fun setEmployeeId(id: String) {
        employeeId = id
    }

    fun getEmployeeId(): String {
        return Objects.requireNonNull(employeeId)
    }

    private fun showVaccTrakInfoDialog() {
        AlertDialogFactory.createAlertDialogBuilder(fragment.requireContext())
            .setCancelable(true)
            .setTitle(fragment.getString(R.string.What_is_the_VaccTrak_pass_used_for))
            .setMessage(fragment.getString(R.string.vacctrak_pass_info_dialog_content))
            .setPositiveButton(R.string.OK, ::dismissDialog)
            .create()
            .show()
    }

    private fun dismissDialog(di: DialogInterface, i: Int) = di.dismiss()

    private fun buildVaccInfo() {
        // Dates count only when the status is Yes or Vaccination pending; for any other status
        // both doses become null.
        val showDates = isYes(binding.covidStatus) || isVaccinationPending(binding.covidStatus)
        val firstDose = parseDate(binding.firstVaccinationDate, showDates)
        val finalDose = parseDate(binding.finalVaccinationDate, showDates)

        // A proof flag can be true only when its dose date parsed. For example, status No gives
        // null dates, so both proofs are saved false whatever the yes/no fields show.
        vaccInfo = vaccInfo?.copy(
            covidVaccinationStatus = binding.covidStatus.value,
            firstDoseDate = firstDose,
            finalDoseDate = finalDose,
            notes = binding.vaccinationNotes.value,
            firstDoseProof = firstDose != null && isYes(binding.firstDateProof),
            finalDoseProof = finalDose != null && isYes(binding.finalDateProof),
        )
    }

    private fun updateFieldVisibility() {
        val hasNotes = vaccInfo?.notes?.isNotEmpty() == true
        val showDateFields = isYes(binding.covidStatus) || isVaccinationPending(binding.covidStatus)

        binding.formRules.isVisible = hasPassId()
        // When the dates do not apply, the date fields are overwritten with the Not Specified text
        // before they are hidden.
        if (!showDateFields) {
            val notSpecified = binding.root.context.getString(R.string.Not_Specified)
            binding.firstVaccinationDate.value = notSpecified
            binding.finalVaccinationDate.value = notSpecified
        }

        binding.firstVaccinationDate.isVisible = showDateFields
        binding.finalVaccinationDate.isVisible = showDateFields
        val hasFirstDate = hasDate(binding.firstVaccinationDate)
        val hasFinalDate = hasDate(binding.finalVaccinationDate)
        // Proof fields need both a parsable date and status Yes, so Vaccination pending shows the
        // dates but hides the proofs.
        binding.firstDateProof.isVisible = hasFirstDate && isYes(binding.covidStatus)
        binding.finalDateProof.isVisible = hasFinalDate && isYes(binding.covidStatus)
        // A proof answer left without a date is reset to No, so a hidden Yes cannot be read back
        // by buildVaccInfo.
        if (!hasFirstDate) setFieldToNo(binding.firstDateProof)
        if (!hasFinalDate) setFieldToNo(binding.finalDateProof)
        // Notes appear when the record has an editUrl or already carries non-empty notes.
        binding.vaccinationNotes.isVisible = hasPassId() || hasNotes
    }

    private fun updateSendButton() {
        binding.vaccPassStatus.value = covidPass?.typeOfPassSent ?: fragment.getString(R.string.None)
        // Shown only for status Yes with an editUrl, but clickable only once a first dose date is
        // stored.
        binding.sendPassButton.isVisible =
            vaccInfo?.covidVaccinationStatus == fragment.getString(R.string.Yes) && hasPassId()
        binding.sendPassButton.isEnabled = vaccInfo?.firstDoseDate != null

        val firstDose = vaccInfo?.firstDoseDate
        val finalDose = vaccInfo?.finalDoseDate
        // Cases are tried in order. Both dates with Full already sent gives Resend full. Both
        // dates otherwise gives Send full. A first dose with Partial sent gives Resend partial.
        // Anything else, including no first dose, gives Send partial.
        binding.sendPassButton.text = when {
            firstDose != null && finalDose != null &&
                covidPass?.typeOfPassSent == fragment.getString(R.string.Full)
            -> {
                fragment.getString(R.string.Resend_full_pass)
            }

            firstDose != null && finalDose != null -> {
                fragment.getString(R.string.Send_full_pass)
            }

            firstDose != null &&
                covidPass?.typeOfPassSent == fragment.getString(R.string.Partial)
            -> {
                fragment.getString(R.string.Resend_partial_pass)
            }

            else -> fragment.getString(R.string.Send_partial_pass)
        }
    }

    private fun refreshViews() {
        updateFieldVisibility()
        updateSendButton()
    }

    private fun showSendPassDialog(fragment: Fragment, email: String, v: View) {
        // Asks for confirmation with the employee's email in the message; only the Confirm button
        // leads to sendPass.
        AlertDialogFactory.createAlertDialogBuilder(fragment.requireContext())
            .setCancelable(true)
            .setTitle(fragment.getString(R.string.Send_vacctrak_pass))
            .setMessage(fragment.getString(R.string.The_pass_will_be_emailed_to_this_employee, email))
            .setPositiveButton(R.string.Confirm, ::onSendConfirmed)
            .setNegativeButton(R.string.Cancel, ::onSendCancelled)
            .create()
            .show()
    }

    private fun onSendConfirmed(di: DialogInterface, i: Int) {
        // The dialog is closed before the request starts, so the saving state shows on the status
        // field rather than behind the dialog.
        di.dismiss()
        sendPass()
    }

    private fun onSendCancelled(di: DialogInterface, i: Int) = di.cancel()

    private fun onInfoClicked(v: View) = showVaccTrakInfoDialog()

    // region Value queries
    private fun hasPassId() = vaccInfo?.editUrl != null

    /**
     * Parses whatever the field currently holds, whatever the status, unlike buildVaccInfo, which
     * gates parsing on the status.
     */
    private fun hasDate(view: TextFormFieldView) = parseDate(view, true) != null

    private fun isVaccinationPending(view: TextFormFieldView) =
        view.value == fragment.getString(R.string.Vaccination_pending)

    private fun isYes(view: TextFormFieldView) =
        view.value == fragment.getString(R.string.Yes)

    /**
     * With condition false no parsing is tried and null is returned directly.
     */
    private fun parseDate(view: TextFormFieldView, condition: Boolean): LocalDate? =
        if (condition) parseDate(view.value) else null
    // endregion

    private fun saveCovidDetails(view: TextFormFieldView) {
        // Without a share code nothing is rebuilt, refreshed or sent. Past this check vaccInfo is
        // non-null, because a null record makes the comparison false.
        if (vaccInfo?.hasShareCode() != true) return

        // Order matters: the record is rebuilt from the views first, so the refresh and the
        // request both use the values just edited.
        buildVaccInfo()
        refreshViews()
        view.setSaving(true)
        // The edited field shows its own saving state, then either a saved mark or an error mark;
        // errors are logged under TAG.
        subscriptions.subscribeCompletable(
            saveRequestFactory.create(vaccInfo!!.editUrl.orEmpty(), vaccInfo!!),
            onComplete = {
                view.setSaving(false)
                view.hasSavedChanges = true
            },
            onError = {
                Logger.tag(TAG).d(it)
                view.setSaving(false)
                view.hasSavingError = true
            }
        )
    }

    /**
     * Sends the pass for the stored employee id and shows progress on the pass status field.
     */
    private fun sendPass() {
        binding.vaccPassStatus.setSaving(true)
        subscriptions.subscribeSingle(
            passRepository.submitPass(getEmployeeId()),
            onSuccess = { pass ->
                covidPass = covidPass?.copy(typeOfPassSent = pass.sentPass)
                updateSendButton()
                binding.vaccPassStatus.setSaving(false)
                binding.vaccPassStatus.hasSavedChanges = true
            },
            onError = {
                Logger.tag(TAG).d(it)
                binding.vaccPassStatus.setSaving(false)
                binding.vaccPassStatus.hasSavingError = true
            }
        )
    }

    private fun setFieldToNo(view: TextFormFieldView) = run {
        view.value = fragment.getString(R.string.No)
    }

    /**
     * This must run before any other member is used: it sets the record that hasPassId and the
     * visibility rules read, and the employee id that sendPass reads.
     */
    fun initFields(vaccInfo: VaccInfo?, employeeId: String, email: String) {
        // The record must be set before the hasPassId calls below, because every field initializer
        // receives that result as the same flag.
        this.vaccInfo = vaccInfo
        setEmployeeId(employeeId)
        val header = binding.medicalInformationHeader
        // The analytics section name is the header title in snake case, shared by the edit and
        // view events.
        val analyticsSection = header.title.toSnakeCase()
        // Logs an edit event for this section, or does nothing when no tracker was given.
        val trackClickAnalytics: () -> Unit = {
            analytics?.logEvent(AnalyticsEvent.EDIT_PERSONAL_INFO, AnalyticsParameter.SECTION to analyticsSection)
                ?.consume()
        }

        // Each field's change callback saves through the first element of the list it receives.
        fieldInitializer.initPickerField(
            fragment.requireActivity(),
            binding.covidStatus,
            vaccInfo?.covidVaccinationStatus.orEmpty(),
            R.array.covid_vacc_statuses,
            hasPassId(),
            trackClickAnalytics,
            { saveCovidDetails(it.first()) }
        )
        fieldInitializer.initDateField(
            fragment.requireActivity(),
            binding.firstVaccinationDate,
            vaccInfo?.firstDoseDate,
            hasPassId(),
            trackClickAnalytics,
            { saveCovidDetails(it.first()) }
        )
        fieldInitializer.initYesNoField(
            fragment.requireActivity(),
            binding.firstDateProof,
            vaccInfo?.firstDoseProof ?: false,
            hasPassId(),
            trackClickAnalytics,
            { saveCovidDetails(it.first()) }
        )
        fieldInitializer.initDateField(
            fragment.requireActivity(),
            binding.finalVaccinationDate,
            vaccInfo?.finalDoseDate,
            hasPassId(),
            trackClickAnalytics,
            { saveCovidDetails(it.first()) }
        )
        fieldInitializer.initYesNoField(
            fragment.requireActivity(),
            binding.finalDateProof,
            vaccInfo?.finalDoseProof ?: false,
            hasPassId(),
            trackClickAnalytics,
            { saveCovidDetails(it.first()) }
        )
        fieldInitializer.initTextField(
            binding.vaccinationNotes,
            vaccInfo?.notes.orEmpty(),
            hasPassId(),
            { true },
            "",
            onValid = trackClickAnalytics,
            onChanged = { saveCovidDetails(it.first()) }
        )

        if (hasPassId()) {
            binding.vaccinationNotes.label =
                fragment.getString(R.string.Notes_visible_to_employee)
        }

        // The status field starts empty; updateSendButton later writes the sent pass type or None
        // into it.
        fieldInitializer.initTextField(binding.vaccPassStatus, "", false)
        // Only visibility is set here; the send button's label and visibility wait for the pass
        // status response below.
        updateFieldVisibility()

        // A view event is logged only when the section opens, but editable fields are converted on
        // every toggle.
        header.setToggleListener(binding.medicalInformationFields) {
            if (header.isExpanded) {
                analytics?.logEvent(
                    AnalyticsEvent.VIEW_PERSONAL_INFO,
                    AnalyticsParameter.SECTION to analyticsSection
                )
            }
            fieldInitializer.convertEditableFields()
        }
        // The expand and collapse animation length comes from an integer resource, read as
        // milliseconds.
        binding.medicalInformation.layoutTransition
            .setDuration(
                fragment.resources
                    .getInteger(R.integer.card_collapse_animation_duration).toLong()
            )

        binding.sendPassButton.setOnClickListener { v ->
            showSendPassDialog(
                fragment,
                email,
                v
            )
        }
        binding.informationButton.setOnClickListener { view -> onInfoClicked(view) }
        // On success the status is stored and the button is refreshed; on failure the error is
        // logged twice, once under TAG and once untagged, and covidPass stays null.
        subscriptions.subscribeSingle(
            passRepository.getPassStatus(employeeId),
            onSuccess = { status ->
                covidPass = status
                updateSendButton()
            },
            onError = {
                Logger.tag(TAG).d(it)
                Logger.d(it)
            }
        )
    }

    companion object {
        /**
         * Tag used for every error this controller logs.
         */
        private const val TAG = "profile_bug"
    }
}
