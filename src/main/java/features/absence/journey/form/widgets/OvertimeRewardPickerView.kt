/*
 * Lets the user choose how overtime is rewarded, either as paid hours at a chosen pay rate or as
 * time off in lieu (TOIL). The current choice is published as a PayEntry through
 * `rewardSubjectValues`. The checked radio id, the duration widget's stream and the chosen rate
 * are combined by Rx pipelines built in `init`. Those pipelines produce the reward, the labels and
 * the action button state. The view registers itself with the view-tree lifecycle when attached,
 * and disposes every subscription on ON_DESTROY.
 */
package features.absence.journey.form.widgets

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import android.widget.ListPopupWindow
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.findViewTreeLifecycleOwner
import cyrevel.com.cyrevel.R
import common.ui.setOnSelectionChanged
import app.databinding.OvertimeRewardTypePickerBinding
import features.absence.common.domain.modelsV2.Duration
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.subjects.BehaviorSubject
import app.pay.PayEntry
import pay.paidDuration
import app.util3.addDisposable
import app.absence.util.DurationChecks.isZero

class OvertimeRewardPickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle), LifecycleObserver {

    private val binding: OvertimeRewardTypePickerBinding =
        OvertimeRewardTypePickerBinding.inflate(LayoutInflater.from(context), this, true)

    private val disposables = CompositeDisposable()

    /**
     * Each pair becomes a popup row reading "first second". For example, (1.5f, "x") shows as "1.5
     * x". The popup width is 250dp, converted with the system display metrics.
     */
    var payRates = emptyList<Pair<Float, String>>()
        set(value) {
            field = value

            payRateOptions.setAdapter(
                ArrayAdapter<String>(
                    context,
                    R.layout.view_hours_item_popwindow,
                    value.map { "${it.first} ${it.second}" }
                )
            )

            payRateOptions.setContentWidth(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    250f,
                    Resources.getSystem().displayMetrics
                ).toInt()
            )

