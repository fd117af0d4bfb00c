/*
 * On click, opens SearchActivity from the given HomeFragment with no transition, using the
 * no-animation flag and overridePendingTransition(0, 0).
 */
package app.stocks

import android.content.Intent
import android.view.View
import com.dalrotra.smezone.view.activity.SearchActivity

class SearchClickListener(private val fragment: HomeFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        val context = fragment.requireActivity()
        val intent = Intent(context, SearchActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        fragment.startActivity(intent)
        fragment.requireActivity().overridePendingTransition(0, 0)
    }
}
