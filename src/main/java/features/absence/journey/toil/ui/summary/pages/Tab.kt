/*
 * Names the summary pages with the positions SummaryPagerAdapter creates them at.
 */
package features.absence.journey.toil.ui.summary.pages

enum class Tab(val page: Int) {
    Requests(0),
    Toil(1),
    Paid(2);
}
