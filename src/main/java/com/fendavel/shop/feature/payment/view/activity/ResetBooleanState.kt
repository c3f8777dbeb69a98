/*
 * Returns a callback that sets the given boolean state to false each time.
 */
package com.fendavel.shop.feature.payment.view.activity

import androidx.compose.runtime.MutableState

internal fun ResetBooleanState(state: MutableState<Boolean>): () -> Unit = { state.value = false }
