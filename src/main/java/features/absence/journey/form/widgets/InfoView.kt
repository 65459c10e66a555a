/*
 * Single text view, inflated from view_request_info, that shows plain or formatted string
 * resources and forwards taps on the text to onTextClicked.
 */
package features.absence.journey.form.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import cyrevel.com.cyrevel.R

public class InfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(
    context,
    attrs,
    defStyleAttr,
) {

    private val textView: TextView

    init {
        inflate(context, R.layout.view_request_info, this)
        textView = findViewById(R.id.infoText)
        // The lambda reads onTextClicked at tap time, so reassigning it later takes effect even
        // though the property is initialized after this block.
        textView.setOnClickListener { onTextClicked() }
    }

    public var onTextClicked: () -> Unit = { }

    /**
     * A null resource leaves the text unchanged. With no arguments the resource is set directly;
     * otherwise each list entry fills the next placeholder in order.
     */
    public fun setFormattedText(textRes: Int?, formatArgs: List<String>) {
        textRes ?: return
        if (formatArgs.isNotEmpty()) {
            textView.text = context.getString(textRes, *formatArgs.toTypedArray())
        } else {
            textView.setText(textRes)
        }
    }

    /**
     * Null is ignored and the current text stays.
     */
    public fun setText(text: String?) {
        text ?: return
        textView.text = text
    }
}
