/*
 * Supplies PaginationScrollListener with the SearchActivity's loading flags and, when more items
 * are needed, requests the next page for the current query.
 */
package app.ui2

import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.SearchResultAdapter
import app.pagination.PaginationScrollListener
import com.dalrotra.smezone.view.activity.SearchActivity

class SearchScrollListener(private val activity: SearchActivity, layoutManager: LinearLayoutManager) : PaginationScrollListener(layoutManager){
    /**
     * Read live from the activity on each check, not copied.
     */
    override val isLoading get() = activity.isLoading

    override fun isNewSearch()= activity.isNewSearch

    override fun loadMoreItems() {
        Log.e(activity.TAG, "loadMoreItems")
        activity.isNewSearch = true
        activity.page += 1
        val q = activity.binding.searchInput.text.toString()
        if (q.isNotEmpty()) {
            // A loading row at the end, unless one stayed there after a failed page.
            if (activity.searchAdapter.items!!.lastOrNull() !== SearchResultAdapter.LOADING) activity.searchAdapter.addItems(listOf(SearchResultAdapter.LOADING))
            // Uses the query as it reads in the input now.
            activity.searchStocks(true, q)
        }
    }
}
