/*
 * Each invoke sends VelviVelEvent.OnCloseClick to the stored onEvent handler.
 */
package app.product.kitchen

import kitchen.modifier.VelviVelEvent

class EmitNoneEventAction(
    private val onEvent: (VelviVelEvent) -> Unit,
) : () -> Unit {
    override fun invoke() = onEvent(VelviVelEvent.OnCloseClick)
}
