/*
 * Suspends while the given modal bottom sheet state hides; SheetDismissAction calls it when the
 * button is tapped.
 */
package app.login2

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState

@OptIn(ExperimentalMaterialApi::class)
suspend fun ShowSheetEffect(
    sheetState: ModalBottomSheetState
) {
    sheetState.hide()
}
