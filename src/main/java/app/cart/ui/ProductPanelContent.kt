/*
 * Private composable that passes its modifier and action-enabled flag straight to
 * DeliveryTypeHeader and adds nothing of its own.
 */
package app.cart.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
private fun ProductPanelContent(
    modifier: Modifier = Modifier,
    isActionEnabled: Boolean
) {
        DeliveryTypeHeader(
            modifier = modifier,
            isActionEnabled = isActionEnabled,
        )
    }
