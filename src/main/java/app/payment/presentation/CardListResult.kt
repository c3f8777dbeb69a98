/*
 * Describes the states of a card list load: idle, loading, success with the card data models, or
 * failure with a message.
 */
package app.payment.presentation

import com.fendavel.shop.data.payment.model.CardItemDataModel

sealed class CardListResult {
    object Idle : CardListResult()
    object Loading : CardListResult()
    data class Success(val data: List<CardItemDataModel>) : CardListResult()
    data class Fail(val message: String) : CardListResult()
}
