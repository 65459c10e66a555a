/*
 * Shows a form for adding or editing one emergency contact and sends the result to the profile use
 * cases. Callers start it through one of the companion builders, which put the form values in the
 * FIELDS extra and also pass either the contact's item links (edit) or the collection links (add).
 * On create, the form is filled from FIELDS and a snapshot of the built contact is kept. Text
 * watchers then compare later edits against that snapshot to enable the save button, flag required
 * fields and show or hide dial actions. Saving goes to the updater when collection links are
 * present and to the saver otherwise, deleting goes to the remover, and each closes the screen
 * with RESULT_OK on completion.
 */
package features.profile.ui.emergencyContacts

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import com.github.florent37.viewanimator.ViewAnimator as ViewAnimation
import cyrevel.com.cyrevel.R
import common.analytics.AnalyticsScreen
import common.analytics.AnalyticsTracker
import common.data.HalLinksForCollection
import common.data.HalLinksForCollectionItem
import common.ui.BaseScreenActivity
import common.ui.BooleanExtraDelegate
import common.ui.NonNullSerializableExtraDelegate
import common.ui.PhoneIntents
import common.ui.SerializableExtraDelegate
import common.ui.widgets.AlertDialogFactory
import common.ui.widgets.TextFormFieldView
import app.databinding.ContactFormBinding
import app.databinding.EditEmergencyContactBinding
import features.profile.domain.models.Address
import features.profile.domain.models.ContactName
import features.profile.domain.models.ContactNumbers
import features.profile.domain.models.EmergencyContact
import java.io.Serializable
import javax.inject.Inject
import legacy.cyrevel.common.ItemPickerDialogFragment
import profile.EmergencyContactRemover
import profile.EmergencyContactSaver
import profile.EmergencyContactUpdater

class EditEmergencyContactActivity : BaseScreenActivity() {
    companion object {
        /**
         * Flat, Serializable copy of the form values passed through the FIELDS extra; every field
         * defaults to empty text or false, which is the blank form the add flow starts from.
         */
        private data class EmergencyContactFields(
            val firstName: String = "",
            val lastName: String = "",
            val address1: String = "",
            val address2: String = "",
            val address3: String = "",
            val town: String = "",
            val postcode: String = "",
            val mobileNumber: String = "",
            val workNumber: String = "",
            val homeNumber: String = "",
            val relationship: String = "",
            val primaryContact: Boolean = false
        ) : Serializable

        /**
         * Edit flow: copies every part of the contact into the form fields and passes its item
         * links as HAL_ITEM. No HAL_COLLECTION is set, so the screen treats this as an edit, shows
         * the delete button and enables save only once something changes.
         */
        fun createEditIntent(context: Context, contact: EmergencyContact): Intent {
            val fields = EmergencyContactFields(
                firstName = contact.name.first,
                lastName = contact.name.last,
                address1 = contact.address.line1,
                address2 = contact.address.line2,
                address3 = contact.address.line3,
                town = contact.address.town,
                postcode = contact.address.postcode,
                mobileNumber = contact.contactNumbers.mobile,
                workNumber = contact.contactNumbers.work,
                homeNumber = contact.contactNumbers.home,
                relationship = contact.relationship,
                primaryContact = contact.primaryContact
            )
            return Intent(context, EditEmergencyContactActivity::class.java)
                .putExtra("FIELDS", fields)
                .putExtra("HAL_ITEM", contact.halLinks)
        }

        /**
         * Add flow with a blank form. HAL_COLLECTION makes the screen treat this as a new contact,
         * so delete is hidden and save stays enabled; IS_FIRST_CONTACT decides whether the
         * primary-contact option is hidden.
         */
        fun createNewContactIntent(
            context: Context,
            isFirstContact: Boolean,
            collectionHalLinks: HalLinksForCollection
        ): Intent {
            val fields = EmergencyContactFields()
            return Intent(context, EditEmergencyContactActivity::class.java)
                .putExtra("FIELDS", fields)
                .putExtra("IS_FIRST_CONTACT", isFirstContact)
                .putExtra("HAL_COLLECTION", collectionHalLinks)
        }

        /**
         * Add flow with some values already filled. A null name gives empty first and last names,
         * the whole address string goes into the first address line only, and relationship and the
         * other address fields stay empty.
         */
        fun createPrefilledIntent(
            context: Context,
            contactName: ContactName?,
            address: String,
            mobileNumber: String,
            workPhone: String,
            homePhone: String,
            isFirstContact: Boolean,
            collectionHalLinks: HalLinksForCollection
        ): Intent {
            val fields = EmergencyContactFields(
                firstName = contactName?.first.orEmpty(),
                lastName = contactName?.last.orEmpty(),
                address1 = address,
                mobileNumber = mobileNumber,
                workNumber = workPhone,
                homeNumber = homePhone
            )
            return Intent(context, EditEmergencyContactActivity::class.java)
                .putExtra("IS_FIRST_CONTACT", isFirstContact)
                .putExtra("FIELDS", fields)
                .putExtra("HAL_COLLECTION", collectionHalLinks)
        }
    }

