/*
 * Relays a spinner selection to the fragment by storing the chosen category's id and name on it as
 * strings, then starting a filtered ratio fetch.
 */
package app.stocks

import android.view.View
import android.widget.AdapterView
import com.dalrotra.smezone.responseBean.OnFundaRatioCatModel

class CategorySpinnerListener(
    private val fragment: FundaRatioFragment,
    private val categories: List<OnFundaRatioCatModel>
    ) : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            // The position indexes categories directly, so the spinner's items must be in the same
            // order as this list.
            fragment.selectedRatioCategory = categories[position].id.toString()
            fragment.selectedCategory = categories[position].name.toString()
            fragment.fetchFilteredRatios(fragment)
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {}
    }
