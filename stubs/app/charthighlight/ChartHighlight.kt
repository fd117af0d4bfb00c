// Stand-in for the line-chart library that is not served here: the picked point, in chart values
// (x, y) and in pixels on the view (xPx, yPx).
package app.charthighlight

class ChartHighlight(val x: Float, val y: Float, val xPx: Float, val yPx: Float)
