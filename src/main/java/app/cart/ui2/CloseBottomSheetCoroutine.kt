package app.cart.ui2

import androidx.compose.runtime.MutableState
import app.material.g5

class CloseBottomSheetCoroutine(
    private val sheetState: g5,
    private val sheetResult: MutableState<BottomSheetState>
) {
    suspend operator fun invoke() {
        sheetState.d()
        // Set only after sheetState.d() returns without throwing.
        sheetResult.value = BottomSheetState.Retry
    }
}
