/*
 * Holds the card confirmation screen state, including the fetched card, its 3-DS flag and any
 * error, each replaced through copy as fetches finish.
 */
package app.payment.presentation

import com.fendavel.shop.data.payment.model.DetailCardDataModel

data class CardConfirmationState(
    val isLoading: Boolean = false,
    val amount: Double = 0.0,
    val orderId: Int? = null,
    val detailCard: DetailCardDataModel? = null,
    val error: Throwable? = null,
    val isThreeDs: Boolean = false,
    val isSuper: Boolean = false,
    val saveCard: Boolean = false
)
