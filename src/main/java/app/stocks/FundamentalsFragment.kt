/*
 * Hosts a pager of three fundamentals tabs (results, ratios and growth pattern) for a single
 * stock. onCreateView sets up the header, reads the stock from the arguments and builds the tab
 * titles and position ids in step. It passes the ids and the stock to FundamentalsPagerAdapter,
 * and TabLayoutMediator labels each tab by its position. Swiping is turned off, so pages change
 * only through tab selection. Each selection moves the pager and increments a count kept in shared
 * preferences, posting an event once that count reaches CommonUtils.visibleCount.
 */
package app.stocks

import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.adapter.FundamentalsPagerAdapter
import app.ui.CommonUtils
import app.ui.PrefManager
import app.ui.binding.FragmentFundamentalsBinding
import com.dalrotra.smezone.R
import com.dalrotra.smezone.responseBean.OnAllStocksModel
import java.util.ArrayList

class FundamentalsFragment : Fragment(), TabLayout.OnTabSelectedListener {
    lateinit var binding: FragmentFundamentalsBinding


    companion object {
        const val INITIAL_TAB = 0
    }

    private var selectedTab: Int = INITIAL_TAB
    /**
     * It starts at -1 and is set to 1 on each selection.
     */
    private var shouldSelectTab: Int = -1

    var stockDetails: OnAllStocksModel? = null
    var adCount: Int = 0
    private val logTag = FundamentalsFragment::class.java.simpleName

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentFundamentalsBinding.inflate(inflater, container, false)
        binding.header.title.text = getString(R.string.fundamentals)
        binding.header.searchIcon.visibility = View.GONE
        binding.header.searchIcon.setImageResource(R.mipmap.ic_search)

        val bundle = arguments
        if (bundle != null) {
            bundle.getString("key")
        }
        if (Build.VERSION.SDK_INT >= 33) {
            if (bundle != null) {
                stockDetails =
                    bundle.getSerializable("stocksDetailsData", OnAllStocksModel::class.java)
            }
        } else {
            @Suppress("DEPRECATION") stockDetails =
                bundle?.getSerializable("stocksDetailsData") as OnAllStocksModel?
        }


        // titleList and tabPosition are filled in the same order, so index i gives tab i both its
        // title and its id. The mediator indexes titleList for every page the adapter reports, so
        // more pages than titles would throw.
        val titleList = ArrayList<String>()
        val tabPosition = ArrayList<String>()
        tabPosition.add("1")
        titleList.add(getString(R.string.results))
        tabPosition.add("2")
        titleList.add(getString(R.string.ratios))
        tabPosition.add("3")
        titleList.add(getString(R.string.growth_pattern))

        val adapter = FundamentalsPagerAdapter(requireActivity(), tabPosition, stockDetails)
        binding.viewPager.adapter = adapter

        TabLayoutMediator(
            binding.tabLayout,
            binding.viewPager
        ) { tab, position ->
            tab.text = titleList[position]
        }.attach()

        // Tab 0 is selected before this fragment registers as a listener, so this initial
        // selection is not counted toward the ad count.
        binding.tabLayout.getTabAt(0)?.select()

        binding.tabLayout.addOnTabSelectedListener(this)
        binding.viewPager.isUserInputEnabled = false
        return binding.root
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // The !! throws if the listener is ever called with a null tab.
        selectedTab = tab?.position!!
        shouldSelectTab = 1
        // fails fast when the fragment is no longer attached
        requireActivity()
        // The count is read, incremented and written back under "interstitialAdCount". For
        // example, a stored 2 with visibleCount 3 becomes 3 and posts the event. Nothing here
        // resets the count, so every later selection posts again.
        adCount = PrefManager.getInstance(requireActivity()).interstitialAdCount
        Log.e(logTag, "AddCount $adCount")
        adCount++
        Log.e(logTag, "AddCount ++ $adCount")
        PrefManager.getInstance(requireActivity()).putInt(adCount, "interstitialAdCount")
        if (adCount >= CommonUtils.visibleCount) {
            CommonUtils.postDefaultEvent()
        }
        if (shouldSelectTab == 1) {
            binding.viewPager.currentItem = selectedTab
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    override fun onStart() {
        super.onStart()
    }
}
