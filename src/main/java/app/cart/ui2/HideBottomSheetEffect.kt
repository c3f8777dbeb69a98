/*
 * Returns a suspend block that hides the given modal bottom sheet; it has to run in a coroutine
 * because hide() suspends.
 */
@file:OptIn(ExperimentalMaterialApi::class)

package app.cart.ui2

import kotlinx.coroutines.CoroutineScope
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState

fun HideBottomSheetEffect(sheetState: ModalBottomSheetState): suspend CoroutineScope.() -> Unit =
    {
        sheetState.hide()
    }
