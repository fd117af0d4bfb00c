// Stand-in for the line-chart library that is not served here: a line chart that draws its entries
// scaled to the view, and on a touch picks the nearest entry and shows the marker view above it.
package app.chartview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import app.chartdata.ChartEntry
import app.charthighlight.ChartHighlight

class LineChartView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 2f * resources.displayMetrics.density
        color = Color.rgb(0x1E, 0x88, 0xE5)
    }

    var entries: List<ChartEntry> = emptyList()
        private set
    var marker: BaseMarkerView? = null
    var highlighted: ChartHighlight? = null
        private set

    /** Replaces the drawn entries (sorted by time by the caller) and clears the picked point. */
    fun setEntries(list: List<ChartEntry>) {
        entries = ArrayList(list)
        highlighted = null
        invalidate()
    }

    private fun minMax(values: List<Float>): Pair<Float, Float> {
        val min = values.minOrNull() ?: 0f
        val max = values.maxOrNull() ?: 0f
        return if (max > min) Pair(min, max) else Pair(min - 1f, min + 1f)
    }

    private fun pxX(time: Float): Float {
        val (min, max) = minMax(entries.map { it.time() })
        return paddingLeft + (time - min) / (max - min) * (width - paddingLeft - paddingRight)
    }

    private fun pxY(value: Float): Float {
        val (min, max) = minMax(entries.map { it.value() })
        return height - paddingBottom - (value - min) / (max - min) * (height - paddingTop - paddingBottom)
    }

    /** Picks the entry nearest to the pixel column x and shows it in the marker. */
    fun highlightAt(x: Float): ChartEntry? {
        val entry = entries.minByOrNull { Math.abs(pxX(it.time()) - x) } ?: return null
        val highlight = ChartHighlight(entry.time(), entry.value(), pxX(entry.time()), pxY(entry.value()))
        highlighted = highlight
        marker?.showEntry(entry, highlight)
        invalidate()
        return entry
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (entries.isEmpty()) return false
        if (event.action == MotionEvent.ACTION_DOWN || event.action == MotionEvent.ACTION_MOVE) {
            highlightAt(event.x)
        }
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (entries.isEmpty()) return
        val path = Path()
        entries.forEachIndexed { i, e ->
            if (i == 0) path.moveTo(pxX(e.time()), pxY(e.value())) else path.lineTo(pxX(e.time()), pxY(e.value()))
        }
        canvas.drawPath(path, linePaint)
        val h = highlighted
        if (h != null) marker?.draw(canvas, h.xPx, h.yPx)
    }
}
