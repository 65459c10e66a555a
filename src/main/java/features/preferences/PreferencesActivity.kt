/*
 * Hosts the preference fragments under a branded toolbar whose close button acts as back. The
 * button shows a cross on the root screen and a chevron on pushed screens.
 */
package features.preferences

import android.content.Context
import android.content.Intent
import android.os.Bundle
import cyrevel.com.cyrevel.R
import common.ui.BaseScreenActivity
import common.ui.widgets.brandToolbar.BrandToolbar

class PreferencesActivity : BaseScreenActivity() {
    companion object Launcher {
        fun createIntent(context: Context) = Intent(context, PreferencesActivity::class.java)
        /**
         * The DESTINATION extra reaches RootPreferenceFragment through intent.extras in onCreate.
         */
        fun createBrightLabsIntent(context: Context) = Intent(context, PreferencesActivity::class.java).putExtra("DESTINATION", "BRIGHT_LABS")
    }

    lateinit var toolbar: BrandToolbar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_preferences)

        toolbar = findViewById(R.id.toolbar)
        toolbar.apply {
            setTitle(getString(R.string.Settings))
            setOnCloseClicked {
                onBackPressed()
            }
        }

        // Runs only on first creation. After recreation the fragment manager restores the root
        // fragment, and adding it again would stack a second one.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                    .add(R.id.settings_preference_fragment_container, RootPreferenceFragment.newInstance(intent.extras), "root")
                    .commit()
        }

        supportFragmentManager.addOnBackStackChangedListener {
            updateCloseButton()
        }
    }

    /**
     * Looks up the root by the "root" tag it was given when added.
     */
    private fun updateCloseButton() {
        val rootFragment = supportFragmentManager.findFragmentByTag("root")
        if (rootFragment?.isVisible == true) {
            toolbar.setCloseButtonFontRes(R.string.fonticon_cross_circle)
        } else {
            toolbar.setCloseButtonFontRes(R.string.fonticon_chevron_left)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // isFinishing is true only when super closed the activity rather than popping a fragment,
        // and only then is the slide-down exit animation applied.
        if (isFinishing) {
            overridePendingTransition(R.anim.hold, R.anim.slide_out_down)
            finishAfterTransition()
        }
    }
}
