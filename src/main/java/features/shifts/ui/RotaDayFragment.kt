/*
 * Shows one rota's shifts as a swipeable pager with one page per shift, plus a date label and
 * previous/next arrows. Each resume clears the old child pages, wires the toolbar and arrows, and
 * fetches the rota named by the navigation argument URL while a loading dialog is shown. On
 * success it sets the title and shows either an empty state or the pages. On failure it shows an
 * error dialog that pops back. A page-change listener keeps the date label and arrows in step with
 * the pager position.
 */
package features.shifts.ui

import android.app.ProgressDialog
import android.os.Bundle
import android.view.View
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewpager.widget.ViewPager
import cyrevel.com.cyrevel.R
import common.analytics.AnalyticsScreen
import common.analytics.AnalyticsTracker
import common.ui.BaseFragment
import common.ui.GeneralErrorDialogFactory
import common.ui.ZeroStateView
import common.ui.widgets.ProgressDialogFactory
import app.databinding.ShiftsPagerBinding
import features.absence.common.domain.models.LocalDateRange
import features.rotas.rotaplus.shareable.viewBindings
import features.shifts.domain.ShiftDayObject
import java.time.LocalDate
import javax.inject.Inject
import app.util3.LocalDateFormats

class RotaDayFragment : BaseFragment(R.layout.activity_shift_expanded) {

    override val analyticsScreen = AnalyticsScreen.ROTA_VIEW
    private val navArgs by navArgs<RotaDayFragmentArgs>()
    private lateinit var presenter: RotaViewModelProvider
    /**
     * Chooses which page opens first. It is set once, to today, so the pager opens on the shift
     * covering today.
     */
    private var selectedDate = LocalDate.now()
    /**
     * Created in onViewCreated, which runs before onResume, so fetchRota always finds it set.
     */
    private lateinit var progressDialog: ProgressDialog
    /**
     * One listener serves both arrows, and onClick tells them apart by view id.
     */
    private val clickListener = View.OnClickListener { view -> onClick(view) }

    private val binding by viewBindings { ShiftsPagerBinding.bind(it) }


    /**
     * Must run before onResume, because fetchRota uses presenter.
     */
    @Inject
    fun inject(
        presenter: RotaViewModelProvider,
        analyticsTracker: AnalyticsTracker
    ) {
        this.presenter = presenter
        this.appAnalytics = analyticsTracker
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        progressDialog =
            ProgressDialogFactory.createProgressDialog(
                requireContext(),
                getString(R.string.loading)
            )
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so child fragments from the previous adapter are removed before
        // new pages are built.
        clearPages()
        setupViews()
        fetchRota(navArgs.rotaUrl)
    }

