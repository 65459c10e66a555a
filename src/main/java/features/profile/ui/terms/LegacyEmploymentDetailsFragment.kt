/*
 * Shows one employee's employment terms as eight collapsible cards: contract summary, place of
 * work, award, role, salary, pension, notes and termination. onViewCreated calls
 * getEmploymentDetails, which puts every card header into loading, loads an
 * EmploymentDetailsViewModel for the employee id and stores it in state. It then calls
 * initAllSections, which fills each card from state and shows or hides fields by locale, contract
 * type and admin status. Every field gets save as its save callback. save reads the current field
 * values back through the build helpers and sends them through ProfileUpdater. On success it
 * copies them into state; on error it redraws all cards from the unchanged state.
 */
package features.profile.ui.terms

import android.animation.LayoutTransition
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.isVisible
import app.databinding.AwardInformationBinding
import app.databinding.ContractSummaryBinding2
import app.databinding.FragmentEmploymentDetailsBinding
import app.databinding.NotesSectionBinding
import app.databinding.PensionCardBinding
import app.databinding.PlaceOfWorkBinding
import app.databinding.RoleInformationBinding
import app.databinding.SalaryCardBinding
import app.databinding.TerminationDetailsBinding
import app.locale.LocaleManager
import app.util3.LocalDateFormats.formatMonthDay
import app.util3.toSnakeCase
import cyrevel.com.cyrevel.R
import common.analytics.AnalyticsEvent
import common.analytics.AnalyticsParameter
import common.analytics.AnalyticsTracker
import common.ui.FragmentSerializableDelegate
import common.ui.SnackbarFactory
import common.ui.hideIf
import common.ui.showIf
import common.ui.widgets.CollapsibleCardHeader
import common.ui.widgets.TextFormFieldView
import features.profile.domain.models.AwardDetails
import features.profile.domain.models.CompanyLocation
import features.profile.domain.models.Contract
import features.profile.domain.models.Note
import features.profile.domain.models.PensionDetails
import features.profile.domain.models.Profile
import features.profile.domain.models.ProfileFieldValue
import features.profile.domain.models.Termination
import features.profile.domain.models.Terms
import features.profile.ui.ProfileEvent
import features.profile.ui.ProfileEventChannel
import features.profile.ui.ProfileEventRelay
import features.profile.ui.ProfileEventSource
import features.profile.ui.common.BaseProfileDetailsFragment
import features.profile.ui.formatPeriod
import features.profile.ui.parseDate
import features.profile.utils.getContractLabel
import features.profile.utils.isAdmin
import features.profile.utils.isGermanLocale
import features.profile.utils.isPensionContributionLocale
import features.profile.utils.isPortugueseLocale
import features.profile.utils.isUsLocale
import features.rotas.rotaplus.shareable.viewBindings
import java.time.LocalDate
import javax.inject.Inject
import logging.Logger
import profile.ProfileRepository
import profile.ProfileUpdater
import io.reactivex.rxjava3.core.Observable

/**
 * Create instances through Factory.newInstance. It writes the employee id under
 * "EXTRA_EMPLOYEE_ID", and the employeeId delegate reads that same key, so the two strings must
 * stay identical.
 */
class LegacyEmploymentDetailsFragment : BaseProfileDetailsFragment(R.layout.fragment_employment_details), ProfileEventChannel, ProfileEventSource {

    /**
     * Backs the events property that ProfileEventSource requires; callers subscribe to
     * eventSource.events through that property.
     */
    private val eventSource: ProfileEventRelay = ProfileEventRelay()
    /**
     * Bound to the fragment's view. Every binding getter below goes through it, so those getters
     * are only usable between view creation and view destruction.
     */
    private val mainBinding: FragmentEmploymentDetailsBinding by viewBindings(FragmentEmploymentDetailsBinding::bind)
    /**
     * Read from the fragment arguments on access, using the key that newInstance writes.
     */
    private val employeeId: Int by FragmentSerializableDelegate("EXTRA_EMPLOYEE_ID")
    /**
     * Lazy because it needs a Context. It is first read while the cards are being initialised, by
     * then the fragment is attached; the value is cached for the fragment's lifetime.
     */
    private val cardCollapseAnimationDuration by lazy {
        requireContext().resources.getInteger(R.integer.card_collapse_animation_duration).toLong()
    }

    /**
     * The localised Yes string has two uses. It is the text shown for true flags, and the build
     * helpers compare field values against it to get booleans back. Display and parsing therefore
     * depend on the same resource.
     */
    private val positiveValue by lazy {
        getString(R.string.Yes)
    }

    /**
     * Shown for false flags. getFlagText also falls back to it for a null flag on a termination
     * that has a date.
     */
    private val negativeValue by lazy {
        getString(R.string.No)
    }

    /**
     * These getters read the lateinit state on every access. After save replaces state they return
     * the new values; before the first successful load they throw
     * UninitializedPropertyAccessException.
     */
    private val profile: Profile
        get() = state.profile

