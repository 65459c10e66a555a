/*
 * Wraps a single notes text field and streams its contents. Each edit is pushed into a replaying
 * subject that starts empty. Setting `text` from code goes through the same field, so it is
 * streamed as well. Gaining focus runs `onNotesSelected`, and enabling the view also enables the
 * field.
 */
package features.absence.journey.form.widgets

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import common.ui.onFocusGained
import app.databinding.PrototypeNotesSectionBinding
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.Subject

class NotesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding = PrototypeNotesSectionBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * A BehaviorSubject replays its latest value, so a new subscriber gets the current notes at
     * once, or "" before any edit.
     */
    private val textSubject = BehaviorSubject.createDefault("")

    val textChanges: Subject<String> get() = textSubject

    var text: String
        get() = binding.notesInput.text.toString()
        set(text) {
            // setText fires the text watcher below, so a value set from code also reaches
            // textChanges.
            binding.notesInput.setText(text)
        }

    init {
        binding.notesInput.apply {
            setRawInputType(InputType.TYPE_CLASS_TEXT)
            setOnEditorActionListener { _, actionId, _ ->
                when (actionId) {
                    // Done only clears focus. Every other action is left untouched.
                    EditorInfo.IME_ACTION_DONE -> clearFocus()
                }

                false /* Pass on to other listeners. */
            }

            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
                override fun afterTextChanged(s: Editable?) = textSubject.onNext(s.toString())
            })
        }

        // The lambda reads onNotesSelected when focus arrives, so a handler assigned after
        // construction is the one that runs.
        binding.notesInput.onFocusGained { onNotesSelected() }
    }

    var onNotesSelected: () -> Unit = {}

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // LinearLayout does not pass the enabled state to its children, so the input field is set
        // directly.
        binding.notesInput.isEnabled = enabled
    }
}
