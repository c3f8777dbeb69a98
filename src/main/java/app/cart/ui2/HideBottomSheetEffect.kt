package app.cart.ui2

import kotlinx.coroutines.CoroutineScope
import app.material.g5

/**
 * Returns a suspend block that runs only when the caller launches it in a coroutine scope.
 */
fun HideBottomSheetEffect(sheetState: g5): suspend CoroutineScope.() -> Unit =
    {
        sheetState.d()
    }
