/*
 * Shows a full-screen blocking message whose title, body and button action are chosen by a mode
 * stored in the launching intent. onCreate binds the views first and then reads the mode and fills
 * them in, so showMode depends on bindViews having run. createIntent always stores
 * UNSUPPORTED_VERSION.
 */
package features.doorslam.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import cyrevel.com.cyrevel.R
import common.ui.AppNavigator
import common.ui.BaseScreenActivity

class DoorSlamActivity : BaseScreenActivity() {
    companion object Launcher {
        private const val EXTRA_MODE = "Mode"

        fun createIntent(context: Context): Intent {
            return Intent(context, DoorSlamActivity::class.java)
                .putExtra(EXTRA_MODE, Mode.UNSUPPORTED_VERSION)
        }
    }

    private lateinit var messageTitle: TextView
    private lateinit var messageBody: TextView
    private lateinit var buttonText: TextView
    private lateinit var button: View

    private enum class Mode {
        UNDER_CONSTRUCTION, UNSUPPORTED_VERSION
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindViews()
        showMode(mode = readMode())
    }

    /**
     * setContentView must run before the lookups, or findViewById finds no views to assign to
     * these non-null fields.
     */
    private fun bindViews() {
        setContentView(R.layout.activity_door_slam)
        messageTitle = findViewById(R.id.door_slam_message_title_TV)
        messageBody = findViewById(R.id.door_slam_message_body_TV)
        buttonText = findViewById(R.id.door_slam_button_text_TV)
        button = findViewById(R.id.door_slam_button)
    }

    private fun launchUpdate() {
        startActivity(AppNavigator.createUpdateIntent(this))
    }

    /**
     * The cast throws if the extra is missing or is not a Mode, so the activity needs an intent
     * built like createIntent's.
     */
    private fun readMode(): Mode = intent.getSerializableExtra(EXTRA_MODE) as Mode

    private fun showMode(mode: Mode) {
        when (mode) {
            Mode.UNDER_CONSTRUCTION -> {
                messageTitle.setText(R.string.under_construction_title)
                messageBody.setText(R.string.under_construction_message_vhe)
                buttonText.setText(R.string.okay)
                // Here the button only closes the activity.
                button.setOnClickListener { finish() }
            }
            Mode.UNSUPPORTED_VERSION -> {
                messageTitle.setText(R.string.please_update)
                messageBody.setText(R.string.a_newer_version_is_available)
                buttonText.setText(R.string.Update_now)
                // The update screen is started without finishing this one, so going back returns
                // to this message.
                button.setOnClickListener { launchUpdate() }
            }
        }
    }
}
