package app.stocks

import kotlinx.coroutines.CoroutineScope

class GraphIntraDayCoroutine(private val fragment: OverviewFragment) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Both dates must be set before launch, or !! throws.
        fragment.fetchGraphData(fragment.fromDate!!, fragment.toDate!!)
    }
}
