/*
 * Switches a ReleasedFragment to data type "1". It sets the label and the YoY/HoH toggles, resets
 * paging to page 1 of 10 with cleared loading flags, updates the adapter's period and reloads with
 * loadData(false).
 */
package app.dalnezo

import android.view.View
import com.dalrotra.smezone.R

class YoyClickListener(val fragment: ReleasedFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        with(fragment) {
            binding.secondText.text = getString(R.string.yoy_full)
            dataType = "1"
            page = 1
            pageSize = 10
            setToggleStyle(binding.idTvYoy, true)
            setToggleStyle(binding.idTvHoH, false)
            isLoading = false
            isLastPage = false
            adapter?.period = dataType
            loadData(false)
        }
    }
}
