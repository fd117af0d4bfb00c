package app.stocks

class IntraDayGraphCoroutine(private val overviewFragment: OnOverViewFragment) {

    /**
     * Throws NullPointerException if either date on the fragment is still null.
     */
    fun run() {
        val currentDate = overviewFragment.currentDate!!
        val selectedDate = overviewFragment.selectedDate!!
        overviewFragment.fetchGraphData(
            overviewFragment,
            currentDate,
            selectedDate
        )
    }
}
