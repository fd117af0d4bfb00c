/*
 * Builds a three-tab shareholding screen for one stock passed in the fragment arguments.
 * onCreateView binds the header, TabLayout and ViewPager2 by hand and reads the OnAllStocksModel
 * stored under "stocksDetailsData". It hands that model, with the ids "1", "2" and "3", to
 * ShareHoldingPagerAdapter, while TabTitlesConfigurator names the tabs. Each tab selection adds
 * one to the stored interstitial ad count, posts CommonUtils' default event once that count
 * reaches CommonUtils.visibleCount, and moves the pager to the chosen tab.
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
import app.adapter.ShareHoldingPagerAdapter
import app.ui.CommonUtils
import app.ui.PrefManager
import app.ui.binding.HeaderBinding
import androidx.viewbinding.ViewBindings
import com.google.android.gms.internal.ads.mq0
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayout.OnTabSelectedListener
import com.google.android.material.tabs.TabLayoutMediator
import com.dalrotra.smezone.R
import com.dalrotra.smezone.responseBean.OnAllStocksModel

class ShareHoldingTabFragment : Fragment(),OnTabSelectedListener {
    private lateinit var binding: mq0
    private var selectedPosition: Int = 0
    private val tag: String = ShareHoldingTabFragment::class.java.simpleName
    private var addCount: Int = 0
    var userTabSelected: Int = -1
    /**
     * Null when there are no arguments or no "stocksDetailsData" entry; it is passed to the
     * adapter either way.
     */
    private var stocksDetails: OnAllStocksModel?=null
    companion object {
        const val DEFAULT_TAB_INDEX: Int = 0
    }
    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        // Views are bound by hand; the first one missing from the layout is reported
        val view = inflater.inflate(R.layout.fragment_share_holding_tab, container, false)
        // Tracks the id being looked up, so the exception at the end names the first view not
        // found.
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
                    // Every later use casts the fields of binding back to HeaderBinding, TabLayout
                    // or ViewPager2, so a field holding any other type would throw
                    // ClassCastException at that use.
                    binding = mq0(view as LinearLayout, header, tabLayout, viewPager, 1)

                    (binding.headerOrCvBusinessNews as HeaderBinding).title.text=getString(R.string.shareholding)
                    (binding.headerOrCvBusinessNews as HeaderBinding).searchIcon.visibility=View.GONE
                    (binding.headerOrCvBusinessNews as HeaderBinding).searchIcon.setImageResource(R.mipmap.ic_search)

                    val args=arguments
                    if(args!=null){
                        args.getString("key")
                    }
                    // On API 33 (TIRAMISU) and later, the typed getSerializable overload is used.
                    // Older versions use the untyped call with a nullable cast, so a missing entry
                    // gives null.
                    stocksDetails = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        args?.getSerializable("stocksDetailsData", OnAllStocksModel::class.java)
                    } else {
                        args?.getSerializable("stocksDetailsData") as OnAllStocksModel?
                    }

                    val tabList:ArrayList<String> = ArrayList()
                    val tabListIds:ArrayList<String> = ArrayList()

                    // Ids start at "1" while tab positions start at 0, so position 0 pairs with id
                    // "1" and position 2 with id "3".
                    tabListIds.add("1")
                    tabList.add(getString(R.string.pattern))
                    tabListIds.add("2")
                    tabList.add(getString(R.string.shareholders))
                    tabListIds.add("3")
                    tabList.add(getString(R.string.bod))

                    val adapter=ShareHoldingPagerAdapter(requireActivity(),tabListIds,stocksDetails)
                    (binding.viewPagerOrIdTvValue as ViewPager2).adapter=adapter

                    val titles=TabTitlesConfigurator(tabList)
                    // attach() builds one tab per adapter page and reads its title from tabList by
                    // position, so the two lists must stay the same length.
                    TabLayoutMediator(binding.tabLayoutOrIdTvName as TabLayout, binding.viewPagerOrIdTvValue as ViewPager2, titles).attach()

                    // The first tab is selected before this fragment's listener is added, so that
                    // initial selection neither raises the ad count nor posts the event.
                    val tab = (binding.tabLayoutOrIdTvName as TabLayout).getTabAt(DEFAULT_TAB_INDEX)
                    if (tab != null) {
                        tab.select()
                    }

                    (binding.tabLayoutOrIdTvName as TabLayout).addOnTabSelectedListener(this)
                    (binding.viewPagerOrIdTvValue as ViewPager2).isUserInputEnabled=false

                    return binding.root
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }


    override fun onTabSelected(tab: TabLayout.Tab) {
        this.selectedPosition = tab.position
        this.userTabSelected = 1
        // The stored count is read, raised by one and written back, so it keeps growing across
        // every tab selection that shares these preferences.
        addCount = PrefManager.getInstance(requireActivity()).interstitialAdCount
        Log.e(tag, "AddCount $addCount")
        addCount++
        Log.e(tag, "AddCount ++ $addCount")
        PrefManager.getInstance(requireActivity()).putInt(addCount,"interstitialAdCount")
        // Say visibleCount is 5: a stored 4 becomes 5 and the event is posted. Each later
        // selection posts it again, because the count is never reset here.
        if (addCount >= CommonUtils.visibleCount) {
            CommonUtils.postDefaultEvent()
        }

        if (userTabSelected == 1) {
            (binding.viewPagerOrIdTvValue as ViewPager2).currentItem = selectedPosition
        }

    }

    /**
     * Adds nothing beyond Fragment.onStart.
     */
    override fun onStart() {
        super.onStart()
    }



    override fun onTabUnselected(tab: TabLayout.Tab) {

    }

    override fun onTabReselected(tab: TabLayout.Tab) {

    }



}
