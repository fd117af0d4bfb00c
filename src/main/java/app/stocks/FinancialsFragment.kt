/*
 * Shows a stock's financials as three tab-linked ViewPager pages, built from the stock model
 * passed in the fragment arguments. onCreateView reads that model, pairs tab ids with labels,
 * attaches the adapter and tab mediator, and turns off swiping, so onTabSelected is the only shown
 * path that changes pages. Each tab selection also raises a persisted interstitial counter and
 * posts an event once it reaches a threshold.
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
import com.dalrotra.smezone.R
import com.google.android.gms.internal.ads.AppUtils
import com.dalrotra.smezone.responseBean.OnAllStocksModel
import app.databinding.FragmentFinancialsBinding
import app.adapter.FinancialsPagerAdapter
import app.ui.CommonUtils
import app.ui.PrefManager
import app.ui2.TabTextBinder

class FinancialsFragment : Fragment(), TabLayout.OnTabSelectedListener {
    private lateinit var binding: FragmentFinancialsBinding
    private var tabIndex: Int = initialIndex
    private var adCount: Int = 0
    private var stockDetails: OnAllStocksModel? = null
    private val tag: String = FinancialsFragment::class.java.simpleName
    private var shouldSelectTab: Int = -1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_financials, container, false)
        binding = FragmentFinancialsBinding.bind(view)
        binding.header.title.text = getString(R.string.financials)
        AppUtils.hide(binding.header.searchIcon)
        binding.header.searchIcon.setImageResource(R.mipmap.ic_search)

        val bundle = arguments
        bundle?.getString("key")
        // The typed getSerializable exists from API 33, and older versions use the untyped call
        // with a cast. A null bundle or a missing key leaves stockDetails null, and that null is
        // still handed to the adapter.
        stockDetails = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) bundle?.getSerializable("stocksDetailsData", OnAllStocksModel::class.java) else bundle?.getSerializable("stocksDetailsData") as OnAllStocksModel?

        val tabId = ArrayList<String>()
        val tabText = ArrayList<String>()
        // Ids and labels are added in step, so index i of tabId and tabText describes the same
        // page: 1 for balance sheet, 2 for profit and loss, 3 for cash flow.
        tabId.add("1")
        tabText.add(getString(R.string.balance_sheet))
        tabId.add("2")
        tabText.add(getString(R.string.profit_loss))
        tabId.add("3")
        tabText.add(getString(R.string.cash_flow))
        binding.viewPager.adapter = FinancialsPagerAdapter(requireActivity(), tabId, stockDetails)
        TabLayoutMediator(binding.tabLayout, binding.viewPager, TabTextBinder(1, tabText)).attach()
        binding.tabLayout.getTabAt(0)?.select()
        // The listener is added after tab 0 is selected, so that first selection never reaches
        // onTabSelected or the ad counter.
        binding.tabLayout.addOnTabSelectedListener(this)
        binding.viewPager.isUserInputEnabled = false
        return binding.root
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {

    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {

    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        tabIndex = tab?.position!!
        shouldSelectTab = 1
        requireActivity()
        // The counter is read from PrefManager and written back there. For example, a stored 2
        // becomes 3, and with a visibleCount of 3 the event is posted. This method never resets
        // the counter, so every later selection posts the event as well.
        adCount = PrefManager.getInstance(requireActivity()).interstitialAdCount
        Log.e(tag, "AddCount $adCount")
        ++adCount
        Log.e(tag, "AddCount ++ $adCount")
        PrefManager.getInstance(requireActivity()).putInt(adCount, "interstitialAdCount")
        if (adCount >= CommonUtils.visibleCount) {
            CommonUtils.postDefaultEvent()
        }
        // shouldSelectTab was set to 1 just above, so the pager moves to the chosen tab on every
        // selection.
        if (shouldSelectTab == 1) {
            binding.viewPager.currentItem = tabIndex
        }
    }

    override fun onResume() {
        super.onResume()
    }

    companion object {
        const val initialIndex = 0
    }
}
