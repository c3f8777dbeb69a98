package chat.ui.compose

import g2.c0_2
import g2.y_2

/**
 * Semantics block that applies its configuration to the receiver.
 */
object SemanticsConfigurator : (c0_2) -> Unit {
    /**
     * One shared instance serves every caller and keeps no state between calls.
     */
    override fun invoke(receiver: c0_2) {
        y_2.e(receiver, 1)
    }
}
