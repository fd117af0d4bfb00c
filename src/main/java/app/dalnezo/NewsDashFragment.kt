/*
 * Hosts a four-page ViewPager2 under a header, with a TabLayout kept in step by TabLayoutMediator.
 * onCreateView binds the layout by hand and fills parallel lists of page keys and tab titles. It
 * then attaches the pager adapter and the mediator and selects the first tab before registering
 * this fragment as tab listener. Each later tab selection adds one to the interstitialAdCount
 * stored through PrefManager and moves the pager to that tab.
 */
package app.dalnezo

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import androidx.viewbinding.ViewBindings
import com.google.android.gms.internal.ads.FragmentNewsDashBinding
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dalrotra.smezone.R
import app.adapter.NewsDashPagerAdapter
import app.ui.PrefManager
import app.ui.binding.HeaderBinding
import java.util.ArrayList

class NewsDashFragment : Fragment(), TabLayout.OnTabSelectedListener {

    lateinit var binding: FragmentNewsDashBinding
    val logTag: String = NewsDashFragment::class.java.simpleName
    /**
     * Starts at -1 and becomes 1 on the first tab selection.
     */
    var tabSwitchState = -1
    var selectedTab: Int = 0
    /**
     * Holds the stored count after the last increment.
     */
    var adCount = 0

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_news_dash, container, false)

        // Looks up each required child view; the id of the first missing one is reported
        var missingId = R.id.header
        val header = ViewBindings.findChildViewById<View>(view, R.id.header)
        if (header != null) {
            val headerBinding = HeaderBinding.bind(header)
            // missingId is advanced before each lookup, so the thrown message names the first view
            // that was null. For example, if header is found but tabLayout is not, it names
            // tabLayout.
            missingId = R.id.tabLayout
            val tabLayout = ViewBindings.findChildViewById(view, R.id.tabLayout) as TabLayout?
            if (tabLayout != null) {
                missingId = R.id.viewPager
                val viewPager = ViewBindings.findChildViewById(view, R.id.viewPager) as ViewPager2?
                if (viewPager != null) {
                    // The root view is cast to RelativeLayout, so the layout's root must be one.
                    binding = FragmentNewsDashBinding(view as RelativeLayout, headerBinding, tabLayout, viewPager)

                    binding.header.title.text = getString(R.string.business_news)

                    // titles and pageKeys are parallel: titles[i] labels the page built from
                    // pageKeys[i], with keys "0" to "3".
                    val titles = ArrayList<String>()
                    val pageKeys = ArrayList<String>()

                    pageKeys.add("0")
                    titles.add(getString(R.string.latest_updates))

                    pageKeys.add("1")
                    titles.add(getString(R.string.results))

                    pageKeys.add("2")
                    titles.add(getString(R.string.deals))

                    pageKeys.add("3")
                    titles.add(getString(R.string.insiders))

                    val adapter = NewsDashPagerAdapter(requireActivity(), pageKeys)
                    binding.viewPager.adapter = adapter

                    // attach() builds one tab per adapter page and asks NewsTabConfigurator for
                    // each tab's text by position.
                    TabLayoutMediator(
                        binding.tabLayout,
                        binding.viewPager,
                        NewsTabConfigurator(titles)
                    ).attach()

                    // This selection happens before this fragment is added as listener, so it does
                    // not raise the ad count.
                    val initialTab = binding.tabLayout.getTabAt(DEFAULT_INDEX)
                    initialTab?.select()

                    binding.tabLayout.addOnTabSelectedListener(this)

                    return binding.root
                }
            }
        }
        // Reached when any of the three lookups returns null.
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // A null tab throws here through the non-null assertion.
        selectedTab = tab?.position!!
        tabSwitchState = 1

        requireActivity()
        // Read, increment, write: for example, a stored 4 becomes 5 and 5 is saved under
        // "interstitialAdCount".
        adCount = PrefManager.getInstance(requireActivity()).interstitialAdCount
        Log.e(logTag, "AddCount ${adCount}")
        adCount ++
        Log.e(logTag, "AddCount ++ ${adCount}")

        PrefManager.getInstance(requireActivity()).putInt(adCount, "interstitialAdCount")

        // tabSwitchState was just set to 1, so the pager always follows the selected tab.
        if (tabSwitchState == 1) {
            binding.viewPager.currentItem = selectedTab
        }

    }

    /**
     * No action is needed; only selection changes state.
     */
    override fun onTabUnselected(tab: TabLayout.Tab?) {

    }

    override fun onTabReselected(tab: TabLayout.Tab?) {

    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

}
