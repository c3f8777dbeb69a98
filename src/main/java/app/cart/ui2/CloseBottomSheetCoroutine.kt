/*
 * Hides the modal bottom sheet and then marks the sheet result as Retry; hide suspends until the
 * sheet is hidden, so invoke needs a coroutine.
 */
@file:OptIn(ExperimentalMaterialApi::class)

package app.cart.ui2

import androidx.compose.runtime.MutableState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState

class CloseBottomSheetCoroutine(
    private val sheetState: ModalBottomSheetState,
    private val sheetResult: MutableState<BottomSheetState>
) {
    suspend operator fun invoke() {
        sheetState.hide()
        // Set only after sheetState.hide() returns without throwing.
        sheetResult.value = BottomSheetState.Retry
    }
}
