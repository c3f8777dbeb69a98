package app.refund

import kotlinx.coroutines.CoroutineScope
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState

/**
 * Nothing runs here; state.hide() is called only when the returned block is invoked.
 */
@OptIn(ExperimentalMaterialApi::class)
fun refundScreenEffect(state: ModalBottomSheetState): suspend CoroutineScope.() -> Unit = {
    state.hide()
}
