/*
 * Builds a callback that writes each string it receives into the given Compose state.
 */
package com.fendavel.shop.feature.payment.view.activity

import androidx.compose.runtime.MutableState

internal fun AssignStringState(state: MutableState<String>): (String) -> Unit = { state.value = it }
