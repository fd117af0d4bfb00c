/*
 * Describes the about-us entries that Gson builds from JSON, each holding its own nested list of
 * apps. Every key maps through @SerializedName to a nullable String, so a missing key leaves null;
 * only the apps list starts non-null, as an empty ArrayList.
 */
package com.dalrotra.smezone.responseBean

import com.google.gson.annotations.SerializedName

class AboutUsModel {

    @SerializedName("id")
    var id: String? = null

    @SerializedName("title")
    var title: String? = null

    /**
     * Filled from the JSON key description, not from a key named contentData.
     */
    @SerializedName("description")
    var contentData: String? = null

    @SerializedName("content_type")
    var contentType: String? = null

    @SerializedName("app_id")
    var appId: String? = null

    @SerializedName("created_at")
    var createdAt: String? = null

    @SerializedName("updated_at")
    var updatedAt: String? = null

    @SerializedName("apps")
    var appsInfoList: List<AppsInfoModel> = ArrayList()


    /**
     * A nested class rather than an inner one, so Gson can create it without an enclosing
     * AboutUsModel.
     */
    class AppsInfoModel {

        @SerializedName("id")
        var id: String? = null

        @SerializedName("app_id")
        var appId: String? = null

        @SerializedName("package_name")
        var packageName: String? = null

        @SerializedName("app_name")
        var appName: String? = null

        @SerializedName("app_desc")
        var appDesc: String? = null

        @SerializedName("icon")
        var icon: String? = null

        @SerializedName("play_store_link")
        var playStoreLink: String? = null

        @SerializedName("about_us_id")
        var aboutUsId: String? = null

        @SerializedName("created_at")
        var createdAt: String? = null

        @SerializedName("updated_at")
        var updatedAt: String? = null
    }

}
