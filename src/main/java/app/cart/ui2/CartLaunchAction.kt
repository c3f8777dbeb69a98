/*
 * Each invoke launches a new EmitSheetCloseEventJob in the given scope, handing it the callback
 * that receives bottom-sheet states.
 */
package app.cart.ui2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class CartLaunchAction(
    private val scope: CoroutineScope,
    private val onResult: (BottomSheetState) -> Unit
) {
    operator fun invoke() {
        scope.launch(
            block = EmitSheetCloseEventJob(
                onResult = onResult
            )
        )
    }
}
