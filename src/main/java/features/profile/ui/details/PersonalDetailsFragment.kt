/*
 * Shows one employee's personal record across collapsible cards and saves each change as soon as a
 * field reports it. reloadPersonalDetails fetches the Profile, stores it in profile and rebuilds
 * every card from it, and then loads right to work separately. No card can be built or saved
 * before that first load, because profile is lateinit. Each field gets a save function that
 * rebuilds its whole record from what the fields show, sends it, and on success puts the new
 * record into profile. Picker and emergency-contact activities report back through
 * onActivityResult, which tells them apart by request code.
 */
package features.profile.ui.details

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.EmployeeDetailsBinding
import app.profile.VaccinationApi
import app.util3.toSnakeCase
import common.analytics.AnalyticsEvent
import common.analytics.AnalyticsParameter
import common.analytics.AnalyticsTracker
import common.ui.FragmentSerializableDelegate
import common.ui.SnackbarFactory
import common.ui.widgets.CollapsibleCardHeader
import common.ui.widgets.TextFormFieldView
import cyrevel.com.cyrevel.R
import features.profile.domain.models.Address
import features.profile.domain.models.Dbs
import features.profile.domain.models.DrivingLicence
import features.profile.domain.models.EmergencyContact
import features.profile.domain.models.Passport
import features.profile.domain.models.Profile
import features.profile.domain.models.RightToWork
import features.profile.domain.models.SensitiveInfo
import features.profile.domain.models.Visa
import features.profile.ui.ProfileEvent
import features.profile.ui.ProfileEventChannel
import features.profile.ui.ProfileEventRelay
import features.profile.ui.ProfileInteractor
import features.profile.ui.common.BaseProfileDetailsFragment
import features.profile.ui.common.FormFieldInitializer
import features.profile.ui.emergencyContacts.EditEmergencyContactActivity
import features.profile.ui.parseDate
import features.rotas.rotaplus.shareable.viewBindings
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import logging.Logger
import profile.EmployeeFieldUpdater
import profile.LocalizedValueProvider
import profile.PersonalDataSaver
import profile.ProfileRepository

/**
 * Personal tab of the profile: home address, contact information, tax, national insurance,
 * passport, visa, right to work, DBS check, driving licence, medical information and emergency
 * contacts of one employee. Fields are editable where the loaded record allows it, and each change
 * is saved straight away.
 */
class PersonalDetailsFragment : BaseProfileDetailsFragment(R.layout.employee_details), ProfileEventChannel {

    private val eventSource = ProfileEventRelay()
    private val binding by viewBindings(EmployeeDetailsBinding::bind)

    /**
     * Read under the same key that newInstance writes.
     */
    private val employeeId: Int by FragmentSerializableDelegate(EXTRA_EMPLOYEE_ID)

    /**
     * These are assigned only in injectDependencies, so reading one before injection throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var profileRepository: ProfileRepository
    private lateinit var personalDataSaver: PersonalDataSaver
    private lateinit var profileInteractor: ProfileInteractor
    private lateinit var vaccInfoFactory: VaccInfoFactory
    private lateinit var vaccinationApi: VaccinationApi
    private lateinit var localizedValueProvider: LocalizedValueProvider
    private lateinit var employeeFieldUpdater: EmployeeFieldUpdater

    /**
     * Assigned when a load succeeds, and replaced by a copy after each successful save.
     */
    private lateinit var profile: Profile

    /**
     * This is handed to MedicalInfoController, so a tap on a medical field also clears focus from
     * the details layout.
     */
    private val fieldInitializer = FormFieldInitializer(onFieldTapped = { hideKeyboard() })
    /**
     * Tapping a contact row calls editEmergencyContact, and its result comes back under
     * REQUEST_EMERGENCY_CONTACT.
     */
    private val emergencyContactsAdapter = EmergencyContactsAdapter(::editEmergencyContact)

    /**
     * This is lazy because getString needs an attached context. The DBS yes/no field holds this
     * localized text, and buildSensitiveInfo treats only an exact match as checked.
     */
    private val positiveValue by lazy { getString(R.string.Yes) }

