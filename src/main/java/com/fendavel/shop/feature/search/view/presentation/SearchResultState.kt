/*
 * Possible states of a search result: loading, idle, failed with a message, or succeeded with
 * main, cross-sell and recommendation counts, each defaulting to zero.
 */
package com.fendavel.shop.feature.search.view.presentation

sealed class SearchResultState {
    object Loading: SearchResultState()
    data class Success(val mainCount: Int = 0,
                       val crossSellCount: Int = 0,
                       val productRecomCount: Int = 0): SearchResultState()
    object Idle : SearchResultState()
    data class Fail(val message: String): SearchResultState()
}
