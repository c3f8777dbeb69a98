/*
 * Passes its three arguments to onToggle unchanged and always supplies false as the fourth.
 */
package app.cart.ui5

internal class ToggleFlagForwarder(
    private val onToggle: Function4<Boolean, Int, Boolean, Boolean, Unit>
) : Function3<Boolean, Int, Boolean, Unit> {
    override fun invoke(enabled: Boolean, position: Int, checked: Boolean) {
        onToggle(enabled, position, checked, false)
    }
}
