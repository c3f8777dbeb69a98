package app.activitysheet

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@OptIn(ExperimentalMaterialApi::class)
@SuppressLint("CoroutineCreationDuringComposition", "UnusedMaterialScaffoldPaddingParameter")
@Composable
fun ModalBottomSheetWrapper(
    show: Boolean?,
    contentUI: @Composable (() -> Unit) -> Unit,
    onDismiss: () -> Unit = DismissNoOpAction,
    color: Color = MaterialTheme.colors.surface
) {
    val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Expanded)
    // The effect exists only while currentValue is not Hidden. When it turns Hidden, or this composable
    // leaves composition, it is disposed and onDismiss runs.
    if (sheetState.currentValue != ModalBottomSheetValue.Hidden) {
        DisposableEffect(Unit) {
            onDispose { onDismiss() }
        }
    }
    // A null show is handled like false.
    if (show == true) {
        // Keyed on isVisible, so show() runs again each time it changes.
        LaunchedEffect(sheetState.isVisible) {
            sheetState.show()
        }
        val shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
        // used both as the outer padding and as the sheet elevation
        val zero = 0.dp
        ModalBottomSheetLayout(
            sheetContent = { contentUI {} },
            modifier = Modifier.padding(zero),
            sheetState = sheetState,
            sheetShape = shape,
            sheetElevation = zero,
            sheetBackgroundColor = color,
            content = {},
        )
    } else if (show == false || show == null) {
        // Keyed on isVisible like the show branch, so hide() reruns when it changes.
        LaunchedEffect(sheetState.isVisible) {
            sheetState.hide()
        }
    }
}
