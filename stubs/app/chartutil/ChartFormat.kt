// Stand-in for the line-chart library that is not served here: number formatting for labels.
package app.chartutil

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

object ChartFormat {
    private val priceFormat = DecimalFormat("#,##0.00", DecimalFormatSymbols(Locale.ENGLISH))

    /** Two decimals with thousands separators, e.g. 1234.5f gives "1,234.50". */
    @JvmStatic
    fun formatPrice(value: Float): String = priceFormat.format(value.toDouble())
}
