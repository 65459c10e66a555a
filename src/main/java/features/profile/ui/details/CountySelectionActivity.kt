/*
 * Lists the counties of the country named in the COUNTRY_NAME extra and returns the tapped county
 * as an activity result. fetchCounties loads the full country list from CountryRepository behind a
 * loading dialog. It then picks the matching country's county names and passes them to
 * showCounties. showCounties binds them to a filterable ArrayAdapter, wires the search field and
 * back icon, and shows an empty view when there is nothing to list.
 */
package features.profile.ui.details

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ArrayAdapter
import common.ui.BaseScreenActivity
import common.ui.GeneralErrorDialogFactory
import common.ui.StringExtraDelegate
import common.ui.TextChangedWatcher
import common.ui.widgets.ProgressDialogFactory.createLoadingDialog
import app.databinding.SelectionListBinding
import javax.inject.Inject
import profile.CountryRepository

class CountySelectionActivity : BaseScreenActivity() {
    /**
     * Read from the launching intent's COUNTRY_NAME extra through StringExtraDelegate.
     */
    private val countryName by StringExtraDelegate("COUNTRY_NAME")

    @set:Inject
    lateinit var countryRepository: CountryRepository
    private lateinit var binding: SelectionListBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SelectionListBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)

        fetchCounties()
    }

    private fun fetchCounties() {
        val dialog = createLoadingDialog(this)

        // No county lookup exists here, so the whole country list is fetched and filtered locally.
        // The country must match countryName exactly; if none matches, orEmpty gives an empty
        // list, and showCounties then shows the empty view.
        subscriptions.subscribeSingle(
            countryRepository.getCountries().doAfterTerminate { runOnUiThread { dialog.dismiss() } },
            onSuccess = { countryList ->
                val counties = countryList.find { country -> country.name == countryName }?.countyNames.orEmpty()
                showCounties(counties)
            },
            onError = {
                GeneralErrorDialogFactory.showDialog(this, it) { finish() }
            },
            onSubscribeCallback = {
                runOnUiThread {
                    dialog.show()
                }
            },
            onDisposeCallback = {
                runOnUiThread {
                    dialog.dismiss()
                }
            }
        )
    }

    private fun showCounties(items: List<String>) = with(binding.listView) {
        val adapter = ArrayAdapter(this@CountySelectionActivity, cyrevel.com.cyrevel.R.layout.selection_list_item, items)
        this.adapter = adapter

        setOnItemClickListener { parent, view, position, id ->
            // return the picked county as the result on this activity's own intent
            this@CountySelectionActivity.intent.putExtra("SELECTED_COUNTY", adapter.getItem(position))
            // The result travels on the launching intent, so COUNTRY_NAME is returned along with
            // SELECTED_COUNTY.
            setResult(Activity.RESULT_OK, this@CountySelectionActivity.intent)
            onBackPressed()
        }

        binding.searchField.apply {
            setOnLeftIconPressed {
                onBackPressed()
            }

            // adapter.filter narrows the items that getItem(position) reads, so a click after
            // searching picks from the filtered list.
            addSearchTextWatcher(SearchWatcher(adapter))
        }

        // The empty view is only ever made visible here. For example, a country with no counties
        // yields zero items, and the view stays shown even while searching.
        if (items.isEmpty()) {
            binding.emptyView.visibility = View.VISIBLE
        }
    }

    class SearchWatcher(private val adapter: ArrayAdapter<String>) : TextChangedWatcher() {
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            adapter.filter.filter(s.toString())
        }
    }

    companion object {
        fun createIntent(context: Context, countryName: String) =
            Intent(context, CountySelectionActivity::class.java).putExtra("COUNTRY_NAME", countryName)
    }
}
