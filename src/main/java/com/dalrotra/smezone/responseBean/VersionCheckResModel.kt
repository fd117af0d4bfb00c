/*
 * Gson-mapped version check response: a success flag, a message, and a list of entries with update
 * and ad settings for the app. Every value is kept as a nullable string, including flags and
 * counts, so callers must compare or parse them themselves. None of these fields carries @Expose,
 * unlike the other response models.
 */
package com.dalrotra.smezone.responseBean

import com.google.gson.annotations.SerializedName

class VersionCheckResModel {
    @SerializedName("success")
    var success: String? = null

    @SerializedName("msg")
    var msg: String? = null

    /**
     * Defaults to an empty list, so callers can iterate it without a null check when "data" is
     * absent.
     */
    @SerializedName("data")
    var data: List<VersionResModel> = ArrayList()

    /**
     * Declared inner, so each instance is tied to an enclosing VersionCheckResModel.
     */
    inner class VersionResModel {
        @SerializedName("update_text")
        var update_text: String? = null

        @SerializedName("app_id")
        var app_id: String? = null

        @SerializedName("source")
        var source: String? = null

        // A string, not a boolean, so callers decide which text counts as a forced update.
        @SerializedName("is_force_update")
        var is_force_update: String? = null

        @SerializedName("id")
        var id: String? = null

        @SerializedName("current_version")
        var current_version: String? = null

        @SerializedName("native_ad")
        var native_ad: String? = null

        // Ad counts arrive as text and need parsing before any numeric use.
        @SerializedName("appopen_ad_count")
        var appopen_ad_count: String? = null

        @SerializedName("full_screen_ad")
        var full_screen_ad: String? = null

        @SerializedName("banner_ad")
        var banner_ad: String? = null

        @SerializedName("native_ad_count")
        var native_ad_count: String? = null

        @SerializedName("fullscreen_ad_count")
        var fullscreen_ad_count: String? = null
    }

}
