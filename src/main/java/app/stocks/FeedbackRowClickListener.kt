/*
 * Click handler that selects tab 5 on MoreFragment and opens that screen.
 */
package app.stocks

import android.view.View

class FeedbackRowClickListener(private val fragment: MoreFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.selectedTab = 5
        fragment.requireActivity()
        fragment.openSelectedScreen()
    }
}
