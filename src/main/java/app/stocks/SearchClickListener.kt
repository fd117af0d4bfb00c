package app.stocks

import android.content.Intent
import android.view.View
import com.dalrotra.smezone.view.activity.SearchActivity

class SearchClickListener(private val listener: HomeFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        // requireActivity throws if the fragment is not attached.
        val context = listener.requireActivity()
        val intent = Intent(context, SearchActivity::class.java)
        intent.addFlags(65536)
        listener.startActivity(intent)
        // Zero for both animations suppresses the transition.
        listener.requireActivity().overridePendingTransition(0, 0)
    }
}
