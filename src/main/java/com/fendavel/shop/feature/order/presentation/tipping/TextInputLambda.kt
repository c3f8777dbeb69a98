/*
 * Writes each new text from an input field into its backing Compose state.
 */
package com.fendavel.shop.feature.order.presentation.tipping

import androidx.compose.runtime.MutableState

class TextInputLambda(private val textState: MutableState<String>) : (String) -> Unit {

    override fun invoke(text: String) {
        textState.value = text
    }
}
