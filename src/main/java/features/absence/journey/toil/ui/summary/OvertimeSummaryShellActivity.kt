/*
 * Hosts OvertimeSummaryFragment in the shell layout. createIntent writes the user id and start tab
 * as extras, which the delegates read back and pass to the fragment's newInstance. The fragment
 * does its own loading, so this activity only forwards the two values.
 */
package features.absence.journey.toil.ui.summary

import android.content.Context
import android.content.Intent
import android.os.Bundle
import cyrevel.com.cyrevel.R
import common.ui.BaseScreenActivity
import common.ui.NonNullSerializableExtraDelegate
import common.ui.StringExtraDelegate2
import features.absence.journey.toil.ui.summary.pages.Tab

class OvertimeSummaryShellActivity : BaseScreenActivity() {
    private val userId: String? by StringExtraDelegate2("user_id")
    /**
     * The non-null delegate depends on the tab extra being present, and createIntent always writes
     * it.
     */
    private val tab: Tab by NonNullSerializableExtraDelegate("start_selected_tab")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_shell)

        // Added only on first creation; after recreation the restored manager already
        // holds a copy of this fragment.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.fragmentContainer, OvertimeSummaryFragment.newInstance(userId, tab))
                .commit()
        }
    }

    companion object {
        fun createIntent(context: Context, userId: String? = null, startTab: Tab = Tab.Requests): Intent {
            val intent = Intent(context, OvertimeSummaryShellActivity::class.java)
            // These keys must match the extra delegates above. A null user id is stored as a null
            // extra and read back as null.
            intent.putExtra("user_id", userId)
            intent.putExtra("start_selected_tab", startTab)
            return intent
        }
    }

}
