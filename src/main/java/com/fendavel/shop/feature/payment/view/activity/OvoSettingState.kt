/*
 * Returns a callback that resets the given checkout section state to Idle each time it is called.
 */
package com.fendavel.shop.feature.payment.view.activity

import androidx.compose.runtime.MutableState
import app.balance.CheckoutSection

internal fun OvoSettingState(state: MutableState<CheckoutSection>): () -> Unit = { state.value = CheckoutSection.Idle }
