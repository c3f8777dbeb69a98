/*
 * A shared no-op action that does nothing when invoked.
 */
package app.balance

object EmptyActionThree : () -> Unit {
    override fun invoke() {
    }
}
