/*
 * Type 0 opens the app's Play Store page from AboutUsActivity through CommonUtils.openUrl. Any
 * other type puts FiiDiiProvisionalFragment on the daily span.
 */
package app.ui2

import android.view.View
import androidx.core.content.ContextCompat
import app.dalnezo.FiiDiiProvisionalFragment
import app.ui.CommonUtils
import com.dalrotra.smezone.R
import com.dalrotra.smezone.view.activity.AboutUsActivity

class PeriodClickListener(private val type:Int, private val target:Any):View.OnClickListener{
    override fun onClick(view: View?) {
        when(type){
            0->{
                val context = target as AboutUsActivity
                val url = "https://play.google.com/store/apps/details?id=" + context.packageName
                CommonUtils.openUrl(context, url)
            }else->{
            val fragment = target as FiiDiiProvisionalFragment
            // "D" is stored before fetchData, which receives it together with the current
            // fiiDiiType.
            fragment.timeSpan = "D"
            fragment.applyToggleStyle(fragment.binding.idTvDaily, true)
            fragment.applyToggleStyle(fragment.binding.idTvYearly, false)
            // fourthText gets the primary text color on a grey tint. getColorStateList on Context
            // needs API 23 or later.
            fragment.binding.fourthText.setTextColor(ContextCompat.getColor(fragment.requireActivity(), R.color.colorPrimary))
            fragment.binding.fourthText.backgroundTintList =
                fragment.requireActivity().getColorStateList(R.color.grey_f9fa)
            fragment.fetchData(fragment.fiiDiiType, fragment.timeSpan)
            }
        }
    }
}
