package app.stocks

import androidx.recyclerview.widget.LinearLayoutManager
import app.pagination.PaginationScrollListener

/**
 * Pages the holdings list as its rows scroll to the end. The fragment keeps "a page is loading" in
 * isLoaded and "the last page has come" in isLoading, as its result handler sets them.
 */
class MfHoldingScrollListener(private val fragment: MfHoldingFragment, layoutManager: LinearLayoutManager) : PaginationScrollListener(layoutManager) {
    override val isLoading get() = fragment.isLoaded

    override fun isLastPage() = fragment.isLoading

    override fun loadMoreItems() {
        fragment.isLoaded = true
        fragment.page++
        fragment.loadHoldings(true)
    }
}
