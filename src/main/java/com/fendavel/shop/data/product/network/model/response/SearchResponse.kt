/*
 * Models one page of product search results, with each JSON key mapped to a nullable property by
 * an explicit Gson SerializedName annotation. Paging state (page number, size, totals and
 * first/last/empty flags) sits beside the product list. Meta adds keyword suggestion and
 * redirection data.
 */
package com.fendavel.shop.data.product.network.model.response

import com.fendavel.shop.core.network.model.Pageable
import com.fendavel.shop.core.network.model.Sort
import com.google.gson.annotations.SerializedName

data class SearchResponse(
    @field:SerializedName("meta")
    val meta: Meta?,
    @field:SerializedName("content")
    val content: List<ProductResponse>?,
    @field:SerializedName("pageable")
    val pageable: Pageable?,
    @field:SerializedName("totalPages")
    val totalPages: Int?,
    @field:SerializedName("last")
    val last: Boolean?,
    @field:SerializedName("totalElements")
    val totalElements: Int?,
    @field:SerializedName("first")
    val first: Boolean?,
    @field:SerializedName("sort")
    val sort: Sort?,
    @field:SerializedName("numberOfElements")
    val numberOfElements: Int?,
    @field:SerializedName("size")
    val size: Int?,
    @field:SerializedName("number")
    val number: Int?,
    @field:SerializedName("empty")
    val empty: Boolean?,
    @field:SerializedName("isCategoryRedirection")
    val isCategoryRedirection: Boolean?
) {
    /**
     * Only redirectionMode has no SerializedName, so it takes its JSON key from the field name
     * under Gson's naming policy. This differs from the snake_case keyword_suggestion key.
     */
    data class Meta(
        @field:SerializedName("behavior")
        val behavior: Int?,
        @field:SerializedName("keyword_suggestion")
        val keywordSuggestion: KeywordSuggestion?,
        val redirectionMode: String?
    ) {
        /**
         * Pairs an original keyword string with a suggested one; either may be null.
         */
        data class KeywordSuggestion(
            @field:SerializedName("original")
            val original: String?,
            @field:SerializedName("suggestion")
            val suggestion: String?
        )
    }
}
