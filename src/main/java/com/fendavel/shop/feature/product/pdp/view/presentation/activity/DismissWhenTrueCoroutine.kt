/*
 * Suspend block that hides the soft keyboard if the observed flag reads true when it runs. With a
 * null controller it does nothing.
 */
package com.fendavel.shop.feature.product.pdp.view.presentation.activity

import androidx.compose.runtime.State
import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlinx.coroutines.CoroutineScope

class DismissWhenTrueCoroutine(
    private val keyboardController: SoftwareKeyboardController?,
    private val shouldCancel: State<Boolean>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (shouldCancel.value == true) keyboardController?.hide()
    }
}
