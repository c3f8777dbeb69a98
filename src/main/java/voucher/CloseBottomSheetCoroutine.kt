/*
 * Function object that, when run in a coroutine, suspends until the given modal sheet state has
 * finished hiding.
 */
package voucher

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope

class CloseBottomSheetCoroutine(
    private val sheetState: ModalBottomSheetState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        sheetState.hide()
    }
}
