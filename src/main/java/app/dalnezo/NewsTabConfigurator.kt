/*
 * Gives TabLayoutMediator each tab's label, read from tabTitles at the tab's position, which must
 * be within the list.
 */
package app.dalnezo

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

internal class NewsTabConfigurator(
    val tabTitles: ArrayList<String>
): TabLayoutMediator.TabConfigurationStrategy
{ override fun onConfigureTab(tab: TabLayout.Tab, position: Int)
{ tab.text = tabTitles[position] } }
