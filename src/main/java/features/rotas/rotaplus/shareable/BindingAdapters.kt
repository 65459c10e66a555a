/*
 * Data binding adapters that let layout XML set custom attributes on the slot detail view, the
 * conflicts count view, toolbars, text views and images. Each adapter forwards its value to the
 * view's inner binding, its list adapter or a platform property. The generated binding code calls
 * them whenever the bound expression changes.
 */
package features.rotas.rotaplus.shareable

import android.view.View
import android.widget.TextView
import androidx.databinding.BindingAdapter
import common.ui.CircularImageView
import common.ui.widgets.NewBrandToolbar
import features.rotas.rotaplus.ConflictsCountView
import features.rotas.rotaplus.RotaConflictSummary
import features.rotas.rotaplus.ShiftSlot
import features.shifts.domain.ShiftStatus
import app.util3.ImageLoader.loadImage

@BindingAdapter("notes")
fun bindNotes(view: ShiftSlotDetailView, notes: String?) {
    // The notes attribute is routed to the inner binding's label variable, so the layout reads it
    // as label rather than notes.
    view.binding.setLabel(notes)
}

@BindingAdapter("shiftSlot")
fun bindShiftSlot(view: ShiftSlotDetailView, shiftSlot: ShiftSlot?) {
    view.binding.setShiftSlot(shiftSlot)
}

@BindingAdapter("conflictsSummary")
fun bindConflictsSummary(view: ShiftSlotDetailView, rotaConflictSummary: RotaConflictSummary?) {
    // A null summary submits a null list, which makes the ListAdapter clear every conflict row.
    view.adapter.submitList(rotaConflictSummary?.conflicts)
}

@BindingAdapter("conflictsViewable")
fun bindConflictsViewable(view: ShiftSlotDetailView, viewable: Boolean) {
    view.binding.setEnabled(viewable)
}

@BindingAdapter("shiftStatusOverride")
fun bindShiftStatusOverride(view: ShiftSlotDetailView, status: ShiftStatus) {
    view.binding.setStatus(status)
}

@BindingAdapter("conflictsCount")
fun bindConflictsCount(view: ConflictsCountView, count: Int) {
    view.binding.setCount(count)
}

@BindingAdapter("invisibleWhen")
fun bindInvisibleWhen(view: View, invisible: Boolean) {
    // INVISIBLE keeps the view's layout space, unlike visibleWhen below, whose GONE removes it.
    view.visibility = if (invisible) {
        View.INVISIBLE
    } else {
        View.VISIBLE
    }
}

@BindingAdapter("visibleWhen")
fun bindVisibleWhen(view: View, visible: Boolean) {
    view.visibility = if (visible) {
        View.VISIBLE
    } else {
        View.GONE
    }
}

@BindingAdapter(value = ["new_brand_toolbar_title"])
fun bindNewBrandToolbarTitle(toolbar: NewBrandToolbar, str: String?) {
    // A null title becomes an empty string, so setTitle never receives null.
    toolbar.setTitle(str ?: "")
}

@BindingAdapter("textBy", "android:text", requireAll = false)
fun bindTextBy(
    view: TextView, textCreator: TextCreator?, text: CharSequence?
) {
    // The creator takes precedence, and android:text is used only when textCreator is null; with
    // requireAll false, an attribute left out of the layout arrives as null.
    val resText = (textCreator?.create(view.context) ?: text)
    view.text = resText
}

@BindingAdapter("imageUrl")
fun bindImageUrl(view: CircularImageView, imageUrl: String?) {
    loadImage(view, imageUrl)
}
