/*
 * Builds a two-tab deals screen. onCreateView inflates the layout, binds the header, tab strip and
 * pager by hand, reads the stock model from the fragment arguments and passes it with the tab keys
 * to StockDealsPagerAdapter. TabLayoutMediator links each tab to a pager page, and swiping is
 * turned off, so pages change through tab selection. Each tab selection adds one to a counter
 * stored through PrefManager. Once that counter reaches CommonUtils.visibleCount, CommonUtils is
 * asked to show an interstitial ad.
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
import androidx.viewbinding.ViewBindings
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dalrotra.smezone.R
import com.dalrotra.smezone.responseBean.OnAllStocksModel
import app.adapter.StockDealsPagerAdapter
import app.ui.CommonUtils
import app.ui.PrefManager
import app.ui.binding.FragmentTabPagerBinding
import app.ui.binding.HeaderBinding
import app.ui2.TabTextBinder
import java.util.ArrayList

/**
 * Shows the bulk and block deal tabs over a ViewPager2. It implements TabLayout.OnTabSelectedListener so that tab
 * changes reach onTabSelected, where they count toward the interstitial ad threshold.
 */
class DealsTabFragment: Fragment(), TabLayout.OnTabSelectedListener {

    lateinit var binding: FragmentTabPagerBinding

    /**
     * Position of the most recently selected tab; it starts at DEFAULT_TAB, the first tab.
     */
    var selectedTab = DEFAULT_TAB
    /**
     * Copy of the counter read back from PrefManager on each selection; the stored value is the
     * one carried forward, not this field.
     */
    var adCount:Int = 0
    var stocksModel:OnAllStocksModel? = null
    val TAG = DealsTabFragment::class.java.simpleName


    override fun onCreateView(inflater:LayoutInflater, container:ViewGroup?, savedInstanceState:Bundle?):View {
        val inflate: View = inflater.inflate(R.layout.fragment_deals_tab, container, false)
        // i always holds the ID of the view being looked up, so when a lookup returns null the
        // exception below names that exact view.
        var i = R.id.header
        val header = ViewBindings.findChildViewById<View>(inflate, R.id.header)
        if (header != null) {
            val headerBinding = HeaderBinding.bind(header)
            i = R.id.tabLayout
            val tabLayout = ViewBindings.findChildViewById(inflate, R.id.tabLayout) as TabLayout?
            if (tabLayout != null) {
                i = R.id.viewPager
                val viewPager = ViewBindings.findChildViewById(inflate, R.id.viewPager) as ViewPager2?
                if (viewPager != null) {
                    // The root view must be a LinearLayout; any other root type makes this cast
                    // throw ClassCastException.
                    binding = FragmentTabPagerBinding(inflate as LinearLayout, headerBinding, tabLayout, viewPager, 0)
                    headerBinding.tvTitle.setText(getString(R.string.deals))
                    binding.header.ivAction.setVisibility(View.GONE)
                    binding.header.ivAction.setImageResource(R.mipmap.ic_search)
                    val args = arguments
                    args?.getString("key")
                    // API 33 added the typed getSerializable overload; older versions use the
                    // untyped call and a cast. A missing bundle or key leaves stocksModel null,
                    // and the adapter still receives it.
                    if (Build.VERSION.SDK_INT >= 33) {
                        stocksModel = args?.getSerializable("stocksDetailsData", OnAllStocksModel::class.java)
                    } else {
                        stocksModel = args?.getSerializable("stocksDetailsData") as OnAllStocksModel?
                    }
                    // Entries are added in pairs, so index i of both lists describes the same tab.
                    // tabTitles supplies the titles and tabKeys the keys the adapter
                    // gets.
                    val tabTitles: MutableList<String?> = ArrayList<String?>()
                    val tabKeys: MutableList<String?> = ArrayList<String?>()
                    tabKeys.add("1")
                    tabTitles.add(getString(R.string.bulk_deal))
                    tabKeys.add("2")
                    tabTitles.add(getString(R.string.block_deal))
                    // The adapter gets the keys "1" and "2" in tab order. requireActivity throws
                    // if the fragment is not attached.
                    val pagerAdapter = StockDealsPagerAdapter(requireActivity(), tabKeys, stocksModel)
                    binding.viewPager.setAdapter(pagerAdapter)
                    val tabLayoutMediator = TabLayoutMediator(
                        binding.tabLayout,
                        binding.viewPager, TabTextBinder(0, tabTitles)
                    )
                    // attach must come after setAdapter, because TabLayoutMediator builds its tabs
                    // from the pager's adapter and throws if there is none.
                    tabLayoutMediator.attach()
                    val tabAt = binding.tabLayout.getTabAt(0)
                    tabAt?.select()
                    // The listener is added after tab 0 is selected, so that first selection never
                    // reaches onTabSelected and does not raise the ad counter.
                    binding.tabLayout.addOnTabSelectedListener(this)
                    // Swipe gestures are turned off, so only the tab strip moves the pager.
                    binding.viewPager.setUserInputEnabled(false)

                    return binding.getRoot()
                }
            }
        }
        // Resolves the ID of whichever lookup failed into a resource name for the error message.
        val missingId = inflate.getResources().getResourceName(i)
        throw NullPointerException("Missing required view with ID: $missingId")
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // The !! throws NullPointerException if the callback passes a null tab.
        selectedTab = tab?.position!!
        tabSwitchState = 1
        // The counter is read, incremented and written back under "interstitialAdCount". For
        // example, a stored 4 becomes 5, and with visibleCount at 5 the ad is requested. Nothing
        // in this method lowers the stored value, so every later selection also meets the
        // threshold.
        adCount = PrefManager.getInstance(requireActivity()).interstitialAdCount
        Log.e(TAG, "AddCount $adCount")
        adCount++
        Log.e(TAG, "AddCount ++ $adCount")
        PrefManager.getInstance(requireActivity()).putInt(adCount, "interstitialAdCount")
        if (adCount >= CommonUtils.visibleCount) {
            CommonUtils.showInterstitialAd()
        }
        // tabSwitchState was set to 1 just above, so this branch runs on every selection and moves
        // the pager to the chosen page.
        if(tabSwitchState == 1)
            binding.viewPager.setCurrentItem(selectedTab)
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {

    }

    override fun onTabReselected(tab: TabLayout.Tab?) {

    }

    override fun onStart() {
        super.onStart()
    }

    /**
     * Starts at -1; onTabSelected sets it to 1 before it is checked.
     */
    var tabSwitchState = -1

    companion object {
        const val DEFAULT_TAB = 0
    }
}
