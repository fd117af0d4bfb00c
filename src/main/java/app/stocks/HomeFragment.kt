/*
 * Builds the home screen: a header with a search icon and a ViewPager2 with three tabs whose pages
 * come from HomeStocksPagerAdapter, keyed "1", "2" and "3". The fragment listens to its own
 * TabLayout. Each tab selection raises a persisted interstitial counter in PrefManager by one and
 * moves the pager to the chosen page.
 */
package app.stocks

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.adapter.HomeStocksPagerAdapter
import app.ui.PrefManager
import com.dalrotra.smezone.R
import com.google.android.gms.internal.ads.AppUtils
import com.dalrotra.smezone.databinding.FragmentHomeBinding

class HomeFragment : Fragment(), TabLayout.OnTabSelectedListener {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    lateinit var binding: FragmentHomeBinding

    private var selectedTab = 0
    private var adCount = 0
    private val TAG = HomeFragment::class.java.simpleName
    private var tabSwitchFlag = -1

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_home, container, false)
        binding = FragmentHomeBinding.bind(view)

        binding.header.tvTitle.text = getString(R.string.home)
        AppUtils.show(binding.header.ivIcon)
        binding.header.ivIcon.setImageResource(R.drawable.ic_searchnew)
        binding.header.ivIcon.setOnClickListener(SearchClickListener(this@HomeFragment))

        val tabTitles = ArrayList<String>()
        val tabKeys = ArrayList<String>()

        // IDs and titles are added in pairs, so tabTitles[position] titles the page built from
        // tabKeys[position].
        tabKeys.add("1")
        tabTitles.add(getString(R.string.all_stocks))

        tabKeys.add("2")
        tabTitles.add(getString(R.string.gainers))

        tabKeys.add("3")
        tabTitles.add(getString(R.string.losers))

        // The adapter receives only the keys; the titles stay here for the mediator.
        val newsAdapter = HomeStocksPagerAdapter(requireActivity(), tabKeys)
        binding.viewPager.adapter = newsAdapter

        val tabLayoutMediator = TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = tabTitles[position]
        }
        // Attaching creates one tab per adapter page and titles it from tabTitles at the same
        // position.
        tabLayoutMediator.attach()

        // The first tab is selected before this fragment registers as listener, so the initial
        // selection does not raise the counter.
        val tabAll = binding.tabLayout.getTabAt(0)
        tabAll?.select()

        binding.tabLayout.addOnTabSelectedListener(this)

        return binding.root
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // A null tab makes the !! throw.
        selectedTab = tab?.position!!
        tabSwitchFlag = 1

        requireActivity()
        // Read, add one, write back under "interstitialAdCount": a stored 4 becomes 5 on each
        // selection.
        adCount = PrefManager.getInstance(requireActivity()).interstitialAdCount
        Log.e(TAG, "AddCount $adCount")

        adCount++
        Log.e(TAG, "AddCount ++ $adCount")

        PrefManager.getInstance(requireActivity()).putInt(
            adCount,
            "interstitialAdCount"
        )

        // tabSwitchFlag was just set to 1, so the pager always moves to the selected tab.
        if (tabSwitchFlag == 1) {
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