    /**
     * Set by injectDependencies; as lateinit properties, reading any of these use cases before
     * injection throws.
     */
    private lateinit var contactCollectionUseCase: EmergencyContactUpdater

    private lateinit var contactItemUseCase: EmergencyContactSaver

    private lateinit var deleteContactUseCase: EmergencyContactRemover

    private lateinit var binding: EditEmergencyContactBinding

    /**
     * Contact built from the form right after it is first filled; hasUnsavedChanges compares
     * against it, so it stays null until initViews has run.
     */
    private var originalContact: EmergencyContact? = null

    private val fieldsExtraDelegate = NonNullSerializableExtraDelegate<EmergencyContactFields>("FIELDS")
    private val fieldsExtra by fieldsExtraDelegate

    /**
     * Each builder sets only one HAL extra: HAL_ITEM for edits, HAL_COLLECTION for new contacts.
     * Whether HAL_COLLECTION is present decides add versus edit throughout the screen.
     */
    private val itemHalLinksDelegate = SerializableExtraDelegate<HalLinksForCollectionItem>("HAL_ITEM")
    private val itemHalLinksExtra by itemHalLinksDelegate

    private val collectionHalLinksDelegate = SerializableExtraDelegate<HalLinksForCollection>("HAL_COLLECTION")
    private val collectionHalLinksExtra by collectionHalLinksDelegate

    private val isFirstContactDelegate = BooleanExtraDelegate("IS_FIRST_CONTACT", false)
    private val isFirstContact by isFirstContactDelegate

    override val screen: AnalyticsScreen = AnalyticsScreen.ADD_CONTACT

    /**
     * Method injection that stores the three use cases and the analytics tracker; save and delete
     * depend on it having run.
     */
    @Inject
    fun injectDependencies(
        updater: EmergencyContactUpdater,
        remover: EmergencyContactRemover,
        saver: EmergencyContactSaver,
        tracker: AnalyticsTracker,
    ) {
        this.contactCollectionUseCase = updater
        this.contactItemUseCase = saver
        this.deleteContactUseCase = remover
        this.analyticsTracker = tracker
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = EditEmergencyContactBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        initViews()
    }

    /**
     * Order matters here. Dial rows are set from the extras, then populateFields fills the values
     * before it attaches watchers, so the initial fill triggers no watcher. Only after that is
     * originalContact snapshotted, so an untouched edit form compares equal and starts with save
     * disabled.
     */
    private fun initViews() = with(binding) {
        toolbar.setOnCloseClicked { handleBackPressed() }
        val titleRes = if (isAddingNewContact()) R.string.Add_emergency_contact else R.string.Emergency_contact
        toolbar.setTitle(getString(titleRes))
        // The delete button is wired in both flows but hidden when collection links are present,
        // so it only shows when editing an existing contact.
        toolbar.setRightButtonOnClickListener { showDeleteConfirmation() }
        if (hasCollectionLinks()) {
            toolbar.hideRightButton()
        }
        setupFieldActions()
        populateFields(fieldsExtra)
        // Hidden when adding the first contact or when the contact is already primary; for
        // example, editing a contact with primaryContact = true hides the switch, so it cannot be
        // turned off here.
        binding.details.primaryContact.visibility =
            if ((isAddingNewContact() && isFirstContactFlag()) || fieldsExtra.primaryContact) {
                View.GONE
            } else {
                View.VISIBLE
            }
        // An invalid form shows a dialog instead of saving; isFormValid holds the rule.
        saveButton.setOnClickListener {
            if (isFormValid()) saveContact()
            else showRequiredFieldsError()
        }
        originalContact = buildContactFromForm()
        updateSaveButton()
    }

    private fun hasCollectionLinks(): Boolean = collectionHalLinksExtra != null

    private fun isFirstContactFlag(): Boolean = isFirstContact

