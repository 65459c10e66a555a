/*
 * Shows an empty-state image and message, either chosen through the Type enum or set directly. On
 * construction it inflates its layout into itself, applies DEFAULT, then reads an int attribute
 * from the zeroStateView styleable and applies the Type it selects. setupForType only updates the
 * two child views, so it can be called again at any time to switch states.
 */
package common.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import cyrevel.com.cyrevel.R

class ZeroStateView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        // Inflates into this view, so the image and message children below are found on this
        // layout.
        LayoutInflater.from(context).inflate(R.layout.view_zero_state, this, true)
        orientation = LinearLayout.VERTICAL
        var type: Type = Type.DEFAULT
        setupForType(type)

        context.theme.obtainStyledAttributes(attrs, R.styleable.zeroStateView, 0, 0).run {
            // Reads attribute index 0 of the styleable and falls back to DEFAULT's ordinal when it
            // is absent. The int is used as an ordinal, so reordering the constants changes what
            // an XML value selects, and a value outside 0..11 throws.
            getInt(0, type.ordinal).also {
                type = Type.values()[it]
            }
            // The TypedArray is recycled only after the value has been read.
            recycle()
        }

        setupForType(type)
    }

    fun setImage(@DrawableRes imageRes: Int) {
        // Looks up the child on every call; it comes from the view_zero_state layout inflated in
        // init.
        findViewById<ImageView>(R.id.zero_state_image).setImageResource(imageRes)
    }

    fun setMessage(@StringRes messageRes: Int) {
        findViewById<TextView>(R.id.zero_state_message).setText(messageRes)
    }

    fun setupForType(type: Type) {
        setImage(type.imageResId)
        setMessage(type.messageResId)
    }

    /**
     * Several types share their resources: ROTAS, SHIFTS and TOIL_SUMMARY have the same message
     * and image, so they look the same.
     */
    enum class Type(@StringRes val messageResId: Int, @DrawableRes val imageResId: Int) {
        DEFAULT(
            R.string.Nothing_to_see_here,
            R.drawable.image_empty_office_chair
        ),
        TEAMS(
            R.string.zero_state_message_teams,
            R.drawable.image_empty_office_chair
        ),
        NOTIFICATIONS(R.string.zero_state_message_notifications, R.drawable.image_notification_bell),
        ROTAS(
            R.string.Nothing_to_see_here,
            R.drawable.image_clock
        ),
        SHIFTS(R.string.Nothing_to_see_here, R.drawable.image_clock),
        ABSENT_TODAY(R.string.zero_state_message_absences, R.drawable.image_empty_office_chair),
        REQUESTS(R.string.zero_state_message_requests, R.drawable.image_empty_office_chair),
        LATE_TODAY(R.string.zero_state_message_lateness, R.drawable.image_clock),
        DOC_STORAGE(R.string.zero_state_message_doc_storage, R.drawable.image_emptyfolder),
        NO_ABSENCES(R.string.no_absences_here, R.drawable.image_empty_office_chair),
        NO_ABSENCES_TO_SHOW_YET(
            R.string.no_absences_to_show_yet,
            R.drawable.image_empty_office_chair
        ),
        TOIL_SUMMARY(
            R.string.Nothing_to_see_here,
            R.drawable.image_clock
        )
    }

}