    /**
     * The getter builds a new list from the binding on every call, so it only works while the view
     * exists. The right-to-work header is included even while that card is hidden. Emergency
     * contacts have no header here.
     */
    private val cardHeaders: List<CollapsibleCardHeader>
        get() = with(binding) {
            listOf(
                personalInformation.personalInformationHeader,
                contactInformationSection.contactInformationHeader,
                taxDetails.taxDetailsHeader,
                nationalInsuranceCard.detailsHeader,
                passportDetails.passportDetailsCollapsibleHeader,
                visaDetails.visaDetailsHeader,
                rightToWorkContainer.collapsibleHeader,
                dbsDetails.collapsibleHeader,
                drivingLicenceDetails.licenceHeader,
                medicalInformation.medicalInformationHeader
            )
        }

    /**
     * Fields whose value is picked in CountrySelectionActivity, each with the save of its record;
     * the result names the field by its label.
     */
    private val countryFields: Map<TextFormFieldView, (List<TextFormFieldView>) -> Unit>
        get() = mapOf(
            binding.personalInformation.country to ::savePersonalInfo,
            binding.passportDetails.passportCountryOfIssue to ::saveSensitiveInfo,
            binding.drivingLicenceDetails.countryOfIssue to ::saveSensitiveInfo
        )

    /**
     * This is method injection. The tracker goes into the inherited appAnalytics, which call sites
     * reach with ?., so a missing tracker skips logging instead of failing.
     */
    @Inject
    fun injectDependencies(
        profileRepository: ProfileRepository,
        personalDataSaver: PersonalDataSaver,
        profileInteractor: ProfileInteractor,
        analyticsTracker: AnalyticsTracker,
        vaccInfoFactory: VaccInfoFactory,
        vaccinationApi: VaccinationApi,
        localizedValueProvider: LocalizedValueProvider,
        employeeFieldUpdater: EmployeeFieldUpdater
    ) {
        this.profileRepository = profileRepository
        this.personalDataSaver = personalDataSaver
        this.profileInteractor = profileInteractor
        appAnalytics = analyticsTracker
        this.vaccInfoFactory = vaccInfoFactory
        this.vaccinationApi = vaccinationApi
        this.localizedValueProvider = localizedValueProvider
        this.employeeFieldUpdater = employeeFieldUpdater
    }

    /**
     * The events come straight from eventSource; this class adds no stream of its own.
     */
    override val events: Observable<ProfileEvent>
        get() = eventSource.events

    /**
     * Re-enables every card header. release() is the reverse.
     */
    override fun reset() {
        cardHeaders.forEach { it.disabled = false }
    }

    /**
     * This disables every header, including the hidden right-to-work one, so no section can be
     * toggled until reset runs.
     */
    override fun release() {
        cardHeaders.forEach { it.disabled = true }
    }

    override fun hideKeyboard() {
        // Clearing focus on the root layout removes it from whichever child holds it. That is why
        // this runs before every picker launch and every section toggle.
        binding.personalDetails.clearFocus()
    }

