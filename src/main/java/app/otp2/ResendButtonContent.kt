/*
 * Shows the top navigation bar with an empty title; its back click calls onResend through a
 * wrapper.
 */
package app.otp2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.toolbar.TopNavigationBar

@Composable
fun ResendButtonContent(
    onResend: () -> Unit
) {
    // The wrapper is remembered per onResend, so the bar keeps the same instance until the
    // callback changes.
    val onClick = remember(onResend) { ForwardingAction(onResend) }
    TopNavigationBar(title = "", onBackClick = onClick)
}
