/*
 * A callback that does nothing, used as the default click action.
 */
package app.loyalty.ui

object EmptyAction : () -> Unit {
    override fun invoke() {
    }
}
