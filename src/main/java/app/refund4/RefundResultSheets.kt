/*
 * Shows a refund result in a modal bottom sheet driven by a view model's LiveData.
 * RefundResultBottomSheet observes refundStateView, which starts as Loading. On each state change
 * it copies the Success payload, or a default model, into local state and shows or hides the
 * sheet. RefundResultText draws that text with one button. Both the button and the close control
 * hide the sheet before calling onDismiss. The layout's main content is empty, so only the sheet
 * is drawn.
 */
package app.refund4

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.customer.address.RefundBottomSheetUiModel
import app.home.viewmodel.RefundViewModel
import app.state.RefundBottomSheetState
import bottomsheet2.BottomSheet
import bottomsheet2.AstroBottomSheetButton
import bottomsheet2.BottomSheetButtonType
import bottomsheet2.Illustration
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun RefundResultBottomSheet(
    onDismiss: () -> Unit = {},
    viewModel: RefundViewModel = koinViewModel(),
) {
    val uiState by viewModel.refundStateView.observeAsState(initial = RefundBottomSheetState.Loading)
    val scope = rememberCoroutineScope()
    // With skipHalfExpanded true, show() opens the sheet fully instead of stopping at the
    // half-expanded state.
    val sheetState = rememberModalBottomSheetState(
        ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true
    )
    // Kept across recompositions and replaced only inside the effect below, so the sheet content
    // reads whatever the last state produced.
    var uiModel by remember {
        mutableStateOf(RefundBottomSheetUiModel())
    }
    // Show the sheet only when the loaded result says there is something to display
    LaunchedEffect(uiState) {
        // Loading and any other non-Success state give a default model. Whether the sheet opens
        // then depends on that model's isExist. A new uiState restarts this effect and cancels an
        // unfinished show or hide.
        uiModel = (uiState as? RefundBottomSheetState.Success)?.refundBottomSheetUiModel
            ?: RefundBottomSheetUiModel()
        if (uiModel.isExist) {
            sheetState.show()
        } else {
            sheetState.hide()
        }
    }
    ModalBottomSheetLayout(
        modifier = Modifier.padding(0.dp),
        sheetState = sheetState,
        sheetShape = RoundedCornerShape(
            topStart = 16.dp,
            topEnd = 16.dp,
            bottomStart = 0.dp,
            bottomEnd = 0.dp
        ),
        sheetElevation = 0.dp,
        sheetBackgroundColor = Color.Transparent,
        sheetContent = {
            RefundResultText(
                title = uiModel.title,
                description = uiModel.description,
                onClickButton = {
                    scope.launch {
                        // hide() suspends until the sheet is closed, so onDismiss runs only after
                        // that and is skipped if the coroutine is cancelled first.
                        sheetState.hide()
                        onDismiss()
                    }
                }
            )
        },
        content = {

        }
    )

}

@Composable
fun RefundResultText(
    title: String = "",
    description: String = "",
    onClickButton: () -> Unit,


    ) {
    // onClose reuses onClickButton, so closing the sheet acts exactly like pressing its single
    // button.
    BottomSheet(
        bottomSheetType = Illustration.GeneralIllustration(),
        title = title,
        // Bold markup is removed, the text is shown plain
        description = description.replace("<b>", "").replace("</b>", ""),
        buttonType = BottomSheetButtonType.Single(
            primaryButton = AstroBottomSheetButton(
                onClickButton = onClickButton
            )
        ),
        onClose = onClickButton

    )
}
