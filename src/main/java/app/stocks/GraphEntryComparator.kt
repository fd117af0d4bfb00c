package app.stocks

import app.chartdata.ChartEntry

/**
 * Orders chart entries by time, oldest first.
 */
class GraphEntryComparator : Comparator<ChartEntry> {
    override fun compare(first: ChartEntry, second: ChartEntry): Int = first.time().compareTo(second.time())
}
