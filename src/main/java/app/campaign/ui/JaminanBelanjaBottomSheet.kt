/*
 * Drives a modal bottom sheet from a BottomSheetState: Shown opens a terms dialog inside the
 * sheet, and any other state hides it. The sheet's own Compose state tracks where it actually is.
 * An effect keyed on that state's current value calls onDismiss whenever the sheet lands on Hidden
 * after it has been visible once, so callers hear of both swipe closes and closes made in code.
 */
package app.campaign.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.state4.BottomSheetState
import alerts.TermsDialog

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun JaminanBelanjaBottomSheet(
    modifier: Modifier = Modifier,
    state: BottomSheetState = BottomSheetState.Hidden,
    sheetPeekHeight: Float = 0f,
    onDismiss: () -> Unit = NoOpAction,
    onSecondaryAction: () -> Unit = NoOpSecondaryAction,
) {
    // Starts Expanded only when first composed as Shown, and skips the half-expanded stop,
    // so a swipe down goes straight to Hidden.
    val sheetState = rememberModalBottomSheetState(
        initialValue = if (state is BottomSheetState.Shown) ModalBottomSheetValue.Expanded else ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true
    )
    // Remembered across recompositions so that the Hidden value at first composition is not taken
    // as a dismissal; it turns true at the first value that is not Hidden.
    val wasShown = remember { mutableStateOf(false) }
    // Every move to Hidden after the sheet has been shown calls onDismiss, whether from a user
    // swipe or from hide() below.
    LaunchedEffect(sheetState.currentValue) {
        if (sheetState.currentValue == ModalBottomSheetValue.Hidden) {
            if (wasShown.value) onDismiss()
        } else {
            wasShown.value = true
        }
    }
    when (state) {
        is BottomSheetState.Shown -> {
            LaunchedEffect(sheetState.isVisible) {
                // Keyed on isVisible, so show() runs again if the sheet becomes hidden while state
                // is still Shown, for example after a swipe, unless onDismiss has changed state by
                // then.
                sheetState.show()
            }
            ModalBottomSheetLayout(
                sheetContent = {
                    val onConfirm = remember(onDismiss, onSecondaryAction) {
                        // A detail click runs onDismiss, then onSecondaryAction; keying the
                        // remember on both keeps the same callback object until one of them
                        // changes.
                        DualActionCallback(onDismiss, onSecondaryAction)
                    }
                    TermsDialog(
                        text = state.bottomSheetImageUrl,
                        onDetailClick = onConfirm,
                        onDismiss = onDismiss
                    )
                    Spacer(modifier = Modifier.height(sheetPeekHeight.dp))
                },
                sheetState = sheetState,
                sheetElevation = 0.dp,
                sheetBackgroundColor = Color.Transparent,
            ) {}
        }

        else -> {
            LaunchedEffect(sheetState.isVisible) {
                sheetState.hide()
            }
        }

    }
}
