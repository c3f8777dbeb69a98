/*
 * Models the home slotting JSON reply as nested Gson-mapped data classes: an optional data block,
 * an optional BaseError and an untyped top-level pagination. Sections come from data.content and
 * paging figures from the typed data.pagination. No property has a default, so any level may be
 * null.
 */
package com.fendavel.shop.data.product.network.model.response

import com.google.gson.annotations.SerializedName
import com.fendavel.shop.core.network.response.BaseError

data class HomeSlottingResponse(
    @SerializedName("data")
    val data: Data?,
    @SerializedName("error")
    val error: BaseError?,
    @SerializedName("pagination")
    val pagination: Any?,
) {
    data class Data(
        @SerializedName("content")
        val content: List<Content>?,
        @SerializedName("pagination")
        val pagination: Pagination?,
    ) {
        /**
         * One section entry. sectionSeq and dynamicChannelId arrive as separate numbers, and
         * nothing here orders or links them.
         */
        data class Content(
            @SerializedName("id")
            val id: Int?,
            @SerializedName("sectionType")
            val sectionType: String?,
            @SerializedName("sectionTitle")
            val sectionTitle: String?,
            @SerializedName("sectionSeq")
            val sectionSeq: Int?,
            @SerializedName("dynamicChannelId")
            val dynamicChannelId: Int?
        )

        /**
         * Paging figures are kept as sent. For example, totalElements 45 with pageSize 20 would
         * fit totalPages 3, but no value here is computed or cross-checked.
         */
        data class Pagination(
            @SerializedName("sort")
            val sort: String?,
            @SerializedName("direction")
            val direction: String?,
            @SerializedName("pageSize")
            val pageSize: Int?,
            @SerializedName("pageIndex")
            val pageIndex: Int?,
            @SerializedName("numberOfElements")
            val numberOfElements: Int?,
            @SerializedName("totalElements")
            val totalElements: Int?,
            @SerializedName("totalPages")
            val totalPages: Int?
        )
    }
}
