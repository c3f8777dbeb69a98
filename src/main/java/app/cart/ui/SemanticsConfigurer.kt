/*
 * Single shared instance that passes each semantics receiver to g2.z_2.a.
 */
package app.cart.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

object SemanticsConfigurer : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) = g2.z_2.a(receiver)
}
