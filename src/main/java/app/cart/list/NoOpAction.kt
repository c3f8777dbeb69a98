/*
 * Does nothing when invoked and fills a required no-argument callback.
 */
package app.cart.list

object NoOpAction : () -> Unit {

    /**#noop**/
    override operator fun invoke() {}
}
