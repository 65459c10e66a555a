/*
 * Vertical row that inflates its layout once, then fills the avatar, name and dates whenever a
 * conflict is assigned.
 */
package legacy.cyrevel.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import app.util3.ImageLoader.loadImage
import app.util3.LocalDateFormats.formatDateRangeText
import common.ui.CircularImageView
import cyrevel.com.cyrevel.R
import features.absence.common.domain.models.Conflict

/**
 * One conflicting employee's absence: avatar, full name and the absence's date range.
 */
class EmployeeConflictView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val avatar: CircularImageView
    private val nameView: TextView
    private val datesView: TextView

    init {
        orientation = VERTICAL
        // Attaching the layout to this view makes the inflated children its own, so the
        // findViewById calls after it can resolve them.
        LayoutInflater.from(context).inflate(R.layout.prototype_conflict_view, this, true)
        avatar = findViewById(R.id.profileImage)
        nameView = findViewById(R.id.employee_name)
        datesView = findViewById(R.id.dates)
    }

    var conflict: Conflict? = null
        set(value) {
            field = value
            // Assigning null stores null but leaves the last shown avatar, name and dates on
            // screen.
            value ?: return
            loadImage(avatar, value.profileImageURL)
            nameView.text = value.fullName
            // The range text is built from the local dates of the conflict's start and end.
            datesView.text = formatDateRangeText(value.start.localDate, value.end.localDate)
        }
}
