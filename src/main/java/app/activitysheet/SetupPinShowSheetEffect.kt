/*
 * Suspends while the given modal bottom sheet animates open, so it must be called from a
 * coroutine.
 */
@file:OptIn(ExperimentalMaterialApi::class)

package app.activitysheet

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState

suspend fun SetupPinShowSheetEffect(sheetState: ModalBottomSheetState) {
    sheetState.show()
}
