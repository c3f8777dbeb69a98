/*
 * Another do-nothing no-argument action, a separate object from NoOpAction.
 */
package app.cart.list

object NoOpUnitAction : () -> Unit {

    /**#noop**/
    override operator fun invoke() {}
}
