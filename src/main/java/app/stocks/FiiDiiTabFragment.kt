/*
 * Builds a two-page pager screen whose pages change only when a tab is selected. onCreateView
 * binds the header, TabLayout and ViewPager2 by hand and fills the pager with FiiDiiPagerAdapter
 * using the ids "0" and "1". It then names the tabs through TabTitlesConfigurator and selects the
 * first tab. Each later tab selection adds one to the stored interstitial ad count and moves the
 * pager to that tab's page.
 */
package app.stocks

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.adapter.FiiDiiPagerAdapter
import app.ui.PrefManager
import app.ui.binding.HeaderBinding
import app.ui.binding.TabHostBinding
import androidx.viewbinding.ViewBindings
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayout.OnTabSelectedListener
import com.google.android.material.tabs.TabLayoutMediator
import com.dalrotra.smezone.R

open class FiiDiiTabFragment : Fragment(),OnTabSelectedListener {
    private lateinit var binding: TabHostBinding
    /**
     * Position of the most recently selected tab, copied into the pager's current item.
     */
    private var selectedPosition: Int = 0
    private val tag: String = FiiDiiTabFragment::class.java.simpleName
    private var adCount: Int = 0
    /**
     * Stays -1 until the first tab selection, which sets it to 1.
     */
    var userTabSelected: Int = -1
    companion object {
        const val DEFAULT_TAB_INDEX: Int = 0
    }
    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        // Views are bound by hand; the first one missing from the layout is reported
        val view = inflater.inflate(R.layout.dash_fii_dii_tab_fragment, container, false)
        // Tracks the id being looked up, so the exception at the end names the first view that was
        // not found.
        var missingId = R.id.header
        val headerView = ViewBindings.findChildViewById<View>(view, R.id.header)
        if (headerView != null) {
            val header = HeaderBinding.bind(headerView)
            missingId = R.id.tabLayout
            val tabLayout = ViewBindings.findChildViewById(view, R.id.tabLayout) as TabLayout?
            if (tabLayout != null) {
                missingId = R.id.viewPager
                val viewPager = ViewBindings.findChildViewById(view, R.id.viewPager) as ViewPager2?
                if (viewPager != null) {
                    // binding is assigned only here, so onTabSelected, which reads binding.pager,
                    // depends on onCreateView having reached this point.
                    binding = TabHostBinding(view as RelativeLayout, header, tabLayout, viewPager)

                    PrefManager.getInstance(requireActivity()).getString("source")
                    binding.includedBar.title.text=getString(R.string.fii_dii_activity)
                    binding.includedBar.searchIcon.visibility=View.GONE

                    // tabList and tabListIds are filled in the same order, so the title at index i
                    // belongs to the page built for the id at index i.
                    val tabList:ArrayList<String> = ArrayList()
                    val tabListIds:ArrayList<String> = ArrayList()

                    tabListIds.add("0")
                    tabList.add(getString(R.string.daily))
                    tabListIds.add("1")
                    tabList.add(getString(R.string.cm_provisional))

                    val adapter=FiiDiiPagerAdapter(requireActivity(),tabListIds)
                    // With swiping off, the visible page changes only through tab selection.
                    binding.pager.isUserInputEnabled=false
                    binding.pager.adapter=adapter
                    val titles=TabTitlesConfigurator(tabList)
                    // attach() creates one tab per adapter page and asks titles for each name, so
                    // tabList needs an entry for every page the adapter reports.
                    TabLayoutMediator(binding.tabs, binding.pager, titles).attach()
                    // The listener is registered before the default tab is selected below.
                    binding.tabs.setOnTabSelectedListener(this)

                    val tab = binding.tabs.getTabAt(DEFAULT_TAB_INDEX)
                    if (tab != null) {
                        tab.select()
                    }
                    return binding.root
                }
            }
        }
        // Reached only when a lookup returned null; for example, if the header is found but the
        // tab layout is not, missingId is R.id.tabLayout.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        this.selectedPosition = tab.position
        this.userTabSelected = 1

        // The count is read from PrefManager, raised by one and stored again under
        // "interstitialAdCount", so a stored 4 becomes 5 after this selection.
        adCount = PrefManager.getInstance(requireContext()).interstitialAdCount
        Log.e(tag, "AddCount $adCount")
        adCount++
        Log.e(tag, "AddCount ++ $adCount")
        PrefManager.getInstance(requireContext()).putInt(adCount,"interstitialAdCount")

        if (userTabSelected == 1) {
            // Shows the page matching the tab just selected.
            binding.pager.currentItem = selectedPosition
        }

    }

    override fun onTabUnselected(tab: TabLayout.Tab) {

    }

    override fun onTabReselected(tab: TabLayout.Tab) {

    }



}
