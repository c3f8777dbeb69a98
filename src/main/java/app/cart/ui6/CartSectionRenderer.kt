/*
 * Renders the cart's send-as-gift area inside a box padded 16dp horizontally. A popup is drawn
 * while a remembered flag, seeded from the repository's popup-seen check, stays true. Its dismiss
 * action receives the view model and that flag. SendAsGiftBottomSheet then gets the expanded value
 * plus three remembered wrappers around onExpandedChange and onDismiss.
 */
package app.cart.ui6

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import app.cart.presentation.SuperCartViewModel
import app.cart2.SendAsGiftBottomSheet
import app.util.SdkUtils

class CartSectionRenderer(
    private val cartViewModel: SuperCartViewModel,
    changed: Int,
    private val expanded: Boolean,
    private val onExpandedChange: Function1<Boolean, Unit>,
    private val flags: Int,
    private val onDismiss: () -> Unit,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        val alignment = Alignment.TopStart
        Box(
            modifier = Modifier.padding(horizontal = 16.dp),
            contentAlignment = alignment,
        ) {
            // The popup is shown only while the repository flag was unset when first composed
            val showState = remember { SdkUtils.mutableStateOf(!cartViewModel.cartRepository.isPopupSeen()) }
            if (showState.value) {
                // Read again on each recomposition and used as the effect key, so the effect block
                // restarts whenever the repository's answer changes while the popup is showing.
                val refreshTimerId = cartViewModel.cartRepository.isPopupSeen()
                // Keyed on showState so the effect block holds the same flag the popup visibility
                // reads.
                val effect = remember(showState) { EditModeSearchPlaceViewModel(showState, null) }
                LaunchedEffect(refreshTimerId, effect)
                // Pixel offset from the top-start alignment: 16 to the right and 190 up, so the
                // popup sits above the box.
                val offset = IntOffset(16, -190)
                // Gets both the view model and the shared flag, and is rebuilt only if either
                // changes.
                val onDismissRequest = remember(cartViewModel, showState) { DismissPopupAction(cartViewModel, showState) }
                Popup(
                    alignment = alignment,
                    offset = offset,
                    onDismissRequest = onDismissRequest,
                    properties = PopupProperties(focusable = true, dismissOnBackPress = true),
                    content = CartComposables.popupContent,
                )
            }
            // The key includes expanded because the wrapper captures the current value. Without
            // it, the toggle would keep passing the first value it saw.
            val onToggle = remember(onExpandedChange, expanded) { InvokeBooleanCallbackFunction(onExpandedChange, expanded) }
            val onChange = remember(onExpandedChange) { BooleanCallbackAdapter(onExpandedChange) }
            // Wraps onDismiss and is rebuilt only when that callback changes.
            val onDismissClick = remember(onDismiss) { UnitCallbackAdapter(onDismiss) }
            SendAsGiftBottomSheet(
                expanded = expanded,
                onToggle = onToggle,
                onExpandedChange = onChange,
                onDismiss = onDismissClick,
            )
        }
    }
}
