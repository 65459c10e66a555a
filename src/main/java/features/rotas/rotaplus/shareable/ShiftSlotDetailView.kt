/*
 * Compound view that inflates its detail layout into itself and gives the conflicts list a
 * RotaConflictAdapter, which the binding adapters then feed.
 */
package features.rotas.rotaplus.shareable

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.ShiftSlotDetailBinding2

class ShiftSlotDetailView
constructor(
    context: Context, attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    val binding =
        ShiftSlotDetailBinding2.inflate(LayoutInflater.from(context), this, true).apply {
            slotList.adapter = RotaConflictAdapter()
        }

    // The cast relies on slotList still holding that adapter, otherwise it throws.
    val adapter get() = binding.slotList.adapter as RotaConflictAdapter
}
