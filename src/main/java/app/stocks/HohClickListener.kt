package app.stocks

import android.view.View
import com.dalrotra.smezone.R

/** The ResultsFragment branch of app.ui.ActionClickListener (type 2), split from the merged class. */
class HohClickListener(private val fragment: ResultsFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        with(fragment) {
            binding.idTvSelectedPeriod.text = getString(R.string.hoh_full)
            priceChangePeriodType = "2"
            page = 1
            pageSize = 10
            highlightView(binding.idTvHoH, true)
            highlightView(binding.idTvYoy, false)
            isLoading = false
            isEndReached = false
            loadResults(false)
        }
    }
}
