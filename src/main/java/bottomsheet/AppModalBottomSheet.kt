package bottomsheet

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable

/** State of an [AppModalBottomSheet]. */
@OptIn(ExperimentalMaterial3Api::class)
class AppModalBottomSheetState internal constructor(internal val sheetState: SheetState)

/** The design system's modal bottom sheet state; [skipPartiallyExpanded] opens it fully at once. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun rememberAppModalBottomSheetState(skipPartiallyExpanded: Boolean = false): AppModalBottomSheetState =
    AppModalBottomSheetState(rememberModalBottomSheetState(skipPartiallyExpanded))

/** The design system's modal bottom sheet over the screen; dismissing it calls [onDismissRequest]. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppModalBottomSheet(
    sheetState: AppModalBottomSheetState,
    onDismissRequest: () -> Unit,
    content: @Composable ColumnScope.() -> Unit,
) {
    ModalBottomSheet(onDismissRequest = onDismissRequest, sheetState = sheetState.sheetState, content = content)
}
