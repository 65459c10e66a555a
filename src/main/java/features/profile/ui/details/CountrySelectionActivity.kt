/*
 * Shows a searchable list of country names loaded from CountryRepository and hands the tapped name
 * back to the caller as an activity result. onCreate inflates the layout and starts
 * fetchCountries, which shows a loading dialog while the repository's single runs. On success the
 * names go into an ArrayAdapter through bindCountryList; on error a dialog finishes the screen.
 * The search field's watcher filters that same adapter, so list positions always refer to the
 * currently filtered items.
 */
package features.profile.ui.details

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.ArrayAdapter
import common.ui.BaseScreenActivity
import common.ui.GeneralErrorDialogFactory
import common.ui.TextChangedWatcher
import common.ui.widgets.ProgressDialogFactory.createLoadingDialog
import app.databinding.SelectionListBinding
import javax.inject.Inject
import profile.CountryRepository

class CountrySelectionActivity : BaseScreenActivity() {
    private lateinit var binding: SelectionListBinding

    @set:Inject
    lateinit var countryRepository: CountryRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SelectionListBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)

        // The fetch runs on every onCreate, so a recreated activity loads the countries again.
        fetchCountries()
    }

    private fun bindCountryList(items: List<String>) = with(binding.listView) {
        val adapter = ArrayAdapter(this@CountrySelectionActivity, cyrevel.com.cyrevel.R.layout.selection_list_item, items)
        this.adapter = adapter

        setOnItemClickListener { parent, view, position, id ->
            // return the picked country as the result on this activity's own intent
            this@CountrySelectionActivity.intent.putExtra("SELECTED_COUNTRY", adapter.getItem(position))
            // The result has to be set before onBackPressed finishes the activity, or the caller
            // would not receive it.
            setResult(Activity.RESULT_OK, this@CountrySelectionActivity.intent)
            onBackPressed()
        }
        binding.searchField.apply {
            setOnLeftIconPressed {
                onBackPressed()
            }

            // bindCountryList runs once per successful fetch, so one watcher is attached per load.
            addSearchTextWatcher(SearchWatcher(adapter))
        }
    }

    private fun fetchCountries() {
        val dialog = createLoadingDialog(this)
        // The dialog is dismissed both after the single terminates and on dispose, so it closes on
        // success, error or teardown; runOnUiThread is used because these callbacks may run off
        // the main thread.
        subscriptions.subscribeSingle(
            countryRepository.getCountries().doAfterTerminate { runOnUiThread { dialog.dismiss() } },
            onSuccess = { allCountries ->
                bindCountryList(allCountries.map { country ->
                    country.name
                })
            },
            onError = {
                GeneralErrorDialogFactory.showDialog(this@CountrySelectionActivity, it) { finish() }
            },
            onSubscribeCallback = {
                runOnUiThread { dialog.show() }
            },
            onDisposeCallback = {
                runOnUiThread { dialog.dismiss() }
            }
        )
    }

    class SearchWatcher(private val adapter: ArrayAdapter<String>) : TextChangedWatcher() {
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            adapter.filter.filter(s.toString())
        }
    }

    companion object {
        /**
         * The selection is written onto this launching intent, so the COUNTRY_LOOKUP_FIELD_TAG
         * extra comes back to the caller next to SELECTED_COUNTRY.
         */
        fun createIntent(context: Context, countryLookupFieldTag: String) =
            Intent(context, CountrySelectionActivity::class.java).putExtra("COUNTRY_LOOKUP_FIELD_TAG", countryLookupFieldTag)
    }
}
