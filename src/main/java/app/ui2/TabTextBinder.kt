/*
 * Supplies TabLayoutMediator with tab labels read from tabTitles by position. Each element must be
 * a CharSequence, and the list needs an entry for every tab position, or the lookup throws.
 */
package app.ui2

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class TabTextBinder(
    private val mode: Int,
    private val tabTitles: List<*>,
) : TabLayoutMediator.TabConfigurationStrategy {
    // Both modes label the tab with the title at its position.
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        when (mode) {
            0 -> {
                tab.text = tabTitles[position] as CharSequence
                return
            }
            else -> {
                tab.text = tabTitles[position] as CharSequence
                return
            }
        }
    }
}
