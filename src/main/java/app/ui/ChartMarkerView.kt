/*
 * Chart marker that, when an entry is highlighted, shows its price and its date as dd MMM yyyy,
 * and sits centred above the point.
 */
package app.ui

import android.annotation.SuppressLint
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.chartdata.ChartEntry
import app.chartdata.DatedEntry
import app.charthighlight.ChartHighlight
import app.chartutil.ChartFormat
import app.chartutil.ChartPoint
import app.chartview.BaseMarkerView
import com.dalrotra.smezone.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@SuppressLint("ViewConstructor")
class ChartMarkerView : BaseMarkerView {
    private val priceView: TextView
    private val dateView: TextView
    private val dateFormat: SimpleDateFormat

    constructor(context: FragmentActivity) : super(context, R.layout.layout_chart_marker) {
        priceView = findViewById(R.id.tvPrice)
        dateView = findViewById(R.id.tvDate)
        // Locale.ENGLISH keeps month abbreviations in English whatever the device locale.
        dateFormat = SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH)
    }

    override fun showEntry(e: ChartEntry?, highlight: ChartHighlight?) {
        super.showEntry(e, highlight)
        val date: Date?
        if (e is DatedEntry) {
            priceView.text = ChartFormat.formatPrice(e.value())
            date = Date(e.timestamp.toLong())
        } else {
            priceView.text = ChartFormat.formatPrice(e!!.value())
            date = Date(e.time().toLong())
        }
        // Format the entry's timestamp as dd MMM yyyy
        val dateString = dateFormat.format(date)
        dateView.text = dateString
    }

    /**
     * With width 200 and height 80 the offset is (-100, -80), so the marker's horizontal centre
     * and bottom edge meet the point.
     */
    override fun getOffset(): ChartPoint {
        // Center view at x position and put it ABOVE selected data point
        return ChartPoint(-(width / 2).toFloat(), (-height).toFloat())
    }
}
