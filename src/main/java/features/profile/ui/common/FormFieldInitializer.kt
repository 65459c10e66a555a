/*
 * Binds profile form fields to the on-screen editing they need: read-only or editable state, date
 * and list pickers, and keyboard text entry with validation. Each init method first writes the
 * displayed value and permission flags, then attaches a click, focus or editor listener. When the
 * user picks or types a new value, the method writes it back into the view and passes every view
 * whose value changed to onChanged. Yes/No fields go through the generic dropdown path with
 * literal "Yes"/"No" labels. Before any dialog opens, onTap runs first and onFieldTapped second.
 */
package features.profile.ui.common

import android.app.DatePickerDialog
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.annotation.ArrayRes
import androidx.fragment.app.FragmentActivity
import cyrevel.com.cyrevel.R
import common.ui.TextChangedWatcher
import common.ui.widgets.TextFormFieldView
import app.util3.LocalDateFormats
import features.profile.ui.parseDate
import java.time.LocalDate
import legacy.cyrevel.common.ItemPickerDialogFragment

/**
 * Configures [TextFormFieldView] instances for common form patterns:
 * date pickers, enum pickers, Yes/No dropdowns with dependent fields, and text fields.
 *
 * [onFieldTapped] is called whenever any picker/dialog is opened
 * and when the keyboard's done action is pressed in a text field.
 */
