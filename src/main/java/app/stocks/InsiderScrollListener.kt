package app.stocks

import androidx.recyclerview.widget.LinearLayoutManager
import app.pagination.PaginationScrollListener

/** Pages the InsiderNewsFragment list as its rows scroll to the end. */
class InsiderScrollListener(private val fragment: InsiderNewsFragment, layoutManager: LinearLayoutManager) : PaginationScrollListener(layoutManager) {
    override val isLoading get() = fragment.isLoading

    override fun isLastPage() = fragment.hasReachedEnd

    override fun loadMoreItems() {
        fragment.isLoading = true
        fragment.page++
        fragment.loadInsiders(true)
    }
}
