/*
 * Handles the result of the daily graph request: each response item with a parseable date and a
 * nonzero close becomes a ChartEntry whose x is the date in epoch milliseconds as a Float and
 * whose y is the price. The entries are sorted with GraphEntryComparator and passed to setupChart.
 * The close of the final response item is also stored as fragment.price and shown in tvPrice.
 */
package app.stocks

import android.text.Html
import android.util.Log
import com.google.gson.Gson
import com.dalrotra.smezone.responseBean.GraphResModel
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Date
import java.util.Locale
import app.chartdata.ChartEntry
import app.repository.ApiResult
import app.repository.ResultStatus
import app.ui.CommonUtils

/**
 * Turns the daily graph response into chart entries for OverviewFragment and shows the last
 * price.
 */
class GraphDayCallback(private val fragment: OverviewFragment) : Function1<ApiResult<*>, Unit> {

    override fun invoke(result: ApiResult<*>) {
        when (result.status) {
            ResultStatus.SUCCESS -> {
                CommonUtils.dismissProgressDialog()

                val resultData = result.data
                if (resultData != null) {
                    // Unchecked cast of the payload.
                    val graphList = resultData as List<GraphResModel>
                    Log.e(fragment.logTag, "getGraphDataApi : " + Gson().toJson(graphList))

                    val graphDataList = java.util.ArrayList<ChartEntry>()
                    // An empty list skips everything below, so setupChart is not called and the
                    // chart is left as it was.
                    if (graphList.size > 0) {
                        for(i in graphList.indices) {
                            val price: String? = graphList.get(i).close
                            val dateText: String? = graphList.get(i).date
                            var date: Date? = null
                            if (dateText != null) {
                                // The text must match this pattern in the default locale;
                                // SimpleDateFormat.parse throws ParseException otherwise, and
                                // nothing here catches it.
                                date = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault()).parse(dateText)
                            }
                            if (date != null && price != null) {
                                val timeMillis: Long = date.time
                                System.out.println(timeMillis)
                                val dateTime: Float = date.time.toFloat()
                                // A non-numeric close makes toFloat throw NumberFormatException; a
                                // close of exactly 0 is dropped from the chart.
                                val priceF = price.toFloat()
                                if (priceF != 0f) {
                                    graphDataList.add(ChartEntry(dateTime, priceF))
                                }
                            }

                            // The last response item sets the displayed price even if it was left
                            // out of the chart; a null close is shown as the text "null".
                            if(graphList.size - 1 == i) {
                                fragment.price = price
                                fragment.binding.tvPrice.text = Html.fromHtml(price.toString(), 0)
                            }
                        }

                        // Sorting happens after all entries are collected, so setupChart gets them
                        // in comparator order rather than response order.
                        val timeStampComparator: Comparator<ChartEntry> = GraphEntryComparator()
                        if (graphDataList.size > 1) {
                            Collections.sort(graphDataList, timeStampComparator)
                        }

                        fragment.setupChart(graphDataList)
                    }
                }
            }

            ResultStatus.LOADING -> {

            }

            ResultStatus.ERROR, ResultStatus.EXCEPTION -> {
                Log.e(fragment.logTag, "GetGraphDataDayApi ERROR: " + result.error)

                CommonUtils.dismissProgressDialog()
            }
        }
    }

}
