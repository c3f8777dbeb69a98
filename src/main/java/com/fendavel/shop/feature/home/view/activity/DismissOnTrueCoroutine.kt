/*
 * Hides the software keyboard only when the observed state is exactly true. False, null or a
 * missing controller do nothing.
 */
package com.fendavel.shop.feature.home.view.activity

import androidx.compose.runtime.State
import androidx.compose.ui.platform.SoftwareKeyboardController

internal class DismissOnTrueCoroutine(
    private val keyboardController: SoftwareKeyboardController?,
    private val visibleState: State<Boolean?>
) {
    fun run() {
        if (visibleState.value == true) {
            keyboardController?.hide()
        }
    }
}