    private val contract: Contract?
        get() = state.contract

    private val awardDetails: AwardDetails?
        get() = state.awardDetails

    private val pensionDetails: PensionDetails?
        get() = state.pensionDetails

    private val termination: Termination?
        get() = state.termination

    private val terms: Terms
        get() = profile.terms

    /**
     * Returns the loaded terms unchanged. No card field feeds into the terms that save sends; only
     * the other build helpers pick up edited values.
     */
    private val termsForSave: Terms
        get() = terms

    private val collapseAnimationDuration: Long
        get() = cardCollapseAnimationDuration

    private val awardBinding: AwardInformationBinding
        get() = mainBinding.awardInformationCard

    private val contractBinding: ContractSummaryBinding2
        get() = mainBinding.contractCard

    private val notesBinding: NotesSectionBinding
        get() = mainBinding.notesCard

    private val pensionBinding: PensionCardBinding
        get() = mainBinding.pensionInformationCard

    private val placeOfWorkBinding: PlaceOfWorkBinding
        get() = mainBinding.placeOfWorkCard

    private val roleBinding: RoleInformationBinding
        get() = mainBinding.roleInformationCard

    private val salaryBinding: SalaryCardBinding
        get() = mainBinding.salaryInformationCard

    private val terminationBinding: TerminationDetailsBinding
        get() = mainBinding.terminationCard

    /**
     * A new list is built from mainBinding on every access, in the same order as initAllSections.
     * It drives the loading, error and enabled flags of all eight headers together.
     */
    private val cardHeaders: List<CollapsibleCardHeader?>
        get() {
            return listOf(
                mainBinding.contractCard.contractSummaryCollapsibleHeader,
                mainBinding.placeOfWorkCard.placeOfWorkHeader,
                mainBinding.awardInformationCard.awardInformationHeader,
                mainBinding.roleInformationCard.roleInformationHeader,
                mainBinding.salaryInformationCard.salaryHeader,
                mainBinding.pensionInformationCard.pensionHeader,
                mainBinding.notesCard.notesFieldsHeader,
                mainBinding.terminationCard.terminationDetailsHeader
            )
        }

    /**
     * The four lateinit properties below are set by injectDependencies, except state. state is
     * assigned only in the load success callback and in the save completion callback.
     */
    private lateinit var profileUseCase: ProfileRepository
    private lateinit var saveUseCase: ProfileUpdater
    private lateinit var employmentUseCase: EmploymentDetailsLoader
    private lateinit var state: EmploymentDetailsViewModel

    /**
     * Method injection. It also stores the analytics tracker into appAnalytics, which trackEdit
     * reads through a null-safe call.
     */
    @Inject
    fun injectDependencies(profileRepository: ProfileRepository, profileUpdater: ProfileUpdater, employmentDetailsLoader: EmploymentDetailsLoader, analyticsTracker: AnalyticsTracker) {
        profileUseCase = profileRepository
        saveUseCase = profileUpdater
        employmentUseCase = employmentDetailsLoader
        appAnalytics = analyticsTracker
    }

    /**
     * Re-enables every card header. save also calls it after a failed update, together with
     * initAllSections.
     */
    override fun reset() {
        cardHeaders.forEach {
            it?.disabled = false
        }
    }

    /**
     * Disables every card header; reset undoes this.
     */
    override fun release() {
        cardHeaders.forEach {
            it?.disabled = true
        }
    }

    override val events: Observable<ProfileEvent>
        get() = eventSource.events

    /**
     * Loading starts on each view creation. A recreated view fetches fresh data instead of drawing
     * from the previous state.
     */
    override fun onViewCreated(
            view: View,
            savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        getEmploymentDetails()
    }

    /**
     * Clearing focus on the root container drops focus from whichever field inside it holds it.
     */
    override fun hideKeyboard() {
        mainBinding.employmentDetails.clearFocus()
    }

    /**
     * Redraws every card from the current state. It runs after a successful load and after a
     * failed save. Each init method reads state, so state must already be assigned.
     */
    private fun initAllSections() {
        initContractSummary()
        initPlaceOfWork()
        initAwardsInformation()
        initRoleInformation()
        initSalaryInformation()
        initPensionInformation()
        initNotesSection()
        initTerminationDetails()
        // Enabling the CHANGING transition type animates the container when a card's content
        // resizes on collapse or expand. It uses the same duration as each card's own layout.
        mainBinding.employmentDetails.layoutTransition.apply {
            enableTransitionType(LayoutTransition.CHANGING)
            setDuration(collapseAnimationDuration)
        }
    }

