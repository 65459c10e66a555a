/*
 * Hosts the prototype planner screen by inflating its layout, and builds the intent that opens it;
 * the context may be null.
 */
package features.calendar.prototype

import android.content.Context
import android.content.Intent
import android.os.Bundle
import cyrevel.com.cyrevel.R
import common.ui.BaseScreenActivity

class PrototypePlannerActivity : BaseScreenActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_prototype_planner)
    }

    companion object {

        fun createIntent(context: Context?) =
            Intent(context, PrototypePlannerActivity::class.java)
    }
}
