package com.fendavel.shop.data.product.network.model.response

import app.annotation.FieldAlias
import com.fendavel.shop.core.network.response.BaseError

/**
 * Every field is nullable, so a response may carry data, error, both or neither. The top-level
 * pagination is an untyped Any?, while the typed one sits inside Data.
 */
data class HomeSlottingResponse(
    @FieldAlias("data")
    val data: Data?,
    @FieldAlias("error")
    val error: BaseError?,
    @FieldAlias("pagination")
    val pagination: Any?,
) {
    data class Data(
        @FieldAlias("content")
        val content: List<Content>?,
        @FieldAlias("pagination")
        val pagination: Pagination?,
    ) {
        /**
         * All fields are nullable, and nothing here sorts content by sectionSeq.
         */
        data class Content(
            @FieldAlias("id")
            val id: Int?,
            @FieldAlias("sectionType")
            val sectionType: String?,
            @FieldAlias("sectionTitle")
            val sectionTitle: String?,
            @FieldAlias("sectionSeq")
            val sectionSeq: Int?,
            @FieldAlias("dynamicChannelId")
            val dynamicChannelId: Int?
        )

        data class Pagination(
            @FieldAlias("sort")
            val sort: String?,
            @FieldAlias("direction")
            val direction: String?,
            @FieldAlias("pageSize")
            val pageSize: Int?,
            @FieldAlias("pageIndex")
            val pageIndex: Int?,
            @FieldAlias("numberOfElements")
            val numberOfElements: Int?,
            @FieldAlias("totalElements")
            val totalElements: Int?,
            @FieldAlias("totalPages")
            val totalPages: Int?
        )
    }
}
