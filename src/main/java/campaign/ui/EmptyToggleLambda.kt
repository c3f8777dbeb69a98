/*
 * Shared no-op matching the onToggle callback type of the Pwp wrappers.
 */
package campaign.ui

internal object EmptyToggleLambda :
    Function3<Int, Boolean, Boolean, Unit> {
    override fun invoke(index: Int, isEnable: Boolean, toggle: Boolean) {
        // no-op
    }
}
