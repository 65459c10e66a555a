/*
 * Custom ConstraintLayout that inflates the conflicts-count layout into itself and exposes the
 * resulting binding.
 */
package features.rotas.rotaplus

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.ViewConflictsCountBinding

class ConflictsCountView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(
    context,
    attrs,
    defStyle
) {

    /**
     * Passing true attaches the inflated views as children of this view during construction.
     */
    val binding = ViewConflictsCountBinding.inflate(LayoutInflater.from(context), this, true)
}
