package app.cart.ui4

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/**
 * Semantics block applying a single semantics property to the receiver.
 */
internal object SemanticsSetupAction : (SemanticsPropertyReceiver) -> Unit {
    /**
     * Stateless, so one shared instance can serve every semantics block.
     */
    override fun invoke(p1: SemanticsPropertyReceiver) {
        g2.z_2.a(p1)
    }
}
