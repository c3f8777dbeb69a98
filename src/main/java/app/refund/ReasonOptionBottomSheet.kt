/*
 * Draws a modal bottom sheet that lists refund complaint reasons and reports the user's actions
 * back as callbacks. reasonOptionState decides the sheet's fate: VISIBLE composes the layout and
 * drives the sheet state to shown, while DEFAULT only drives it to hidden. Every visibility change
 * of the sheet state goes out through onVisibilityChange, and the close button sends false the
 * same way. Tapping a row sends the reason id and text to onSelectOption. A row's radio is checked
 * by comparing its reason id with selectedIndex, so selectedIndex must hold a reason id and not a
 * list position.
 */
package app.refund

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.RadioButton
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.refund2.RefundComplaintUiModel

/**
 * Shows the reason list when reasonOptionState is VISIBLE. Each visibility change of the sheet is
 * reported back through onVisibilityChange.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ReasonOptionBottomSheet(
    refundState:  RequestRefundViewModel.State,
    selectedIndex: Int,
    onSelectOption: (Int, String) -> Unit,
    onVisibilityChange: (Boolean) -> Unit,
) {
    // The sheet starts Hidden so nothing appears before the state is read, and skipHalfExpanded
    // makes show() open it straight to full height.
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true
    )
    // Report every change of the sheet's visibility to the caller
    LaunchedEffect(sheetState) {
        // snapshotFlow emits the current value first and then only distinct changes, so the caller
        // hears false once at start and then once per flip.
        snapshotFlow { sheetState.isVisible }
            .collect { onVisibilityChange(it) }
    }
    // In the DEFAULT branch no sheet layout is composed at all. Only the state is driven to hidden.
    when (refundState.reasonOptionState) {
        // The effect is keyed on isVisible, so it restarts on every flip and hides the sheet again
        // whenever it becomes visible while the state stays DEFAULT.
        SelectOptionState.DEFAULT -> {
            LaunchedEffect(sheetState.isVisible) { sheetState.hide() }
        }

        SelectOptionState.VISIBLE -> {
            // Keyed on isVisible: if the user swipes the sheet away while the state is still
            // VISIBLE, the effect restarts and show() reopens it, until the caller moves
            // reasonOptionState off VISIBLE.
            LaunchedEffect(sheetState.isVisible) { sheetState.show() }
            // The content slot is empty, so this layout draws only the sheet and its scrim over
            // whatever sits beneath it.
            ModalBottomSheetLayout(
                modifier = Modifier.padding(0.dp),
                sheetState = sheetState,
                sheetElevation = 0.dp,
                sheetBackgroundColor = Color.Transparent,
                sheetContent = {
                    ReasonOptionBottomSheetContent(
                        refundComplaintUiModel = refundState.refundComplaintUiModel,
                        selectedIndex = selectedIndex,
                        onSelectOption = onSelectOption,
                        onDismissRequest = { onVisibilityChange(false) }
                    )
                }
            ) {

            }
        }

    }
}

/**
 * Stateless sheet body: a close button row above a rounded, elevated surface that holds the
 * scrolling list of reasons.
 */
@Composable
fun ReasonOptionBottomSheetContent(
    refundComplaintUiModel: RefundComplaintUiModel,
    selectedIndex: Int,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    onSelectOption: (Int, String) -> Unit
) {

    Column(modifier = modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Round close button; inside the sheet its onDismissRequest reports false visibility
            // to the caller.
            FloatingActionButton(
                modifier = Modifier
                    .padding(top = 24.dp, end = 16.dp, bottom = 12.dp)
                    .size(40.dp),
                onClick = onDismissRequest,
                backgroundColor = Color.White
            ) {
                Icon(Icons.Filled.Close, contentDescription = null)
            }

        }
        // Rounded top corners for the list of reasons
        Surface(
            modifier = Modifier
                .background(Color.White, RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp))
                .clip(RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp)),
            elevation = 6.dp
        ) {
            Column(modifier = Modifier.padding(16.dp)) {
                LazyColumn {
                    // One row per reason, and the whole row is clickable, so tapping the text
                    // selects the option as well as tapping the radio.
                    items(refundComplaintUiModel.refundComplaintReasonList) { option ->
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable { onSelectOption(option.refundComplaintReasonId, option.reason) },
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // onClick is null, so the radio takes no clicks of its own and the row
                            // handles them; reason id 3 with selectedIndex 3 shows as checked.
                            RadioButton(
                                selected = option.refundComplaintReasonId == selectedIndex,
                                onClick = null
                            )
                            Text(text = option.reason)
                        }
                    }
                }
            }
        }
    }
}
