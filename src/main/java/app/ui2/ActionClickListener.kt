/*
 * Handles a click in one of two ways, picked by type. With 0, target is treated as AboutUsActivity
 * and the app's Play Store link is shared. With any other value, target is treated as
 * MoreFragment, its selectedTab is set to 7 and that screen opens. A target of the other class
 * throws ClassCastException.
 */
package app.ui2

import android.content.Intent
import android.util.Log
import android.view.View
import app.stocks.MoreFragment
import com.dalrotra.smezone.view.activity.AboutUsActivity

class ActionClickListener(private val type:Int, private val target:Any):View.OnClickListener {
    override fun onClick(v: View?) {
        when(type){
            0->{
                val activity = target as AboutUsActivity
                val url = "https://play.google.com/store/apps/details?id=" + activity.packageName
                Log.e(activity.TAG,"--$url")
                val sendIntent = Intent()
                sendIntent.action = Intent.ACTION_SEND
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, url)
                sendIntent.putExtra(Intent.EXTRA_TEXT, url)
                sendIntent.type = "text/plain"
                activity.startActivity(Intent.createChooser(sendIntent, url))
            }else->{
            val fragment = target as MoreFragment
            fragment.selectedTab = 7
            // requireActivity throws if the fragment is detached, before the screen opens.
            fragment.requireActivity()
            fragment.openSelectedScreen()
            }
        }
    }
}
