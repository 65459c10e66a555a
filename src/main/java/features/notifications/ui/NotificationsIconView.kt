/*
 * Notification bell built from an inflated icon and count badge, with the icon coloured from a
 * styled attribute. setCount is the one public update. It compares against the stored count to
 * decide whether to shake the icon, then sets the badge text and accessibility description and
 * shows or hides the badge with a scale animation.
 */
package features.notifications.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.res.ResourcesCompat
import cyrevel.com.cyrevel.R
import common.ui.AnimationEndListener

class NotificationsIconView(
    context: Context,
    attrs: AttributeSet?
) : RelativeLayout(context, attrs) {
    /**
     * Last value passed to setCount; starting at 0 means the first positive count shakes the icon.
     */
    private var count = 0

    private var iconView: TextView
    private var countView: TextView

    init {
        contentDescription = context.getString(R.string.Notifications)
        LayoutInflater.from(context).inflate(R.layout.view_notifications_icon, this)
        iconView = findViewById(R.id.notifications_icon_image)
        countView = findViewById(R.id.notifications_icon_count)

        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.NotificationsImageView,
            0, 0
        )

        try {
            // Index 0 is the first attribute of the NotificationsImageView styleable, defaulting
            // to White; recycle runs in finally even if setting the colour throws.
            setIconColor(typedArray.getResourceId(0, R.color.White))
        } finally {
            typedArray.recycle()
        }

        if(isInEditMode){
            setCount(2)
        }
    }

    /**
     * Both rotations pivot at the icon's horizontal centre and at y 0, its top edge.
     */
    private fun animateIcon() {
        // shake the icon, then rotate it back to rest
        RotateAnimation(-25f, 25f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_PARENT, 0f).apply {
            // With REVERSE and 10 repeats the swing runs 11 times at 120 ms, 1320 ms in all; an
            // odd run count ends at 25 degrees, where the follow-up rotation starts.
            repeatCount = 10
            repeatMode = Animation.REVERSE
            duration = 120
            setAnimationListener(
                AnimationEndListener {
                    RotateAnimation(25f, 0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_PARENT, 0f).apply {
                        duration = 120
                        iconView.startAnimation(this)
                    }
                }
            )
        }.also {
            iconView.startAnimation(it)
        }
    }

    private fun hideCount() {
        // INVISIBLE keeps the badge's space in the layout; the badge is left at half scale, which
        // showCount resets.
        countView.animate()
            .scaleX(0.5f)
            .scaleY(0.5f)
            .setDuration(100).withEndAction { countView.visibility = View.INVISIBLE }
            .start()
    }

    private fun showCount() {
        // The visibility check stops repeated positive counts from restarting the grow animation.
        if (countView.visibility != View.VISIBLE) {
            countView.scaleX = 0.5f
            countView.scaleY = 0.5f
            countView.visibility = View.VISIBLE
            countView.animate()
                .scaleX(1f)
                .scaleY(1f)
                .setDuration(100)
                .start()
        }
    }

    private fun setIconColor(@ColorRes iconColor: Int) {
        iconView.setTextColor(ResourcesCompat.getColor(resources, iconColor, null))
    }

    fun setCount(count: Int) {
        // only animate the icon when the count number increased
        if (this.count < count) animateIcon()
        this.count = count

        // For 12 the badge shows the ninePlus string and the description uses Over_9, while the
        // plural form is still chosen by 12; for 3 both are "3".
        val countString: String = if (count >= 10) context.getString(R.string.ninePlus) else count.toString()
        val countDescription = if (count >= 10) context.getString(R.string.Over_9) else countString

        countView.text = countString

        // Zero or a negative count hides the badge.
        if (count > 0) {
            contentDescription = context.resources.getQuantityString(
                R.plurals.X_new_notifications,
                count,
                countDescription
            )
            showCount()
        } else {
            contentDescription = context.getString(R.string.No_new_notifications)
            hideCount()
        }
    }
}
