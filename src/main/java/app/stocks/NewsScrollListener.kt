package app.stocks

import androidx.recyclerview.widget.LinearLayoutManager
import app.pagination.PaginationScrollListener

/** Pages the StockNewsFragment list as its rows scroll to the end. */
class NewsScrollListener(private val fragment: StockNewsFragment, layoutManager: LinearLayoutManager) : PaginationScrollListener(layoutManager) {
    override val isLoading get() = fragment.isLoading

    override fun isLastPage() = fragment.hasReachedEnd

    override fun loadMoreItems() {
        fragment.isLoading = true
        fragment.page++
        fragment.loadNews(true)
    }
}
