/*
 * Combines a text input layout and edit text into one form field with a label, error text, a
 * save-status icon, a saving spinner and an optional character counter. Edit permission and picker
 * mode together decide whether typing is possible or whether taps go to a click interceptor. Both
 * setters recompute this through updateEnabledState. Listeners passed in are routed to the inner
 * edit text or to the interceptor rather than to the container.
 */
package common.ui.widgets

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import cyrevel.com.cyrevel.R
import common.ui.setTextColorRes
import app.databinding.FormFieldBinding

class TextFormFieldView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    styleAttr: Int = 0
) : ConstraintLayout(context, attrs, styleAttr) {

    private val binding = FormFieldBinding.inflate(LayoutInflater.from(context), this)

    var userHasPermissionToEdit: Boolean = true
        set(value) {
            field = value
            updateEnabledState()
        }

    var usesPicker: Boolean = false
        set(value) {
            field = value
            updateEnabledState()
        }

    var label: String = ""
        set(value) {
            field = value
            binding.textInputLayout.hint = value
            binding.editText.tag = value
        }
    /**
     * Reads as an empty string when the edit text has no text.
     */
    var value: String
        get() = binding.editText.text?.toString() ?: ""
        set(value) {
            binding.editText.setText(value)
        }

    var imeOptions: Int
        get() = binding.editText.imeOptions
        set(value) {
            binding.editText.imeOptions = value
        }

    var inputType: Int
        get() = binding.editText.inputType
        set(value) {
            binding.editText.inputType = value
        }

    var inputError: String? = null
        get() = field
        set(value) {
            field = value
            binding.textInputLayout.error = value
        }

    var hasSavedChanges: Boolean = false
        set(value) {
            field = value

            // Shares statusText with hasSavingError; each setter rewrites the icon and color even
            // when hiding it, so whichever flag was assigned last decides the look.
            binding.statusText.visibility = if (value) VISIBLE else INVISIBLE
            binding.statusText.setText(R.string.fonticon_tick)
            binding.statusText.setTextColorRes(R.color.light_green_status)
        }
        get() = field

    var hasSavingError: Boolean = false
        set(value) {
            field = value

            binding.statusText.visibility = if (value) VISIBLE else INVISIBLE
            binding.statusText.setText(R.string.fonticon_error)
            binding.statusText.setTextColorRes(R.color.Red)
        }
        get() = field

    var showCharCounter: Boolean = false
    private var maxLength: Int = 0

    init {
        context.obtainStyledAttributes(attrs, R.styleable.textFormField).apply {
            try {
                userHasPermissionToEdit = getBoolean(6, true)
                usesPicker = getBoolean(7, false)

                label = getString(2) ?: ""
                value = getString(8) ?: ""

                // Enables or disables the container view itself; the edit text's enabled state
                // comes only from updateEnabledState.
                isEnabled = getBoolean(0, true)

                // Falls back to the edit text's current input type when the attribute is unset.
                inputType = getInt(1, inputType)
                showCharCounter = getBoolean(5, false)
                maxLength = getInt(3, -1)

                // The attribute default is -1, so the length filter is added only for a positive
                // limit.
                if (maxLength > 0) {
                    binding.editText.filters = arrayOf(InputFilter.LengthFilter(maxLength))
                }

                val lines = getInt(4, 1)
                // Runs after inputType is assigned above, so the multi-line flag is not
                // overwritten; lines defaults to 1, which keeps a single-line field.
                if (lines > 1) {
                    binding.editText.inputType = binding.editText.inputType or InputType.TYPE_TEXT_FLAG_MULTI_LINE
                }
                binding.editText.setMaxLines(lines)
            } finally {
                recycle()
            }
        }
    }

    /**
     * Shares the interceptor's click listener with setOnClickListener, so whichever is called last
     * replaces the other.
     */
    var onClick: (View) -> Unit = { }
        set(value) {
            field = value
            binding.formFieldClickInterceptor.setOnClickListener {
                value(it)
            }
        }

    /**
     * Picker mode never lets the edit text take input and shows the interceptor only with edit
     * permission; otherwise the interceptor is hidden and typing follows the permission flag.
     */
    private fun updateEnabledState() {
        if (usesPicker) {
            binding.formFieldClickInterceptor.isVisible = userHasPermissionToEdit
            binding.editText.isEnabled = false
            binding.editText.isFocusable = false
        } else {
            binding.formFieldClickInterceptor.isVisible = false
            binding.editText.isEnabled = userHasPermissionToEdit
            binding.editText.isFocusable = userHasPermissionToEdit
        }
    }

    fun addTextWatcher(watcher: TextWatcher) {
        binding.editText.addTextChangedListener(watcher)
    }

    fun setCharCounterVisible(visible: Boolean) {
        // Refreshes the count from the current text before showing it, treating null text as
        // length 0.
        if (visible) updateCharCounter(binding.editText.text?.length ?: 0)
        binding.characterCounter.isVisible = visible
    }

    fun updateCharCounter(length: Int) {
        if (showCharCounter) {
            // For example, a maxLength of 100 and a length of 30 format as 70 remaining of 100;
            // without showCharCounter the text is left as it was.
            binding.characterCounter.text = context.getString(R.string.Characters_remaining_x_y, maxLength - length, maxLength)
        }
    }

    override fun setOnClickListener(listener: View.OnClickListener?) {
        binding.formFieldClickInterceptor.setOnClickListener(listener)
    }

    fun setOnEditorActionListener(listener: TextView.OnEditorActionListener?) {
        binding.editText.setOnEditorActionListener(listener)
    }

    /**
     * Focus listeners are attached to the inner edit text instead of this container.
     */
    override fun setOnFocusChangeListener(onFocusChangeListener: View.OnFocusChangeListener?) {
        binding.editText.onFocusChangeListener = onFocusChangeListener
    }

    fun setSaving(saving: Boolean) {
        binding.loadingAnimation.isVisible = saving
        if (saving) {
            binding.statusText.isVisible = false
        } else {
            // Reassigning a flag reruns its setter to restore the status icon after saving
            // ends; the error flag wins when both are set.
            if (hasSavingError) hasSavingError = true else hasSavedChanges = hasSavedChanges
        }
    }
}
