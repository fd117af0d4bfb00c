package app.common

import android.view.View
import androidx.core.content.ContextCompat
import app.dalnezo.FiiDiiProvisionalFragment
import com.dalrotra.smezone.view.activity.BusinessNewsDetailsActivity
import com.dalrotra.smezone.R

/**
 * With type 1, a BusinessNewsDetailsActivity goes back. With type 3, a FiiDiiProvisionalFragment is switched to the yearly "Y" span, the toggles and
 * fourthText are restyled, and data is refetched with the current FII/DII type.
 */
class BackOrYearlyClickListener(private val type: Int, private val target: Any) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            1 -> (target as BusinessNewsDetailsActivity).onBackPressed()
            3 -> {
                val fragment = target as FiiDiiProvisionalFragment
                fragment.timeSpan = "Y"
                fragment.applyToggleStyle(fragment.binding.idTvDaily, false)
                fragment.applyToggleStyle(fragment.binding.idTvYearly, true)
                fragment.binding.fourthText.setTextColor(ContextCompat.getColor(fragment.requireActivity(), R.color.colorPrimary))
                fragment.binding.fourthText.backgroundTintList =
                    fragment.requireActivity().getColorStateList(R.color.grey_f9fa)
                fragment.fetchData(fragment.fiiDiiType, fragment.timeSpan)
            }
        }
    }
}