    /**
     * The listener reads the shifts list it was created with, so each fetch needs a new listener.
     */
    private fun displayShifts(shifts: List<ShiftDayObject>) {
        val fragments = createPages(shifts)
        val onPageChangeListener =
            object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    showDate(shifts[position].startDate)

                    // Shows both arrows first, then hides one at each end. With a single shift
                    // both end up hidden. isInvisible keeps their layout space.
                    binding.apply {
                        nextDayValue.isVisible = true
                        nextDayValue.isClickable = true
                        previousDayValue.isVisible = true
                        previousDayValue.isClickable = true

                        if (position == 0 || shifts.size == 1) {
                            previousDayValue.isInvisible = true
                            previousDayValue.isClickable = false
                        }

                        if (position == (shifts.size - 1) || shifts.size == 1) {
                            nextDayValue.isInvisible = true
                            nextDayValue.isClickable = true
                        }
                    }
                }
            }
        // Clearing first stops listeners from piling up across repeated resumes.
        binding.viewPager.clearOnPageChangeListeners()
        binding.viewPager.addOnPageChangeListener(onPageChangeListener)
        // When no shift contains selectedDate, indexOf(null) gives -1 and falls back to 0.
        // Example: shifts on 3, 4 and 5 May with today 4 May give index 1.
        val selectedIndex = shifts.indexOf(findShiftForDate(shifts)).takeIf { it >= 0 } ?: 0
        binding.viewPager.adapter =
            RotaDayPagerAdapter(
                childFragmentManager,
                fragments
            )
        binding.viewPager.currentItem = selectedIndex
        // Called directly so the date and arrows are set even for index 0, where setting
        // currentItem to the page already shown raises no page-selected event.
        onPageChangeListener.onPageSelected(selectedIndex)
    }

    /**
     * Returns the first shift whose start-to-end range contains selectedDate, or null if none
     * does.
     */
    private fun findShiftForDate(shifts: List<ShiftDayObject>): ShiftDayObject? =
        shifts.firstOrNull { LocalDateRange(it.startDate, it.endDate).contains(selectedDate) }

    private fun showDate(date: LocalDate) {
        binding.dayValue.text = with(LocalDateFormats) { date.formatDateWithWeekday() }
    }

    private fun setToolbarTitle(title: String) {
        binding.toolbar.setTitle(title)
    }

    /**
     * Used when the rota has no shifts. It shows the zero-state view with the rota's start date
     * and hides both arrows.
     */
    private fun displayEmptyState(date: LocalDate) {
        binding.shiftsZeroState.apply {
            isVisible = true
            setupForType(ZeroStateView.Type.SHIFTS)
        }
        showDate(date)
        binding.apply {
            previousDayValue.isInvisible = true
            nextDayValue.isInvisible = true
        }
    }

    private fun createPages(list: List<ShiftDayObject>) =
        list.map { ShiftExpandedFragment.newInstance(it) }

    private fun clearPages() {
        // Each removal is committed as its own transaction.
        childFragmentManager.fragments.forEach {
            childFragmentManager.beginTransaction().remove(it).commit()
        }
    }

    private fun onClick(view: View) {
        when (view.id) {
            R.id.back_TV -> findNavController().popBackStack()
            R.id.next_day_value -> binding.viewPager.currentItem += 1
            R.id.previous_day_value -> binding.viewPager.currentItem -= 1
        }
    }

    private fun setupViews() {
        binding.apply {
            toolbar.setLeftButtonOnClick { findNavController().popBackStack() }
            toolbar.setLeftButtonText(
                if (isComingFromDashboard()) {
                    R.string.fonticon_cross
                } else {
                    R.string.fonticon_left_arrow
                }
            )

            previousDayValue.setOnClickListener(clickListener)
            nextDayValue.setOnClickListener(clickListener)
        }
    }

    /**
     * Missing arguments or a missing key both give false.
     */
    private fun isComingFromDashboard(): Boolean =
        arguments?.getBoolean("COMING_FROM_DASHBOARD") ?: false

    private fun fetchRota(url: String) {
        progressDialog.show()
        subscriptionHelper.subscribeSingle(
            presenter.getRotaViewModel(url, true),
            {
                // The dialog is dismissed first in both callbacks, before any other UI change.
                progressDialog.dismiss()
                setToolbarTitle(it.rota.name)
                // An empty sortedShifts shows the zero state at the rota's start date instead of
                // building pages.
                it.sortedShifts.isEmpty().let { noShifts ->
                    if (noShifts) {
                        displayEmptyState(it.rota.startDate)
                    } else {
                        displayShifts(it.sortedShifts)
                    }
                }
            },
            {
                progressDialog.dismiss()
                GeneralErrorDialogFactory.showDialog(requireContext(), it) {
                    findNavController().popBackStack()
                }
            }
        )
    }

    /**
     * Returns the prebuilt fragment instances as stored. displayShifts creates fresh pages for
     * each new adapter.
     */
    class RotaDayPagerAdapter(fm: FragmentManager, private val fragments: List<Fragment>) :
        FragmentPagerAdapter(fm) {
        override fun getCount(): Int = fragments.size

        override fun getItem(position: Int): Fragment = fragments[position]
    }
}