    /**
     * Adding is defined by the presence of collection links, the same check as hasCollectionLinks;
     * an intent with neither HAL extra counts as an edit.
     */
    private fun isAddingNewContact(): Boolean = collectionHalLinksExtra != null

    // A first name and at least one phone number are required.
    private fun isFormValid(): Boolean = with(binding.details) {
        // Only isNotEmpty is checked, so whitespace counts as content: a first name of a single
        // space passes.
        anyNotEmpty(firstName) && anyNotEmpty(mobile, homeEditText, work)
    }

    private fun showRequiredFieldsError() {
        AlertDialogFactory.createAlertDialogBuilder(this)
            .setTitle(R.string.Oops)
            .setMessage(R.string.emergency_contact_required_fields_message)
            .setPositiveButton(R.string.OK, null)
            .create()
            .show()
    }

    /**
     * True if at least one given field has any text; with no arguments it returns false.
     */
    private fun anyNotEmpty(vararg views: TextFormFieldView): Boolean = views.any { it.value.isNotEmpty() }

    /**
     * The built contact carries the item links when editing, or a new blank
     * HalLinksForCollectionItem when adding.
     */
    private fun saveContact() {
        val contact = buildContactFromForm()
        val collectionLinks = collectionHalLinksExtra
        val itemLinks = itemHalLinksExtra

        // Collection links mean a new contact, sent with those links to the updater. Otherwise the
        // item links must exist, and error throws IllegalStateException before anything is sent.
        val action = if (collectionLinks != null) {
            contactCollectionUseCase.updateEmergencyContact(contact, collectionLinks)
        } else {
            itemLinks ?: error("Missing HAL link extras")
            contactItemUseCase.saveEmergencyContact(contact)
        }

        // The loading animation starts on subscribe and reverses on dispose, both wrapped in
        // runOnUiThread so the view animations run on the main thread; on completion the screen
        // returns RESULT_OK and closes.
        subscriptions.subscribeCompletable(
            o = action,
            onComplete = {
                setResult(Activity.RESULT_OK)
                finish()
            },
            onDisposeCallback = {
                runOnUiThread { hideLoadingState() }
            },
            onSubscribeCallback = {
                runOnUiThread { showLoadingState() }
            }
        )
    }

    /**
     * Back and close share this path: only a form that differs from the snapshot asks for
     * confirmation.
     */
    private fun handleBackPressed() {
        if (hasUnsavedChanges()) {
            confirmDiscardChanges()
        } else {
            closeScreen()
        }
    }

    private fun setupRelationshipPicker() {
        with(binding.details) {
            // The relation value is set through the picker dialog on click. It has no text
            // watcher, so the picker's callback refreshes the save button itself.
            relation.usesPicker = true
            relation.setOnClickListener { showRelationshipPicker(this) }
        }
    }

    private fun setupFieldActions() = with(binding.details) {
        // Each dial row shows only when its number was given in the extras; for example, mobile
        // "0123" with empty home and work shows only the mobile row. After that,
        // ToggleVisibilityWatcher keeps each row in step with its text.
        workPhone.root.visibility = if (fieldsExtra.workNumber.isEmpty()) View.GONE else View.VISIBLE
        mobilePhone.root.visibility = if (fieldsExtra.mobileNumber.isEmpty()) View.GONE else View.VISIBLE
        homePhone.root.visibility = if (fieldsExtra.homeNumber.isEmpty()) View.GONE else View.VISIBLE

        // Listeners read the current field text at click time, not the extra, so an edited number
        // is the one dialled.
        workPhone.root.setOnClickListener { dialPhoneNumber(work.value) }
        mobilePhone.root.setOnClickListener { dialPhoneNumber(mobile.value) }
        homePhone.root.setOnClickListener { dialPhoneNumber(homeEditText.value) }
    }

    private fun dialPhoneNumber(phoneNumber: String) {
        // Surrounding spaces are trimmed first. Any exception from building or starting the dial
        // intent, such as no app able to handle it, shows a toast instead of propagating.
        val trimmed = phoneNumber.trim()
        try {
            startActivity(PhoneIntents.createDialIntent(trimmed))
        } catch (e: Exception) {
            Toast.makeText(this, getString(R.string.no_phone_alert_text), Toast.LENGTH_LONG).show()
        }
    }