    /**
     * The notes card and its section header are both hidden when the loaded state has no note. A
     * note with null content shows an empty field.
     */
    private fun initNotesSection() {
        val card = notesBinding
        val onClickAnalyticsAction = configureHeaderView(card.notesFieldsHeader, card.notesFields, card.notesSection)
        card.notesField.setupTextField(
            inputValue = state.note?.content.orEmpty(),
            allowEdit = false,
            actionCallback = onClickAnalyticsAction,
            saveCallback = ::save
        )
        mainBinding.notesCard.root.isVisible = state.note != null
        mainBinding.notesHeader.isVisible = state.note != null
    }

    private fun initPensionInformation() {
        val card = pensionBinding
        // The header wiring returns the analytics action that each pension field receives as its
        // action callback.
        val onClickAnalyticsAction = configureHeaderView(card.pensionHeader, card.pensionFields, card.pensionInformation)
        val locale = LocaleManager.localeForTag(profile.locale)

        // Fields toggled by the standard choice form, depending on the locale
        val fieldsWithVisibility = when (locale) {
            LocaleManager.uk -> listOf(card.employeesContribution, card.optOutFormCompleted)
            LocaleManager.ireland -> listOf(
                card.employeesContribution,
                card.optOutFormCompleted,
                card.enrolmentDate,
                card.employerContribution
            )
            else -> emptyList()
        }
        // Read once, so every field below sees the same snapshot. A null value makes each field
        // fall back to its default.
        val details = pensionDetails

        // A missing details object or a missing formCompleted both show as No.
        card.standardChoiceForm.setupYesNoField(
            inputValue = details?.formCompleted ?: false,
            allowEdit = false,
            dependencies = fieldsWithVisibility,
            actionCallback = onClickAnalyticsAction,
            saveCallback = ::save
        )
        // Shows "0.0" when there are no pension details or no employee deduction amount.
        card.employeesContribution.setupTextField(
            inputValue = details?.employeeDeductionsAmount?.toString() ?: "0.0",
            allowEdit = false,
            actionCallback = onClickAnalyticsAction,
            saveCallback = ::save
        )
        // Shows Yes only when optedOut is exactly true; a null optedOut or null details both show
        // No.
        card.optOutFormCompleted.setupDropdownField(
            inputValue = if (details?.optedOut == true) positiveValue else negativeValue,
            dataSet = R.array.Yes_No,
            allowEdit = false,
            dependencies = listOf(
                card.employeesContribution,
                card.enrolmentDate,
                card.employerContribution
            ),
            disableEditAt = listOf(negativeValue),
            actionCallback = onClickAnalyticsAction,
            saveCallback = ::save
        )
        card.enrolmentDate.setupDateField(
            inputValue = details?.enrolmentDate,
            allowEdit = false,
            actionCallback = onClickAnalyticsAction,
            saveCallback = ::save
        )
        card.employerContribution.setupTextField(
            inputValue = details?.employerContributionAmount?.toString() ?: "0.0",
            allowEdit = false,
            actionCallback = onClickAnalyticsAction,
            saveCallback = ::save
        )

        // Visibility worked by locale. A US profile hides the whole card, although its fields were
        // still set up above. A German profile with optedOut false shows enrolment date and
        // employer contribution. A Portuguese profile always shows employer contribution and hides
        // the standard choice form.
        mainBinding.pensionInformationCard.root.isVisible = !profile.isUsLocale()
        card.standardChoiceForm.isVisible = !profile.isUsLocale() && !profile.isPortugueseLocale()
        // Delegates to isPensionOptionEnabled; for example, a Portuguese profile shows this field
        // even without pension details.
        card.employeesContribution.isVisible = isPensionOptionEnabled()
        card.enrolmentDate.isVisible = profile.isGermanLocale() && pensionDetails?.optedOut == false
        card.employerContribution.isVisible = (pensionDetails?.optedOut == false && profile.isGermanLocale()) || profile.isPortugueseLocale()
    }

    /**
     * Shared card wiring. It converts the header title to snake case once, so a later title change
     * is not reflected. A toggle listener logs EDIT_EMPLOYMENT_INFO when the card collapses and
     * the header has a config. It sets the card layout's transition duration and returns a lambda
     * that logs the same event for field actions.
     */
    private fun configureHeaderView(header: CollapsibleCardHeader, contentView: View, layout: LinearLayout): () -> Unit {
        val analyticsTitle = header.title.toSnakeCase()
        header.setToggleListener(contentView) { isCollapsed ->
            if (isCollapsed && header.hasConfig) {
                trackEdit(AnalyticsEvent.EDIT_EMPLOYMENT_INFO, analyticsTitle)
            }
        }
        layout.layoutTransition.setDuration(collapseAnimationDuration)
        return { trackEdit(AnalyticsEvent.EDIT_EMPLOYMENT_INFO, analyticsTitle) }
    }

