/*
 * Lists tabs, each with an id, a name, a numeric tabbing type, an active flag, a redirection and
 * image URLs in three sizes, next to an optional BaseError; every property is a mutable var.
 */
package com.fendavel.shop.data.product.network.model.response

import com.google.gson.annotations.SerializedName

import com.fendavel.shop.core.network.response.BaseError

data class InfiniteScrollTabbingResponse(
    @SerializedName("data")
    var data: List<Data>? = null,
    @SerializedName("error")
    var error: BaseError? = null
) {
    /**
     * Every parameter has a default, so Kotlin emits a no-argument constructor and Gson keeps
     * these defaults for missing keys; a JSON null still overrides them with null.
     */
    data class Data(
        @SerializedName("id")
        var id: String? = "",
        @SerializedName("name")
        var name: String? = "",
        @SerializedName("tabbing_type")
        var tabbingType: Int? = 0,
        @SerializedName("redirection")
        var redirection: Redirection? = null,
        @SerializedName("is_active")
        var isActive: Boolean? = false,
        @SerializedName("infinite_scroll_tabbing_image")
        var infiniteScrollTabbingImage: InfiniteScrollTabbingImage? = null
    ) {
        data class InfiniteScrollTabbingImage(
            @SerializedName("url_small")
            var urlSmall: String? = "",
            @SerializedName("url_medium")
            var urlMedium: String? = "",
            @SerializedName("url_large")
            var urlLarge: String? = ""
        )

        /**
         * Redirection keeps type and categoryId as plain Ints and logic as a raw string; nothing
         * here interprets them.
         */
        data class Redirection(
            @SerializedName("type")
            var type: Int? = 0,
            @SerializedName("category_id")
            var categoryId: Int? = 0,
            @SerializedName("logic")
            var logic: String? = ""
        )
    }
}
