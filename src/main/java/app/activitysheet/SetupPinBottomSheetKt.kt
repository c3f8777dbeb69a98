/*
 * Shows a modal bottom sheet that asks the user to set up a PIN, opened and closed by an outside
 * visible flag. SetupPinBottomSheet owns the sheet state and a coroutine scope, and animates the
 * sheet whenever visible changes. It also registers SetupPinCallback only while the sheet is off
 * Hidden. PinSheetLayout only draws the content and passes taps up: the primary button calls
 * onDismiss at once, while the close button hides the sheet first and then calls onClose.
 */
package app.activitysheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import com.fendavel.shop.R
import button.AppButton as Button
import button.ButtonType
import app.overlay.overlayContent
import kotlinx.coroutines.launch
import theme.AppTheme

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SetupPinBottomSheet(
    visible: Boolean = false,
    onDismiss: () -> Unit = DefaultSheetDismiss,
    onClose: () -> Unit = DefaultSheetClose
) {
    // With skipHalfExpanded, show() goes straight to Expanded, so the sheet rests only at Hidden
    // or Expanded; it starts Hidden until the effect below sees visible true.
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true
    )
    // This scope is cancelled when this composable leaves composition, which also cancels a
    // pending hide-then-close; it is passed to SetupPinCallback as well.
    val sheetScope = rememberCoroutineScope()
    // Only registered while the sheet is shown
    if (sheetState.currentValue != ModalBottomSheetValue.Hidden) {
        // Keyed on Unit, the effect is set up once each time the sheet leaves Hidden, and is
        // disposed when the sheet is Hidden again and this branch leaves composition.
        DisposableEffect(Unit) {
            SetupPinCallback(
                sheetState = sheetState,
                onComplete = onClose,
                scope = sheetScope
            )
        }
    }

    // The empty content lambda means the layout adds only the scrim and the sheet; the primary
    // button reports onDismiss without hiding anything.
    ModalBottomSheetLayout(
        modifier = Modifier.navigationBarsPadding(),
        sheetState = sheetState,
        sheetShape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
        sheetElevation = 0.dp,
        sheetBackgroundColor = Color.Transparent,
        sheetContent = {
            PinSheetLayout(
                action = onDismiss,
                onNext = {
                    sheetScope
                        .launch { sheetState.hide() }
                        .invokeOnCompletion {
                            // invokeOnCompletion runs whether hide() finishes or is cancelled, so
                            // onClose comes only after the slide-out animation has ended or been
                            // cut off.
                            onClose.invoke()
                        }
                }
            )
        }
    ) { }


    // The effect restarts whenever visible changes and cancels any show or hide still running; for
    // example, visible turning false mid-opening cancels show() and runs hide().
    LaunchedEffect(
        key1 = visible,
    ) {
        if (visible) {
            sheetState.show()
        } else {
            sheetState.hide()
        }
    }

}

@Composable
fun PinSheetLayout(
    modifier: Modifier = Modifier,
    action: () -> Unit = DefaultSheetAction,
    onBack: () -> Unit = DefaultSheetBack,
    onNext: () -> Unit = DefaultSheetNext
) {
    // The handler ignores its first argument and calls onBack only for ON_CREATE; every other
    // lifecycle event does nothing.
    overlayContent { _, event ->
        if (event == Lifecycle.Event.ON_CREATE) onBack()
    }

    // fillMaxSize with Arrangement.Bottom pins the close button and card to the bottom edge.
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Bottom
    ) {

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End
        ) {
            // The close button only calls onNext; hiding the sheet is left to the caller.
            FloatingActionButton(
                onClick = { onNext() },
                modifier = Modifier
                    .padding(top = 8.dp, end = 16.dp, bottom = 12.dp)
                    .size(width = 40.dp, height = 40.dp),
                backgroundColor = Color.White
            ) {
                Icon(imageVector = Icons.Filled.Close, contentDescription = null)
            }
        }

        // The clip rounds just the top corners; the inner Column paints its own rounded white
        // background inside 16 dp side padding.
        Surface(
            modifier = Modifier.clip(RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp)),
            elevation = 6.dp
        ) {
            Column(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .background(Color.White, RoundedCornerShape(8.dp))
            ) {
                Spacer(Modifier.height(8.dp))
                Divider(
                    modifier = Modifier
                        .width(36.dp)
                        .align(Alignment.CenterHorizontally)
                        .clip(RoundedCornerShape(8.dp)),
                    color = AppTheme.colors.sheetHandle,
                    thickness = 4.dp
                )
                Spacer(Modifier.height(24.dp))
                // Tint Unspecified keeps the drawable's own colours instead of the content colour.
                Icon(
                    painter = painterResource(R.drawable.illus_setup_pin),
                    contentDescription = null,
                    modifier = Modifier.fillMaxWidth(),
                    tint = Color.Unspecified
                )
                Spacer(Modifier.height(24.dp))
                Text(
                    text = stringResource(R.string.setup_pin_bottomsheet_title),
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    style = AppTheme.typography.title
                )
                Spacer(Modifier.height(6.dp))
                Text(
                    text = stringResource(R.string.setup_pin_bottomsheet_description),
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    style = AppTheme.typography.body.copy(color = AppTheme.colors.bodyText)
                )
                Spacer(Modifier.height(40.dp))

                Button(
                    onClick = { action() },
                    type = ButtonType.Filled.Primary,
                    text = stringResource(R.string.setup_pin_bottomsheet_button)
                )

                Spacer(Modifier.height(21.dp))
                // This 134 dp pill in the homeIndicator colour sits last, with 21 dp of space
                // above it and 8 dp below.
                Divider(
                    modifier = Modifier
                        .width(134.dp)
                        .align(Alignment.CenterHorizontally)
                        .clip(RoundedCornerShape(8.dp)),
                    color = AppTheme.colors.homeIndicator,
                    thickness = 4.dp
                )
                Spacer(Modifier.height(8.dp))
            }
        }


    }

}
