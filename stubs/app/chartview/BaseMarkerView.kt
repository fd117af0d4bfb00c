// Stand-in for the line-chart library that is not served here: the view a chart draws above the
// picked point. It inflates the given layout; subclasses fill it in showEntry and place it with
// getOffset.
package app.chartview

import android.content.Context
import android.graphics.Canvas
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import app.chartdata.ChartEntry
import app.charthighlight.ChartHighlight
import app.chartutil.ChartPoint

open class BaseMarkerView(context: Context, layoutResource: Int) : RelativeLayout(context) {
    init {
        val inflated = LayoutInflater.from(context).inflate(layoutResource, this)
        inflated.layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
    }

    /** Called with the picked entry; subclasses fill their views from it. */
    open fun showEntry(e: ChartEntry?, highlight: ChartHighlight?) {
    }

    open fun getOffset(): ChartPoint = ChartPoint(0f, 0f)

    /** Draws the marker with its offset applied at the point (posX, posY) of the chart. */
    fun draw(canvas: Canvas, posX: Float, posY: Float) {
        measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        layout(0, 0, measuredWidth, measuredHeight)
        val offset = getOffset()
        val saved = canvas.save()
        canvas.translate(posX + offset.x, posY + offset.y)
        draw(canvas)
        canvas.restoreToCount(saved)
    }
}
