package app.refund

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState

@OptIn(ExperimentalMaterialApi::class)
class RefundRequestCoroutine(
    private val sheetStateHolder: ModalBottomSheetState
) {
    /**
     * Suspends until sheetStateHolder.show() returns, so it must run inside a coroutine.
     */
    suspend operator fun invoke() {
        sheetStateHolder.show()
    }
}