    /**
     * Repeats the configureHeaderView steps inline for this card. It is the only card that is
     * always made visible.
     */
    private fun initPlaceOfWork() {
        val placeOfWorkCard = placeOfWorkBinding
        val header = placeOfWorkCard.placeOfWorkHeader
        val analyticsTitle = header.title.toSnakeCase()
        val onClickAnalyticsAction: () -> Unit = {
            trackEdit(AnalyticsEvent.EDIT_EMPLOYMENT_INFO, analyticsTitle)
        }
        // A missing company location shows the Not_set string; a missing jurisdiction shows an
        // empty field.
        val locationName = state.companyLocation?.locationName ?: getString(R.string.Not_set)
        val publicHolidaysRegion = state.profile.jurisdiction ?: ""
        placeOfWorkCard.workingLocation.setupTextField(
            inputValue = locationName,
            allowEdit = false,
            actionCallback = onClickAnalyticsAction,
            saveCallback = ::save
        )
        placeOfWorkCard.publicHolidaysFor.setupTextField(
            inputValue = publicHolidaysRegion,
            allowEdit = false,
            actionCallback = onClickAnalyticsAction,
            saveCallback = ::save
        )
        mainBinding.placeOfWorkCard.root.isVisible = true
        header.setToggleListener(placeOfWorkCard.placeOfWorkFields) { isCollapsed ->
            if (isCollapsed && header.hasConfig) {
                trackEdit(AnalyticsEvent.EDIT_EMPLOYMENT_INFO, analyticsTitle)
            }
        }
        placeOfWorkCard.placeOfWork.layoutTransition.setDuration(collapseAnimationDuration)
    }

    /**
     * Fills the role card from terms.role, the terms' teams and managers, and the contract. The
     * trial period row depends on the profile locale.
     */
    private fun initRoleInformation() {
        val yaRoleInfoCard = roleBinding
        val header = yaRoleInfoCard.roleInformationHeader
        val analyticsTitle = header.title.toSnakeCase()
        val onClickAnalyticsAction: () -> Unit = { trackEdit(AnalyticsEvent.EDIT_EMPLOYMENT_INFO, analyticsTitle) }
        val locale = LocaleManager.localeForTag(profile.locale)
        // contractTypeId is treated as 1-based. An id of 1 selects index 0, the first
        // contract_types entry. An id of 0, or one past the array's size, falls outside
        // 0..lastIndex and shows an empty string.
        val contractTypeIndex = terms.role.contractTypeId - 1
        val contractTypes = resources.getStringArray(R.array.contract_types).toList()
        val contractTypeValue = if (contractTypeIndex in 0..contractTypes.lastIndex) contractTypes[contractTypeIndex] else ""

        val probationFields = listOf<ViewGroup>(
            yaRoleInfoCard.probationEndDate,
            yaRoleInfoCard.probationNotice
        )

        val role = terms.role

        yaRoleInfoCard.jobTitle.setupTextField(
            inputValue = role.jobTitle,
            allowEdit = false,
            actionCallback = onClickAnalyticsAction,
            saveCallback = ::save
        )
        // The end date row is hidden, and left unconfigured, when the role has no contract end
        // date.
        if (role.contractEndDate == null) {
            yaRoleInfoCard.contractEndDate.isVisible = false
        } else {
            yaRoleInfoCard.contractEndDate.isVisible = true
            yaRoleInfoCard.contractEndDate.setupDateField(
                inputValue = role.contractEndDate,
                allowEdit = false,
                actionCallback = onClickAnalyticsAction,
                saveCallback = ::save
            )
        }
        yaRoleInfoCard.contractType.setupTextField(
            inputValue = contractTypeValue,
            allowEdit = false,
            actionCallback = onClickAnalyticsAction,
            saveCallback = ::save
        )
        yaRoleInfoCard.probationRequired.setupYesNoField(
            inputValue = role.probation?.required ?: false,
            allowEdit = false,
            dependencies = emptyList(),
            actionCallback = onClickAnalyticsAction,
            saveCallback = ::save
        )
        // The probation end date and notice rows follow the required flag. A null probation hides
        // both.
        probationFields.forEach {
            it.isVisible = role.probation?.required ?: false
        }
        yaRoleInfoCard.probationEndDate.setupDateField(
            inputValue = role.probation?.end,
            allowEdit = false,
            actionCallback = onClickAnalyticsAction,
            saveCallback = ::save
        )
        yaRoleInfoCard.probationNoticeValue.setText(
            joinWithSpace(
                role.probation?.noticePeriod?.amount.toString(),
                role.probation?.noticePeriod?.unit?.name?.lowercase()
            )
        )

        // Joins amount and lowercased unit name. For example, amount 4 with a unit named WEEKS
        // becomes "4 weeks"; with no notice period the field shows a single space.
        yaRoleInfoCard.noticePeriod.setupTextField(
            inputValue = joinWithSpace(
                role.noticePeriod?.amount?.toString(),
                role.noticePeriod?.unit?.name?.lowercase()
            ),
            allowEdit = false,
            actionCallback = onClickAnalyticsAction,
            saveCallback = ::save
        )
        yaRoleInfoCard.trialPeriodRequired.setupYesNoField(
            inputValue = role.trialPeriod?.required ?: false,
            allowEdit = false,
            dependencies = listOf(
                yaRoleInfoCard.trialPeriodEndDate,
                yaRoleInfoCard.trialPeriodNotice
            ),
            actionCallback = onClickAnalyticsAction,
            saveCallback = ::save
        )

        yaRoleInfoCard.trialPeriodEndDate.setupDateField(
            inputValue = role.trialPeriod?.end,
            allowEdit = false,
            actionCallback = onClickAnalyticsAction,
            saveCallback = ::save
        )

        yaRoleInfoCard.trialPeriodNotice.setupTextField(
            inputValue = joinWithSpace(
                role.trialPeriod?.noticePeriod?.amount?.toString(),
                role.trialPeriod?.noticePeriod?.unit?.name?.lowercase()
            ),
            allowEdit = false,
            actionCallback = onClickAnalyticsAction,
            saveCallback = ::save
        )
        // joinToString uses ", " by default, so teams named A and B show "A, B"; an empty team
        // list shows an empty field.
        yaRoleInfoCard.teamsField.setupTextField(
            inputValue = terms.teams.joinToString { it.name },
            allowEdit = false,
            actionCallback = onClickAnalyticsAction,
            saveCallback = ::save
        )
        yaRoleInfoCard.reportsTo.setupTextField(
            inputValue = terms.managers.joinToString { it.name },
            allowEdit = false,
            actionCallback = onClickAnalyticsAction,
            saveCallback = ::save
        )

        // True when there is no contract as well, so notice period stays visible without contract
        // data.
        val isNotCasual = contract?.isCasual != true
        yaRoleInfoCard.noticePeriod.isVisible = isNotCasual

        // The trial period is offered only for UK profiles on a non-casual contract.
        yaRoleInfoCard.trialPeriodRequired.isVisible = locale == LocaleManager.uk && isNotCasual

        header.setToggleListener(yaRoleInfoCard.roleInformationFields) { isCollapsed ->
            if (isCollapsed && header.hasConfig) {
                trackEdit(AnalyticsEvent.EDIT_EMPLOYMENT_INFO, analyticsTitle)
            }
        }

        yaRoleInfoCard.roleInformation.layoutTransition.setDuration(collapseAnimationDuration)
    }

