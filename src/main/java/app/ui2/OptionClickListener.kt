/*
 * Type 0 asks AdHelper for an interstitial on AboutUsActivity. Any other type switches
 * FiiDiiProvisionalFragment to FII.
 */
package app.ui2

import android.view.View
import app.ads.AdHelper
import app.dalnezo.FiiDiiProvisionalFragment
import com.dalrotra.smezone.view.activity.AboutUsActivity

class OptionClickListener(private val type:Int, private val target:Any):View.OnClickListener {
    override fun onClick(v: View?) {
        when(type){
            0->{
            val activity = target as AboutUsActivity
            AdHelper.showInterstitial(activity)
            }else->{
            val fragment = target as FiiDiiProvisionalFragment
            fragment.fiiDiiType = "fii"
            // Mirrors the DII switch: FII is styled active, DII inactive, and data is refetched
            // for the current time span.
            fragment.applyTabStyle(fragment.binding.idTvFii, true)
            fragment.applyTabStyle(fragment.binding.idTvDii, false)
            fragment.fetchData(fragment.fiiDiiType, fragment.timeSpan)
            }
        }
    }
}
