package app.dalnezo

import android.view.View
import com.dalrotra.smezone.R

/** The ReleasedFragment branch of app.ui2.ClickHandler (mode 1), split from the merged class. */
class HohClickListener(val fragment: ReleasedFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        with(fragment) {
            binding.secondText.text = getString(R.string.hoh_full)
            dataType = "2"
            page = 1
            pageSize = 10
            setToggleStyle(binding.idTvHoH, true)
            setToggleStyle(binding.idTvYoy, false)
            isLoading = false
            isLastPage = false
            adapter?.period = dataType
            loadData(false)
        }
    }
}
