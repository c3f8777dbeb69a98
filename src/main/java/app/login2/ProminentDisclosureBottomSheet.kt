/*
 * Renders a prominent disclosure as a modal bottom sheet driven by a caller-supplied
 * ProminentDisclosureState, and reports back through ProminentDisclosureEvent. A LaunchedEffect
 * keyed on the state shows or hides the Material sheet, while the sheet layout is composed only
 * for ShowSheet. Tapping the content's button runs SheetDismissAction, which hides the sheet and
 * sends DismissEvent. While the sheet is not at its Hidden value a DisposableEffect is registered,
 * so returning to Hidden or leaving composition runs DisposableSheetEffect, which hides again and
 * sends DisposeEvent.
 */
package app.login2

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import button.AppButton
import button.ButtonType
import com.fendavel.shop.data.campaign.model.ProminentDisclosureModel
import com.fendavel.shop.R
import app.activitysheet.LabeledText
import kotlinx.coroutines.CoroutineScope
import theme.ThemeAccess
@SuppressLint("CoroutineCreationDuringComposition")
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ProminentDisclosureBottomSheet(
    state: ProminentDisclosureState = ProminentDisclosureState.HiddenState,
    onEvent: (ProminentDisclosureEvent) -> Unit = {}
) {
    // Scope tied to this composition; both sheet actions launch their hide calls in it.
    val scope: CoroutineScope = rememberCoroutineScope()

    // Starts hidden and skips the half-expanded stop, so show() opens the sheet fully.
    val sheetState: ModalBottomSheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true,
    )

    // Keyed on Unit, the effect is created once each time this branch is entered; when
    // currentValue returns to Hidden the branch drops out and its dispose runs.
    if (sheetState.currentValue != ModalBottomSheetValue.Hidden) {
        DisposableEffect(Unit) { DisposableSheetEffect(scope, onEvent, sheetState) }
    }

    if (state is ProminentDisclosureState.ShowSheet) {
        // The layout's own content is empty and its sheet is transparent with no elevation, so the
        // visible card shape and shadow come from the Surface in ProminentDisclosureContent.
        ModalBottomSheetLayout(
            sheetState = sheetState,
            sheetContent = {
                ProminentDisclosureContent(
                    model = state.item,
                    onClick = SheetDismissAction(scope, onEvent, sheetState)
                )
            },
            modifier = Modifier.padding(0.dp),
            sheetElevation = 0.dp,
            sheetBackgroundColor = Color.Transparent,
            content = {},
        )
    }

    // Restarts on every state change: any ShowSheet value, including one with a new model, calls
    // show(), and HiddenState calls hide().
    LaunchedEffect(state) {
        if (state != ProminentDisclosureState.HiddenState) sheetState.show() else sheetState.hide()
    }
}

@Composable
fun ProminentDisclosureContent(
    model: ProminentDisclosureModel = ProminentDisclosureModel(),
    onClick: () -> Unit = {},
    onEvent: (ProminentDisclosureEvent) -> Unit = {},
) {
    val scrollState = rememberScrollState()
    // Background and clip share the 8dp top-corner shape, so both the white fill and the content
    // stay rounded.
    Surface(
        modifier = Modifier
            .background(shape = RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp), color = Color.White)
            .clip(RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp)),
        elevation = 6.dp,
    ) {
        Column(
            modifier = Modifier
                .padding(16.dp)
                .verticalScroll(scrollState)
        ) {
            Text(
                text = model.title,
                color = colorResource(id = R.color.grey_8),
                modifier = Modifier.padding(
                    bottom = 8.dp
                ),
                textAlign = TextAlign.Center,
                style = ThemeAccess.typography.boldBody1,
            )
            LabeledText(
                modifier = Modifier.padding(
                    bottom = 16.dp
                ),
                text = model.content,
            )
            AppButton(
                onClick = onClick,
                type = ButtonType.Primary.Regular,
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("btnAgree"),
                text = model.button,
            )
        }
    }
}
