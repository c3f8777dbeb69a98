package app.cart.ui2

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import app.material.g5

fun OpenSheetEffect(
    sheetState: g5,
    sheetContentState: MutableState<BottomSheetState>,
    sheetContent: BottomSheetState,
): suspend CoroutineScope.() -> Unit = {
    sheetContentState.value = sheetContent
    if (sheetContentState.value != BottomSheetState.Retry) {
        // Retry content is still stored first, but f() is skipped for it.
        sheetState.f()
    }
}
