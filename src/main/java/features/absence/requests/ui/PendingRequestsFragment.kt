/*
 * Shows the user's pending absence, TOIL and overtime requests in a swipe-to-refresh list backed
 * by PendingRequestsViewModel. The fragment observes three LiveData streams from the view model:
 * the request count, the refreshing flag and the list itself. It forwards swipe, resume and
 * refresh events back to the view model. Each row is bound according to the type of the request's
 * source. Tapping a row or the add button opens RequestFormActivity.
 */
package features.absence.requests.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import cyrevel.com.cyrevel.R
import common.analytics.AnalyticsScreen
import common.analytics.AnalyticsTracker
import common.ui.BaseFragment
import common.ui.CircularImageView
import app.databinding.FragmentPendingRequestBinding
import features.absence.common.domain.models.AbsenceType
import features.absence.common.domain.models.HoursAndMinutes
import features.absence.journey.form.RequestFormActivity
import features.absence.planned.domain.models.AbsenceStatus
import features.absence.planned.domain.models.PlannedAbsence
import features.absence.planned.ui.PlannedAbsenceFormatter
import features.absence.toil.domain.Toil
import features.absence.toil.domain.ToilType
import features.rotas.rotaplus.shareable.viewBindings
import javax.inject.Inject
import pending.request.PendingRequest
import app.util3.ImageLoader.loadImage
import app.util3.orIfEmpty
import app.util3.LocalDateTimeFormats.toAbsencePoint

class PendingRequestsFragment : BaseFragment(R.layout.fragment_pending_request) {
	private val viewModel: PendingRequestsViewModel
			by viewModels { requireViewModelFactory() }

	private val binding by viewBindings(FragmentPendingRequestBinding::bind)

	/**
	 * The injected tracker is stored in the appAnalytics property, which is not declared in this
	 * class.
	 */
	@Inject
	fun inject(analyticsTracker: AnalyticsTracker) {
		appAnalytics = analyticsTracker
	}

	override val analyticsScreen: AnalyticsScreen = AnalyticsScreen.PENDING_REQUESTS

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		with(binding) {
			close.setOnClickListener(this@PendingRequestsFragment::onBackClicked)
			fabButton.setOnClickListener(this@PendingRequestsFragment::onNewRequestClicked)
			refreshLayout.apply {
				setColorSchemeResources(R.color.Pink1)
				setOnRefreshListener(this@PendingRequestsFragment::onRefreshRequested)
			}

			// The adapter is created with each new view, and requireAdapter casts back to it. That
			// makes this assignment a precondition for the requests observer below.
			listView.adapter = PendingRequestsAdapter { openRequest(it) }
		}

