/*
 * DiffUtil item callback built from two lambdas. Items count as the same when their selected keys
 * are equal, and their contents match when the comparator returns true, which by default is
 * equals.
 */
package features.rotas.rotaplus.shareable

import androidx.recyclerview.widget.DiffUtil

class LambdaDiffer<T>(
  private val itemKeySelector: Function1<T & Any, Any>,
  private val contentsComparator: Function2<T & Any, T & Any, Boolean> = { a, b -> a == b }
) : DiffUtil.ItemCallback<T & Any>() {

  override fun areContentsTheSame(oldItem: T & Any, newItem: T & Any): Boolean {
    return contentsComparator(oldItem, newItem)
  }

  override fun areItemsTheSame(oldItem: T & Any, newItem: T & Any): Boolean {
    // Both keys are compared with ==, so key types need a meaningful equals.
    return itemKeySelector(oldItem) == itemKeySelector(newItem)
  }
}
