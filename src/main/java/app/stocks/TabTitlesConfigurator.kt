/*
 * Gives each tab the title at its position in the list; a position past the end of the list
 * throws.
 */
package app.stocks

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class TabTitlesConfigurator(private val titles:List<String>) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = titles[position]
    }
}