    private fun populateFields(emergencyContactFields: EmergencyContactFields) = with(binding.details) {
        firstName.value = emergencyContactFields.firstName
        lastName.value = emergencyContactFields.lastName
        work.value = emergencyContactFields.workNumber
        mobile.value = emergencyContactFields.mobileNumber
        homeEditText.value = emergencyContactFields.homeNumber
        relation.value = emergencyContactFields.relationship
        addressLine1.value = emergencyContactFields.address1
        addressLine2.value = emergencyContactFields.address2
        addressLine3.value = emergencyContactFields.address3
        town.value = emergencyContactFields.town
        postcode.value = emergencyContactFields.postcode
        primaryContactSwitch.isChecked = emergencyContactFields.primaryContact

        // Ties the three number fields to their dial rows, so a row hides when its number is
        // cleared and reappears when one is typed.
        work.addTextWatcher(createEmptyWatcher(workPhone.root))
        mobile.addTextWatcher(createEmptyWatcher(mobilePhone.root))
        homeEditText.addTextWatcher(createEmptyWatcher(homePhone.root))
        // These fields only affect the save button. First name and the numbers get required-field
        // watchers instead, which also refresh it, and relation is handled by the picker.
        addChangeWatchers(
            lastName,
            addressLine1,
            addressLine2,
            addressLine3,
            postcode,
            town
        )
        addRequiredWatchers(firstName, work, mobile, homeEditText)
        setupRelationshipPicker()
        // The listener is attached after isChecked is set, so the initial value does not trigger
        // it.
        primaryContactSwitch.setOnCheckedChangeListener { _, _ ->
            updateSaveButton()
        }
    }

    private fun createEmptyWatcher(view: View): TextWatcher = ToggleVisibilityWatcher(view)

    private fun showRelationshipPicker(
        contactFormBinding: ContactFormBinding
    ) {
        // Each option's id is its position in the relationships array.
        val options = ArrayList<ItemPickerDialogFragment.Item>()
        val optionsArray = resources.getStringArray(R.array.relationships)
        var selectedIndex = -1
        optionsArray.forEachIndexed { index, option ->
            options.add(ItemPickerDialogFragment.Item(option, index))
        }
        // The current value is matched case-insensitively. With no match selectedIndex stays -1,
        // and if several options match, the last one wins.
        optionsArray.forEachIndexed { index, option ->
            if (option.equals(contactFormBinding.relation.value, ignoreCase = true)) {
                selectedIndex = index
            }
        }
        val dialogFragment = ItemPickerDialogFragment.newInstance(
            getString(R.string.Relation),
            options,
            selectedIndex,
            object : ItemPickerDialogFragment.OnItemSelectedListener {
                override fun onItemSelected(
                    dialogFragment: ItemPickerDialogFragment,
                    option: ItemPickerDialogFragment.Item,
                    which: Int
                ) {
                    // A null label becomes empty text; the save button is refreshed here because
                    // relation has no text watcher.
                    contactFormBinding.relation.value = option.label.orEmpty()
                    updateSaveButton()
                }
            }
        )
        dialogFragment.show(supportFragmentManager, "relation")
    }

    /**
     * Each watcher gets the whole group, so a change in one field can clear errors on all of them.
     */
    private fun addRequiredWatchers(vararg fields: TextFormFieldView) {
        fields.forEach { field ->
            field.addTextWatcher(RequiredFieldWatcher(field, this, fields))
        }
    }

