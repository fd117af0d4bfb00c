package app.stocks

import androidx.recyclerview.widget.LinearLayoutManager
import app.pagination.PaginationScrollListener

/** Pages the MfHoldingFragment list as its rows scroll to the end. */
class MfHoldingScrollListener(private val fragment: MfHoldingFragment, layoutManager: LinearLayoutManager) : PaginationScrollListener(layoutManager) {
    override val isLoading get() = fragment.isLoading

    override fun isLastPage() = fragment.isLastPage

    override fun loadMoreItems() {
        fragment.isLoading = true
        fragment.page++
        fragment.loadHoldings(true)
    }
}
