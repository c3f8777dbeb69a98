/*
 * Composable that draws a padded gift section, with a one-time hint popup above it. Whether the
 * hint starts visible comes from the view model's preference. Dismissing the popup records the
 * cart as seen and hides it, while a launched effect hands the same flag to HideAfterDelay. Toggle
 * and info taps go straight to the caller's lambdas, and setting a gift goes through an
 * EditDetailToggleAction built from a Koin-provided CartStateViewModel.
 */
package app.cart.ui3

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import app.cart2.SendAsGiftSection
import app.cart.ui6.giftTooltipContent
import cart.CartViewModel
import app.cart.presentation.CartStateViewModel
import app.cart.view.EditDetailToggleAction
import org.koin.androidx.compose.getViewModel

@Composable
fun ExpandableItemContent(
    viewModel: CartViewModel,
    expanded: Boolean,
    onExpandChange: (Boolean) -> Unit,
    onDismiss: () -> Unit,
) {
    Box(modifier = Modifier.padding(horizontal = 16.dp)) {
        // remember keeps this initial value across recompositions, so later preference changes do
        // not reset the flag.
        val showHint = remember { mutableStateOf(!viewModel.preference.hasSeenCart()) }
        // The hint popup is only shown until it has been seen once.
        if (showHint.value) {
            // The effect is keyed on the preference read in this composition. It is cancelled when
            // showHint turns false and this branch leaves composition.
            LaunchedEffect(viewModel.preference.hasSeenCart()) {
                HideAfterDelay(showHint)
            }
            // The offset is in pixels: 16 right and 190 up from the box's top-start.
            Popup(
                alignment = Alignment.TopStart,
                offset = IntOffset(16, -190),
                onDismissRequest = {
                    viewModel.preference.markCartSeen()
                    showHint.value = false
                },
                properties = PopupProperties(focusable = true),
            ) {
                giftTooltipContent()
            }
        }
        // The toggle row is drawn whether or not the hint is showing. Set gift opens the gift form.
        val gift: CartStateViewModel = getViewModel()
        val openGiftForm = remember(gift, viewModel) { EditDetailToggleAction(gift, viewModel) }
        // This composable keeps no copy of the gift switch state, so the caller must feed each
        // toggled value back in through expanded.
        SendAsGiftSection(
            isGift = expanded,
            onSetGift = { openGiftForm(true) },
            onGiftToggle = { onExpandChange(it) },
            onInfoClick = { onDismiss() },
        )
    }
}
