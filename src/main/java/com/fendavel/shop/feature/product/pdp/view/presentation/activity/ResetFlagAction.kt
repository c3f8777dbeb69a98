/*
 * Clears the shared Boolean flag by setting it to false; repeated calls leave it false.
 */
package com.fendavel.shop.feature.product.pdp.view.presentation.activity

import androidx.compose.runtime.MutableState

class ResetFlagAction(
    private val flag: MutableState<Boolean>,
) : () -> Unit {

    override fun invoke() {
        flag.value = false
    }
}
