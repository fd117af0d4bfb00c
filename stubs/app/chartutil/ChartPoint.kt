// Stand-in for the line-chart library that is not served here: an x/y pair in pixels.
package app.chartutil

class ChartPoint(val x: Float, val y: Float)
