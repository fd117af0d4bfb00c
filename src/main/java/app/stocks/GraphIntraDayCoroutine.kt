package app.stocks

import kotlinx.coroutines.CoroutineScope

class GraphIntraDayCoroutine(private val fragment: OverviewFragment) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Both dates must be set before launch, or !! throws. They are passed as max, then min.
        val maxDate = fragment.currentDate!!
        val minDate = fragment.selectedDate!!

        fragment.fetchGraphData(maxDate, minDate)
    }
}
