package com.fendavel.shop.data.product.network.model.response

import com.fendavel.shop.core.network.model.Pageable
import com.fendavel.shop.core.network.model.Sort
import app.annotation.FieldAlias

data class SearchResponse(
    @field:FieldAlias("meta")
    val meta: Meta?,
    @field:FieldAlias("content")
    val content: List<ProductResponse>?,
    @field:FieldAlias("pageable")
    val pageable: Pageable?,
    @field:FieldAlias("totalPages")
    val totalPages: Int?,
    @field:FieldAlias("last")
    val last: Boolean?,
    @field:FieldAlias("totalElements")
    val totalElements: Int?,
    @field:FieldAlias("first")
    val first: Boolean?,
    @field:FieldAlias("sort")
    val sort: Sort?,
    @field:FieldAlias("numberOfElements")
    val numberOfElements: Int?,
    @field:FieldAlias("size")
    val size: Int?,
    @field:FieldAlias("number")
    val number: Int?,
    @field:FieldAlias("empty")
    val empty: Boolean?,
    @field:FieldAlias("isCategoryRedirection")
    val isCategoryRedirection: Boolean?
) {
    /**
     * Only keyword_suggestion differs from its property name. redirectionMode has no alias, so it
     * maps by the property name alone.
     */
    data class Meta(
        @field:FieldAlias("behavior")
        val behavior: Int?,
        @field:FieldAlias("keyword_suggestion")
        val keywordSuggestion: KeywordSuggestion?,
        val redirectionMode: String?
    ) {
        data class KeywordSuggestion(
            @field:FieldAlias("original")
            val original: String?,
            @field:FieldAlias("suggestion")
            val suggestion: String?
        )
    }
}
