/*
 * Shows absence types in a RecyclerView, each row with the type's image and display name, and
 * passes taps on to the adapter's itemClickListener. Each holder scales its image by 1.2 and
 * shifts it up according to the row's place in the list. This happens on bind, on recycle and
 * whenever the picker's scroll listener calls adjustImageMatrix.
 */
package features.absence.planned.ui.record.fragments

import android.graphics.Matrix
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemAbsenceTypeImageBinding
import cyrevel.com.cyrevel.R
import common.formatExtensions.displayName
import features.absence.common.domain.models.AbsenceType
import features.rotas.rotaplus.shareable.inflateViewBinding

/**
 * recyclerHeight is the list height taken when the adapter is built, and every holder uses it for
 * the image offset.
 */
class AbsenceTypeAdapter(private val recyclerHeight: Float) : RecyclerView.Adapter<AbsenceTypeAdapter.AbsenceTypeHolder>() {

  class AbsenceTypeHolder(private val binding: ItemAbsenceTypeImageBinding, private val recyclerHeight: Float) : RecyclerView.ViewHolder(binding.root) {
    var clickListener: (AbsenceType) -> Unit = {}

    fun bind(absenceType: AbsenceType) {
      binding.absenceTypeIV.setImageResource(absenceType.imageId)
      binding.absenceTypeNameTv.text = displayName(absenceType, binding.root.context)
      binding.root.setOnClickListener { clickListener(absenceType) }
    }

    fun adjustImageMatrix() {
      val matrix = Matrix()
      matrix.postScale(1.2f, 1.2f)

      // Shift the image by the item's position, scaled to its share of the list height.
      val c = itemView.measuredHeight / recyclerHeight
      // Example: a 200 px row in a 1000 px list gives c = 0.2, so at y = 400 the offset is -80,
      // halved to a 40 px upward shift.
      val t = -(itemView.y * c)
      matrix.postTranslate(0f, (t / 2))

      itemView.findViewById<ImageView>(R.id.absenceType_IV).imageMatrix = matrix
    }
  }

  var absenceTypes: List<AbsenceType> = emptyList()
    set(value) {
      field = value
      notifyDataSetChanged()
    }

  var itemClickListener: ((AbsenceType) -> Unit)? = null

  override fun getItemCount() = absenceTypes.size

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = AbsenceTypeHolder(parent.inflateViewBinding(ItemAbsenceTypeImageBinding::inflate), recyclerHeight)
  override fun onBindViewHolder(holder: AbsenceTypeHolder, position: Int) {
    // Set the image matrix on the holder.
    holder.adjustImageMatrix()

    // Bind the view holder.
    holder.bind(absenceTypes[position])
    // The holder's listener reads itemClickListener at tap time, so clearing it on the adapter
    // stops every row from passing on taps.
    holder.clickListener = { itemClickListener?.invoke(it) }
  }

  override fun onViewRecycled(holder: AbsenceTypeHolder) {
    super.onViewRecycled(holder)
    holder.adjustImageMatrix()
  }
}
