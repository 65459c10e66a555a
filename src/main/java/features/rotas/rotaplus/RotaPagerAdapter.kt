/*
 * Backs a two-page pager with the current rota list first and the past list second.
 */
package features.rotas.rotaplus

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class RotaPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment {
        // Any position other than 0 or 1 is outside an item count of 2 and throws.
        return when(position) {
            0 -> RotaListPane.newInstance(ViewingTense.CURRENT)
            1 -> RotaListPane.newInstance(ViewingTense.PAST)
            else -> throw IllegalStateException("There is no third tab!")
        }
    }

}