    /**
     * Run after a section is expanded or collapsed: a field still being typed in lets go of its
     * focus, which saves its edit, before the layout changes.
     */
    fun refreshSections() {
        hideKeyboard()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is attached before the first load, so setContacts in initEmergencyContacts
        // always has a list to fill.
        binding.emergencyContactsRecyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = emergencyContactsAdapter
        }
        // A tap here before the profile has loaded is ignored by the guard in addEmergencyContact.
        binding.addContactSection.root.setOnClickListener { addEmergencyContact() }
        // This runs on every view creation, so a view rebuilt from the back stack loads fresh data
        // instead of keeping the old form.
        reloadPersonalDetails()
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled picker or contact screen returns no RESULT_OK and changes nothing.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            // The contact was saved by the other activity, so the whole profile is loaded again
            // and every card is rebuilt, not only the list.
            REQUEST_EMERGENCY_CONTACT -> reloadPersonalDetails()
            REQUEST_COUNTRY -> {
                // The tag is the label that setupCountryField gave the picker. For example, a
                // result started from passportCountryOfIssue carries that field's label, matches
                // its entry, and is saved through saveSensitiveInfo. A missing or unknown tag
                // matches no entry and the result is dropped.
                val tag = data?.getStringExtra("COUNTRY_LOOKUP_FIELD_TAG")
                val country = data?.getStringExtra("SELECTED_COUNTRY") ?: return
                val (field, saveRecord) = countryFields.entries.firstOrNull { it.key.label == tag } ?: return
                // If the same country is picked again, nothing is sent, so no request is made for
                // an unchanged value.
                if (field.value != country) {
                    field.value = country
                    saveRecord(listOf(field))
                }
            }
            REQUEST_COUNTY -> {
                // Only one county field exists, so this result needs no tag to find its field.
                val field = binding.personalInformation.county
                val county = data?.getStringExtra("SELECTED_COUNTY") ?: return
                if (field.value != county) {
                    field.value = county
                    savePersonalInfo(listOf(field))
                }
            }
        }
    }

    /**
     * Loads the profile again and rebuilds every section from it; on failure the headers show
     * their error and a snackbar offers a retry.
     */
    fun reloadPersonalDetails() {
        // Each header shows loading until the request ends. Success turns loading off, and failure
        // sets hasError instead.
        cardHeaders.forEach { it.setLoading(true) }
        subscriptionHelper.subscribeSingle(
            o = profileRepository.getProfile(employeeId),
            onSuccess = { loaded ->
                cardHeaders.forEach { it.setLoading(false) }
                profile = loaded
                initAllSections()
                showRightToWorkDetails(loaded)
            },
            onError = { error ->
                Logger.tag(TAG).error(error)
                cardHeaders.forEach { it.hasError = true }
                showErrorSnackbar(::reloadPersonalDetails)
            }
        )
    }

    /**
     * Right to work comes from its own endpoint; the card is shown only when the profile's locale
     * has right-to-work values.
     */
    fun showRightToWorkDetails(profile: Profile) {
        val card = binding.rightToWorkContainer
        // This header is also in cardHeaders, so a full reload sets its loading state twice: once
        // there and once here.
        card.collapsibleHeader.setLoading(true)
        subscriptionHelper.subscribeMaybe(
            o = localizedValueProvider.getLocalizedValues(profile.employeeGuid, profile.locale.orEmpty()),
            onSuccess = { details ->
                card.collapsibleHeader.setLoading(false)
                card.root.isVisible = true
                initRightToWorkFields(details)
            },
            onComplete = {
                card.collapsibleHeader.setLoading(false)
                card.root.isVisible = false
            },
            onError = { error ->
                // An empty result also ends here, after onComplete has already run.
                if (error !is NoSuchElementException) {
                    Logger.tag(TAG).error(error)
                    // The card's visibility is left as it was, so an earlier successful result
                    // stays on screen with the error mark.
                    card.collapsibleHeader.hasError = true
                }
            }
        )
    }

    private fun showErrorSnackbar(onRetry: () -> Unit) {
        // Once the view is gone, no snackbar appears and no retry is offered.
        view?.let {
            SnackbarFactory.createSnackbarWithRes(
                it,
                R.string.an_error_has_occurred,
                R.string.RETRY,
                { onRetry() }
            ).show()
        }
    }

    /**
     * Right to work is left out because it comes from its own request in showRightToWorkDetails.
     * Every reload runs all of these again, wiring each header and field anew.
     */
    private fun initAllSections() {
        initPersonalInformationFields()
        initContactInformationFields()
        initTaxFields()
        initNationalInsuranceFields()
        initPassportFields()
        initVisaFields()
        initDbsCheckFields()
        initDrivingLicenseFields()
        initMedicalInformation()
        initEmergencyContacts()
    }

    /**
     * Wires a section header: expanding logs a view of the section, every toggle refreshes the
     * sections. The returned action logs an edit of the section and is run when a field is tapped.
     */
    private fun configureSection(header: CollapsibleCardHeader, fields: View, layout: LinearLayout): () -> Unit {
        // Both the view event and the edit event below use this converted title as the SECTION
        // value, so they name the section the same way.
        val analyticsTitle = header.title.toSnakeCase()
        header.setToggleListener(fields) {
            // Only expanding is logged; collapsing just refreshes the sections.
            if (header.isExpanded) {
                appAnalytics?.logEvent(AnalyticsEvent.VIEW_PERSONAL_INFO, AnalyticsParameter.SECTION to analyticsTitle)
            }
            refreshSections()
        }
        // A layout without a layout transition returns null here and keeps its default timing.
        // Otherwise the transition is given the same length as the card animation.
        layout.layoutTransition?.setDuration(
            resources.getInteger(R.integer.card_collapse_animation_duration).toLong()
        )
        // This is the onTap passed to every field in the section, so each field tap logs one edit
        // event for the section.
        return {
            appAnalytics?.logEvent(AnalyticsEvent.EDIT_PERSONAL_INFO, AnalyticsParameter.SECTION to analyticsTitle)
        }
    }

    private fun initPersonalInformationFields() {
        val card = binding.personalInformation
        val onTap = configureSection(card.personalInformationHeader, card.personalInformationFields, card.root)
        val info = profile.personalDetails.personalInfo
        val address = info.address
        // Every address field is saved through savePersonalInfo, which rebuilds the whole address
        // from the fields. Editing town therefore also sends the other lines as they are shown.
        card.addressLine1.setupTextField(address.line1, info.canEdit, onTap, ::savePersonalInfo)
        card.addressLine2.setupTextField(address.line2, info.canEdit, onTap, ::savePersonalInfo)
        card.addressLine3.setupTextField(address.line3, info.canEdit, onTap, ::savePersonalInfo)
        card.town.setupTextField(address.town, info.canEdit, onTap, ::savePersonalInfo)
        card.postcode.setupTextField(address.postcode, info.canEdit, onTap, ::savePersonalInfo)
        setupCountryField(card.country, address.country, info.canEdit, onTap)
        // The counties offered are those of the country in the address.
        bindField(card.county, address.county, info.canEdit)
        // Without edit rights the county gets no click listener, so its picker can never open.
        if (info.canEdit) {
            card.county.setOnClickListener {
                onTap()
                hideKeyboard()
                @Suppress("DEPRECATION")
                startActivityForResult(CountySelectionActivity.createIntent(requireContext(), card.country.value), REQUEST_COUNTY)
            }
        }
    }

    private fun initContactInformationFields() {
        val card = binding.contactInformationSection
        val onTap = configureSection(card.contactInformationHeader, card.contactInformationFields, card.contactInformation)
        val contact = profile.personalDetails.personalInfo.contact
        val canEdit = contact.canEdit
        // The account email is the sign-in address and is never edited here.
        card.accountEmail.setupTextField(contact.accountEmail, false, onTap, ::saveContact)
        card.personalEmail.setupTextField(contact.personalEmail, canEdit, onTap, ::saveContact)
        card.mobilePhoneNumber.setupTextField(contact.mobilePhoneNumber, canEdit, onTap, ::saveContact)
        card.homePhoneNumber.setupTextField(contact.homePhoneNumber, canEdit, onTap, ::saveContact)
        card.workPhoneNumber.setupTextField(contact.workPhoneNumber, canEdit, onTap, ::saveContact)
        card.workExtension.setupTextField(contact.workExtensionNumber, canEdit, onTap, ::saveContact)
    }

    private fun initTaxFields() {
        val card = binding.taxDetails
        val onTap = configureSection(card.taxDetailsHeader, card.taxDetailsFields, card.taxDetails)
        val sensitive = profile.personalDetails.sensitiveInfo
        // Tax code, national insurance, passport, visa, DBS and driving licence all save through
        // saveSensitiveInfo. An edit in any one of those cards sends the values shown in all of
        // them.
        card.taxCode.setupTextField(sensitive.taxCode, sensitive.canEdit, onTap, ::saveSensitiveInfo)
    }

    private fun initNationalInsuranceFields() {
        val card = binding.nationalInsuranceCard
        val onTap = configureSection(card.detailsHeader, card.detailsFields, card.nationalInsuranceDetails)
        val sensitive = profile.personalDetails.sensitiveInfo
        card.nationalInsuranceField.setupTextField(sensitive.nationalInsuranceNumber, sensitive.canEdit, onTap, ::saveSensitiveInfo)
    }

    private fun initPassportFields() {
        val card = binding.passportDetails
        val onTap = configureSection(card.passportDetailsCollapsibleHeader, card.passportDetailsFields, card.passportDetails)
        val sensitive = profile.personalDetails.sensitiveInfo
        val passport = sensitive.passport
        card.passportNumber.setupTextField(passport.number, sensitive.canEdit, onTap, ::saveSensitiveInfo)
        card.passportExpiryDate.setupDateField(passport.expiryDate, sensitive.canEdit, onTap, ::saveSensitiveInfo)
        setupCountryField(card.passportCountryOfIssue, passport.country, sensitive.canEdit, onTap)
    }

    private fun initVisaFields() {
        val card = binding.visaDetails
        val onTap = configureSection(card.visaDetailsHeader, card.visaDetailsFields, card.visaDetails)
        val sensitive = profile.personalDetails.sensitiveInfo
        card.visaNumber.setupTextField(sensitive.visa.number, sensitive.canEdit, onTap, ::saveSensitiveInfo)
        card.visaExpiryDate.setupDateField(sensitive.visa.expiryDate, sensitive.canEdit, onTap, ::saveSensitiveInfo)
    }

    private fun initDbsCheckFields() {
        val card = binding.dbsDetails
        val onTap = configureSection(card.collapsibleHeader, card.fieldsLayout, card.detailsLayout)
        val sensitive = profile.personalDetails.sensitiveInfo
        // The follow-up date only applies once the check has been done.
        card.checkedField.setupYesNoField(
            sensitive.dbs.checked,
            sensitive.canEdit,
            listOf(card.followUpDateField),
            onTap,
            ::saveSensitiveInfo
        )
        // The follow-up date is also in the yes/no field's dependent list above, and both share
        // one save.
        card.followUpDateField.setupDateField(sensitive.dbs.followUpDate, sensitive.canEdit, onTap, ::saveSensitiveInfo)
    }

    private fun initDrivingLicenseFields() {
        val card = binding.drivingLicenceDetails
        val onTap = configureSection(card.licenceHeader, card.licenceFields, card.drivingLicenceDetails)
        val sensitive = profile.personalDetails.sensitiveInfo
        val licence = sensitive.drivingLicence
        card.licenceNumber.setupTextField(licence.number, sensitive.canEdit, onTap, ::saveSensitiveInfo)
        card.licenceClass.setupTextField(licence.description, sensitive.canEdit, onTap, ::saveSensitiveInfo)
        card.expiryDate.setupDateField(licence.expiryDate, sensitive.canEdit, onTap, ::saveSensitiveInfo)
        setupCountryField(card.countryOfIssue, licence.country, sensitive.canEdit, onTap)
    }

    private fun initRightToWorkFields(details: RightToWork) {
        val card = binding.rightToWorkContainer
        val onTap = configureSection(card.collapsibleHeader, card.fieldsLayout, card.rightToWork)
        // Right to work is editable under the same flag as the sensitive record, even though it
        // comes from a different request.
        val canEdit = profile.personalDetails.sensitiveInfo.canEdit
        // A null status or share code is shown as an empty field.
        card.status.setupTextField(details.status.orEmpty(), canEdit, onTap, ::saveRightToWork)
        card.shareCode.setupTextField(details.shareCode.orEmpty(), canEdit, onTap, ::saveRightToWork)
        card.dateIssued.setupDateField(details.dateIssued, canEdit, onTap, ::saveRightToWork)
        card.dateChecked.setupDateField(details.dateChecked, canEdit, onTap, ::saveRightToWork)
        card.expiryDate.setupDateField(details.expiryDate, canEdit, onTap, ::saveRightToWork)
    }

    private fun initMedicalInformation() {
        // A new controller is made on every reload. It shares this fragment's subscriptionHelper,
        // so its requests are subscribed through the same helper as this fragment's.
        MedicalInfoController(
            this,
            binding.medicalInformation,
            fieldInitializer,
            appAnalytics,
            subscriptionHelper,
            vaccInfoFactory,
            vaccinationApi
        ).initFields(profile.vaccInfo, profile.employeeGuid, profile.emailAddress)
    }

    private fun initEmergencyContacts() {
        val contacts = profile.personalDetails.emergencyContacts
        emergencyContactsAdapter.setContacts(contacts.items)
        // An empty list hides only the recycler; the add-contact section stays visible and
        // clickable.
        binding.emergencyContactsRecyclerView.isVisible = !contacts.isEmpty
    }

    /**
     * The country is picked from CountrySelectionActivity rather than typed; its result comes back
     * through onActivityResult.
     */
    @Suppress("DEPRECATION")
    private fun setupCountryField(view: TextFormFieldView, country: String, canEdit: Boolean, onTap: () -> Unit) {
        // Without edit rights the field gets no click listener and cannot open the picker.
        bindField(view, country, canEdit)
        if (!canEdit) return
        view.setOnClickListener {
            onTap()
            hideKeyboard()
            // The field's label goes to the picker and comes back as COUNTRY_LOOKUP_FIELD_TAG,
            // which is how onActivityResult finds both this field and its save.
            startActivityForResult(CountrySelectionActivity.createIntent(requireContext(), view.label), REQUEST_COUNTRY)
        }
    }

    @Suppress("DEPRECATION")
    private fun editEmergencyContact(contact: EmergencyContact) {
        startActivityForResult(EditEmergencyContactActivity.createEditIntent(requireContext(), contact), REQUEST_EMERGENCY_CONTACT)
    }

    @Suppress("DEPRECATION")
    private fun addEmergencyContact() {
        // Before the first successful load there is no contact list to read the links from, so the
        // tap does nothing.
        if (!::profile.isInitialized) return
        appAnalytics?.logEvent(AnalyticsEvent.ADD_EMERGENCY_CONTACT)
        val contacts = profile.personalDetails.emergencyContacts
        startActivityForResult(
            EditEmergencyContactActivity.createNewContactIntent(requireContext(), contacts.isEmpty, contacts.halLinks),
            REQUEST_EMERGENCY_CONTACT
        )
    }

    private fun buildAddress() = with(binding.personalInformation) {
        // The arguments are positional, so their order has to follow the Address constructor:
        // three lines, town, county, postcode, country. Every field is read, so a save always
        // carries the full address.
        Address(addressLine1.value, addressLine2.value, addressLine3.value, town.value, county.value, postcode.value, country.value)
    }

    private fun buildContact() = with(binding.contactInformationSection) {
        // Copying the loaded contact keeps anything not shown as editable here, such as the
        // account email, and overwrites only the five editable values.
        profile.personalDetails.personalInfo.contact.copy(
            personalEmail = personalEmail.value,
            mobile = mobilePhoneNumber.value,
            home = homePhoneNumber.value,
            work = workPhoneNumber.value,
            extension = workExtension.value
        )
    }

    /**
     * Rebuilt from every sensitive field, so one save sends the whole record; the links are kept
     * as loaded.
     */
    private fun buildSensitiveInfo(): SensitiveInfo {
        // Dates are turned back from field text by parseDate. The passport, visa, DBS and licence
        // objects are built new, so none of their loaded values carry over.
        return profile.personalDetails.sensitiveInfo.copy(
            taxCode = binding.taxDetails.taxCode.value,
            nationalInsuranceNumber = binding.nationalInsuranceCard.nationalInsuranceField.value,
            passport = Passport(
                number = binding.passportDetails.passportNumber.value,
                expiryDate = parseDate(binding.passportDetails.passportExpiryDate.value),
                country = binding.passportDetails.passportCountryOfIssue.value
            ),
            visa = Visa(
                number = binding.visaDetails.visaNumber.value,
                expiryDate = parseDate(binding.visaDetails.visaExpiryDate.value)
            ),
            dbs = Dbs(
                checked = binding.dbsDetails.checkedField.value == positiveValue,
                followUpDate = parseDate(binding.dbsDetails.followUpDateField.value)
            ),
            drivingLicence = DrivingLicence(
                number = binding.drivingLicenceDetails.licenceNumber.value,
                expiryDate = parseDate(binding.drivingLicenceDetails.expiryDate.value),
                country = binding.drivingLicenceDetails.countryOfIssue.value,
                description = binding.drivingLicenceDetails.licenceClass.value
            )
        )
    }

    private fun buildRightToWork() = with(binding.rightToWorkContainer) {
        // This is built fresh rather than copied, so the save sends exactly these five values read
        // from the card.
        RightToWork(
            status = status.value,
            dateIssued = parseDate(dateIssued.value),
            dateChecked = parseDate(dateChecked.value),
            shareCode = shareCode.value,
            expiryDate = parseDate(expiryDate.value)
        )
    }

    /**
     * The container's copy of the profile is reloaded too, since its call and email actions read
     * these numbers and addresses.
     */
    private fun saveContact(fields: List<TextFormFieldView>) {
        // The contact is built once, so the value saved is the same one written into profile when
        // the save succeeds.
        val contact = buildContact()
        save(fields, personalDataSaver.saveContact(contact)) {
            val details = profile.personalDetails
            profile = profile.copy(
                personalDetails = details.copy(personalInfo = details.personalInfo.copy(contact = contact))
            )
            profileInteractor.loadProfile()
        }
    }

    private fun savePersonalInfo(fields: List<TextFormFieldView>) {
        // Only the address is replaced; the other fields of personalInfo keep their loaded values.
        val info = profile.personalDetails.personalInfo.copy(address = buildAddress())
        save(fields, personalDataSaver.savePersonalInfo(info)) {
            // profile changes only after the server accepts the save. After a failure it still
            // holds the last saved record, while the fields keep the edit.
            profile = profile.copy(personalDetails = profile.personalDetails.copy(personalInfo = info))
        }
    }

    private fun saveSensitiveInfo(fields: List<TextFormFieldView>) {
        val sensitive = buildSensitiveInfo()
        save(fields, personalDataSaver.saveSensitiveInfo(sensitive)) {
            profile = profile.copy(personalDetails = profile.personalDetails.copy(sensitiveInfo = sensitive))
        }
    }

    private fun saveRightToWork(fields: List<TextFormFieldView>) {
        val details = buildRightToWork()
        // The onSaved action is empty, so a successful save changes only the fields' saved marks.
        save(fields, employeeFieldUpdater.updateEmployeeField(profile.employeeGuid, details)) {}
    }

    /**
     * Fields show a saving state until the save completes or fails; a failure marks them and shows
     * the update error.
     */
    private fun save(fields: List<TextFormFieldView>, request: Completable, onSaved: () -> Unit) {
        // The list usually holds just the field that changed, even though the request carries its
        // whole record, so only that field shows the saving state.
        fields.forEach { it.setSaving(true) }
        subscriptionHelper.subscribeCompletable(
            o = request,
            onComplete = {
                onSaved()
                fields.forEach {
                    it.setSaving(false)
                    it.hasSavedChanges = true
                }
            },
            onError = {
                Logger.tag(TAG).error(it)
                fields.forEach { field ->
                    field.setSaving(false)
                    field.hasSavingError = true
                }
                showUpdateError()
            }
        )
    }

    companion object {
        private const val TAG = "profile_bug"
        private const val EXTRA_EMPLOYEE_ID = "EXTRA_EMPLOYEE_ID"
        /**
         * The three request codes only need to differ from each other, so that onActivityResult
         * can route each result.
         */
        private const val REQUEST_COUNTRY = 7301
        private const val REQUEST_EMERGENCY_CONTACT = 7302
        private const val REQUEST_COUNTY = 7303

        /**
         * The id is stored as a Serializable so FragmentSerializableDelegate can read it back as an
         * Int.
         */
        fun newInstance(employeeId: Int): PersonalDetailsFragment {
            // The id is kept in the arguments, so it is still there when the system rebuilds the
            // fragment.
            return PersonalDetailsFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(EXTRA_EMPLOYEE_ID, employeeId)
                }
            }
        }

        /**
         * Shared check for filtering out empty strings, such as unused address lines.
         */
        fun isNotEmpty(value: String): Boolean = value.isNotEmpty()
    }
}
