/*
 * Builds the root settings screen from a preference XML and wires its rows: the notifications and
 * labs rows open sub-screens, terms opens a browser, logout ends the session, and the version row
 * opens the store and shows the result of a version check. Dependencies arrive through inject()
 * and sit in nullable fields. The `!!` uses in onCreatePreferences therefore need injection to
 * have run first, or they throw. Analytics and Rx subscriptions live in ScreenDelegate, which is
 * attached in onAttach and disposed in onDetach.
 */
package features.preferences

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast

import androidx.core.content.res.ResourcesCompat
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat

import cyrevel.com.cyrevel.R

import dagger.android.HasAndroidInjector

import common.analytics.AnalyticsEvent
import common.analytics.AnalyticsScreen
import common.analytics.AnalyticsTracker
import common.rx.SubscriptionHelper
import common.rx.fireAndForget
import common.ui.AppNavigator
import common.ui.ScreenDelegate

import app.config.VersionChecker
import app.logout.EndSessionLauncher

import dagger.android.AndroidInjector

import features.oauth2.ui.OAuth2LoginActivity

import javax.inject.Inject

class RootPreferenceFragment(
    private val screenDelegate: ScreenDelegate = ScreenDelegate()
) : PreferenceFragmentCompat(), HasAndroidInjector {
    companion object {
        fun newInstance(bundle: Bundle?) =
            RootPreferenceFragment().apply {
                // Arguments are only replaced for a non-null bundle, so a null bundle leaves
                // onResume with no destination to act on.
                bundle?.let { arguments = it }
            }
    }

    private var logoutUseCase: EndSessionLauncher? = null
    private var userRepository: VersionChecker? = null

    /**
     * Has no field of its own and reads and writes the tracker held by screenDelegate.
     */
    var appAnalytics: AnalyticsTracker?
        get() = screenDelegate.analyticsTracker
        set(value) {
            screenDelegate.analyticsTracker = value
        }

    val subscriptionHelper: SubscriptionHelper
        get() = screenDelegate.subscriptionHelper

    /**
     * Until this runs, logoutUseCase and userRepository stay null.
     */
    @Inject
    fun inject(
        logoutUseCase: EndSessionLauncher,
        userRepository: VersionChecker,
        analytics: AnalyticsTracker
    ) {
        this.logoutUseCase = logoutUseCase
        this.userRepository = userRepository
        appAnalytics = analytics
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setDivider(
            ResourcesCompat.getDrawable(resources, R.drawable.settings_divider, null))
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.root_preferences, rootKey)

        findPreference<Preference>("notifications")
            ?.setOnPreferenceClickListener {
                openSubPreference(it)
                true
            }

        // Shown whatever visibility the XML gives it.
        findPreference<Preference>("bright_labs")?.apply {
            isVisible = true
            setOnPreferenceClickListener {
                openSubPreference(it)
                true
            }
        }

        findPreference<Preference>("terms")?.setOnPreferenceClickListener {
            openTermsPage()
            true
        }

        findPreference<Preference>("logout")?.setOnPreferenceClickListener {
            appAnalytics?.logEvent(AnalyticsEvent.LOGOUT)
            // The logout Completable goes through the helper with fireAndForget as its handler, so
            // the click does not wait for logout to finish.
            subscriptionHelper.subscribeCompletable(
                logoutUseCase!!.logoutFromFragment(this@RootPreferenceFragment),
                ::fireAndForget
            )
            true
        }

        findPreference<VersionNumberPreference>("version")?.apply {
            updateTapListener = { openAppStore() }
        }
        // The version row is looked up again on success and the result ignored if the row is
        // missing. The Boolean goes straight to setLatestVersion, where false reveals the update
        // link.
        subscriptionHelper.subscribeSingle(
            o = userRepository!!.isVersionSupported(),
            onSuccess = { latestVersion ->
                findPreference<VersionNumberPreference>("version")
                    ?.setLatestVersion(latestVersion)
            }
        )
    }

    override fun onResume() {
        super.onResume()

        // Opens the Bright Labs screen once when the arguments ask for it
        val arguments = this.arguments

        if (arguments?.get("DESTINATION") == "BRIGHT_LABS") {
            // The arguments are cleared before navigating, so the deep link fires once. Without
            // this, every later resume, such as coming back from the labs screen, would open it
            // again.
            setArguments(null)
            findPreference<Preference>("bright_labs")?.let {
                openSubPreference(it)
            }
        }
    }

    private fun openSubPreference(preference: Preference) {
        val supportFragmentManager = requireActivity().supportFragmentManager
        supportFragmentManager.beginTransaction().apply {
            setCustomAnimations(
                R.anim.slide_in_from_right,
                R.anim.slide_out_to_left
            )
            // The class name comes from the preference's fragment attribute in the XML. Setting
            // this fragment as the target with code 0 lets the child report back, and the back
            // stack entry lets Back return here.
            val fragment = supportFragmentManager.fragmentFactory
                .instantiate(requireActivity().classLoader, preference.fragment)
            // The new fragment targets this fragment, with request code 0.
            fragment.setTargetFragment(this@RootPreferenceFragment, 0)
            replace(R.id.settings_preference_fragment_container, fragment)
            addToBackStack(null)
        }.commit()
    }

    @Suppress("MagicNumber")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1234 is handled: it starts the login activity and then finishes the
        // current one.
        if (requestCode == 1234) {
            activity?.let {
                it.startActivity(OAuth2LoginActivity.createIntent(it))
                // Is this finish() necessary or can it just be removed as we are already
                // starting a new activity within the above call anyway
                it.finish()
            }
        }
    }

    private fun openAppStore() = startActivity(AppNavigator.openAppInStore(requireContext()))

    private fun openTermsPage() {
        val url = "https://www.company.example/terms"
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        // Checking for a handler first means a device with no browser shows the error toast
        // instead of failing in startActivity.
        if (intent.resolveActivity(requireActivity().packageManager) != null) {
            startActivity(intent)
            requireActivity().overridePendingTransition(
                R.anim.slide_in_from_right,
                R.anim.slide_out_to_left
            )
        } else {
            Toast.makeText(
                requireContext(),
                getString(R.string.terms_and_privacy_policy_error),
                Toast.LENGTH_LONG
            ).show()
        }
    }

    override fun androidInjector(): AndroidInjector<Any> {
        return screenDelegate.androidInjector()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The delegate needs the attached fragment before any injection or tracking goes through
        // it.
        screenDelegate.attachFragment(this)
    }

    override fun onDetach() {
        super.onDetach()
        screenDelegate.dispose()
    }

    override fun onStart() {
        super.onStart()
        screenDelegate.trackScreen(AnalyticsScreen.ROOT_PREFERENCES)
    }
}