class FormFieldInitializer(
    val onFieldTapped: () -> Unit,
) {
    /**
     * A null date shows the Not_Specified string instead of a formatted date. When canEdit is
     * false the method returns before attaching a click listener, so tapping the field does
     * nothing.
     */
    fun initDateField(
        activity: FragmentActivity,
        view: TextFormFieldView,
        date: LocalDate?,
        canEdit: Boolean,
        onTap: () -> Unit,
        onChanged: (List<TextFormFieldView>) -> Unit,
    ) {
        applyFieldState(view, date?.let { with(LocalDateFormats) { it.formatDateFullYear() } }
            ?: view.context.getString(R.string.Not_Specified), canEdit)

        if (!canEdit) return
        view.setOnClickListener {
            showDatePicker(activity, view, date, onTap, onChanged)
        }
    }

    /**
     * The click listener is attached whatever canEdit is. The choices are the labels of the
     * itemsRes string array, and the current value is matched against them by exact label text.
     */
    fun initPickerField(
        activity: FragmentActivity,
        view: TextFormFieldView,
        value: String,
        @ArrayRes itemsRes: Int,
        canEdit: Boolean,
        onTap: () -> Unit,
        onChanged: (List<TextFormFieldView>) -> Unit,
    ) {
        applyFieldState(view, value, canEdit)
        view.setOnClickListener {
            showItemPicker(activity, view, itemsRes, onTap, onChanged)
        }
    }

    /**
     * There are no dependent fields here, so a selection only shows, hides or clears nothing, and
     * onChanged always receives just this view.
     */
    fun initYesNoField(
        activity: FragmentActivity,
        view: TextFormFieldView,
        value: Boolean,
        canEdit: Boolean,
        onTap: () -> Unit,
        onChanged: (List<TextFormFieldView>) -> Unit,
    ) {
        initYesNoDependentField(
            activity, view, value, canEdit,
            dependentFields = emptyList(),
            onTap = onTap,
            onChanged = onChanged,
        )
    }

    /**
     * Yes/No dropdown with conditional dependent fields.
     * When "Yes" is selected, dependent fields become visible; when "No", they are hidden and cleared.
     */
    private fun initYesNoDependentField(
        activity: FragmentActivity,
        view: TextFormFieldView,
        value: Boolean,
        canEdit: Boolean,
        dependentFields: List<TextFormFieldView>,
        onTap: () -> Unit,
        onChanged: (List<TextFormFieldView>) -> Unit,
    ) {
        // The boolean becomes the literal label "Yes" or "No". Dependents show only when a label
        // from R.array.Yes_No equals "Yes" exactly. If the array's labels differ, indexOf finds no
        // preselected row and returns -1.
        initDropdownField(
            activity, view,
            value = if (value) "Yes" else "No",
            itemsRes = R.array.Yes_No,
            canEdit = canEdit,
            dependentFields = dependentFields,
            showDependentsFor = listOf("Yes"),
            onTap = onTap,
            onChanged = onChanged,
        )
    }

    fun initTextField(
        view: TextFormFieldView,
        value: String,
        canEdit: Boolean,
        validation: (String) -> Boolean = { true },
        validationMessage: String = "",
        onValid: () -> Unit = {},
        onChanged: (List<TextFormFieldView>) -> Unit = {},
    ) {
        // oldValue is taken once, at init. Every later focus loss where the text differs from that
        // first value reports a change again, not just the first one.
        val oldValue = value
        view.value = value
        view.userHasPermissionToEdit = canEdit
        view.hasSavingError = false
        view.imeOptions = EditorInfo.IME_ACTION_DONE
        // The listener fires when focus is gained and when it is lost. Validation runs both times,
        // so an invalid value gets its error even as the field gains focus. A valid value is
        // reported only when focus leaves and the text has changed.
        view.setOnFocusChangeListener { v, focused ->
            val valid = validation.invoke(view.value)

            if (!valid) {
                view.inputError = validationMessage
                view.hasSavedChanges = false
            } else if (!focused && view.value != oldValue) {
                onValid()
                view.inputError = null
                onChanged.invoke(listOf(view))
            }

            // The character counter is visible only while the field has focus.
            if (view.showCharCounter) {
                view.setCharCounterVisible(focused)
            }
        }
        // While typing, the watcher can clear an error once the text becomes valid, but it never
        // sets one. New errors appear only on a focus change.
        view.addTextWatcher(object : TextChangedWatcher() {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val valid = validation.invoke(s.toString())
                if (view.inputError != null && valid) {
                    view.inputError = null
                }
                if (view.showCharCounter) {
                    view.updateCharCounter(s.length)
                }
            }
        })
        // Returning false leaves the action unconsumed, so the view's own done handling still runs
        // after onFieldTapped.
        view.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                onFieldTapped()
            }
            false
        }
    }

    /**
     * Run when a section is expanded or collapsed: hands over to the same callback as a tapped
     * field, so a field still being typed in is let go of (and its edit saved) before the layout
     * changes.
     */
    fun convertEditableFields() = onFieldTapped()

    // region Private

    private fun applyFieldState(view: TextFormFieldView, value: String, canEdit: Boolean) {
        view.value = value
        view.userHasPermissionToEdit = canEdit
        // The field is marked as picker-driven, and any earlier saving error is cleared each time
        // the field is initialised.
        view.usesPicker = true
        view.hasSavingError = false
    }

    private fun showDatePicker(
        activity: FragmentActivity,
        view: TextFormFieldView,
        initial: LocalDate?,
        onTap: () -> Unit,
        onChanged: (List<TextFormFieldView>) -> Unit,
    ) {
        onTap()
        onFieldTapped()
        // The start date is parsed from the text now shown, so reopening the dialog starts on the
        // last picked date. If parsing gives null, it falls back to today.
        val presentValue = view.value.parseDate() ?: LocalDate.now()
        DatePickerDialog(
            activity,
            R.style.DatePickerDialogTheme1,
            { _, year, monthOfYear, dayOfMonth ->
                val entered = LocalDate.of(year, monthOfYear + 1, dayOfMonth)
                view.value = with(LocalDateFormats) { entered.formatDateFullYear() }
                // The pick is compared with the date given at init, not with the last pick. For
                // example, if init was Jan 1 and the user picks Mar 5 twice, onChanged fires both
                // times.
                if (entered != initial) {
                    onChanged.invoke(listOf(view))
                }
            },
            presentValue.year,
            presentValue.monthValue - 1,
            presentValue.dayOfMonth,
        ).show()
    }

    private fun showItemPicker(
        activity: FragmentActivity,
        view: TextFormFieldView,
        itemsResId: Int,
        onTap: () -> Unit,
        onChanged: (List<TextFormFieldView>) -> Unit,
    ) {
        onTap()
        onFieldTapped()
        val options = buildSelectorOptions(activity, itemsResId)
        // This is the position of the shown value in the array, or -1 when no label matches, such
        // as for a placeholder text.
        val selectedValue = activity.resources.getStringArray(itemsResId).indexOf(view.value)
        ItemPickerDialogFragment
            .newInstance(view.label, options, selectedValue, object : ItemPickerDialogFragment.OnItemSelectedListener {
                override fun onItemSelected(dialog: ItemPickerDialogFragment, item: ItemPickerDialogFragment.Item, value: Int) {
                    // Re-selecting the current label reports nothing. A null label is stored as an
                    // empty string.
                    if (view.value != item.label) {
                        view.value = item.label ?: ""
                        onChanged.invoke(listOf(view))
                    }
                }
            })
            .show(activity.supportFragmentManager, TAG_GENERIC_DROPDOWN)
    }

    private fun initDropdownField(
        activity: FragmentActivity,
        view: TextFormFieldView,
        value: String,
        @ArrayRes itemsRes: Int,
        canEdit: Boolean,
        dependentFields: List<TextFormFieldView>,
        showDependentsFor: List<String>,
        onTap: () -> Unit,
        onChanged: (List<TextFormFieldView>) -> Unit,
    ) {
        applyFieldState(view, value, canEdit)
        for (dependent in dependentFields) {
            // Dependent visibility is set from the initial value, before any user selection.
            dependent.visibility = if (showDependentsFor.contains(value)) View.VISIBLE else View.GONE
        }
        view.setOnClickListener {
            onTap()
            onFieldTapped()
            val options = buildSelectorOptions(activity, itemsRes)
            val selectedValue = activity.resources.getStringArray(itemsRes).indexOf(view.value)
            ItemPickerDialogFragment
                .newInstance(view.label, options, selectedValue, object : ItemPickerDialogFragment.OnItemSelectedListener {
                    override fun onItemSelected(dialog: ItemPickerDialogFragment, item: ItemPickerDialogFragment.Item, value: Int) {
                        if (view.value != item.label) {
                            // The changed-view list always starts with the dropdown itself.
                            val dirtyFields = mutableListOf<TextFormFieldView>(view)
                            view.value = item.label ?: ""
                            for (dependent in dependentFields) {
                                dependent.visibility = if (showDependentsFor.contains(item.label)) View.VISIBLE else View.GONE
                            }
                            // When the new label hides dependents, each one is emptied and
                            // reported. For example, going from Yes to No with two dependents
                            // gives [view, dep1, dep2], while going from No to Yes gives [view].
                            if (!showDependentsFor.contains(item.label)) {
                                for (dependent in dependentFields) {
                                    dependent.value = ""
                                    dirtyFields.add(dependent)
                                }
                            }
                            onChanged.invoke(dirtyFields)
                        }
                    }
                })
                .show(activity.supportFragmentManager, TAG_GENERIC_DROPDOWN)
        }
    }

    /**
     * Each item carries its label and its index in the string array, in array order.
     */
    private fun buildSelectorOptions(activity: FragmentActivity, itemsResId: Int): ArrayList<ItemPickerDialogFragment.Item> {
        val options = ArrayList<ItemPickerDialogFragment.Item>()
        val labels = activity.resources.getStringArray(itemsResId)
        for ((i, label) in labels.withIndex()) {
            options.add(ItemPickerDialogFragment.Item(label, i))
        }
        return options
    }

    // endregion

    companion object {
        /**
         * Both picker paths show their dialog under this same fragment tag.
         */
        private const val TAG_GENERIC_DROPDOWN = "TAG_GENERIC_DROPDOWN"
    }
}
