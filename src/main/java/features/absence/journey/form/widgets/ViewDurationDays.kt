/*
 * Lets the user type a number of days, cleans the text, republishes it as a Duration, and shows
 * daysLabel when that duration is zero. Typed text passes a one-second debounce, is clamped to
 * 0..maxDays and rounded by roundToHalf, and is written back into the field. If it then parses, it
 * becomes the next value of daysSubject. A second subscription on daysSubject toggles the label,
 * and both subscriptions live in disposables until ON_DESTROY.
 */
package features.absence.journey.form.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import common.rx.textChanges
import common.ui.onFocusGained
import common.ui.setVisibleAnimated
import app.databinding.DurationDaysBinding
import app.absence.util.DurationChecks.isZero
import features.absence.common.domain.modelsV2.Duration
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.util3.addDisposable
import app.util3.roundToHalf

class ViewDurationDays @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr), LifecycleObserver {

    private val binding: DurationDaysBinding =
        DurationDaysBinding.inflate(LayoutInflater.from(context), this, true)

    @StringRes
    var errorMessage: Int? = null
        set(value) {
            field = value
            if (value != null) {
                binding.daysLabel.setText(value)
            }
        }

    private val disposables = CompositeDisposable()

    private val daysSubject =
        io.reactivex.rxjava3.subjects.BehaviorSubject.createDefault<Duration>(Duration.zero())

    var hintMessage: String?
        get() = binding.daysValue.text.toString()
        set(value) {
            // Null hides the field but keeps its old text, so the getter still returns what was
            // last shown.
            binding.daysValue.visibility = if (value != null) View.VISIBLE else View.GONE
            if (value != null) {
                binding.daysValue.text = value
            }
        }
    var maxDays: Float = 999.5f
    var errorEnabled: Boolean = true
    var duration: Duration = Duration.zero()
        set(value) {
            field = value
            // Other Duration kinds are only stored and leave the input as it is.
            if (value is Duration.Days) {
                binding.daysInput.setText(value.asString)
            }
        }

    var onDaysSelected: () -> Unit = {}

    init {
        binding.daysInput.onFocusGained { onDaysSelected() }
        binding.daysInput.setOnEditorActionListener(this::onEditorAction)
        // distinctUntilChanged drops a repeat of the previous clamped string, so an unchanged
        // result is not written back into the field again.
        daysObservable
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribeBy { formatted ->
                binding.daysInput.setText(formatted)
                // Text that does not parse becomes an empty string in clampDays. That empties the
                // field and leaves daysSubject at its last value.
                formatted.toFloatOrNull()?.let { days ->
                    daysSubject.onNext(Duration.ofDays(days))
                }
            }.addDisposable(disposables)
        // errorEnabled is read on each emission, so turning it off stops label updates without
        // dropping the subscription. The initial zero is replayed on subscribing, so the label
        // shows at start while errorEnabled is true.
        daysSubject
            .observeOn(AndroidSchedulers.mainThread())
            .filter(this::passesErrorFilter)
            .subscribeBy { day ->
                this.post {
                    binding.daysLabel.setVisibleAnimated(day.isZero())
                }
            }.addDisposable(disposables)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    @Suppress("unused")
    private fun onDestroy() {
        disposables.dispose()
    }

    private fun CharSequence.text() = toString()
    /**
     * With maxDays at 999.5, "-2" becomes 0, "1200" becomes 999.5 before rounding, and "abc"
     * becomes an empty string.
     */
    private fun String.clampDays() = toFloatOrNull()
        ?.coerceIn(0f, maxDays)
        ?.roundToHalf()
        ?.toString()
        .orEmpty()

    /**
     * This is a getter, so each access builds a new chain, and init reads it once.
     */
    private val daysObservable
        get(): Observable<String> = binding.daysInput
            .let(::textChanges)
            .debounce(1000L, TimeUnit.MILLISECONDS)
            .map { it.text() }
            .map { it.clampDays() }

    private fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            clearFocus()
        }
        // Returning false leaves the action unconsumed, so the keyboard's default handling still
        // runs.
        return false
    }

    private fun passesErrorFilter(duration: Duration): Boolean {
        // The duration is ignored, and only the errorEnabled flag decides.
        return errorEnabled
    }

    fun getDaysSubject(): Observable<Duration> = daysSubject

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.daysInput.isEnabled = enabled
    }
}
