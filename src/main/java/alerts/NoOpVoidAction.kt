/*
 * CartBottomBar's default onSecondaryClick, so add-to-cart taps do nothing.
 */
package alerts

object NoOpVoidAction : () -> Unit {
    override fun invoke() {
        // no-op
    }
}
