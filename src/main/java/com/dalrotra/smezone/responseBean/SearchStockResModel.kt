/*
 * Gson-mapped search result holding a company name, ticker and exchange, each defaulting to an
 * empty string when the key is absent.
 */
package com.dalrotra.smezone.responseBean

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class SearchStockResModel : Serializable {
    @Expose
    @SerializedName("company")
    internal var company: String=""

    @Expose
    @SerializedName("ticker")
    internal var ticker: String=""

    @Expose
    @SerializedName("exchange")
    internal var exchange: String=""
}
