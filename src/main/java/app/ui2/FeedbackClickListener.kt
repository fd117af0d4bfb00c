/*
 * Type 0 casts target to AboutUsActivity and opens FeedbackActivity. Any other type casts it to
 * FiiDiiProvisionalFragment and switches it to the DII view.
 */
package app.ui2

import android.content.Intent
import android.view.View
import app.dalnezo.FiiDiiProvisionalFragment
import com.google.android.gms.internal.ads.AppUtils
import com.dalrotra.smezone.view.activity.AboutUsActivity
import com.dalrotra.smezone.view.activity.FeedbackActivity

class FeedbackClickListener(private val type:Int, private val target:Any):View.OnClickListener {
    override fun onClick(view: View?) {
        when(type){
            0->{
                val activity = target as AboutUsActivity
                val intent = Intent(activity, FeedbackActivity::class.java)
                AppUtils.startActivity(activity, intent)
            }else->{
            val fragment = target as FiiDiiProvisionalFragment
            fragment.fiiDiiType = "dii"
            // Styles DII as the active tab and FII as inactive, then refetches with the current
            // timeSpan so the data matches the tab.
            fragment.applyTabStyle(fragment.binding.idTvFii, false)
            fragment.applyTabStyle(fragment.binding.idTvDii, true)
            fragment.fetchData(fragment.fiiDiiType, fragment.timeSpan)
            }
        }
    }
}
