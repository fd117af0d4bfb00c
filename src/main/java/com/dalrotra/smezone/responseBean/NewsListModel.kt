/*
 * Describes one news item as Gson reads it: id, title, content, content type, app id and
 * timestamps, all nullable text. It also holds an "images" array of NewsImagesModel entries, each
 * with its own id, image, title and timestamps.
 */
package com.dalrotra.smezone.responseBean

import com.google.gson.annotations.SerializedName

class NewsListModel {



    @SerializedName("id")
    var id: String? = null

    @SerializedName("title")
    var title: String? = null

    @SerializedName("content")
    var contentData: String? = null

    @SerializedName("content_type")
    var contentType: String? = null

    @SerializedName("app_id")
    var appId: String? = null

    @SerializedName("created_at")
    var createdAt: String? = null

    @SerializedName("updated_at")
    var updatedAt: String? = null
    /**
     * Defaults to an empty list when the item has no "images" key, and its element type lets
     * entries be null.
     */
    @SerializedName("images")
    var imageDataList: List<NewsImagesModel?> = ArrayList()

    inner class NewsImagesModel {
        @SerializedName("id")
        var id: String? = null

        @SerializedName("image")
        var image: String? = null

        @SerializedName("title")
        var title: String? = null

        @SerializedName("latest_news_id")
        var latestNewsId: String? = null

        @SerializedName("created_at")
        var createdAt: String? = null

        @SerializedName("updated_at")
        var updatedAt: String? = null

    }
}
