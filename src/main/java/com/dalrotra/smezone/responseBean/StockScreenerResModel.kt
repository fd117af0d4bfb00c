/*
 * Gson-mapped stock screener response: a status string read from the JSON key "code", a message,
 * and a list of daily price rows for symbols. The class has a no-argument constructor, so keys
 * missing from the JSON keep the defaults declared here: empty strings, 0.0, or an empty list.
 */
package com.dalrotra.smezone.responseBean

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class StockScreenerResModel : Serializable {

    @Expose
    @SerializedName("code")
    internal var status: String = ""

    @Expose
    @SerializedName("message")
    internal var message: String = ""

    @SerializedName("data")
    @Expose
    internal var data: List<ScreenerDataModel> = ArrayList()

    /**
     * One price row: open, high, low, close, volume and percent as doubles, with the date and
     * symbol as strings.
     */
    class ScreenerDataModel : Serializable {

        @Expose
        @SerializedName("Open")
        internal var open: Double = 0.0

        @Expose
        @SerializedName("Volume")
        internal var volume: Double = 0.0

        @Expose
        @SerializedName("Percent")
        internal var percent: Double = 0.0

        @Expose
        @SerializedName("Low")
        internal var low: Double = 0.0

        @Expose
        @SerializedName("Date")
        internal var date: String = ""

        @Expose
        @SerializedName("Symbol")
        internal var symbol: String = ""

        @Expose
        @SerializedName("Close")
        internal var close: Double = 0.0

        @Expose
        @SerializedName("High")
        internal var high: Double = 0.0
    }

}
