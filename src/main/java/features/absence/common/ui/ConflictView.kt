/*
 * Compound view that inflates its binding into itself and shows a conflict count with colour-coded
 * text and icon. The init block applies the zero-count state, so the view shows the no-conflicts
 * text in grey until a positive count is set.
 */
package features.absence.common.ui

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import cyrevel.com.cyrevel.R
import common.ui.setTextColorRes
import app.databinding.ConflictViewBinding

class ConflictView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    RelativeLayout(context, attrs, defStyleAttr) {
    private val binding: ConflictViewBinding =
        ConflictViewBinding.inflate(LayoutInflater.from(context), this, true)

    private var countAnimator = ValueAnimator()

    init {
        setConflictCount(0)
    }

    fun setConflictCount(conflictCount: Int) {
        with(binding) {
            // Zero or negative counts fall to the grey state; a positive count such as 3 picks the
            // plural form for 3 and inserts 3 into it.
            if (conflictCount > 0) {
                conflictsCount.text = resources.getQuantityString(
                    R.plurals.new_conflicts,
                    conflictCount,
                    conflictCount
                )
                conflictsCount.setTextColorRes(android.R.color.black)
                conflictIcon.setTextColorRes(R.color.orange)
            } else {
                conflictsCount.setText(R.string.noConflicts)
                conflictsCount.setTextColorRes(R.color.Grey)
                conflictIcon.setTextColorRes(R.color.Grey)
            }
        }
    }
}
