/*
 * Maps each bottom-navigation menu id to a new instance of that section's fragment and passes it
 * to CommonUtils.showFragment, together with the activity and a tag fixed for the section.
 */
package listeners

import android.view.MenuItem
import app.dalnezo.NewsDashFragment
import app.stocks.FiiDiiTabFragment
import app.stocks.HomeFragment
import app.stocks.MoreFragment
import app.stocks.ResultsFragment
import app.ui.CommonUtils
import com.dalrotra.smezone.R
import com.dalrotra.smezone.view.activity.MainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView

/**
 * Shows the section of the tapped bottom-navigation item in MainActivity's frame_layout.
 */
class BottomNavItemSelectedListener(private val activity: MainActivity) :
    BottomNavigationView.OnNavigationItemSelectedListener {

    /**
     * Returning true lets the view mark the item as selected. An id outside the five cases returns
     * false, and the selection stays as it was.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_home -> CommonUtils.showFragment(HomeFragment(), activity, "home_fragment")
            R.id.menu_results -> CommonUtils.showFragment(ResultsFragment(), activity, "results_fragment")
            R.id.menu_news -> CommonUtils.showFragment(NewsDashFragment(), activity, "news_fragment")
            R.id.menu_masters -> CommonUtils.showFragment(FiiDiiTabFragment(), activity, "master_fragment")
            R.id.menu_more -> CommonUtils.showFragment(MoreFragment(), activity, "more_fragment")
            else -> return false
        }
        return true
    }
}
