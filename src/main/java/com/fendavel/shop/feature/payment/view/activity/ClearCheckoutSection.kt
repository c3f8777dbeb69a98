/*
 * Returns a callback with no arguments that sets the given checkout section state back to Idle,
 * whatever it held before.
 */
package com.fendavel.shop.feature.payment.view.activity

import androidx.compose.runtime.MutableState
import app.balance.CheckoutSection

internal fun ClearCheckoutSection(state: MutableState<CheckoutSection>): () -> Unit = { state.value = CheckoutSection.Idle }
