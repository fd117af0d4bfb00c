package app.stocks

import android.view.View
import com.dalrotra.smezone.R

/** The ResultsFragment branch of TabClickListener (index 1), split from the merged class. */
class YoyClickListener(private val fragment: ResultsFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        with(fragment) {
            binding.idTvSelectedPeriod.text = getString(R.string.yoy_full)
            priceChangePeriodType = "1"
            page = 1
            pageSize = 10
            highlightView(binding.idTvYoy, true)
            highlightView(binding.idTvHoH, false)
            isLoading = false
            isEndReached = false
            loadResults(false)
        }
    }
}
