/*
 * Callable that sets a Compose boolean flag to true when invoked.
 */
package com.fendavel.shop.feature.search.view.presentation

import androidx.compose.runtime.MutableState

class EnableFlagAction(
    private val flag: MutableState<Boolean>,
): () -> Unit {
    override fun invoke() {
        flag.value = true
    }
}
