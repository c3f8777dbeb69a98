/*
 * Draws two bottom sheets by passing screen state into kitchen composables: one call draws the
 * main sheet from state that may be null, and the other draws the modifier item sheet. Nothing is
 * stored here, and each call recomposes from the state it is given. Visibility is read from that
 * state, and event callbacks go through unchanged.
 */
package bottomsheet

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.navigation.ScreenContent
import app.product.kitchen.VelviVelBottomSheet
import app.product.kitchen.ModifierItemBottomSheet
import kitchen.modifier.VelviVelAction
import kitchen.modifier.VelviVelBottomSheetState
import kitchen.modifier.VelviVelEvent
import kitchen.modifier.ModifierItemBottomSheetState
import app.display.DeferredAwaiter

class BottomSheetRenderer : ScreenContent {
    @Composable
    override fun showContent(
        modifier: Modifier,
        show: Boolean,
        state: VelviVelBottomSheetState?,
        bottomSheetEvent: (VelviVelEvent) -> Unit
    ) {
        // A null state makes visible false, while show is forwarded as given and the null state
        // itself is still passed on.
        VelviVelBottomSheet(
            modifier = modifier,
            show = show,
            visible = state?.visible ?: false,
            state = state,
            bottomSheetEvent = bottomSheetEvent
        )
    }

    @Composable
    override fun showDetail(
        modifier: Modifier,
        state: ModifierItemBottomSheetState,
        bottomSheetEvent: (VelviVelAction) -> Unit
    ) {
        // product, visible and skipVariantChecking are copied straight from state; only the
        // variant list is converted by DeferredAwaiter.toImmutableList first.
        ModifierItemBottomSheet(
            modifier = modifier,
            product = state.product,
            showDialog = state.visible,
            skipVariantChecking = state.skipVariantChecking,
            modifierVariantList = DeferredAwaiter.toImmutableList(state.modifierVariantList),
            bottomSheetEvent = bottomSheetEvent,
        )
    }
}
