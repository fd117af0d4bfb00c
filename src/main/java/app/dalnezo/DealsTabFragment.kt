/*
 * Builds a two-tab deals screen: a header titled with the deals string and with its icon hidden, a
 * ViewPager2 fed by DealsPagerAdapter, and a TabLayout linked to it by TabLayoutMediator. addTab
 * runs inside onCreateView once binding is set. Swiping is turned off, so the pager moves only
 * when onTabSelected calls setCurrentItem. Each tab selection also raises a stored interstitial ad
 * counter in PrefManager.
 */
package app.dalnezo

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dalrotra.smezone.R
import app.adapter.DealsPagerAdapter
import app.ui2.TabTextBinder
import app.ui.binding.HeaderBinding
import app.ui.PrefManager
import app.ui.binding.TaggedViewHolder

class DealsTabFragment : Fragment(), TabLayout.OnTabSelectedListener {
    private lateinit var binding: TaggedViewHolder

    val logTag: String = DealsTabFragment::class.java.simpleName

    /** set to 1 once a tab is selected; the pager only follows the tabs after that */
    private var tabSwitchState = -1
    private var selectedTabPosition = START_TAB
    /**
     * Holds the last counter value written to preferences.
     */
    var adCount = 0

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        inflater.inflate(R.layout.fragment_all_deals_tab, container, false)
            .also {
                binding = TaggedViewHolder.bind(it)
            }
        (binding.headerView as HeaderBinding).title
            .setText(getString(R.string.deals))
        (binding.headerView as HeaderBinding).icon
            .setVisibility(View.GONE)
        addTab()
        return binding.root
    }

    private fun addTab() {
        val tabsTitlesList: MutableList<String?> = ArrayList()
        val pageKeys: MutableList<String?> = ArrayList()
        //Left tab item -> Bulk Deal  //Right tab item -> Block Deal
        pageKeys.add("1")
        tabsTitlesList.add(getString(R.string.bulk_deal))
        pageKeys.add("2")
        tabsTitlesList.add(getString(R.string.block_deal))

        // The pager gets one key per page in tab order, so position 0 maps to "1" and position 1
        // to "2".
        val pagerAdapter: DealsPagerAdapter = DealsPagerAdapter(requireActivity(), pageKeys)

        (binding.container as ViewPager2).setAdapter(pagerAdapter)
        // Tab titles come from tabsTitlesList in the same order as the page keys.
        TabLayoutMediator(
            binding.contentView as TabLayout,
            binding.container as ViewPager2,
            TabTextBinder(0, tabsTitlesList)
        ).attach()
        (binding.contentView as TabLayout).getTabAt(START_TAB)?.select()
        (binding.contentView as TabLayout).addOnTabSelectedListener(this@DealsTabFragment)
        (binding.container as ViewPager2)
            .setUserInputEnabled(false)
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // A null tab throws here because of the non-null assertion.
        selectedTabPosition = tab?.position!!
        tabSwitchState = 1

        // The counter is read, raised by one and written back under "interstitialAdCount"; a
        // stored 3 becomes 4.
        adCount = PrefManager.getInstance(requireActivity()).interstitialAdCount
        Log.e(logTag, "AddCount $adCount")
        ++adCount
        Log.e(logTag, "AddCount ++ $adCount")
        PrefManager.getInstance(requireActivity()).putInt(adCount, "interstitialAdCount")

        if (tabSwitchState == 1)
            (binding.container as ViewPager2).setCurrentItem(selectedTabPosition)
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {

    }

    override fun onTabReselected(tab: TabLayout.Tab?) {

    }

    companion object {
        const val START_TAB = 0
    }

}
