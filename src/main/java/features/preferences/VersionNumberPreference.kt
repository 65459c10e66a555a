/*
 * Renders a settings row that shows a fixed version string plus a status set through
 * setLatestVersion. The status stays null until set: null hides both the summary and the update
 * link. True shows an up-to-date message, and false shows a new-version message with a link that
 * calls updateTapListener. setLatestVersion calls notifyChanged so the row is rebound with the new
 * state.
 */
package features.preferences

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import androidx.preference.Preference
import androidx.preference.PreferenceViewHolder

import cyrevel.com.cyrevel.R

class VersionNumberPreference
@JvmOverloads
constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = R.attr.preferenceStyle,
    defStyleRes: Int = 0
) : Preference(context, attributeSet, defStyleAttr, defStyleRes) {
    private var latestVersion: Boolean? = null
    // Defaults to a no-op, so the link does nothing until the fragment assigns a listener.
    var updateTapListener: () -> Unit = {}

    fun setLatestVersion(value: Boolean) {
        latestVersion = value
        notifyChanged()
    }

    override fun onBindViewHolder(holder: PreferenceViewHolder?) {
        super.onBindViewHolder(holder)
        val versionNumber: TextView? = holder?.itemView?.findViewById(R.id.versionNumber)
        val updateLink: TextView? = holder?.itemView?.findViewById(R.id.updateLink)
        val summary = holder?.itemView?.findViewById<TextView>(android.R.id.summary)
        val versionNumberAsString = "4.47.0"
        versionNumber?.text = versionNumberAsString

        latestVersion.let {
            // The nullable Boolean gives exactly three cases, so the when needs no else branch.
            when (it) {
                null -> {
                    summary?.visibility = View.GONE
                    updateLink?.visibility = View.GONE
                }
                true -> {
                    summary?.apply {
                        text = this@VersionNumberPreference.context.getString(R.string.You_have_the_latest_version)
                        visibility = View.VISIBLE
                    }
                    updateLink?.visibility = View.GONE
                }
                false -> {
                    summary?.apply {
                        text = this@VersionNumberPreference.context.getString(R.string.New_version_available)
                        visibility = View.VISIBLE
                    }

                    updateLink?.apply {
                        visibility = View.VISIBLE
                        // The listener is read when the link is tapped, not when the row is bound,
                        // so a later reassignment still takes effect.
                        setOnClickListener { updateTapListener.invoke() }
                    }
                }
            }
        }
    }
}
