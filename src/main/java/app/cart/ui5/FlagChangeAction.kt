/*
 * Reorders a (position, checked, enabled) call into onFlagChanged(enabled, position, checked,
 * false).
 */
package app.cart.ui5

private class FlagChangeAction(
    private val onFlagChanged: Function4<Boolean, Int, Boolean, Boolean, Unit>
) : Function3<Int, Boolean, Boolean, Unit> {

    override fun invoke(position: Int, checked: Boolean, enabled: Boolean) {
        onFlagChanged(enabled, position, checked, false)
    }
}
