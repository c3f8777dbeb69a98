/*
 * Groups the balance state of four linked payment options shown for the cart.
 */
package app.ui.model

import app.cart.presentation.BalanceState

/**
 * Each option starts as BalanceIdle until a copy replaces it.
 */
data class CartLinkedPaymentUiModel(
    val goPayData: BalanceState = BalanceState.BalanceIdle,
    val ovoData: BalanceState = BalanceState.BalanceIdle,
    val shopeePayData: BalanceState = BalanceState.BalanceIdle,
    val astroBalanceData: BalanceState = BalanceState.BalanceIdle,
)
