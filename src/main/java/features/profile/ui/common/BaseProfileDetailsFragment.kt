/*
 * Provides a base for profile detail screens that binds TextFormFieldView inputs to a shown value
 * and an edit permission, then wires text entry, date dialogs and list pickers. Every setup
 * routine runs onDismissed when the user starts interacting and passes onValueChanged the list of
 * views whose value changed. Dropdown and yes/no fields also show or hide dependent fields, and
 * clear them when they are hidden. The receiver-style overloads near the end delegate to the
 * view-taking routines, and subclasses supply hideKeyboard, which runs before any dialog opens.
 */
package features.profile.ui.common

import android.app.DatePickerDialog
import android.view.KeyEvent
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.inputmethod.EditorInfo.IME_ACTION_DONE
import android.widget.TextView
import androidx.annotation.ArrayRes
import androidx.annotation.LayoutRes
import cyrevel.com.cyrevel.R
import common.ui.BaseFragment
import common.ui.SnackbarFactory
import common.ui.TextChangedWatcher
import common.ui.widgets.TextFormFieldView
import features.profile.ui.parseDate
import java.time.LocalDate
import legacy.cyrevel.common.ItemPickerDialogFragment
import app.util3.LocalDateFormats.formatDateFullYear

abstract class BaseProfileDetailsFragment(
    @LayoutRes layoutId: Int,
) : BaseFragment(layoutId) {

    /**
     * Called on the Done IME action and before each date or list dialog is shown.
     */
    abstract fun hideKeyboard()

    companion object {
        // The same tag is used for both the plain picker and the dropdown dialog on the activity's
        // fragment manager.
        private const val TAG_GENERIC_DROPDOWN = "TAG_GENERIC_DROPDOWN"
        // setupYesNoField shows these strings and matches them against R.array.Yes_No, so the
        // dialog preselects an entry only when the array holds these exact texts; YES alone makes
        // dependent fields visible.
        private const val YES = "Yes"
        private const val NO = "No"

        // Only the Done action hides the keyboard. Returning false leaves every action unconsumed,
        // so the view's default handling still runs.
        private fun handleEditorAction(
            fragment: BaseProfileDetailsFragment,
            view: TextView,
            i: Int,
            keyEvent: KeyEvent?,
        ): Boolean {
            when (i) {
                IME_ACTION_DONE -> fragment.hideKeyboard()
            }
            return false
        }

        // Shows previousValue as the error when validation fails; otherwise reports a changed value once focus is lost.
        private fun validateField(
            validator: (String) -> Boolean,
            view: TextFormFieldView,
            previousValue: String,
            currentVale: String,
            onDismissed: () -> Unit,
            onValueChanged: (List<TextFormFieldView>) -> Unit,
            v: View,
            isFocused: Boolean,
        ) {
            // A failing value also clears hasSavedChanges and skips the save branch, even when
            // focus has just been lost.
            if (!validator(view.value)) {
                view.inputError = previousValue
                view.hasSavedChanges = false
            } else if (!isFocused) {
                // currentVale is the value bound at setup, not the last saved one. Bound "Ann",
                // typed "Anna", blurred: the error clears and [view] is reported. Blurring again
                // with "Anna" reports it again, and editing back to "Ann" reports nothing.
                if (view.value != currentVale) {
                    onDismissed()
                    view.inputError = null
                    onValueChanged(listOf(view))
                }
            }
            // The counter shows only while the field has focus; InputTextWatcher keeps its count
            // current.
            if (view.showCharCounter) {
                view.setCharCounterVisible(isFocused)
            }
        }
    }

    /**
     * Sets the shared state for picker and date fields and attaches no listeners; callers add the
     * click handling.
     */
    protected fun bindField(
        view: TextFormFieldView,
        value: String,
        hasPermission: Boolean,
    ) {
        view.value = value
        view.userHasPermissionToEdit = hasPermission
        view.usesPicker = true
        view.hasSavingError = false
    }

    /**
     * With the default validator every value passes, so the error branch in validateField only
     * runs when a caller supplies its own validator and previousValue.
     */
    protected fun setupTextField(
        view: TextFormFieldView,
        value: String,
        hasPermission: Boolean,
        validator: (String) -> Boolean = { true },
        previousValue: String = "",
        onDismissed: () -> Unit = {},
        onValueChanged: (List<TextFormFieldView>) -> Unit = {},
    ) {
        view.value = value
        view.userHasPermissionToEdit = hasPermission
        view.hasSavingError = false
        view.imeOptions = IME_ACTION_DONE
        // The listener captures value as the baseline that later blurs compare against.
        view.setOnFocusChangeListener { v, isFocused ->
            validateField(
                validator,
                view,
                previousValue,
                value,
                onDismissed,
                onValueChanged,
                v,
                isFocused
            )
        }
        view.addTextWatcher(InputTextWatcher(validator, view))
        // The lambda's view is the TextView from the event and shadows the TextFormFieldView
        // parameter.
        view.setOnEditorActionListener { view, i, keyEvent ->
            handleEditorAction(
                this,
                view,
                i,
                keyEvent,
            )
        }
    }

    protected fun setupDateField(
        view: TextFormFieldView,
        value: LocalDate?,
        hasPermission: Boolean,
        onDismissed: () -> Unit,
        onValueChanged: (List<TextFormFieldView>) -> Unit,
    ) {
        // A null date binds as an empty string.
        bindField(view, value?.formatDateFullYear().orEmpty(), hasPermission)
        // Without permission no click listener is attached, so the field only shows the date.
        if (!hasPermission) return
        view.setOnClickListener {
            onDismissed()
            hideKeyboard()
            // Blank or unparseable text opens the dialog on today's date.
            val date = view.value.parseDate() ?: LocalDate.now()

            // DatePickerDialog months are zero-based: March has monthValue 3 and is passed as 2,
            // and the callback's 2 becomes month 3 again.
            val dialog = DatePickerDialog(
                requireContext(),
                R.style.DatePickerDialogTheme1,
                { v, year, month, dayOfMonth ->
                    val date = LocalDate.of(year, month + 1, dayOfMonth)
                    view.value = date.formatDateFullYear()
                    // Compared with the date bound at setup, so picking the original date again
                    // reports nothing, even after an earlier pick changed it.
                    if (date != value) {
                        onValueChanged(listOf(view))
                    }
                },
                date.year,
                date.monthValue - 1,
                date.dayOfMonth,
            )
            dialog.show()
        }
    }

    /**
     * Only clears the error once the text becomes valid and never sets one; setting the error is
     * done on focus loss in validateField.
     */
    class InputTextWatcher(
        private val validator: (String) -> Boolean,
        private val view: TextFormFieldView,
    ) : TextChangedWatcher() {
        override fun onTextChanged(
            s: CharSequence,
            start: Int,
            before: Int,
            count: Int,
        ) {
            // Validates the new text s directly, because view.value may not reflect the edit yet
            // inside this callback.
            val isValid = validator(s.toString())
            if (view.inputError != null && isValid) {
                view.inputError = null
            }
            if (view.showCharCounter) {
                view.updateCharCounter(s.length)
            }
        }
    }

    /**
     * Unlike setupDateField, this attaches the click listener whatever hasPermission is.
     */
    protected fun setupPicker(
        view: TextFormFieldView,
        value: String,
        @ArrayRes itemsRes: Int,
        hasPermission: Boolean,
        onDismissed: () -> Unit,
        onValueChanged: (List<TextFormFieldView>) -> Unit,
    ) {
        bindField(view, value, hasPermission)
        view.setOnClickListener {
            onDismissed()
            hideKeyboard()
            val items = arrayListOf<ItemPickerDialogFragment.Item>()
            val textItems = resources.getStringArray(itemsRes)
            // mapIndexed is used only for its side effect; each item's index is its position in
            // the string array.
            textItems.mapIndexed { index, item -> items.add(ItemPickerDialogFragment.Item(item, index)) }
            // indexOf gives -1 when the current text is not in the array, for example when it is
            // empty.
            val selected = textItems.indexOf(view.value)
            val dialog = ItemPickerDialogFragment.newInstance(
                view.label,
                items,
                selected,
                object : ItemPickerDialogFragment.Listener {
                    override fun onItemSelected(
                        fragment: ItemPickerDialogFragment,
                        item: ItemPickerDialogFragment.Item,
                        position: Int,
                    ) {
                        // Re-selecting the shown text neither changes the value nor reports
                        // anything.
                        if (view.value == item.text) return
                        view.value = item.text.orEmpty()
                        onValueChanged(listOf(view))
                    }
                }
            )

            dialog.show(
                requireActivity().supportFragmentManager,
                TAG_GENERIC_DROPDOWN,
            )
        }
    }

    /**
     * values lists the selections for which the fields in fieldViewsToModify are visible.
     */
    protected fun setupDropdownField(
        view: TextFormFieldView,
        value: String,
        @ArrayRes itemsRes: Int,
        hasPermission: Boolean,
        fieldViewsToModify: List<TextFormFieldView>,
        values: List<String>,
        onDismissed: () -> Unit,
        onValueChanged: (List<TextFormFieldView>) -> Unit,
    ) {
        bindField(view, value, hasPermission)
        // Initial visibility follows the bound value; no fields are cleared at this point.
        fieldViewsToModify.forEach { it.visibility = if (values.contains(value)) VISIBLE else GONE }
        view.setOnClickListener {
            onDismissed()
            hideKeyboard()
            val items = arrayListOf<ItemPickerDialogFragment.Item>()
            val textItems = resources.getStringArray(itemsRes)
            textItems.mapIndexed { index, item -> items.add(ItemPickerDialogFragment.Item(item, index)) }
            val selected = textItems.indexOf(view.value)
            val dialog = ItemPickerDialogFragment.newInstance(
                view.label,
                items,
                selected,
                object : ItemPickerDialogFragment.Listener {
                    override fun onItemSelected(
                        fragment: ItemPickerDialogFragment,
                        item: ItemPickerDialogFragment.Item,
                        position: Int,
                    ) {
                        if (view.value == item.text) return
                        // The reported list always starts with the dropdown itself.
                        val listToBeModified = mutableListOf(view)
                        view.value = item.text.orEmpty()

                        fieldViewsToModify.forEach { modifiedView ->
                            modifiedView.visibility = if (values.contains(item.text)) VISIBLE else GONE
                        }
                        // Switching to a value outside values hides the dependents, empties them
                        // and adds them to the report. Yes to No gives [view, dep1, dep2].
                        // Switching to a showing value only makes them visible and keeps their
                        // text.
                        if (!values.contains(item.text)) {
                            fieldViewsToModify.forEach {
                                it.value = ""
                                listToBeModified.add(it)
                            }
                        }
                        onValueChanged(listToBeModified)
                    }
                }
            )

            dialog.show(
                requireActivity().supportFragmentManager,
                TAG_GENERIC_DROPDOWN,
            )
        }
    }

    /**
     * Maps the Boolean to YES or NO and treats YES as the only value that shows the dependent
     * fields.
     */
    protected fun setupYesNoField(
        view: TextFormFieldView,
        value: Boolean,
        hasPermission: Boolean,
        fieldViewsToModify: List<TextFormFieldView>,
        onDismissed: () -> Unit,
        onValueChanged: (List<TextFormFieldView>) -> Unit,
    ) {
        setupDropdownField(
            view,
            if (value) YES else NO,
            R.array.Yes_No,
            hasPermission,
            fieldViewsToModify,
            listOf(YES),
            onDismissed,
            onValueChanged
        )
    }

    /*
     * Receiver forms used by the section screens: actionCallback runs when a field is tapped and
     * saveCallback gets the fields whose value changed.
     */

    protected fun TextFormFieldView.setupTextField(
        inputValue: String,
        allowEdit: Boolean,
        actionCallback: () -> Unit,
        saveCallback: (List<TextFormFieldView>) -> Unit,
    ) = setupTextField(this, inputValue, allowEdit, onDismissed = actionCallback, onValueChanged = saveCallback)

    /**
     * The extension compiles to the same JVM signature as the view-taking member,
     * setupDateField(TextFormFieldView, LocalDate?, Boolean, Function0, Function1), so it needs a
     * distinct JVM name. The other renamed overloads below are renamed for the same reason.
     */
    @JvmName("setupDateFieldExt")
    protected fun TextFormFieldView.setupDateField(
        inputValue: LocalDate?,
        allowEdit: Boolean,
        actionCallback: () -> Unit,
        saveCallback: (List<TextFormFieldView>) -> Unit,
    ) = setupDateField(this, inputValue, allowEdit, actionCallback, saveCallback)

    /**
     * Delegates to setupPicker, so it has that routine's behaviour, including the listener that
     * ignores the permission flag.
     */
    protected fun TextFormFieldView.setupSinglePicker(
        inputValue: String,
        @ArrayRes dataSet: Int,
        allowEdit: Boolean,
        actionCallback: () -> Unit,
        saveCallback: (List<TextFormFieldView>) -> Unit,
    ) = setupPicker(this, inputValue, dataSet, allowEdit, actionCallback, saveCallback)

    @JvmName("setupYesNoFieldExt")
    protected fun TextFormFieldView.setupYesNoField(
        inputValue: Boolean,
        allowEdit: Boolean,
        dependencies: List<TextFormFieldView>,
        actionCallback: () -> Unit,
        saveCallback: (List<TextFormFieldView>) -> Unit,
    ) = setupYesNoField(this, inputValue, allowEdit, dependencies, actionCallback, saveCallback)

    /**
     * The dependent fields are shown for every item of dataSet except those in disableEditAt.
     */
    @JvmName("setupDropdownFieldExt")
    protected fun TextFormFieldView.setupDropdownField(
        inputValue: String,
        @ArrayRes dataSet: Int,
        allowEdit: Boolean,
        dependencies: List<TextFormFieldView>,
        disableEditAt: List<String>,
        actionCallback: () -> Unit,
        saveCallback: (List<TextFormFieldView>) -> Unit,
    ) = setupDropdownField(
        this,
        inputValue,
        dataSet,
        allowEdit,
        dependencies,
        resources.getStringArray(dataSet).filterNot { it in disableEditAt },
        actionCallback,
        saveCallback
    )

    /**
     * view is null before the view is created or after it is destroyed, and then no snackbar is
     * shown.
     */
    protected fun showUpdateError() {
        view?.let { SnackbarFactory.showSnackbarRes(it, R.string.Failed_to_update) }
    }
}
