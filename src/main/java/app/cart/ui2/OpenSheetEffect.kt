/*
 * Returns a suspend block that stores the requested sheet content and shows the modal sheet for
 * it. Retry is the exception: it only updates the content state and leaves the sheet's visibility
 * as it was.
 */
@file:OptIn(ExperimentalMaterialApi::class)

package app.cart.ui2

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState

fun OpenSheetEffect(
    sheetState: ModalBottomSheetState,
    sheetContentState: MutableState<BottomSheetState>,
    sheetContent: BottomSheetState,
): suspend CoroutineScope.() -> Unit = {
    sheetContentState.value = sheetContent
    if (sheetContentState.value != BottomSheetState.Retry) {
        sheetState.show()
    }
}