    private fun addChangeWatchers(vararg fields: TextFormFieldView) {
        fields.forEach { field ->
            field.addTextWatcher(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    updateSaveButton()
                }

                override fun afterTextChanged(s: Editable?) = Unit
            })
        }
    }

    /**
     * Rebuilds a full contact from the current widget state. It is used for the snapshot, for
     * change checks, and as the payload for both save and delete.
     */
    private fun buildContactFromForm(): EmergencyContact = with(binding.details) {
        val itemLinks = itemHalLinksExtra
        EmergencyContact(
            name = ContactName(
                first = firstName.value,
                last = lastName.value
            ),
            address = Address(
                line1 = addressLine1.value,
                line2 = addressLine2.value,
                line3 = addressLine3.value,
                town = town.value,
                postcode = postcode.value
            ),
            contactNumbers = ContactNumbers(
                home = homeEditText.value,
                mobile = mobile.value,
                work = work.value
            ),
            relationship = relation.value,
            primaryContact = primaryContactSwitch.isChecked,
            halLinks = itemLinks ?: HalLinksForCollectionItem()
        )
    }

    /**
     * Relies on EmergencyContact equality. Before the snapshot is taken originalContact is null,
     * which never equals a built contact.
     */
    private fun hasUnsavedChanges(): Boolean = originalContact != buildContactFromForm()

    private fun confirmDiscardChanges() {
        AlertDialogFactory.createAlertDialogBuilder(this)
            .setTitle(R.string.Are_you_sure)
            .setMessage(getString(R.string.confirm_changes_exit_message))
            .setPositiveButton(R.string.Yes) { _, _ -> closeScreen() }
            .setNegativeButton(R.string.No, null)
            .show()
    }

    /**
     * Calls the superclass finish directly without setting a result, unlike save and delete, which
     * set RESULT_OK first.
     */
    private fun closeScreen() {
        super.finish()
    }

    private fun showDeleteConfirmation() {
        AlertDialogFactory.createAlertDialogBuilder(this)
            .setTitle(R.string.Delete_contact)
            .setMessage(R.string.delete_contact_confirmation_message)
            .setPositiveButton(R.string.Confirm) { _, _ -> deleteContact() }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
            .show()
    }

    /**
     * Deletes using the contact built from the form, so its item links come from HAL_ITEM. Unlike
     * save, the loader is shown immediately, and an error hides it and passes the throwable to
     * errorConsumer.
     */
    private fun deleteContact() {
        val contact = buildContactFromForm()
        showLoadingState()
        subscriptions.subscribeCompletable(
            o = deleteContactUseCase.removeEmergencyContact(contact),
            onComplete = {
                hideLoadingState()
                setResult(Activity.RESULT_OK)
                finish()
            },
            onError = {
                hideLoadingState()
                errorConsumer.accept(it)
            }
        )
    }

    // Fades the save button out, then swaps in the loader.
    private fun showLoadingState() {
        // When the 300 ms fade-out stops, showLoadingIndicator swaps the views and fades the
        // loader in, so a full transition takes about 600 ms.
        ViewAnimation.animate(binding.saveButton)
            .fadeOut()
            .duration(300L)
            .accelerate()
            .onStop { showLoadingIndicator() }
            .start()
    }

    private fun showLoadingIndicator() {
        // INVISIBLE rather than GONE keeps the button's space in the layout while the loader
        // shows.
        binding.saveButton.visibility = View.INVISIBLE
        binding.loader.visibility = View.VISIBLE
        ViewAnimation.animate(binding.loader)
            .fadeIn()
            .duration(300L)
            .decelerate()
            .start()
    }

    // Fades the loader out, then brings the save button back.
    private fun hideLoadingState() {
        ViewAnimation.animate(binding.loader)
            .fadeOut()
            .duration(300L)
            .accelerate()
            .onStop { hideLoadingAfterFade() }
            .start()
    }

    private fun hideLoadingAfterFade() {
        // Mirror of showLoadingIndicator: the loader keeps its layout space and the button fades
        // back in over 300 ms.
        binding.loader.visibility = View.INVISIBLE
        binding.saveButton.visibility = View.VISIBLE
        ViewAnimation.animate(binding.saveButton)
            .fadeIn()
            .duration(300L)
            .decelerate()
            .start()
    }

    /**
     * Always enabled when adding a new contact; when editing, enabled only while the form differs
     * from the snapshot. For example, retyping a changed value back to its original disables it
     * again.
     */
    private fun updateSaveButton() {
        if (hasUnsavedChanges() || isAddingNewContact()) {
            binding.saveButton.isEnabled = true
        } else {
            binding.saveButton.isEnabled = false
        }
    }

    /**
     * Shared by the first name and the three numbers. Clearing a field while the form is invalid
     * marks that field required, a valid form clears the error on every field in the group, and
     * otherwise only this field's error is cleared. Example: first name "Ann" with only mobile
     * set; clearing mobile flags mobile, then typing into work clears all four.
     */
    private class RequiredFieldWatcher(
        private val field: TextFormFieldView,
        private val activity: EditEmergencyContactActivity,
        private val allFields: Array<out TextFormFieldView>
    ) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            when {
                field.value.isEmpty() && !activity.isFormValid() -> {
                    field.inputError = activity.getString(R.string.This_field_is_required)
                }

                activity.isFormValid() -> {
                    allFields.forEach { it.inputError = null }
                }

                else -> {
                    field.inputError = null
                }
            }
            activity.updateSaveButton()
        }

        override fun afterTextChanged(s: Editable?) = Unit
    }

    /**
     * Sets the given view to VISIBLE whenever the text is non-empty and to GONE when it is null or
     * empty.
     */
    private class ToggleVisibilityWatcher(private val view: View) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            view.visibility = if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
        }

        override fun afterTextChanged(s: Editable?) = Unit
    }
}