            // A rate is preselected only while the default sentinel is still current. An empty
            // list, or a rate already chosen by the user or by updateFromReward, is left as it is.
            if (payRateSubject.value == defaultPayRate) {
                value.firstOrNull()?.let { payRateSubject.onNext(it) }
            }
        }

    /**
     * Sentinel pair meaning that no pay rate has been picked yet.
     */
    private val defaultPayRate = 0f to ""

    private val payRateOptions by lazy { ListPopupWindow(context) }
    /**
     * Starts as TOIL with zero duration, matching the initial use_toil selection.
     */
    private val rewardSubject = BehaviorSubject.createDefault<PayEntry>(PayEntry.createToil(Duration.zeroHoursAndMinutes()))
    private val payRateSubject = BehaviorSubject.createDefault(defaultPayRate)
    private val durationChanges: Observable<Duration>
    /**
     * Holds the checked radio id. Every pipeline in init starts from it.
     */
    private val selectedTypeSubject = BehaviorSubject.createDefault(R.id.use_toil)

    val rewardSubjectValues: Observable<PayEntry> get() = rewardSubject

    var onToilPressed: () -> Unit = {}
    var onPaidPressed: () -> Unit = {}
    var onPayRateSelected: () -> Unit = {}
    var onHourPressed: () -> Unit = {}
    var onMinutePressed: () -> Unit = {}

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        findViewTreeLifecycleOwner()?.lifecycle?.addObserver(this)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.optionTwoRadio.isEnabled = enabled
        binding.optionOneRadio.isEnabled = enabled
        binding.durationHours.isEnabled = enabled
        binding.actionButton.isEnabled = enabled
        // Re-emitting the same id makes the action button subscription recompute its enabled state
        // with the new isEnabled.
        selectedTypeSubject.onNext(selectedTypeSubject.value!!)
    }

    /**
     * Restores a saved reward. The duration is written to the widget, the matching radio is
     * checked and its id is pushed. For Paid, the saved rate is pushed as well. Any other PayEntry
     * only sets the duration.
     */
    fun updateFromReward(reward: PayEntry, enabled: Boolean) {
        binding.durationHours.duration = reward.duration
        when (reward) {
            is PayEntry.Paid -> {
                binding.optionOneRadio.isChecked = true
                selectedTypeSubject.onNext(R.id.paid_overtime)
                payRateSubject.onNext(reward.rate)
            }
            is PayEntry.Toil -> {
                binding.optionTwoRadio.isChecked = true
                selectedTypeSubject.onNext(R.id.use_toil)
            }
            else -> Unit
        }

        // A radio stays enabled only when both the view and the caller allow it.
        binding.optionOneRadio.isEnabled = isEnabled && enabled
        binding.optionTwoRadio.isEnabled = isEnabled && enabled
    }

    init {
        binding.actionButton.setOnClickListener { payRateOptions.show() }

        binding.durationHours.option = ViewDurationHours.Option.ONE_MINUTE
        durationChanges = binding.durationHours.getDurationObservable()

        payRateOptions.apply {
            setAnchorView(binding.actionButton)
            setDropDownGravity(Gravity.END)
            // A picked row updates the button label and pushes the rate, which re-emits the
            // reward, then closes the popup and notifies the callback.
            setOnItemClickListener { _, _, position, _ ->
                binding.actionButton.text = context.getString(R.string.pay_rate_at_x, payRates[position].first.toString())
                payRateSubject.onNext(payRates[position])
                dismiss()
                onPayRateSelected()
            }
        }

        // Pushing the id re-runs every selectedTypeSubject pipeline before the matching callback
        // runs.
        binding.optionGroup.setOnSelectionChanged { type ->
            selectedTypeSubject.onNext(type)
            when (type) {
                R.id.paid_overtime -> onPaidPressed()
                R.id.use_toil -> onToilPressed()
            }
        }

        // switchMap drops the previous type's stream when the selection changes. Any id other than
        // the TOIL radio builds Paid entries from each duration paired with the latest rate;
        // BehaviorSubject replays the current rate, so a duration change emits immediately. TOIL
        // ignores the rate.
        selectedTypeSubject
            .switchMap { type ->
                if (type != binding.optionTwoRadio.id)
                    durationChanges.flatMap { duration ->
                        payRateSubject.map { PayEntry.createPaid(duration, it) }
                    }
                else
                    durationChanges.map { PayEntry.createToil(it) }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { post { setRewardDescription(it) } }
            .subscribeBy {
                rewardSubject.onNext(it)
            }
            .addDisposable(disposables)

        // The subtitle shows the rate only for paid overtime. The action button shows the current
        // rate unless TOIL is selected, in which case it reads not applicable.
        selectedTypeSubject
            .flatMap { type ->
                payRateSubject.map { type to it.first }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy { (type, rate) ->
                binding.subtitleText.text =
                    if (type != R.id.paid_overtime) "" else context.getString(R.string.pay_rate_at_x, rate.toString())
                binding.actionButton.text =
                    if (type != R.id.use_toil)
                        context.getString(R.string.pay_rate_at_x, payRateSubject.value?.first.toString())
                    else
                        context.getString(R.string.Not_applicable)
            }
            .addDisposable(disposables)

        selectedTypeSubject
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy {
                // The rate popup can be opened only while the view is enabled and paid overtime is
                // selected.
                binding.actionButton.isEnabled = isEnabled && it == R.id.paid_overtime
            }
            .addDisposable(disposables)

        binding.durationHours.onHourSelected = { onHourPressed() }
        binding.durationHours.onMinuteSelected = { onMinutePressed() }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun onDestroy() {
        // Ends every pipeline. Once this has run, the reward and labels stop updating.
        disposables.dispose()
    }

    private fun setRewardDescription(reward: PayEntry?) {
        // A null reward, a null duration and a zero duration all hide the title, because `!=
        // false` treats null as zero.
        binding.titleText.setVisibility(if (reward?.duration?.isZero() != false) GONE else VISIBLE)

        if (reward?.duration?.isZero() == true) {
            binding.subtitleText.text = ""
        } else if (reward is PayEntry.Paid) {
            // A rate of exactly 1f uses the standard-rate wording. Any other rate, such as 1.5f,
            // uses the equivalent wording, built from paidDuration rather than the raw duration.
            val text = if (reward.rate.first == 1f)
                R.string.x_overtime_at_standard_rate else R.string.x_overtime_at_standard_rate_equivalent
            binding.subtitleText.text = context.getString(text, reward.paidDuration.format())
        } else if (reward is PayEntry.Toil) {
            binding.subtitleText.text =
                context.getString(R.string.x_TOIL_added, reward.duration.format())
        } else {
            binding.subtitleText.text = ""
        }
    }

    // Hours and minutes read as "Xh Ym"; day durations have no text.
    private fun Duration.format(): String = when (this) {
        is Duration.HoursAndMinutes -> "${hours}h ${minutes}m"
        is Duration.Days -> ""
    }
}
