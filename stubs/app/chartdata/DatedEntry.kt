// Stand-in for the line-chart library that is not served here: a point that carries its own
// timestamp (milliseconds since the epoch).
package app.chartdata

class DatedEntry(val timestamp: Float, y: Float) : ChartEntry(timestamp, y)