    private fun initSalaryInformation() {
        val yaSalaryInfoCard = salaryBinding
        val header = yaSalaryInfoCard.salaryHeader
        val analyticsTitle = header.title.toSnakeCase()
        val onClickAnalyticsAction: () -> Unit = { trackEdit(AnalyticsEvent.EDIT_EMPLOYMENT_INFO, analyticsTitle) }

        // Maps the three ProfileFieldValue cases to text. NotSet shows not_specified, Restricted
        // shows restricted, and Set shows its value. The when has no else branch, so it covers
        // every case.
        val salaryAmount = when (val amount = terms.salary.amount) {
            is ProfileFieldValue.NotSet -> resources.getString(R.string.not_specified)
            is ProfileFieldValue.Restricted -> resources.getString(R.string.restricted)
            is ProfileFieldValue.Set -> amount.value
        }

        val salaryFrequency = when (val frequency = terms.salary.frequency) {
            is ProfileFieldValue.NotSet -> resources.getString(R.string.not_specified)
            is ProfileFieldValue.Restricted -> resources.getString(R.string.restricted)
            is ProfileFieldValue.Set -> frequency.value
        }

        val salary = terms.salary

        yaSalaryInfoCard.payrollNumberField.setupTextField(
            inputValue = salary.payrollNumber,
            allowEdit = false,
            actionCallback = onClickAnalyticsAction,
            saveCallback = ::save
        )
        yaSalaryInfoCard.salaryField.setupTextField(
            inputValue = salaryAmount,
            allowEdit = false,
            actionCallback = onClickAnalyticsAction,
            saveCallback = ::save
        )
        // The picker is built from the paymentFrequency array, but its displayed value is the text
        // resolved above. That text can be one of the not_specified or restricted strings.
        yaSalaryInfoCard.payFrequencyField.setupSinglePicker(
            inputValue = salaryFrequency,
            dataSet = R.array.paymentFrequency,
            allowEdit = false,
            actionCallback = onClickAnalyticsAction,
            saveCallback = ::save
        )

        header.setToggleListener(yaSalaryInfoCard.salaryInformationFields) { isCollapsed ->
            if (isCollapsed && header.hasConfig) {
                trackEdit(AnalyticsEvent.EDIT_EMPLOYMENT_INFO, analyticsTitle)
            }
        }

        yaSalaryInfoCard.salaryInformation.layoutTransition.setDuration(collapseAnimationDuration)
    }

