/*
 * Shows a modal bottom sheet holding a floating close button above a white card with an image, a
 * centered title and subtitle, and a primary button. The caller's visible flag drives opening and
 * closing, and the sheet reports back through one onEvent callback. That callback gets close and
 * button clicks and every change in the sheet's real visibility, including a swipe or scrim-tap
 * dismissal. The sheet never hides itself on a click; the caller reacts to events and updates
 * visible.
 */
package welrotra.bottomsheet

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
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
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.fendavel.shop.R
import button.AppButton
import button.ButtonVariant
import kotlinx.coroutines.flow.collectLatest
import theme.AppTheme

/**
 * visible is the requested state and onEvent gets both clicks and visibility reports; the layout's
 * own body is empty, so only the scrim and sheet draw.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun PermissionFallbackBottomSheet(
    visible: Boolean = false,
    onEvent: (PermissionFallbackEvent) -> Unit = {}
) {
    // skipHalfExpanded makes show() go straight to Expanded, so the sheet is only ever fully open
    // or hidden.
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true
    )

    // Reports every change of the sheet's visibility to the caller
    LaunchedEffect(sheetState) {
        // snapshotFlow emits the starting value (false) first and then only actual changes, so the
        // caller gets one OnVisibilityChanges(false) at startup and one report per later
        // transition.
        snapshotFlow { sheetState.isVisible }
            .collectLatest { isVisible ->
                onEvent(PermissionFallbackEvent.OnVisibilityChanges(isVisible))
            }
    }

    // This reruns only when visible changes, cancelling any running show or hide animation. If the
    // user swipes the sheet away while visible stays true, it will not reopen until visible goes
    // false and then true again.
    LaunchedEffect(visible) {
        if (visible) sheetState.show() else sheetState.hide()
    }
    // A transparent background and zero elevation let the close button appear to float above the
    // card, which draws its own white background and shadow.
    ModalBottomSheetLayout(
        sheetContent = {
            PermissionFallbackContent(
                onEvent = onEvent
            )
        },
        sheetState = sheetState,
        sheetElevation = 0.dp,
        sheetBackgroundColor = Color.Transparent,
        modifier = Modifier.padding(0.dp)
    ) {}
}

/**
 * Lays out the sheet body and turns each click into a PermissionFallbackEvent; it changes no state
 * itself.
 */
@Composable
internal fun PermissionFallbackContent(
    modifier: Modifier = Modifier,
    onEvent: (PermissionFallbackEvent) -> Unit = {}
) {
    // Remembered here so the scroll position survives recomposition of the inner column.
    val scrollState = rememberScrollState()
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End
        ) {
            // remember(onEvent) reuses the click lambda until onEvent itself changes.
            FloatingActionButton(
                onClick = remember(onEvent) { { onEvent(PermissionFallbackEvent.DismissEvent) } },
                modifier = Modifier
                    .padding(top = 24.dp, end = 16.dp, bottom = 12.dp)
                    .size(40.dp, 40.dp),
                backgroundColor = Color.White
            ) {
                Icon(imageVector = Icons.Filled.Close, contentDescription = null)
            }
        }
        // The same top-only rounded shape is used for background and clip, so only the top corners
        // are rounded.
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White, RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp))
                .clip(RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp)),
            elevation = 6.dp
        ) {
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 16.dp)
                    .padding(top = 8.dp)
            ) {
                // Taking the remaining height and scrolling vertically keeps the texts and button
                // reachable on short screens.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .verticalScroll(scrollState)
                ) {
                    Spacer(Modifier.height(16.dp))
                    Image(
                        painter = painterResource(R.drawable.ilus_location_not_found),
                        contentDescription = null,
                        modifier = Modifier.fillMaxWidth()
                    )
                    Spacer(Modifier.height(24.dp))
                    Text(
                        text = stringResource(R.string.permission_sheet_title),
                        modifier = Modifier.fillMaxWidth(),
                        textAlign = TextAlign.Center,
                        style = AppTheme.typography.title
                    )
                    Spacer(Modifier.height(6.dp))
                    Text(
                        text = stringResource(R.string.permission_sheet_subtitle),
                        modifier = Modifier.fillMaxWidth(),
                        textAlign = TextAlign.Center,
                        style = AppTheme.typography.body
                    )
                    Spacer(Modifier.height(40.dp))
                    // Only reports ButtonClickEvent; the sheet stays open until the caller sets
                    // visible to false.
                    AppButton(
                        onClick = remember(onEvent) { { onEvent(PermissionFallbackEvent.ButtonClickEvent) } },
                        variant = ButtonVariant.Filled.Primary,
                        text = stringResource(R.string.permission_sheet_button)
                    )
                    Spacer(Modifier.height(34.dp))
                }
            }
        }
    }
}
