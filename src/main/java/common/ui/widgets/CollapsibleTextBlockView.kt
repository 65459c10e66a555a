/*
 * Wraps a title, a chevron and a body text that the user expands or collapses by tapping anywhere
 * on the block. The three child views are found by id in onFinishInflate, so setTitleAndText and
 * the expand methods may only run after inflation. The shared state is isExpanded: every
 * assignment notifies onExpandedStatusChangedListener, and both setters return early when the
 * value is unchanged, so listeners only hear real changes. Animated changes fade the text and turn
 * the chevron, while the other path sets visibility and rotation directly.
 */
package common.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import cyrevel.com.cyrevel.R
import common.ui.ViewAnimator.getShortAnimTime
import com.github.florent37.viewanimator.ViewAnimator

class CollapsibleTextBlockView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    /**
     * Receives the new expanded value before any animation starts.
     */
    var onExpandedStatusChangedListener: ((Boolean) -> Unit)? = null
    /**
     * Fires only when an expand animation stops. Collapsing never calls it.
     */
    var onExpandedAnimationFinishedListener: (() -> Unit)? = null

    private var isExpanded = false
        set(value) {
            field = value
            onExpandedStatusChangedListener?.invoke(isExpanded)
        }
    private lateinit var titleTV: TextView
    private lateinit var chevronTV: AppCompatTextView
    private lateinit var textTV: TextView

    /**
     * Read once at construction; each animation converts it to Long.
     */
    private val animationDuration = getShortAnimTime(context)

    private fun notifyAnimationFinished() {
        onExpandedAnimationFinishedListener?.invoke()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        titleTV = this.findViewById(R.id.title_TV)
        textTV = findViewById(R.id.text_TV)
        chevronTV = findViewById(R.id.chevron_expand_TV)

        // The block starts collapsed, with the text hidden and the chevron at 90 degrees.
        collapseViews()
        //make sure we don't override this later if someone sets their own callback
        super.setOnClickListener { view ->
            onToggleClicked(view)
        }

        setExpandedNoAnim(isExpanded)
    }

    fun setExpandedWithAnim(newExpandedVal: Boolean) {
        if (isExpanded == newExpandedVal) return
        isExpanded = newExpandedVal
        // On expand, the text is made VISIBLE when the animation starts so the fade-in can be
        // seen. On collapse, the text stays visible while it fades and only becomes GONE when the
        // fade stops.
        if (newExpandedVal) ViewAnimator.animate(textTV).alpha(0f, 1f)
            .decelerate()
            .duration(animationDuration.toLong())
            .onStart {
                textTV.visibility = View.VISIBLE
            }.onStop {
                notifyAnimationFinished()
            }
            .start()
        else ViewAnimator.animate(textTV).alpha(1f, 0f)
            .decelerate()
            .duration(animationDuration.toLong())
            .onStop {
                textTV.visibility = View.GONE
            }.start()

        if (newExpandedVal)
            // The chevron turns to -90 degrees when expanded and to 90 when collapsed, the same
            // angles expandViews and collapseViews set, so the animated and direct paths leave it
            // in the same place.
            ViewAnimator.animate(chevronTV).duration(animationDuration.toLong()).rotation(-90f).start()
        else ViewAnimator.animate(chevronTV).duration(animationDuration.toLong()).rotation(90f).start()
    }

    private fun setExpandedNoAnim(newExpandedVal: Boolean) {
        if (isExpanded == newExpandedVal) return
        isExpanded = newExpandedVal
        if (newExpandedVal) expandViews()
        else collapseViews()
    }

    fun setTitleAndText(title: CharSequence, text: CharSequence) {
        titleTV.text = title
        textTV.text = text
    }

    private fun onToggleClicked(view: View) {
        setExpandedWithAnim(!isExpanded)
    }

    private fun collapseViews() {
        textTV.visibility = View.GONE
        chevronTV.rotation = 90f
    }

    private fun expandViews() {
        textTV.visibility = View.VISIBLE
        chevronTV.rotation = -90f
    }

    /**
     * Throws for every caller, even with null, so the tap toggle installed through super in
     * onFinishInflate cannot be replaced.
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        throw UnsupportedOperationException("Not currently supported for this view.")
    }

    companion object
}