    /**
     * The termination card and its section header are shown only when the state holds a
     * termination. The fields are filled either way, with empty defaults.
     */
    private fun initTerminationDetails() {
        val card = terminationBinding
        val onClickAnalyticsAction = configureHeaderView(card.terminationDetailsHeader, card.terminationFields, card.terminationDetails)
        val data = termination
        card.terminationDate.setupDateField(
            inputValue = data?.terminationDate,
            allowEdit = false,
            actionCallback = onClickAnalyticsAction,
            saveCallback = ::save
        )
        card.terminationReason.setupSinglePicker(
            inputValue = data?.reason ?: "",
            dataSet = R.array.termination_reasons,
            allowEdit = false,
            actionCallback = onClickAnalyticsAction,
            saveCallback = ::save
        )
        card.terminationDetailsField.setupTextField(
            inputValue = data?.details.orEmpty(),
            allowEdit = false,
            actionCallback = onClickAnalyticsAction,
            saveCallback = ::save
        )
        // getFlagText returns an empty string when there is no termination or no termination date,
        // even if the flag is true.
        card.exitInterviewPerformed.setupSinglePicker(
            inputValue = data.getFlagText(data?.exitInterviewPerformed),
            dataSet = R.array.Yes_No,
            allowEdit = false,
            actionCallback = onClickAnalyticsAction,
            saveCallback = ::save
        )
        card.suitableForReengagement.setupSinglePicker(
            inputValue = data.getFlagText(data?.suitableForReengagement),
            dataSet = R.array.Yes_No,
            allowEdit = false,
            actionCallback = onClickAnalyticsAction,
            saveCallback = ::save
        )
        mainBinding.terminationHeader.isVisible = termination != null
        mainBinding.terminationCard.root.isVisible = termination != null
    }

    /**
     * The save callback for every field. The fields passed in are marked as saving. A combined
     * update is built from the terms and the five build helpers, and the Completable is subscribed
     * through subscriptionHelper.
     */
    fun save(fields: List<TextFormFieldView>) {
        fields.forEach { it.setSaving(true) }
        subscriptionHelper.subscribeCompletable(
            o = saveUseCase.buildProfileUpdate(
                termsForSave,
                buildContract(),
                buildPensionDetails(),
                buildAwardDetails(),
                buildTermination(),
                buildNote()
            ),
            onComplete = {
                state = state.copy(
                    profile = profile.copy(terms = termsForSave),
                    contract = buildContract(),
                    pensionDetails = buildPensionDetails(),
                    awardDetails = buildAwardDetails(),
                    termination = buildTermination(),
                    note = buildNote()
                )
                fields.forEach {
                    it.setSaving(false)
                    it.hasSavedChanges = true
                }
            },
            onError = {
                Logger.tag("profile_bug").error(it)
                initAllSections()
                reset()
                fields.forEach {
                    it.setSaving(false)
                    it.hasSavingError = true
                }
            }
        )
    }

    /**
     * Public, and also passed as the snackbar's retry action. Each call starts a fresh load and
     * puts every header back into loading.
     */
    fun getEmploymentDetails() {
        cardHeaders.forEach {
            it?.setLoading(true)
        }

        subscriptionHelper.subscribeSingle(
            o = employmentUseCase.loadEmploymentDetails(employeeId),
            onSuccess = { details ->
                cardHeaders.forEach {
                    it?.setLoading(false)
                }
                state = details
                initAllSections()
            }, onError = { error ->
                Logger.tag("profile_bug").error(error)
                cardHeaders.forEach {
                    it?.hasError = true
                }
                view?.let {
                    SnackbarFactory.createSnackbarWithRes(
                        it,
                        R.string.an_error_has_occurred,
                        R.string.RETRY,
                        { getEmploymentDetails() }
                    ).show()
                }
            }
        )
    }

    /**
     * Returns null when no award details were loaded. Otherwise only classification and award or
     * agreement name are replaced from the fields; other properties keep their loaded values.
     */
    private fun buildAwardDetails(): AwardDetails? {
        val binding = awardBinding
        return awardDetails?.copy(
            classification = binding.awardClassification.value,
            awardOrAgreement = binding.awardAgreementName.value
        )
    }

    /**
     * Returns null without a loaded contract. An empty or unparseable start date keeps the loaded
     * start date instead of clearing it.
     */
    private fun buildContract(): Contract? {
        return contract?.let {
            it.copy(employmentStartLocalDate = parseDate(contractBinding.startDate.value) ?: it.employmentStartLocalDate)
        }
    }

    /**
     * Returns null when no note was loaded, so a note cannot be created from this screen; only the
     * content is replaced.
     */
    private fun buildNote(): Note? {
        return state.note?.copy(
            content = notesBinding.notesField.value
        )
    }

    /**
     * Turns the pension fields back into values and delegates the merge to
     * EmploymentDetailsLoader.updatePensionDetails. Both flags are true only when the field text
     * equals the localised Yes. The contribution amounts are passed as raw strings.
     */
    private fun buildPensionDetails(): PensionDetails? {
        val card = pensionBinding
        val loader = employmentUseCase
        val details = pensionDetails
        val formCompleted = card.standardChoiceForm.value == positiveValue
        val optedOut = card.optOutFormCompleted.value == positiveValue
        val enrolmentDate = parseDate(card.enrolmentDate.value)
        return loader.updatePensionDetails(
            details,
            formCompleted,
            optedOut,
            enrolmentDate ?: LocalDate.now(),
            card.employeesContribution.value,
            card.employerContribution.value,
            profile
        )
    }

