/*
 * Shows the lab experiments as cards with switches and sends each switch change to the view model.
 * On view creation it logs an analytics event and asks the view model to build items. It then
 * replaces the list adapter whenever the experiment list changes. Errors go to the base fragment's
 * error consumer, and feedback popup configs from the view model are shown through the injected
 * popup factory. Both factories arrive by method injection, so injectDependencies must run before
 * onViewCreated.
 */
package features.brightlabs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import cyrevel.com.cyrevel.R
import cyrevel.com.cyrevel.databinding.FragmentBrightLabsBinding
import com.google.android.material.switchmaterial.SwitchMaterial
import common.analytics.AnalyticsEvent
import common.analytics.AnalyticsScreen
import common.rx.fireAndIgnore
import common.ui.BaseFragment
import common.ui.FeedbackPopupController
import features.rotas.rotaplus.shareable.viewBindings
import app.util3.ImageLoader
import javax.inject.Inject

class BrightLabsFragment : BaseFragment(R.layout.fragment_bright_labs) {

    /**
     * Null until injectDependencies runs, and dereferenced with !! when a feedback event arrives.
     */
    private var feedbackPopupFactory: FeedbackPopupController.FragmentPopupFactory? = null

    /**
     * viewModelFactory is set in injectDependencies, so the !! fails if the view model is first
     * accessed before injection.
     */
    private val viewModel by viewModels<BrightLabsViewModel> { viewModelFactory!! }
    private val binding by viewBindings(FragmentBrightLabsBinding::bind)

    override val analyticsScreen: AnalyticsScreen = AnalyticsScreen.BRIGHT_LABS_FEATURES

    @Inject
    fun injectDependencies(
        factory: ViewModelProvider.Factory,
        feedbackPopupFactory: FeedbackPopupController.FragmentPopupFactory
    ) {
        viewModelFactory = factory
        this.feedbackPopupFactory = feedbackPopupFactory
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        appAnalytics?.logEvent(AnalyticsEvent.OPEN_BRIGHT_LABS_SETTINGS)

        // Runs on every view creation, so returning to the screen reloads the flags and briefly
        // shows an empty list before the result arrives.
        viewModel.buildItems()
        // Builds a new adapter for each emission instead of updating the old one. Its toggle
        // callback forwards straight to setExperimentEnabled.
        viewModel.experiments.observe(viewLifecycleOwner) { experiments ->
            binding.list.adapter = ExperimentsAdapter(experiments) { item, enabled ->
                viewModel.setExperimentEnabled(item, enabled)
            }
        }
        // buildItems posts null to errors at the start of each load, and the null check skips that
        // reset.
        viewModel.errors.observe(viewLifecycleOwner) {
            it?.let { error -> subscriptionHelper.errorConsumer.accept(error) }
        }

        // The popup factory is called only when an event arrives, and it is given this fragment's
        // subscription helper.
        subscriptionHelper.subscribeObservable(
            viewModel.feedbackEvents,
            { feedbackPopupFactory!!.createForFragment(this, it, subscriptionHelper).showPopup() },
            ::fireAndIgnore
        )
    }

    /**
     * Holds the views of one experiment card. switchView is public so the adapter can attach its
     * own listener.
     */
    private class ExperimentViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val titleView = itemView.findViewById<TextView>(R.id.title)
        private val descriptionView = itemView.findViewById<TextView>(R.id.description)
        private val previewView = itemView.findViewById<ImageView>(R.id.preview)

        val switchView = itemView.findViewById<SwitchMaterial>(R.id.switch1)

        /**
         * With a null item, the card's views keep whatever they showed before.
         */
        fun bind(item: LabsItemVmo?) {
            item?.run {
                titleView.setText(this.item.title)
                ImageLoader.setPlaceholderDrawable(previewView, this.item.preview)
                previewView.contentDescription =
                    itemView.context.getString(this.item.previewContentDescription)
                descriptionView.setText(this.item.description)
                switchView.isChecked = this.isChecked
            }
        }
    }

    private class ExperimentsAdapter(
        private val items: List<LabsItemVmo>,
        private val onToggle: (LabsItemVmo, Boolean) -> Unit
    ) : RecyclerView.Adapter<ExperimentViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExperimentViewHolder {
            // attachToRoot is false because RecyclerView attaches the row itself.
            val view: View = LayoutInflater.from(parent.context)
                .inflate(R.layout.view_bright_labs_item, parent, false)
            return ExperimentViewHolder(view)
        }

        override fun onBindViewHolder(holder: ExperimentViewHolder, position: Int) {
            val item = items[position]

            holder.bind(item)
            // Replaced on each bind, so the toggle reports the item this holder now shows.
            holder.switchView.setOnCheckedChangeListener { _, isChecked ->
                onToggle.invoke(item, isChecked)
            }

        }

        override fun getItemCount(): Int {
            return items.size
        }

    }
}
