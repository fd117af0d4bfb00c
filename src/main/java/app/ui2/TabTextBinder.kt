package app.ui2

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.c_2

/**
 * Each element of tabTitles must be a CharSequence, and position must be within the list, or the
 * cast or lookup throws.
 */
class TabTextBinder(
    private val mode: Int,
    private val tabTitles: ArrayList<*>,
) : c_2.b_2 {
    // Both modes label the tab with the title at its position.
    override fun d(tab: TabLayout.f_2, position: Int) {
        when (mode) {
            0 -> {
                tab.b(tabTitles[position] as CharSequence)
                return
            }
            else -> {
                tab.b(tabTitles[position] as CharSequence)
                return
            }
        }
    }
}
