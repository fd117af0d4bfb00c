/*
 * Builds a two-tab news screen for one stock passed in the fragment arguments. onCreateView binds
 * the header, TabLayout and ViewPager2 by hand and reads the OnAllStocksModel stored under
 * "stocksDetailsData". It hands that model, with the ids "1" and "2", to StockHistoryPagerAdapter
 * and names the tabs through TabTitlesConfigurator. Each tab selection adds one to the stored
 * interstitial ad count and moves the pager to that tab; unlike the shareholding screen, no event
 * is posted here.
 */
package app.stocks

import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.adapter.StockHistoryPagerAdapter
import app.ui.PrefManager
import app.ui.binding.HeaderBinding
import app.ui.binding.FragmentTabPagerBinding
import androidx.viewbinding.ViewBindings
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayout.OnTabSelectedListener
import com.google.android.material.tabs.TabLayoutMediator
import com.dalrotra.smezone.R
import com.dalrotra.smezone.responseBean.OnAllStocksModel

class StockNewsTabFragment : Fragment(),OnTabSelectedListener {
    private lateinit var binding: FragmentTabPagerBinding
    private val tag: String = StockNewsTabFragment::class.java.simpleName
    private var selectedPosition: Int=0
    var userTabSelected:Int=-1

    /**
     * Null when no arguments or no "stocksDetailsData" entry were supplied; it is passed to the
     * adapter as is.
     */
    private var stocksDetails: OnAllStocksModel?=null

    companion object {
        const val DEFAULT_TAB_INDEX: Int = 0
    }
    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        // Views are bound by hand; the first one missing from the layout is reported
        val view = inflater.inflate(R.layout.fragment_stock_news_tab, container, false)
        // Tracks the id being looked up, so the exception at the end names the first view missing
        // from the layout.
        var missingId = R.id.header
        val headerView = ViewBindings.findChildViewById<View>(view, R.id.header)
        if (headerView != null) {
            val headerBinding = HeaderBinding.bind(headerView)
            missingId = R.id.tabLayout
            val tabLayout = ViewBindings.findChildViewById(view, R.id.tabLayout) as TabLayout?
            if (tabLayout != null) {
                missingId = R.id.viewPager
                val viewPager = ViewBindings.findChildViewById(view, R.id.viewPager) as ViewPager2?
                if (viewPager != null) {
                    // binding is set only here; onTabSelected reads binding.viewPager and so
                    // relies on this having run.
                    binding = FragmentTabPagerBinding(view as LinearLayout, headerBinding, tabLayout, viewPager, 1)
                    headerBinding.title.text=getString(R.string.news)
                    binding.headerBinding.searchIcon.visibility=View.GONE
                    binding.headerBinding.searchIcon.setImageResource(R.mipmap.ic_search)

                    val args=arguments
                    if(args!=null){
                        args.getString("key")
                    }

                    // API 33 and later use the typed getSerializable; older versions use the
                    // untyped call with a nullable cast, so an absent entry yields null.
                    stocksDetails = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        args?.getSerializable("stocksDetailsData", OnAllStocksModel::class.java)
                    } else {
                        args?.getSerializable("stocksDetailsData") as OnAllStocksModel?
                    }


                    val tabList:ArrayList<String> = ArrayList()
                    val tabListIds:ArrayList<String> = ArrayList()

                    // Ids begin at "1", so tab position 0 maps to id "1" and position 1 to id "2".
                    tabListIds.add("1")
                    tabList.add(getString(R.string.feeds))
                    tabListIds.add("2")
                    tabList.add(getString(R.string.corp_actions))


                    val adapter=StockHistoryPagerAdapter(requireActivity(),tabListIds,stocksDetails)
                    binding.viewPager.adapter=adapter

                    val titles= TabTitlesConfigurator(tabList)
                    // attach() asks titles for one name per adapter page, so tabList needs as many
                    // entries as the adapter has pages.
                    TabLayoutMediator(binding.tabLayout, binding.viewPager, titles).attach()

                    // The default tab is selected before the listener below is added, so opening
                    // the screen does not raise the ad count.
                    val tab = binding.tabLayout.getTabAt(DEFAULT_TAB_INDEX)
                    if (tab != null) {
                        tab.select()
                    }

                    binding.tabLayout.addOnTabSelectedListener(this)
                    // With swiping off, the page changes only through tab selection.
                    binding.viewPager.isUserInputEnabled=false
                    return binding.root
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }


    override fun onTabSelected(tab: TabLayout.Tab) {
        this.selectedPosition = tab.position
        this.userTabSelected = 1

        // Unlike the other tab screens, the count here is a local variable: it is read,
        // incremented and written back under "interstitialAdCount" on each selection.
        var addCount: Int = PrefManager.getInstance(requireActivity()).interstitialAdCount
        Log.e(tag, "AddCount $addCount")
        addCount++
        Log.e(tag, "AddCount ++ $addCount")
        PrefManager.getInstance(requireActivity()).putInt(addCount,"interstitialAdCount")

        if (userTabSelected == 1) {
            // Shows the page of the tab just selected.
            binding.viewPager.currentItem = selectedPosition
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
    }

}
