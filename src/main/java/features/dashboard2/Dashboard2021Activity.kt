/*
 * Hosts the newer dashboard screen: it inflates the data-bound layout, gives the layout a listener
 * for its click actions, and pushes the view model's card state and employee status into the
 * binding. Dependencies arrive through the injected method, which must run before onCreate because
 * the view model, the feature flags and the analytics tracker are read from its fields. On each
 * start it checks the dashboard flag and then asks the view model to load data.
 */
package features.dashboard2

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.databinding.ActivityDashboard2021Binding
import app.featureflags2.FeatureFlags
import common.analytics.AnalyticsTracker
import common.ui.BaseScreenActivity
import features.dashboard.ui.DashboardActivity
import features.preferences.PreferencesActivity
import features.profile.ui.createStatusSwitcher
import features.profile.ui.ProfileActivity
import javax.inject.Inject

class Dashboard2021Activity : BaseScreenActivity() {

    /**
     * Created lazily on first access, so viewModelFactory must already be injected by then.
     */
    private val viewModel: DashboardViewModel by viewModels { viewModelFactory }
    private lateinit var sessionManager: FeatureFlags
    private lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var binding: ActivityDashboard2021Binding
    private val actions = DashboardListener()
    /**
     * Built on first show; checkNotNull throws IllegalStateException if analyticsTracker is still
     * null at that point.
     */
    private val statusSwitcher by lazy { createStatusSwitcher(checkNotNull(analyticsTracker) { "No appAnalytics in " + javaClass }, viewModel)
    }

    @Inject
    fun injectDependencies(sessionManager: FeatureFlags,
                           viewModelFactory: ViewModelProvider.Factory,
                           analytics: AnalyticsTracker) {

        this.sessionManager = sessionManager
        this.viewModelFactory = viewModelFactory
        analyticsTracker = analytics
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDashboard2021Binding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)

        with(binding) {
            setDashboardHandler(actions)
            actionButton.setOnClickListener { startActivity(PreferencesActivity.createIntent(this@Dashboard2021Activity)) }
        }

        val vm = viewModel
        // Observing with the activity as owner delivers values only while it is started and
        // removes the observers when it is destroyed.
        vm.getViewState().observe(this, Observer { binding.setDashboardModel(it) })
        vm.status.observe(this, Observer { binding.setProfileViewModel(it) })
    }

    override fun onStart() {
        super.onStart()
        if (!sessionManager.getDashboardConfig().newDashboard) {
            // CLEAR_TASK together with NEW_TASK removes this activity and the rest of its task
            // when the older dashboard opens.
            val intent = DashboardActivity.createIntent(this).apply { this.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK }
            startActivity(intent)
        }
        viewModel.fetchData()
    }

    /**
     * Passed to the layout through setDashboardHandler; its methods open the status switcher,
     * preferences or profile from the outer activity.
     */
    inner class DashboardListener {
        val activity: Dashboard2021Activity
            get() = this@Dashboard2021Activity

        fun showStatusSwitcher(): Unit {
            val switcher = this@Dashboard2021Activity.statusSwitcher
            switcher.show()
            return Unit
        }

        fun openPreferences(): Unit {
            val intent = PreferencesActivity.createIntent(activity)
            startActivity(intent)
            return Unit
        }

        fun openProfile(): Unit {
            val factory = ProfileActivity.IntentFactory
            val intent = factory.createIntent(activity)
            startActivity(intent)
            return Unit
        }
    }

    companion object FACTORY {
        fun createIntent(context: Context): Intent {
            return Intent(context, Dashboard2021Activity::class.java)
        }
    }
}
