package app.stocks

import androidx.recyclerview.widget.LinearLayoutManager
import app.pagination.PaginationScrollListener

/** Pages the NewsFragment list as its rows scroll to the end. */
class NewsPaginationListener(layoutManager: LinearLayoutManager, private val fragment: NewsFragment) : PaginationScrollListener(layoutManager) {
    override val isLoading get() = fragment.isLoadingMore

    override fun isLastPage() = fragment.reachedEnd

    override fun loadMoreItems() {
        fragment.isLoadingMore = true
        fragment.page++
        fragment.loadNews(true)
    }
}
