/*
 * Button action that launches a coroutine to hide the sheet, then reports DismissEvent at once
 * without waiting for the hide to finish.
 */
package app.login2

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
class SheetDismissAction(
    private val scope: CoroutineScope,
    private val onEvent: (ProminentDisclosureEvent) -> Unit,
    private val sheetState: ModalBottomSheetState,
) : () -> Unit {

    override fun invoke() {
        // ShowSheetEffect calls hide() on the sheet state.
        scope.launch { ShowSheetEffect(sheetState) }
        onEvent( ProminentDisclosureEvent.DismissEvent)
    }

}
