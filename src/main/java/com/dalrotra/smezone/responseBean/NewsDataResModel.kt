/*
 * Holds one page of news: a page count, status, message, a url and the "data" array of
 * NewsListModel items, whose entries may be null.
 */
package com.dalrotra.smezone.responseBean

import com.google.gson.annotations.SerializedName

class NewsDataResModel {
    @SerializedName("total_page")
    var totalPages = 0

    @SerializedName("url")
    var url: String? = null
    @SerializedName("success")
    var status: String? = null
    @SerializedName("msg")
    var message: String? = null
    @SerializedName("data")
    var newsListModels: List<NewsListModel?> = ArrayList()
}
