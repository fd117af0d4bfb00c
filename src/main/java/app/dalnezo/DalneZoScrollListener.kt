package app.dalnezo

import androidx.recyclerview.widget.LinearLayoutManager
import app.pagination.PaginationScrollListener

/** Pages the DalneZoFragment list as its rows scroll to the end. */
class DalneZoScrollListener(private val fragment: DalneZoFragment, layoutManager: LinearLayoutManager) : PaginationScrollListener(layoutManager) {
    override val isLoading get() = fragment.isLoading

    override fun isLastPage() = fragment.isLastPage

    override fun loadMoreItems() {
        fragment.isLoading = true
        fragment.page++
        fragment.loadBlockDeals(true)
    }
}