		// The observers are bound to viewLifecycleOwner, so they stop when the view is destroyed
		// and are re-registered when onViewCreated runs again.
		with(viewModel) {
			requestCount.observe(viewLifecycleOwner, this@PendingRequestsFragment::showCount)
			refreshing.observe(
					viewLifecycleOwner,
					this@PendingRequestsFragment::showRefreshing
			)
			requests.observe(
					viewLifecycleOwner,
					this@PendingRequestsFragment::renderList
			)
		}
	}

	override fun onResume() {
		super.onResume()

		// In the implementation this starts a fresh fetch, so the list reloads every time the
		// screen comes back to the foreground.
		viewModel.onResumed()
	}

	private fun onBackClicked(view: View) {
		activity?.finish()
	}

	private fun onNewRequestClicked(view: View) {
		val intent = RequestFormActivity.createFixedIntent(requireContext())
		startActivity(intent)
	}

	private fun onRefreshRequested() {
		viewModel.refresh()
	}

	private fun openRequest(request: PendingRequest) {
		// A PlannedAbsence of type Toil uses links?.self, falling back to an empty string. Other
		// planned types use selfLink and keep their own type. A Toil source maps TAKEN to Toil and
		// OVERTIME to Overtime. Any other source yields null.
		val intent: Intent? = when (val source = request.source) {
			is PlannedAbsence -> when (source.absenceType) {
				is AbsenceType.Toil -> RequestFormActivity.createUrlIntent(
						requireContext(),
						source.links?.self ?: "",
						AbsenceType.Toil()
				)
				else -> RequestFormActivity.createUrlIntent(
						requireContext(),
						source.selfLink,
						source.absenceType
				)
			}
			is Toil -> {
				val type = when (source.type) {
					ToilType.TAKEN -> AbsenceType.Toil()
					ToilType.OVERTIME -> AbsenceType.Overtime()
				}
				RequestFormActivity.createUrlIntent(
						requireContext(),
						source.links?.self ?: "",
						type
				)
			}
			else -> null
		}

		// A null intent means the source type is not handled, and the tap does nothing.
		if (intent != null) {
			startActivity(intent)
		}
	}

	/**
	 * The count selects the plural form, so a count of 1 uses the singular quantity string and 3
	 * uses the plural.
	 */
	private fun showCount(count: Int) {
		binding.emptyTextView.text = resources.getQuantityString(
				R.plurals.number_request,
				count,
				count
		)
	}

	private fun showRefreshing(refreshing: Boolean) {
		binding.refreshLayout.isRefreshing = refreshing
	}

	private fun renderList(list: List<PendingRequest>) {
		// Visibility is reset first so that a list that was empty before, and now has items,
		// becomes visible again.
		binding.listView.visibility = View.VISIBLE
		binding.zeroStateView.visibility = View.GONE

		// An empty list is still submitted so that any stale rows are cleared before the zero
		// state is shown.
		requireAdapter().submitList(list)

		if (list.isEmpty()) {
			binding.apply {
				listView.visibility = View.GONE
				zeroStateView.visibility = View.VISIBLE
			}
		}
	}

	/**
	 * This cast only holds after onViewCreated has installed a PendingRequestsAdapter.
	 */
	private fun requireAdapter(): PendingRequestsAdapter {
		return binding.listView.adapter as PendingRequestsAdapter
	}

	private class DiffCallback : DiffUtil.ItemCallback<PendingRequest>() {

		override fun areItemsTheSame(
				oldItem: PendingRequest,
				newItem: PendingRequest
		): Boolean {
			// Rows are matched by id, so a reordered list animates moves rather than rebinding
			// every row.
			return oldItem.id == newItem.id
		}

		override fun areContentsTheSame(
				oldItem: PendingRequest,
				newItem: PendingRequest
		): Boolean {
			// Only the date is compared, so a change to any other field with the same date does
			// not rebind the row.
			return oldItem.date == newItem.date
		}
	}

	private class PendingRequestsAdapter(
			private val itemClickListener: (PendingRequest) -> Unit
	) : ListAdapter<PendingRequest, PendingRequestViewHolder>(
			DiffCallback()
	) {

		override fun onCreateViewHolder(
				parent: ViewGroup,
				viewType: Int
		): PendingRequestViewHolder {
			val view = LayoutInflater.from(parent.context).inflate(
					R.layout.absence_request_list_item,
					parent,
					false
			)

			return PendingRequestViewHolder(view)
		}

		override fun onBindViewHolder(holder: PendingRequestViewHolder, position: Int) {
			val item = getItem(position)
			holder.apply {
				// The listener is replaced on every bind so that it captures the item now at this
				// position, not the one a recycled row last showed.
				itemView.setOnClickListener { itemClickListener(item) }
				loadImage(avatar, item.employeeImageUrl)
				name.text = item.employeeFullName
				when (val source = item.source) {
					is PlannedAbsence -> {
						// The absence type's localName is used, and when it is empty the text
						// falls back to the type's description string resource via orIfEmpty.
						type.text = source.absenceType.localName.orIfEmpty(
								itemView.context.getString(source.absenceType.descriptionId)
						)
						range.text = PlannedAbsenceFormatter.getAbsenceStartAndEndDescription(
								source,
								itemView.context,
								false
						)
						// The duration is hidden only for a pending Toil planned absence. A Toil
						// in any other status, or any non-Toil type, shows it.
						detail.text = if (source.absenceType !is AbsenceType.Toil ||
								source.absenceStatus != AbsenceStatus.PENDING) {
							PlannedAbsenceFormatter.getFormattedDuration(source, itemView.context)
						} else {
							""
						}
					}
					is Toil -> {
						// TAKEN shows the TOIL label, and every other ToilType shows the overtime
						// claim label.
						type.text = if (source.type == ToilType.TAKEN) {
							itemView.context.getString(R.string.TOIL)
						} else {
							itemView.context.getString(R.string.overtime_claim)
						}
						range.text = PlannedAbsenceFormatter.getStartAndEndDescription(
								source.start.toAbsencePoint(),
								source.end.toAbsencePoint(),
								AbsenceType.Toil(),
								false,
								itemView.context,
								false
						)
						// A Toil request shows no hours while it is still pending.
						detail.text = if (source.status != AbsenceStatus.PENDING) {
							formatHours(source.duration, itemView.context)
						} else {
							""
						}
					}
				}
			}
		}

		/**
		 * With no minutes, the short_hours plural is used, so 3h 0m formats from hourPart 3 alone.
		 * Otherwise hours_and_minutes picks its plural form by hourPart, so 2h 30m passes quantity
		 * 2 with arguments 2 and 30.
		 */
		private fun formatHours(
				minutes: HoursAndMinutes,
				context: Context
		): String {
			return if (minutes.minutePart == 0) {
				context.resources.getQuantityString(
						R.plurals.short_hours,
						minutes.hourPart,
						minutes.hourPart
				)
			} else {
				context.resources.getQuantityString(
						R.plurals.hours_and_minutes,
						minutes.hourPart,
						minutes.hourPart,
						minutes.minutePart
				)
			}
		}
	}

	/**
	 * The child views are looked up once per inflated row and reused across binds.
	 */
	private class PendingRequestViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
		val avatar: CircularImageView = itemView.findViewById(R.id.avatar_photo)
		val name: TextView = itemView.findViewById(R.id.employeeName)
		val range: TextView = itemView.findViewById(R.id.absence_range)
		val type: TextView = itemView.findViewById(R.id.absence_type)
		val detail: TextView = itemView.findViewById(R.id.absence_detail)
	}
}
