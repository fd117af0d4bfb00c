/*
 * Builds a results screen with a header, a tab strip and a pager holding two pages, whose tab
 * titles come from string resources. onCreateView looks up each required child view in turn, wraps
 * them in a TaggedViewHolder, gives two page keys to ResultsPagerAdapter and links the tabs to the
 * pager through TabLayoutMediator. The fragment listens to its own tab strip. Each selection it
 * receives adds one to a stored interstitialAdCount preference and then moves the pager to the
 * chosen page, because swiping the pager is turned off.
 */
package app.dalnezo

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.adapter.ResultsPagerAdapter
import app.ui.PrefManager
import app.ui.binding.TaggedViewHolder
import app.ui.binding.HeaderBinding
import androidx.viewbinding.ViewBindings
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dalrotra.smezone.R

class ResultsTabFragment : Fragment(), TabLayout.OnTabSelectedListener {
    /**
     * Starts at -1 and is set to 1 by every tab selection, just before onTabSelected checks it, so
     * that check passes on each selection.
     */
    var shouldSelectTab = -1
    var selectedPosition: Int = 0
    /**
     * After a selection, holds the interstitialAdCount preference value that was read, plus one.
     */
    var adCount = 0
    val logTag: String = ResultsTabFragment::class.java.simpleName

    companion object {
        const val INITIAL_TAB_INDEX = 0
    }

    lateinit var binding: TaggedViewHolder
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.fragment_results_tab, container, false)
        // Follows which lookup runs next, so the exception at the end names the first required
        // view that was not found.
        var missingId = R.id.header
        val headerBar = ViewBindings.findChildViewById<View>(view, R.id.header)
        if (headerBar != null) {
            val header = HeaderBinding.bind(headerBar)
            missingId = R.id.tabLayout
            val tabLayout = ViewBindings.findChildViewById(view, R.id.tabLayout) as TabLayout?
            if (tabLayout != null) {
                missingId = R.id.viewPager
                val viewPager = ViewBindings.findChildViewById(view, R.id.viewPager) as ViewPager2?
                if (viewPager != null) {
                    val root: LinearLayout = view as LinearLayout

                    // The rest of the fragment reads the header back as payload, the tab strip as
                    // contentView and the pager as container, casting each one to its type.
                    binding = TaggedViewHolder(root, header, tabLayout, viewPager, 1)

                    header.title.text = getString(R.string.results)
                    (binding.payload as HeaderBinding).icon.visibility = View.GONE


                    // pageKeys and tabTitles are read by the same position, so their entries
                    // must stay in the same order.
                    val pageKeys = ArrayList<String>()
                    val tabTitles = ArrayList<String>()
                    // Key "1" at position 0 pairs with the upcoming title, and key "2" at position
                    // 1 pairs with the released title.
                    pageKeys.add("1")
                    tabTitles.add(getString(R.string.upcoming))

                    pageKeys.add("2")
                    tabTitles.add(getString(R.string.released))

                    val pagerAdapter = ResultsPagerAdapter(requireActivity(), pageKeys)
                    (binding.container as ViewPager2).setAdapter(pagerAdapter)

                    // The mediator makes one tab per adapter page and labels it by indexing
                    // tabTitles, so the adapter must report no more pages than there are titles.
                    // Tab INITIAL_TAB_INDEX is selected before this fragment registers as a
                    // listener, so that first selection is not counted.
                    TabLayoutMediator(
                        binding.contentView as TabLayout,
                        binding.container as ViewPager2
                    ) { tab, position ->
                        tab.text = tabTitles[position]
                    }.attach()

                    (binding.contentView as TabLayout).getTabAt(INITIAL_TAB_INDEX)?.select()
                    (binding.contentView as TabLayout).addOnTabSelectedListener(this)

                    (binding.container as ViewPager2).setUserInputEnabled(false)


                    return binding.root
                }
            }
        }
        // Reached when any of the three lookups returns null; getResourceName turns missingId into
        // its resource name for the message.
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    /**
     * Because user input is disabled on the pager, this handler's setCurrentItem is how the pager
     * changes page.
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {
        // A null tab fails the non-null assertion here and throws.
        selectedPosition = tab?.position!!
        shouldSelectTab = 1
        // The result is discarded; the call throws IllegalStateException if the fragment is not
        // attached to an activity.
        requireActivity()
        // The count is read fresh from preferences on each selection, incremented, and written
        // back under the same key, so it is kept across fragment instances.
        adCount = PrefManager.Prefs.getInstance(requireActivity()).interstitialAdCount
        Log.e(logTag, "AddCount $adCount")
        adCount++
        Log.e(logTag, "AddCount ++ $adCount")
        PrefManager.Prefs.getInstance(requireActivity()).putInt(adCount, "interstitialAdCount")

        if (shouldSelectTab == 1) {
            (binding.container as ViewPager2).setCurrentItem(selectedPosition)
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {}

    override fun onTabReselected(tab: TabLayout.Tab?) {}

}