    /**
     * Returns null without a loaded termination. Unlike buildContract, an empty date field clears
     * terminationDate. A flag field showing the empty text from getFlagText becomes false.
     */
    private fun buildTermination(): Termination? {
        val card = terminationBinding
        return termination?.copy(
            terminationDate = parseDate(card.terminationDate.value),
            reason = card.terminationReason.value,
            details = card.terminationDetailsField.value,
            exitInterviewPerformed = card.exitInterviewPerformed.value == positiveValue,
            suitableForReengagement = card.suitableForReengagement.value == positiveValue,
        )
    }

    // Yes/No text for a termination flag; empty while no termination date is set
    private fun Termination?.getFlagText(flag: Boolean?): String {
        // For example, a termination dated with exitInterviewPerformed true shows Yes. The same
        // flag on a termination without a date shows an empty string.
        return when {
            this == null || this.terminationDate == null -> ""
            flag == true -> positiveValue
            else -> negativeValue
        }
    }

    /**
     * && binds tighter than ||, so a Portuguese profile always returns true. Otherwise the
     * employee must not have opted out, the form must be completed, and the locale must be a
     * pension contribution locale or German. For example, a German profile with optedOut false and
     * formCompleted true returns true, while formCompleted null returns false.
     */
    private fun isPensionOptionEnabled(): Boolean {
        val isContributing = pensionDetails?.optedOut == false && pensionDetails?.formCompleted == true
        val hasContributionLocale = profile.isPensionContributionLocale() || profile.isGermanLocale()
        return isContributing && hasContributionLocale || profile.isPortugueseLocale()
    }

    /**
     * The space is always present. ("4", "weeks") gives "4 weeks", ("4", null) gives "4 " and
     * (null, null) gives " ".
     */
    private fun joinWithSpace(first: String?, second: String?): String {
        return "${first ?: ""} ${second ?: ""}"
    }

    /**
     * The award card is visible only for profiles whose locale resolves to Australia. Its fields
     * are filled in every locale so buildAwardDetails can read them.
     */
    private fun initAwardsInformation() {
        val yaAwardInfoCard = awardBinding
        val header = yaAwardInfoCard.awardInformationHeader
        val analyticsTitle = header.title.toSnakeCase()
        val onClickAnalyticsAction: () -> Unit = { trackEdit(AnalyticsEvent.EDIT_EMPLOYMENT_INFO, analyticsTitle) }
        val locale = LocaleManager.localeForTag(profile.locale)
        mainBinding.awardInformationCard.root.isVisible = locale == LocaleManager.australia
        yaAwardInfoCard.awardAgreementName.setupTextField(
            inputValue = awardDetails?.awardOrAgreement ?: "",
            allowEdit = false,
            actionCallback = onClickAnalyticsAction,
            saveCallback = ::save
        )
        yaAwardInfoCard.awardClassification.setupTextField(
            inputValue = awardDetails?.classification ?: "",
            allowEdit = false,
            actionCallback = onClickAnalyticsAction,
            saveCallback = ::save
        )
        header.setToggleListener(yaAwardInfoCard.awardInformationFields) { isCollapsed ->
            if (isCollapsed && header.hasConfig) {
                trackEdit(AnalyticsEvent.EDIT_EMPLOYMENT_INFO, analyticsTitle)
            }
        }
        yaAwardInfoCard.awardInformation.layoutTransition.setDuration(collapseAnimationDuration)
    }


    /**
     * Logs the event with the section name as its SECTION parameter; this does nothing when
     * appAnalytics is null.
     */
    private fun trackEdit(event: AnalyticsEvent, section: String) {
        appAnalytics?.logEvent(event, AnalyticsParameter.SECTION to section)
    }

