// Stand-in for the line-chart library that is not served here: one point of a chart, its time on
// the x axis and its price on the y axis.
package app.chartdata

open class ChartEntry(private val x: Float, private val y: Float) {
    fun time(): Float = x

    fun value(): Float = y
}
