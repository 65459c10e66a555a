/*
 * An empty screen that only inflates the resolve-shift-issue layout.
 */
package features.rotas.rotaplus

import cyrevel.com.cyrevel.R
import common.ui.BaseFragment

class ResolveShiftIssueFragment : BaseFragment(R.layout.fragment_resolve_shift_issue) {

}