    /**
     * Fills the contract summary from the profile, its terms and the loaded contract. Rows are
     * shown or hidden by casual, variable hours, variable days and admin status.
     */
    private fun initContractSummary() {
        val contractSummaryCard = contractBinding
        val onClickAnalyticsAction = configureHeaderView(
            mainBinding.contractCard.contractSummaryCollapsibleHeader,
            contractSummaryCard.contractSummaryFields,
            contractSummaryCard.contractSummary
        )
        contractSummaryCard.employeeType.setupTextField(
                inputValue = profile.getContractLabel(requireContext()),
                allowEdit = false,
                actionCallback = onClickAnalyticsAction,
                saveCallback = ::save
        )

        contractSummaryCard.startDate.setupDateField(
                inputValue = contract?.employmentStartLocalDate,
                allowEdit = false,
                actionCallback = onClickAnalyticsAction,
                saveCallback = ::save
        )

        contractSummaryCard.workingTimePattern.setupTextField(
                inputValue = terms.workingPattern.name,
                allowEdit = false,
                actionCallback = onClickAnalyticsAction,
                saveCallback = ::save
        )
        contractSummaryCard.annualLeaveStart.setupTextField(
                inputValue = contract?.holidayYearStart?.formatMonthDay()
                    ?: "",
                allowEdit = false,
                actionCallback = onClickAnalyticsAction,
                saveCallback = ::save
        )

        contractSummaryCard.workingTimePattern.hideIf {
            contract?.isCasual == true || contract?.isVariableHours == true
        }

        contractSummaryCard.workHours.run {
            // Casual contracts show N/A. Otherwise hours and minutes come from plural resources,
            // where each count selects the plural form and is also the format argument. For
            // example, 37 h and 30 min give the two quantity strings joined by a space. A missing
            // average working week gives the strings for 0 and 0.
            val workHoursText = if (contract?.isCasual == true) {
                getString(R.string.N_A)
            } else {
                buildString {
                    append(
                            resources.getQuantityString(
                                    R.plurals.hours_abbreviated,
                                    contract?.averageWorkingWeek?.hours ?: 0,
                                    contract?.averageWorkingWeek?.hours ?: 0
                            )
                    )

                    append(" ")

                    append(
                            resources.getQuantityString(
                                    R.plurals.minutes_abbreviated,
                                    contract?.averageWorkingWeek?.minutes ?: 0,
                                    contract?.averageWorkingWeek?.minutes ?: 0
                            )
                    )
                }
            }

            // For admins on a variable-days contract the same row is relabelled as minimum
            // contracted hours.
            if (contract?.isVariableDays == true && profile.isAdmin()) {
                label = getString(R.string.minimum_contracted_hours)
            }

            setupTextField(
                    inputValue = workHoursText,
                    allowEdit = false,
                    actionCallback = onClickAnalyticsAction,
                    saveCallback = ::save
            )
        }

        // The text comes from the working pattern's hours per day. Visibility depends on the
        // contract's average working week, so a missing contract hides this row.
        contractSummaryCard.averageHoursPerDay.run {
            setupTextField(
                    inputValue = buildString {
                        append(
                                resources.getQuantityString(
                                        R.plurals.hours_abbreviated,
                                        profile.terms.workingPattern.hoursPerDay.hours,
                                        profile.terms.workingPattern.hoursPerDay.hours
                                )
                        )

                        append(" ")

                        append(
                                resources.getQuantityString(
                                        R.plurals.minutes_abbreviated,
                                        profile.terms.workingPattern.hoursPerDay.minutes,
                                        profile.terms.workingPattern.hoursPerDay.minutes
                                )
                        )
                    },
                    allowEdit = false,
                    actionCallback = onClickAnalyticsAction,
                    saveCallback = ::save
            )

            isVisible = contract?.averageWorkingWeek != null
        }

        // The field is set up inside the lambda, so its setup happens only when showIf evaluates
        // the lambda. The lambda's last expression supplies the variable-days condition; a missing
        // minimum shows "0".
        contractSummaryCard.minimumContractedDaysPerWeek.showIf {
            contractSummaryCard.minimumContractedDaysPerWeek.setupTextField(
                inputValue = (contract?.minimumDaysPerWeek ?: 0).toString(),
                allowEdit = false,
                actionCallback = onClickAnalyticsAction,
                saveCallback = ::save
            )
            contract?.isVariableDays == true
        }

        // Admins never see the minimum leave entitlement. Other users see the contract's annual
        // entitlement as formatted by formatPeriod.
        if (profile.isAdmin()) {
            contractSummaryCard.minLeaveEntitlement.isVisible = false
        } else {
            contractSummaryCard.minLeaveEntitlement.isVisible = true
            contractSummaryCard.minLeaveEntitlement.setupTextField(
                inputValue = formatPeriod(contract?.annualEntitlement, resources),
                allowEdit = false,
                actionCallback = onClickAnalyticsAction,
                saveCallback = ::save
            )
        }
    }

    companion object Factory {

        /**
         * The id is stored as a Serializable because FragmentSerializableDelegate reads it back
         * under the same key.
         */
        fun newInstance(employeeId: Int): LegacyEmploymentDetailsFragment {
            return LegacyEmploymentDetailsFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("EXTRA_EMPLOYEE_ID", employeeId)
                }
            }
        }

        /**
         * The full snapshot the cards draw from. getEmploymentDetails replaces it wholesale, and
         * save replaces parts of it through copy after a successful update.
         */
        data class EmploymentDetailsViewModel(
            val profile: Profile,
            val companyLocation: CompanyLocation?,
            val contract: Contract?,
            val pensionDetails: PensionDetails?,
            val awardDetails: AwardDetails?,
            val termination: Termination?,
            val note: Note?
        )
    }
}
