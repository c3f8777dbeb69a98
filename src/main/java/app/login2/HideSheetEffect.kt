/*
 * Suspends until the given modal bottom sheet state finishes its hide animation.
 */
package app.login2

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState

@OptIn(ExperimentalMaterialApi::class)
suspend fun HideSheetEffect(
    sheetState: ModalBottomSheetState
) {
    sheetState.hide()
}
