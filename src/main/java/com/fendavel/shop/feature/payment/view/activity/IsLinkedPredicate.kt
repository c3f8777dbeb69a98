/*
 * Predicate that reads the ShopeePay balance state at each call and returns true only while that
 * state is Empty.
 */
package com.fendavel.shop.feature.payment.view.activity

import androidx.compose.runtime.State
import app.payment.presentation.ShopeePayBalanceState

class IsLinkedPredicate(
    private val unlinkState: State<ShopeePayBalanceState>
) : () -> Boolean {
    override fun invoke(): Boolean {
        return unlinkState.value is ShopeePayBalanceState.Empty
    }
}
